/*
 * Stores a directed link from a source process element to a target one as an immutable, cached
 * entity. Both ends, the element id and the element class are required.
 * Process.addProcessRelationship fills the owning process. As an ElementWithId it reports the type
 * RELATIONSHIP, with no name and no children.
 */
package com.dratania.lsps.modulemanager.entity;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.model.ElementType;
import com.dratania.lsps.model.ElementWithId;

import java.util.Collection;
import java.util.Collections;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Index;

@Immutable
@Entity
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "models")
public class ProcessRelationship extends AbstractEntity implements ElementWithId {

    /**
     * Both ends are fetched lazily, and there is no cascade, so persisting the relationship does
     * not save its source or target.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(nullable = false)
    @Index(name = "FK_PRRE_PREL_SOURCE")
    private ProcessElement source;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(nullable = false)
    @Index(name = "FK_PRRE_PREL_TARGET")
    private ProcessElement target;

    @Column(nullable = false)
    private String elementId;

    @Column(nullable = false)
    private String elementClass;

    /**
     * Non-null column filled only through setProcess, so a relationship must be added to a Process
     * before it is stored.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(nullable = false)
    @Index(name = "FK_PRRE_PROC")
    private Process process;

    @SuppressWarnings("UnusedDeclaration")
    protected ProcessRelationship() {
    }

    /**
     * The ends are checked before the string values, and each value is stored as returned by
     * Assert.checkNotNull.
     */
    public ProcessRelationship(ProcessElement source, ProcessElement target, String elementId, String elementClass) {
        this.source = Assert.checkNotNull(source, "source");
        this.target = Assert.checkNotNull(target, "target");
        this.elementClass = Assert.checkNotNull(elementClass, "elementClass");
        this.elementId = Assert.checkNotNull(elementId, "elementId");
    }

    public ProcessElement getSource() {
        return source;
    }

    public ProcessElement getTarget() {
        return target;
    }

    /**
     * Relationships carry no name, so callers of getName through ElementWithId must accept null
     * here.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getElementId() {
        return elementId;
    }

    @Override
    public String getElementClass() {
        return elementClass;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.RELATIONSHIP;
    }

    public Process getProcess() {
        return process;
    }

    /**
     * Package-level so that only code in this package, such as Process.addProcessRelationship,
     * links the owner.
     */
    void setProcess(Process process) {
        this.process = process;
    }

    /**
     * Always empty; a relationship has no nested elements.
     */
    @Override
    public Collection<? extends ElementWithId> getChildren() {
        return Collections.emptyList();
    }


}
