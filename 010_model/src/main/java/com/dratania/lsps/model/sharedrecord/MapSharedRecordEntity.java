/*
 * Backs an ExternalRecordEntity with a HashMap. Values stored by set are returned by get, and
 * primary keys are read from the same map, so a key column is just another entry. The entity name
 * is fixed at construction and is checked for null there.
 */
package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.common.Assert;

import java.util.HashMap;
import java.util.Map;

public class MapSharedRecordEntity implements ExternalRecordEntity {
  private static final long               serialVersionUID = 1L;

  private final String                    entityName;
  /**
   * HashMap accepts null keys and values, and an absent key reads as null, just like a key set to
   * null.
   */
  private final Map< String, Object >     map              = new HashMap< String, Object >();

  public MapSharedRecordEntity(final String entityName) {
    super();

    this.entityName = Assert.checkNotNull(entityName, "entityName");
  }

  @Override
  public String getEntityName() {
    return entityName;
  }

  /* (non-Javadoc)
   * @see com.dratania.lsps.model.sharedrecord.ExternalRecordEntity#getPrimaryKey(java.lang.String)
   */
  @Override
  public Object getPrimaryKey(final String keyName) {
    // Primary keys share the value map, so getPrimaryKey("id") returns whatever set("id", v)
    // stored, or null if nothing was stored.
    return get(keyName);
  }

  /* (non-Javadoc)
   * @see com.dratania.lsps.model.sharedrecord.ExternalRecordEntity#get(java.lang.String)
   */
  @Override
  public Object get(final String keyName) {
    return map.get(keyName);
  }

  /* (non-Javadoc)
   * @see com.dratania.lsps.model.sharedrecord.ExternalRecordEntity#set(java.lang.String, java.lang.Object)
   */
  @Override
  public void set(final String keyName, final Object value) {
    map.put(keyName, value);
  }

  /**
   * Returns the live field rather than a copy, so a subclass can compare and hash the stored
   * entries directly.
   */
  protected Map< String, Object > getMap() {
    return map;
  }
}
