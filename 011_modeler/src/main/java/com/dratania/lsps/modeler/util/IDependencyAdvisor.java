/*
 * Answers, for one model object, which objects depend on it and which it depends on.
 */
package com.dratania.lsps.modeler.util;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public interface IDependencyAdvisor {
	Collection<? extends EObject> getDependantObjects(EObject object);

	Collection<? extends EObject> getDependsOnObjects(EObject object);
}
