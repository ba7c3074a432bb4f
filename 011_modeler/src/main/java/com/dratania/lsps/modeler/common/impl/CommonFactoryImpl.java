/*
 * EMF factory for the common package. init returns the factory registered in the global package
 * registry under the package namespace URI, or a new instance if none is registered or the lookup
 * throws. create dispatches on classifier ID, and only classifier 2, Metadata, can be instantiated
 * here.
 */
package com.dratania.lsps.modeler.common.impl;

import com.dratania.lsps.modeler.common.CommonFactory;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.Metadata;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class CommonFactoryImpl extends EFactoryImpl implements CommonFactory {
	public static CommonFactory init() {
		try {
			CommonFactory theCommonFactory = (CommonFactory) EPackage.Registry.INSTANCE.getEFactory(CommonPackage.eNS_URI);
			if (theCommonFactory != null) {
				return theCommonFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is logged but not rethrown, so control falls through to build a
			// fresh, unregistered factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CommonFactoryImpl();
	}

	public CommonFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			// Classifier ID 2 is Metadata; every other ID ends in IllegalArgumentException naming
			// the class.
			case 2: return createMetadata();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Metadata createMetadata() {
		MetadataImpl metadata = new MetadataImpl();
		return metadata;
	}

	@Override
	public CommonPackage getCommonPackage() {
		return (CommonPackage) getEPackage();
	}

} //CommonFactoryImpl
