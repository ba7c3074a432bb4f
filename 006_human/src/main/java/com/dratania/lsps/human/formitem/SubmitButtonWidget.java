package com.dratania.lsps.human.formitem;

import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.lang.type.SimpleType;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * Button that submits the form, optionally asking for confirmation first.
 */
public class SubmitButtonWidget extends FormWidget {

    private static final long serialVersionUID = 1L;

    private final Handle handle;
    private final boolean skipProcessing;

    /**
     * @param label               button label
     * @param confirmationMessage confirmation message, stored as the help text
     * @param readOnly            true if the button is read-only
     * @param skipProcessing      true if processing of the form should be skipped
     */
    public SubmitButtonWidget(
        String label,
        String confirmationMessage,
        boolean readOnly,
        boolean skipProcessing,
        Handle handle,
        Set<String> refreshItems,
        Map<String, ? extends Serializable> hints) {

        // The confirmation message is stored in the help-text slot, so setting help text and
        // setting the message are the same thing.
        super(SimpleType.OBJECT, label, confirmationMessage, readOnly, refreshItems, hints);
        this.handle = handle;
        this.skipProcessing = skipProcessing;
    }

    public Handle getHandle() {
        return this.handle;
    }

    public boolean isSkipProcessing() {
        return this.skipProcessing;
    }

    /**
     * @return confirmation message, may be null
     */
    public String getConfirmationMessage() {
        // Returns the help text, since that is where the confirmation message is stored.
        return getHelpText();
    }

}
