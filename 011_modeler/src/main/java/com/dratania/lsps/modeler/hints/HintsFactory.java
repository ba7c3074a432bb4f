/*
 * Factory interface that creates hints, hint options and hint lists; eINSTANCE comes from
 * HintsFactoryImpl.init, which prefers an already registered factory.
 */
package com.dratania.lsps.modeler.hints;

import com.dratania.lsps.modeler.hints.impl.HintsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface HintsFactory extends EFactory {

	HintsFactory eINSTANCE = HintsFactoryImpl.init();

	Hint createHint();

	HintOption createHintOption();

	Hints createHints();

	HintsPackage getHintsPackage();

}
