/*
 * Holds one dashboard widget's modelled content as its composition root, placed inside a
 * DashboardWidget frame that UIDashboard's container creates. The frame is linked later by
 * setWidget. Until then, refresh sets no caption and errors are not mirrored onto a frame. Each
 * error is also reported to the parent dashboard so a minimized widget's button shows it. Refresh,
 * child initialization and screen registration are passed on to the single content component when
 * it exists.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.google.gwt.thirdparty.guava.common.annotations.VisibleForTesting;
import com.vaadin.server.ErrorMessage;
import com.vaadin.ui.CustomComponent;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;
import com.dratania.lsps.vaadin.widgets.DashboardComponent;
import com.dratania.lsps.vaadin.widgets.DashboardWidget;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UIDashboardWidget extends CustomComponent implements DashboardComponent, UIComponent, UIRefreshHandler {
    private static final long serialVersionUID = 1L;

    private final UIComponentData componentData;
    private final UIComponent content;

    /**
     * Null until the first refresh; each refresh replaces it with a new set.
     */
    private Set<UIComponent> refreshedComponents;

    /**
     * The frame from the dashboard container; null until setWidget is called.
     */
    private DashboardWidget widget;

    public UIDashboardWidget(final UIComponentData componentData) {
        this.componentData = componentData;
        addStyleName("ui-dashboard-widget ui-allow-overflow");
        // Checks the definition type; a widget without a "content" record stays empty, and later
        // methods guard against null content.
        RecordHolder contentDefinition = Variant.definitionOf(this)
                .checkType("ui::DashboardWidget")
                .getPropertyValue("content")
                .record()
                .valueOrNull();
        if (contentDefinition != null) {
            content = componentData.getScreen().createUIComponent(this, contentDefinition, null);
            setCompositionRoot(content);
        } else {
            content = null;
        }

        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
        refreshedComponents = new HashSet<>();

        if (content != null) {
            UIComponents.refreshRecursively(Collections.singletonList(content), refreshedComponents);
        }
        setSizeFull();

        // Unlike the dashboard's fixed captions, the frame title is recomputed from the title
        // closure and localized on every refresh.
        if (widget != null) {
            final String rawCaption = Variant.definitionOf(this)
                    .getPropertyValue("title")
                    .closure()
                    .inScope(this)
                    .call()
                    .string()
                    .valueOrNull();
            widget.setCaption(componentData.getLocalizedString(rawCaption, this));
        }
    }

    /**
     * Reads the "required" flag, defaulting to false; a required widget is always shown by
     * UIDashboard.restoreWidgets.
     */
    public boolean isMandatory() {
        return Variant.definitionOf(this).getPropertyValue("required").bool().or(false);
    }

    public void setWidget(final DashboardWidget widget) {
        this.widget = widget;
        // Reapplying the component's own error pushes any error set before the frame existed onto
        // the frame and notifies the dashboard.
        setComponentError(getComponentError());
    }

    @VisibleForTesting
    DashboardWidget getWidget() {
        return widget;
    }

    private UIDashboard getDashboard() {
        // The parent is the dashboard itself, because UIDashboard creates widget component data
        // with itself as parent.
        return (UIDashboard) getComponentData().getParent();
    }

    @Override
    public void setComponentError(final ErrorMessage componentError) {
        super.setComponentError(componentError);
        if (widget != null) {
            widget.setComponentError(componentError);
        }
        // Lets the dashboard refresh the error shown on this widget's minimized button.
        getDashboard().setComponentErrorFor(this, componentError);
    }

    @Override
    public Set<UIComponent> getRefreshedComponents() {
        return refreshedComponents;
    }

    @Override
    public void initChildren(final boolean isFirstLoad) {
        if (content != null) {
            UIComponents.initChildren(Collections.singletonList(content), isFirstLoad);
        }
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    @Override
    public void fireUIEvent(final UIEvent event) {
        fireEvent(event);
    }

    @Override
    public void registerChildren() {
        if (content != null) {
            componentData.getScreen().registerUIComponent(content);
        }
    }

    @Override
    public void unregisterChildren() {
        if (content != null) {
            componentData.getScreen().unregisterUIComponent(content);
        }
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }
}
