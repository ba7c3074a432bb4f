package com.dratania.lsps.human.model;

import com.dratania.lsps.model.ElementWithId;
import com.dratania.lsps.model.ElementWithIdContainer;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The documents of a module, by their full names; a module of the process model
 * ({@link com.dratania.lsps.model.ProcessModel#getModule(Class)}).
 */
public class Documents implements ElementWithIdContainer {

    private final Map<String, DocumentDefinition> documents = new LinkedHashMap<String, DocumentDefinition>();

    public Documents(Collection<DocumentDefinition> documents) {
        for (DocumentDefinition document : documents) {
            this.documents.put(document.getDocumentId(), document);
        }
    }

    public Collection<DocumentDefinition> getDocuments() {
        return Collections.unmodifiableCollection(documents.values());
    }

    @Override
    public Collection<? extends ElementWithId> getChildren() {
        return getDocuments();
    }
}
