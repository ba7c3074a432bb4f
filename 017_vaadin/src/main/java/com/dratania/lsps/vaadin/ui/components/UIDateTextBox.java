/*
 * Date input with a popup picker whose resolution follows the display format, bound to the model
 * through a new LspsProperty on each refresh. It records whether the last typed text failed to
 * parse. The flag is set in handleUnparsableDateString, cleared on each client change and on
 * refresh, and the screen is marked invalid or valid to match. Validation reports unparsable text
 * first; otherwise it runs the superclass checks without the required check.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.data.Validator;
import com.vaadin.data.util.converter.Converter;
import com.vaadin.shared.ui.datefield.Resolution;
import com.vaadin.ui.DateField;
import com.vaadin.ui.PopupDateField;
import com.dratania.lsps.vaadin.ui.LspsDateConverter;
import com.dratania.lsps.vaadin.ui.LspsProperty;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithInputPrompt;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;

import java.util.Date;
import java.util.Map;

public class UIDateTextBox extends PopupDateField implements UIComponent, UIComponentWithInputPrompt, UIField {
    private static final long serialVersionUID = 1L;

    private final UIComponentData componentData;

    /**
     * True after the client sent text that could not be parsed, until the next client change or
     * refresh.
     */
    protected boolean hasInvalidDateString;

    public UIDateTextBox(final UIComponentData componentData) {
        this.componentData = componentData;
        // Goes through the override below so the picker resolution matches the format.
        setDateFormat(LspsDateConverter.getFormatPattern(componentData));
        UIComponents.afterCreate(this);
    }

    @Override
    public void setDateFormat(final String formatPattern) {
        super.setDateFormat(formatPattern);
        updateResolutionFor(formatPattern);
    }

    /**
     * Picks the finest resolution the pattern shows; a null pattern gives DAY. Example:
     * "dd.MM.yyyy HH:mm" has an hour letter and 'm' but no 's', so MINUTE. "yyyy-MM-dd" has no
     * hour letter, so DAY; uppercase 'M' (month) is not checked.
     */
    protected void updateResolutionFor(final String formatPattern) {
        Resolution resolution = Resolution.DAY;
        if (formatPattern != null) {
            if (formatPattern.indexOf('H') < 0 && formatPattern.indexOf('h') < 0 && formatPattern.indexOf('K') < 0
                    && formatPattern.indexOf('k') < 0) {
                resolution = Resolution.DAY;
            } else if (formatPattern.indexOf('m') < 0) {
                resolution = Resolution.HOUR;
            } else if (formatPattern.indexOf('s') < 0) {
                resolution = Resolution.MINUTE;
            } else if (formatPattern.indexOf('S') < 0) {
                resolution = Resolution.SECOND;
            }
        }
        setResolution(resolution);
    }

    @Override
    public void refresh() {
        // A refresh discards any earlier parse failure and rebinds to a new property.
        hasInvalidDateString = false;
        setPropertyDataSource(new LspsProperty(this));
        UIComponents.applyInputCommonProperties(this);
    }

    @Override
    public void changeVariables(final Object source, final Map<String, Object> variables) {
        // The flag and the screen mark are reset before the superclass parses, so bad text sets
        // them again through handleUnparsableDateString.
        hasInvalidDateString = false;
        componentData.getScreen().markComponentAsValid(this);
        super.changeVariables(source, variables);
    }

    @Override
    protected Date handleUnparsableDateString(final String dateString) throws Converter.ConversionException {
        // The screen is marked invalid before the superclass handles the text, so the failure is
        // recorded whatever the superclass then does.
        hasInvalidDateString = true;
        componentData.getScreen().markComponentAsInvalid(this);
        return super.handleUnparsableDateString(dateString);
    }

    @Override
    public void validate() throws Validator.InvalidValueException {
        if (hasInvalidDateString) {
            throw new DateField.UnparsableDateString(getParseErrorMessage());
        } else {
            final boolean wasRequired = isRequired();
            setRequired(false); // skip the required check of the superclass
            try {
                // The finally block restores the required flag even when validation throws.
                super.validate();
            } finally {
                setRequired(wasRequired);
            }
        }
    }

    @Override
    public void fireUIEvent(final UIEvent event) {
        fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return this.componentData;
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }

}
