/*
 * Records tracker elements as a tree between start and stop. Calls made while inactive return at
 * once. add numbers each element, attaches a captured Java stack trace and places it under the
 * element on top of the stack, or in the top-level list when the stack is empty. push adds an
 * element and makes it the parent of later adds until pop. stop returns a copy of the top-level
 * list, resets it and deactivates.
 */
package com.dratania.lsps.lang;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TrackerExecutor extends DefaultTrackerExecutor
{

  private final AtomicBoolean active = new AtomicBoolean();

  private List<TrackerElement> elements = new ArrayList<TrackerElement>();

  private long counter = 0;

  private Deque<TrackerElement> stack = new ArrayDeque<TrackerElement>();

  public TrackerExecutor()
  {
  }

  @Override
  public boolean isActive()
  {
    return active.get();
  }

  @Override
  public void add(TrackerElement element)
  {
    // Checked outside the lock to skip locking when tracking is off.
    if (!isActive()) {
      return;
    }

    synchronized (this) {
      counter++;
      element.setId(counter);
      element.setStackTrace(createStackTrace());
      if (!stack.isEmpty()) {
        TrackerElement parent = stack.peek();
        parent.add(element);
      } else {
        elements.add(element);
      }
    }
  }

  @Override
  public void push(TrackerElement element)
  {
    if (!isActive()) {
      return;
    }

    synchronized (this) {
      // add locks the same monitor again, which Java's reentrant monitors allow.
      add(element);
      stack.push(element);
    }
  }

  @Override
  public void pop()
  {
    if (!isActive()) {
      return;
    }

    synchronized (this) {
      // Throws if pop is called more often than push. The stack is cleared by start,
      // so an unbalanced session does not carry over.
      stack.pop();
    }
  }

  @Override
  public synchronized void start()
  {
    // A fresh list is used, so a list returned by an earlier stop is not affected.
    elements = new ArrayList<TrackerElement>();
    counter = 0;
    stack.clear();
    active.set(true);
  }

  @Override
  public synchronized List<TrackerElement> stop()
  {
    List<TrackerElement> result = new ArrayList<TrackerElement>(elements);
    elements = new ArrayList<TrackerElement>();
    counter = 0;
    active.set(false);
    return result;
  }

  private String createStackTrace()
  {
    StringBuilder sb = new StringBuilder();
    RuntimeException e = new RuntimeException();
    StackTraceElement[] stackTraceElements = e.getStackTrace();

    // Drops the first three frames and keeps at most 16 after them (indices 3 to 18). For example,
    // with 30 frames, indices 3 to 18 are written, followed by "...and 11 more".
    int size = Math.min(stackTraceElements.length, 19);
    for (int i = 3; i < size; i++) {
      sb.append("at ");
      sb.append(stackTraceElements[i]);
      sb.append('\n');
    }

    if (size < stackTraceElements.length) {
      sb.append("...and " + (stackTraceElements.length - size) + " more");
    }

    return sb.toString();
  }
  
}
