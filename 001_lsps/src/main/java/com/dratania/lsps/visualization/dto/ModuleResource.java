/*
 * Groups the process models found in one module entry. Module id, file name and type are fixed at
 * construction; models are added one by one and returned in the order of addition through the live
 * list.
 */
package com.dratania.lsps.visualization.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A resource (entry) of a module with the process models it holds.
 */
public class ModuleResource implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long moduleId;

    private final String filename;

    private final String type;

    /**
     * Each ProcessModel points back to its resource; Java serialization writes that cycle as
     * shared references rather than looping.
     */
    private final List<ProcessModel> elements = new ArrayList<ProcessModel>();

    public ModuleResource(final long moduleId, final String filename, final String type) {
        this.moduleId = moduleId;
        this.filename = filename;
        this.type = type;
    }

    public long getModuleId() {
        return moduleId;
    }

    public String getFilename() {
        return filename;
    }

    public String getType() {
        return type;
    }

    public List<ProcessModel> getElements() {
        return elements;
    }

    public void addElement(final ProcessModel element) {
        elements.add(element);
    }
}
