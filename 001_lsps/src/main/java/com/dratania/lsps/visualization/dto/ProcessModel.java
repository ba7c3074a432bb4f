/*
 * Holds one process model found in a module resource. Name, process type and resource are fixed at
 * construction, while diagrams and top-level elements are appended afterwards. The elements are
 * the roots of the ProcessElement tree; deeper levels sit in each element's children. Both lists
 * keep insertion order and are handed out live.
 */
package com.dratania.lsps.visualization.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A process model of a module resource with its diagrams and top-level elements.
 */
public class ProcessModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    private final String processType;

    private final ModuleResource resource;

    private final List<DiagramInfo> diagrams = new ArrayList<DiagramInfo>();

    /**
     * Only top-level elements; nested ones belong to the children of their parent element.
     */
    private final List<ProcessElement> elements = new ArrayList<ProcessElement>();

    public ProcessModel(final String name, final String processType, final ModuleResource resource) {
        this.name = name;
        this.processType = processType;
        this.resource = resource;
    }

    public String getName() {
        return name;
    }

    public String getProcessType() {
        return processType;
    }

    public ModuleResource getResource() {
        return resource;
    }

    public List<DiagramInfo> getDiagrams() {
        return diagrams;
    }

    /**
     * Duplicates are kept, in the order of addition.
     */
    public void addDiagram(final DiagramInfo diagram) {
        diagrams.add(diagram);
    }

    /**
     * The live list, so it can be sorted in place.
     */
    public List<ProcessElement> getElements() {
        return elements;
    }

    public void addProcessElement(final ProcessElement element) {
        elements.add(element);
    }
}
