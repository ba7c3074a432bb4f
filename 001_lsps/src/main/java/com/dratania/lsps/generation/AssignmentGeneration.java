/*
 * Walks every executable process of the module with EcoreUtil.getAllContents. For each enabled
 * element that supports assignments, it turns each specified QualifiedAssignments into an
 * AssignmentGroup. The groups of the whole module are collected first and handed to the result in
 * one addAssignments call. The protected hooks getProcesses, supports, getAssignmentsFromElement
 * and addToResult let a subclass run the same walk over other elements or send the groups
 * elsewhere.
 */
package com.dratania.lsps.generation;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.model.AssignmentGroup;
import com.dratania.lsps.model.AssignmentQualifier;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Compiles the assignments of the processes and their elements: each specified assignment becomes an
 * assignment group run when its element reaches the assignment's qualifier (start, end, ...).
 */
public class AssignmentGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		List<AssignmentGroup> groups = new ArrayList<AssignmentGroup>();
		for (ProcessModel process : getProcesses()) {
			// The true argument makes the iterator resolve proxies while it walks, so elements
			// referenced from other resources are reached as loaded objects.
			for (Iterator<EObject> it = EcoreUtil.getAllContents(Collections.singleton(process), true); it.hasNext();) {
				EObject object = it.next();
				// A disabled element is skipped with all its assignments, but the iterator still
				// descends into its children, and each child is checked on its own.
				if (object instanceof NamedElement && supports((NamedElement) object) && !ModelUtil.isDisabledObject(object)) {
					NamedElement element = (NamedElement) object;
					for (QualifiedAssignments assignments : getAssignmentsFromElement(element)) {
						// Unspecified entries produce no group, so an element with no specified
						// assignments adds nothing to the list.
						if (assignments.isSpecified()) {
							groups.add(createGroup(element, assignments));
						}
					}
				}
			}
		}
		addToResult(groups);
	}

	/**
	 * The executable processes of the module, seen through the module's namespace context so that
	 * expressions resolve against the same elements the language module was built from.
	 */
	protected List<ProcessModel> getProcesses() {
		return ProcessPreliminaryGeneration.getExecutableProcesses(context.getLocalProcessModels());
	}

	protected boolean supports(NamedElement modelElement) {
		return modelElement instanceof AssignmentAware;
	}

	protected EList<QualifiedAssignments> getAssignmentsFromElement(NamedElement modelElement) {
		return ((AssignmentAware) modelElement).getAssignments();
	}

	protected void addToResult(List<AssignmentGroup> assignmentGroups) {
		result.addAssignments(assignmentGroups);
	}

	private AssignmentGroup createGroup(NamedElement element, QualifiedAssignments assignments)
			throws GenerationException {
		// With a null expected type, parseExpression parses against SimpleType.OBJECT, so the
		// expression may yield any value; an empty source leaves the expression null.
		Expression expression = parseExpression(assignments, GbpmnPackage.Literals.QUALIFIED_ASSIGNMENTS__EXPRESSION, null);
		AssignmentQualifier qualifier = AssignmentQualifier.getByName(assignments.getQualifier().getName());
		// The group id is the URI of the assignments object, while the element's name and URI
		// identify the element that triggers it.
		return new AssignmentGroup(GeneratorUtils.getModelId(assignments), element.getName(),
				GeneratorUtils.getModelId(element), qualifier, expression);
	}
}
