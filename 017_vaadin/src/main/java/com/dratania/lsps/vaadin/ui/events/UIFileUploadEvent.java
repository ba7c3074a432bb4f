/*
 * File-upload event built through two factories: success carries the uploaded file set and failure
 * carries an error message. getEventProperties puts "uploadedFiles" when a set is held and
 * "errorMessage" otherwise, so a record never has both. The constructor is private, so each
 * instance comes from one of these two factories.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIFileUpload;

import java.util.HashMap;
import java.util.Map;

public class UIFileUploadEvent extends UIEvent {

    private static final long serialVersionUID = 1L;

    private final SetHolder uploadedFiles;
    private final String errorMessage;

    /**
     * The set is passed as given; a non-null empty set is rejected by the constructor.
     */
    public static UIFileUploadEvent success(UIFileUpload component, SetHolder uploadedFiles) {
        return new UIFileUploadEvent(component, uploadedFiles, null);
    }


    private UIFileUploadEvent(UIFileUpload component, SetHolder uploadedFiles, String errorMessage) {
        super(component, "ui::FileUploadEvent");
        this.uploadedFiles = uploadedFiles;
        // Only a non-null empty set is refused. A null set is the failure case and is allowed.
        if (uploadedFiles != null && uploadedFiles.isEmpty()) {
            throw new IllegalArgumentException("Parameter uploadedFiles: invalid value " + uploadedFiles + ": empty");
        }
        this.errorMessage = errorMessage;
    }

    public static UIFileUploadEvent failure(UIFileUpload component, String errorMessage) {
        // A failure must carry a message; a null message throws NullPointerException before the
        // event is created.
        return new UIFileUploadEvent(component, null, Preconditions.checkNotNull(errorMessage, "errorMessage"));
    }

    @Override
    protected Map<String, ?> getEventProperties(UIComponent component) {
        Map<String, Object> map = new HashMap<>(super.getEventProperties(component));
        if (uploadedFiles != null) {
            map.put("uploadedFiles", uploadedFiles);
        } else {
            map.put("errorMessage", errorMessage);
        }
        return map;
    }

}
