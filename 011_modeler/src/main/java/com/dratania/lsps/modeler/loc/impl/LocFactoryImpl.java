/*
 * Creates the three localization model objects. init returns the factory already registered under
 * the package namespace URI in the global EPackage registry, and builds a new instance only when
 * none is found or the lookup throws. create maps the classifier id of a requested EClass to the
 * matching create method.
 */
package com.dratania.lsps.modeler.loc.impl;

import com.dratania.lsps.modeler.loc.LocBundle;
import com.dratania.lsps.modeler.loc.LocFactory;
import com.dratania.lsps.modeler.loc.LocIdentifier;
import com.dratania.lsps.modeler.loc.LocPackage;
import com.dratania.lsps.modeler.loc.LocTranslation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class LocFactoryImpl extends EFactoryImpl implements LocFactory {
	public static LocFactory init() {
		try {
			LocFactory theLocFactory = (LocFactory) EPackage.Registry.INSTANCE.getEFactory(LocPackage.eNS_URI);
			if (theLocFactory != null) {
				return theLocFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is only logged; the caller still gets a new factory from the line
			// below.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LocFactoryImpl();
	}

	public LocFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Ids 0, 1 and 2 give identifier, bundle and translation; any other id throws
		// IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case 0: return createLocIdentifier();
			case 1: return createLocBundle();
			case 2: return createLocTranslation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public LocIdentifier createLocIdentifier() {
		LocIdentifierImpl locIdentifier = new LocIdentifierImpl();
		return locIdentifier;
	}

	@Override
	public LocBundle createLocBundle() {
		LocBundleImpl locBundle = new LocBundleImpl();
		return locBundle;
	}

	@Override
	public LocTranslation createLocTranslation() {
		LocTranslationImpl locTranslation = new LocTranslationImpl();
		return locTranslation;
	}

	@Override
	public LocPackage getLocPackage() {
		return (LocPackage) getEPackage();
	}

} //LocFactoryImpl
