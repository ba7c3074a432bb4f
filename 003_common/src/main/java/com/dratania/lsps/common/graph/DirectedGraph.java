package com.dratania.lsps.common.graph;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A directed graph. Vertices and edges keep the order in which they were added; an edge adds
 * its vertices when they are not in the graph yet.
 */
public class DirectedGraph<T> {
  /**
   * Both maps always hold the same vertices; addVertex fills them together.
   */
  private final Map<T, Set<Edge<T>>> edgesFrom = new LinkedHashMap<T, Set<Edge<T>>>();
  private final Map<T, Set<Edge<T>>> edgesTo = new LinkedHashMap<T, Set<Edge<T>>>();

  public DirectedGraph() {
  }

  public DirectedGraph(Collection<T> vertices) {
    for (T vertex : vertices) {
      addVertex(vertex);
    }
  }

  public void addVertex(T vertex) {
    // Adding a vertex again keeps its edges.
    if (!edgesFrom.containsKey(vertex)) {
      edgesFrom.put(vertex, new LinkedHashSet<Edge<T>>());
      edgesTo.put(vertex, new LinkedHashSet<Edge<T>>());
    }
  }

  public boolean containsVertex(T vertex) {
    return edgesFrom.containsKey(vertex);
  }

  /**
   * @return the vertices in the order they were added
   */
  public Set<T> getVertices() {
    // A live view: vertices added later appear in it.
    return Collections.unmodifiableSet(edgesFrom.keySet());
  }

  public void addEdge(T source, T target) {
    addEdge(new Edge<T>(source, target));
  }

  public void addEdge(Edge<T> edge) {
    addVertex(edge.getSource());
    addVertex(edge.getTarget());
    // Edges live in sets, so adding an equal edge again changes nothing and in-degrees count it
    // once.
    edgesFrom.get(edge.getSource()).add(edge);
    edgesTo.get(edge.getTarget()).add(edge);
  }

  /**
   * @return the edges leaving the vertex; empty for a vertex not in the graph
   */
  public Set<Edge<T>> getEdgesFrom(T vertex) {
    Set<Edge<T>> edges = edgesFrom.get(vertex);
    // A live read-only view of the vertex's edges.
    return edges == null ? Collections.<Edge<T>>emptySet() : Collections.unmodifiableSet(edges);
  }

  /**
   * @return the edges entering the vertex; empty for a vertex not in the graph
   */
  public Set<Edge<T>> getEdgesTo(T vertex) {
    Set<Edge<T>> edges = edgesTo.get(vertex);
    return edges == null ? Collections.<Edge<T>>emptySet() : Collections.unmodifiableSet(edges);
  }
}
