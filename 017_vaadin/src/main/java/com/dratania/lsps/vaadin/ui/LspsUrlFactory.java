package com.dratania.lsps.vaadin.ui;

import com.dratania.lsps.lang.exec.RecordHolder;

import java.util.Map;

/**
 * Builds URLs for to-dos, saved documents, documents with query parameters, and navigation history
 * states.
 */
public interface LspsUrlFactory {
    String getUrlForTodo(long objectId);
    String getUrlForSavedDocument(long documentId);
    String getUrlForDocument(String docUrl, Map<String, String> params);
    String getNavigationUrl(RecordHolder historyState);
}
