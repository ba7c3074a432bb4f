/*
 * Wraps a page of Log entries for JAXB and serialization as a DtoList, which can be iterated
 * directly.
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
 * One page of Logs and the total number of matches, which may be larger than the page.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LogList implements DtoList<Log> {

    private static final long serialVersionUID = 1L;

    private long total;

    /**
     * Each entry marshals as its own log element rather than under the field name.
     */
    @XmlElement(name = "log")
    private List<Log> logs = new ArrayList<Log>();

    /* Used by JAXB */
    protected LogList() {
    }

    /**
     * For a complete result: the total is the size of the given collection.
     */
    public LogList(final Collection<Log> logs) {
        this(logs, logs.size());
    }

    public LogList(final Collection<Log> logs, final long total) {
        // Copies the entries, so later changes to the argument do not show in this list; the total
        // is kept as given, not checked against the size.
        this.logs.addAll(logs);
        this.total = total;
    }

    /**
     * Read-only view: callers cannot add or remove entries, and iterator uses the same view.
     */
    public List<Log> getData() {
        return Collections.unmodifiableList(logs);
    }

    public long getTotal() {
        return total;
    }

    public Iterator<Log> iterator() {
        return getData().iterator();
    }
}
