package com.dratania.lsps.engine.lang;

import com.dratania.lsps.lang.exec.RecordHolder;

/**
 * A record whose data is an entity outside the model instance, such as a shared record stored by
 * Hibernate or an entity of an external type provider; the model instance keeps only the
 * {@link com.dratania.lsps.engine.state.xml.ExternalValue} that identifies it, and removing the
 * record removes the entity.
 */
public interface ExternalRecordHolder extends RecordHolder {

    /**
     * @return the adapter that reads and writes the entity.
     */
    ExternalRecordEntityAdapter getAdapter();

    /**
     * @return the entity, loaded again if it was dropped.
     */
    Object getEntity();
}
