/*
 * Holds one page of saved documents together with the total number of matches, which can be larger
 * than the page. Each constructor copies the given documents into the list owned by this object,
 * and all reads go through an unmodifiable view.
 */
package com.dratania.lsps.human.dto;

import com.dratania.lsps.common.query.DtoList;
import com.dratania.lsps.common.query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class SavedDocumentList implements DtoList<SavedDocument> {

    private static final long serialVersionUID = 1L;

    private long total;

    @XmlElement(name = "savedDocuments")
    private List<SavedDocument> savedDocuments = new ArrayList<SavedDocument>();

    /* Used by JAXB */
    @SuppressWarnings("unused")
    protected SavedDocumentList() {
    }

    public SavedDocumentList(final QueryResult<SavedDocument> savedDocuments) {
        // Takes both the page data and the overall total from the query result.
        this(savedDocuments.getData(), savedDocuments.getTotal());
    }

    public SavedDocumentList(final Collection<SavedDocument> savedDocuments) {
        // Uses the collection size as the total, which fits a list that holds every match.
        this(savedDocuments, savedDocuments.size());
    }

    public SavedDocumentList(final Collection<SavedDocument> savedDocuments, final long total) {
        super();
        // Copies the elements, so later changes to the caller's collection do not reach this list.
        // A null collection throws NullPointerException.
        this.savedDocuments.addAll(savedDocuments);
        this.total = total;
    }

    @Override
    public List<SavedDocument> getData() {
        return Collections.unmodifiableList(savedDocuments);
    }

    @Override
    public long getTotal() {
        return total;
    }

    @Override
    public Iterator<SavedDocument> iterator() {
        // Iterates over the read-only view, so calling remove on the iterator throws
        // UnsupportedOperationException.
        return getData().iterator();
    }

}
