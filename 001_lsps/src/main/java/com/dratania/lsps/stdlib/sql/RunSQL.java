package com.dratania.lsps.stdlib.sql;

import com.dratania.lsps.common.ErrorException;

import javax.ejb.Local;

/**
 * Enables to execute any given SQL (update) query. Be very careful when using this service!
 */
@Local
public interface RunSQL {
  /**
   * Name of the exception thrown when there is a SQL error.
   */
  public static final String SQL_ERROR = "SQLError"; 
  
  /**
   * Runs the specified SQL.
   * @param sql SQL to be executed.
   * @throws ErrorException on any kind of error.
   */
  void runSQL(String sql) throws ErrorException;
  /**
   * Runs the specified SQL in a new independent transaction.
   * @param sql SQL to be executed.
   * @throws ErrorException on any kind of error.
   */
  void runSQLInNewTransaction(String sql) throws ErrorException;
}
