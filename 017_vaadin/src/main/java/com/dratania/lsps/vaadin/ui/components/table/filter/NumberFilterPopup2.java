/*
 * Custom Vaadin field whose value is a NumberInterval, shown as a popup button holding "equal to",
 * "less than" and "greater than" text fields. OK parses the three fields in the field's locale
 * into an interval, and all three empty give the value null; reset sets null. setInternalValue
 * writes each new value back into the fields and the popup caption. If a field does not parse, the
 * click listener throws NumberFormatException before setValue, so the value stays as it was and
 * the popup stays open.
 */
package com.dratania.lsps.vaadin.ui.components.table.filter;

import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomField;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.TextField;
import com.vaadin.ui.VerticalLayout;
import com.dratania.lsps.lang.Decimal;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import org.tepi.filtertable.FilterDecorator;
import org.tepi.filtertable.numberfilter.NumberFilterPopupConfig;
import org.vaadin.hene.popupbutton.PopupButton;

/**
 * Number filter that pops up "equal to", "less than" and "greater than" fields. The numbers are
 * read in the field's locale, so "1,5" is one and a half in a German form.
 */
public class NumberFilterPopup2 extends CustomField<NumberFilterPopup2.NumberInterval> {
    private static final long serialVersionUID = 1L;

    /**
     * The popup is the field's whole content, as initContent returns it.
     */
    private final PopupButton popup = new PopupButton();
    private final TextField eq = new TextField();
    private final TextField lt = new TextField();
    private final TextField gt = new TextField();

    /**
     * The decorator gives the captions and prompts; without one they stay empty.
     */
    public NumberFilterPopup2(final FilterDecorator decorator) {
        final Button ok = new Button();
        final Button reset = new Button();
        // A null decorator or a null config leaves both button captions and all three prompts
        // empty.
        final NumberFilterPopupConfig config = decorator == null ? null : decorator.getNumberFilterPopupConfig();
        if (config != null) {
            ok.setCaption(config.getOkCaption());
            reset.setCaption(config.getResetCaption());
            eq.setInputPrompt(config.getEqPrompt());
            lt.setInputPrompt(config.getLtPrompt());
            gt.setInputPrompt(config.getGtPrompt());
        }
        ok.addClickListener(new Button.ClickListener() {
            @Override
            public void buttonClick(Button.ClickEvent event) {
                // The constructor takes less-than, greater-than, then equals, an order unlike the
                // fields' layout. A parse failure here stops the click before setValue and before
                // the popup closes.
                final NumberInterval interval = new NumberInterval(parse(lt.getValue()), parse(gt.getValue()), parse(eq.getValue()));
                // An interval with no bound becomes null, so the value clears the filter rather
                // than holding an empty interval.
                setValue(interval.isNull() ? null : interval);
                popup.setPopupVisible(false);
            }
        });
        reset.addClickListener(new Button.ClickListener() {
            @Override
            public void buttonClick(Button.ClickEvent event) {
                setValue(null);
                popup.setPopupVisible(false);
            }
        });
        popup.setContent(new VerticalLayout(eq, lt, gt, new HorizontalLayout(ok, reset)));
        popup.setWidth("100%");
    }

    private Locale locale() {
        // Falls back to the JVM default locale while the field has no locale of its own.
        return getLocale() == null ? Locale.getDefault() : getLocale();
    }

    /**
     * Text that is not a whole number in the locale (such as "12abc") fails with
     * NumberFormatException; empty text gives null.
     */
    private Decimal parse(final String text) {
        // Whitespace alone counts as empty and gives null.
        if (text == null || text.trim().isEmpty()) return null;
        final NumberFormat format = NumberFormat.getNumberInstance(locale());
        // Parsing to BigDecimal keeps the typed digits, so "0.1" is not routed through a double.
        if (format instanceof DecimalFormat) ((DecimalFormat) format).setParseBigDecimal(true);
        final ParsePosition position = new ParsePosition(0);
        // The position shows how much text was read: for "12abc" parsing stops at index 2, not 5,
        // so the check below throws; in a German locale "1,5" is read in full as 1.5.
        final Number number = format.parse(text.trim(), position);
        if (number == null || position.getIndex() != text.trim().length())
            throw new NumberFormatException("Not a number: " + text);
        // Numbers that come back as other types are converted through their string form.
        return new Decimal(number instanceof BigDecimal ? (BigDecimal) number : new BigDecimal(number.toString()));
    }

    private String format(final Decimal value) {
        // Null shows as empty text, matching the empty text that parse maps to null.
        return value == null ? "" : NumberFormat.getNumberInstance(locale()).format(value);
    }

    @Override
    protected Component initContent() {
        return popup;
    }

    @Override
    public Class<? extends NumberInterval> getType() {
        return NumberInterval.class;
    }

    /**
     * The text fields and the button caption follow the value, e.g. "= 5" or "< 10, > 1".
     */
    @Override
    protected void setInternalValue(final NumberInterval newValue) {
        // Stores the value first; the steps below only sync the display with it.
        super.setInternalValue(newValue);
        eq.setValue(newValue == null ? "" : format(newValue.getEqualsValue()));
        lt.setValue(newValue == null ? "" : format(newValue.getLessThanValue()));
        gt.setValue(newValue == null ? "" : format(newValue.getGreaterThanValue()));
        final StringBuilder caption = new StringBuilder();
        // An equals value wins: the caption then shows only "= x", though the less and greater
        // fields keep their text. With less than 10 and greater than 1 the caption is "< 10, > 1".
        if (newValue != null && newValue.getEqualsValue() != null) {
            caption.append("= ").append(format(newValue.getEqualsValue()));
        } else if (newValue != null) {
            if (newValue.getLessThanValue() != null) caption.append("< ").append(format(newValue.getLessThanValue()));
            if (newValue.getGreaterThanValue() != null)
                caption.append(caption.length() > 0 ? ", " : "").append("> ").append(format(newValue.getGreaterThanValue()));
        }
        popup.setCaption(caption.toString());
    }

    /**
     * The bounds of a number filter; any of them may be null.
     */
    public static class NumberInterval implements Serializable {
        private static final long serialVersionUID = 1L;

        private final Decimal lessThanValue;
        private final Decimal greaterThanValue;
        private final Decimal equalsValue;

        public NumberInterval(final Decimal lessThanValue, final Decimal greaterThanValue, final Decimal equalsValue) {
            this.lessThanValue = lessThanValue;
            this.greaterThanValue = greaterThanValue;
            this.equalsValue = equalsValue;
        }

        public Decimal getLessThanValue() {
            return lessThanValue;
        }

        public Decimal getGreaterThanValue() {
            return greaterThanValue;
        }

        public Decimal getEqualsValue() {
            return equalsValue;
        }

        /**
         * True only when all three bounds are null; the OK listener uses it to store null in place
         * of an empty interval.
         */
        boolean isNull() {
            return lessThanValue == null && greaterThanValue == null && equalsValue == null;
        }
    }
}
