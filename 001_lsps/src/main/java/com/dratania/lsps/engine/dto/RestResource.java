/*
 * Describes one REST resource as a mutable bean with a getter and setter for each field and only
 * the implicit public no-argument constructor, which JAXB also uses. Children are RestResource
 * objects too, so resources form a tree, and the child list is stored and returned as the same
 * reference.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A REST resource published by a model instance variable; children are filled only for the
 * requested resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RestResource implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All fields are object types, so every one, including id and modelInstanceId, starts null
     * until its setter runs.
     */
    private Long id;

    /**
     * fullUrl is stored on its own next to urlFragment; this class does not build one from the
     * other, so callers must keep the two consistent.
     */
    private String fullUrl;

    private Long modelInstanceId;

    private String moduleName;

    private String urlFragment;

    private String variableName;

    private List<RestResource> children;

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(final String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public Long getModelInstanceId() {
        return modelInstanceId;
    }

    public void setModelInstanceId(final Long modelInstanceId) {
        this.modelInstanceId = modelInstanceId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(final String moduleName) {
        this.moduleName = moduleName;
    }

    public String getUrlFragment() {
        return urlFragment;
    }

    public void setUrlFragment(final String urlFragment) {
        this.urlFragment = urlFragment;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(final String variableName) {
        this.variableName = variableName;
    }

    public List<RestResource> getChildren() {
        return children;
    }

    public void setChildren(final List<RestResource> children) {
        this.children = children;
    }
}
