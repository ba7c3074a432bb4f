/*
 * Holds one page of web service request handlers together with the total number of matches, for
 * transfer by JAXB and Java serialization. The constructors copy the given collection into an
 * internal list. getData and iterator then give read-only access to that list.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.query.DtoList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One page of WsRequestHandlers and the total number of matches, which may be larger than the page.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WsRequestHandlerList implements DtoList<WsRequestHandler> {

    private static final long serialVersionUID = 1L;

    private long total;

    /**
     * With field access, JAXB writes each list item as a wsRequestHandler element and fills this
     * list directly when reading.
     */
    @XmlElement(name = "wsRequestHandler")
    private List<WsRequestHandler> wsRequestHandlers = new ArrayList<WsRequestHandler>();

    /* Used by JAXB */
    protected WsRequestHandlerList() {
    }

    public WsRequestHandlerList(final Collection<WsRequestHandler> wsRequestHandlers) {
        // Without an explicit total, the page counts as all matches, so a collection of 5 handlers
        // gives a total of 5.
        this(wsRequestHandlers, wsRequestHandlers.size());
    }

    public WsRequestHandlerList(final Collection<WsRequestHandler> wsRequestHandlers, final long total) {
        this.wsRequestHandlers.addAll(wsRequestHandlers);
        this.total = total;
    }

    public List<WsRequestHandler> getData() {
        // Returns an unmodifiable view, so neither getData nor the iterator can change the page;
        // removing through the iterator throws.
        return Collections.unmodifiableList(wsRequestHandlers);
    }

    public long getTotal() {
        return total;
    }

    public Iterator<WsRequestHandler> iterator() {
        return getData().iterator();
    }
}
