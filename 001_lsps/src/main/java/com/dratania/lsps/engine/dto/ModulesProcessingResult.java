package com.dratania.lsps.engine.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The modules of a processed archive, and those of them that were newly uploaded.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModulesProcessingResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private ModuleList moduleList;

    private ModuleList newModuleList;

    /* Used by JAXB */
    protected ModulesProcessingResult() {
    }

    /**
     * Both lists are kept as given, not copied. After the JAXB constructor, either one stays null
     * if it is absent from the XML.
     */
    public ModulesProcessingResult(final ModuleList moduleList, final ModuleList newModuleList) {
        this.moduleList = moduleList;
        this.newModuleList = newModuleList;
    }

    public ModuleList getModuleList() {
        return moduleList;
    }

    public ModuleList getNewModuleList() {
        return newModuleList;
    }
}
