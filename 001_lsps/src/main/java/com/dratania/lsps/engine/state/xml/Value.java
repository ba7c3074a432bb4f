package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.Type;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * A persistent value of the model instance state. Complex values live in the model instance and are
 * written once; other parts refer to them by {@link ValueRef}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({NullValue.class, ObjectValue.class, BooleanValue.class, DecimalValue.class, StringValue.class,
        DateValue.class, ListValue.class, SetValue.class, MapValue.class, RecordValue.class, ExpressionValue.class,
        ExternalValue.class, TypeValue.class, ValueRef.class, EnumerationValue.class, BinaryValue.class,
        PropertyValue.class, ReadOnlyRecordValue.class})
public abstract class Value {

    public abstract <R, E extends Exception> R accept(ValueVisitor<R, E> visitor) throws E;

    public abstract Type getCompiledType(ModelProviderClientService modelProviderService);

    /**
     * Replaces the references read from the stored state by the values they refer to.
     */
    void resolveReferences(final ModelInstance modelInstance) {
    }

    static Value resolve(final Value value, final ModelInstance modelInstance) {
        // A ValueRef is replaced by the model instance's value with that id; any other value, null
        // included, is returned unchanged.
        return value instanceof ValueRef ? modelInstance.getValueById(((ValueRef) value).getId()) : value;
    }

    static void resolve(final List<Value> values, final ModelInstance modelInstance) {
        // Replaces by index in place, so the list must allow set; for example [ref 5, text]
        // becomes [value 5, text].
        for (int i = 0; i < values.size(); i++) {
            values.set(i, resolve(values.get(i), modelInstance));
        }
    }
}
