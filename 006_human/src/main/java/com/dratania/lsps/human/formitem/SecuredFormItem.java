package com.dratania.lsps.human.formitem;

import com.dratania.lsps.os.dto.Performer;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Shows one form item to the listed performers and another item to everyone else.
 */
public class SecuredFormItem extends FormItem {
    private static final long serialVersionUID = 1L;

    private final Collection<Performer> performers;

    private FormItem securedContent;
    private FormItem alternativeContent;

    /**
     * @param securedContent       form item that is send to validated users
     * @param alternativeContent   form item that is send to other users
     */
    public SecuredFormItem(
        Collection<Performer> performers,
        FormItem securedContent,
        FormItem alternativeContent,
        boolean readOnly,
        Set<String> refreshItems,
        Map<String, ? extends Serializable> hints) {
        // The item has no type and no label of its own; only its contents carry them.
        super(null, null, readOnly, refreshItems, hints);
        this.performers = performers;
        this.securedContent = securedContent;
        this.alternativeContent = alternativeContent;
    }

    @Override
    protected Object clone() {
        SecuredFormItem clone = (SecuredFormItem) super.clone();
        // Each content is cloned independently. A null content stays null in the clone.
        if (this.securedContent != null) {
            clone.securedContent = (FormItem) this.securedContent.clone();
        }
        if (this.alternativeContent != null) {
            clone.alternativeContent = (FormItem) this.alternativeContent.clone();
        }
        return clone;
    }

    public FormItem getSecuredContent() {
        return this.securedContent;
    }

    public FormItem getAlternativeContent() {
        return this.alternativeContent;
    }

    public Collection<Performer> getPerformers() {
        return this.performers;
    }

    /**
     * Values of the two secured form items.
     */
    public static class SecuredFormItemData implements Serializable {

        private static final long serialVersionUID = 1L;

        private final Serializable securedData;
        private final Serializable alternateData;
        /**
         * Tri-state flag: null means initial value, true means the secured content was submitted,
         * false means the alternative was submitted.
         */
        private final Boolean submittedSecured;

        /**
         * Private so the flag is set only through the three factory methods.
         */
        private SecuredFormItemData(
            Serializable securedData,
            Serializable alternateData,
            Boolean submittedSecured) {

            this.securedData = securedData;
            this.alternateData = alternateData;
            this.submittedSecured = submittedSecured;
        }

        public static SecuredFormItemData createInitialValue(
            Serializable securedData,
            Serializable alternateData) {

            return new SecuredFormItemData(securedData, alternateData, null);
        }

        public static SecuredFormItemData createSecuredSubmission(
            Serializable securedData,
            Serializable alternateData) {

            return new SecuredFormItemData(securedData, alternateData, true);
        }

        public static SecuredFormItemData createAlternativeSubmission(
            Serializable securedData,
            Serializable alternateData) {

            return new SecuredFormItemData(securedData, alternateData, false);
        }

        public Serializable getSecuredData() {
            return this.securedData;
        }

        public Serializable getAlternateData() {
            return this.alternateData;
        }

        /**
         * @return true if the secured form item was submitted, a false value doesn't necessarily mean
         *         that alternative form item was submitted (it could be an initial value)
         */
        public boolean isSecuredSubmitted() {
            // A null flag means initial value, so neither this nor isAlternateSubmitted returns
            // true.
            return Boolean.TRUE.equals(this.submittedSecured);
        }

        /**
         * @return true if the alternative form item was submitted, a false value doesn't necessarily mean
         *         that secured form item was submitted (it could be an initial value)
         */
        public boolean isAlternateSubmitted() {
            return Boolean.FALSE.equals(this.submittedSecured);
        }

    }

}
