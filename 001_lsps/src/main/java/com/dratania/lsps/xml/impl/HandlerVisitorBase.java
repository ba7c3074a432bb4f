/*
 * Gives the XML handler visitors one shared set of refusals. Each visit for a kind of type with no
 * XML form throws XMLProcessingException naming that kind, so a walk over a type tree stops at the
 * first unsupported node. Because the class is abstract, every TypeVisitor method not implemented
 * here must be supplied by a concrete subclass, and these are the only type kinds the subclasses
 * turn into values.
 */
package com.dratania.lsps.xml.impl;

import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.InterfaceType;
import com.dratania.lsps.lang.type.IntersectionType;
import com.dratania.lsps.lang.type.LocalDateTimeType;
import com.dratania.lsps.lang.type.LocalDateType;
import com.dratania.lsps.lang.type.PropertyPathType;
import com.dratania.lsps.lang.type.PropertyType;
import com.dratania.lsps.lang.type.RecordBaseType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.TypeType;
import com.dratania.lsps.lang.type.TypeVisitor;
import com.dratania.lsps.lang.type.VoidType;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

/**
 * Base type visitor for XML handlers. It rejects record base, closure, reference, type, free, void,
 * local date, local date-time, interface, intersection and property path types. Those overrides are
 * final, so subclasses cannot enable them; only PropertyType may be overridden.
 */
public abstract class HandlerVisitorBase<T> implements TypeVisitor<T, XMLProcessingException> {

    /**
     * Appended to each kind's label, giving for example "Closure type and its value is not
     * supported for XML processing".
     */
    private static final String MESSAGE_SUFFIX = " and its value is not supported for XML processing";

    @Override
    public final T visit(RecordBaseType recordType) throws XMLProcessingException {
        // This message states the one place a record base type may appear, so it does not use the
        // shared suffix.
        throw new XMLProcessingException("Record type can only be used as item type in intepreted collections");
    }

    @Override
    public final T visit(ClosureType closureType) throws XMLProcessingException {
        throw new XMLProcessingException("Closure type" + MESSAGE_SUFFIX);
    }

    @Override
    public final T visit(ReferenceType referenceType) throws XMLProcessingException {
        throw new XMLProcessingException("Reference type" + MESSAGE_SUFFIX);
    }

    @Override
    public final T visit(TypeType typeType) throws XMLProcessingException {
        throw new XMLProcessingException("Type type" + MESSAGE_SUFFIX);
    }

    @Override
    public final T visit(FreeType freeType) throws XMLProcessingException {
        throw new XMLProcessingException("Free type" + MESSAGE_SUFFIX);
    }

    @Override
    public final T visit(LocalDateType localDateType) throws XMLProcessingException {
        throw new XMLProcessingException("Local date type" + MESSAGE_SUFFIX);
    }

    @Override
    public final T visit(LocalDateTimeType localDateTimeType) throws XMLProcessingException {
        throw new XMLProcessingException("Local date-time type" + MESSAGE_SUFFIX);
    }

    @Override
    public final T visit(InterfaceType interfaceType) throws XMLProcessingException {
        throw new XMLProcessingException("Interface type" + MESSAGE_SUFFIX);
    }

    @Override
    public final T visit(IntersectionType intersectionType) throws XMLProcessingException {
        throw new XMLProcessingException("Intersection type" + MESSAGE_SUFFIX);
    }

    @Override
    public final T visit(PropertyPathType propertyPathType) throws XMLProcessingException {
        throw new XMLProcessingException("Property path type" + MESSAGE_SUFFIX);
    }

    @Override
    public final T visit(VoidType voidType) throws XMLProcessingException {
        throw new XMLProcessingException("Void type" + MESSAGE_SUFFIX);
    }

    /**
     * Until a subclass overrides it, a property type fails with the same kind of message as the
     * final visits above.
     */
    @Override
    public T visit(PropertyType propertyType) throws XMLProcessingException {
        throw new XMLProcessingException("Property type" + MESSAGE_SUFFIX);
    }
}
