package com.dratania.lsps.common.hibernate;

import java.util.Locale;

import org.hibernate.cfg.ImprovedNamingStrategy;

/**
 * Naming strategy of the LSPS tables: an entity without a table name maps to LSPS_ and the plural
 * of its class name in upper case with underscores (ProcessLog to LSPS_PROCESS_LOGS, the name that
 * the entities' index definitions name); given table names and column names are in lower case with
 * underscores, as in model_instances, and a foreign key column is the property's column followed by
 * the referenced column, as in model_instance_id. The index and unique key definitions name columns
 * by these names, so they are the logical names too.
 */
public class LSPSNamingStrategy extends ImprovedNamingStrategy {

  private static final long serialVersionUID = 1L;

  @Override
  public String classToTableName(String className) {
    // ProcessLog gives PROCESS_LOG, then LSPS_PROCESS_LOGS; the plural is taken in upper case,
    // which the patterns in plural expect.
    return "LSPS_" + plural(super.classToTableName(className).toUpperCase(Locale.ENGLISH));
  }

  @Override
  public String foreignKeyColumnName(String propertyName, String propertyEntityName, String propertyTableName,
      String referencedColumnName) {
    // A property modelInstance referencing column id gives model_instance_id.
    return super.foreignKeyColumnName(propertyName, propertyEntityName, propertyTableName, referencedColumnName)
        + "_" + columnName(referencedColumnName);
  }

  @Override
  public String logicalColumnName(String columnName, String propertyName) {
    // A given column name is kept as written; otherwise the property name is converted, as in
    // modelInstance to model_instance.
    return columnName != null && !columnName.isEmpty() ? columnName : propertyToColumnName(propertyName);
  }

  private static String plural(String name) {
    // CATEGORY gives CATEGORIES, but KEY gives KEYS, since a vowel comes before its Y.
    if (name.matches(".*[^AEIOU]Y")) {
      return name.substring(0, name.length() - 1) + "IES";
    }
    if (name.matches(".*(S|X|Z|CH|SH)")) {
      return name + "ES";
    }
    return name + "S";
  }
}
