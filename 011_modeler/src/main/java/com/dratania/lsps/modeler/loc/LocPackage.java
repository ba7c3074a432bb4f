/*
 * Metadata interface of the localization EMF model. It gives the namespace name, URI and prefix,
 * the classifier IDs, the EClass, EAttribute and EReference objects of identifiers, bundles and
 * translations, and the factory. eINSTANCE is built by LocPackageImpl.init when the interface is
 * first used.
 */
package com.dratania.lsps.modeler.loc;

import com.dratania.lsps.modeler.loc.impl.LocPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface LocPackage extends EPackage {

	String eNAME = "loc";

	String eNS_URI = "http:///com/dratania/lsps/modeler/loc.ecore";

	String eNS_PREFIX = "com.dratania.lsps.modeler.loc";

	LocPackage eINSTANCE = LocPackageImpl.init();

	/**
	 * Classifier IDs of the three classes, numbered 0 to 2 in the same order as the getters below.
	 */
	int LOC_IDENTIFIER = 0;

	int LOC_BUNDLE = 1;

	int LOC_TRANSLATION = 2;

	EClass getLocIdentifier();

	EReference getLocIdentifier_Translations();

	EAttribute getLocIdentifier_ParametersCount();

	EClass getLocBundle();

	EReference getLocBundle_Identifiers();

	EAttribute getLocBundle_DefaultLanguage();

	EClass getLocTranslation();

	EAttribute getLocTranslation_Language();

	EAttribute getLocTranslation_Text();

	LocFactory getLocFactory();

	/**
	 * Literals reads eINSTANCE when it is first loaded; it holds the three classes and their
	 * attributes, but not the two references.
	 */
	interface Literals {

		EClass LOC_IDENTIFIER = eINSTANCE.getLocIdentifier();

		EAttribute LOC_IDENTIFIER__PARAMETERS_COUNT = eINSTANCE.getLocIdentifier_ParametersCount();

		EClass LOC_BUNDLE = eINSTANCE.getLocBundle();

		EAttribute LOC_BUNDLE__DEFAULT_LANGUAGE = eINSTANCE.getLocBundle_DefaultLanguage();

		EClass LOC_TRANSLATION = eINSTANCE.getLocTranslation();

		EAttribute LOC_TRANSLATION__LANGUAGE = eINSTANCE.getLocTranslation_Language();

		EAttribute LOC_TRANSLATION__TEXT = eINSTANCE.getLocTranslation_Text();
	}

}
