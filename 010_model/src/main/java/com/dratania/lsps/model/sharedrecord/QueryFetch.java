/*
 * Pairs a fetch iterator name with a path. The first element of the path names an iterator and the
 * rest are steps from it; QueryMerger relies on this shape when it renames the head.
 */
package com.dratania.lsps.model.sharedrecord;

import java.util.List;

public class QueryFetch {
  private final String        iterator;
  private final List< String> path;

  public QueryFetch(
          final String iterator,
          final List< String > path
  ) {
    super();
    this.iterator = iterator;
    // Stores the list as given, without copying it.
    this.path = path;
  }

  public String getIterator() {
    return iterator;
  }

  public List< String> getPath() {
    return path;
  }
}
