/*
 * Lists the three join kinds that a QueryJoin can carry.
 */
package com.dratania.lsps.model.sharedrecord;

public enum JoinType {
  FULL_JOIN,
  INNER_JOIN,
  OUTER_JOIN,
}
