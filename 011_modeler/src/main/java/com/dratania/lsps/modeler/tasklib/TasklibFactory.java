package com.dratania.lsps.modeler.tasklib;

import com.dratania.lsps.modeler.tasklib.impl.TasklibFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.dratania.lsps.modeler.tasklib.TasklibPackage
 * @generated
 */
public interface TasklibFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	TasklibFactory eINSTANCE = TasklibFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Type</em>'.
	 * @return a new object of class '<em>Type</em>'.
	 * @generated
	 */
	TaskType createTaskType();

	/**
	 * Returns a new object of class '<em>Library</em>'.
	 * @return a new object of class '<em>Library</em>'.
	 * @generated
	 */
	TaskLibrary createTaskLibrary();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	TasklibPackage getTasklibPackage();

} //TasklibFactory
