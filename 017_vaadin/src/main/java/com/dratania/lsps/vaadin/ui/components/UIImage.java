/*
 * Shows an image whose caption, alternate text, source and visibility are recomputed from the
 * component's definition closures on each refresh, with the image bytes streamed from a model
 * record through a StreamResource. A left single click fires an action event; double clicks and
 * other buttons are dropped. Download requests reach handleConnectorRequest without the session
 * lock held. It looks up the resource under a short lock, then
 * UIFileResource.handleResourceDownload locks again, starts a transaction and builds the stream,
 * and writes the response only after unlocking. Reading the record content needs the lock, and
 * each stream build clears the model instance's loaded entities afterwards.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.event.MouseEvents;
import com.vaadin.server.DownloadStream;
import com.vaadin.server.StreamResource;
import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinResponse;
import com.vaadin.server.VaadinSession;
import com.vaadin.shared.MouseEventDetails;
import com.vaadin.ui.Image;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.IOException;
import java.io.InputStream;

public class UIImage extends Image implements UIComponent, MouseEvents.ClickListener {
    private static final long serialVersionUID = 1L;

    private final UIComponentData componentData;
    /**
     * Record read at the last refresh; it is null before the first refresh and absent when the
     * content closure yields nothing.
     */
    private Variant.RecordVariant file;

    public UIImage(UIComponentData componentData) {
        this.componentData = componentData;
        addClickListener(this);
        UIComponents.afterCreate(this);
    }

    @Override
    public void click(MouseEvents.ClickEvent event) {
        if (event.getButton() == MouseEventDetails.MouseButton.LEFT) {
            if (event.isDoubleClick()) {
                // double clicks are ignored
            } else {
                UIComponents.fireAndProcess(new UIEvent(this, "ui::ActionEvent"));
            }
        }
    }

    /**
     * Visibility is set only by refresh, which combines the visible property with the presence of
     * content, so outside calls must not overwrite it.
     */
    @Override
    public void setVisible(boolean visible) {
        // ignore silently the visibility change.
    }


    @Override
    public void refresh() {
        final String caption = Variant.definitionOf(this).
                getPropertyValue("text").
                closure().inScope(this).call().
                string().valueOrNull();
        setCaption(componentData.getLocalizedString(caption, this));

        final String alternateText =Variant.definitionOf(this).
                getPropertyValue("helpText").
                closure().inScope(this).call().
                string().valueOrNull();
        // The same localized help text serves both as the alternate text and as the tooltip
        // description.
        final String alt = componentData.getLocalizedString(alternateText, this);
        setAlternateText(alt);
        setDescription(alt);

        file = Variant.definitionOf(this).
                getPropertyValue("content").
                closure().inScope(this).call().
                record();
        // An absent record clears the source, so no earlier image stays on screen.
        setSource((file.isAbsent())
                ? null
                : new UIFileResource(file, this));

        boolean visible = Variant.definitionOf(this).
                getPropertyValue("visible", true).
                closure().inScope(this).call().
                bool().or(true);
        // The image stays hidden without content even when visible is true; visible defaults to
        // true when the closure yields no boolean.
        super.setVisible(visible && file.isPresent());
    }


    @Override
    public boolean handleConnectorRequest(VaadinRequest request, VaadinResponse response, String path) throws IOException {
        // The caller must not hold the session lock, because it is taken and released here and
        // then again in handleResourceDownload.
        UIFileUpload.checkVaadinLockNotHeld();

        // Only the first path segment is the resource key; for example "a/b/c" splits into "a" and
        // "b/c", giving key "a".
        String[] parts = path.split("/", 2);

        String key = parts[0];

        VaadinSession.getCurrent().lock();
        UIFileResource resource;
        try {
            resource = (UIFileResource) getResource(key);
        } finally {
            VaadinSession.getCurrent().unlock();
        }

        // Called after the unlock, so the response is written by the resource without this method
        // holding the lock.
        return resource.handleResourceDownload(request, response);
    }

    @Override
    public void fireUIEvent(UIEvent event) {
        fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }

    /**
     * Stream resource over the binary content property of a record, tied to the owning image so
     * loaded entities can be cleared after each read.
     */
    public static class UIFileResource extends StreamResource {
        private static final long serialVersionUID = 1L;

        private final Variant.RecordVariant file;
        private final UIImage owner;

        public UIFileResource(Variant.RecordVariant file, UIImage owner) {
            // The file name carries the creation time in milliseconds, so resources created at
            // different milliseconds get different names.
            super(new UIFileStreamSource(file), "unknown-" + System.currentTimeMillis() + ".dat");
            this.file = file;
            this.owner = owner;
        }

        @Override
        public DownloadStream getStream() {
            assert VaadinSession.getCurrent().hasLock();
            // The finally block clears loaded entities whether the stream is built, the record is
            // absent, or building throws.
            try {
                if (file.isAbsent()) {
                    return null;
                }

                DownloadStream stream = super.getStream();

                // A present mime property overrides the content type the base resource assigned.
                final String mimeType = file.getPropertyValue("mime").string().valueOrNull();
                if (mimeType != null) {
                    stream.setContentType(mimeType);
                }
                return stream;
            } finally {
                // discard any loaded data after streaming.
                owner.getComponentData().getComponentContext().getModelInstance().clearLoadedEntities();
            }
        }

        public boolean handleResourceDownload(VaadinRequest request, VaadinResponse response) throws IOException {
            UIFileUpload.checkVaadinLockNotHeld();
            VaadinSession.getCurrent().lock();

            DownloadStream stream;
            try {
                final LspsScreen screen = owner.getComponentData().getScreen();
                // The transaction is started while the lock is held and before the content is read
                // through getStream.
                screen.getContextHolder().getAppConnector().getTransactionAccessor().startTransaction();
                stream = getStream();
            } finally {
                VaadinSession.getCurrent().unlock();
            }

            // Returning false reports the request as unhandled when the record had no content.
            if (stream != null) {
                stream.writeResponse(request, response);
                return true;
            } else {
                return false;
            }
        }


        private static class UIFileStreamSource implements StreamResource.StreamSource {
            private static final long serialVersionUID = 1L;

            private final Variant.RecordVariant file;

            public UIFileStreamSource(Variant.RecordVariant file) {
                // An absent record is rejected here; refresh passes a null source instead of
                // building a resource for it.
                file.checkPresent();
                this.file = file;
            }

            @Override
            public InputStream getStream() {
                // The lock must be held here, which holds when reached through
                // UIFileResource.getStream.
                UIFileUpload.checkVaadinLockHeld();

                final BinaryHolder dataHolder = (BinaryHolder) file.get().getProperty("content");
                return dataHolder.getStream();
            }
        }
    }

}
