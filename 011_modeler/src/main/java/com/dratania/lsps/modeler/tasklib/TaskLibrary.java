package com.dratania.lsps.modeler.tasklib;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Library</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.tasklib.TaskLibrary#getTaskTypes <em>Task Types</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dratania.lsps.modeler.tasklib.TasklibPackage#getTaskLibrary()
 * @model
 * @generated
 */
public interface TaskLibrary extends EObject {
    /**
     * Returns the value of the '<em><b>Task Types</b></em>' containment reference list.
     * The list contents are of type {@link com.dratania.lsps.modeler.tasklib.TaskType}.
     * @return the value of the '<em>Task Types</em>' containment reference list.
     * @see com.dratania.lsps.modeler.tasklib.TasklibPackage#getTaskLibrary_TaskTypes()
     * @model containment="true"
     * @generated
     */
    EList<TaskType> getTaskTypes();

    Collection<TaskType> getEnabledTaskTypes();

    TaskType getTaskType(String taskTypeName);

} // TaskLibrary
