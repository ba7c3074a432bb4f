package com.dratania.lsps.modeler.func.util;

import com.dratania.lsps.common.graph.DirectedGraph;
import com.dratania.lsps.lang.ast.ChildrenExpressionVisitor;
import com.dratania.lsps.lang.ast.CustomConstantExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.module.ConstantInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * This class provides util methods for creating a graph
 * with constants and their dependencies.
 *
 */
public class ConstantGraphCreator {

    /**
     * Creates a directed graph with constants as vertices,
     * an edge between a pair of constant denotes dependency
     * of one constant on another.
     *
     * @param moduleName name of a module for which the graph
     *                   should be created
     * @param constants  set of constants that should be represented
     *                   in the graph
     *
     * @return graph with constants and their dependencies
     */
    public DirectedGraph<String> createDirectedGraph(
            String moduleName,
            Map<String, Expression> constants) {
        // Every key of the map becomes a vertex up front, so a constant that uses no other
        // constant and is used by none still appears in the graph.
        DirectedGraph<String> dag = new DirectedGraph<>(constants.keySet());
        for (Map.Entry<String, Expression> pair : constants.entrySet()) {
            // A fresh collector per expression keeps one constant's references from leaking into
            // the next constant's edges.
            ConstantCollector cc = new ConstantCollector(moduleName);
            pair.getValue().accept(cc);
            for (String c : cc.getConstants()) {
                // References to constants that are not keys of the map are dropped, so no vertex
                // is ever added here beyond the key set.
                if (dag.containsVertex(c)) {
                    // The edge runs from the used constant to the constant whose expression uses
                    // it, so a dependency comes before its dependents: if B's expression reads A,
                    // the edge is A to B.
                    dag.addEdge(c, pair.getKey());
                }
            }
        }
        return dag;
    }

    /**
     * Collects constants used in an expression
     */
    private static class ConstantCollector extends ChildrenExpressionVisitor {

        private String moduleName;

        /**
         * A list, so a constant used twice in one expression is reported twice and addEdge is
         * called twice for the same pair.
         */
        private Collection<String> constants = new ArrayList<>();

        public ConstantCollector(String moduleName) {
            this.moduleName = moduleName;
        }

        public Collection<String> getConstants() {
            return constants;
        }

        @Override
        public Object visit(CustomConstantExpression expression) {
            ConstantInfo constantInfo = expression.getConstantInfo();
            // Only constants declared in the given module are recorded; references into other
            // modules are ignored.
            if (moduleName.equals(constantInfo.getModule().getName())) {
                constants.add(constantInfo.getName());
            }
            // Calling the parent visit keeps the walk going into child expressions, so nested
            // references are collected too.
            return super.visit(expression);
        }
    }
}
