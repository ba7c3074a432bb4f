package com.dratania.lsps.xml.impl.fld;

import com.dratania.lsps.xml.impl.SerializationContext;
import com.dratania.lsps.xml.impl.val.VSParams;

import java.util.Deque;

import org.w3c.dom.Element;

/**
 * Parameters of {@link FieldHandler#serialize(Object, com.dratania.lsps.lang.type.RecordField, FSParams)}.
 *
 * @see FieldHandler#serialize(Object, com.dratania.lsps.lang.type.RecordField, FSParams)
 */
public class FSParams
{
    /**
     * Shared by every field of one record, so all fields write through the same context, object
     * stack and record element.
     */
    private final SerializationContext context;
    private final Deque<Object> objectStack;
    private final Element recordElement;
    private final boolean nilableRecord;

    /**
     * Takes the nilable flag from the record's own value spec, so field handlers know whether the
     * enclosing record element may carry a nil attribute.
     */
    public FSParams(VSParams vsParams, Element recordElement)
    {
        this(vsParams.getContext(), vsParams.getObjectStack(), recordElement, vsParams.getSpec().isNilable());
    }

    public FSParams(SerializationContext context, Deque<Object> objectStack, Element recordElement,
                    boolean nillableRecord) {
        this.context = context;
        // The stack is kept by reference, not copied, so pushes and pops by nested serializers are
        // seen by every holder of these parameters.
        this.objectStack = objectStack;
        this.recordElement = recordElement;
        this.nilableRecord = nillableRecord;
    }

    /** Current serialization context. */
    public SerializationContext getContext()
    {
        return context;
    }

    /**
     * Stack of objects being serialized.
     */
    public Deque<Object> getObjectStack()
    {
        return objectStack;
    }

    /**
     * The element of the record being serialized. This is element representing
     * record not the field, so it might be an element of the parent record field being serialized.
     * This is returned since the fields can be represented by attributes.
     */
    public Element getRecordElement()
    {
        return recordElement;
    }

    public boolean isNilableRecordElement() {
        return nilableRecord;
    }

    @Override
    public String toString() {
        // The flag prints as "0;" when the record element is nilable and "1;" when it is not, e.g.
        // "FSParams=(ctx OK;0;...)".
        StringBuilder result = new StringBuilder("FSParams=");
        result.append("(");
        result.append(getContext() == null? "ctx null;": "ctx OK;");
        result.append(isNilableRecordElement() ? "0;" : "1;");
        result.append(String.valueOf(getRecordElement()));
        result.append(")");
        return result.toString();
    }
}
