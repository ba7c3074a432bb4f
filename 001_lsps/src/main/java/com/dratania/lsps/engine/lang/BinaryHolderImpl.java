/*
 * Wraps a BinaryValue and answers each BinaryHolder call from it. Data, blob and datasource name
 * pass straight through, the type is always binary, and the id is always null.
 */
package com.dratania.lsps.engine.lang;

import com.dratania.lsps.engine.state.xml.BinaryValue;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.Blob;
import java.util.Arrays;

/**
 * A binary value of the model instance; its bytes are those of its {@link BinaryValue}, read from the
 * BLOB of a shared record on first use.
 */
public class BinaryHolderImpl implements BinaryHolder, Serializable {

    private static final long serialVersionUID = 1L;

    private final BinaryValue value;

    public BinaryHolderImpl(final BinaryValue value) {
        this.value = value;
    }

    public BinaryValue getValue() {
        return value;
    }

    @Override
    public Type getType() {
        return SimpleType.BINARY;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public ValueHolder getNotCompiledValueHolder() {
        return this;
    }

    @Override
    public byte[] getData() {
        return value.getValue();
    }

    @Override
    public InputStream getStream() {
        // A new ByteArrayInputStream over the same array is made on each call, so every reader
        // starts at byte 0. When the value has no data, the result is null instead of an empty
        // stream.
        final byte[] data = getData();
        return data == null ? null : new ByteArrayInputStream(data);
    }

    @Override
    public Blob getBlob() {
        return value.getBlob();
    }

    @Override
    public String getDatasourceJndi() {
        return value.getDatasourceJndi();
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares byte contents with any BinaryHolder, so two holders with equal bytes are equal
        // whatever their blobs or datasources. Two holders that both return null data are also
        // equal, since Arrays.equals treats two nulls as equal.
        return obj instanceof BinaryHolder && Arrays.equals(getData(), ((BinaryHolder) obj).getData());
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing the byte contents. Null data hashes to 0.
        return Arrays.hashCode(getData());
    }
}
