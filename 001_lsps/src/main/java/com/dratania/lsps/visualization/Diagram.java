/*
 * Holds one diagram, identified by a URI, together with growing lists of its nodes and
 * connections. The add methods append to these lists in call order, and the getters expose the
 * same lists.
 */
package com.dratania.lsps.visualization;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract representation of the whole GPMN diagram.
 *
 */
public class Diagram {

    private final String diagramUri;
    private final List<DiagramNode> nodes = new ArrayList<>();
    private final List<DiagramConnection> connections = new ArrayList<>();

    public Diagram(String diagramUri) {
        super();
        this.diagramUri = diagramUri;
    }

    public String getDiagramUri() {
        return diagramUri;
    }

    /**
     * Returns the backing list itself, so changes made by callers alter this diagram directly; the
     * same holds for getConnections.
     */
    public List<DiagramNode> getNodes() {
        return nodes;
    }

    public List<DiagramConnection> getConnections() {
        return connections;
    }

    public void addNode(DiagramNode node) {
        nodes.add(node);
    }

    public void addConnecton(DiagramConnection connecton) {
        connections.add(connecton);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only the URI is printed; nodes and connections are left out, so large diagrams still
        // give a short string.
        builder.append("Diagram [diagramUri=");
        builder.append(diagramUri);
        builder.append("]");
        return builder.toString();
    }

}
