/*
 * Works out which EMF model objects depend on a given object and which objects it depends on, so
 * callers can tell what an object affects or needs. getDependantObjects picks a branch by the
 * object's runtime type and walks the containment tree, passing each child back through the public
 * entry point so that the child's own type decides what it adds. getDependsOnObjects is shallow:
 * it looks only at the object's own element, source and target references. Results are fresh
 * ArrayLists with no de-duplication, so the same object can appear more than once.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.modeler.common.Relationship;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.datatypes.RecRelationship;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.View;
import com.dratania.lsps.modeler.diagram.ViewProxyContainer;
import com.dratania.lsps.modeler.form.FdGridCell;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.ModelRelationship;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * Default implementation of the Modeler dependency advisor, which handles objects of the core
 * modeler classes.
 */
public class ModelerDependencyAdvisor implements IDependencyAdvisor {
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dratania.lsps.modeler.util.IDependencyAdvisor#getDependantObjects(org.eclipse.emf.ecore
	 * .EObject)
	 */
	public Collection<? extends EObject> getDependantObjects(EObject object) {
		// The first matching branch wins. Any type not listed here falls through to an empty list.
		if (object instanceof View) {
			return getDependantObjects((View) object);
		} else if (object instanceof ModelElement) {
			return getDependantObjects((ModelElement) object);
		} else if (object instanceof ModelRelationship) {
			// A relationship's dependants are only its diagram views; its source and target are
			// not included.
			return ModelUtil.findViews(object);
		} else if (object instanceof FdGridCell) {
			FdGridCell cell = (FdGridCell) object;
			// A cell with no item has no dependants. Otherwise the item goes back through the type
			// dispatch.
			if (cell.getItem() != null) {
				return getDependantObjects(cell.getItem());
			} else {
				return Collections.emptyList();
			}
		} else if (object instanceof RecElement) {
			return getDependantObjects((RecElement) object);
		} else if (object instanceof RecRelationship) {
			return ModelUtil.findViews(object);
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * Collects the view's incoming and outgoing edges, then the dependants of its contained
	 * objects and proxies. The children and proxies themselves are not added, only what they
	 * yield.
	 */
	private Collection<? extends EObject> getDependantObjects(View view) {
		Collection<EObject> collection = new ArrayList<EObject>();
		collection.addAll(view.getSourceEdges());
		collection.addAll(view.getTargetEdges());
		for (EObject child : view.eContents()) {
			// Children that match no branch of the dispatcher add nothing.
			collection.addAll(getDependantObjects(child));
		}
		if (view instanceof ViewProxyContainer) {
			for (Iterator iterator = ((ViewProxyContainer) view).getViewProxies().iterator(); iterator
					.hasNext();) {
				// Each proxy is cast to View, so getViewProxies() must hold only View instances or
				// a ClassCastException is thrown.
				View viewProxy = (View) iterator.next();
				collection.addAll(getDependantObjects(viewProxy));
			}
		}
		return collection;
	}

	/**
	 * Gathers relationships at both ends, then the dependants of contained objects, then every
	 * view that shows this element.
	 */
	private Collection<? extends EObject> getDependantObjects(ModelElement object) {
		Collection<EObject> collection = new ArrayList<EObject>();
		collection.addAll(object.getSourceRelationships());
		collection.addAll(object.getTargetRelationships());
		for (EObject child : object.eContents()) {
			collection.addAll(getDependantObjects(child));
		}
		collection.addAll(ModelUtil.findViews(object));
		return collection;
	}

	/**
	 * Same steps as the ModelElement variant, applied to record elements.
	 */
	private Collection<? extends EObject> getDependantObjects(RecElement object) {
		Collection<EObject> collection = new ArrayList<EObject>();
		collection.addAll(object.getSourceRelationships());
		collection.addAll(object.getTargetRelationships());
		for (EObject child : object.eContents()) {
			collection.addAll(getDependantObjects(child));
		}
		collection.addAll(ModelUtil.findViews(object));
		return collection;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dratania.lsps.modeler.util.IDependencyAdvisor#getDependsOnObjects(org.eclipse.emf.ecore
	 * .EObject)
	 */
	public Collection<? extends EObject> getDependsOnObjects(EObject object) {
		// Null references are skipped, so an object with nothing set yields an empty list.
		Collection<EObject> collection = new ArrayList<EObject>();
		if (object instanceof View) {
			View view = (View) object;
			if (view.getElement() != null) {
				collection.add(view.getElement());
			}
			if (object instanceof Edge) {
				Edge edge = (Edge) object;
				if (edge.getSource() != null) {
					collection.add(edge.getSource());
				}
				if (edge.getTarget() != null) {
					collection.add(edge.getTarget());
				}
			}
		}
		// This is a separate if and not an else-if, so an object that is both a View and a
		// Relationship gets both sets of references.
		if (object instanceof Relationship) {
			Relationship relationship = (Relationship) object;
			if (relationship.getSource() != null) {
				collection.add(relationship.getSource());
			}
			if (relationship.getTarget() != null) {
				collection.add(relationship.getTarget());
			}
		}
		return collection;
	}
}
