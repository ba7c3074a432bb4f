/*
 * Binds a SavedDocumentColumn to an order direction. The direction goes to Ordering and the column
 * is kept here to answer getColumn.
 */
package com.dratania.lsps.human.dto;

import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.Ordering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class SavedDocumentOrdering extends Ordering<SavedDocumentColumn> {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null after the JAXB constructor until the field is bound from XML.
     */
    private SavedDocumentColumn column;

    /* Used by JAXB */
    @SuppressWarnings("unused")
    protected SavedDocumentOrdering() {
    }

    public SavedDocumentOrdering(final SavedDocumentColumn column, final OrderDirection direction) {
        super(direction);
        this.column = column;
    }

    @Override
    public SavedDocumentColumn getColumn() {
        return column;
    }

}
