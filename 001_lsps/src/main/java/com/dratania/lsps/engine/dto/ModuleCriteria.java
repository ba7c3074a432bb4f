/*
 * Holds, as a mutable bean, the filters, flags and ordering for a query over uploaded modules,
 * with paging settings inherited from PagingCriteria. A caller creates it with the public
 * no-argument constructor, sets only the filters it needs through the setters, and passes it on.
 * Unset object fields stay null and unset booleans keep their defaults. Apart from includeImports,
 * which starts true, every boolean flag starts false.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.query.PagingCriteria;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Filters of the uploaded modules; patterns are SQL like patterns. By default system and unloaded
 * modules are left out, and imports are transformed with each module.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModuleCriteria extends PagingCriteria {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String namePattern;

    /**
     * Paired with namePattern only; versionPattern has its own flag, and descriptionPattern has
     * none.
     */
    private boolean namePatternCaseInsensitive;

    private String versionPattern;

    private boolean versionPatternCaseInsensitive;

    private String descriptionPattern;

    /**
     * uploadedFrom and uploadedTo form a pair of upload date bounds, and either one may stay null.
     */
    private Date uploadedFrom;

    private Date uploadedTo;

    private String hash;

    /**
     * A Boolean, not a boolean, so besides true and false it can be null, which is its default;
     * includeExecutableOnly is a separate primitive flag.
     */
    private Boolean execatubale;

    private boolean includeSystem;

    private boolean includeUnloaded;

    /**
     * Primitive flags cannot be null; after JAXB unmarshalling, a flag missing from the input
     * keeps its initial value, false here.
     */
    private boolean includeLatestOnly;

    private boolean includeExecutableOnly;

    /**
     * The only flag initialised to true, so callers must call setIncludeImports(false) to turn it
     * off; this initializer also runs for instances that JAXB creates.
     */
    private boolean includeImports = true;

    private boolean includeEntries;

    /**
     * Null until set; a ModuleOrdering pairs a ModuleColumn with an OrderDirection.
     */
    private ModuleOrdering ordering;

    /**
     * Public so that code outside the package can create empty criteria and fill them through the
     * setters.
     */
    public ModuleCriteria() {
    }

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public String getNamePattern() {
        return namePattern;
    }

    public void setNamePattern(final String namePattern) {
        this.namePattern = namePattern;
    }

    public boolean isNamePatternCaseInsensitive() {
        return namePatternCaseInsensitive;
    }

    public void setNamePatternCaseInsensitive(final boolean namePatternCaseInsensitive) {
        this.namePatternCaseInsensitive = namePatternCaseInsensitive;
    }

    public String getVersionPattern() {
        return versionPattern;
    }

    public void setVersionPattern(final String versionPattern) {
        this.versionPattern = versionPattern;
    }

    public boolean isVersionPatternCaseInsensitive() {
        return versionPatternCaseInsensitive;
    }

    public void setVersionPatternCaseInsensitive(final boolean versionPatternCaseInsensitive) {
        this.versionPatternCaseInsensitive = versionPatternCaseInsensitive;
    }

    public String getDescriptionPattern() {
        return descriptionPattern;
    }

    public void setDescriptionPattern(final String descriptionPattern) {
        this.descriptionPattern = descriptionPattern;
    }

    public Date getUploadedFrom() {
        return uploadedFrom;
    }

    public void setUploadedFrom(final Date uploadedFrom) {
        this.uploadedFrom = uploadedFrom;
    }

    public Date getUploadedTo() {
        return uploadedTo;
    }

    public void setUploadedTo(final Date uploadedTo) {
        this.uploadedTo = uploadedTo;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(final String hash) {
        this.hash = hash;
    }

    public Boolean getExecatubale() {
        return execatubale;
    }

    public void setExecatubale(final Boolean execatubale) {
        this.execatubale = execatubale;
    }

    public boolean isIncludeSystem() {
        return includeSystem;
    }

    public void setIncludeSystem(final boolean includeSystem) {
        this.includeSystem = includeSystem;
    }

    public boolean isIncludeUnloaded() {
        return includeUnloaded;
    }

    public void setIncludeUnloaded(final boolean includeUnloaded) {
        this.includeUnloaded = includeUnloaded;
    }

    public boolean isIncludeLatestOnly() {
        return includeLatestOnly;
    }

    public void setIncludeLatestOnly(final boolean includeLatestOnly) {
        this.includeLatestOnly = includeLatestOnly;
    }

    public boolean isIncludeExecutableOnly() {
        return includeExecutableOnly;
    }

    public void setIncludeExecutableOnly(final boolean includeExecutableOnly) {
        this.includeExecutableOnly = includeExecutableOnly;
    }

    public boolean isIncludeImports() {
        return includeImports;
    }

    public void setIncludeImports(final boolean includeImports) {
        this.includeImports = includeImports;
    }

    public boolean isIncludeEntries() {
        return includeEntries;
    }

    public void setIncludeEntries(final boolean includeEntries) {
        this.includeEntries = includeEntries;
    }

    public ModuleOrdering getOrdering() {
        return ordering;
    }

    public void setOrdering(final ModuleOrdering ordering) {
        this.ordering = ordering;
    }
}
