/*
 * Sort key for model instance queries: one ModelInstanceColumn plus the direction held by the
 * Ordering superclass.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.Ordering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ModelInstanceOrdering extends Ordering<ModelInstanceColumn> {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as given; a null column is not rejected.
     */
    private ModelInstanceColumn column;

    /* Used by JAXB */
    protected ModelInstanceOrdering() {
    }

    /**
     * Hands the direction to the superclass; only the column is kept here.
     */
    public ModelInstanceOrdering(final ModelInstanceColumn column, final OrderDirection direction) {
        super(direction);
        this.column = column;
    }

    @Override
    public ModelInstanceColumn getColumn() {
        return column;
    }
}
