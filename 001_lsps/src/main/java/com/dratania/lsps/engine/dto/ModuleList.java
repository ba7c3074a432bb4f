/*
 * Wraps one page of Module objects with a separate total, copying the given collection into its
 * own list; getData and iterator expose that list read-only, so calling remove through the
 * iterator throws UnsupportedOperationException.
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
 * One page of Modules and the total number of matches, which may be larger than the page.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModuleList implements DtoList<Module> {

    private static final long serialVersionUID = 1L;

    private long total;

    /**
     * Initialised inline so that JAXB-created instances also start with an empty list.
     */
    @XmlElement(name = "module")
    private List<Module> modules = new ArrayList<Module>();

    /* Used by JAXB */
    protected ModuleList() {
    }

    /**
     * Takes the collection size as the total, so a list built from five modules reports a total of
     * 5.
     */
    public ModuleList(final Collection<Module> modules) {
        this(modules, modules.size());
    }

    public ModuleList(final Collection<Module> modules, final long total) {
        this.modules.addAll(modules);
        this.total = total;
    }

    public List<Module> getData() {
        return Collections.unmodifiableList(modules);
    }

    public long getTotal() {
        return total;
    }

    public Iterator<Module> iterator() {
        return getData().iterator();
    }
}
