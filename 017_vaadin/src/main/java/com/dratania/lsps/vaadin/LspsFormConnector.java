package com.dratania.lsps.vaadin;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.ui.Component;
import com.vaadin.ui.Notification;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Interface of a connector which provides Vaadin application capabilities to a form.
 */
public interface LspsFormConnector extends Serializable {
    void setContent(Component content);

    void setTitle(String title);

    void navigate(RecordHolder navigation, boolean scopeToForm);

    void onProcessingEnd(ProcessingResult result);

    void showNotification(Notification notification);

    void handleError(Throwable e);

    /**
     * Collects validation errors keyed by the error record, each mapped to the component scope it
     * belongs to; adding the same record again replaces its scope.
     */
    class ValidationErrors implements Serializable {
        public boolean hasErrors() {
            return !errors.isEmpty();
        }

        public final Map<Variant.RecordVariant, UIComponent> errors = new HashMap<>();

        public void add(Variant.RecordVariant record, UIComponent scope) {
            Preconditions.checkNotNull(scope);
            // Rejects records that are absent or not a ui::ValidationError subtype.
            record.checkPresent().checkSubtypeOf("ui::ValidationError");
            errors.put(record, scope);
        }

        public void addAll(ValidationErrors other) {
            // Entries from other overwrite existing entries for the same record.
            errors.putAll(other.errors);
        }
    }

    /**
     * Outcome of form processing; validationErrors and screen are never null.
     */
    class ProcessingResult {
        private final boolean error;
        private final boolean saved;
        private final boolean persisted;
        private final boolean submitted;

        public final LspsScreen screen;
        public final ValidationErrors validationErrors;

        public ProcessingResult(boolean error, boolean saved, boolean persisted, boolean submitted, ValidationErrors validationErrors, LspsScreen screen) {
            this.error = error;
            this.saved = saved;
            this.persisted = persisted;
            this.submitted = submitted;
            this.validationErrors = Assert.checkNotNull(validationErrors);
            this.screen = Assert.checkNotNull(screen);
        }


        /**
         * Returns true if the processing ended with an error.
         */
        public boolean isError() {
            return error;
        }

        /**
         * Returns true if the fields were saved to the model instance but no changes were persisted to the DB.
         */
        public boolean isSaved() {
            return saved;
        }

        /**
         * Returns true if the changes were persisted to the DB. This implies {@link #isSaved()} == true.
         */
        public boolean isPersisted() {
            return persisted;
        }

        /**
         * Returns true if the changes were persisted and the to-do submitted to the engine. This implies {@link #isPersisted()} == true.
         */
        public boolean isSubmitted() {
            return submitted;
        }
    }
}
