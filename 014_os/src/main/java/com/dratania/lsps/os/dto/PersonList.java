package com.dratania.lsps.os.dto;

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
 * A list of persons.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PersonList implements DtoList<Person> {
    private static final long serialVersionUID = 1L;

    /**
     * Count of all matches before paging, so it can exceed the size of persons.
     */
    private long total;
    @XmlElement(name="person")
    private List<Person> persons = new ArrayList<Person>();

    protected PersonList() {
    }

    /**
     * Creates new list from collection of persons.
     * @param persons collection of person data structures
     * @param total total number of items fulfilling search criteria (before paging)
     */
    public PersonList(Collection<Person> persons, long total) {
        // Copies the elements, so later changes to the given collection do not affect this list.
        this.persons.addAll(persons);
        this.total = total;
    }

    @Override
    public long getTotal() {
        return total;
    }

    @Override
    public List<Person> getData() {
        // Read-only view, so callers cannot change the list.
        return Collections.unmodifiableList(persons);
    }

    @Override
    public Iterator<Person> iterator() {
        return getData().iterator();
    }

}
