/*
 * Defines the not-empty validator model object, which adds no features of its own and only reports
 * its own EClass so reflective access and inherited validator behavior use the right metadata.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NotEmptyValidator;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Not Empty Validator</b></em>'.
 */
public class NotEmptyValidatorImpl extends ValidatorImpl implements NotEmptyValidator {

    protected NotEmptyValidatorImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NOT_EMPTY_VALIDATOR;
    }

} //NotEmptyValidatorImpl
