/*
 * Declares what record-like elements share: the relationships in which the element is source or
 * target, each given as a full list and an enabled list. The same split is repeated for
 * associations and generalizations, and the element also offers encoded and simple names.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface RecElement extends NamedElement, DisablingAware {

	/**
	 * view-related boolean property indicating state of "Supertype" label.
	 */
	String VIEW_PROP_SUPERTYPE_DISPLAYED = "record.supertypeDisplayed";
	
	/**
	 * Only the two full relationship lists are EMF ELists; the association and generalization
	 * lists and all enabled lists are typed as plain java.util.List.
	 */
	EList<RecRelationship> getSourceRelationships();
	List<RecRelationship> getEnabledSourceRelationships();
	EList<RecRelationship> getTargetRelationships();
	List<RecRelationship> getEnabledTargetRelationships();
	List<RecAssociation> getSourceAssociations();
	List<RecAssociation> getEnabledSourceAssociations();
	List<RecAssociation> getTargetAssociations();
	List<RecAssociation> getEnabledTargetAssociations();
	List<RecGeneralization> getSourceGeneralizations();
	List<RecGeneralization> getEnabledSourceGeneralizations();
	List<RecGeneralization> getTargetGeneralizations();
	List<RecGeneralization> getEnabledTargetGeneralizations();

	/**
	 * Returns name excluding namespace prefix.
	 */
	String getEncodedName();

	/**
	 * Returns only name.
	 */
	String getSimpleName();

}
