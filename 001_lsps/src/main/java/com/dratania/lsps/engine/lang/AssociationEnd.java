package com.dratania.lsps.engine.lang;

import com.dratania.lsps.lang.exec.MockListHolder;
import com.dratania.lsps.lang.exec.MockSetHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordAssociation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * One end of an association as seen from a record: the records the end holds, read through the
 * record's property and written to this side only, so the other end is left to the caller. A
 * missing end (a one-way association) holds nothing and ignores changes.
 */
public final class AssociationEnd {

    private final RecordHolder holder;

    private final RecordAssociation association;

    private AssociationEnd(final RecordHolder holder, final RecordAssociation association) {
        this.holder = holder;
        this.association = association;
    }

    /**
     * @param association
     *            the end of the record; null for the missing end of a one-way association
     */
    public static AssociationEnd get(final RecordHolder holder, final RecordAssociation association) {
        return new AssociationEnd(holder, association);
    }

    /**
     * @return the records the end holds; a copy, so it stays as it is while the end changes.
     */
    public Collection<RecordHolder> getEntities() {
        // A missing end of a one-way association always reads as empty.
        if (association == null) {
            return Collections.emptyList();
        }
        // records builds a new list, so callers may change it without touching the holder until
        // set is called.
        return records(holder.getProperty(association.getName()));
    }

    /**
     * @return the records of a value of an association end: the record, or the items of the
     *         collection; none for null.
     */
    static List<RecordHolder> records(final Object value) {
        final List<RecordHolder> result = new ArrayList<>();
        // Any value that is neither a record nor a collection, null included, yields an empty
        // list.
        if (value instanceof RecordHolder) {
            result.add((RecordHolder) value);
        } else if (value instanceof Collection) {
            for (final Object item : (Collection<?>) value) {
                // Throws ClassCastException if the collection holds anything but records.
                result.add((RecordHolder) item);
            }
        }
        return result;
    }

    public void addEntity(final RecordHolder entity) {
        // Nothing is written when the end is missing or when the holder reports that no update is
        // needed for this property.
        if (association == null || !holder.isUpdateNecessary(association.getName())) {
            return;
        }
        // A single end holds one record, so the new entity replaces whatever was there.
        if (association.getMultiplicity() == RecordAssociation.Multiplicity.SINGLE) {
            holder.setThisSideOfAssociation(association, entity);
            return;
        }
        final Collection<RecordHolder> entities = getEntities();
        // An entity already held is not added twice, and then nothing is written.
        if (!entities.contains(entity)) {
            entities.add(entity);
            set(entities);
        }
    }

    public void removeEntity(final RecordHolder entity) {
        if (association == null || !holder.isUpdateNecessary(association.getName())) {
            return;
        }
        final Collection<RecordHolder> entities = getEntities();
        // Only the first equal item is removed. If the entity is not held, nothing is written; a
        // single end holding another record is left as it is.
        if (entities.remove(entity)) {
            if (association.getMultiplicity() == RecordAssociation.Multiplicity.SINGLE) {
                holder.setThisSideOfAssociation(association, null);
            } else {
                set(entities);
            }
        }
    }

    private void set(final Collection<RecordHolder> entities) {
        // A SET end gets a set holder and every other multiplicity a list holder. Only this side
        // of the association is written.
        holder.setThisSideOfAssociation(association,
                association.getMultiplicity() == RecordAssociation.Multiplicity.SET ? new MockSetHolder(entities)
                        : new MockListHolder(entities));
    }
}
