package com.dratania.lsps.engine.state.xml;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A value kept outside the model instance, such as a shared record or a process instance, known by
 * its type and the identification of the object.
 */
public class ExternalValue extends ComplexValue {

    @XmlAttribute
    private String objectIdentification;

    @XmlAttribute
    private Long processInstanceId;

    @XmlAttribute
    private String versionString;

    @XmlAttribute
    private boolean renewVersion;

    @XmlAttribute
    private Long auditRevision;

    @XmlAttribute
    private boolean removed;

    /** the complex values of the properties of the object, kept so that each read gives the same value */
    @XmlTransient
    private Map<String, ComplexValue> cachedNonsharedAssociations = new HashMap<>();

    /**
     * No-argument constructor for JAXB.
     */
    ExternalValue() {
    }

    public ExternalValue(final long id, final ModelInstance modelInstance, final String type,
            final String objectIdentification, final Long processInstanceId, final String versionString,
            final boolean renewVersion, final boolean register) {
        super(id, modelInstance, type);
        this.objectIdentification = objectIdentification;
        this.processInstanceId = processInstanceId;
        this.versionString = versionString;
        this.renewVersion = renewVersion;
        // When register is false, the value is removed from the model instance right after
        // construction, so the instance does not hold it.
        if (!register) {
            modelInstance.removeValue(this);
        }
    }

    public String getObjectIdentification() {
        return objectIdentification;
    }

    public Long getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(final Long processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    /**
     * @return the process instance the value belongs to; null for values of no process instance.
     */
    public ProcessInstance getProcessInstance() {
        // A null id gives null without a lookup.
        return processInstanceId == null ? null
                : getModelInstance().getEntity(ProcessInstance.class, processInstanceId);
    }

    public String getVersionString() {
        return versionString;
    }

    public boolean isRenewVersion() {
        return renewVersion;
    }

    public Long getAuditRevision() {
        return auditRevision;
    }

    /**
     * Package-private, so the audit revision is set only from this package.
     */
    void setAuditRevision(final Long auditRevision) {
        this.auditRevision = auditRevision;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * Marks the value as removed: its object no longer exists.
     */
    public void remove() {
        // The flag is persisted through changed(); revertRemove clears it the same way.
        removed = true;
        changed();
    }

    public void revertRemove() {
        removed = false;
        changed();
    }

    /**
     * @return the value kept for the property of the object; null if none is kept.
     */
    public ComplexValue getFromCachedNonsharedAssociations(final String property) {
        return cachedNonsharedAssociations.get(property);
    }

    /**
     * Keeps the value of the property of the object; null drops it.
     */
    public void cacheNonsharedAssociation(final String property, final ComplexValue value) {
        // A null value removes the entry, so the map never holds null. get then returns null both
        // for "dropped" and "never kept".
        if (value == null) {
            cachedNonsharedAssociations.remove(property);
        } else {
            cachedNonsharedAssociations.put(property, value);
        }
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }
}
