package com.dratania.lsps.modeler.form;


/**
 * Validator passing when its child fails.
 */
public interface NotValidator extends Validator
{
    /**
     * The single validator whose outcome is inverted; composites hold a list instead.
     */
    Validator getChild();
    void setChild(Validator child);
}
