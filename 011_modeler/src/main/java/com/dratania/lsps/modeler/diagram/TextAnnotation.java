/*
 * Text annotation that is also status-aware and searchable under its own search key.
 */
package com.dratania.lsps.modeler.diagram;

import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;

public interface TextAnnotation extends TextualAnnotation, StatusAware, SearchableElement {
    String SEARCH_FOR = "textAnnotation";}
