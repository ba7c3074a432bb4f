/*
 * Holds an ordered list of variables owned by one container.
 */
package com.dratania.lsps.modeler.vars;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ModuleVariables extends EObject {

    EList<ContextVariable> getVariables();

    List<ContextVariable> getEnabledVariables();

    /**
     * Returns the first variable that has this exact name and is not disabled, or null when the
     * name is null or nothing matches.
     */
    ContextVariable findVariable(final String varName);
}
