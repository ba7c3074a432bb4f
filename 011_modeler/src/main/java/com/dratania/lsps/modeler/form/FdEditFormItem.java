package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdEditFormItem
 * ***************************************************************
 * This form item provides enhancement of the FdShowFormItem with the capability to edit some value.
 *
 * FdEditFormItem extends FdShowFormItem
 * + id : String
 * + helpText : String
 * + result : Reference<Object>
 * + validator : <em>Validator (abstract)</em>
 * </pre>
 */

public interface FdEditFormItem extends FdShowFormItem
{
    /**
     * The result must be a reference so the edited value can be written back.
     */
    String RESULT_TYPE                  = "Reference<Object>";

    String getId();
    void setId(String id);

    String getHelpText();
    void setHelpText(String helpText);

    String getResult();
    void setResult(String result);

    /**
     * Validator checked against the input; may be a composite.
     */
    Validator getValidator();
    void setValidator(Validator validator);
}
