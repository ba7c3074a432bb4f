/*
 * Models a check-box input component of metaclass NFD_CHECK_BOX whose binding type is the fixed
 * NfdCheckBox.BINDING_TYPE constant rather than a stored attribute.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdCheckBox;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Nfd Check Box</b></em>'.
 */
public class NfdCheckBoxImpl extends NfdInputComponentImpl implements NfdCheckBox {

    protected NfdCheckBoxImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_CHECK_BOX;
    }

    @Override
    public String getBindingType() {
        return NfdCheckBox.BINDING_TYPE;
    }

} //NfdCheckBoxImpl
