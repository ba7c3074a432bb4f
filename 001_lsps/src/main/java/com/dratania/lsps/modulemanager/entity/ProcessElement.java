/*
 * Stores one element of a process as an immutable, cached entity, optionally nested in a
 * containing element. Its process is set by Process.addProcessElement. getElementType uses the
 * stored class name to classify it as a goal element or a flow element. It lists no children of
 * its own; nesting is held only by the container reference.
 */
package com.dratania.lsps.modulemanager.entity;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.model.AchieveGoal;
import com.dratania.lsps.model.ElementType;
import com.dratania.lsps.model.ElementWithId;
import com.dratania.lsps.model.MaintainGoal;
import com.dratania.lsps.model.Plan;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import javax.persistence.CascadeType;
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
public class ProcessElement extends AbstractEntity implements ElementWithId {

    /**
     * Unlike the other string columns, name may be null; the constructor stores it unchecked.
     */
    @Column
    private String name;

    @Column(nullable = false)
    private String elementId;

    @Column(nullable = false)
    private String elementClass;

    /**
     * Optional parent element, null at the top level; the PERSIST cascade saves a new container
     * together with the element that points to it.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @JoinColumn(nullable = true)
    @Index(name = "FK_PREL_PREL")
    private ProcessElement container;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(nullable = false)
    @Index(name = "FK_PREL_PROC")
    private Process process;

    @SuppressWarnings("UnusedDeclaration")
    protected ProcessElement() {
    }

    /**
     * elementId and elementClass are checked, while name and container may be null; process stays
     * unset until Process.addProcessElement.
     */
    public ProcessElement(String name, String elementId, String elementClass, ProcessElement container) {
        this.name = name;
        this.elementId = Assert.checkNotNull(elementId, "elementId");
        this.elementClass = Assert.checkNotNull(elementClass, "elementClass");
        this.container = container;
    }

    @Override
    public String getName() {
        return name;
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
        // Compares elementClass with the simple names of AchieveGoal, MaintainGoal and Plan. For
        // example, "Plan" gives GO_ELEMENT, while "Task" or a fully qualified class name gives
        // FLOW_ELEMENT.
        return Arrays.asList(AchieveGoal.class.getSimpleName(), MaintainGoal.class.getSimpleName(),
                Plan.class.getSimpleName()).contains(elementClass) ? ElementType.GO_ELEMENT : ElementType.FLOW_ELEMENT;
    }

    public ProcessElement getContainer() {
        return container;
    }

    public Process getProcess() {
        return process;
    }

    /**
     * Package-level so that Process.addProcessElement sets it in step with adding the element to
     * the process's list.
     */
    void setProcess(Process process) {
        this.process = process;
    }

    /**
     * Always empty; nested elements point to their container instead of being listed here.
     */
    @Override
    public Collection<? extends ElementWithId> getChildren() {
        return Collections.emptyList();
    }

}
