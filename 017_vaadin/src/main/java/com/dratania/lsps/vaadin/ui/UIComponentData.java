package com.dratania.lsps.vaadin.ui;

import com.google.gwt.thirdparty.guava.common.base.Joiner;
import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.ui.Component;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.SetVariant;
import com.dratania.lsps.vaadin.util.Variant;
import com.dratania.lsps.vaadin.wrapper.ClosureWrapper;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;
import com.dratania.lsps.vaadin.wrapper.RecordWrapper;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * Includes some basic data about a {@link UIComponent}, which is required by UI model connector to work with a component.
 *
 * The details of construction and disposal of this object should be implementation detail of {@link UIComponent}.
 */
public class UIComponentData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final LspsScreen screen;
    private final UIComponent parent;
    private final UIComponentScope scope;
    private final int depth;
    private Boolean appListenerPresent;
    
    /**
     * Whether the component has been registered.
     */
    private boolean registered;
    /**
     * While this is true, the component has not yet finished initialization.
     */
    private boolean initializing;
    /**
     * Set once the component has finished initialization.
     */
    private boolean initialized;
    
    /**
     * Variant holding definition wrapper of UI component.
     * This is a part of "logical" contents of the component (which must use serializable types only).
     */
    private Variant.RecordVariant definition;
    private ContextWrapper context;
    
    private Variant.MapVariant<String, Object> hints = null;

    /**
     * Inherits the scope of the parent component.
     */
    public static UIComponentData create(UIComponent parent, RecordHolder definition) {
        return create(parent, definition, null);
    }

    public static UIComponentData createRoot(LspsScreen screen, RecordHolder definition, UIComponentScope scope) {
        // The root component has depth 0 and uses the screen context.
        return new UIComponentData(null, scope, definition, screen, 0, screen.getScreenContext());
    }

    public static UIComponentData create(UIComponent parent, RecordHolder definition, UIComponentScope scope) {
        UIComponentData parentData = parent.getComponentData();
        // A child starts with its parent's current context; setComponentContext can replace it
        // later.
        ContextWrapper context = parentData.context;
        if (scope == null) {
            scope = parentData.scope;
        }
        // Depth counts levels from the root, for example a grandchild of the root has depth 2.
        int depth = parentData.depth + 1;
        return new UIComponentData(parent, scope, definition, parentData.getScreen(), depth, context);
    }
    
    private UIComponentData(UIComponent parent,
                            UIComponentScope scope,
                            RecordHolder definition,
                            LspsScreen screen,
                            int depth,
                            ContextWrapper context) {
        this.parent = parent;
        this.scope = Preconditions.checkNotNull(scope, "scope");
        this.screen = Preconditions.checkNotNull(screen, "screen");
        Preconditions.checkNotNull(definition, "definition");
        // The origin records which definition this variant came from, so it can be described in
        // messages.
        this.definition = Variant.ofOrigin(definition, new UIComponentOrigin(definition), screen.getContextHolder());
        this.depth = depth;
        this.context = Preconditions.checkNotNull(context, "context");
    }

    // For components
    
    public RecordHolder getComponentDefinition() {
        return definition.get();
    }

    public LspsScreen getScreen() {
        return screen;
    }

    /**
     * Depth of the component from the root component. If this component is rootComponent, this method
     * returns <tt>0</code>. Otherwise it returns a value greater than <tt>0</code>.
     */
    public int getComponentDepth() {
        return depth;
    }

    public ContextWrapper getComponentContext() {
        return context;
    }
    
    public UIComponentScope getScope() {
        return scope;
    }

    public UIComponent getParent() {
        return parent;
    }
    
    /**
     * @return Returns true if the component is marked as registered.
     */
    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /**
     * @return Returns true while the component has not yet finished initialization (i.e. {@link #setInitialized} has not been called).
     */
    public boolean isInitializing() {
        return initializing;
    }
    
    public boolean isInitialized() {
        return initialized;
    }
    
    /**
     * Ends initialization: isInitializing becomes false and isInitialized becomes true.
     */
    public void setInitialized() {
        initialized = true;
        initializing = false;
    }
    
    private void checkInitializationStarted() {
        if (!isInitializationStarted()) {
            throw new IllegalStateException("Invalid state: initialization has not yet been started for this component");
        }
    }

    public boolean isInitializationStarted() {
        return initialized || initializing;
    }

    public void setInitializing(boolean initializing) {
        this.initializing = initializing;
    }
    
    public Variant.MapVariant<String, Object> getHints() {
        // Throws IllegalStateException if called before setInitializing(true) or setInitialized();
        // hints may still be null after that.
        checkInitializationStarted();
        return hints;
    }
    
    public Variant.MapVariant<String, Object> getHintsNonnull() {
        Variant.MapVariant<String, Object> h = getHints();
        if (h == null) {
            throw new IllegalStateException("Invalid state: hints are null");
        }
        return h;
    }
    
    public void setHints(Variant.MapVariant<String, Object> aHints) {
        // checkPresent is applied to the argument before it is stored.
        hints = aHints.checkPresent();
    }

    public UIComponentFactory getComponentFactory() {
        return screen.getContextHolder().getAppConnector().getComponentFactory();
    }

    public LspsConverterFactory getConverterFactory() {
        return screen.getContextHolder().getAppConnector().getConverterFactory();
    }
    
    public String getLocalizedString(String original, Component component) {
        if (original == null) {
            return null;
        }
        return screen.getContextHolder().getAppConnector().getLocalizer().getLocalizedString(original, component);
    }
    
    @SuppressWarnings("javadoc")
    @Deprecated
    public RecordWrapper createWrapper(RecordHolder value) {
        return new RecordWrapper(screen.getContextHolder(), value);
    }
    
    @SuppressWarnings("javadoc")
    @Deprecated
    public ClosureWrapper createWrapper(ClosureHolder value) {
        return new ClosureWrapper(screen.getContextHolder(), value);
    }

    /**
     * Updates context for the component, ie. sets wrapper from {@link #getComponentContext()} to
     * contain its correct value.
     */
    public void setComponentContext(ContextWrapper context) {
        this.context = Preconditions.checkNotNull(context);
        // The definition variant is re-leveled to the new context, so later property reads use it.
        definition = definition.inLevel(context);
    }

    /**
     * @return <tt>true</tt> if this data includes definition for an application event listener, <tt>false</tt>
     *         otherwise.
     */
    public boolean isAppListenerPresent() {
        // The result is computed once and cached. Listeners added to the definition afterwards are
        // not reflected.
        if (appListenerPresent == null) {
            for (Variant<RecordHolder> object : getListeners()) {
                RecordHolder listenerHolder = object.valueOrNull();
                // Matches the exact type name only; subtypes do not count, unlike in
                // hasListenersOfType.
                if ((listenerHolder != null) && listenerHolder.getType().getFullName().equals("ui::ApplicationEventListener")) {
                    appListenerPresent = true;
                    break;
                }
            }

            if (appListenerPresent == null) {
                appListenerPresent = false;
            }
        }

        return appListenerPresent;
    }

    public SetVariant<RecordHolder> getListeners() {
        // A missing listeners property gives an empty set, so callers can iterate over it without
        // a null check.
        return definition.getPropertyValue("listeners", true).setOf(RecordHolder.class).orEmptySet();
    }
    
    @Override
    public String toString() {
        return appendTo(getComponentDefinition(), new StringBuilder()).toString();
    }

    protected static StringBuilder appendTo(RecordHolder def, StringBuilder sb) {
        sb.append(def.getType().getFullName());
        // A field is read only if the record type declares it; for example, a definition with
        // label "Name" and modelingId 7 prints as "<type>(Name) 7".
        Object loc = def.getType().getField("label") == null ? null : def.getProperty("label");
        if (loc != null) {
            sb.append('(').append(loc).append(')');
        }
        Object locId = def.getType().getField("modelingId") == null ? null : def.getProperty("modelingId");
        if (locId != null) {
            sb.append(" ").append(locId);
        }
        return sb;
    }
    
    /**
     * Overridden to enforce identity equality.
     */
    @Override
    public final int hashCode() {
        // Final, so subclasses cannot switch to value equality; scopes and maps rely on each
        // instance being distinct.
        return super.hashCode();
    }

    /**
     * Overridden to enforce identity equality.
     */
    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    public final void updateContext() {
        getScreen().updateContextFor(this);
    }
    
    /**
     * Descriptions of the components from the root down to this one, separated by " / ".
     */
    public String getPath() {
        List<String> list = new LinkedList<>();
        UIComponentData d = this;
        // Walks up through the parents and inserts each description at the front, so the root
        // comes first in the result.
        while (d != null) {
            list.add(0, d.toString());
            d = d.getParent() == null ? null : d.getParent().getComponentData();
        }
        return Joiner.on(" / ").join(list);
    }

    /**
     * @return Returns {@link UIComponent} modeling ID.
     */
    public String getModelingId() {
        return definition.getPropertyValue("modelingId").string().valueOrNull();
    }
    
    @SuppressWarnings("boxing")
    private static class UIComponentOrigin extends Variant.Origin {
        public UIComponentOrigin(RecordHolder origin) {
            super(origin);
        }
        
        @Override
        protected StringBuilder appendTo(StringBuilder sb) {
            UIComponentData.appendTo((RecordHolder) origin, sb);
            return sb;
        }
        
        /**
         * On serialization the record holder is replaced by its text description, so the origin
         * can be serialized without the record.
         */
        private Object writeReplace() throws ObjectStreamException {
            return new Variant.Origin(appendTo(new StringBuilder()).toString());
        }
    }

    /**
     * Whether any listener of this component is a subtype of the given type.
     */
    public boolean hasListenersOfType(String listenerType) {
        for (Variant<RecordHolder> listener : getListeners()) {
            // Returns false when there are no listeners.
            if (listener.record().isSubtypeOf(listenerType)) {
                return true;
            }
        }
        return false;
    }

}
