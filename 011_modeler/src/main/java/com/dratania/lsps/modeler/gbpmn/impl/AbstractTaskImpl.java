/*
 * EMF implementation of a task's type string and its contained parameter list, plus lookup of the
 * value a named parameter applies. Feature IDs 18 (type) and 19 (parameters) route the reflective
 * eGet, eSet, eUnset and eIsSet calls to the typed accessors, and any other ID falls back to
 * ActivityImpl. getAppliedParameterValueInfo first uses the task's own parameter expression. For
 * performers only, when that expression is empty, it climbs the containers to the nearest swimlane
 * with a non-empty performers expression and returns that text with a marker prefix.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.gbpmn.AbstractTask;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.Swimlane;
import com.dratania.lsps.modeler.gbpmn.TaskParameter;
import com.dratania.lsps.modeler.gbpmn.TaskParameterValueInfo;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class AbstractTaskImpl extends ActivityImpl implements AbstractTask {

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	/**
	 * Stays null until getParameters first runs; code inside this class reads the field directly
	 * only where a null list must count as empty.
	 */
	protected EList<TaskParameter> parameters;

	protected AbstractTaskImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.ABSTRACT_TASK;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		String oldType = this.type;
		this.type = type;
		if (this.eNotificationRequired()) {
			// Fires only when listeners are attached; ID 18 must match the type case in the
			// reflective switches below.
			this.eNotify(new ENotificationImpl(this, Notification.SET, 18, oldType, this.type));
		}
	}

	/**
	 *
	 * @return parameters of the activity
	 */
	public EList<TaskParameter> getParameters() {
		if (this.parameters == null) {
			// Created on first access so tasks without parameters hold no list; as a containment
			// list owned by this task under feature ID 19, every parameter added to it becomes
			// contained by the task.
			this.parameters = new EObjectContainmentEList<TaskParameter>(TaskParameter.class, this, 19);
		}
		return this.parameters;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 19:
			// Detaches a contained parameter from the list when EMF removes it from this container
			// through the inverse reference.
			return ((InternalEList<?>) this.getParameters()).basicRemove(otherEnd, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 18:
			return this.getType();
		case 19:
			return this.getParameters();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 18:
			this.setType((String) newValue);
			return;
		case 19:
			// Replaces the whole list by clearing it and then adding all of newValue, which must
			// be a Collection or the cast throws ClassCastException.
			this.getParameters().clear();
			this.getParameters().addAll((Collection<? extends TaskParameter>) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 18:
			this.setType(TYPE_EDEFAULT);
			return;
		case 19:
			this.getParameters().clear();
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 18:
			// TYPE_EDEFAULT is null, so this reports set whenever type is non-null, even for an
			// empty string.
			return TYPE_EDEFAULT == null ? this.type != null : !TYPE_EDEFAULT.equals(this.type);
		case 19:
			// A list that was never created or is empty counts as unset, and checking it does not
			// force the lazy list into being.
			return this.parameters != null && !this.parameters.isEmpty();
		default:
			return super.eIsSet(featureID);
		}
	}

	@Override
	public String toString() {
		// Proxies fall back to the inherited text without the type.
		if (this.eIsProxy()) {
			return super.toString();
		}

		// Appends to the inherited text, e.g. type T gives "... (type: T)"; a null type prints as
		// null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(this.type);
		result.append(')');
		return result.toString();
	}

	@Override
	public TaskParameter getTaskParameter(String name) {
		// A null name matches nothing, and this check also keeps equals from being called on null.
		if (name == null) {
			return null;
		}
		// Linear scan that returns the first parameter with that name, so when names repeat, later
		// entries are never found.
		for (TaskParameter p : this.getParameters()) {
			if (name.equals(p.getName())) {
				return p;
			}
		}
		return null;
	}

	@Override
	public String getAppliedParameterValue(String name) {
		// Keeps only the value text and drops the source body; null when no value applies.
		TaskParameterValueInfo appliedParameterValueInfo = this.getAppliedParameterValueInfo(name);
		if (appliedParameterValueInfo == null) {
			return null;
		}
		return appliedParameterValueInfo.getValue();
	}

	private String transformInheritedParameterValue(String value) {
		return "/* used from parent: */ " + value;
	}

	@Override
	public TaskParameterValueInfo getAppliedParameterValueInfo(String name) {
		String expression = null;

		TaskParameter param = this.getTaskParameter(name);
		if (param != null) {
			expression = param.getValueExpression();
		}

		// A non-empty own expression wins and carries a null parent body, marking it as set on
		// this task. Otherwise only the performers parameter falls back to inheritance, and any
		// other name yields null.
		if (!Parser.isEmptyExpression(expression)) {
			return new TaskParameterValueInfo(expression, null);
		} else if ("performers".equals(name)) {
			return this.getInheritedPerformers();
		}

		return null;
	}

	private TaskParameterValueInfo getInheritedPerformers() {
		// Walks eContainer links outward to the root, skipping containers that are not swimlanes.
		for (EObject parent = this.eContainer(); parent != null; parent = parent.eContainer()) {

			if (parent instanceof Swimlane) {
				Swimlane swimlane = (Swimlane) parent;
				String expr = swimlane.getPerformers();

				if (!Parser.isEmptyExpression(expr)) {
					// The first swimlane outward with a non-empty performers expression wins, e.g.
					// a task in a lane with empty performers inside a pool with performers P gets
					// P prefixed, with the pool's enclosing body as the source.
					return new TaskParameterValueInfo(this.transformInheritedParameterValue(expr), swimlane.getEnclosingBody());
				}
			}
		}
		// No swimlane in the chain has performers, so nothing is inherited.
		return null;
	}
}
