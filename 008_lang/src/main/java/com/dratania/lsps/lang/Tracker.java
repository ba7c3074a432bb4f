/*
 * A static facade that forwards every call to one executor chosen when the class loads. If the
 * system property is set, that executor is a recording TrackerExecutor. Otherwise it is the
 * DefaultTrackerExecutor, which records nothing, reports inactive and returns an empty list from
 * stop.
 */
package com.dratania.lsps.lang;

import java.util.List;

public class Tracker
{

  private static final String PROPERTY_KEY = "com.dratania.lsps.lang.Tracker";
  private static DefaultTrackerExecutor INSTANCE;

  static
  {
    String prop = System.getProperty(PROPERTY_KEY);
    if (prop != null) {
      INSTANCE = new TrackerExecutor();
    } else {
      INSTANCE = new DefaultTrackerExecutor();
    }
  }

  private Tracker()
  {
    // nothing
  }

  /**
   * Tells if currently recording is active.
   *
   * @return
   */
  public static boolean isActive()
  {
    return INSTANCE.isActive();
  }

  public static void add(TrackerElement element)
  {
    INSTANCE.add(element);
  }

  public static void push(TrackerElement element)
  {
    INSTANCE.push(element);
  }

  public static void pop()
  {
    INSTANCE.pop();
  }

  public static List<TrackerElement> stop()
  {
    return INSTANCE.stop();
  }

  public static void start()
  {
    INSTANCE.start();
  }

}
