package com.dratania.lsps.vaadin.ui;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIComponentWithCustomScopes;
import com.dratania.lsps.vaadin.util.UIComponents;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tree structure for bindings (properties which component can modify).
 * It has to be constructed during UI build phase, and only after that it must be used.
 * On top of this interface, there is {@link Bindings}, which provides user interface for building of this
 * possibly-correctly-built tree.
 */
public class UIComponentScope implements Serializable {
    private static final long serialVersionUID = 1L;

    private final UIComponentScope parentScope;
    private final UIComponentWithCustomScopes component;

    /**
     * Keyed by definition id, since many components may come from one definition, such as rows of
     * a repeated layout.
     */
    private final Map<UIComponentDefinitionId, Set<UIComponent>> registeredComponents =
            new HashMap<UIComponentDefinitionId, Set<UIComponent>>();

    /**
     * A cache from parent to registered children, built lazily and then kept in step by register
     * and unregister. Transient, so it is rebuilt after deserialization.
     */
    private transient Map<UIComponent, List<UIComponent>> componentTree;

    /**
     * Creates a root scope, which has no parent scope and belongs to no component.
     */
    public static UIComponentScope newRoot() {
        return new UIComponentScope(null);
    }

    /**
     * @param component Component, whose scope is constructed by this constructor. I.e. the constructor must be
     *                  executed prior to construction of the scope of this component.
     */
    public UIComponentScope(UIComponentWithCustomScopes component) {
        // The parent scope is the scope of the owning component, so a scope must be created after
        // that component's data exists.
        parentScope = component != null ? component.getComponentData().getScope() : null;
        this.component = component;
    }
    
    public Set<UIComponent> getRegisteredComponents() {
        // Returns a copy, so changes to the registrations after this call do not show up in the
        // returned set.
        Set<UIComponent> all = new HashSet<UIComponent>();
        for (Set<UIComponent> components : registeredComponents.values()) {
            all.addAll(components);
        }
        return Collections.unmodifiableSet(all);
    }

    /**
     * Registers <code>component</code> to this scope and, if newly registered, to the parent scope as well.
     */
    public void registerComponent(UIComponent component) {
        UIComponentDefinitionId definitionId = UIComponentDefinitionId.get(component);
        Set<UIComponent> components = registeredComponents.get(definitionId);
        if (components == null) {
            components = new HashSet<UIComponent>();
            registeredComponents.put(definitionId, components);
        }
        // Only a new registration goes up to the parent scope and into the tree, so registering
        // twice adds nothing twice.
        boolean newlyRegistered = components.add(component); 
        if (newlyRegistered && parentScope != null) {
            parentScope.registerComponent(component);
        }
        // The tree is updated only if it has already been built; otherwise it is built from all
        // registrations on first use.
        if (newlyRegistered && componentTree != null) {
            addToComponentTree(component);
        }
    }
    
    /**
     * @see #registerComponent(UIComponent)
     */
    public void unregisterComponent(UIComponent component) {
        UIComponentDefinitionId definitionId = UIComponentDefinitionId.get(component);
        boolean wasRegistered = false;
        Set<UIComponent> components = registeredComponents.get(definitionId);
        if (components != null) {
            wasRegistered = components.remove(component);
        }
        if (wasRegistered && parentScope != null) {
            parentScope.unregisterComponent(component);
        }
        // Only the component's entry under its parent is removed; a list of its own children, if
        // any, stays in the tree.
        if (wasRegistered && componentTree != null) {
            List<UIComponent> siblings = componentTree.get(component.getComponentData().getParent());
            if (siblings != null) {
                siblings.remove(component);
            }
        }
    }

    /**
     * @return Unmodifiable set of components which have been registered to this scope
     * (by {@link #registerComponent(UIComponent)}); if there are none, the components of the parent scope;
     * or an empty set, if no such component exists.
     *
     * Returns a set even if multiple components with the same component definition are in the scope.
     */
    public Set<UIComponent> getComponentsForDefinition(UIComponentDefinitionId definitionId) {
        Set<UIComponent> components = registeredComponents.get(Preconditions.checkNotNull(definitionId));
        // An empty set for this id still counts as present here, so a set emptied by unregistering
        // hides the parent scope's components.
        if (components != null) {
            return Collections.unmodifiableSet(components);
        }
        else if (parentScope != null) {
            return parentScope.getComponentsForDefinition(definitionId);
        }
        else {
            return Collections.<UIComponent>emptySet();
        }
    }
    
    /**
     * Updates the context of the parent scopes first and then lets the owning component update it for this scope.
     */
    public void updateContext() {
        if (parentScope != null) {
            // Parent scopes are updated first, so an owning component always works on an
            // up-to-date outer context.
            parentScope.updateContext();
        }
        if (component != null) {
            component.updateContextFor(this);
        }
    }

    private Map<UIComponent, List<UIComponent>> getComponentTree() {
        if (componentTree == null) {
            constructComponentTree();
        }
        return componentTree;
    }
    
    private void constructComponentTree() {
        componentTree = new HashMap<UIComponent, List<UIComponent>>();
        for (UIComponent c : getRegisteredComponents()) {
            addToComponentTree(c);
        }
    }

    private void addToComponentTree(UIComponent c) {
        assert componentTree != null;

        UIComponent parent = c.getComponentData().getParent();
        // Components without a parent have no entry as a child; they appear in results only when
        // passed in as the root.
        if (parent != null) {
            List<UIComponent> list = componentTree.get(parent);
            if (list == null) {
                list = new ArrayList<UIComponent>();
                componentTree.put(parent, list);
            }
            list.add(c);
        }
    }
    
    /**
     * @param root {@link UIComponent} whose registered descendants are collected.
     * @return All components which have been registered to this scope under <code>root</code> argument
     * or under its descendant.
     */
    public List<UIComponent> getRegisteredComponentsChildrenFirst(UIComponent root) {
        Preconditions.checkNotNull(root);
        List<UIComponent> list = new ArrayList<UIComponent>();
        // Post-order: each component is added after all of its registered descendants, and the
        // root itself is always added last, even if it is not registered.
        addRegisteredComponentsChildrenFirst(list, Collections.singletonList(root));
        return list;
    }
    
    /**
     * @pre componentTree is consistent
     */
    private void addRegisteredComponentsChildrenFirst(List<UIComponent> result, Collection<UIComponent> components) {
        for (UIComponent component : components) {
            List<UIComponent> children = getComponentTree().get(component);
            if (children != null) {
                addRegisteredComponentsChildrenFirst(result, children);
            }
            result.add(component);
        }
    }

    /**
     * Overridden to enforce identity equality.
     */
    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    /**
     * Overridden to enforce identity equality.
     */
    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }
    
    @Override
    public String toString() {
        if (component == null) {
            // The hash is the identity hash, because hashCode is final and not overridden.
            return "root scope 0x" + Integer.toHexString(hashCode());
        }
        return "0x" + Integer.toHexString(hashCode()) + " for child of " + UIComponents.toString(component);
    }


}
