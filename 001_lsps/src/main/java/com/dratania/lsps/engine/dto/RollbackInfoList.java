/*
 * Holds one page of rollback infos together with the total number of matches, for transfer by JAXB
 * and Java serialization. The constructors copy the given collection into an internal list.
 * getData and iterator then give read-only access to that list.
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
 * One page of RollbackInfos and the total number of matches, which may be larger than the page.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RollbackInfoList implements DtoList<RollbackInfo> {

    private static final long serialVersionUID = 1L;

    private long total;

    /**
     * With field access, JAXB writes each list item as a rollbackInfo element and fills this list
     * directly when reading.
     */
    @XmlElement(name = "rollbackInfo")
    private List<RollbackInfo> rollbackInfos = new ArrayList<RollbackInfo>();

    /* Used by JAXB */
    protected RollbackInfoList() {
    }

    public RollbackInfoList(final Collection<RollbackInfo> rollbackInfos) {
        // Without an explicit total, the page counts as all matches, so a collection of 3 items
        // gives a total of 3.
        this(rollbackInfos, rollbackInfos.size());
    }

    public RollbackInfoList(final Collection<RollbackInfo> rollbackInfos, final long total) {
        this.rollbackInfos.addAll(rollbackInfos);
        this.total = total;
    }

    public List<RollbackInfo> getData() {
        // Callers get an unmodifiable view, so neither getData nor the iterator can change the
        // page; removing through the iterator throws.
        return Collections.unmodifiableList(rollbackInfos);
    }

    public long getTotal() {
        return total;
    }

    public Iterator<RollbackInfo> iterator() {
        return getData().iterator();
    }
}
