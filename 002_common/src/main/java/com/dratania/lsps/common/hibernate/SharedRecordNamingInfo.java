/*
 * Keeps one entity's table name, entity name and a two-way mapping between property names and
 * column names. addProperty fills both maps together, so either lookup direction finds the pair,
 * and the map getters hand out read-only views of them.
 */
package com.dratania.lsps.common.hibernate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the table, column, and property naming for an entity class.
 */
public class SharedRecordNamingInfo {

  private final String tableName;
  private final String entityName;
  private final Map<String, String> columnToPropertyName;
  private final Map<String, String> propertyToColumnName;

  public SharedRecordNamingInfo(String tableName, String entityName) {
    this.tableName = tableName;
    this.entityName = entityName;
    this.columnToPropertyName = new HashMap<String, String>();
    this.propertyToColumnName = new HashMap<String, String>();
  }

  public String getTableName() {
    return tableName;
  }

  public String getEntityName() {
    return entityName;
  }

  /**
   * Writes the pair into both maps. Adding an existing key again replaces the earlier value in the
   * map that key indexes.
   */
  public void addProperty(String propertyName, String columnName) {
    columnToPropertyName.put(columnName, propertyName);
    propertyToColumnName.put(propertyName, columnName);
  }

  public String getPropertyNameForColumnName(String columnName) {
    return columnToPropertyName.get(columnName);
  }

  public String getColumnNameForPropertyName(String propertyName) {
    return propertyToColumnName.get(propertyName);
  }

  /**
   * Returns a live read-only view, so later addProperty calls show through it.
   */
  public Map<String, String> getColumnToPropertyNames() {
    return Collections.unmodifiableMap(columnToPropertyName);
  }

  public Map<String, String> getPropertyToColumnName() {
    return Collections.unmodifiableMap(propertyToColumnName);
  }

}
