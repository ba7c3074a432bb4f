/*
 * The base record for tracking. The model instance id, level and message are fixed at
 * construction, and child elements can be added. The id and stack trace have package-private
 * setters and are assigned by TrackerExecutor when it records the element.
 */
package com.dratania.lsps.lang;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackerElement implements Serializable
{

  private static final long serialVersionUID = 1L;

  private long id;

  private final String msg;

  private final long modelInstanceId;

  private final List<TrackerElement> children = new ArrayList<TrackerElement>();

  private final String level;

  private String stackTrace;

  public TrackerElement(long modelInstanceId, String level, String msg)
  {
    this.modelInstanceId = modelInstanceId;
    this.level = level;
    this.msg = msg;
  }

  /**
   * Package-private so that ids come from the executor's counter, which numbers elements from 1
   * within a session.
   */
  void setId(long id)
  {
    this.id = id;
  }

  public long getId()
  {
    return id;
  }

  public long getModelInstanceId()
  {
    return modelInstanceId;
  }

  public String getLevel()
  {
    return level;
  }

  public String getMsg()
  {
    return msg;
  }

  /**
   * Read-only view, so children can only be added through add.
   */
  public List<TrackerElement> getChildren()
  {
    return Collections.unmodifiableList(children);
  }

  public void add(TrackerElement element)
  {
    children.add(element);
  }

  public String getStackTrace()
  {
    return stackTrace;
  }

  void setStackTrace(String stackTrace)
  {
    this.stackTrace = stackTrace;
  }

}
