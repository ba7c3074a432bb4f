/*
 * Lists the columns by which SavedDocumentOrdering can order saved documents.
 */
package com.dratania.lsps.human.dto;

public enum SavedDocumentColumn {

    ID, DOCUMENT_ID, TITLE, SAVE_DATE, CREATED_BY;

}
