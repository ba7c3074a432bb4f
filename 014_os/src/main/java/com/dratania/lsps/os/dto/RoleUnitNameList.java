package com.dratania.lsps.os.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A list of role-unit names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RoleUnitNameList implements Serializable, Iterable<RoleUnitName> {
    private static final long serialVersionUID = 1L;

    /**
     * Count of all matches before paging, so it can exceed the size of roleUnitNames.
     */
    private long total;
    @XmlElement(name="roleUnitName")
    private List<RoleUnitName> roleUnitNames = new ArrayList<RoleUnitName>();

    protected RoleUnitNameList() {
    }

    /**
     * Creates new list from collection of role-unit names.
     * @param roleUnitNames collection of role-unit names
     * @param total total number of items fulfilling search criteria (before paging)
     */
    public RoleUnitNameList(Collection<RoleUnitName> roleUnitNames, long total) {
        // Copies the elements, so later changes to the argument do not affect this list. A null
        // argument makes addAll throw NullPointerException.
        this.roleUnitNames.addAll(roleUnitNames);
        this.total = total;
    }

    public long getTotal() {
        return total;
    }

    public List<RoleUnitName> getData() {
        // Read-only view, so callers cannot change the list.
        return Collections.unmodifiableList(roleUnitNames);
    }

    @Override
    public Iterator<RoleUnitName> iterator() {
        return getData().iterator();
    }

}
