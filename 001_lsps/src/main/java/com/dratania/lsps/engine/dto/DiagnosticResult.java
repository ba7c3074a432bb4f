package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A validation diagnostic of a module (severity as in EMF Diagnostic); children are null unless it
 * is a chain.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DiagnosticResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Severity codes as in EMF Diagnostic, for example OK 0, INFO 1, WARNING 2, ERROR 4.
     */
    private int severity;

    private String message;

    private List<String> data;

    /**
     * Null for a single diagnostic; set only when it chains others.
     */
    private List<DiagnosticResult> children;

    /* Used by JAXB */
    protected DiagnosticResult() {
    }

    public DiagnosticResult(final int severity, final String message, final List<String> data,
            final List<DiagnosticResult> children) {
        this.severity = severity;
        this.message = message;
        this.data = data;
        this.children = children;
    }

    public int getSeverity() {
        return severity;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }

    public List<DiagnosticResult> getChildren() {
        return children;
    }
}
