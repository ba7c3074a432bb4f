package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FdImageFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>FD Image Form Item</b></em>'.
 */
public class FdImageFormItemImpl extends FdFileFormItemImpl implements FdImageFormItem {

    protected FdImageFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_IMAGE_FORM_ITEM;
    }

    // BEGIN GENERATED-MODIFIABLE

    /*
     * (non-Javadoc)
     * @see com.dratania.lsps.modeler.form.impl.FdFormItemImpl#getFormItemRecordType()
     */
    @Override
    public String getFormItemRecordType() {
        // This is the runtime record type the compiled item produces; it must match a type that
        // exists in the human module.
        return "human::ImageFormItem";
    }

    // END GENERATED-MODIFIABLE
}
