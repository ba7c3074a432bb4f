/*
 * Defines the or validator model object, which adds no state of its own, inherits its behavior
 * from the composite validator, and only reports its own EClass.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.OrValidator;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Or Validator</b></em>'.
 */
public class OrValidatorImpl extends CompositeValidatorImpl implements OrValidator {

    protected OrValidatorImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.OR_VALIDATOR;
    }

} //OrValidatorImpl
