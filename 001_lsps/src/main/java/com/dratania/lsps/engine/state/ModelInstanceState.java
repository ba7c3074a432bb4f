/*
 * Entity holding a model instance's marshalled state together with the StateType it was written
 * in, so the bytes can be read back with a matching StateMarshaller.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.AbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * The persisted state of a model instance: the marshalled data and the format it is written in.
 */
@Entity
@Table(name = "model_instance_states")
public class ModelInstanceState extends AbstractEntity {

    /**
     * Defaults to ZIP1, so a state stored without calling setType is treated as GZIP-compressed.
     */
    @Column(nullable = false)
    @Enumerated(EnumType.STRING)
    private StateType type = StateType.ZIP1;

    /**
     * The column length allows up to 100 * 1024 * 1024 = 104,857,600 bytes of marshalled data.
     */
    @Lob
    @Column(length = 100 * 1024 * 1024)
    private byte[] data;

    public StateType getType() {
        return type;
    }

    public void setType(final StateType type) {
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(final byte[] data) {
        this.data = data;
    }
}
