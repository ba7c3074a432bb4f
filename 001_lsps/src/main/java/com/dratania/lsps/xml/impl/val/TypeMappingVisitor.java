/*
 * Answers, for a language type, which XSD mappings its value handler uses by default and accepts.
 * Each visit method returns a shared MappingData built once from the matching handler's
 * DEFAULT_MAPPING and ACCEPTED_MAPPINGS constants, so the data here stays the same as what the
 * handlers check at run time. Several types share one result: collection, set, list and map all
 * get the container data, and both enumeration types get the enumeration data. For closure,
 * reference, type, free, void, local date, local date-time, interface, intersection, property path
 * and property types it returns null.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.BinaryType;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.InterfaceType;
import com.dratania.lsps.lang.type.IntersectionType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.LocalDateTimeType;
import com.dratania.lsps.lang.type.LocalDateType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.NullType;
import com.dratania.lsps.lang.type.ObjectType;
import com.dratania.lsps.lang.type.PropertyPathType;
import com.dratania.lsps.lang.type.PropertyType;
import com.dratania.lsps.lang.type.RecordBaseType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.TypeType;
import com.dratania.lsps.lang.type.TypeVisitor;
import com.dratania.lsps.lang.type.VoidType;
import com.dratania.lsps.lang.type.xml.BaseXSDType;

import java.util.Set;

public final class TypeMappingVisitor implements TypeVisitor<TypeMappingVisitor.MappingData, RuntimeException> {

    /**
     * Pair of a default mapping and the set of allowed mappings for one handler; the set is the
     * handler's own object, not a copy.
     */
    public static final class MappingData {

        private final BaseXSDType defaultMapping;
        private Set<BaseXSDType> acceptedMappings;

        private MappingData(BaseXSDType defaultMapping, Set<BaseXSDType> acceptedMappings) {
            this.defaultMapping = defaultMapping;
            this.acceptedMappings = acceptedMappings;
        }

        public BaseXSDType getDefaultMapping() {
            return defaultMapping;
        }

        public Set<BaseXSDType> getAcceptedMappings() {
            return acceptedMappings;
        }
    }

    /**
     * Singleton; the visitor keeps no state, so one instance serves all callers.
     */
    public static final TypeMappingVisitor INSTANCE = new TypeMappingVisitor();

    private TypeMappingVisitor() {}

    /**
     * Each constant is built once at class initialization and returned by its visit method.
     */
    private static final MappingData BOOLEAN = new MappingData(BooleanValueHandler.DEFAULT_MAPPING,
            BooleanValueHandler.ACCEPTED_MAPPINGS);
    @Override
    public MappingData visit(BooleanType booleanType) {
        return BOOLEAN;
    }

    private static final MappingData INTEGER = new MappingData(IntegerValueHandler.DEFAULT_MAPPING,
            IntegerValueHandler.ACCEPTED_MAPPINGS);
    @Override
    public MappingData visit(IntegerType integerType) {
        return INTEGER;
    }

    private static final MappingData DECIMAL = new MappingData(DecimalValueHandler.DEFAULT_MAPPING,
            DecimalValueHandler.ACCEPTED_MAPPINGS);
    @Override
    public MappingData visit(DecimalType decimalType) {
        return DECIMAL;
    }

    private static final MappingData DATE = new MappingData(DateValueHandler.DEFAULT_MAPPING,
            DateValueHandler.ACCEPTED_MAPPINGS);
    @Override
    public MappingData visit(DateType dateType) {
        return DATE;
    }

    private static final MappingData STRING = new MappingData(StringValueHandler.DEFAULT_MAPPING,
            StringValueHandler.ACCEPTED_MAPPINGS);
    @Override
    public MappingData visit(StringType stringType) {
        return STRING;
    }

    private static final MappingData OBJECT = new MappingData(ObjectValueHandler.DEFAULT_MAPPING,
            ObjectValueHandler.ACCEPTED_MAPPINGS);
    @Override
    public MappingData visit(ObjectType objectType) {
        return OBJECT;
    }

    private static final MappingData NULL = new MappingData(NullValueHandler.DEFAULT_MAPPING,
            NullValueHandler.ACCEPTED_MAPPINGS);
    @Override
    public MappingData visit(NullType nullType) {
        return NULL;
    }

    private static final MappingData BINARY = new MappingData(BinaryValueHandler.DEFAULT_MAPPING,
            BinaryValueHandler.ACCEPTED_MAPPINGS);
    @Override
    public MappingData visit(BinaryType binaryType) {
        return BINARY;
    }

    /**
     * Collections, sets, lists and maps all report the constants of ContainerValueHandlerBase.
     */
    private static final MappingData CONTAINER = new MappingData(ContainerValueHandlerBase.DEFAULT_MAPPING,
            ContainerValueHandlerBase.ACCEPTED_MAPPINGS);
    @Override
    public MappingData visit(CollectionType collectionType) {
        return CONTAINER;
    }

    @Override
    public MappingData visit(SetType setType) {
        return CONTAINER;
    }

    @Override
    public MappingData visit(ListType listType) {
        return CONTAINER;
    }

    @Override
    public MappingData visit(MapType mapType) {
        return CONTAINER;
    }

    /**
     * Carries RecordValueHandler's data, whose only accepted mapping is ANY_TYPE.
     */
    private static final MappingData RECORD = new MappingData(RecordValueHandler.DEFAULT_MAPPING,
            RecordValueHandler.ACCEPTED_MAPPINGS);
    @Override
    public MappingData visit(RecordType recordType) {
        return RECORD;
    }

    @Override
    public MappingData visit(RecordBaseType recordType) {
        return null; //TODO RecordBaseType mapping and value handling
    }

    private static final MappingData ENUMERATION = new MappingData(EnumerationValueHandler.DEFAULT_MAPPING,
            EnumerationValueHandler.ACCEPTED_MAPPINGS);
    @Override
    public MappingData visit(EnumerationType enumerationType) {
        return ENUMERATION;
    }

    /**
     * The base enumeration type gets the same data as EnumerationType.
     */
    @Override
    public MappingData visit(EnumerationBaseType enumerationType) {
        return ENUMERATION;
    }

    @Override
    public MappingData visit(ClosureType closureType) {
        // Types from here on have no mapping data and get null, so callers must handle a null
        // result.
        return null;
    }

    @Override
    public MappingData visit(ReferenceType referenceType) {
        return null;
    }

    @Override
    public MappingData visit(TypeType typeType) {
        return null;
    }

    @Override
    public MappingData visit(FreeType freeType) {
        return null;
    }

    @Override
    public MappingData visit(VoidType voidType) {
        return null;
    }

    @Override
    public MappingData visit(LocalDateType localDateType) {
        return null;
    }

    @Override
    public MappingData visit(LocalDateTimeType localDateTimeType) {
        return null;
    }

    @Override
    public MappingData visit(InterfaceType interfaceType) {
        return null;
    }

    @Override
    public MappingData visit(IntersectionType intersectionType) {
        return null;
    }

    @Override
    public MappingData visit(PropertyPathType propertyPathType) {
        return null;
    }

    @Override
    public MappingData visit(PropertyType propertyType) {
        return null;
    }

}
