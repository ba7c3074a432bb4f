/*
 * Singleton visitor that maps each kind of language type to a shared handler. A caller calls
 * type.accept(INSTANCE) and then passes the same type on to that handler's serialize or
 * deserialize. The visited type argument is never read here: every method returns a fixed
 * singleton, and details of the type reach the handler only through that later call.
 */
package com.dratania.lsps.xml.impl.val;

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

public final class ValueHandlerVisitor extends HandlerVisitorBase<ValueHandler> {

    /**
     * The only instance; the constructor is private, so every lookup goes through this shared
     * visitor.
     */
    public static final ValueHandlerVisitor INSTANCE = new ValueHandlerVisitor();

    private ValueHandlerVisitor() {

    }

    @Override
    public ValueHandler visit(NullType nullType) {
        return NullValueHandler.INSTANCE;
    }

    @Override
    public ValueHandler visit(ObjectType objectType) {
        return ObjectValueHandler.INSTANCE;
    }

    @Override
    public ValueHandler visit(BinaryType binaryType) {
        return BinaryValueHandler.INSTANCE;
    }

    @Override
    public ValueHandler visit(BooleanType booleanType) {
        return BooleanValueHandler.INSTANCE;
    }

    @Override
    public ValueHandler visit(IntegerType integerType) {
        return IntegerValueHandler.INSTANCE;
    }

    @Override
    public ValueHandler visit(DecimalType decimalType) {
        return DecimalValueHandler.INSTANCE;
    }

    @Override
    public ValueHandler visit(DateType dateType) {
        return DateValueHandler.INSTANCE;
    }

    @Override
    public ValueHandler visit(StringType stringType) {
        return StringValueHandler.INSTANCE;
    }

    @Override
    public ValueHandler visit(EnumerationType enumerationType) {
        return EnumerationValueHandler.INSTANCE;
    }

    /**
     * EnumerationBaseType has its own handler, separate from the EnumerationType handler above.
     */
    @Override
    public ValueHandler visit(EnumerationBaseType enumerationType) {
        return EnumerationBaseValueHandler.INSTANCE;
    }

    /**
     * The plain collection, set and list types each get a different constant from
     * CollectionValueHandlerBase.
     */
    @Override
    public ValueHandler visit(CollectionType collectionType) {
        return CollectionValueHandlerBase.COLLECTION_INSTANCE;
    }

    @Override
    public ValueHandler visit(SetType setType) {
        return CollectionValueHandlerBase.SET_INSTANCE;
    }

    @Override
    public ValueHandler visit(ListType listType) {
        return CollectionValueHandlerBase.LIST_INSTANCE;
    }

    @Override
    public ValueHandler visit(MapType mapType) {
        return MapValueHandler.INSTANCE;
    }

    @Override
    public ValueHandler visit(RecordType recordType) {
        return RecordValueHandler.INSTANCE;
    }

}
