/*
 * Forms one node of a process model's element tree. Name, type and owning resource are fixed at
 * construction, while diagrams, boundary elements and children are appended afterwards. Boundary
 * elements and children are both ProcessElements but are kept in separate lists, so boundary
 * events are not counted among the children. All three lists keep insertion order and are handed
 * out live.
 */
package com.dratania.lsps.visualization.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An element of a process model with its diagrams, the intermediate events on its boundary and its
 * child elements.
 */
public class ProcessElement implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    private final ProcessElementType type;

    private final ModuleResource resource;

    private final List<DiagramInfo> diagramInfos = new ArrayList<DiagramInfo>();

    private final List<ProcessElement> boundaryElements = new ArrayList<ProcessElement>();

    /**
     * Children can hold children of their own, so a walk over the tree has to recurse through this
     * list.
     */
    private final List<ProcessElement> children = new ArrayList<ProcessElement>();

    public ProcessElement(final String name, final ProcessElementType type, final ModuleResource resource) {
        this.name = name;
        this.type = type;
        this.resource = resource;
    }

    public String getName() {
        return name;
    }

    public ProcessElementType getType() {
        return type;
    }

    public ModuleResource getResource() {
        return resource;
    }

    public List<DiagramInfo> getDiagramInfos() {
        return diagramInfos;
    }

    /**
     * Adding the same DiagramInfo twice lists it twice.
     */
    public void addDiagramInfo(final DiagramInfo diagramInfo) {
        diagramInfos.add(diagramInfo);
    }

    public List<ProcessElement> getBoundaryElements() {
        return boundaryElements;
    }

    /**
     * A boundary element goes only into this list and is not also added as a child.
     */
    public void addBoundaryElement(final ProcessElement element) {
        boundaryElements.add(element);
    }

    /**
     * The live list, so it can be sorted in place.
     */
    public List<ProcessElement> getChildren() {
        return children;
    }

    public void addChild(final ProcessElement child) {
        children.add(child);
    }
}
