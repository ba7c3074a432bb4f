/*
 * Wraps the top goals of a process instance for serialization; each Goal carries its own children,
 * so the hierarchy is reached from this collection.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The top goals of a process instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Goals implements Serializable {

    private static final long serialVersionUID = 1L;

    private Collection<Goal> topGoals;

    /* Used by JAXB */
    protected Goals() {
    }

    public Goals(final Collection<Goal> topGoals) {
        this.topGoals = topGoals;
    }

    public Collection<Goal> getTopGoals() {
        return topGoals;
    }
}
