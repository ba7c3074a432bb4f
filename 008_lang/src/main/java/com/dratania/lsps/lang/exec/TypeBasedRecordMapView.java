/*
 * Presents a record's properties as a live Map keyed by property name. The record's type decides
 * the keys, while the record itself holds the values. Nothing is cached: entrySet returns a new
 * view each time, its iterator makes entries that read the value on each call, and put and
 * setValue write straight to the record. Removing through the iterator throws, and everything not
 * overridden comes from AbstractMap's defaults.
 */
package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.RecordProperty;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public class TypeBasedRecordMapView  extends AbstractMap<String, Object> {
    private final RecordHolder record;

    public TypeBasedRecordMapView(RecordHolder record) {
        this.record = Objects.requireNonNull(record, "record must not be null");
    }

    @Override
    public Object get(Object key) {
        if (key instanceof String) {
            // Non-String keys give null. String keys go straight to the record, even if the name
            // is not a declared property.
            return record.getProperty((String) key);
        }
        return null;
    }

    @Override
    public Object put(String key, Object value) {
        // Reads the old value before writing, so the previous value can be returned as Map.put
        // requires.
        Object old = record.getProperty(key);
        record.setProperty(key, value);
        return old;
    }

    @Override
    public boolean containsKey(Object key) {
        // Checks declaration in the type, not the stored value, so a property holding null still
        // counts as present.
        return key instanceof String && record.getType().getProperty((String) key) != null;
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return new RecordEntrySet();
    }

    private final class RecordEntrySet extends AbstractSet<Entry<String, Object>> {

        @Override
        public Iterator<Entry<String, Object>> iterator() {
            // Iteration order follows the type's property list.
            return new RecordIterator(record.getType().getProperties().iterator());
        }

        @Override
        public int size() {
            // Size is the number of declared properties, whatever their values.
            return record.getType().getProperties().size();
        }
    }

    private final class RecordIterator implements Iterator<Entry<String, Object>> {
        private final Iterator<RecordProperty> props;

        private RecordIterator(Iterator<RecordProperty> props) {
            this.props = props;
        }

        @Override
        public boolean hasNext() {
            return props.hasNext();
        }

        @Override
        public Entry<String, Object> next() {
            return new RecordEntry(props.next().getName());
        }

        @Override
        public void remove() {
            // Removal is refused because properties come from the type. AbstractMap operations
            // that remove through the iterator therefore throw.
            throw new UnsupportedOperationException();
        }
    }

    private final class RecordEntry implements Entry<String, Object> {

        private final String propertyName;

        private RecordEntry(String propertyName) {
            this.propertyName = propertyName;
        }

        @Override
        public String getKey() {
            return propertyName;
        }

        @Override
        public Object getValue() {
            // Reads live on each call, so the entry shows later changes to the record.
            return record.getProperty(propertyName);
        }

        @Override
        public Object setValue(Object value) {
            Object old = record.getProperty(propertyName);
            record.setProperty(propertyName, value);
            return old;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Entry)) {
                return false;
            }
            Entry<?, ?> e = (Entry<?, ?>) o;
            // Follows the Map.Entry equality contract. Because the value is read live, equals and
            // hashCode change when the property changes.
            return Objects.equals(propertyName, e.getKey()) && Objects.equals(getValue(), e.getValue());
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(propertyName) ^ Objects.hashCode(getValue());
        }
    }
}
