package com.dratania.lsps.engine.dto.val;

import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;

import java.io.Serializable;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A value of the expression language in a form that can leave the engine. Records, collections
 * and maps are copied into {@link Value}s that keep the ids (handles) of the originals;
 * references and closures keep only their ids. A shared record is copied with its properties when
 * it is the value itself; shared records reached through it are left unresolved. Simple values
 * (strings, decimals, dates, enumeration constants, types, ...) are kept as they are.
 */
public class ObjectValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Object value;

    public ObjectValue(final Object runtimeValue) {
        // The whole graph is copied once, here. The root is marked top so that a shared root
        // record gets its properties.
        this.value = new Copier().copy(runtimeValue, true);
    }

    /**
     * Returns the copied value.
     */
    public Object toObject() {
        // This returns the detached copy, never the runtime value. A ListValue, SetValue or
        // MapValue copy is still mutable.
        return value;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof ObjectValue)) {
            return false;
        }
        final Object other = ((ObjectValue) obj).value;
        // Equality is the copied value's own equals, so ids decide it for records and closures.
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Copies a value graph; a holder reached twice is copied once, so cycles are kept.
     */
    private static final class Copier {

        /**
         * The map is keyed by identity, so two equal but distinct holders each get their own copy.
         */
        private final Map<Object, Object> copies = new IdentityHashMap<Object, Object>();

        private Object copy(final Object object, final boolean top) {
            // A Value is already detached and is passed through unchanged, as is null.
            if (object == null || object instanceof Value) {
                return object;
            }
            // A holder reached again returns its first copy. This keeps shared references and
            // stops cycles from recursing forever.
            final Object done = copies.get(object);
            if (done != null) {
                return done;
            }
            if (object instanceof RecordHolder) {
                return copyRecord((RecordHolder) object, top);
            }
            if (object instanceof ListHolder) {
                final ListHolder list = (ListHolder) object;
                final ListValue result = new ListValue(list.getId(), list.getType());
                // The copy is registered before its items are copied, so an item that leads back
                // to this list finds the copy.
                copies.put(object, result);
                for (final Object item : list) {
                    // Nested values are never top, so shared records inside collections stay
                    // unresolved.
                    result.add(copy(item, false));
                }
                return result;
            }
            if (object instanceof SetHolder) {
                final SetHolder set = (SetHolder) object;
                final SetValue result = new SetValue(set.getId(), set.getType());
                copies.put(object, result);
                for (final Object item : set) {
                    result.add(copy(item, false));
                }
                return result;
            }
            if (object instanceof MapHolder) {
                final MapHolder map = (MapHolder) object;
                final MapValue result = new MapValue(map.getId(), map.getType());
                copies.put(object, result);
                for (final Map.Entry<Object, Object> entry : map.entrySet()) {
                    // Keys are copied too, so a record used as a key becomes a RecordValue key.
                    result.put(copy(entry.getKey(), false), copy(entry.getValue(), false));
                }
                return result;
            }
            if (object instanceof ReferenceHolder) {
                final ReferenceHolder reference = (ReferenceHolder) object;
                // References and closures are not registered in the map, so each occurrence yields
                // a new object carrying only the id.
                return new ReferenceValue(reference.getId(), reference.getType());
            }
            if (object instanceof ClosureHolder) {
                final ClosureHolder closure = (ClosureHolder) object;
                return new ClosureValue(closure.getId(), closure.getType());
            }
            // Simple values are kept as they are, not copied.
            return object;
        }

        private RecordValue copyRecord(final RecordHolder record, final boolean top) {
            final RecordType type = record.getType();
            final RecordValue result;
            // A shared record gets its properties copied only as the root. Otherwise it carries
            // just its identification string.
            if (type.isShared()) {
                result = new ExternalRecordValue(record.getId(), type, record.getIdentificationString(), top);
                if (!top) {
                    // This returns before any property is read, so nothing reachable only through
                    // it is copied.
                    copies.put(record, result);
                    return result;
                }
            } else {
                result = new RecordValue(record.getId(), type);
            }
            // The copy is registered before its properties, so a property that points back to this
            // record reuses the copy.
            copies.put(record, result);
            for (final RecordField field : type.getFields()) {
                result.setProperty(field.getName(), copy(record.getProperty(field.getName()), false));
            }
            return result;
        }
    }
}
