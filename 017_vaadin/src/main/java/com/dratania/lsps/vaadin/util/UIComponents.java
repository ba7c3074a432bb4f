/*
 * Pushes values taken from a component's definition onto Vaadin components (enabled state,
 * immediate mode, required marker, caption, help text, input prompt, select options), runs init
 * and refresh passes over component trees, and builds diagnostic strings. Property values come
 * through getValue, which reads a definition property and, when it is a closure, calls it in the
 * component's scope and uses the result instead. initChildren fires a UIInitEvent on each
 * component top-down. refreshRecursively recomputes hints, has the component factory refresh the
 * component, and then walks up the tree so parents listening for child refreshes can react; a
 * caller-supplied set keeps each component from being refreshed twice in one pass. fireAndProcess
 * hands events to the screen and either shows failures on the component or rethrows them.
 */
package com.dratania.lsps.vaadin.util;

import com.google.gwt.thirdparty.guava.common.base.Joiner;
import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.google.gwt.thirdparty.guava.common.base.Throwables;
import com.vaadin.server.AbstractErrorMessage;
import com.vaadin.server.ErrorMessage;
import com.vaadin.server.UserError;
import com.vaadin.ui.AbstractComponent;
import com.vaadin.ui.AbstractSelect;
import com.vaadin.ui.Component;
import com.vaadin.ui.ComponentContainer;
import com.vaadin.ui.Field;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.Tracker;
import com.dratania.lsps.lang.TrackerElement;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.LspsHolderWrapperConverter;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentFactory;
import com.dratania.lsps.vaadin.ui.UIComponentListeningOnRefresh;
import com.dratania.lsps.vaadin.ui.UIComponentWithCustomVisibility;
import com.dratania.lsps.vaadin.ui.UIComponentWithInputPrompt;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIComponentContainer;
import com.dratania.lsps.vaadin.ui.components.UIContextMenu;
import com.dratania.lsps.vaadin.ui.components.UIField;
import com.dratania.lsps.vaadin.ui.components.UIRefreshHandler;
import com.dratania.lsps.vaadin.ui.components.UITabbedLayout;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.ui.events.UIInitEvent;
import com.dratania.lsps.vaadin.wrapper.HolderWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UIComponents {
    /**
     * Throws even when reached through reflection, so the class only ever serves its static
     * methods.
     */
    private UIComponents() {
        throw new RuntimeException("instantiation not allowed");
    }

    /**
     * Style name added to a component while it is required and removed when it is not.
     */
    public static final String REQUIRED_STYLE_NAME = "required";

    /**
     * Updates the read-only, immediate, label and input prompt properties of the given component.
     */
    public static void applyInputCommonProperties(UIComponent component) {
        // Read-only runs before the others; updateComponentLabel in turn covers the required
        // marker, caption and help text, and the input prompt is only set on components that
        // support one.
        updateReadOnly(component);
        updateImmediate(component);
        updateComponentLabel(component);
        
        if (component instanceof UIComponentWithInputPrompt) {
            updateInputPrompt((UIComponentWithInputPrompt) component);
        }
    }
    
    public static void updateReadOnly(UIComponent component) {
        // A read-only context disables the component regardless of its own properties, and nothing
        // here enables it again.
        if (component.getComponentData().getScreen().getContextHolder().isReadOnly()) {
            component.setEnabled(false);
        } else {
            Variant<Boolean> readOnly = getValue(component, "readOnly").bool();
            Variant<Boolean> disabled = getValue(component, "disabled").bool();

            // When neither property is present the enabled state is left as it was. Example:
            // readOnly false and disabled absent gives dis = false || false, so the component is
            // enabled; readOnly absent and disabled true disables it.
            if (readOnly.isPresent() || disabled.isPresent()) {
                boolean dis = readOnly.or(false) || disabled.or(false);
                component.setEnabled(!dis);
            }
        }
    }
    
    public static void updateImmediate(UIComponent component) {
        // An absent value keeps the current mode, which afterCreate initially sets to false.
        Boolean triggerOnChange = getValue(component, "triggerProcessingOnChange").bool().valueOrNull();
        
        if (triggerOnChange != null) {
            component.setImmediate(triggerOnChange);
        }
    }

    /**
     * Style put on a CssLayout parent whose child is marked required.
     */
    private static final String L_REQUIRED_PADDED = "l-required-padded";
    
    public static void updateInputPrompt(UIComponentWithInputPrompt component) {
        String placeholder = getValue(component, "placeholder").string().valueOrNull();
        component.setInputPrompt(component.getComponentData().getLocalizedString(placeholder, component));
    }

    private static Variant<Object> getValue(UIComponent component, String fieldName) {
        // The property may hold a constant or a closure; a closure is called in the component's
        // scope so each update sees a freshly computed value.
        Variant<Object> result = Variant.definitionOf(component).getPropertyValue(fieldName, true);
        if (result.instanceOf(ClosureHolder.class)) {
            result = result.closure().inScope(component).call();
        }
        return result;
    }
    
    /**
     * Uses the select's own component data, so the select must itself be a UIComponent.
     */
    public static boolean fillInSelectItems(AbstractSelect select) {
        return fillInSelectItems(select, null);
    }
    /**
     * Reconciles the select's items with the records returned by the "options" closure: existing
     * items are kept, new ones added, stale ones removed, and every caption is reset. Returns
     * whether a null-valued option was offered, which never happens for multi-select.
     */
    public static boolean fillInSelectItems(AbstractSelect select, UIComponentData componentData) {
        if (componentData == null) {
            if (!(select instanceof UIComponent)) {
                throw new IllegalArgumentException("Provided component is not an instance of UIComponent");
            }
            componentData = ((UIComponent) select).getComponentData();
        }
        final LspsScreen screen = componentData.getScreen();
        final LspsContextHolder contextHolder = screen.getContextHolder();
        // The options closure is called in the scope of the component data and must yield a
        // present list of records, otherwise checkPresent fails.
        final Variant.ListVariant<RecordHolder> options = Variant.definitionOf(componentData).getPropertyValue("options")
                .closure().inScope(componentData).call().listOf(RecordHolder.class).checkPresent();

        final boolean multiSelect = select.isMultiSelect();
        boolean hasNull = false;

        // Starts as every current item; each option found again is taken out, so whatever remains
        // after the loop is stale.
        final Set<Object> itemsToRemove = new HashSet<>(select.getItemIds());
        for (Variant<RecordHolder> option : options) {
            // Every option record must be a subtype of ui::Option.
            Variant.RecordVariant optionDef = option.record().checkSubtypeOf("ui::Option");
            Object value = optionDef.getPropertyValue("value").valueOrNull();
            
            if (multiSelect && value == null) {
                // multi-select components don't offer a null option
                continue;
            }
            
            // Only reached for single-select or non-null values, so a null option in a
            // multi-select never sets hasNull.
            hasNull |= value == null;
            Serializable wrapper = LspsHolderWrapperConverter.wrap(value, contextHolder);
            
            // Membership relies on the wrapper's equals and hashCode, since the set is a HashSet.
            if (itemsToRemove.contains(wrapper)) {
                itemsToRemove.remove(wrapper);
            } else {
                select.addItem(wrapper);
                if (wrapper instanceof HolderWrapper) {
                    // Only newly added holder wrappers register their handle; the matching
                    // unregister happens when the item is removed as stale below.
                    screen.registerValueToRetain(((HolderWrapper)wrapper).getHandle());
                }
            }
            
            String label = optionDef.getPropertyValue("label").string().valueOrNull();
            // Captions are refreshed for kept items as well as new ones, so a changed label shows
            // up without re-adding the item.
            select.setItemCaption(wrapper, componentData.getLocalizedString(label, select));
        }
        
        for (Object item : itemsToRemove) {
            select.removeItem(item);
            if (item instanceof HolderWrapper) {
                screen.unregisterValueToRetain(((HolderWrapper)item).getHandle());
            }
        }
        
        // Example: a single select with options null and "A" gets Variant.NULL as its
        // null-selection item and allows null selection; a multi-select with option "A" gets no
        // null item but still allows null selection.
        if (!multiSelect && hasNull) {
            select.setNullSelectionItemId(Variant.NULL);
        } else {
            select.setNullSelectionItemId(null);
        }
        select.setNullSelectionAllowed(hasNull || multiSelect);
        return hasNull;
    }

    public static void updateComponentLabel(UIComponent component) {
        // The required marker is set before the caption and help text.
        updateComponentRequired(component);
        updateComponentCaption(component);
        updateComponentHelpText(component);
    }

    public static void updateComponentRequired(UIComponent component) {
        // An absent value leaves the required state untouched.
        Boolean required = getValue(component, "required").bool().valueOrNull();

        if (required != null) {
            setComponentRequired(component, required);
        }
    }

    /**
     * Applies the flag in up to four places: the style name, Field.setRequired,
     * UIField.setRequired (a component may be both), and the padding style on a CssLayout parent.
     */
    public static void setComponentRequired(UIComponent component, boolean required) {
        if (required) {
            component.addStyleName(REQUIRED_STYLE_NAME);
        } else {
            component.removeStyleName(REQUIRED_STYLE_NAME);
        }

        if (component instanceof Field) {
            ((Field) component).setRequired(required);
        }

        if (component instanceof UIField) {
            ((UIField) component).setRequired(required);
        }

        // The parent's padding style follows this component's flag on every call.
        if (component.getParent() instanceof com.vaadin.ui.CssLayout) {
            final com.vaadin.ui.CssLayout parent = (com.vaadin.ui.CssLayout) component.getParent();
            if (required) {
                parent.addStyleName(L_REQUIRED_PADDED);
            } else {
                parent.removeStyleName(L_REQUIRED_PADDED);
            }
        }
    }

    public static void updateComponentCaption(UIComponent component) {
        String label = getValue(component, "label").string().valueOrNull();
        // The caption is set on every call, even when the label property is absent.
        component.setCaption(component.getComponentData().getLocalizedString(label, component));
    }

    public static void updateComponentHelpText(UIComponent component) {
        // Only AbstractComponent offers setDescription; for other components the helpText property
        // is not even evaluated.
        if (component instanceof AbstractComponent) {
            String description = getValue(component, "helpText").string().valueOrNull();
            description = component.getComponentData().getLocalizedString(description, component);
            ((AbstractComponent) component).setDescription(description);
        }
    }

    /**
     * Apply certain initial settings to the component.
     */
    public static void afterCreate(UIComponent component) {
        // Starts non-immediate; updateImmediate can switch this later when
        // triggerProcessingOnChange is set.
        component.setImmediate(false);

        // Listeners and the context menu below depend on the component data, so a component
        // without it is rejected before anything is attached.
        if (component.getComponentData() == null) {
            throw new RuntimeException(component + " returns null for UIComponentData");
        }
        
        Listeners.applyListeners(component);
        // With buffering on, edits stay in the field until it is committed instead of being
        // written straight to its data source.
        if (component instanceof Field) {
            ((Field) component).setBuffered(true);
        }

        new UIContextMenu(component).attach();
    }

    /**
     * Registers given components to the screen.
     */
    public static void register(Collection<? extends UIComponent> components) {
        // Each component is registered with its own screen, so one collection may span several
        // screens.
        for (UIComponent component : components) {
            final LspsScreen screen = component.getComponentData().getScreen();
            screen.registerUIComponent(component);
        }
    }

    /**
     * Unregisters given components from the screen.
     */
    public static void unregister(Collection<? extends UIComponent> components) {
        for (UIComponent component : components) {
            final LspsScreen screen = component.getComponentData().getScreen();
            screen.unregisterUIComponent(component);
        }
    }

    /**
     * Refreshes each registered, initialized component and its subtree, then notifies listening
     * ancestors. The set passed in is filled and returned; components already in it or not
     * registered are skipped.
     */
    public static Set<UIComponent> refreshRecursively(Collection<? extends UIComponent> components,
            Set<UIComponent> refreshedComponents) {
        for (UIComponent component : components) {
            final UIComponentData componentData = component.getComponentData();

            // initChildren must already have started initialization on the component; refreshing
            // earlier is an error.
            if (!componentData.isInitializationStarted()) {
                throw new IllegalArgumentException("Parameter component: invalid value " + component
                        + ": not yet initialized");
            }

            if (!componentData.isRegistered() || refreshedComponents.contains(component)) {
                continue;
            }

            // Added before children are visited, so reaching the same component again in this pass
            // skips it.
            refreshedComponents.add(component);

            final boolean hasHints = Hints.hasHints(component);
            final Variant.MapVariant<String, Object> newHints = hasHints ? Hints.computeHints(component) : null;
            // The old hints are read before setHints replaces them, so updateHints below can
            // compare old and new values.
            final Variant.MapVariant<String, Object> oldHints = hasHints ? Hints.getCurrentHints(component, newHints) : null;
            if (hasHints) {
                component.getComponentData().setHints(newHints);
            }

            // The factory refresh runs after the new hints are stored, so it sees them.
            component.getComponentData().getComponentFactory().refresh(component);

            if (hasHints) {
                component.getComponentData().getComponentFactory().updateHints(component, newHints, oldHints);
            }

            component.markAsDirty();
            // A refresh handler refreshes its children itself; the components it reports are added
            // to the set so this pass does not refresh them again, while plain containers are
            // recursed into here.
            if (component instanceof UIRefreshHandler) {
                final UIRefreshHandler refreshHandler = (UIRefreshHandler) component;
                refreshedComponents.addAll(refreshHandler.getRefreshedComponents());
            }
            else if (component instanceof UIComponentContainer) {
                final UIComponentContainer container = (UIComponentContainer) component;
                refreshRecursively(container.getChildUIComponents(), refreshedComponents);
            }

            // Walks upward while listening parents change visibility. Example: child C refreshed,
            // parent P listens and becomes hidden, so the walk goes on to grandparent G; G does
            // not listen, so C is marked initialized and the walk stops. A null parent fails the
            // instanceof test and also ends the walk.
            UIComponent parent = component;
            while (true) {
                parent = parent.getComponentData().getParent();
                
                if (parent instanceof UIComponentListeningOnRefresh) {
                    final boolean oldVisibility = parent.isVisible();
                    ((UIComponentListeningOnRefresh) parent).onChildRefresh(component);
                    if (parent.isVisible() != oldVisibility) {
                        // Moves on to the next ancestor, whose layout may need to react to this
                        // parent's visibility change.
                        continue;
                    }
                }
                
                // we are done..
                componentData.setInitialized();
                break;
            }
        }
        
        return refreshedComponents;
    }

    /**
     * Each component initializes its subtree first and is then queued on its screen for refresh
     * instead of being refreshed here.
     */
    public static void initAndRefreshChildren(List<? extends UIComponent> components, boolean isFirstLoad) {
        for (UIComponent component : components) {
            initChildren(Collections.singletonList(component), isFirstLoad);
            
            component.getComponentData().getScreen().addComponentToRefresh(component);
        }
    }

    public static void initChildren(List<? extends UIComponent> components, boolean isFirstLoad) {
        for (UIComponent component : components) {
            final UIComponentData componentData = component.getComponentData();
            // Marks initialization as started, which refreshRecursively requires before it will
            // refresh the component.
            componentData.setInitializing(true);

            final boolean isSaved = componentData.getScreen().getContextHolder().isSaved();
            // True only on the first load of a context that is already saved.
            final boolean isFirstLoadAndSaved = isFirstLoad && isSaved;

            final UIInitEvent event = new UIInitEvent(component, isFirstLoad, isFirstLoadAndSaved);
            component.fireUIEvent(event);

            // Top-down order: the parent's init event fires before any child's. Refresh handlers
            // initialize their own children; plain containers are recursed into here.
            if (component instanceof UIRefreshHandler) {
                final UIRefreshHandler refreshHandler = (UIRefreshHandler) component;
                refreshHandler.initChildren(isFirstLoad);
            } else if (component instanceof UIComponentContainer) {
                final UIComponentContainer container = (UIComponentContainer) component;
                initChildren(container.getChildUIComponents(), isFirstLoad);
            }
        }
    }
    
    /**
     * Updates the evaluation context of the given component.
     */
    @Deprecated
    public static void updateContextFor(UIComponent component) {
        component.getComponentData().updateContext();
    }
    
    /**
     * Executes a closure for the given component. The expression will be evaluated in context
     * for the given component.
     */
    @Deprecated
    public static Object executeClosure(UIComponent component, ClosureHolder closureHolder,
            InterpreterStackTrace stackTrace, Object... params) {
        // The context is updated first so the closure sees the component's current evaluation
        // context; with a null component the closure runs with no update.
        try {
            if (component != null) {
                updateContextFor(component);
            }

            return closureHolder.execute(stackTrace, params);
        } catch (ErrorException ex) {
            // ErrorException is a checked failure here and is rethrown unchecked, with the
            // original as cause.
            throw new LspsRuntimeException("Failed to execute closure.", ex);
        }
    }

    /**
     * Creates stack trace from given component and property.<br>
     * If given property is null then the stack trace has the form of <br>
     * <pre>
     * ui::Table(modelingId=BPM_ActiveTasks)
     * </pre>
     * <br>
     * Otherwise, if there's a property, the stack trace string looks like <br>
     * <pre>
     * ui::Button.click
     * </pre>
     * <br>
     * @param property when specified is appended to stack trace as a property<br>
     * @param component used for retrieving type name and modeling id<br>
     * @return stack trace
     * @deprecated use {@link #createStackTraceString(String, RecordHolder)}
     */
    @Deprecated
    public static InterpreterStackTrace createStackTrace(String property, RecordHolder component) {
        String string = createStackTraceString(property, component);
        return InterpreterStackTrace.create(string);
    }
    
    /**
     * Creates stack trace <strong>string</strong> from given component and property.<br>
     * If given property is null then the stack trace has the form of <br>
     * <pre>
     * ui::Table(modelingId=BPM_ActiveTasks)
     * </pre>
     * <br>
     * Otherwise, if there's a property, the stack trace string looks like <br>
     * <pre>
     * ui::Button.click
     * </pre>
     * <br>
     * @param property when specified is appended to stack trace as a property<br>
     * @param component used for retrieving type name and modeling id<br>
     * @return stack-trace string
     */
    @Deprecated
    public static String createStackTraceString(String property, RecordHolder component) {
        // Example: a ui::Button record with a modelingId field holding ok and property click gives
        // "ui::Button(modelingId=ok).click".
        StringBuilder sb = new StringBuilder();
        sb.append(component.getType());
        
        // The modelingId part is added only when the type declares that field, even if its value
        // is null.
        if (component.getType().getField("modelingId") != null) {
            sb.append("(modelingId=");
            sb.append(component.getProperty("modelingId"));
            sb.append(')');
        }
        
        if (property != null) {
            sb.append('.');
            sb.append(property);
        }
        
        return sb.toString();
    }
    
    /**
     * @return true if each of the given components is shown and, within every tabbed layout it is placed in,
     * lies in the selected tab, otherwise false
     */
    public static boolean areVisible(Set<UIComponent> components) {
        // An empty set yields true.
        for (UIComponent component : components) {
            if (!isShown(component)) {
                return false;
            }
            
            // After component is set to parent, the update expression reads that parent's parent,
            // so the loop climbs to the root.
            for (UIComponent parent = component.getComponentData().getParent();
                 parent != null;
                 parent = component.getComponentData().getParent())
            {
                if (parent instanceof UITabbedLayout) {
                    UITabbedLayout tabbedLayout = (UITabbedLayout)parent;
                    // Reference comparison: the selected tab's content must be the very child on
                    // this path, not merely contain it.
                    boolean componentNotSelected = tabbedLayout.getSelectedTabContent() != component;
                    if (componentNotSelected) {
                        return false;
                    }
                }
                
                component = parent;
            }
        }
        return true;
    }
    
    /**
     * Walks from the component to the root; any hidden step makes it false. Components with custom
     * visibility decide through isShown(), the rest through isVisible().
     */
    public static boolean isShown(UIComponent component) {
        Preconditions.checkNotNull(component, "component");
        
        for (UIComponent c = component; c != null; c = c.getComponentData().getParent()) {
            if (c instanceof UIComponentWithCustomVisibility) {
                if (!((UIComponentWithCustomVisibility) c).isShown()) {
                    return false;
                }
            } else {
                if (!c.isVisible()) {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * Creates given children and adds them to given parent component.
     * 
     * @throws IllegalArgumentException when given parent component is not an instance of {@link ComponentContainer}
     */
    public static void appendChildren2(UIComponent parent, Variant.ListVariant<RecordHolder> children) {
        // Throws on a null parent. An absent child list returns before the container check, so a
        // non-container with no children passes.
        Preconditions.checkNotNull(parent, "parent");
        
        if (children.isAbsent()) {
            return;
        } else if (!(parent instanceof ComponentContainer)) {
            throw new IllegalArgumentException("Cannot populate component which is not instance of "
                    + ComponentContainer.class.getName());
        }

        // Children are created by the component factory of the application connector, each with
        // the parent's screen, the parent and its definition record.
        final UIComponentFactory factory = parent.getComponentData().getScreen()
                .getContextHolder().getAppConnector().getComponentFactory();

        for (Variant<RecordHolder> child : children) {
            // Absent entries in the list are skipped without error.
            if (child.isPresent()) {
                ((ComponentContainer) parent).addComponent(factory.createComponent(
                        parent.getComponentData().getScreen(),
                        parent,
                        child.get(),
                        null));
            }
        }
    }
    
    /**
     * @deprecated use {@link #appendChildren2(UIComponent, Variant.ListVariant) }
     */
    @Deprecated
    public static void appendChildren(UIComponent parent, List<?> children) {
        // A null list adds nothing; otherwise it is wrapped into a variant list of records for
        // appendChildren2.
        if (children != null) {
            appendChildren2(parent,
                    Variant.wrap(children, parent.getComponentData().getScreen().getContextHolder())
                    .listOf(RecordHolder.class));
        }
    }
    
    
    public static Serializable wrap(Object value, LspsContextHolder contextHolder) {
        // ValueHolders become Variants; anything else is cast, so a non-serializable value throws
        // ClassCastException and null passes through as null.
        if (value instanceof ValueHolder) {
            return Variant.wrap(value, contextHolder);
        } else {
            return (Serializable) value;
        }
    }
    
    public static Object unwrap(Serializable wrapper) {
        // Reverses wrap and the holder wrappers: HolderWrapper yields its value, Variant its value
        // or null, and anything else is returned as is.
        if (wrapper instanceof HolderWrapper) {
            return ((HolderWrapper) wrapper).getValue();
        } else if (wrapper instanceof Variant) {
            return ((Variant) wrapper).valueOrNull();
        } else {
            return wrapper;
        }
    }


    /**
     * Returns parameter component's children as modeller's {@link UIComponent} instances.
     */
    public static List<UIComponent> getChildrenAsUIComponent(final Component component) {
        // Non-containers give an immutable empty list.
        if (!(component instanceof ComponentContainer)) {
            return Collections.emptyList();
        }

        ComponentContainer container = (ComponentContainer) component;
        List<UIComponent> result = new ArrayList<>(container.getComponentCount());

        for (Component comp : container) {
            // Every child must be a UIComponent; any other child throws ClassCastException.
            result.add((UIComponent) comp);
        }

        return result;
    }

    /**
     * Returns the children of the given component definition as modeler's {@link Variant RecordVariants}.
     * The definition must implement the <code>ui::UIComponent</code> interface.
     */
    public static List<Variant<RecordHolder>> getChildren(Variant.RecordVariant def) {
        // Fails on an absent definition or one that is not a ui::UIComponent.
        def.checkPresent();

        if (!def.isSubtypeOf("ui::UIComponent")) {
            throw def.fail("must extend ui::UIComponent");
        }

        // Single-child types expose their "child" property, table columns their "content", and
        // horizontal and vertical layouts their "children" list, which gives an empty list when
        // absent; any other type has no children.
        if (def.isSubtypeOf("ui::Container") || def.isSubtypeOf("ui::ViewModel")
            || def.isSubtypeOf("ui::Conditional")) {
            return Collections.singletonList(def.getPropertyValue("child").record());
        }

        if (def.isSubtypeOf("ui::TableColumn")) {
            return Collections.singletonList(def.getPropertyValue("content").record());
        }

        if (def.isSubtypeOf("ui::HorizontalLayout") || def.isSubtypeOf("ui::VerticalLayout")) {
            return def.getPropertyValue("children").listOf(RecordHolder.class).orEmptyList().toVariantList();
        }

        return Collections.<Variant<RecordHolder>>emptyList();
    }

    /**
     * Fires and processes the given event on the component. See {@link LspsScreen#triggerEventProcessing(UIEvent)}
     * for more details.
     */
    public static void fireAndProcess(UIEvent event) {
        fireAndProcess(event, true);
    }

    public static void fireAndProcess(UIEvent event, boolean handleErrorInScreen) {
        UIComponent component = event.getComponent();
        // The component's own listeners run before the screen processes the event.
        component.fireUIEvent(event);

        LspsScreen screen = component.getComponentData().getScreen();
        try {
            // With handleErrorInScreen false, any exception is rethrown through
            // Throwables.propagate, unchanged if unchecked and wrapped in a RuntimeException
            // otherwise. With it true, the message is shown as a UserError on the component and
            // the exception goes to the form connector.
            screen.triggerEventProcessing(event);
        } catch (Exception ex) {
            if (!handleErrorInScreen) {
                throw Throwables.propagate(ex);
            }
            component.setComponentError(new UserError(ex.getMessage()));
            screen.getContextHolder().getFormConnector().handleError(ex);
        }
    }

    /**
     * Adds given error message to the component. If the component already contains some error then
     * it is kept there and the given error message is added as a new line.
     */
    public static void addComponentError(UIComponent component, String errorMessage) {
        if (component.getComponentError() != null) {
            // Example: an existing error whose string form is A plus message B gives "A<BR>B",
            // shown as a line break because the new error uses HTML content mode.
            errorMessage = component.getComponentError().toString() + "<BR>" + errorMessage;
        }
        component.setComponentError(new UserError(errorMessage, AbstractErrorMessage.ContentMode.HTML, ErrorMessage.ErrorLevel.ERROR));
    }

    /**
     * Prints the type of uiComponent, its class, its label (or caption if label is not present) and its modelingId.
     */
    public static String toString(UIComponent component) {
        // Example result: ui::Button[class MyButton] "OK" btn1. The label is taken from the
        // definition only when its type declares a label field; otherwise, or when it is null, the
        // caption is used, and missing parts are left out.
        final RecordHolder def = component.getComponentData().getComponentDefinition();
        StringBuilder sb = new StringBuilder();
        sb.append(def.getType().getFullName()).append("[class ").append(component.getClass().getSimpleName()).append(']');
        Object label = def.getType().getField("label") != null ? def.getProperty("label") : null;
        if (label == null) {
            label = component.getCaption();
        }
        if (label != null) {
            sb.append(" \"").append(label).append('"');
        }
        String modelingId = component.getComponentData().getModelingId();
        if (modelingId != null) {
            sb.append(" ").append(modelingId);
        }
        return sb.toString();
    }

    /**
     * Receives a collections of objects. Joins first max items together using {@link com.google.gwt.thirdparty.guava.common.base.Joiner} with ", ".
     */
    public static String toString(Collection<?> components, int max) {
        // The list is copied before subList so the view never touches the caller's collection.
        // Example: five items with max 3 give "a, b, c and 2 more". A negative max makes subList
        // throw.
        final List<?> result = new ArrayList<>(components).subList(0, Math.min(max, components.size()));
        return Joiner.on(", ").join(result) + (components.size() > max ? " and " + (components.size() - max) + " more"
                : "");
    }

    public static void addToTracker(UIComponent scope, String message) {
        // Records nothing unless tracking is active; entries carry the model instance id and the
        // evaluation level of the component's context.
        if (Tracker.isActive()) {
            Tracker.add(new TrackerElement(
                    scope.getComponentData().getScreen().getContextHolder().getModelInstance().getId(),
                    scope.getComponentData().getComponentContext().getEvaluationLevel(),
                    message));
        }
    }
}
