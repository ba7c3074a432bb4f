/*
 * Times interpreter calls by building a call tree in a DirectedGraph. Each push finds or creates a
 * child vertex of the current vertex, matched by signature, so repeated calls from the same parent
 * share one vertex that counts the calls and sums their durations. Each pop stops that timer and
 * moves back to the parent. begin and end track nested interpreters, and when the last one ends,
 * the current element is stopped and the tree is logged if it reached the threshold.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.graph.DirectedGraph;
import com.dratania.lsps.common.graph.Edge;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimerInterpreterStackTrace extends InterpreterStackTrace
{

  private static final String KEY_LOG_THRESHOLD =
    "com.dratania.lsps.lang.TimerInterpreterStackTrace.threshold";

  private static final Logger LOG
    = LoggerFactory.getLogger(TimerInterpreterStackTrace.class);

  private static final int INDENT = 2;

  private static final String LINE_SEPARATOR
    = System.getProperty("line.separator");

  /**
   * Threshold in nanoseconds, compared directly against TimerElement durations.
   */
  private static final long LOG_THRESHOLD;

  private static final long MILLIS_IN_NANO = 1000 * 1000;

  /**
   * One vertex of the call tree. Each start adds one to the count, and each stop adds the time
   * since the latest start, so the duration is the total over all calls.
   */
  private static final class TimerElement
  {

    private final String signature;
    private long startTime;
    private long duration;
    private long count;

    public TimerElement(String signature)
    {
      this.signature = signature;
    }

    public String getSignature()
    {
      return signature;
    }

    public void start()
    {
      count++;
      startTime = System.nanoTime();
    }

    public void stop()
    {
      duration += System.nanoTime() - startTime;
    }

    public long getCount()
    {
      return count;
    }

    public long getDuration()
    {
      return duration;
    }

  }

  private final DirectedGraph<TimerElement> graph = new DirectedGraph<>();
  private final Deque<Interpreter> interpreters = new ArrayDeque<>();
  private TimerElement current;

  /**
   * The property gives the threshold in milliseconds and defaults to 5. A value that is not a
   * number keeps the default, and "20" becomes 20,000,000 ns.
   */
  static
  {
    long threshold = 5;
    String thresholdString = System.getProperty(KEY_LOG_THRESHOLD);
    if (thresholdString != null) {
      try {
        threshold = Long.parseLong(thresholdString);
      } catch (NumberFormatException e) {
        // ignore
      }
    }
    LOG_THRESHOLD = threshold * MILLIS_IN_NANO;
  }

  public TimerInterpreterStackTrace()
  {
    super(false);
  }

  @Override
  public void push(InterpreterStackTraceElement traceElement)
  {
    super.push(traceElement);
    TimerElement element = null;
    // With no current vertex, this call becomes a new root with no incoming edge.
    if (current == null) {
      element = new TimerElement(traceElement.getSignature());
      graph.addVertex(element);
    } else {
      // A call already seen under the same parent reuses that vertex instead of adding a
      // duplicate.
      element = findChild(current, traceElement.getSignature());
      if (element == null) {
        element = new TimerElement(traceElement.getSignature());
        graph.addVertex(element);
        graph.addEdge(current, element);
      }
    }
    current = element;
    current.start();
  }

  private TimerElement findChild(TimerElement element, String signature)
  {
    for (Edge<TimerElement> edge : graph.getEdgesFrom(element)) {
      TimerElement target = edge.getTarget();
      if (target.getSignature().equals(signature)) {
        return target;
      }
    }

    return null;
  }

  @Override
  public InterpreterStackTraceElement pop()
  {
    current.stop();
    // The root has no incoming edge, so popping it leaves it as the current element.
    if (!graph.getEdgesTo(current).isEmpty()) {
      current = getParent(current);
    }
    return super.pop();
  }

  private TimerElement getParent(TimerElement element)
  {
    Set<Edge<TimerElement>> edges = graph.getEdgesTo(element);
    // Every non-root vertex gets exactly one incoming edge, from the parent that created it, so
    // any other count means the graph is inconsistent.
    if (edges.size() != 1) {
      throw new IllegalStateException();
    }

    return edges.iterator().next().getSource();
  }

  @Override
  public void begin(Interpreter interpreter)
  {
    super.begin(interpreter);
    interpreters.push(interpreter);
  }

  @Override
  public void end(Interpreter interpreter)
  {
    // Removes the matching interpreter wherever it is, not only from the top.
    interpreters.removeFirstOccurrence(interpreter);
    super.end(interpreter);

    if (interpreters.isEmpty()) {
      current.stop();
      if (current.getDuration() >= LOG_THRESHOLD) {
        logDuration();
      }
    }
  }

  private void logDuration()
  {
    StringBuilder builder = new StringBuilder();
    // Starts from the first vertex the graph returns.
    TimerElement root = graph.getVertices().iterator().next();
    logDuration(root, 0, builder);
    LOG.info(builder.toString());
  }

  private void logDuration(TimerElement element, int indent,
                           StringBuilder builder)
  {
    // Skips a vertex and its whole subtree when it is under the threshold.
    if (element.getDuration() < LOG_THRESHOLD) {
      return;
    }

    indent(indent, builder);
    // Integer division truncates, so 7,800,000 ns prints as "7ms".
    builder
      .append(element.getDuration() / MILLIS_IN_NANO)
      .append("ms, ");
    if (element.getCount() > 1) {
      builder
        .append(element.getCount())
        .append(" times, ");
    }
    builder
      .append(element.getSignature())
      .append(LINE_SEPARATOR);

    Set<Edge<TimerElement>> edges = graph.getEdgesFrom(element);
    for (Edge<TimerElement> edge : edges) {
      logDuration(edge.getTarget(), indent + INDENT, builder);
    }
  }

  private void indent(int indent, StringBuilder builder)
  {
    for (int i = 0; i < indent; i++) {
      builder.append(' ');
    }
  }

}
