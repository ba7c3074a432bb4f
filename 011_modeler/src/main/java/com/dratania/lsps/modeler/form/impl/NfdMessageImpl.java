/*
 * Adds no features to the UI component base. Its only override reports NFD_MESSAGE as the
 * metaclass, so all its state and behavior come from the superclass.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdMessage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Nfd Message</b></em>'.
 */
public class NfdMessageImpl extends NfdUIComponentImpl implements NfdMessage {

    protected NfdMessageImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_MESSAGE;
    }

} //NfdMessageImpl
