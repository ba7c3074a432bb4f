package com.dratania.lsps.human.model;

import com.dratania.lsps.model.ElementWithId;
import com.dratania.lsps.model.ElementWithIdContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The documents of a module, by their full names, and its documents of the form-item UI; a module of the process model
 * ({@link com.dratania.lsps.model.ProcessModel#getModule(Class)}).
 */
public class Documents implements ElementWithIdContainer {

    /**
     * Linked maps keep the generation order; a duplicate full name replaces the earlier document
     * but keeps its position.
     */
    private final Map<String, DocumentDefinition> documents = new LinkedHashMap<String, DocumentDefinition>();
    private final Map<String, FormItemDocument> formItemDocuments = new LinkedHashMap<String, FormItemDocument>();

    public Documents(Collection<DocumentDefinition> documents, Collection<FormItemDocument> formItemDocuments) {
        for (DocumentDefinition document : documents) {
            this.documents.put(document.getDocumentId(), document);
        }
        for (FormItemDocument document : formItemDocuments) {
            this.formItemDocuments.put(document.getDocumentId(), document);
        }
    }

    public Collection<DocumentDefinition> getDocuments() {
        return Collections.unmodifiableCollection(documents.values());
    }

    public Collection<FormItemDocument> getFormItemDocuments() {
        return Collections.unmodifiableCollection(formItemDocuments.values());
    }

    /**
     * @return the document of the full name; null when the module has none
     */
    public DocumentDefinition getDocument(String documentId) {
        // An unknown full name, including one of a form-item document, gives null.
        return documents.get(documentId);
    }

    /**
     * @return the document of the form-item UI of the full name; null when the module has none
     */
    public FormItemDocument getFormItemDocument(String documentId) {
        return formItemDocuments.get(documentId);
    }

    @Override
    public Collection<? extends ElementWithId> getChildren() {
        // A fresh list each call: documents of the new UI first, then those of the form-item UI.
        List<ElementWithId> children = new ArrayList<ElementWithId>(documents.values());
        children.addAll(formItemDocuments.values());
        return children;
    }
}
