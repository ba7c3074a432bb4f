package com.dratania.lsps.common.graph;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Algorithms over directed graphs.
 */
public final class GraphUtils {

  private GraphUtils() {
  }

  /**
   * Orders the vertices so that the source of every edge comes before its target. Vertices
   * that no edge orders keep the order in which they were added.
   *
   * @throws IllegalArgumentException when the graph has a cycle
   */
  public static <T> List<T> topologicalSort(DirectedGraph<T> graph) {
    Map<T, Integer> inDegree = new HashMap<T, Integer>();
    // A FIFO queue keeps vertices in added order among those ready at once.
    Deque<T> ready = new ArrayDeque<T>();
    for (T vertex : graph.getVertices()) {
      int degree = graph.getEdgesTo(vertex).size();
      inDegree.put(vertex, degree);
      if (degree == 0) {
        // Vertices a, b, c with edge c -> a give b, c, a.
        ready.add(vertex);
      }
    }
    List<T> result = new ArrayList<T>(inDegree.size());
    while (!ready.isEmpty()) {
      T vertex = ready.poll();
      result.add(vertex);
      for (Edge<T> edge : graph.getEdgesFrom(vertex)) {
        int degree = inDegree.get(edge.getTarget()) - 1;
        inDegree.put(edge.getTarget(), degree);
        if (degree == 0) {
          ready.add(edge.getTarget());
        }
      }
    }
    // Vertices still waiting have an in-degree above zero and lie on or after a cycle.
    if (result.size() < inDegree.size()) {
      // Names only vertices on a cycle, not those merely downstream of one.
      throw new IllegalArgumentException("The graph has a cycle through " + getVerticesInCycles(graph));
    }
    return result;
  }

  /**
   * @return the vertices that lie on a cycle, a vertex with an edge to itself included, in the
   *         order they were added
   */
  public static <T> Set<T> getVerticesInCycles(DirectedGraph<T> graph) {
    Set<T> result = new LinkedHashSet<T>();
    for (T vertex : graph.getVertices()) {
      // One search per vertex, so the cost grows with vertices times edges.
      if (reaches(graph, vertex, vertex)) {
        result.add(vertex);
      }
    }
    return result;
  }

  /**
   * @return whether a path of at least one edge leads from start to goal
   */
  private static <T> boolean reaches(DirectedGraph<T> graph, T start, T goal) {
    Set<T> visited = new HashSet<T>();
    Deque<T> toVisit = new ArrayDeque<T>();
    // start is not marked visited, so coming back to it is found as reaching goal.
    toVisit.push(start);
    while (!toVisit.isEmpty()) {
      for (Edge<T> edge : graph.getEdgesFrom(toVisit.pop())) {
        T target = edge.getTarget();
        if (target.equals(goal)) {
          return true;
        }
        if (visited.add(target)) {
          toVisit.push(target);
        }
      }
    }
    return false;
  }
}
