package com.dratania.lsps.modeler.tasklib.impl;

import com.dratania.lsps.modeler.tasklib.TaskLibrary;
import com.dratania.lsps.modeler.tasklib.TaskType;
import com.dratania.lsps.modeler.tasklib.TasklibFactory;
import com.dratania.lsps.modeler.tasklib.TasklibPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class TasklibFactoryImpl extends EFactoryImpl implements TasklibFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static TasklibFactory init() {
		try {
			TasklibFactory theTasklibFactory = (TasklibFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/dratania/lsps/modeler/tasklib.ecore"); 
			if (theTasklibFactory != null) {
				return theTasklibFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TasklibFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public TasklibFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case TasklibPackage.TASK_TYPE: return createTaskType();
			case TasklibPackage.TASK_LIBRARY: return createTaskLibrary();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public TaskType createTaskType() {
		TaskTypeImpl type = new TaskTypeImpl();
		return type;
	}

	@Override
	public TaskLibrary createTaskLibrary() {
		TaskLibraryImpl library = new TaskLibraryImpl();
		return library;
	}

	@Override
	public TasklibPackage getTasklibPackage() {
		return (TasklibPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static TasklibPackage getPackage() {
		return TasklibPackage.eINSTANCE;
	}

} //TasklibFactoryImpl
