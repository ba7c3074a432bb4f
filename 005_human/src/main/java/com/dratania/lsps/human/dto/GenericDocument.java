/*
 * Wraps a document's execution context and lazily reads the document's descriptive values from the
 * map held in that context's DOCUMENT_INFO variable. Each lazy getter reads its entry from that
 * map once, casts it to the expected type and caches it in a field, so later calls skip the
 * lookup. The info map itself is loaded the same way by getDocumentInfoMap. The UI screen state is
 * the one value supplied from outside, at construction or through setUIState. A null field means
 * "not loaded yet", so a missing or null entry is looked up again on every call.
 */
package com.dratania.lsps.human.dto;

import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.human.ui.UIScreenState;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;

/**
 * Encapsulates details required for starting a generic document.
 */
public class GenericDocument {

  /**
   * Name of the context variable holding the info map; the other constants are keys inside that
   * map.
   */
  public static final String DOCUMENT_INFO = "_system_document_info";
  public static final String DOCUMENT_ID = "documentId";
  public static final String MODEL_ID = "modelId";
  public static final String TITLE = "title";
  public static final String GUI_DEFINITION = "guiDefinition";
  public static final String NAVIGATION = "navigation";
  public static final String ACCESS = "access";
  public static final String PARAMETERS = "parameters";
  public static final String DOCUMENT_TYPE = "documentType";
  public static final String METADATA = "metadata";

  /**
   * Cached copy of the info map; null until first read.
   */
  private MapHolder documentInfoMap;
  private String documentId;
  private Long moduleId;
  private ClosureHolder title;
  private final ExecutionContext documentExecutionContext;
  private ClosureHolder uiDefinition;
  private ClosureHolder navigation;
  private ClosureHolder access;
  private UIScreenState uiState;
  private MapHolder parameters;
  private RecordHolder documentType;
  private MapHolder metadata;

  public GenericDocument(ExecutionContext documentExecutionContext, UIScreenState uiState) {
    this.documentExecutionContext = documentExecutionContext;
    this.uiState = uiState;
  }

  /**
   * Every lazy getter goes through here; a value that is not a MapHolder fails the cast with
   * ClassCastException.
   */
  private MapHolder getDocumentInfoMap() {
    if (documentInfoMap == null) {
      documentInfoMap = (MapHolder) documentExecutionContext.getVariableValue(DOCUMENT_INFO);
    }
    return documentInfoMap;
  }

  public String getDocumentId() {
    if (documentId == null) {
      documentId = (String) getDocumentInfoMap().get(DOCUMENT_ID);
    }
    return documentId;
  }

  public Long getModuleId() {
    if (moduleId == null) {
      // The MODEL_ID entry is a Decimal narrowed with longValue; if the entry is absent, calling
      // longValue on null throws NullPointerException.
      moduleId = ((Decimal) getDocumentInfoMap().get(MODEL_ID)).longValue();
    }
    return moduleId;
  }

  public ExecutionContext getDocumentExecutionContext() {
    return documentExecutionContext;
  }

  public ClosureHolder getTitle() {
    if (title == null) {
      title = (ClosureHolder) getDocumentInfoMap().get(TITLE);
    }
    return title;
  }

  public ClosureHolder getUiDefinition() {
    if (uiDefinition == null) {
      uiDefinition = (ClosureHolder) getDocumentInfoMap().get(GUI_DEFINITION);
    }
    return uiDefinition;
  }

  public ClosureHolder getNavigation() {
    if (navigation == null) {
      navigation = (ClosureHolder) getDocumentInfoMap().get(NAVIGATION);
    }
    return navigation;
  }

  public ClosureHolder getAccess() {
    if (access == null) {
      access = (ClosureHolder) getDocumentInfoMap().get(ACCESS);
    }
    return access;
  }

  public UIScreenState getUIState() {
    return uiState;
  }

  /**
   * Replaces the state given to the constructor; values already cached from the info map stay
   * unchanged.
   */
  public void setUIState(UIScreenState uiState) {
    this.uiState = uiState;
  }

  public MapHolder getParameters() {
    if (parameters == null) {
      parameters = (MapHolder) getDocumentInfoMap().get(PARAMETERS);
    }
    return parameters;
  }

  public RecordHolder getDocumentType() {
    if (documentType == null) {
      documentType = (RecordHolder) getDocumentInfoMap().get(DOCUMENT_TYPE);
    }
    return documentType;
  }

  public MapHolder getMetadata() {
    if (metadata == null) {
      metadata = (MapHolder) getDocumentInfoMap().get(METADATA);
    }
    return metadata;
  }
}
