/*
 * Reports which model objects depend on an org-model element. For a role unit, these are the
 * decompositions it is source or target of, plus its views. For a decomposition, they are its
 * views. The reverse query always returns an empty collection.
 */
package com.dratania.lsps.modeler.org.util;

import com.dratania.lsps.modeler.org.Decomposition;
import com.dratania.lsps.modeler.org.RoleUnit;
import com.dratania.lsps.modeler.util.IDependencyAdvisor;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.ecore.EObject;

/**
 * Provides decompositions and views as dependants of role units, and views as dependants of decompositions.
 * 
 */
public class OrgmodelDependencyAdvisor implements IDependencyAdvisor {

	/**
	 * Builds a new list on each call. Objects that are neither role units nor decompositions yield
	 * an empty list, and duplicates across the three added sources are kept.
	 */
	public Collection<? extends EObject> getDependantObjects(EObject object) {
		Collection<EObject> collection = new ArrayList<EObject>();
		if (object instanceof RoleUnit) {
			RoleUnit role = (RoleUnit)object;
			collection.addAll(role.getSourceDecompositions());
			collection.addAll(role.getTargetDecompositions());
			collection.addAll(ModelUtil.findViews(role));
		} else if (object instanceof Decomposition) {
			collection.addAll(ModelUtil.findViews(object));
		}
		return collection;
	}

	public Collection<? extends EObject> getDependsOnObjects(EObject object) {
		// The returned empty list is immutable, so callers must not add to it.
		return Collections.emptyList();
	}
	
}
