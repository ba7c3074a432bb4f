package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The outcome of validating or updating the shared record schema of one datasource of a module.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SchemaOperationResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This stays 0 until setModelId is called.
     */
    private long modelId;

    private String datasource;

    private String executedScript;

    /**
     * This list starts empty and is never replaced by the code shown.
     */
    private List<String> problems = new ArrayList<String>();

    public long getModelId() {
        return modelId;
    }

    public void setModelId(final long modelId) {
        this.modelId = modelId;
    }

    public String getDatasource() {
        return datasource;
    }

    public void setDatasource(final String datasource) {
        this.datasource = datasource;
    }

    public String getExecutedScript() {
        return executedScript;
    }

    public void setExecutedScript(final String executedScript) {
        this.executedScript = executedScript;
    }

    /**
     * The messages of the problems found; empty when the operation succeeded.
     */
    public List<String> getProblems() {
        // The field itself is returned, so problems are recorded by adding to this list.
        return problems;
    }
}
