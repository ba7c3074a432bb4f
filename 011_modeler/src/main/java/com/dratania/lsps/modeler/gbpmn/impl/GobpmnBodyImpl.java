/*
 * Abstract container body that owns three lazily created containment lists: diagrams as feature 6,
 * context variables as feature 7 and model relationships as feature 8. The reflective methods
 * route these IDs to the lists, and diagrams also map to index 0 of DiagramContainer. Lookup and
 * query helpers are built on the lists. Diagram lookup by name searches all diagrams, while
 * variable lookup and the contains checks work from enabled variables or elements and use
 * ModelUtil to filter them and to collect flow objects.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.DiagramContainer;
import com.dratania.lsps.modeler.gbpmn.CancelEndEvent;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.GobpmnBody;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.ModelRelationship;
import com.dratania.lsps.modeler.gbpmn.NoneStartEvent;
import com.dratania.lsps.modeler.gbpmn.Pool;
import com.dratania.lsps.modeler.gbpmn.StartEvent;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class GobpmnBodyImpl extends ModelContainerImpl implements GobpmnBody {
	protected EList<Diagram> diagrams;

	protected EList<ContextVariable> variables;

	protected EList<ModelRelationship> relationships;

	protected GobpmnBodyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.GOBPMN_BODY;
	}

	@Override
	public EList<Diagram> getDiagrams() {
		if (diagrams == null) {
			// Feature 6 makes this body the container of each diagram; it is also the ID that
			// DiagramContainer index 0 maps to.
			diagrams = new EObjectContainmentEList<Diagram>(Diagram.class, this, 6);
		}
		return diagrams;
	}

	@Override
	public EList<ContextVariable> getVariables() {
		if (variables == null) {
			variables = new EObjectContainmentEList<ContextVariable>(ContextVariable.class, this, 7);
		}
		return variables;
	}

	@Override
	public EList<ModelRelationship> getRelationships() {
		if (relationships == null) {
			relationships = new EObjectContainmentEList<ModelRelationship>(ModelRelationship.class, this, 8);
		}
		return relationships;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				// Each case removes a child that is leaving for another container from the
				// matching list, without calling back into it.
				return ((InternalEList<?>) getDiagrams()).basicRemove(otherEnd, msgs);
			case 7:
				return ((InternalEList<?>) getVariables()).basicRemove(otherEnd, msgs);
			case 8:
				return ((InternalEList<?>) getRelationships()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getDiagrams();
			case 7:
				return getVariables();
			case 8:
				return getRelationships();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// Each case clears first, so the given collection replaces the list rather than
				// extending it.
				getDiagrams().clear();
				getDiagrams().addAll((Collection<? extends Diagram>) newValue);
				return;
			case 7:
				getVariables().clear();
				getVariables().addAll((Collection<? extends ContextVariable>) newValue);
				return;
			case 8:
				getRelationships().clear();
				getRelationships().addAll((Collection<? extends ModelRelationship>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getDiagrams().clear();
				return;
			case 7:
				getVariables().clear();
				return;
			case 8:
				getRelationships().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// Reads the fields directly so the checks do not create lists; null and empty
				// lists count as unset.
				return diagrams != null && !diagrams.isEmpty();
			case 7:
				return variables != null && !variables.isEmpty();
			case 8:
				return relationships != null && !relationships.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == DiagramContainer.class) {
			switch (derivedFeatureID) {
				// Only the diagrams list belongs to DiagramContainer, so any other ID gives -1 for
				// that interface.
				case 6: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == DiagramContainer.class) {
			switch (baseFeatureID) {
				case 0: return 6;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public Diagram getDiagram(String name) {
		// Returns the first diagram in list order whose name equals the argument, so later
		// diagrams with the same name are never returned; a null name or no match gives null.
		if (name != null) {
			for (Diagram diagram : getDiagrams()) {
				if (name.equals(diagram.getName())) {
					return diagram;
				}
			}
		}
		return null;
	}

	@Override
	public List<ContextVariable> getEnabledVariables() {
		return ModelUtil.filterDisabled(getVariables());
	}

	@Override
	public ContextVariable findVariable(String name) {
		// Only enabled variables are searched. Unnamed variables are skipped, a null name matches
		// nothing, and the first match in list order wins.
		for (ContextVariable variable : getEnabledVariables()) {
			if (variable.getName() != null && variable.getName().equals(name)) {
				return variable;
			}
		}
		return null;
	}

	/**
	 * The enabled elements of the body; the contents of the main pool stand in for the pool itself.
	 */
	@Override
	public List<ModelElement> getMainElements() {
		List<ModelElement> result = new ArrayList<ModelElement>();
		// Keeps the order of the enabled elements and puts the flow objects of each main pool
		// where that pool stood; pools not marked main stay as single elements.
		for (ModelElement element : getEnabledElements()) {
			if (element instanceof Pool && ((Pool) element).isMain()) {
				result.addAll(((Pool) element).getAllFlowObjects());
			} else {
				result.add(element);
			}
		}
		return result;
	}

	@Override
	public boolean containsMainPool() {
		// True as soon as one enabled element is a pool marked main.
		for (ModelElement element : getEnabledElements()) {
			if (element instanceof Pool && ((Pool) element).isMain()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean containsNoneStartEvent() {
		// Scans what ModelUtil.getFlowObjects returns for the enabled elements and stops at the
		// first none start event.
		for (ModelElement element : ModelUtil.getFlowObjects(getEnabledElements())) {
			if (element instanceof NoneStartEvent) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean containsCancelEndEvent() {
		for (ModelElement element : ModelUtil.getFlowObjects(getEnabledElements())) {
			if (element instanceof CancelEndEvent) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean containsOtherThanNoneStartEvents() {
		for (ModelElement element : ModelUtil.getFlowObjects(getEnabledElements())) {
			// Any start event that is not a NoneStartEvent makes this true; a body with no such
			// event gives false.
			if (element instanceof StartEvent && !(element instanceof NoneStartEvent)) {
				return true;
			}
		}
		return false;
	}

	public boolean isSearchForReferencesAllowed() {
		// References to a body may be searched, unlike GoalRelationshipImpl, which returns false
		// here.
		return true;
	}

} //GobpmnBodyImpl
