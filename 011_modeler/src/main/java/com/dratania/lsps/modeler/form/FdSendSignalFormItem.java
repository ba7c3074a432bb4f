package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdSendSignalFormItem
 * *************************************************************************
 * A FdSendSignalFormItem represents sending a signal as a UI element.
 *
 * FdSendSignalFormItem extends FdFormItem
 * - label : String
 * - recipients : Set<core::ModelInstance>
 * - signal : String
 * </pre>
 */

public interface FdSendSignalFormItem extends FdFormItem
{
    /**
     * Type the recipients expression must have.
     */
    String RECIPIENTS_TYPE = "Set<core::ModelInstance>";

    String getLabel();
    void setLabel(String label);

    String getRecipients();
    void setRecipients(String recipients);

    /**
     * Signal to send, held as expression text.
     */
    String getSignal();
    void setSignal(String signal);
}
