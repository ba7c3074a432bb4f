package com.dratania.lsps.vaadin.ui;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.vaadin.LspsAppConnector;
import com.dratania.lsps.vaadin.LspsFormConnector;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.components.UIActionLink;
import com.dratania.lsps.vaadin.ui.components.UIBrowserFrame;
import com.dratania.lsps.vaadin.ui.components.UIButton;
import com.dratania.lsps.vaadin.ui.components.UICartesianChart;
import com.dratania.lsps.vaadin.ui.components.UICheckBox;
import com.dratania.lsps.vaadin.ui.components.UICheckBoxList;
import com.dratania.lsps.vaadin.ui.components.UIComboBox;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIConditional;
import com.dratania.lsps.vaadin.ui.components.UIContainer;
import com.dratania.lsps.vaadin.ui.components.UIDashboard;
import com.dratania.lsps.vaadin.ui.components.UIDateTextBox;
import com.dratania.lsps.vaadin.ui.components.UIFileDownloadButton;
import com.dratania.lsps.vaadin.ui.components.UIFileUpload;
import com.dratania.lsps.vaadin.ui.components.UIFormLayout;
import com.dratania.lsps.vaadin.ui.components.UIGaugeChart;
import com.dratania.lsps.vaadin.ui.components.UIGeolocator;
import com.dratania.lsps.vaadin.ui.components.UIGridLayout;
import com.dratania.lsps.vaadin.ui.components.UIHorizontalLayout;
import com.dratania.lsps.vaadin.ui.components.UIHorizontalRepeater;
import com.dratania.lsps.vaadin.ui.components.UIImage;
import com.dratania.lsps.vaadin.ui.components.UILazyComboBox;
import com.dratania.lsps.vaadin.ui.components.UIMapDisplay;
import com.dratania.lsps.vaadin.ui.components.UIMessage;
import com.dratania.lsps.vaadin.ui.components.UIMultiSelectList;
import com.dratania.lsps.vaadin.ui.components.UINavigationLink;
import com.dratania.lsps.vaadin.ui.components.UIOutputText;
import com.dratania.lsps.vaadin.ui.components.UIPanel;
import com.dratania.lsps.vaadin.ui.components.UIPieChart;
import com.dratania.lsps.vaadin.ui.components.UIPolarChart;
import com.dratania.lsps.vaadin.ui.components.UIPopup;
import com.dratania.lsps.vaadin.ui.components.UIProcessDiagram;
import com.dratania.lsps.vaadin.ui.components.UIRadioButtonList;
import com.dratania.lsps.vaadin.ui.components.UIRepeater;
import com.dratania.lsps.vaadin.ui.components.UIRichTextArea;
import com.dratania.lsps.vaadin.ui.components.UISingleSelectList;
import com.dratania.lsps.vaadin.ui.components.UITabbedLayout;
import com.dratania.lsps.vaadin.ui.components.UITextArea;
import com.dratania.lsps.vaadin.ui.components.UITextBox;
import com.dratania.lsps.vaadin.ui.components.UITree2;
import com.dratania.lsps.vaadin.ui.components.UIVerticalLayout;
import com.dratania.lsps.vaadin.ui.components.UIVerticalRepeater;
import com.dratania.lsps.vaadin.ui.components.UIViewModel;
import com.dratania.lsps.vaadin.ui.components.calendar.UICalendar;
import com.dratania.lsps.vaadin.ui.components.table.UIGrid;
import com.dratania.lsps.vaadin.ui.components.table.UIGroupingTable;
import com.dratania.lsps.vaadin.ui.components.table.UILazyTable;
import com.dratania.lsps.vaadin.ui.components.table.UIPagedTable;
import com.dratania.lsps.vaadin.ui.components.table.UISimpleTable;
import com.dratania.lsps.vaadin.ui.components.table.UITableColumn;
import com.dratania.lsps.vaadin.ui.components.table.UITreeTable2;
import com.dratania.lsps.vaadin.ui.components.table.dataset.GroupingDataset;
import com.dratania.lsps.vaadin.ui.events.UIAppEventListener;
import com.dratania.lsps.vaadin.ui.events.UIFireAppEventAction;
import com.dratania.lsps.vaadin.ui.events.UIGenericListener;
import com.dratania.lsps.vaadin.ui.events.UIInitListener;
import com.dratania.lsps.vaadin.ui.events.UIListener;
import com.dratania.lsps.vaadin.ui.events.UIListenerAction;
import com.dratania.lsps.vaadin.ui.events.UIListenerImpl;
import com.dratania.lsps.vaadin.ui.events.UINavigateAction;
import com.dratania.lsps.vaadin.ui.events.UIPersistAction;
import com.dratania.lsps.vaadin.ui.events.UISaveAction;
import com.dratania.lsps.vaadin.ui.events.UISubmitAction;
import com.dratania.lsps.vaadin.ui.events.UIViewModelAction;
import com.dratania.lsps.vaadin.util.Hints;
import com.dratania.lsps.vaadin.util.Injector;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of UIComponentFactory.
 */
public class UIComponentFactoryImpl implements UIComponentFactory, Serializable {

    private static final long serialVersionUID = 1L;

    /** LSPS debug mode. */
    public static final boolean DEBUG = Boolean.valueOf(System.getProperty("com.dratania.lsps.vaadin.ui.debug"));
    /** Vaadin connector. */
    protected final LspsAppConnector connector;
    /** DI injector. */
    private transient Injector injector;

    /**
     * Creates a new instance.
     *
     * @param connector connector
     */
    //CSON: DesignForExtension
    public UIComponentFactoryImpl(final LspsAppConnector connector) throws NullPointerException {
        // Both the connector and its injector must be present at construction; null throws
        // NullPointerException.
        this.connector = Preconditions.checkNotNull(connector, "connector");
        this.injector = Preconditions.checkNotNull(connector.getInjector(), "connector.getInjector()");
    }

    /**
     * Injector.
     *
     * @return injector
     */
    protected Injector getInjector() {
        // The injector is transient, so after deserialization it is null and is fetched again from
        // the connector on first use.
        if (injector == null) {
            injector = connector.getInjector();
        }
        return injector;
    }

    @Override
    public void updateHints(final UIComponent component,
        final Variant.MapVariant<String, Object> newHints,
        final Variant.MapVariant<String, Object> oldHints) {

        // Find hints removed in newHints
        final Set<String> deletedHintNames = new HashSet<String>(oldHints.get().keySet());
        // Hints present in old but absent from new are unapplied first, before any new hint is
        // applied, so a hint that moved between names is removed before its replacement is set.
        deletedHintNames.removeAll(newHints.get().keySet());

        for (final String hintName : deletedHintNames) {
            unapplyHint(component, hintName, oldHints.get(hintName));
        }

        // Apply all hints from newHints
        for (final Map.Entry<String, Variant<Object>> newHint : newHints) {
            final String hintName = newHint.getKey();
            applyHint(component, hintName, newHint.getValue(), oldHints.get(hintName));
        }
    }

    /**
     * Unapplies the given hint to a component.
     *
     * @param component component
     * @param hintName hint name
     * @param oldValue old value
     */
    protected void unapplyHint(final UIComponent component, final String hintName, final Variant<Object> oldValue) {
        // Unapply tries the component-specific handler, then the generic one, and reports the hint
        // as unsupported only if both decline. UIComponentWithHints has no unapply path, so those
        // components fall straight to the generic handler.
        boolean supported = false;
        if (component instanceof UIComponentWithHints2) {
            supported = ((UIComponentWithHints2) component).unapplyHint(hintName, oldValue);
        }
        if (!supported) {
            supported = Hints.unapplyGenericHint(component, component.getComponentData(), hintName, oldValue);
        }
        if (!supported) {
            Hints.onUnsupportedHint(component, hintName);
        }
    }

    /**
     * Applies the given hint to a component.
     *
     * @param component component
     * @param hintName hint name
     * @param newValue new value
     * @param oldValue old value
     */
    protected void applyHint(
        final UIComponent component,
        final String hintName,
        final Variant<Object> newValue,
        final Variant<Object> oldValue) {
        boolean supported = false;
        // UIComponentWithHints2 takes precedence over UIComponentWithHints; the older interface
        // receives only the new value, unwrapped to null when absent.
        if (component instanceof UIComponentWithHints2) {
            supported = ((UIComponentWithHints2) component).applyHint(hintName, newValue, oldValue);
        } else if (component instanceof UIComponentWithHints) {
            final UIComponentWithHints componentWithHints = (UIComponentWithHints) component;
            supported = componentWithHints.applyHint(hintName, newValue.valueOrNull());
        }
        if (!supported) {
            supported =
                Hints.applyGenericHints(component, component.getComponentData(), hintName, newValue, oldValue);
        }
        if (!supported) {
            Hints.onUnsupportedHint(component, hintName);
        }
    }

    @Override
    public void applyListeners(final UIComponent component) {
        // Null listener entries in the model are skipped silently.
        for (final Variant<RecordHolder> object : component.getComponentData().getListeners()) {
            final RecordHolder listenerHolder = object.valueOrNull();
            if (listenerHolder != null) {
                component.addListener(createListener(component, listenerHolder));
            }
        }
    }

    /**
     * Creates a listener from a UI listener object of the model.
     *
     * @param component target component for the listener
     * @param uiListener listener object
     * @return listener
     */
    protected UIListener createListener(final UIComponent component, final RecordHolder uiListener) {
        //create listener
        Preconditions.checkNotNull(component);
        // Listener kind is chosen by the model type's full name; three kinds have dedicated
        // classes, a fixed list shares UIListenerImpl, and any other name throws.
        final String type = uiListener.getType().getFullName();
        if ("ui::InitListener".equals(type)) {
            return new UIInitListener(component, uiListener);
        }
        if ("ui::ApplicationEventListener".equals(type)) {
            return new UIAppEventListener(component, uiListener);
        }
        if ("ui::GenericListener".equals(type)) {
            return new UIGenericListener(component, uiListener);
        }
        if (SIMPLE_LISTENER_TYPES.contains(type)) {
            return new UIListenerImpl(component, uiListener);
        }
        throw new RuntimeException("Unsupported listener type: " + type);
    }

    private static final Set<String> SIMPLE_LISTENER_TYPES = new HashSet<String>(Arrays.asList(
        "ui::ActionListener",
        "ui::ValueChangeListener",
        "ui::WidgetChangeListener",
        "ui::ChartClickListener",
        "ui::FileDownloadListener",
        "ui::FileUploadListener",
        "ui::CalendarEditListener",
        "ui::CalendarCreateListener",
        "ui::CalendarRescheduleListener",
        "ui::MapClickedListener",
        "ui::MarkerClickedListener",
        "ui::MarkerDraggedListener",
        "ui::GeolocationListener",
        "ui::MenuListener",
        "ui::ItemCollapsedListener",
        "ui::ItemExpandedListener",
        "ui::TreeListener",
        "ui::PopupCloseRequestListener"));

    @Override
    public UIListenerAction createListenerAction(
        final UIScreen screen, final UIListener listener,
        final RecordHolder definition, final UIComponent scope) {

        final String type = definition.getType().getFullName();
        // The definition must be a ui::Action subtype before any type-specific dispatch, even for
        // ui::SubmitAction, which ignores the definition and scope.
        final Variant.RecordVariant def = Variant.ofUnknownOrigin(definition, screen.getContextHolder());
        def.checkSubtypeOf("ui::Action");

        if ("ui::SubmitAction".equals(type)) {
            return new UISubmitAction(listener);
        }
        if ("ui::PersistAction".equals(type)) {
            return new UIPersistAction(scope, def, listener);
        }
        if ("ui::SaveAction".equals(type)) {
            return new UISaveAction(scope, def, listener);
        }
        if ("ui::NavigationAction".equals(type)) {
            return new UINavigateAction(scope, def, listener);
        }
        if ("ui::ViewModelAction".equals(type)) {
            return new UIViewModelAction(scope, def, listener);
        }
        if ("ui::FireApplicationEventAction".equals(type)) {
            return new UIFireAppEventAction(scope, def, listener);
        }
        throw new RuntimeException("Unsupported listener action: " + type);
    }

    @Override
    public UIComponent createComponent(
        final LspsScreen screen,
        final UIComponent parent,
        final RecordHolder componentDefinition,
        final UIComponentScope scope) {

        // Pass initialization data to the component.
        // A component without parent is the root of the screen or of a scope
        // and is passed the screen directly.
        final UIComponentData componentData;
        // A root component needs both screen and scope; a child derives them from its parent.
        if (parent == null) {
            Preconditions.checkNotNull(screen);
            Preconditions.checkNotNull(scope);
            componentData = UIComponentData.createRoot(screen, componentDefinition, scope);
        } else {
            componentData = UIComponentData.create(parent, componentDefinition, scope);
        }

        try {

            // Injection runs after construction, so component constructors cannot rely on injected
            // members.
            final UIComponent component = createComponent(componentData);
            // Let DI inject its magic to the newly created component
            getInjector().inject(component);

            // Add some extra debug useful info to the component
            if (DEBUG) {
                component.setId(componentData.getModelingId());
            }

            return component;

        } catch (final LspsRuntimeException e) {
            // LSPS exceptions are rethrown without wrapping
            throw e;
        } catch (final Exception e) {
            String error = "Could not create component for " + componentDefinition.getType();
            if (componentDefinition.getType().getField("modelingId") != null) {
                error += " (modelingId=" + componentDefinition.getProperty("modelingId") + ')';
            }
            error += " " + e;
            throw new LspsRuntimeException(error, e);
        }
    }

    /**
     * Instantiates a Vaadin component based on the type of the component definition and initializes it.
     *
     * @param componentData component data
     * @return created component
     */
    //CSOFF: CyclomaticComplexity
    protected UIComponent createComponent(final UIComponentData componentData) {

        // Instantiate the class matching the definition type and initialize it
        final String type = componentData.getComponentDefinition().getType().getFullName();
        if ("ui::ActionLink".equals(type)) {
            return createActionLink(componentData);
        }
        if ("ui::Button".equals(type)) {
            return createButtonLink(componentData);
        }
        if ("ui::CheckBox".equals(type)) {
            return createCheckBox(componentData);
        }
        if ("ui::CheckBoxList".equals(type)) {
            return createCheckBoxList(componentData);
        }
        if ("ui::ComboBox".equals(type)) {
            return createComboBox(componentData);
        }
        if ("ui::LazyComboBox".equals(type)) {
            return createLazyComboBox(componentData);
        }
        if ("ui::Conditional".equals(type)) {
            return createConditional(componentData);
        }
        if ("ui::Container".equals(type)) {
            return createContainer(componentData);
        }
        if ("ui::FileDownload".equals(type)) {
            return createFileDownload(componentData);
        }
        if ("ui::FileUpload".equals(type)) {
            return createFileUpload(componentData);
        }
        if ("ui::GridLayout".equals(type)) {
            return createGridLayout(componentData);
        }
        if ("ui::HorizontalLayout".equals(type)) {
            return createHorizontalLayout(componentData);
        }
        if ("ui::Image".equals(type)) {
            return createImage(componentData);
        }
        if ("ui::NavigationLink".equals(type)) {
            return createNavigationLink(componentData);
        }
        if ("ui::Message".equals(type)) {
            return createMessage(componentData);
        }
        if ("ui::MultiSelectList".equals(type)) {
            return createMultiSelectList(componentData);
        }
        if ("ui::OutputText".equals(type)) {
            return createOutputText(componentData);
        }
        if ("ui::Panel".equals(type)) {
            return createPanel(componentData);
        }
        if ("ui::Popup".equals(type)) {
            return createPopup(componentData);
        }
        if ("ui::RadioButtonList".equals(type)) {
            return createRadioButtonList(componentData);
        }
        if ("ui::Repeater".equals(type)) {
            return createRepeater(componentData);
        }
        if ("ui::SingleSelectList".equals(type)) {
            return createSingleSelectList(componentData);
        }
        if ("ui::TabbedLayout".equals(type)) {
            return createTabbedLayout(componentData);
        }
        if ("ui::Table".equals(type)) {
            return createTable(componentData);
        }
        if ("ui::TextArea".equals(type)) {
            return createTextArea(componentData);
        }
        if ("ui::TextBox".equals(type)) {
            // A text box must have a binding; its referenced type selects the widget: date,
            // decimal, or plain text.
            final ReferenceHolder holder = (ReferenceHolder) componentData.getComponentDefinition().getProperty("binding");
            Assert.checkNotNull(holder, "ui::TextBox.binding");
            if (holder.getType().getReferencedType() instanceof DateType) {
                return createDateTextBox(componentData);
            }
            // Decimal text boxes currently go through createDecimalTextBox, which delegates to
            // createTextBox; overriding it changes only decimal-bound boxes.
            if (holder.getType().getReferencedType() instanceof DecimalType) {
                return createDecimalTextBox(componentData);
            } else {
                return createTextBox(componentData);
            }
        }
        if ("ui::VerticalLayout".equals(type)) {
            return createVerticalLayout(componentData);
        }
        if ("ui::ViewModel".equals(type)) {
            return createViewModel(componentData);
        }
        if ("ui::Dashboard".equals(type)) {
            return createDashboard(componentData);
        }
        if ("ui::PieChart".equals(type)) {
            return createPieChart(componentData);
        }
        if ("ui::GaugeChart".equals(type)) {
            return createGaugeChart(componentData);
        }
        if ("ui::CartesianChart".equals(type)) {
            return createCartesianChart(componentData);
        }
        if ("ui::PolarChart".equals(type)) {
            return createPolarChart(componentData);
        }
        if ("ui::BrowserFrame".equals(type)) {
            return createBrowserFrame(componentData);
        }
        if ("ui::Calendar".equals(type)) {
            return createCalendar(componentData);
        }
        if ("ui::Tree".equals(type)) {
            return createTree(componentData);
        }
        if ("ui::Tree2".equals(type)) {
            return createTree2(componentData);
        }
        if ("ui::TreeTable".equals(type)) {
            return createTreeTable(componentData);
        }
        if ("ui::TreeTable2".equals(type)) {
            return createTreeTable2(componentData);
        }
        if ("ui::MapDisplay".equals(type)) {
            return createMapDisplay(componentData);
        }
        // Types not in this chain, or with a different namespace prefix, fall through to the
        // unsupported-type exception.
        if (type.equals("ui::Geolocator")) {
            return createGeolocator(componentData);
        }
        if (type.equals("ui::FormLayout")) {
            return createFormLayout(componentData);
        }
        if (type.equals("ui::ProcessDiagram")) {
            return createProcessDiagram(componentData);
        }
        if (type.equals("ui::Grid")) {
            return createGrid(componentData);
        }
        throw new RuntimeException("Type " + type + " is not supported by the renderer");
    }
    //CSON: CyclomaticComplexity

    private UIComponent createGrid(final UIComponentData componentData) {
        return new UIGrid(componentData);
    }

    /**
     * Creates a new form layout component.
     *
     * @param componentData component data
     * @return new component
     */
    protected UIFormLayout createFormLayout(final UIComponentData componentData) {
        return new UIFormLayout(componentData);
    }

    /**
     * Creates a new geolocator component.
     *
     * @param componentData component data
     * @return new component
     */
    protected UIGeolocator createGeolocator(final UIComponentData componentData) {
        return new UIGeolocator(componentData);
    }

    /**
     * Creates a new map display component.
     *
     * @param componentData component data
     * @return new component
     */
    protected UIMapDisplay createMapDisplay(final UIComponentData componentData) {
        return new UIMapDisplay(componentData);
    }

    /**
     * Creates a new tree table component.
     *
     * @param componentData component data
     * @return new component
     */
    protected UITreeTable2 createTreeTable2(final UIComponentData componentData) {
        return new UITreeTable2(componentData);
    }

    /**
     * Rejects the legacy tree table, which is no longer supported.
     *
     * @param componentData component data
     * @return never returns
     */
    //CSOFF: ThrowRuntimeException
    protected UIComponent createTreeTable(final UIComponentData componentData) {
        throw new RuntimeException("ui::TreeTable is no longer supported");
    }
    //CSON: ThrowRuntimeException

    /**
     * Creates a new tree.
     *
     * @param componentData component data
     * @return new component
     */
    protected UITree2 createTree2(final UIComponentData componentData) {
        return new UITree2(componentData);
    }

    /**
     * Rejects the legacy tree, which is no longer supported.
     *
     * @param componentData component data
     * @return never returns
     */
    //CSOFF: ThrowRuntimeException
    protected UIComponent createTree(final UIComponentData componentData) {
        throw new RuntimeException("ui::Tree is no longer supported");
    }
    //CSON: ThrowRuntimeException

    /**
     * Creates a new calendar.
     *
     * @param componentData component data
     * @return new component
     */
    protected UICalendar createCalendar(final UIComponentData componentData) {
        return new UICalendar(componentData);
    }

    /**
     * Creates a new BrowserFrame.
     *
     * @param componentData component data
     * @return new component
     */
    protected UIBrowserFrame createBrowserFrame(final UIComponentData componentData) {
        return new UIBrowserFrame(componentData);
    }

    /**
     * Creates a new polar chart.
     *
     * @param componentData component data
     * @return new component
     */
    protected UIPolarChart createPolarChart(final UIComponentData componentData) {
        return new UIPolarChart(componentData);
    }

    /**
     * Creates a new cartesian chart.
     *
     * @param componentData component data
     * @return new component
     */
    protected UICartesianChart createCartesianChart(final UIComponentData componentData) {
        return new UICartesianChart(componentData);
    }

    /**
     * Creates a new gauge chart.
     *
     * @param componentData component data
     * @return new component
     */
    protected UIGaugeChart createGaugeChart(final UIComponentData componentData) {
        return new UIGaugeChart(componentData);
    }

    /**
     * Creates a new pie chart.
     *
     * @param componentData component data.
     * @return new component
     */
    protected UIPieChart createPieChart(final UIComponentData componentData) {
        return new UIPieChart(componentData);
    }

    /**
     * Creates a new dashboard.
     *
     * @param componentData component data
     * @return new component
     */
    protected UIDashboard createDashboard(final UIComponentData componentData) {
        return new UIDashboard(componentData);
    }

    /**
     * Creates a new view model component.
     *
     * @param componentData component data
     * @return new component
     */
    protected UIComponent createViewModel(final UIComponentData componentData) {
        return new UIViewModel(componentData);
    }

    /**
     * Creates a new vertical layout component.
     *
     * @param componentData component data
     * @return new component
     */
    protected UIComponent createVerticalLayout(final UIComponentData componentData) {
        return new UIVerticalLayout(componentData);
    }

    /**
     * Creates a new date textbox.
     *
     * @param componentData component data
     * @return created widget to edit date
     */
    protected UIComponent createDateTextBox(final UIComponentData componentData) {
        return new UIDateTextBox(componentData);
    }

    /**
     * Creates a new decimal textbox.
     *
     * @param componentData component data
     * @return created widget to edit decimal number
     */
    protected UIComponent createDecimalTextBox(final UIComponentData componentData) {
        return createTextBox(componentData);
    }

    /**
     * Creates a new textbox.
     *
     * @param componentData component data
     * @return created widget to edit string or numbers
     */
    protected UIComponent createTextBox(final UIComponentData componentData) {
        return new UITextBox(componentData);
    }

    /**
     * Creates a new text area. Depending on the isRichText property, it will either create a text area with
     * plain text, or a rich text area with HTML code.
     *
     * @param componentData component data
     * @return new component
     */
    protected UIComponent createTextArea(final UIComponentData componentData) {
        // A missing or null isRichText property yields a plain text area.
        if (Variant.definitionOf(componentData).getPropertyValue("isRichText", true).bool().or(false)) {
            // Rich text - HTML code input
            return new UIRichTextArea(componentData);
        } else {
            return new UITextArea(componentData);
        }
    }

    /**
     * Creates a new table.
     *
     * @param componentData component data
     * @return new table
     */
    protected UIComponent createTable(final UIComponentData componentData) {

        // A non-empty grouping specification takes priority over the table's type property, which
        // is then not read.
        final LinkedHashMap<String, GroupingDataset.Group> groupSpec = UIGroupingTable.computeGroupSpec(componentData);
        if (groupSpec != null && !groupSpec.isEmpty()) {
            // Do not even check the "type" property, since grouping is specified
            return new UIGroupingTable(componentData, groupSpec);
        }

        final Variant<Object> tv = Variant.definitionOf(componentData).getPropertyValue("type");
        final String type = tv.enumerationConstant().valueOrNull();

        // A missing type means a simple table; any value other than simple, paged or lazy fails
        // with a message attached to that property.
        if (type == null || type.equals("simple")) {
            return new UISimpleTable(componentData);
        } else if (type.equals("paged")) {
            return new UIPagedTable(componentData);
        } else if (type.equals("lazy")) {
            return new UILazyTable(componentData);
        } else {
            throw tv.fail("Unsupported value");
        }
    }

    /**
     * Creates a new tabbed layout.
     *
     * @param componentData component data
     * @return created tabbed layout.
     */
    protected UIComponent createTabbedLayout(final UIComponentData componentData) {
        return new UITabbedLayout(componentData);
    }

    /**
     * Creates a new single-select list.
     *
     * @param componentData component data
     * @return created single-select list
     */
    protected UIComponent createSingleSelectList(final UIComponentData componentData) {
        return new UISingleSelectList(componentData);
    }

    /**
     * Creates a new repeater with the layout based on the layout property ("wrap",
     * "horizontal", "vertical")
     *
     * @param componentData component data.
     * @return created repeater
     */
    protected UIComponent createRepeater(final UIComponentData componentData) {
        final Variant<EnumerationImpl> vlayout = Variant.definitionOf(componentData).getPropertyValue("layout", true).cast(EnumerationImpl.class);
        final EnumerationImpl layout = vlayout.valueOrNull();

        // A missing layout means the wrapping repeater; only wrap, horizontal and vertical are
        // accepted.
        if (layout == null || layout.getConstant().equals("wrap")) {
            return new UIRepeater(componentData);
        } else if (layout.getConstant().equals("horizontal")) {
            return new UIHorizontalRepeater(componentData);
        } else if (layout.getConstant().equals("vertical")) {
            return new UIVerticalRepeater(componentData);
        } else {
            throw vlayout.fail("Unsupported layout value; allowed values are 'wrap', 'horizontal', 'vertical'");
        }
    }

    /**
     * Creates a new radio button list.
     *
     * @param componentData component data
     * @return created widget to select a single option from a list.
     */
    protected UIComponent createRadioButtonList(final UIComponentData componentData) {
        return new UIRadioButtonList(componentData);
    }

    /**
     * Creates a popup.
     *
     * @param componentData component data.
     * @return created widget
     */
    protected UIComponent createPopup(final UIComponentData componentData) {
        return new UIPopup(componentData);
    }

    /**
     * Creates a panel.
     *
     * @param componentData component data
     * @return created panel
     */
    protected UIComponent createPanel(final UIComponentData componentData) {
        return new UIPanel(componentData);
    }

    /**
     * Creates an output text.
     *
     * @param componentData component data
     * @return created output text
     */
    protected UIComponent createOutputText(final UIComponentData componentData) {
        return new UIOutputText(componentData);
    }

    /**
     * Creates a multi-select list.
     *
     * @param componentData component data
     * @return created a multi-select list.
     */
    protected UIComponent createMultiSelectList(final UIComponentData componentData) {
        return new UIMultiSelectList(componentData);
    }

    /**
     * Creates a message.
     *
     * @param componentData component data
     * @return message
     */
    protected UIComponent createMessage(final UIComponentData componentData) {
        return new UIMessage(componentData);
    }

    /**
     * Creates a navigation link.
     *
     * @param componentData component data
     * @return link
     */
    protected UIComponent createNavigationLink(final UIComponentData componentData) {
        return new UINavigationLink(componentData);
    }

    /**
     * Creates an image.
     *
     * @param componentData component data
     * @return image
     */
    protected UIComponent createImage(final UIComponentData componentData) {
        return new UIImage(componentData);
    }

    /**
     * Creates a horizontal layout.
     *
     * @param componentData component data
     * @return created horizontal layout
     */
    protected UIComponent createHorizontalLayout(final UIComponentData componentData) {
        return new UIHorizontalLayout(componentData);
    }

    /**
     * Creates a grid layout.
     *
     * @param componentData component data
     * @return created grid layout
     */
    protected UIComponent createGridLayout(final UIComponentData componentData) {
        return new UIGridLayout(componentData);
    }

    /**
     * Creates a file upload component.
     *
     * @param componentData component data.
     * @return created component
     */
    protected UIComponent createFileUpload(final UIComponentData componentData) {
        return new UIFileUpload(componentData);
    }

    /**
     * Creates a file download component.
     *
     * @param componentData component data
     * @return created component
     */
    protected UIComponent createFileDownload(final UIComponentData componentData) {
        return new UIFileDownloadButton(componentData);
    }

    /**
     * Creates a container.
     *
     * @param componentData component
     * @return created container
     */
    protected UIComponent createContainer(final UIComponentData componentData) {
        return new UIContainer(componentData);
    }

    /**
     * Creates a UIConditional.
     *
     * @param componentData component
     * @return created conditional
     */
    protected UIComponent createConditional(final UIComponentData componentData) {
        return new UIConditional(componentData);
    }

    /**
     * Creates a combo box.
     *
     * @param componentData component
     * @return created combo box.
     */
    protected UIComponent createComboBox(final UIComponentData componentData) {
        return new UIComboBox(componentData);
    }

    /**
     * Creates a ui::LazyComboBox.
     *
     * @param componentData component data
     * @return created combo box.
     */
    protected UIComponent createLazyComboBox(final UIComponentData componentData) {
        return new UILazyComboBox(componentData);
    }

    /**
     * Creates a list of check boxes.
     *
     * @param componentData component data
     * @return created  list of check boxes.
     */
    protected UIComponent createCheckBoxList(final UIComponentData componentData) {
        return new UICheckBoxList(componentData);
    }

    /**
     * Creates a check box.
     *
     * @param componentData component data
     * @return created check box.
     */
    protected UIComponent createCheckBox(final UIComponentData componentData) {
        return new UICheckBox(componentData);
    }

    /**
     * Creates a new button link.
     *
     * @param componentData component
     * @return the created link.
     */
    protected UIComponent createButtonLink(final UIComponentData componentData) {
        return new UIButton(componentData);
    }

    /**
     * Creates a new action link.
     *
     * @param componentData component data.
     * @return the created link.
     */
    protected UIComponent createActionLink(final UIComponentData componentData) {
        return new UIActionLink(componentData);
    }

    /**
     * Checks if the given record is a UI validation error. It can be either of
     * <ul>
     * <li>ui::UIValidationError</li>
     * <li>ui::ValidationError (if it has the 'message' property)</li>
     * </ul>
     *
     * @param record record to check
     * @return true if the record is UI validation error type, false otherwise
     */
    public static boolean isUIValidationError(final Variant.RecordVariant record) {
        // A plain ui::ValidationError counts only if it has a message property; otherwise it must
        // be a ui::UIValidationError subtype.
        return record.isSubtypeOf("ui::UIValidationError") || (record.getTypeFullName().equals("ui::ValidationError") && record.hasProperty("message"));
    }

    /**
     * Creates a process diagram view.
     *
     * @param componentData component data
     * @return process diagram view
     */
    protected UIComponent createProcessDiagram(final UIComponentData componentData) {
        return new UIProcessDiagram(componentData);
    }

    //CSOFF: DesignForExtension

    @Override
    public Map<UIComponent, List<String>> mapErrorsToComponents(
        final LspsScreen screen,
        final LspsFormConnector.ValidationErrors validationErrors,
        final Bindings bindings) {

        // Null or empty input yields an immutable empty map; callers must not add to it.
        if (validationErrors == null || validationErrors.errors.isEmpty()) {
            return Collections.emptyMap();
        }

        // Build collection of validation error messages to display on components
        final ComponentErrorMapping errorMessages = new ComponentErrorMapping();

        // Process all validation errors
        final Set<ScreenLevelRecord> allValidationErrors = new HashSet<ScreenLevelRecord>();
        for (final Variant.RecordVariant ve : validationErrors.errors.keySet()) {

            // Every error is tracked, including ones that end up shown nowhere, so the later
            // passes can place them.
            final ScreenLevelRecord screenVE = new ScreenLevelRecord(ve, screen);
            allValidationErrors.add(screenVE);

            if (isUIValidationError(ve)) {
                // ui::UIValidationError - lookup placement and display on components
                final Variant.CollectionVariant<Set<RecordHolder>, RecordHolder> placement =
                    ve.getPropertyValue("placement").setOf(RecordHolder.class);

                // Resolve which component this error comes from
                final UIComponent scope = validationErrors.errors.get(ve);
                final Set<UIComponent> targetComponents = new HashSet<UIComponent>();
                // Placement definitions may resolve to several components each; the set removes
                // duplicates so one component gets a message once.
                if (placement.isPresent()) {
                    // Placement is present, find component based on it
                    for (final Variant<RecordHolder> definition : placement) {
                        targetComponents.addAll(screen.getComponentsForDefinition(definition.get(), scope));
                    }
                } else {
                    // Placement is not present, just put it to the component which triggered the validation
                    // (form or a container)
                    targetComponents.add(scope);
                }

                for (final UIComponent targetComponent : targetComponents) {
                    // Hidden or excluded targets are skipped here; the error may still reach them
                    // through the include pass or fall back to the topmost component.
                    if (UIComponents.isShown(targetComponent) && !screenVE.isExcluded(targetComponent)) {
                        final String errMessage = getErrorMessage(ve, targetComponent);
                        errorMessages.add(targetComponent, errMessage);
                        screenVE.addToShownOn(targetComponent);
                    }
                }

            } else if (ve.isSubtypeOf("ui::DataValidationError")) {
                // ui::DataValidationError - lookup property and display on components that are bound to it
                final Variant.RecordVariant constraintViolation =
                    ve.getPropertyValue("constraintViolation").record().checkSubtypeOf("core::ConstraintViolation");
                final Property errProperty =
                    constraintViolation.getPropertyValue("property").cast(Property.class).valueOrNull();

                // A constraint violation without a property is not placed here; it can still be
                // shown through includeValidationError or on the topmost component.
                if (errProperty != null) {
                    final RecordHolder errRecord =
                        constraintViolation.getPropertyValue("record").record().get();
                    final String errMessage =
                        constraintViolation.getPropertyValue("message").string().get();
                    // Only components bound to exactly this record and property receive the
                    // message.
                    final Set<UIComponent> targetComponents = bindings.get(errRecord, errProperty);

                    for (final UIComponent component : targetComponents) {
                        if (UIComponents.isShown(component) && !screenVE.isExcluded(component)) {
                            // The raw constraint message is localized per component, unlike
                            // getErrorMessage it is not trimmed.
                            final String msg = screen.getContextHolder().getAppConnector().getLocalizer().
                                getLocalizedString(errMessage, component);
                            errorMessages.add(component, msg);
                            screenVE.addToShownOn(component);
                        }
                    }
                }
            } else {
                // Any record that is neither a UI nor a data validation error aborts the whole
                // mapping.
                throw new RuntimeException("Unsupported validation error record type: " + ve);
            }
        }

        // Index validation errors by both their original and screen-level records
        final Map<RecordHolder, ScreenLevelRecord> unprocessedValidationErrorsMap = new HashMap<RecordHolder, ScreenLevelRecord>();
        for (final ScreenLevelRecord uve : allValidationErrors) {
            unprocessedValidationErrorsMap.put(uve.validationErrorOriginal.get(), uve);
            unprocessedValidationErrorsMap.put(uve.validationErrorScreenLevel.get(), uve);
        }

        // Add errors to every shown component that includes them and does not show them yet,
        // children first

        for (final UIComponent component : screen.getRootScope().getRegisteredComponentsChildrenFirst(screen.getTopmostComponent())) {
            if (!UIComponents.isShown(component)) {
                continue;
            }
            for (final ScreenLevelRecord screenVE : allValidationErrors) {
                if (!screenVE.isShownOn(component) && screenVE.isIncluded(component)) {
                    final String msg = getErrorMessage(screenVE.validationErrorOriginal, component);
                    errorMessages.add(component, msg);
                    screenVE.addToShownOn(component);
                }
            }

        }

        // Publish errors that were not shown anywhere to the topmost component
        for (final ScreenLevelRecord unprocessedValidationError : allValidationErrors) {
            // Fallback: an error that no pass placed, and that the topmost component does not
            // exclude, ends up there. Errors whose records lack shownOn always count as not shown
            // and so always land here too unless excluded.
            if (!unprocessedValidationError.isExcluded(screen.getTopmostComponent()) && unprocessedValidationError.isNotShown()) {
                final String msg = getErrorMessage(unprocessedValidationError.validationErrorOriginal, screen.getTopmostComponent());
                errorMessages.add(screen.getTopmostComponent(), msg);
                unprocessedValidationError.addToShownOn(screen.getTopmostComponent());
            }
        }


        return errorMessages.getMap();
    }

    /**
     * Implementation working with a ShownOn property, based on the scope of the screen.
     */
    public static class ScreenLevelRecord {
        public final Variant.RecordVariant validationErrorScreenLevel;
        public final Variant.RecordVariant validationErrorOriginal;
        private final RecordHolder probe;

        /**
         * Returns the original record when the probe is readable from the component's context
         * level (getValueInLevel does not throw), otherwise the screen-level copy. With no probe
         * the original is always used.
         */
        private Variant.RecordVariant forComponent(final UIComponent component) {
            if (probe == null) {
                return validationErrorOriginal;
            }
            try {
                component.getComponentData().getComponentContext().getValueInLevel(probe);
                return validationErrorOriginal;
            } catch (final LspsRuntimeException e) {
                return validationErrorScreenLevel;
            }
        }

        /**
         * Excludes component from the error display on the specified component.
         *
         * @param component component to check
         * @return true if this error should not be displayed on the specified component.
         */
        public boolean isExcluded(final UIComponent component) {
            // A missing or failing excludeValidationError closure counts as "not excluded";
            // failures are only logged at debug level so one faulty closure cannot block error
            // display.
            try {
                final Variant.ClosureVariant closure =
                    Variant.definitionOf(component).getPropertyValue("excludeValidationError", true).closure();

                return closure.inScope(component).call(forComponent(component).get()).bool().or(false);

            } catch (final RuntimeException e) {
                log.debug("Execution of excludeValidationError failed: " + e.getMessage(), e);
                return false;
            }
        }

        /**
         * Includes component to the error display on the specified component.
         *
         * @param component component to check
         * @return true if this error should be displayed on the specified component.
         */
        public boolean isIncluded(final UIComponent component) {
            // A missing or failing includeValidationError closure counts as "not included", so the
            // children-first pass adds nothing for it.
            try {
                final Variant.ClosureVariant closure =
                    Variant.definitionOf(component).getPropertyValue("includeValidationError", true).closure();

                return closure.inScope(component).call(forComponent(component).get()).bool().or(false);

            } catch (final RuntimeException e) {
                log.debug("Execution of includeValidationError failed: " + e.getMessage(), e);
                return false;
            }
        }

        /**
         * Copies every declared field of the record into a new record of the same type in the
         * screen context namespace. A field that cannot be read throws when fail is true;
         * otherwise it is logged and left unset in the copy.
         */
        private Variant.RecordVariant toScreenContext(final Variant.RecordVariant record, final LspsScreen screen, final boolean fail) {
            final RecordHolder result =
                screen.getScreenContext().getNamespace().createRecord(record.get().getType());
            for (final String fieldName : record.get().getType().getFieldsMap().keySet()) {
                try {
                    result.setProperty(
                        fieldName,
                        record.getPropertyValue(fieldName).valueOrNull());
                } catch (final LspsRuntimeException e) {
                    if (fail) {
                        throw new LspsRuntimeException("Given record contains data not accessible from the base context: " +
                            "record " + record.getTypeFullName() + " field " + fieldName, e);
                    } else {
                        log.debug("Failed to convert record " + record.getTypeFullName() + " field " +
                            fieldName + " to screen context", e);
                    }
                }
            }


            return record.toValue(result);
        }

        /**
         * Builds two views of one validation error: the record as given, and a copy created in the
         * screen context's namespace so closures evaluated on components outside the originating
         * scope can still read it. For a ui::DataValidationError only the constraintViolation is
         * rebuilt, field by field and without failing on unreadable fields; for any other error
         * every field must convert or construction throws.
         */
        public ScreenLevelRecord(final Variant.RecordVariant validationError, final LspsScreen screen) {
            validationError.checkSubtypeOf("ui::ValidationError");
            validationErrorOriginal = validationError;

            if (validationError.isSubtypeOf("ui::DataValidationError")) {
                final Variant.RecordVariant constraintViolationOrig =
                    validationError.getPropertyValue("constraintViolation").record().checkPresent();
                // The constraint violation's record, or null, becomes the probe that decides per
                // component which of the two views to hand to include/exclude closures.
                probe = constraintViolationOrig.getPropertyValue("record").record().valueOrNull();

                final Variant.RecordVariant constraintViolation =
                    toScreenContext(constraintViolationOrig, screen, false).checkPresent();


                final RecordHolder r = screen.getScreenContext().getNamespace().createRecord(
                    validationError.get().getType(),
                    Collections.singletonMap("constraintViolation", constraintViolation.get()));
                validationErrorScreenLevel = validationError.toValue(r);
            } else {
                // For non-data errors the error record itself is the probe.
                probe = validationErrorOriginal.get();
                validationErrorScreenLevel = toScreenContext(validationError, screen, true);
            }

        }


        /**
         * Equality and hash use only the original record, so two ScreenLevelRecords for the same
         * error collapse in a HashSet even though each builds its own screen-level copy.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            final ScreenLevelRecord that = (ScreenLevelRecord) o;

            if (!validationErrorOriginal.equals(that.validationErrorOriginal)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return validationErrorOriginal.hashCode();
        }

        /**
         * Checks whether the validation error record was already shown on the given component
         * according to the ui::UIValidationError.shownOn property.
         *
         * @param validationError the validation error to check
         * @param component component to check
         * @return true if the error was reported on the given component. False otherwise.
         */
        public static boolean isShownOn(final RecordHolder validationError, final UIComponent component) {
            Preconditions.checkNotNull(validationError);
            return isShownOn(Variant.ofUnknownOrigin(validationError, component), component);
        }

        /**
         * Checks whether the validation error record was already shown on the given component
         * according to the ui::UIValidationError.shownOn property.
         *
         * @param validationError the validation error to check
         * @param component component to check
         * @return true if the error was reported on the given component. False otherwise.
         */
        public static boolean isShownOn(final Variant.RecordVariant validationError, final UIComponent component) {
            // A null or absent shownOn set is treated as empty, so the error counts as shown
            // nowhere.
            @SuppressWarnings("unchecked")
            Set<Object> shownOn = validationError.getPropertyValue("shownOn").set().or(new HashSet<Object>());
            return shownOn.contains(component.getComponentData().getComponentDefinition());
        }

        /**
         * Checks whether the validation error record was already shown on the given component
         * according to the ui::UIValidationError.shownOn property.
         *
         * @param component component to check
         * @return true if the error was reported on the given component. False otherwise.
         */
        public boolean isShownOn(final UIComponent component) {
            return isShownOn(validationErrorOriginal, component);
        }

        /**
         * Checks whether the validation error was not reported anywhere, i.e. it was not
         * already shown anywhere according to the ui::UIValidationError.shownOn property.
         *
         * @return true if the error was not reported on any component. False otherwise.
         */
        public boolean isNotShown() {
            return (validationErrorOriginal.getPropertyValue("shownOn").set().isNullOrEmpty());
        }

        /**
         * Marks both views so a later isShownOn check sees the component regardless of which
         * record is queried.
         */
        public void addToShownOn(final UIComponent component) {
            addToShownOn1(component, validationErrorOriginal);
            addToShownOn1(component, validationErrorScreenLevel);
        }

        /**
         * Records without a shownOn property are left untouched; addToShownOn then has no effect
         * on them and isNotShown stays true.
         */
        private void addToShownOn1(final UIComponent component, final Variant.RecordVariant validationError) {
            if (!validationError.hasProperty("shownOn")) {
                return;
            }

            @SuppressWarnings("unchecked")
            Set<Object> shownOn = validationError.getPropertyValue("shownOn").set().or(new HashSet<Object>());
            if (!shownOn.contains(component.getComponentData().getComponentDefinition())) {
                // Copies before adding rather than mutating the returned set, then writes a new
                // set holder back, so the change goes through setProperty on the record.
                shownOn = new HashSet<Object>(shownOn);
                shownOn.add(component.getComponentData().getComponentDefinition());

                final SetHolder holder = component.getComponentData().getScreen().getScreenContext().getNamespace().createSet(shownOn);
                validationError.get().setProperty("shownOn", holder);
            }
        }

    }

    /**
     * Gets the message for a given validation error's record.
     *
     * @param validationError the validation error record
     * @param scope current component
     * @return validation error message
     * @throws IllegalArgumentException if the validation error's record type is not supported
     */
    @Override
    public String getErrorMessage(final Variant.RecordVariant validationError, final UIComponent scope) {
        final String message;

        // Messages are trimmed before localization, so surrounding whitespace never affects the
        // localization key.
        if (isUIValidationError(validationError)) {
            // ui::UIValidationError
            message = validationError.getPropertyValue("message").string().get().trim();
        } else if (validationError.isSubtypeOf("ui::DataValidationError")) {

            // ui::DataValidationError
            message = validationError.getPropertyValue("constraintViolation").record().
                getPropertyValue("message").string().get().trim();
        } else {
            // Only the two handled kinds are accepted; any other record type is rejected.
            throw new IllegalArgumentException("Parameter validationError: invalid value " +
                validationError + ": unsupported validation error type");
        }

        return scope.getComponentData().getScreen().getContextHolder().getAppConnector().getLocalizer().getLocalizedString(message, scope);
    }

    @Override
    public void addErrorMessagesToComponents(final Map<UIComponent, List<String>> errorMessages) {
        for (final Map.Entry<UIComponent, List<String>> entry : errorMessages.entrySet()) {
            for (final String errorMessage : entry.getValue()) {
                UIComponents.addComponentError(entry.getKey(), errorMessage);
            }
        }
    }

    /**
     * Refresh implementation for a generic UI component.
     *
     * @param component component to refresh
     */
    @Override
    public void refresh(final UIComponent component) {

        // The component refreshes itself before visibility is recomputed, so its visible closure
        // sees refreshed state.
        component.refresh();

        // The component might not have the 'visible' property if it performs decentralized
        // visibility control
        boolean controlsItsVisibility = component instanceof UIConditional || component instanceof UITableColumn;
        if (!controlsItsVisibility) {
            // A missing or null visible closure result leaves the component visible.
            component.setVisible(
                Variant.definitionOf(component).
                    getPropertyValue("visible", true).closure().
                    inScope(component).
                    call().bool().or(true));
        }
    }
    //CSON: DesignForExtension

    private static final Logger log = LoggerFactory.getLogger(UIComponentFactoryImpl.class);

}
