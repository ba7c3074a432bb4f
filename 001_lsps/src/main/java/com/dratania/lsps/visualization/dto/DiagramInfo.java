package com.dratania.lsps.visualization.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A diagram of a process model: the full URI identifies it across resources, the id within its
 * resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DiagramInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With field access, JAXB reads and writes these fields directly, so they need no setters.
     */
    private long moduleId;

    private String name;

    private String diagramUri;

    /**
     * The id is unique only within its resource; use diagramUri to tell apart diagrams of
     * different resources.
     */
    private String diagramId;

    /* Used by JAXB */
    protected DiagramInfo() {
    }

    public DiagramInfo(final long moduleId, final String name, final String diagramUri, final String diagramId) {
        this.moduleId = moduleId;
        this.name = name;
        this.diagramUri = diagramUri;
        this.diagramId = diagramId;
    }

    public long getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
    }

    public String getDiagramUri() {
        return diagramUri;
    }

    public String getDiagramId() {
        return diagramId;
    }
}
