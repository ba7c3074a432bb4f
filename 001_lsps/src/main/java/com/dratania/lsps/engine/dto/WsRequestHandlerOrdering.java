/*
 * Pairs a web service request handler column with a sort direction. The direction goes to the
 * Ordering superclass, and the column is kept here so that getColumn can tell the query which
 * field to sort by.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.Ordering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class WsRequestHandlerOrdering extends Ordering<WsRequestHandlerColumn> {

    private static final long serialVersionUID = 1L;

    private WsRequestHandlerColumn column;

    /* Used by JAXB */
    protected WsRequestHandlerOrdering() {
    }

    public WsRequestHandlerOrdering(final WsRequestHandlerColumn column, final OrderDirection direction) {
        super(direction);
        this.column = column;
    }

    @Override
    public WsRequestHandlerColumn getColumn() {
        return column;
    }
}
