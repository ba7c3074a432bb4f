/*
 * Creates the objects of the hints model, either by class number through create or directly
 * through the three typed methods. init first asks the EMF package registry for a factory under
 * the hints namespace URI and builds a new HintsFactoryImpl only when none is registered or the
 * lookup throws.
 */
package com.dratania.lsps.modeler.hints.impl;

import com.dratania.lsps.modeler.hints.Hint;
import com.dratania.lsps.modeler.hints.HintOption;
import com.dratania.lsps.modeler.hints.Hints;
import com.dratania.lsps.modeler.hints.HintsFactory;
import com.dratania.lsps.modeler.hints.HintsPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class HintsFactoryImpl extends EFactoryImpl implements HintsFactory {
	public static HintsFactory init() {
		try {
			HintsFactory theHintsFactory = (HintsFactory) EPackage.Registry.INSTANCE.getEFactory(HintsPackage.eNS_URI);
			if (theHintsFactory != null) {
				return theHintsFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is logged and not rethrown, so init still returns a usable new
			// factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new HintsFactoryImpl();
	}

	public HintsFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier numbers 0, 1 and 2 pick Hint, HintOption and Hints; any other number ends in
		// IllegalArgumentException that names the class.
		switch (eClass.getClassifierID()) {
			case 0: return createHint();
			case 1: return createHintOption();
			case 2: return createHints();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Hint createHint() {
		HintImpl hint = new HintImpl();
		return hint;
	}

	@Override
	public HintOption createHintOption() {
		HintOptionImpl hintOption = new HintOptionImpl();
		return hintOption;
	}

	@Override
	public Hints createHints() {
		HintsImpl hints = new HintsImpl();
		return hints;
	}

	@Override
	public HintsPackage getHintsPackage() {
		return (HintsPackage) getEPackage();
	}

} //HintsFactoryImpl
