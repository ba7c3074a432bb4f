package com.dratania.lsps.visualization.dto;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The resources (entries) of a module with the process models found in them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModuleResources implements Serializable {

    private static final long serialVersionUID = 1L;

    private long moduleId;

    private List<ModuleResource> resources;

    /* Used by JAXB */
    protected ModuleResources() {
    }

    public ModuleResources(final long moduleId, final List<ModuleResource> resources) {
        this.moduleId = moduleId;
        // The list is stored as passed, not copied, so later changes by the caller show through.
        this.resources = resources;
    }

    public long getModuleId() {
        return moduleId;
    }

    public List<ModuleResource> getResources() {
        return resources;
    }
}
