/*
 * Describes one named, typed variable whose initial value is given as an expression, with
 * read-only and monitoring flags, plus the naming, visibility, search and disabling contracts.
 */
package com.dratania.lsps.modeler.vars;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.VisibleElement;

public interface ContextVariable extends NamedElement, VisibleElement, SearchableElement, DisablingAware {

    /**
     * The implementation returns this from getSearchFor, so it labels the variable in search.
     */
    String SEARCH_FOR = "variable";

    String getVariableType();

    void setVariableType(final String variableType);

    String getInitialValueExpression();

    void setInitialValueExpression(final String initialValueExpression);

    /**
     * The implementation answers true only when the variable's direct container is a
     * ModuleVariables.
     */
    boolean isModuleVariable();

    boolean isReadonly();

    void setReadonly(boolean readonly);

    boolean isMonitoring();

    void setMonitoring(boolean monitoring);
}
