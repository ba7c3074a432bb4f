package com.dratania.lsps.vaadin.ui.components;

/**
 * Qualified type names of the navigation records, all in the "human" namespace; they must match
 * the model names exactly.
 */
public interface UINavigationNames {
    String APP_NAVIGATION = "human::AppNavigation";

    String DOCUMENT_NAVIGATION = "human::DocumentNavigation";

    String HISTORICAL_NAVIGATION = "human::HistoricalNavigation";

    String HISTORICAL_APP_NAVIGATION = "human::HistoricalAppNavigation";

    String HISTORICAL_DOCUMENT_NAVIGATION = "human::HistoricalDocumentNavigation";

    String HISTORICAL_SAVED_DOCUMENT_NAVIGATION = "human::HistoricalSavedDocumentNavigation";

    String HISTORICAL_TODO_NAVIGATION = "human::HistoricalTodoNavigation";

    String SAVED_DOCUMENT_NAVIGATION = "human::SavedDocumentNavigation";

    String TODO_NAVIGATION = "human::TodoNavigation";

    String URL_NAVIGATION = "human::UrlNavigation";
}
