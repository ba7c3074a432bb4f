/*
 * Picks the field handler for a field's declared type: the type accepts this visitor, and the
 * matching visit method returns a shared handler instance, with no state kept per call. Null,
 * object, binary, boolean, integer, decimal, date, string and both enumeration kinds go to nested
 * handlers of UninterpretedFieldHandlerBase. The three collection kinds go to nested handlers of
 * CollectionFieldHandlerBase, and maps and records go to their own handlers.
 */
package com.dratania.lsps.xml.impl.fld;

import com.dratania.lsps.lang.type.BinaryType;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.NullType;
import com.dratania.lsps.lang.type.ObjectType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.xml.impl.HandlerVisitorBase;

public final class FieldHandlerVisitor extends HandlerVisitorBase<FieldHandler>
{
    /**
     * Only instance, kept single by the private constructor; callers pass it to a type's accept
     * method to get that type's handler.
     */
    public static final FieldHandlerVisitor INSTANCE = new FieldHandlerVisitor();

    private FieldHandlerVisitor()
    {
    }

    @Override
    public FieldHandler visit(NullType nullType)
    {
        return UninterpretedFieldHandlerBase.NullFieldHandler.NULL_INSTANCE;
    }

    @Override
    public FieldHandler visit(ObjectType objectType)
    {
        return UninterpretedFieldHandlerBase.ObjectFieldHandler.OBJECT_INSTANCE;
    }

    @Override
    public FieldHandler visit(BinaryType binaryType)
    {
        return UninterpretedFieldHandlerBase.BinaryFieldHandler.BINARY_INSTANCE;
    }

    @Override
    public FieldHandler visit(BooleanType booleanType)
    {
        return UninterpretedFieldHandlerBase.BooleanFieldHandler.BOOLEAN_INSTANCE;
    }

    @Override
    public FieldHandler visit(IntegerType integerType)
    {
        return UninterpretedFieldHandlerBase.IntegerFieldHandler.INTEGER_INSTANCE;
    }

    @Override
    public FieldHandler visit(DecimalType decimalType)
    {
        return UninterpretedFieldHandlerBase.DecimalFieldHandler.DECIMAL_INSTANCE;
    }

    @Override
    public FieldHandler visit(DateType dateType)
    {
        return UninterpretedFieldHandlerBase.DateFieldHandler.DATE_INSTANCE;
    }

    @Override
    public FieldHandler visit(StringType stringType)
    {
        return UninterpretedFieldHandlerBase.StringFieldHandler.STRING_INSTANCE;
    }

    @Override
    public FieldHandler visit(EnumerationType enumerationType)
    {
        return UninterpretedFieldHandlerBase.EnumerationFieldHandler.ENUMERATION_INSTANCE;
    }

    /**
     * Enumeration base types get a handler distinct from the one for enumeration types above, so
     * the two are serialized by different code.
     */
    @Override
    public FieldHandler visit(EnumerationBaseType enumerationType)
    {
        return UninterpretedFieldHandlerBase.EnumerationBaseFieldHandler.ENUMERATION_BASE_INSTANCE;
    }

    /**
     * Generic collections, sets and lists each map to their own nested handler of
     * CollectionFieldHandlerBase rather than to one shared handler.
     */
    @Override
    public FieldHandler visit(CollectionType collectionType)
    {
        return CollectionFieldHandlerBase.CollectionFieldHandler.COLLECTION_INSTANCE;
    }

    @Override
    public FieldHandler visit(SetType setType)
    {
        return CollectionFieldHandlerBase.SetFieldHandler.SET_INSTANCE;
    }

    @Override
    public FieldHandler visit(ListType listType)
    {
        return CollectionFieldHandlerBase.ListFieldHandler.LIST_INSTANCE;
    }

    /**
     * Maps and records use dedicated handlers, which cover wildcard attributes and XML element
     * wrapper records before falling back to the base handler.
     */
    @Override
    public FieldHandler visit(MapType mapType)
    {
        return MapFieldHandler.INSTANCE;
    }

    @Override
    public FieldHandler visit(RecordType recordType)
    {
        return RecordFieldHandler.INSTANCE;
    }
}
