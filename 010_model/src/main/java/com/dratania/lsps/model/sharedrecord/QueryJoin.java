/*
 * Describes one join of a query: an iterator name bound to a record type, reached by a path, by a
 * join condition, or through a ToJoinQuerySpecification. The short constructors choose the join
 * type: FULL_JOIN when neither a path nor a condition is given, INNER_JOIN when one is. When a
 * ToJoinQuerySpecification is present, getType reports the type of the ToJoinQuery it produces.
 * That ToJoinQuery is created on the first getType or getToJoinQuery call and cached.
 */
package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.query.HQLExpression;
import com.dratania.lsps.lang.type.RecordType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class QueryJoin {
  private final String          iterator;
  private final RecordType      type;
  private final List< String >  path;
  private final HQLExpression   joinCondition;
  private final JoinType        joinType;
  private final ToJoinQuerySpecification   toJoinQuerySpecification;
  /**
   * Not final because getToJoinQuery fills it on first request and reuses it afterwards.
   */
  private ToJoinQuery toJoinQuery;

  public QueryJoin(
    final String iterator,
    final RecordType type
  ) {
    // Used for a root or unrelated join: no path and no condition, so the join type is FULL_JOIN.
    this(iterator, type, (List<String>)null, (HQLExpression)null, JoinType.FULL_JOIN, (ToJoinQuerySpecification)null);
  }

  public QueryJoin(
          final String iterator,
          final RecordType type,
          final ToJoinQuerySpecification toJoinQuerySpecification
  ) {
    this(iterator, type, (List<String>)null, (HQLExpression)null, JoinType.FULL_JOIN, toJoinQuerySpecification);
  }

  public QueryJoin(
          final String iterator,
          final RecordType type,
          final Collection< String > path
  ) {
    this(iterator, type, path, (HQLExpression)null, JoinType.INNER_JOIN, (ToJoinQuerySpecification)null);
  }

  public QueryJoin(
          final String iterator,
          final RecordType type,
          final HQLExpression joinCondition
  ) {
    this(iterator, type, (List<String>)null, joinCondition, JoinType.INNER_JOIN, (ToJoinQuerySpecification)null);
  }

  public QueryJoin(
      final String iterator,
      final RecordType type,
      final Collection< String > path,
      final HQLExpression joinCondition,
      final JoinType joinType,
      final ToJoinQuerySpecification toJoinQuerySpecification
  ) {
    super();

    this.iterator = Assert.checkNotNull(iterator, "iterator");
    this.type = Assert.checkNotNull(type, "type");
    if(path != null) {
            // Copies the path so that later changes to the caller's collection do not reach this
            // join; getPath hands out only a read-only view of the copy.
            this.path = new ArrayList< String >(path);
    } else {
      this.path = null;
    }
    this.joinType = joinType;
    this.joinCondition = joinCondition;
    this.toJoinQuerySpecification = toJoinQuerySpecification;
  }

  public String getIterator() {
    return iterator;
  }

  public RecordType getType() {
    // With a to-join specification, the type passed to the constructor is not what this returns,
    // although toString still prints that constructor type.
    return toJoinQuerySpecification != null ? getToJoinQuery().getType() : type;
  }

  public JoinType getJoinType() {
    return joinType;
  }

  public List< String > getPath() {
          return path != null ? Collections.unmodifiableList(path) : null;
  }

  public HQLExpression getJoinCondition() {
    return joinCondition;
  }

  public ToJoinQuerySpecification getToJoinQuerySpecification() {
    return toJoinQuerySpecification;
  }

  public ToJoinQuery getToJoinQuery() {
    // Stays null when there is no specification, so callers of getToJoinQuery must handle a null
    // result.
    if(toJoinQuery == null && toJoinQuerySpecification != null) {
      toJoinQuery = toJoinQuerySpecification.getToJoinQuery();
    }

    return toJoinQuery;
  }


  @Override
  public String toString() {
    return iterator + " : " + type;
  }
}
