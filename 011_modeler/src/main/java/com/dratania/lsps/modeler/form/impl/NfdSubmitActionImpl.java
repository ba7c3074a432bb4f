/*
 * Declares the EMF model object for a form submit action, which adds no features of its own and
 * only reports its metaclass from FormPackage through eStaticClass.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdSubmitAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Nfd Submit Action</b></em>'.
 */
public class NfdSubmitActionImpl extends EObjectImpl implements NfdSubmitAction {
    protected NfdSubmitActionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_SUBMIT_ACTION;
    }

} //NfdSubmitActionImpl
