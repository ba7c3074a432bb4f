package com.dratania.lsps.vaadin.ui;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIComponentShowingRecords;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Binding is an assignment "componentProperty: dataProperty" of a value of some part of UI Component data (componentProperty) to one or more
 * values of app data property (dataProperty).
 * Bindings allow transferring data between UI Component tree and app data model.
 * This class provides "access" to all bindings created for {@link UIComponent}s in UI Component tree.
 * This is a helper class created during components mapping.
 *
 */
public class Bindings {
    /**
     * Maps a (record, property) key to every component bound to it; a key with a null property
     * collects components that merely show the record.
     */
    private final Map<Key, Set<UIComponent>> map;

    /**
     * Identity is the record's base-level entity id plus the property, so distinct holders for one
     * entity share a key.
     */
    private static final class Key {
        public final RecordHolder record;
        public final Property property;

        private Key(RecordHolder record, Property property) {
            this.record = record;
            this.property = property;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            final Key key = (Key) o;

            // Null properties compare equal, which is how the "shows this record" entries are
            // matched.
            if (property != null ? !property.equals(key.property) : key.property != null)
                return false;
            if (record.getBaseLevelEntityId() != key.record
                    .getBaseLevelEntityId()) // several record holders can exist for the same baseLevelId
                return false;

            return true;
        }


        @Override
        public int hashCode() {
            // Must stay consistent with equals: it hashes only the entity id and property, never
            // the holder instance.
            int result = Long.valueOf(record.getBaseLevelEntityId()).hashCode();
            result = 31 * result + (property != null ? property.hashCode() : 0);
            return result;
        }


        @Override
        public String toString() {
            if (property == null) {
                return record.getType().getFullName();
            }
            if (property.getRecordType().equals(record.getType())) {
                return property.toString();
            }
            return property + " on " + record.getType().getFullName();
        }
    }


    /**
     * Creates a new Bindings instance and initializes it with all bindings declared for some values of some {@link RecordHolder}s in components from
     * given <code>components</code> collection.
     * If some component isn't immediate descendant(child), it isn't in the <code>components</code> collection too!
     *
     * @return binding mapping for these components
     */
    public static Bindings getBindings(final Collection<UIComponent> components) {
        final Map<Key, Set<UIComponent>> map = new HashMap<Key, Set<UIComponent>>();
        for (final UIComponent c : components) {
/////////////////////////// binding as componentProperty : dataProperty
            final ReferenceHolder ref = getBinding(c);
            if (ref != null) {
                final Property property = ref.getProperty();
                // Refresh the component's context before asking the reference for its record,
                // otherwise the record may come from a stale context.
                c.getComponentData().updateContext(); // potentially expensive call
                final RecordHolder propertyRecord;
                try {
                    propertyRecord = ref.getPropertyRecord();
                } catch (ErrorException e) {
                    throw new LspsRuntimeException("Failed to get the record of binding " + ref, e);
                }
                // A binding whose record cannot be resolved is skipped rather than stored under a
                // null record, which would break Key.hashCode.
                if (propertyRecord != null) {
                    final Key key = new Key(propertyRecord, property);
                    add(map, key, c);
                }
            }
/////////////////////////// related data
            if (c instanceof UIComponentShowingRecords) {
                final Set<? extends RecordHolder> displayedRecords = ((UIComponentShowingRecords) c).getShownRecords();
                if (displayedRecords != null) {
                    for (final RecordHolder displayedRecord : displayedRecords) {
                        // Registered with a null property so that lookups of any property on this
                        // record fall back to it.
                        add(map, new Key(displayedRecord, null), c);
                    }
                }
            }
        }

        return new Bindings(map);
    }


    /**
     * Creates the set on first use; adding the same component twice for one key keeps one entry.
     */
    private static void add(final Map<Key, Set<UIComponent>> map, final Key key, final UIComponent c) {
        Set<UIComponent> set = map.get(key);

        if (set == null) {
            set = new HashSet<UIComponent>();
            map.put(key, set);
        }

        set.add(c);
    }


    private Bindings(final Map<Key, Set<UIComponent>> map) {
        this.map = map;
    }


    ///////////////// static methods to work with bindings in UIComponents

    /**
     * Returns value of component property "binding" from definition of given component
     */
    private static ReferenceHolder getBinding(final UIComponent component) {
        return getBinding(component.getComponentData().getComponentDefinition());
    }

    public static Variant<ReferenceHolder> getBinding(final Variant.RecordVariant def) {
        final Variant<Object> binding = def.getPropertyValue("binding", true);
        // An absent or non-reference binding yields a null-valued variant instead of failing.
        if (binding.isAbsent() || !binding.instanceOf(ReferenceHolder.class)) {
            return binding.toNull().reference();
        }
        return binding.reference();
    }

    /**
     * Returns value of component property "binding" from definition of given component
     */
    public static ReferenceHolder getBinding(final RecordHolder def) {
        // Definitions without a "binding" field return null before reading the property.
        if (def.getType().getField("binding") == null) {
            return null;
        }
        final Object binding = def.getProperty("binding");
        if (!(binding instanceof ReferenceHolder)) {
            return null;
        }
        return (ReferenceHolder) binding;
    }

    /**
     * Returns a set of component (UIComponent) subtrees whose root components are bound to the specified property in the
     * specified entity holder.
     */
    public Set<UIComponent> get(final RecordHolder record, final Property property) {
        // An exact property match wins; only when there is none do components showing the whole
        // record answer.
        Set<UIComponent> c = null;
        if (property != null) {
            c = map.get(new Key(record, property));
        }
        if (c == null) {
            c = map.get(new Key(record, null));
        }
        // Callers always get a non-null, read-only view; never modify the stored sets through it.
        return c == null ? Collections.<UIComponent>emptySet() : Collections.unmodifiableSet(c);
    }


    @Override
    public String toString() {
        return "Bindings{" +
                "map=" + map +
                '}';
    }
}
