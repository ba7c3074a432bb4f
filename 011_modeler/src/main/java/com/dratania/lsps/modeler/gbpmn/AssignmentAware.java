/*
 * Marks EMF objects that hold qualified assignments and expose the assignment qualifiers they use.
 */
package com.dratania.lsps.modeler.gbpmn;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AssignmentAware extends EObject {

	EList<QualifiedAssignments> getAssignments();

	AssignmentQualifier[] getQualifiers();

}
