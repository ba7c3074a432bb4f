/*
 * Pairs the list of uploaded modules with the results of the schema operations run for them, as a
 * read-only value set by the constructor or by JAXB field access.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The uploaded modules and the results of the schema update run for them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModulesUploadResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private ModuleList moduleList;

    /**
     * Stored as the list passed in, not copied, and it is null if the caller passes null.
     */
    private List<SchemaOperationResult> schemaOperationResults;

    /* Used by JAXB */
    protected ModulesUploadResult() {
    }

    public ModulesUploadResult(final ModuleList moduleList, final List<SchemaOperationResult> schemaOperationResults) {
        this.moduleList = moduleList;
        this.schemaOperationResults = schemaOperationResults;
    }

    public ModuleList getModuleList() {
        return moduleList;
    }

    public List<SchemaOperationResult> getSchemaOperationResults() {
        return schemaOperationResults;
    }
}
