/*
 * Helpers callable from the execution context that read and change UI component definitions
 * (records) and, when a listener is running, the live Vaadin component instances built from them.
 * Two thread-locals pick the context: LISTENER_SCOPE names the component whose listener is
 * executing, and CONTEXT_HOLDER serves calls made while a screen is being created. Most mutating
 * methods validate their arguments through Variant, then either alter every live instance of the
 * target definition or, with no listener or no instances, replace a list property of the
 * definition with a new namespace list. getChildren defines the component tree that
 * isDescendantOrSelf and findTopmostComponents walk.
 */
package com.dratania.lsps.vaadin;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.server.Page;
import com.vaadin.ui.Component;
import com.vaadin.ui.ComponentContainer;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.ui.UIComponentDefinitionId;
import com.dratania.lsps.vaadin.ui.UIScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIFormLayout;
import com.dratania.lsps.vaadin.ui.components.UIHorizontalLayout;
import com.dratania.lsps.vaadin.ui.components.UIPopup;
import com.dratania.lsps.vaadin.ui.components.UITabbedLayout;
import com.dratania.lsps.vaadin.ui.components.UIVerticalLayout;
import com.dratania.lsps.vaadin.ui.components.table.UITableBase;
import com.dratania.lsps.vaadin.util.BiFunction;
import com.dratania.lsps.vaadin.util.SetVariant;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VaadinUtils {

    /**
     * Builds a ui::Dimension record in the caller's namespace, with width and height taken from
     * the current Vaadin Page as Decimals; it needs a Page bound to the current thread.
     */
    public RecordHolder getBrowserWindowSize(ExecutionContext ctx) {
        RecordHolder record = ctx.getNamespace().createRecord("ui::Dimension");
        record.setProperty("width", Decimal.valueOf(Page.getCurrent().getBrowserWindowWidth()));
        record.setProperty("height", Decimal.valueOf(Page.getCurrent().getBrowserWindowHeight()));
        return record;
    }

    /**
     * Holds the component whose listener runs on this thread; a non-null value is what makes a
     * call count as coming from a listener, and getScope and getScreen depend on it.
     */
    public static final ThreadLocal<UIComponent> LISTENER_SCOPE = new ThreadLocal<>();

    /**
     * Fallback context for calls made outside listeners; getContextHolder throws if neither this
     * nor LISTENER_SCOPE is set.
     */
    public static final ThreadLocal<LspsContextHolder> CONTEXT_HOLDER = new ThreadLocal<>();

    private static boolean isCalledFromListener() {
        return LISTENER_SCOPE.get() != null;
    }

    /**
     * The listener scope wins: when both thread-locals are set, the screen's own context holder is
     * used, not CONTEXT_HOLDER.
     */
    private static LspsContextHolder getContextHolder() {
        if (isCalledFromListener()) {
            return getScreen().getContextHolder();
        } else {
            LspsContextHolder result = CONTEXT_HOLDER.get();
            if (result == null) {
                throw new IllegalStateException("Invalid state: not called from a listener, nor from a screen creation point");
            }
            return result;
        }
    }

    /**
     * Source of the namespace used to create the records and lists that the methods below write
     * into definitions.
     */
    private static Namespace getNamespace() {
        return getContextHolder().getExecutionContext().getNamespace();
    }

    /**
     * Requires a listener scope, so any method that calls it throws IllegalStateException when
     * invoked only from a screen creation point.
     */
    private static LspsScreen getScreen() {
        return getScope().getComponentData().getScreen();
    }

    private static UIComponent getScope() {
        UIComponent scope = LISTENER_SCOPE.get();
        if (scope == null) {
            throw new IllegalStateException("Invalid state: not called from a listener");
        }
        return scope;
    }

    /**
     * Depth-first search through getChildren, stopping at the first match and comparing with
     * equals. Example: a VerticalLayout whose children hold Panel P, whose child is Button B;
     * asking for B compares the layout, recurses into P, then into B, which is equal, so true
     * comes back up.
     */
    public boolean isDescendantOrSelf(final ExecutionContext ctx, final RecordHolder parent, final RecordHolder child) {
        if (parent.equals(child)) {
            return true;
        } else {
            for (RecordHolder c : getChildren(parent)) {
                if (isDescendantOrSelf(ctx, c, child)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Collects child records while skipping null values, so callers of getChildren never see null
     * entries; add casts, so a non-record value throws ClassCastException.
     */
    private static class ListBuilder {

        public final List<RecordHolder> list = new ArrayList<>();

        public ListBuilder add(final Object h) {
            if (h != null) {
                list.add((RecordHolder) h);
            }
            return this;
        }

        public List<RecordHolder> build() {
            return list;
        }

        /**
         * Treats the value as an Iterable and passes each element through add, so null elements
         * are skipped as well as a null collection.
         */
        public ListBuilder addAll(final Object h) {
            if (h != null) {
                for (Object recordHolder : (Iterable) h) {
                    add(recordHolder);
                }
            }
            return this;
        }
    }

    /**
     * Maps a component's exact full type name to the properties that hold its child components.
     * Matching uses string equality on getFullName, so any type not listed yields an empty list
     * and acts as a leaf for the tree walks. Children appear in property order, which fixes the
     * result order of findTopmostComponents.
     */
    private static List<RecordHolder> getChildren(final RecordHolder parent) {
        final String type = parent.getType().getFullName();
        final ListBuilder result = new ListBuilder();
        if (type.equals("ui::Panel") ||
                type.equals("ui::Popup") ||
                type.equals("ui::Conditional") ||
                type.equals("ui::Container") ||
                type.equals("ui::ViewModel")) {
            result.add(parent.getProperty("child"));
        } else if (type.equals("ui::Tabs")) {
            // Tab records are not returned themselves; only each tab's content is, and a null tabs
            // list adds nothing.
            List<RecordHolder> tabs = (List) parent.getProperty("tabs");
            if (tabs != null) {
                for (RecordHolder tab : tabs) {
                    result.add(tab.getProperty("content"));
                }
            }
        } else if (type.equals("ui::GridLayout")) {
            // Same indirection as tabs: each grid cell record is skipped and its content is
            // returned.
            List<RecordHolder> cells = (List) parent.getProperty("cells");
            if (cells != null) {
                for (RecordHolder cell : cells) {
                    result.add(cell.getProperty("content"));
                }
            }
        } else if (type.equals("ui::HorizontalLayout") ||
                type.equals("ui::VerticalLayout") ||
                type.equals("ui::FormLayout")) {
            result.addAll(parent.getProperty("children"));
        } else if (type.equals("ui::Dashboard")) {
            // Toolbar comes before the widgets in the result.
            result.add(parent.getProperty("toolbar")).addAll(parent.getProperty("widgets"));
        } else if (type.equals("ui::DashboardWidget") ||
                type.equals("ui::TableColumn")) {
            result.add(parent.getProperty("content"));
        } else if (type.equals("ui::Table")) {
            result.addAll(parent.getProperty("columns"));
        } else if (type.equals("ui::Repeater")) {
            result.add(parent.getProperty("content"));
        }
        return result.build();
    }

    /**
     * Checks both records for presence and for the TabbedLayout and Tab types, then applies
     * exactly one of the two actions. From a listener, when live instances of the layout exist,
     * alterInstance runs on each and the definition's tabs property is left untouched; in every
     * other case alterDefinition runs once.
     */
    private void tabExecute(RecordHolder tabbedLayout, RecordHolder tab, BiFunction<UITabbedLayout, Variant.RecordVariant, Void> alterInstance,
                            BiFunction<Variant.RecordVariant, Variant.RecordVariant, Void> alterDefinition) {
        Preconditions.checkNotNull(tabbedLayout, "tabbedLayout");
        Preconditions.checkNotNull(tab, "tab");
        Variant.RecordVariant tl = Variant.wrap(tabbedLayout, getContextHolder()).checkPresent().record();
        tl.checkSubtypeOf("ui::TabbedLayout");
        Variant.RecordVariant t = Variant.wrap(tab, getContextHolder()).checkPresent().record();
        t.checkSubtypeOf("ui::Tab");

        if (isCalledFromListener()) {
            Set<UIComponent> tlinstances = getComponents(tabbedLayout);
            if (!tlinstances.isEmpty()) {
                for (UIComponent tli : tlinstances) {
                    UITabbedLayout tlinst = (UITabbedLayout) tli;
                    alterInstance.apply(tlinst, t);
                }
                return;
            }
        }
        alterDefinition.apply(tl, t);
    }

    /**
     * Looks up the live instances of a definition in the scope of the current listener component,
     * keyed by the screen and the record, so it needs a listener scope.
     */
    private static Set<UIComponent> getComponents(final RecordHolder component) {
        return getScope().getComponentData().getScope().getComponentsForDefinition(UIComponentDefinitionId.get(getScreen(), component));
    }

    private static Set<UIComponent> getComponents(final Variant.RecordVariant component) {
        return getComponents(component.get());
    }

    /**
     * Adds a tab either to each live tabbed layout or to the definition's tabs list.
     */
    public void addTab(final ExecutionContext ctx, RecordHolder tabbedLayout, RecordHolder tab) {
        tabExecute(tabbedLayout, tab, new BiFunction<UITabbedLayout, Variant.RecordVariant, Void>() {
            @Override
            public Void apply(UITabbedLayout tabbedLayout, Variant.RecordVariant tab) {
                tabbedLayout.addTab(tab);
                return null;
            }
        }, new BiFunction<Variant.RecordVariant, Variant.RecordVariant, Void>() {
            @Override
            public Void apply(Variant.RecordVariant tabbedLayout, Variant.RecordVariant tab) {
                // The list is copied, extended and wrapped by the namespace, then set back, so the
                // property is replaced rather than edited in place. Example: tabs [A] plus B gives
                // [A, B]; adding A again leaves [A] because of the contains check.
                @SuppressWarnings("unchecked")
                List<Object> tabs = (List) tabbedLayout.getPropertyValue("tabs").list().orEmptyList().get();
                if (!tabs.contains(tab.get())) {
                    tabs = new ArrayList<>(tabs);
                    tabs.add(tab.get());
                    tabs = getNamespace().createList(tabs);
                    tabbedLayout.get().setProperty("tabs", tabs);
                }
                return null;
            }
        });
    }

    /**
     * Mirror of addTab; on the definition path List.remove drops only the first occurrence of the
     * tab.
     */
    public void removeTab(final ExecutionContext ctx, RecordHolder tabbedLayout, RecordHolder tab) {
        tabExecute(tabbedLayout, tab, new BiFunction<UITabbedLayout, Variant.RecordVariant, Void>() {
            @Override
            public Void apply(UITabbedLayout tabbedLayout, Variant.RecordVariant tab) {
                tabbedLayout.removeTab(tab);
                return null;
            }
        }, new BiFunction<Variant.RecordVariant, Variant.RecordVariant, Void>() {
            @Override
            public Void apply(Variant.RecordVariant tabbedLayout, Variant.RecordVariant tab) {
                @SuppressWarnings("unchecked")
                List<Object> tabs = (List) tabbedLayout.getPropertyValue("tabs").list().orEmptyList().get();
                if (tabs.contains(tab.get())) {
                    tabs = new ArrayList<>(tabs);
                    tabs.remove(tab.get());
                    tabs = getNamespace().createList(tabs);
                    tabbedLayout.get().setProperty("tabs", tabs);
                }
                return null;
            }
        });
    }

    /**
     * Only the instance path does anything; without a listener or without live instances the call
     * has no effect.
     */
    public void selectTab(final ExecutionContext ctx, RecordHolder tabbedLayout, RecordHolder tab) {
        tabExecute(tabbedLayout, tab, new BiFunction<UITabbedLayout, Variant.RecordVariant, Void>() {
            @Override
            public Void apply(UITabbedLayout tabbedLayout, Variant.RecordVariant tab) {
                tabbedLayout.selectTab(tab);
                return null;
            }
        }, new BiFunction<Variant.RecordVariant, Variant.RecordVariant, Void>() {
            @Override
            public Void apply(Variant.RecordVariant tabbedLayout, Variant.RecordVariant tab) {
                // nothing to do, we are outside a component instance anyway
                return null;
            }
        });
    }

    /**
     * For each target, which must be a ui::Container record, looks up a closure by name in its
     * methods map and calls it once per live instance, scoped to that instance, with the given
     * parameters. A target with no methods map, or with no closure under that name, is skipped
     * without error, and so is a definition with no live instances.
     */
    public void invoke(final ExecutionContext ctx, CollectionHolder targets, String methodName, ListHolder parameters) {
        Preconditions.checkNotNull(targets, "targets");
        Preconditions.checkNotNull(methodName, "methodName");
        for (Object target : targets) {
            final Variant.RecordVariant container = Variant.ofUnknownOrigin((RecordHolder) target, getContextHolder());
            container.checkPresent().checkSubtypeOf("ui::Container");
            final Variant.MapVariant<Object, Object> methods = container.getPropertyValue("methods", true).map();
            if (methods.isPresent()) {
                Variant.ClosureVariant method = methods.get(methodName).closure();
                if (method.isPresent()) {
                    for (UIComponent c : getComponents(container)) {
                        method.inScope(c).call(parameters);
                    }
                }
            }
        }
    }

    /**
     * Result order follows the depth-first, left-to-right walk defined by getChildren.
     */
    public ListHolder findTopmostComponents(final ExecutionContext ctx, final Type type, final RecordHolder root) {
        Preconditions.checkNotNull(type, "type");
        Preconditions.checkNotNull(root, "root");
        List<RecordHolder> result = new ArrayList<>();
        findTopmostComponents(type, root, result);
        return getNamespace().createList(result);
    }

    /**
     * Stops descending at the first match, so matches nested inside a match are not collected.
     * Example: searching for ui::Panel under a layout containing Panel P, which itself wraps
     * another Panel Q, yields [P] only.
     */
    private static void findTopmostComponents(Type type, RecordHolder root, List<RecordHolder> target) {
        if (root.getType().assignableTo(type)) {
            target.add(root);
        } else {
            for (RecordHolder child : getChildren(root)) {
                findTopmostComponents(type, child, target);
            }
        }
    }

    /**
     * A null collection is ignored before the screen is looked up; otherwise every live instance
     * of each listed definition is queued on the screen for refresh, and definitions without
     * instances add nothing.
     */
    public void refresh(final ExecutionContext ctx, final CollectionHolder components) {
        if (components != null) {
            LspsScreen screen = getScreen();
            for (Object component : components) {
                for (UIComponent uiComponent : getComponents((RecordHolder) component)) {
                    screen.addComponentToRefresh(uiComponent);
                }
            }
        }
    }

    /**
     * Records the call in the tracker for the current listener component, lets the context holder
     * collect garbage, then persists the screen, in that order.
     */
    public void persist(ExecutionContext ctx) throws LspsException {
        UIComponents.addToTracker(getScope(), "Listener persisting by a call to persist()");
        getScreen().getContextHolder().collectGarbage();
        ((UIScreen) getScreen()).persist();
    }

    /**
     * Only marks the screen for submission; the submit itself happens later on the screen's side.
     */
    public void requestSubmit(ExecutionContext ctx) throws LspsException {
        UIComponents.addToTracker(getScope(), "Listener submitting by a call to requestSubmit()");
        ((UIScreen) getScreen()).markForSubmit();
    }

    /**
     * The navigation target is checked to be a human::Navigation before anything is marked, so a
     * wrong type leaves the screen unchanged.
     */
    public void requestSubmitAndNavigate(ExecutionContext ctx, final RecordHolder navigateTo) throws LspsException {
        Preconditions.checkNotNull(navigateTo, "navigateTo");
        Variant.param(navigateTo, "navigateTo", getScreen().getContextHolder()).record().checkSubtypeOf("human::Navigation");
        UIComponents.addToTracker(getScope(), "Listener submitting and navigating to " + navigateTo + " by a call to requestSubmitAndNavigate()");
        ((UIScreen) getScreen()).markForSubmit();
        ((UIScreen) getScreen()).navigateTo(navigateTo);
    }

    /**
     * Copies the collection into a HashSet, so duplicate records collapse, and hands the set of
     * records to the screen's view model merger.
     */
    @SuppressWarnings("Duplicates")
    public void merge(ExecutionContext ctx, CollectionHolder viewModels) {
        Preconditions.checkNotNull(viewModels, "viewModels");
        SetVariant<RecordHolder> vms = Variant.param(new HashSet<>(viewModels), "viewModels", getScreen().getContextHolder()).<RecordHolder>setOf(RecordHolder.class);
        ((UIScreen) getScreen()).getViewModelMerger().merge(vms.toVariantSet());
    }

    /**
     * Same parameter handling as merge, but asks the merger to clear the view models.
     */
    public void clear(final ExecutionContext ctx, final CollectionHolder viewModels) {
        Preconditions.checkNotNull(viewModels, "viewModels");
        SetVariant<RecordHolder> vms = Variant.param(new HashSet<>(viewModels), "viewModels", getScreen().getContextHolder()).<RecordHolder>setOf(RecordHolder.class);
        ((UIScreen) getScreen()).getViewModelMerger().clear(vms.toVariantSet());
    }

    /**
     * Wraps each constraint violation in a new ui::DataValidationError record, attributes every
     * error to the current listener component, and shows them all in one call after the loop; an
     * empty list still reaches showValidationErrors.
     */
    public void showConstraintViolations(final ExecutionContext ctx, final ListHolder constraintViolations) {
        Preconditions.checkNotNull(constraintViolations, "constraintViolations");
        final LspsFormConnector.ValidationErrors errors = new LspsFormConnector.ValidationErrors();
        LspsScreen screen = getScreen();
        for (Object constraintViolation : constraintViolations) {
            RecordHolder dataValidationError = getNamespace().createRecord("ui::DataValidationError");
            dataValidationError.setProperty("constraintViolation", constraintViolation);
            errors.add(Variant.ofUnknownOrigin(dataValidationError, getContextHolder()), getScope());
        }
        ((UIScreen) screen).showValidationErrors(errors);
    }

    /**
     * Keeps at most one dynamic popup per definition in the screen's dynamicPopups map; a second
     * call for the same definition throws until hideAndDestroy removes it. Returns the definition
     * record, not the popup instance.
     */
    public RecordHolder createAndShow(ExecutionContext ctx, final RecordHolder def) {
        final Variant.RecordVariant defv = Variant.param(def, "def", getContextHolder()).checkPresent().record();
        defv.checkSubtypeOf("ui::Popup");
        final UIScreen screen = (UIScreen) getScreen();
        if (screen.dynamicPopups.containsKey(defv)) {
            throw defv.fail("Popup instance already created for " + def);
        }
        final UIPopup popup = (UIPopup) screen.createUIComponent(getScope(), defv.get(), null);
        // Visibility is forced before registration and initialization, so the popup shows without
        // relying on its definition's own visibility settings.
        popup.forceVisible = true;
        screen.dynamicPopups.put(defv, popup);
        screen.registerUIComponent(popup);
        UIComponents.initAndRefreshChildren(Collections.singletonList(popup), true);
        return defv.get();
    }

    /**
     * Does nothing when no dynamic popup exists for the definition; removal from the map comes
     * first, so createAndShow may be called again for the same definition afterwards.
     */
    public void hideAndDestroy(ExecutionContext ctx, final RecordHolder def) {
        final Variant.RecordVariant defv = Variant.param(def, "def", getContextHolder()).checkPresent().record();
        defv.checkSubtypeOf("ui::Popup");
        final UIScreen screen = (UIScreen) getScreen();
        final UIPopup p = screen.dynamicPopups.remove(defv);
        if (p != null) {
            screen.unregisterUIComponent(p);
            p.forceVisible = false;
            p.removeWindow();
        }
    }

    /**
     * Only vertical, horizontal and form layouts can receive the component, and popups and table
     * columns are rejected. From a listener with live instances of the target, a new instance is
     * built, registered, initialized and added under each one, and the definition's children list
     * is not changed; otherwise the definition is appended to children if not already there.
     */
    public RecordHolder createAndAdd(final ExecutionContext ctx, final Object wwhat, final RecordHolder wwhere) {
        final Variant.RecordVariant what = Variant.param(wwhat, "what", getContextHolder()).checkPresent().record();
        what.checkSubtypeOf("ui::UIComponent");
        if (what.isSubtypeOf("ui::Popup") || what.isSubtypeOf("ui::TableColumn")) {
            throw what.fail("Popups and table columns cannot be created with this method");
        }
        final Variant.RecordVariant where = Variant.param(wwhere, "where", getContextHolder()).checkPresent().record();
        where.checkSubtypeOf("ui::UIComponent");
        if (where.isSubtypeOf("ui::VerticalLayout") ||
                where.isSubtypeOf("ui::HorizontalLayout") ||
                where.isSubtypeOf("ui::FormLayout")) {
            if (isCalledFromListener()) {
                Set<UIComponent> instances = getComponents(where);
                if (!instances.isEmpty()) {
                    for (UIComponent c : instances) {
                        // Each new instance is created with its own parent instance as scope, so
                        // one target definition shown twice gets two separate children.
                        final UIComponent newwhat = getScreen().createUIComponent(c, what.get(), null);
                        getScreen().registerUIComponent(newwhat);
                        UIComponents.initAndRefreshChildren(Collections.singletonList(newwhat), true);
                        ((ComponentContainer) c).addComponent(newwhat);
                    }
                    return what.get();
                }
            }
            List<Object> children = (List) where.getPropertyValue("children").list().orEmptyList().get();
            if (!children.contains(what.get())) {
                children = new ArrayList<>(children);
                children.add(what.get());
                children = getNamespace().createList(children);
                where.get().setProperty("children", children);
            }
        } else {
            throw where.fail("Only VerticalLayout, HorizontalLayout and FormLayout are currently supported");
        }
        return what.get();
    }

    /**
     * From a listener the method returns after the instance pass whether or not any instances were
     * found, so the where argument is then neither validated nor read and the definition is left
     * unchanged.
     */
    public void removeAndDestroy(final ExecutionContext ctx, final RecordHolder wwhat, final RecordHolder wwhere) {
        final Variant.RecordVariant what = Variant.param(wwhat, "what", getContextHolder()).checkPresent().record();
        what.checkSubtypeOf("ui::UIComponent");
        if (what.isSubtypeOf("ui::Popup") || what.isSubtypeOf("ui::TableColumn")) {
            throw what.fail("Popups and table columns cannot be created with this method");
        }
        if (isCalledFromListener()) {
            Set<UIComponent> instances = getComponents(what);
            if (!instances.isEmpty()) {
                for (UIComponent c : instances) {
                    // The parent must be one of the three layout classes; on any other parent the
                    // loop throws, and instances handled earlier in the loop stay removed.
                    final UIComponent parent = c.getComponentData().getParent();
                    if (parent instanceof UIVerticalLayout ||
                            parent instanceof UIHorizontalLayout ||
                            parent instanceof UIFormLayout) {
                        ((ComponentContainer) parent).removeComponent(c);
                        getScreen().unregisterUIComponent(c);
                    } else {
                        throw what.fail("Cannot remove child of " + parent);
                    }
                }
            }
            return;
        }
        // Outside a listener the component is removed from the definition's children list, again
        // by replacing the list.
        final Variant.RecordVariant where = Variant.param(wwhere, "where", getContextHolder()).checkPresent().record();
        where.checkSubtypeOf("ui::UIComponent");
        if (where.isSubtypeOf("ui::VerticalLayout") ||
                where.isSubtypeOf("ui::HorizontalLayout") ||
                where.isSubtypeOf("ui::FormLayout")) {
            List<Object> children = (List) where.getPropertyValue("children").list().orEmptyList().get();
            if (children.contains(what.get())) {
                children = new ArrayList<>(children);
                children.remove(what.get());
                children = getNamespace().createList(children);
                where.get().setProperty("children", children);
            }
        } else {
            throw where.fail("Only VerticalLayout, HorizontalLayout and FormLayout are currently supported");
        }
    }

    /**
     * The layout type is checked first on both paths. From a listener with live instances, every
     * child is unregistered from the screen and then removed; otherwise the definition's children
     * become an empty namespace list.
     */
    public void removeAll(final ExecutionContext ctx, final RecordHolder wwhere) {
        final Variant.RecordVariant where = Variant.param(wwhere, "where", getContextHolder()).checkPresent().record();
        where.checkSubtypeOf("ui::UIComponent");
        if (where.isSubtypeOf("ui::VerticalLayout") ||
                where.isSubtypeOf("ui::HorizontalLayout") ||
                where.isSubtypeOf("ui::FormLayout")) {
            // nothing to do
        } else {
            throw where.fail("Only VerticalLayout, HorizontalLayout and FormLayout are currently supported");
        }
        if (isCalledFromListener()) {
            Set<UIComponent> instances = getComponents(where);
            if (!instances.isEmpty()) {
                for (UIComponent c : instances) {
                    // Unregistering happens while the container still holds its children, since
                    // removeAllComponents afterwards leaves nothing to iterate.
                    for (Component child : (ComponentContainer) c) {
                        getScreen().unregisterUIComponent((UIComponent) child);
                    }
                    ((ComponentContainer) c).removeAllComponents();
                }
                return;
            }
        }
        where.get().setProperty("children", getNamespace().createList(Collections.emptyList()));
    }

    /**
     * Accepts only a ui::TableColumn added to a ui::Table or ui::TreeTable2. Outside a listener
     * the column is appended to the definition's columns if absent; from a listener each live
     * table instance gets a dynamic column, and with no instances nothing changes. Returns the
     * column definition.
     */
    public RecordHolder addColumn(final ExecutionContext ctx, final RecordHolder wwhat, final RecordHolder wwhere) {
        final Variant.RecordVariant what = Variant.param(wwhat, "what", getContextHolder()).checkPresent().record();
        what.checkSubtypeOf("ui::TableColumn");
        final Variant.RecordVariant where = Variant.param(wwhere, "where", getContextHolder()).checkPresent().record();
        if (where.isSubtypeOf("ui::Table") || where.isSubtypeOf("ui::TreeTable2")) {
            // ok
        } else {
            throw where.fail("Must be ui::Table or ui::TreeTable2");
        }
        if (!isCalledFromListener()) {
            List<Object> columns = (List) where.getPropertyValue("columns").list().orEmptyList().get();
            if (!columns.contains(what.get())) {
                columns = new ArrayList<>(columns);
                columns.add(what.get());
                where.get().setProperty("columns", getNamespace().createList(columns));
            }
        } else {
            for (UIComponent c : getComponents(where)) {
                ((UITableBase) c).addDynamicColumn(what);
            }
        }
        return what.get();
    }
}
