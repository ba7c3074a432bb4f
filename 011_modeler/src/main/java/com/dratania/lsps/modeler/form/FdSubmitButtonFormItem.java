package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdSubmitButtonFormItem
 * ***************************************************************************
 * A FdSubmitButtonFormItem is a specialization of the FdShowFormItem displayed as a submit button.
 *
 * FdSubmitButtonFormItem extends FdShowFormItem
 * - type : FdSubmitButtonType
 * - confirmationMessage : String
 * - result : Reference<Object>
 * </pre>
 */

public interface FdSubmitButtonFormItem extends FdShowFormItem
{
    /**
     * The result must be a reference so the button can write its value back.
     */
    String RESULT_TYPE = "Reference<Object>";

    FdSubmitButtonType getType();
    void setType(FdSubmitButtonType submitButtonType);

    /**
     * Message shown for confirmation before submitting.
     */
    String getConfirmationMessage();
    void setConfirmationMessage(String confirmationMessage);

    String getResult();
    void setResult(String result);
}
