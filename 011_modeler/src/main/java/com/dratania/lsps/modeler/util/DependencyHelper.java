package com.dratania.lsps.modeler.util;

import com.dratania.lsps.common.graph.DirectedGraph;
import com.dratania.lsps.common.graph.Edge;
import com.dratania.lsps.common.graph.GraphUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Helper class for closures of dependant objects. Configurable in behavior.
 */
public class DependencyHelper {

    /**
     * What direction of edges to be traversed.
     */
    public enum DirectionSpec {
        /** Follow direction of an edge. */
        DEPENDANTS {
            @Override
            public Collection<? extends EObject> getObjects(IDependencyAdvisor advisor, EObject object) {
                return advisor.getDependantObjects(object);
            }
        },

        /** Follow opposite direction of an edge. */
        DEPENDS_ON {
            @Override
            public Collection<? extends EObject> getObjects(IDependencyAdvisor advisor, EObject object) {
                return advisor.getDependsOnObjects(object);
            }
        };

        public abstract Collection<? extends EObject> getObjects(IDependencyAdvisor advisor, EObject object);
    }

    private final DirectionSpec directionSpec;
    private final boolean sort;
    private final Collection<IDependencyAdvisor> advisors;

    /**
     * Creates new instance.
     * 
     * @param directionSpec
     *            edge direction to be followed
     * @param sort
     *            true if closure should be topologically sorted, false otherwise
     */
    public DependencyHelper(DirectionSpec directionSpec, boolean sort) {
        // The helper keeps the live registry view, so advisors registered after construction are
        // still consulted.
        this(directionSpec, sort, DependencyAdvisorRegistry.INSTANCE.getDependencyAdvisors());
    }

    /**
     * Creates new instance with the given advisors.
     */
    DependencyHelper(DirectionSpec directionSpec, boolean sort, Collection<IDependencyAdvisor> advisors) {
        this.directionSpec = directionSpec;
        this.sort = sort;
        this.advisors = advisors;
    }

    /**
     * Traverses all the graph defined by roots and connected over directed edges. If this instance was created with <code>sort</code> parameter true
     * then elements in result list are topologically sorted. Otherwise ordering of roots (with unduplicated originals) is kept.
     * 
     * @param roots
     *            elements of the graph to be traversed
     */
    public List<EObject> computeClosure(Collection<? extends EObject> roots) {
        // Duplicate roots are copied as given, so the unsorted result may list the same root more
        // than once.
        final List<EObject> result = new ArrayList<EObject>(roots);
        DirectedGraph<EObject> graph = null;

        // if THIS need to be sorted, create a DAG with initial set of objects
        if (sort) {
            graph = new DirectedGraph<EObject>();

            for (EObject root : roots) {
                graph.addVertex(root);
            }
        }

        // for each result object...
        for (int i = 0; i < result.size(); i++) {
            // ...get its dependents and add them to result
            final EObject object = result.get(i);
            // Graph is null when sort is false. The helper only touches it when sort is set.
            addUniqueDependants(object, result, graph);
        }

        // if THIS need to be sorted, topologically sort graph
        if (sort) {
            // In sorted mode the result comes only from the graph, which removes duplicate roots.
            // The sort may fail if the dependencies form a cycle.
            return GraphUtils.topologicalSort(graph);
        } else {
            // else return result in current order
            return result;
        }
    }

    /**
     * For given <code>object</code> returns all its dependants and add them in the order into <code>list</code>.
     * 
     * @param object
     *            starting point of graph traversal
     * @param result
     *            container for result to be build during traversal
     * @param graph
     *            a graph to be topologically sorted resulting to the <code>result</code>; null if graph should not be produced
     */
    private void addUniqueDependants(EObject object, List<EObject> result, DirectedGraph<EObject> graph) {
        for (EObject dependant : getDependants(object)) {

            // The contains check is linear, so building the closure costs quadratic time in its
            // size.
            if (!result.contains(dependant)) {
                result.add(dependant);
            }

            // if graph will be sorted...
            if (sort) {
                // ...add edge vertices as provided...
                graph.addVertex(dependant);
                // ...and edge itself
                graph.addEdge(new Edge(object, dependant));
            }
        }
    }

    /**
     * Returns all dependants of <code>object</code> respectively to user provided strategy.
     * 
     * @see com.dratania.lsps.modeler.util.DependencyHelper.DirectionSpec
     */
    private Collection<EObject> getDependants(EObject object) {
        final Collection<EObject> result = new ArrayList<EObject>();
        // Results from several advisors are concatenated without removing duplicates. Duplicates
        // are dropped later, in addUniqueDependants.
        for (IDependencyAdvisor advisor : advisors) {
            result.addAll(directionSpec.getObjects(advisor, object));
        }
        return result;
    }
}
