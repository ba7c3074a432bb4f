/*
 * Holds AbstractQueryDefinition entries in an EMF EList, with getEnabledQueries returning a
 * separate Collection.
 */
package com.dratania.lsps.modeler.datatypes;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Queries extends EObject {

    EList<AbstractQueryDefinition> getQueries();

	Collection<AbstractQueryDefinition> getEnabledQueries();
} // Queries
