/*
 * Holds a process of a module as an immutable, cached entity that owns its process elements and
 * relationships. addProcessElement and addProcessRelationship set the child's back reference
 * before adding it to the list. This fills the mappedBy side and lets the PERSIST cascade save the
 * children with the process. The module link is set only through the package-level setModule. As
 * an ElementWithId it reports itself as a context model element and lists its elements, then its
 * relationships, as children.
 */
package com.dratania.lsps.modulemanager.entity;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.model.ElementType;
import com.dratania.lsps.model.ElementWithId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Index;

@Immutable
@Entity
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "models")
public class Process extends AbstractEntity implements ElementWithId {

    @Column(nullable = false)
    private String name;

    @Column(nullable = false)
    private String elementId;

    @Column(nullable = false)
    private String elementClass;

    /**
     * Inverse side, mapped by the process field of ProcessRelationship; the foreign key is written
     * from that side, which is why the add methods set it.
     */
    @OneToMany(cascade = CascadeType.PERSIST, mappedBy = "process")
    @Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "models")
    private Collection<ProcessRelationship> processRelationships = new ArrayList<>();

    @OneToMany(cascade = CascadeType.PERSIST, mappedBy = "process")
    @Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "models")
    private Collection<ProcessElement> processElements = new ArrayList<>();

    /**
     * Required link to the owning module, set within this package through setModule.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(nullable = false)
    @Index(name = "FK_PROC_MODU")
    private Module module;

    /**
     * For the persistence provider; the public constructor is the one that checks the required
     * columns.
     */
    @SuppressWarnings("UnusedDeclaration")
    protected Process() {
    }

    /**
     * name, elementId and elementClass pass through Assert.checkNotNull to match their non-null
     * columns; module stays unset until setModule.
     */
    public Process(String name, String elementId, String elementClass) {
        this.name = Assert.checkNotNull(name, "name");
        this.elementId = Assert.checkNotNull(elementId, "elementId");
        this.elementClass = Assert.checkNotNull(elementClass, "elementClass");
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getElementClass() {
        return elementClass;
    }

    @Override
    public String getElementId() {
        return elementId;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.CONTEXT_MODEL_ELEMENT;
    }

    /**
     * Setting the back reference first gives the element a process value, which its non-null
     * process column needs when the cascade persists it.
     */
    public void addProcessElement(ProcessElement processElement) {
        processElement.setProcess(this);
        processElements.add(processElement);

    }

    /**
     * Read-only view backed by the live list, so later additions show through it; changes go
     * through addProcessElement.
     */
    public Collection<ProcessElement> getProcessElements() {
        return Collections.unmodifiableCollection(processElements);
    }

    public void addProcessRelationship(ProcessRelationship processRelationship) {
        processRelationship.setProcess(this);
        processRelationships.add(processRelationship);
    }

    /**
     * Read-only view of the live relationship list; use addProcessRelationship to add.
     */
    public Collection<ProcessRelationship> getProcessRelationships() {
        return Collections.unmodifiableCollection(processRelationships);
    }

    public Module getModule() {
        return module;
    }

    void setModule(Module module) {
        this.module = module;
    }

    /**
     * Builds a fresh list on each call, with all elements first and then all relationships; two
     * elements and one relationship give three children in that order.
     */
    @Override
    public Collection<? extends ElementWithId> getChildren() {
        ArrayList<ElementWithId> result = new ArrayList<>();
        result.addAll(processElements);
        result.addAll(processRelationships);
        return result;
    }

}
