package com.dratania.lsps.modeler.tasklib.impl;

import com.dratania.lsps.modeler.tasklib.TaskLibrary;
import com.dratania.lsps.modeler.tasklib.TaskType;
import com.dratania.lsps.modeler.tasklib.TasklibPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Library</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.tasklib.impl.TaskLibraryImpl#getTaskTypes <em>Task Types</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TaskLibraryImpl extends EObjectImpl implements TaskLibrary {
	/**
	 * The cached value of the '{@link #getTaskTypes() <em>Task Types</em>}' containment reference list.
	 * @see #getTaskTypes()
	 * @generated
	 * @ordered
	 */
	protected EList<TaskType> taskTypes;

	protected TaskLibraryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TasklibPackage.Literals.TASK_LIBRARY;
	}

	@Override
	public EList<TaskType> getTaskTypes() {
		if (taskTypes == null) {
			taskTypes = new EObjectContainmentEList<TaskType>(TaskType.class, this, TasklibPackage.TASK_LIBRARY__TASK_TYPES);
		}
		return taskTypes;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TasklibPackage.TASK_LIBRARY__TASK_TYPES:
				return ((InternalEList<?>)getTaskTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TasklibPackage.TASK_LIBRARY__TASK_TYPES:
				return getTaskTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TasklibPackage.TASK_LIBRARY__TASK_TYPES:
				getTaskTypes().clear();
				getTaskTypes().addAll((Collection<? extends TaskType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TasklibPackage.TASK_LIBRARY__TASK_TYPES:
				getTaskTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TasklibPackage.TASK_LIBRARY__TASK_TYPES:
				return taskTypes != null && !taskTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public TaskType getTaskType(String taskTypeName) {
        if (taskTypeName==null) {
            throw new IllegalArgumentException("task type name must not be null");
        }

        for (TaskType taskType : getTaskTypes()) {
            if (taskTypeName.equals(taskType.getName()) && !ModelUtil.isDisabledObject(taskType)) {
                return taskType;
            }
        }

        return null;
	}

	@Override
	public String toString() {
		if (eResource()!=null && eResource().getURI()!=null) {
			return eResource().getURI().toString();
		} else {
			return super.toString();
		}
	}

    @Override
    public Collection<TaskType> getEnabledTaskTypes() {
        return ModelUtil.filterDisabled(getTaskTypes());
    }

}
