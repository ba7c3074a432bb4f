/*
 * Read-only widget with the OBJECT type and no help text, which keeps an ordered set of Long
 * recipients. The clicked text, signal and recipients are carried separately as a WidgetValue.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.lang.type.SimpleType;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Link widget displaying hyperlink that performs sending a signal to its recipients when clicked.
 */
public class SendSignalLinkWidget extends FormWidget {

    private static final long serialVersionUID = 1L;

    private final Set<Long> recipients;

    public SendSignalLinkWidget(
        String label,
        Set<Long> recipients,
        Set<String> refreshItems,
        Map<String, ? extends Serializable> hints) {
        super(SimpleType.OBJECT, label, null, true, refreshItems, hints);
        // The recipients are copied into an insertion-ordered set, so later changes to the
        // caller's set do not reach the widget. A null set throws NullPointerException.
        this.recipients = new LinkedHashSet<>(recipients);
    }

    public Set<Long> getRecipients() {
        return this.recipients;
    }

    /**
     * Value of the widget. Contains link text, signal and recipients.
     */
    public static class WidgetValue implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String text;
        private final ObjectValue signal;
        private final Set<Long> recipients;

        public WidgetValue(
            String text,
            Set<Long> recipients,
            ObjectValue signal) {

            this.text = text;
            this.signal = signal;
            // Unlike in the widget itself, the recipient set is stored here without copying.
            this.recipients = recipients;
        }

        public ObjectValue getSignal() {
            return this.signal;
        }

        public String getText() {
            return this.text;
        }

        public Set<Long> getRecipients() {
            return this.recipients;
        }
    }
}
