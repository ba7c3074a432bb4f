/*
 * Creates the module model objects and converts the LibraryRefType enumeration to and from text.
 * init prefers the factory already registered under the module package's namespace URI, logging
 * any lookup failure and falling back to a new instance. create dispatches classifier ids 0 to 3
 * to the four create methods, while createFromString and convertToString accept only data type id
 * 4.
 */
package com.dratania.lsps.modeler.module.impl;

import com.dratania.lsps.modeler.module.LibraryRef;
import com.dratania.lsps.modeler.module.LibraryRefType;
import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModuleFactory;
import com.dratania.lsps.modeler.module.ModuleImport;
import com.dratania.lsps.modeler.module.ModulePackage;
import com.dratania.lsps.modeler.module.ProjectDescription;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ModuleFactoryImpl extends EFactoryImpl implements ModuleFactory {
	public static ModuleFactory init() {
		try {
			ModuleFactory theModuleFactory = (ModuleFactory) EPackage.Registry.INSTANCE.getEFactory(ModulePackage.eNS_URI);
			if (theModuleFactory != null) {
				return theModuleFactory;
			}
		}
		catch (Exception exception) {
			// The exception is only logged; the caller still gets a working factory from the line
			// below.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModuleFactoryImpl();
	}

	public ModuleFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Ids 0 to 3 yield description, import, library reference and project description; any
		// other id throws IllegalArgumentException with the class name.
		switch (eClass.getClassifierID()) {
			case 0: return createModuleDescription();
			case 1: return createModuleImport();
			case 2: return createLibraryRef();
			case 3: return createProjectDescription();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the enumeration has a text form here; any other data type id throws.
		switch (eDataType.getClassifierID()) {
			case 4:
				return createLibraryRefTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 4:
				return convertLibraryRefTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public ModuleDescription createModuleDescription() {
		ModuleDescriptionImpl moduleDescription = new ModuleDescriptionImpl();
		return moduleDescription;
	}

	@Override
	public ModuleImport createModuleImport() {
		ModuleImportImpl moduleImport = new ModuleImportImpl();
		return moduleImport;
	}

	@Override
	public LibraryRef createLibraryRef() {
		LibraryRefImpl libraryRef = new LibraryRefImpl();
		return libraryRef;
	}

	@Override
	public ProjectDescription createProjectDescription() {
		ProjectDescriptionImpl projectDescription = new ProjectDescriptionImpl();
		return projectDescription;
	}

	public LibraryRefType createLibraryRefTypeFromString(EDataType eDataType, String initialValue) {
		// A null result from LibraryRefType.get becomes an IllegalArgumentException naming the
		// value and the data type, so this method never returns null.
		LibraryRefType result = LibraryRefType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLibraryRefTypeToString(EDataType eDataType, Object instanceValue) {
		// Null maps to null rather than to text; any other value uses its toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public ModulePackage getModulePackage() {
		return (ModulePackage) getEPackage();
	}

} //ModuleFactoryImpl
