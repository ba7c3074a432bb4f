/*
 * Builds a dashboard: a toolbar row above a DashboardContainer of floating widgets. The toolbar
 * holds optional modelled content, one button per minimized widget and a "+" popup for adding
 * widgets. Each definition in the "widgets" property becomes a WidgetConfig once, at construction.
 * A config has at most one live UIDashboardWidget, tracked in widgetComponents by its component
 * data. Widgets are added from the popup or by restoreWidgets on refresh, both through the
 * listener's addWidget, and removed by the container's close event or by restoreWidgets. Container
 * close and resize events become UIWidgetChangeEvents, and every change rebuilds the
 * minimized-widget buttons.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.google.gwt.thirdparty.guava.common.annotations.VisibleForTesting;
import com.vaadin.server.ErrorMessage;
import com.vaadin.ui.Alignment;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.NativeButton;
import com.vaadin.ui.Notification;
import com.vaadin.ui.VerticalLayout;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.ui.events.UIWidgetChangeEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Utils;
import com.dratania.lsps.vaadin.util.Variant;
import com.dratania.lsps.vaadin.widgets.DashboardContainer;
import com.dratania.lsps.vaadin.widgets.DashboardWidget;
import com.dratania.lsps.vaadin.widgets.WidgetDimensions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.vaadin.hene.popupbutton.PopupButton;

public class UIDashboard extends VerticalLayout implements UIComponentContainer {
    private static final long serialVersionUID = 1L;

    private final UIComponentData componentData;

    private final UIComponent toolbarContent;
    private final DashboardContainer widgetContainer;

    /**
     * Configs in definition order; this order sets the order of the popup entries and of the
     * minimized buttons.
     */
    private final List<WidgetConfig> widgetConfigs = new LinkedList<>();

    /**
     * Holds only widgets now shown in the container; a config with no entry here is offered in the
     * "+" popup.
     */
    private final Map<UIComponentData, UIDashboardWidget> widgetComponents = new HashMap<>();

    public UIDashboard(final UIComponentData componentData) {
        this.componentData = componentData;

        setSizeFull();
        addStyleName("ui-dashboard");
        // A null toolbar record gives no toolbar content, but the toolbar row is still built for
        // the minimized buttons and the "+" popup.
        RecordHolder toolbarDef = Variant.definitionOf(this).getPropertyValue("toolbar").record().valueOrNull();

        if (toolbarDef != null) {
            toolbarContent = componentData.getScreen().createUIComponent(this, toolbarDef, null);
        } else {
            toolbarContent = null;
        }

        HorizontalLayout toolbar = createToolbar(toolbarContent);
        toolbar.addStyleName("ui-dashboard-toolbar");
        toolbar.setWidth(100f, Unit.PERCENTAGE);
        addComponent(toolbar);

        widgetContainer = new DashboardContainer();
        addComponent(widgetContainer);
        // Ratio 1 lets the widget container fill all vertical space the toolbar does not use.
        setExpandRatio(widgetContainer, 1.0f);

        Variant.ListVariant<RecordHolder> widgets = Variant.definitionOf(this)
                .getPropertyValue("widgets")
                .listOf(RecordHolder.class);
        // Without a "widgets" property there are no configs, so opening the popup only shows the
        // no-widgets notification.
        if (widgets.isPresent()) {
            initWidgetDefinitions(widgets);
        }

        UIComponents.afterCreate(this);

        // The listener field is initialized before the constructor body runs, even though it is
        // declared further down, so it is non-null here.
        listener.register();
    }

    private void initWidgetDefinitions(final Variant.ListVariant<RecordHolder> widgets) {
        for (Variant<RecordHolder> widgetDefinition : widgets) {
            UIComponentData componentData = UIComponentData.create(this, widgetDefinition.get());
            // The title closure must be non-null and is evaluated once here, so popup and
            // minimized-button captions are fixed at construction.
            String rawCaption = widgetDefinition
                    .record()
                    .getPropertyValue("title")
                    .closure()
                    .requireNonnullClosure()
                    .inScope(this)
                    .call()
                    .string()
                    .valueOrNull();
            final String caption = componentData.getLocalizedString(rawCaption, this);

            widgetConfigs.add(new WidgetConfig(caption, componentData));
        }
    }

    /**
     * One button per minimized widget; the set mirrors which component data have a button, so
     * setComponentErrorFor can test membership cheaply.
     */
    private final HorizontalLayout minimizedToolbar = new HorizontalLayout();
    private final Set<UIComponentData> minimizedToolbarSet = new HashSet<>();

    @VisibleForTesting
    int getMinimizedCount() {
        return minimizedToolbarSet.size();
    }

    /**
     * A config with no live widget counts as not minimized; the state is read from the
     * DashboardWidget frame around the content.
     */
    private boolean isMinimized(final WidgetConfig wc) {
        UIDashboardWidget c = widgetComponents.get(wc.getComponentData());

        if (c == null) {
            return false;
        }

        return getWidget(c).isMinimized();
    }

    //remove all minimized captions and populate them with currently minimized (enumerated from widgetConfigs)
    private void updateMinimizedCaptions() {
        // Both are cleared first so repeated calls rebuild from scratch instead of adding
        // duplicate buttons.
        minimizedToolbarSet.clear();
        minimizedToolbar.removeAllComponents();
        for (final WidgetConfig widgetConfig : widgetConfigs) {
            if (isMinimized(widgetConfig)) {
                Button unminimize = new Button(widgetConfig.caption);

                unminimize.addClickListener(new Button.ClickListener() {
                    @Override
                    public void buttonClick(Button.ClickEvent event) {
                        // The widget is looked up when the button is clicked, from the map's entry
                        // at that time.
                        final UIDashboardWidget widget = widgetComponents.get(widgetConfig.getComponentData());
                        widgetContainer.unminimize(getWidget(widget));
                    }
                });

                minimizedToolbar.addComponent(unminimize);
                minimizedToolbarSet.add(widgetConfig.getComponentData());

                UIDashboardWidget c = widgetComponents.get(widgetConfig.getComponentData());
                // Copies the widget's error onto its button so an error stays visible while the
                // widget is minimized; setComponentErrorFor triggers a rebuild when it changes.
                unminimize.setComponentError(c.getComponentError());
            }
        }
    }

    /**
     * Lays out toolbar content (ratio 5) and a 32-pixel gap, then the minimized buttons, then the
     * "+" popup on the right. Without content, the minimized buttons get ratio 2 and take the
     * spare width.
     */
    private HorizontalLayout createToolbar(final UIComponent toolbarContent) {
        final HorizontalLayout toolbar = new HorizontalLayout();

        if (toolbarContent != null) {
            toolbar.addComponent(toolbarContent);

            toolbar.setExpandRatio(toolbarContent, 5.0f);

            Label gap = new Label();
            gap.setWidth(32.0f, Unit.PIXELS);
            toolbar.addComponent(gap);
        }

        toolbar.addComponent(minimizedToolbar);

        if (toolbarContent == null) {
            toolbar.setExpandRatio(minimizedToolbar, 2.0f);
        }

        final PopupButton addWidget = new PopupButton("+");
        addWidget.addStyleName("ui-dashboard-popup");

        // Create the UI for the button contents
        addWidget.setContent(new VerticalLayout());
        addWidget.addPopupVisibilityListener(new PopupButton.PopupVisibilityListener() {
            private static final long serialVersionUID = 1L;

            @Override
            public void popupVisibilityChange(PopupButton.PopupVisibilityEvent event) {
                // Popup entries are built each time it opens and removed when it closes, so the
                // list always reflects the widgets not shown now.
                VerticalLayout layout = (VerticalLayout) addWidget.getContent();
                if (event.isPopupVisible()) {
                    List<WidgetConfig> availableDashboardWidgets = getAvailableDashboardWidgets();

                    // With nothing to add, the popup is closed at once and a notification is
                    // shown; the loop below then adds nothing.
                    if (availableDashboardWidgets.isEmpty()) {
                        addWidget.setPopupVisible(false);
                        Notification.show(Utils.getLocalizedString(getLocale(), "dashboard.nowidgets"));
                    }

                    for (WidgetConfig each : availableDashboardWidgets) {
                        layout.addComponent(createWidgetSelector(each, event.getPopupButton()));
                    }
                } else {
                    layout.removeAllComponents();
                }
            }
        });

        toolbar.addComponent(addWidget);
        toolbar.setComponentAlignment(addWidget, Alignment.TOP_RIGHT);

        return toolbar;
    }

    /**
     * The index counts only available widgets, not all configs: with configs A, B and C and B
     * shown, index 1 creates C.
     */
    @VisibleForTesting
    public final void createWidget(final int widgetIndex) {
        createWidget(getAvailableDashboardWidgets().get(widgetIndex));
    }

    /**
     * A click creates the widget and closes the popup; closing fires the visibility listener,
     * which clears the entries.
     */
    private Component createWidgetSelector(final WidgetConfig widgetConfig, final PopupButton button) {
        Button addButton = new NativeButton(widgetConfig.getCaption(), new Button.ClickListener() {
            private static final long serialVersionUID = 1L;

            @Override
            public void buttonClick(Button.ClickEvent event) {
                createWidget(widgetConfig);
                button.setPopupVisible(false);
            }
        });
        addButton.setStyleName("ui-widget-option");
        addButton.setWidth(100f, Unit.PERCENTAGE);
        return addButton;
    }

    /**
     * Evaluating the configuration closure runs inside a started transaction. Any exception goes
     * to the form connector's error handler instead of propagating.
     */
    private void createWidget(final WidgetConfig widgetConfig) {
        LspsScreen screen = componentData.getScreen();
        try {
            screen.getContextHolder().getAppConnector().getTransactionAccessor().startTransaction();
            final UIDashboardWidget component = widgetConfig.newComponent();
            WidgetDimensions pos = getWidgetDimensions(widgetConfig);
            WidgetDimensions viewportDimensions = widgetContainer.getViewportDimensions();
            // The new widget is centered and its configured top and left are overridden. Example:
            // viewport 1000x600 and default size 300x200 give left 350 and top 200. With no
            // viewport size, the configured or default position is kept.
            if (viewportDimensions != null) {
                int positionLeft = (viewportDimensions.getWidth() - pos.getWidth()) / 2;
                int positionTop = (viewportDimensions.getHeight() - pos.getHeight()) / 2;
                pos.setLeft(positionLeft);
                pos.setTop(positionTop);
            }
            listener.addWidget(component, pos);
        } catch (Exception e) {
            screen.getContextHolder().getFormConnector().handleError(e);
        }
    }

    /**
     * Returns configs that have no live widget, in definition order.
     */
    private List<WidgetConfig> getAvailableDashboardWidgets() {
        final List<WidgetConfig> availableWidgets = new ArrayList<>();

        for (final WidgetConfig widgetConfig : widgetConfigs) {
            if (null == widgetComponents.get(widgetConfig.getComponentData())) {
                availableWidgets.add(widgetConfig);
            }
        }

        return availableWidgets;
    }

    /**
     * Reapplies each widget's configuration: shows, moves or closes it. Listeners are removed
     * first so that the container's update and close calls do not reach widgetClose or
     * widgetDimensionsChange. For that reason, removal and unregistering of a closed widget are
     * done by hand below.
     */
    private void restoreWidgets() {
        listener.unregister();
        for (WidgetConfig widgetConfig : widgetConfigs) {
            Variant.RecordVariant widgetDefinition = widgetConfig.getWidgetDefinition();

            Variant.RecordVariant configuration = widgetDefinition
                    .getPropertyValue("configuration")
                    .closure()
                    .inScope(this)
                    .call()
                    .record();
            boolean mandatory = widgetDefinition.getPropertyValue("required").bool().or(false);
            // A required widget is always visible; otherwise it needs a present configuration
            // whose visible flag is true, and an absent configuration hides it.
            boolean visible = mandatory
                    || (configuration.isPresent() && configuration.getPropertyValue("visible").bool().or(false));

            final UIDashboardWidget widgetContent = widgetComponents.get(widgetConfig.getComponentData());

            if (widgetContent == null) {
                if (visible) {
                    // addWidget is called directly, so it still runs with container listeners
                    // detached.
                    listener.addWidget(widgetConfig.newComponent(), getWidgetDimensions(configuration));
                }
            } else {
                final DashboardWidget dashboardWidget = getWidget(widgetContent);

                if (visible) {
                    widgetContainer.updateWidget(dashboardWidget, getWidgetDimensions(configuration));
                } else {
                    widgetContainer.closeWidget(dashboardWidget);
                    widgetComponents.remove(widgetConfig.getComponentData());
                    widgetContent.getComponentData().getScreen().unregisterUIComponent(widgetContent);
                }
            }
        }
        // Listeners are restored and the captions are rebuilt once, since no dimension event
        // rebuilt them during the loop.
        listener.register();
        updateMinimizedCaptions();
    }

    private WidgetDimensions getWidgetDimensions(final WidgetConfig widgetConfig) {
        final Variant.RecordVariant configuration = widgetConfig
                .getWidgetDefinition()
                .getPropertyValue("configuration")
                .closure()
                .inScope(this)
                .call()
                .record();

        return getWidgetDimensions(configuration);
    }

    /**
     * An absent configuration gives top 0, left 0, width 300, height 200, zIndex -1, neither
     * minimized nor maximized. A present one fills missing fields with the same defaults, but
     * zIndex becomes 0. The constructor takes top, left, width, height in that order.
     */
    private WidgetDimensions getWidgetDimensions(final Variant.RecordVariant configuration) {
        final Decimal width = configuration.isAbsent() ?
                null :
                configuration.getPropertyValue("width").decimal().valueOrNull();
        final Decimal height = configuration.isAbsent() ?
                null :
                configuration.getPropertyValue("height").decimal().valueOrNull();
        final Decimal top = configuration.isAbsent() ?
                null :
                configuration.getPropertyValue("top").decimal().valueOrNull();
        final Decimal left = configuration.isAbsent() ?
                null :
                configuration.getPropertyValue("left").decimal().valueOrNull();
        int zIndex = configuration.isAbsent() ? -1 :
                configuration.getPropertyValue("zIndex", true).decimal().or(Decimal.ZERO).intValue();
        WidgetDimensions dimensions = new WidgetDimensions(
                top == null ? 0 : top.intValue(),
                left == null ? 0 : left.intValue(),
                width == null ? 300 : width.intValue(),
                height == null ? 200 : height.intValue()
        );
        dimensions.setZIndex(zIndex);
        dimensions.setMinimized(
                !configuration.isAbsent() && configuration.getPropertyValue("minimized", true).bool().or(false)
        );
        dimensions.setMaximized(
                !configuration.isAbsent() && configuration.getPropertyValue("maximized", true).bool().or(false)
        );
        return dimensions;
    }

    @Override
    public void refresh() {
        restoreWidgets();
    }

    @Override
    public List<? extends UIComponent> getChildUIComponents() {
        // Live widgets in the map's unspecified order, plus the toolbar content if any; closed
        // widgets are not children.
        ArrayList<UIComponent> result = new ArrayList<>(widgetComponents.values());

        if (toolbarContent != null) {
            result.add(toolbarContent);
        }

        return result;
    }

    @Override
    public UIComponentData getComponentData() {
        return this.componentData;
    }

    @Override
    public void fireUIEvent(final UIEvent event) {
        fireEvent(event);
    }

    /**
     * The widgetId comes from the widget's definition and may be null. The same event goes to the
     * widget's listeners, then to the dashboard's listeners, then to screen event processing.
     */
    private void fireWidgetChangeEvent(UIDashboardWidget widget, WidgetDimensions pos, boolean visible) {
        String widgetId = Variant.definitionOf(widget).getPropertyValue("widgetId").string().valueOrNull();
        UIWidgetChangeEvent event = new UIWidgetChangeEvent(widget, widgetId, pos, visible);
        widget.fireUIEvent(event);
        fireUIEvent(event);
        widget
                .getComponentData()
                .getScreen()
                .triggerEventProcessing(event);
    }

    private final DashboardContainerListener listener = new DashboardContainerListener();

    /**
     * The container wraps each widget in a DashboardWidget frame that becomes its parent, so this
     * works only after the widget was added.
     */
    private static DashboardWidget getWidget(final UIDashboardWidget w) {
        return (DashboardWidget) w.getParent();
    }

    private class DashboardContainerListener
            implements DashboardContainer.WidgetDimensionsChangeListener, DashboardContainer.WidgetCloseListener {
        private static final long serialVersionUID = 1L;

        /**
         * The order matters: the frame is added and linked first, so init and refresh can set the
         * frame caption. The widget is then recorded and registered with the screen, a change
         * event fires unless the dashboard is still initializing, and the captions are rebuilt.
         */
        public void addWidget(final UIDashboardWidget component, final WidgetDimensions pos) {
            final DashboardWidget w = widgetContainer.addWidget(component, pos);
            component.setWidget(w);

            final UIDashboardWidget uiWidget = component;
            widgetComponents.put(uiWidget.getComponentData(), uiWidget);

            final LspsScreen screen = uiWidget.getComponentData().getScreen();
            screen.registerUIComponent(uiWidget);
            UIComponents.initAndRefreshChildren(Collections.singletonList(uiWidget), true);

            if (!getComponentData().isInitializing()) {
                fireWidgetChangeEvent(uiWidget, pos, true);
            }

            updateMinimizedCaptions();
        }

        @Override
        public void widgetClose(final DashboardContainer.WidgetCloseEvent event) {
            final UIDashboardWidget uiWidget = (UIDashboardWidget) event.getComponent().getContent();
            widgetComponents.remove(uiWidget.getComponentData());

            final WidgetDimensions pos = event.getDimensions();

            uiWidget.getComponentData().getScreen().unregisterUIComponent(uiWidget);

            updateMinimizedCaptions();

            // Close events during dashboard initialization update state but send no change event.
            if (!getComponentData().isInitializing()) {
                fireWidgetChangeEvent(uiWidget, pos, false);
            }
        }

        public void register() {
            widgetContainer.addWidgetCloseListener(this);
            widgetContainer.addWidgetDimensionsChangeListener(this);
        }

        public void unregister() {
            widgetContainer.removeWidgetCloseListener(this);
            widgetContainer.removeWidgetDimensionsChangeListener(this);
        }

        @Override
        public void widgetDimensionsChange(final DashboardContainer.WidgetDimensionsChangeEvent event) {
            final UIDashboardWidget uiWidget = (UIDashboardWidget) event.getComponent().getContent();

            fireWidgetChangeEvent(uiWidget, event.getDimensions(), true);
            updateMinimizedCaptions();
        }
    }

    /**
     * Pairs a widget definition's component data with its caption, computed once; the constructor
     * checks that the definition has type ui::DashboardWidget.
     */
    private static final class WidgetConfig implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String caption;
        private final UIComponentData componentData;

        private WidgetConfig(final String caption, final UIComponentData componentData) {
            this.caption = caption;
            this.componentData = componentData;
            Variant.definitionOf(componentData).checkType("ui::DashboardWidget");
        }

        public String getCaption() {
            return caption;
        }

        public UIComponentData getComponentData() {
            return componentData;
        }

        public Variant.RecordVariant getWidgetDefinition() {
            return Variant.definitionOf(componentData);
        }

        /**
         * Creates a new widget on each call; callers keep at most one per config through
         * widgetComponents.
         */
        public UIDashboardWidget newComponent() {
            return new UIDashboardWidget(getComponentData());
        }
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }

    /**
     * Called from UIDashboardWidget.setComponentError; the rebuild runs only for minimized
     * widgets, whose buttons copy the widget's error.
     */
    void setComponentErrorFor(final UIDashboardWidget widget, final ErrorMessage componentError) {
        if (minimizedToolbarSet.contains(widget.getComponentData())) {
            updateMinimizedCaptions();
        }
    }
}
