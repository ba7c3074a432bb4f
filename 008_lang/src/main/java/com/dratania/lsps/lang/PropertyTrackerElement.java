/*
 * A tracker element for one property of a record: the record name, its base id and id, the
 * property name and its value as text. All are fixed at construction and read through getters,
 * while the model instance id, level and message go to TrackerElement.
 */
package com.dratania.lsps.lang;

public class PropertyTrackerElement extends TrackerElement
{

  private static final long serialVersionUID = 1L;

  private String record;

  private long recordBaseId;

  private long recordId;

  private String property;

  private String value;

  public PropertyTrackerElement(long modelInstanceId, String level, String msg,
      String record, long recordBaseId, long recordId, String property,
      String value)
  {
    super(modelInstanceId, level, msg);
    this.record = record;
    this.recordBaseId = recordBaseId;
    this.recordId = recordId;
    this.property = property;
    this.value = value;
  }

  /**
   * Exposes the serialization version constant through a static getter.
   */
  public static long getSerialversionuid()
  {
    return serialVersionUID;
  }

  public String getRecord()
  {
    return record;
  }

  public long getRecordBaseId()
  {
    return recordBaseId;
  }

  public long getRecordId()
  {
    return recordId;
  }

  public String getProperty()
  {
    return property;
  }

  public String getValue()
  {
    return value;
  }

}
