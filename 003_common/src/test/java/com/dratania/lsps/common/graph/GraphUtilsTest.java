/*
 * Checks a directed graph and its utilities. The tests cover topological order, refusal of cycles,
 * finding the vertices that lie on cycles, and looking up edges by source and by target.
 */
package com.dratania.lsps.common.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;

public class GraphUtilsTest {

    @Test
    public void topologicalSortPutsSourcesFirstAndKeepsInsertionOrderOtherwise() {
        DirectedGraph<String> graph = new DirectedGraph<>(Arrays.asList("a", "b", "c", "d"));
        graph.addEdge("c", "a");
        graph.addEdge(new Edge<>("d", "c"));
        // The edges c to a and d to c force d before c before a. The sources b and d come first in
        // insertion order, b before d, which gives b, d, c, a.
        assertEquals(Arrays.asList("b", "d", "c", "a"), GraphUtils.topologicalSort(graph));
    }

    @Test
    public void topologicalSortRefusesCycle() {
        DirectedGraph<String> graph = new DirectedGraph<>();
        graph.addEdge("a", "b");
        graph.addEdge("b", "a");
        try {
            // Here a and b point at each other, so no order exists and the sort must throw
            // IllegalArgumentException.
            GraphUtils.topologicalSort(graph);
            fail();
        } catch (IllegalArgumentException expected) {
            // a cycle has no topological order
        }
    }

    @Test
    public void verticesInCyclesAreOnlyTheCycleMembers() {
        DirectedGraph<String> graph = new DirectedGraph<>();
        graph.addEdge("entry", "x");
        graph.addEdge("x", "y");
        graph.addEdge("y", "x");
        graph.addEdge("y", "exit");
        graph.addEdge("self", "self");
        // The vertices entry and exit touch the x and y cycle but are not on it, a self-loop
        // counts as a cycle, and a vertex with no edges is on none.
        assertEquals(new LinkedHashSet<>(Arrays.asList("x", "y", "self")), GraphUtils.getVerticesInCycles(graph));
        assertTrue(GraphUtils.getVerticesInCycles(new DirectedGraph<>(Collections.singleton("lonely"))).isEmpty());
    }

    @Test
    public void edgesAreFoundFromBothEnds() {
        DirectedGraph<String> graph = new DirectedGraph<>();
        graph.addEdge("parent", "child");
        // The second add of an equal edge must not duplicate it, as the singleton comparison below
        // shows.
        graph.addEdge("parent", "child");
        assertEquals(Collections.singleton(new Edge<>("parent", "child")), graph.getEdgesFrom("parent"));
        assertEquals("parent", graph.getEdgesTo("child").iterator().next().getSource());
        assertTrue(graph.getEdgesTo("parent").isEmpty());
        // A vertex the graph does not know gives an empty set rather than an exception.
        assertTrue(graph.getEdgesFrom("unknown").isEmpty());
    }
}
