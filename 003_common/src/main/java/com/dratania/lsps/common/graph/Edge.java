/*
 * Immutable directed pair of source and target, compared by value so a set of edges holds each
 * pair once; either end may be null.
 */
package com.dratania.lsps.common.graph;

/**
 * A directed edge from its source vertex to its target vertex.
 */
public class Edge<T> {
  private final T source;
  private final T target;

  public Edge(T source, T target) {
    this.source = source;
    this.target = target;
  }

  public T getSource() {
    return source;
  }

  public T getTarget() {
    return target;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Edge)) {
      return false;
    }
    Edge<?> other = (Edge<?>) obj;
    // Direction matters: an edge from a to b never equals one from b to a.
    return (source == null ? other.source == null : source.equals(other.source))
        && (target == null ? other.target == null : target.equals(other.target));
  }

  @Override
  public int hashCode() {
    // Multiplying the source's hash by 31 keeps reversed edges from usually hashing alike.
    return (source == null ? 0 : source.hashCode()) * 31 + (target == null ? 0 : target.hashCode());
  }

  @Override
  public String toString() {
    return source + " -> " + target;
  }
}
