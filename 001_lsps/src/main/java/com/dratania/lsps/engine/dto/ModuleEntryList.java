/*
 * Wraps one page of ModuleEntry objects with a separate total, copying the given collection into
 * its own list and exposing that list only through a read-only view.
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
 * One page of ModuleEntrys and the total number of matches, which may be larger than the page.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModuleEntryList implements DtoList<ModuleEntry> {

    private static final long serialVersionUID = 1L;

    private long total;

    /**
     * Initialised here so the list exists even when JAXB builds the object through the protected
     * constructor; each item is marshalled as a moduleEntry element.
     */
    @XmlElement(name = "moduleEntry")
    private List<ModuleEntry> moduleEntrys = new ArrayList<ModuleEntry>();

    /* Used by JAXB */
    protected ModuleEntryList() {
    }

    /**
     * Takes the collection size as the total, so three entries give a total of 3; a null
     * collection throws NullPointerException.
     */
    public ModuleEntryList(final Collection<ModuleEntry> moduleEntrys) {
        this(moduleEntrys, moduleEntrys.size());
    }

    public ModuleEntryList(final Collection<ModuleEntry> moduleEntrys, final long total) {
        this.moduleEntrys.addAll(moduleEntrys);
        this.total = total;
    }

    public List<ModuleEntry> getData() {
        return Collections.unmodifiableList(moduleEntrys);
    }

    public long getTotal() {
        return total;
    }

    public Iterator<ModuleEntry> iterator() {
        return getData().iterator();
    }
}
