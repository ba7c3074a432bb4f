/*
 * A composite validator with no features of its own. It takes all its children handling from
 * CompositeValidatorImpl and reports FormPackage's AND_VALIDATOR as its class.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.AndValidator;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>And Validator</b></em>'.
 */
public class AndValidatorImpl extends CompositeValidatorImpl implements AndValidator {

    protected AndValidatorImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.AND_VALIDATOR;
    }

} //AndValidatorImpl
