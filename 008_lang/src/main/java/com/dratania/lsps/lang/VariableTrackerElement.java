/*
 * A tracker element for one variable: its name, its value as text, and the base id and id of the
 * context that holds it. All are fixed at construction and read through getters.
 */
package com.dratania.lsps.lang;

public class VariableTrackerElement extends TrackerElement
{

  private static final long serialVersionUID = 1L;

  private String variable;

  private String value;

  private long contextBaseId;

  private long contextId;

  public VariableTrackerElement(long modelInstanceId, String level, String msg,
      String variable, String value, long contextBaseId, long contextId)
  {
    super(modelInstanceId, level, msg);
    this.variable = variable;
    this.value = value;
    this.contextBaseId = contextBaseId;
    this.contextId = contextId;
  }

  public static long getSerialversionuid()
  {
    return serialVersionUID;
  }

  public String getVariable()
  {
    return variable;
  }

  public String getValue()
  {
    return value;
  }

  public long getContextBaseId()
  {
    return contextBaseId;
  }

  public long getContextId()
  {
    return contextId;
  }

}
