/*
 * Wraps a page of ModelInstanceInfo values for JAXB and serialization as a DtoList that can be
 * iterated directly.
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
 * One page of ModelInstanceInfos and the total number of matches, which may be larger than the
 * page.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModelInstanceInfoList implements DtoList<ModelInstanceInfo> {

    private static final long serialVersionUID = 1L;

    private long total;

    /**
     * Each entry marshals as its own modelInstanceInfo element.
     */
    @XmlElement(name = "modelInstanceInfo")
    private List<ModelInstanceInfo> modelInstanceInfos = new ArrayList<ModelInstanceInfo>();

    /* Used by JAXB */
    protected ModelInstanceInfoList() {
    }

    /**
     * For a complete result: the total is the size of the collection, e.g. three infos give a
     * total of 3.
     */
    public ModelInstanceInfoList(final Collection<ModelInstanceInfo> modelInstanceInfos) {
        this(modelInstanceInfos, modelInstanceInfos.size());
    }

    public ModelInstanceInfoList(final Collection<ModelInstanceInfo> modelInstanceInfos, final long total) {
        // Copies the entries, so later changes to the argument do not reach this list; the total
        // is kept as given, not checked against the size.
        this.modelInstanceInfos.addAll(modelInstanceInfos);
        this.total = total;
    }

    /**
     * Read-only view over the copied entries; iterator uses the same view.
     */
    public List<ModelInstanceInfo> getData() {
        return Collections.unmodifiableList(modelInstanceInfos);
    }

    public long getTotal() {
        return total;
    }

    public Iterator<ModelInstanceInfo> iterator() {
        return getData().iterator();
    }
}
