package com.dratania.lsps.xml.impl.fld;

import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.xml.impl.DeserializationContext;

import java.util.List;

import org.w3c.dom.Attr;

/**
 * Parameters of {@link FieldHandler#deserialize(org.w3c.dom.Node, com.dratania.lsps.lang.type.RecordField, FDSParams)}:
 * the context, the record being filled, and the attributes of the record element that no field has
 * taken yet.
 */
public class FDSParams {

    private final DeserializationContext context;

    private final RecordHolder recordHolder;

    private final List<Attr> unprocessedAttributes;

    public FDSParams(final DeserializationContext context, final RecordHolder recordHolder,
            final List<Attr> unprocessedAttributes) {
        this.context = context;
        this.recordHolder = recordHolder;
        this.unprocessedAttributes = unprocessedAttributes;
    }

    public DeserializationContext getContext() {
        return context;
    }

    public RecordHolder getRecordHolder() {
        return recordHolder;
    }

    /**
     * The list is shared, so fields that take an attribute remove it for the later ones.
     */
    public List<Attr> getUnprocessedAttributes() {
        return unprocessedAttributes;
    }
}
