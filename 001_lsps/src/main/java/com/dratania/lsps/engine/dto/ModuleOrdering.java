/*
 * Names the module column to sort by, while the sort direction is held by the Ordering superclass.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.Ordering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ModuleOrdering extends Ordering<ModuleColumn> {

    private static final long serialVersionUID = 1L;

    private ModuleColumn column;

    /* Used by JAXB */
    protected ModuleOrdering() {
    }

    public ModuleOrdering(final ModuleColumn column, final OrderDirection direction) {
        super(direction);
        this.column = column;
    }

    /**
     * Returns the column given to the constructor, or null for an instance that JAXB creates
     * without one.
     */
    @Override
    public ModuleColumn getColumn() {
        return column;
    }
}
