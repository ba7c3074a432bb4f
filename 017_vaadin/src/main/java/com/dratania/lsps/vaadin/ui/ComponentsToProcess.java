/*
 * Describes which UI components a processing pass should touch: all of them, none, or the subtrees
 * under chosen component definitions. A Builder collects root definition ids from a screen. Adding
 * the screen's topmost component switches the builder to "all", drops the collected roots and
 * ignores every later add. build() returns the shared ALL or EMPTY instance, or a Simple set of
 * roots. Simple.contains walks up parent links, so any descendant of a root also counts.
 */
package com.dratania.lsps.vaadin.ui;

import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;

import java.util.HashSet;
import java.util.Set;

/**
 * Description of components that should be processed.
 */
public abstract class ComponentsToProcess {
    /**
     * Private and only handed out by Builder.build when no root was added, so callers compare
     * against ALL but never see EMPTY by name.
     */
    private static final ComponentsToProcess EMPTY = new Empty();
    public static final ComponentsToProcess ALL = new All();

    public abstract boolean containsAll();

    public abstract boolean contains(UIComponent c);

    public static final class Builder {
        /**
         * Stays empty once containsAll is set, because the whole tree is then covered.
         */
        private final Set<UIComponentDefinitionId> roots = new HashSet<UIComponentDefinitionId>();
        private boolean containsAll = false;
        private final UIComponentDefinitionId topmostComponent;

        public Builder(final LspsScreen screen) {
            this.topmostComponent = UIComponentDefinitionId.get(screen.getTopmostComponent());
        }

        public boolean containsAll() {
            return containsAll;
        }

        public Builder add(final UIComponentDefinitionId component) {
            if (!containsAll) {
                // Example: if the screen's topmost component is added after two other roots,
                // containsAll becomes true and both roots are cleared. Every later add is then a
                // no-op.
                if (component.equals(topmostComponent)) {
                    containsAll = true;
                    roots.clear();
                } else {
                    roots.add(component);
                }
            }
            return this;
        }

        public Builder add(final UIComponent component) {
            return add(UIComponentDefinitionId.get(component));
        }

        public ComponentsToProcess build() {
            // The "all" check comes first, so a builder that saw the topmost component never
            // yields a Simple instance.
            if (containsAll) { return ALL; }
            if (roots.isEmpty()) { return EMPTY; }
            return new Simple(roots);
        }
    }


    /**
     * Description of components that should be processed contains roots (instances of UIComponentDefinitionId) that represent
     * subtrees of components, that should be processed. Eventually includes all components descendants that should be processed.
     * These components are {@link #contains(UIComponent)} method
     */
    private static final class Simple extends ComponentsToProcess {
        private final Set<UIComponentDefinitionId> roots;

        private Simple(final Set<UIComponentDefinitionId> roots) {
            if (roots.isEmpty()) { throw new IllegalArgumentException("Parameter roots: invalid value " + roots + ": should not be empty"); }
            // Copies the set, so later adds on the builder do not change this instance. This
            // instance does add to its own copy in contains.
            this.roots = new HashSet<UIComponentDefinitionId>(roots);
        }


        @Override
        public boolean containsAll() {
            return false;
        }

        @Override
        public boolean contains(final UIComponent c) {
            // Recursive walk toward the tree root. It stops at the first ancestor whose id is a
            // root, or at a null parent.
            final UIComponentDefinitionId componentDefinition = UIComponentDefinitionId.get(c);
            if (roots.contains(componentDefinition)) { return true; }
            final UIComponent parent = c.getComponentData().getParent();
            final boolean parentShouldBeProcessed = parent != null && contains(parent);
            // A match is cached by adding the component's id to roots, so later queries for it or
            // its descendants stop sooner. A miss is not cached, so each query on an unprocessed
            // component walks all the way up again.
            if (parentShouldBeProcessed) {
                roots.add(componentDefinition);
            }
            return parentShouldBeProcessed;
        }
    }


    /**
     * Description of components that should be processed contains all components
     */
    private static final class All extends ComponentsToProcess {
        @Override
        public boolean containsAll() {
            return true;
        }

        @Override
        public boolean contains(final UIComponent c) {
            return true;
        }
    }

    /**
     * Description of components that should be processed contains no components
     */
    private static final class Empty extends ComponentsToProcess {
        @Override
        public boolean containsAll() {
            return false;
        }

        @Override
        public boolean contains(final UIComponent c) {
            return false;
        }
    }
}
