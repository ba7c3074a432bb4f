/*
 * Metadata interface of the hints EMF model. It gives the namespace name, URI and prefix, the
 * EClass, EAttribute and EReference objects of Hint, HintOption and Hints, and the factory.
 * eINSTANCE is built by HintsPackageImpl.init when the interface is first used.
 */
package com.dratania.lsps.modeler.hints;

import com.dratania.lsps.modeler.hints.impl.HintsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface HintsPackage extends EPackage {

	String eNAME = "hints";

	String eNS_URI = "http:///com/dratania/lsps/modeler/hints.ecore";

	String eNS_PREFIX = "com.dratania.lsps.modeler.hints";

	HintsPackage eINSTANCE = HintsPackageImpl.init();

	EClass getHint();

	EAttribute getHint_Components();

	EAttribute getHint_Type();

	EReference getHint_Options();

	EClass getHintOption();

	EAttribute getHintOption_Label();

	EAttribute getHintOption_Expression();

	EClass getHints();

	EReference getHints_Hints();

	HintsFactory getHintsFactory();

	/**
	 * Shortcuts read from eINSTANCE when Literals is first loaded; they cover only the four string
	 * attributes, not the classes or references.
	 */
	interface Literals {

		EAttribute HINT__COMPONENTS = eINSTANCE.getHint_Components();

		EAttribute HINT__TYPE = eINSTANCE.getHint_Type();

		EAttribute HINT_OPTION__LABEL = eINSTANCE.getHintOption_Label();

		EAttribute HINT_OPTION__EXPRESSION = eINSTANCE.getHintOption_Expression();
	}

}
