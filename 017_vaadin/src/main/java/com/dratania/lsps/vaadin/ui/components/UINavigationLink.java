package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.server.ExternalResource;
import com.vaadin.ui.Link;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.LspsUrlFactory;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

/**
 * Link component whose caption, tooltip and target come from the "text", "helpText" and "content"
 * properties, re-read on every refresh.
 */
public class UINavigationLink extends Link implements UIComponentWithHints2 {
    private static final long serialVersionUID = 1L;
    private final UIComponentData componentData;

    public UINavigationLink(final UIComponentData componentData) {
        this.componentData = componentData;
        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
        UIComponents.updateReadOnly(this);

        // Refresh the text of the link from the "text" property.
        final String caption = Variant.definitionOf(this).getPropertyValue("text").closure().inScope(this).call().string().valueOrNull();
        this.setCaption(componentData.getLocalizedString(caption, this));

        // Refresh the tooltip from the "helpText" property.
        final String description = Variant.definitionOf(this).getPropertyValue("helpText").closure().inScope(this).call().string().valueOrNull();
        this.setDescription(componentData.getLocalizedString(description, this));

        // Refresh the link itself; no resource is set if "content" is null.
        final RecordHolder navigation = Variant.definitionOf(this).getPropertyValue("content").closure().inScope(this).call().record().valueOrNull();
        // A null "content" clears any resource left from an earlier refresh, so the link stops
        // pointing at a stale target.
        if (navigation == null) {
            this.setResource(null);
        } else {
            // The URL factory is looked up on each refresh, not cached, so it always follows the
            // screen's current context holder.
            final LspsUrlFactory urlFactory = componentData.getScreen().getContextHolder().getAppConnector().getUrlFactory();
            final String url = urlFactory.getNavigationUrl(navigation);
            this.setResource(new ExternalResource(url));
        }
    }

    @Override
    public void fireUIEvent(final UIEvent event) {
        this.fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    @Override
    public boolean applyHint(final String hintName, final Variant<Object> newValue, final Variant<Object> oldValue) {
        // Only "open-in-new-window" is handled; returning false leaves other hints to the caller.
        if ("open-in-new-window".equals(hintName)) {
            // A null or absent value counts as false, so removing the hint restores the default
            // target.
            this.setTargetName(newValue.bool().or(false) ? "_blank" : null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Invokes {@link #applyHint(String, Variant, Variant)} with the first argument set to hint's name, the second one set to {@code oldValue.toNull()}
     * (because the hint has been removed) and third set to the old hint value.
     *
     * @param hintName Name of the hint.
     * @param oldValue Previous value of the hint.
     */
    @Override
    public boolean unapplyHint(final String hintName, final Variant<Object> oldValue) {
        // Passing a null new value makes removal behave like setting the hint to false.
        return applyHint(hintName, oldValue.toNull(), oldValue);
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }
}
