package com.dratania.lsps.lang;

import java.util.Collections;
import java.util.List;

/**
 * Default implementation. Add here hooks to track interpreter
 * calls.
 */
public class DefaultTrackerExecutor
{

  public DefaultTrackerExecutor()
  {
    // do nothing
  }

  public void add(TrackerElement element)
  {
    // do nothing.
  }

  public void push(TrackerElement element)
  {
    // do nothing
  }

  public void pop()
  {
    // do nothing
  }

  /**
   * Always false here, so callers that check this first skip building tracker elements when
   * tracking is off.
   */
  public boolean isActive()
  {
    return false;
  }

  public void start()
  {
    // do nothing
  }

  /**
   * Nothing is recorded by this class, so the result is always an empty, immutable list.
   */
  public List<TrackerElement> stop()
  {
    return Collections.emptyList();
  }

}
