/*
 * Renders runtime script values as display strings. The static entry points return plain text for
 * null and for objects that are not ValueHolder; for holders, they build a private instance that
 * dispatches on the value's runtime type through a type visitor, and every step appends to one
 * shared StringBuilder. Lists, sets and maps recurse into their elements and stop after a fixed
 * count. A record is shown in one of three ways: by its primary key, by its public script toString
 * method when a namespace is given, or by listing its properties. A set of records still being
 * rendered turns cyclic references into "...".
 */
package com.dratania.lsps.lang.exec;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Visibility;
import com.dratania.lsps.lang.signature.FunctionSignature;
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
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.lang.type.TypeType;
import com.dratania.lsps.lang.type.TypeVisitor;
import com.dratania.lsps.lang.type.VoidType;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Representation (string) assembly utility for script objects.
 */
public final class ToStringBuilder {
    private static final Logger log = LoggerFactory.getLogger(ToStringBuilder.class);

    /**
     * Number of separators after which list, set and map output stops. With 15 elements, ten are
     * written, then "... (15 items total)". With 11 elements the note replaces the eleventh. With
     * exactly 10 elements, all are shown.
     */
    private static final int ELEMENT_LIMIT = 10;
    /**
     * Signature string of a no-argument toString returning String, used as the lookup key for a
     * record type's own presentation method.
     */
    private static final String TO_STRING = FunctionSignature.builder("toString").returns(SimpleType.STRING).build().getSignatureString();


    /**
     * Helper for converting object to String
     *
     * @param obj
     * @param expandRecords
     * @return String representation of obj
     */
    public static String toString(Object obj, boolean expandRecords) {
        // Passing no namespace means script toString methods are never run, so records always use
        // the reference-only or default property form.
        return toString(obj, expandRecords, null);
    }

    /**
     * Helper for converting object to String
     *
     * @param obj
     * @param expandRecords
     * @return String representation of obj
     */
    public static String toString(Object obj, boolean expandRecords, Namespace namespace) {
        // Null becomes the empty string here; the overload taking nullValue lets the caller pick
        // another text.
        if (obj == null) {
            return "";
        }
        // Objects that are not script values skip the visitor and use Java's toString.
        if (!(obj instanceof ValueHolder)) {
            return obj.toString();
        }

        StringBuilder builder = new StringBuilder();
        // A new instance per call gives each rendering its own empty visited set.
        new ToStringBuilder(builder, expandRecords, namespace).append(obj);
        return builder.toString();
    }

    /**
     * Helper for converting object to String
     *
     * @param obj
     * @param nullValue Null Value will be returned if obj is null.
     * @param namespace
     * @return String representation of obj
     */
    public static String toString(Object obj, Namespace namespace, String nullValue) {
        // Null gives the caller's nullValue. Anything else is rendered with records not expanded.
        if (obj == null) {
            return nullValue;
        } else {
            return toString(obj, false, namespace);
        }
    }

    /**
     * Records on the current recursion path. Each one is removed when it finishes, so a record
     * that appears twice side by side prints fully both times, and only a true cycle gives "...".
     * Membership depends on RecordHolder's equals and hashCode.
     */
    protected final Set<RecordHolder> visited = new HashSet<>();

    protected final StringBuilder builder;

    /**
     * When false, a nested script value inside a default record listing is shown only by its type
     * name.
     */
    protected final boolean expandRecords;

    /**
     * Needed to run a record's script toString. When it is null, records never use that method.
     */
    protected final Namespace namespace;

    private ToStringBuilder(StringBuilder builder, boolean expandRecords, Namespace namespace) {
        this.builder = builder;
        this.expandRecords = expandRecords;
        this.namespace = namespace;
    }

    protected void append(Object obj) {
        // The visitor methods get only the type, so the value itself travels inside the Visitor
        // instance.
        TypeHelper.typeForRuntimeObject(obj).accept(new Visitor(obj));
    }

    /**
     * Writes the elements separated by ", ". n counts the separators written, and once it reaches
     * ELEMENT_LIMIT a total-count note replaces the rest. An empty collection writes nothing, so
     * the caller's brackets stay adjacent.
     */
    protected void appendElements(Collection<?> list) {
        Iterator<?> i = list.iterator();
        int n = 0;
        while (i.hasNext()) {
            append(i.next());
            if (i.hasNext()) {
                builder.append(", ");
                if (++n >= ELEMENT_LIMIT) {
                    builder.append("... (").append(list.size()).append(" items total)");
                    break;
                }
            }
        }
    }

    /**
     * Renders the one object it holds according to its runtime type. Abstract or non-value types
     * (collection, interface, intersection, free, base, void) throw AssertionError, because a
     * runtime value is not expected to report them.
     */
    private final class Visitor implements TypeVisitor<Void, RuntimeException> {
        private final Object obj;

        public Visitor(Object obj) {
            this.obj = obj;
        }

        @Override
        public Void visit(BooleanType booleanType) {
            builder.append(obj);
            return null;
        }

        @Override
        public Void visit(IntegerType integerType) {
            builder.append(obj);
            return null;
        }

        @Override
        public Void visit(DecimalType decimalType) {
            builder.append(obj);
            return null;
        }

        @Override
        public Void visit(DateType dateType) {
            builder.append(obj);
            return null;
        }

        @Override
        public Void visit(LocalDateType type) {
            builder.append(obj);
            return null;
        }

        @Override
        public Void visit(LocalDateTimeType type) {
            builder.append(obj);
            return null;
        }

        @Override
        public Void visit(StringType stringType) {
            // Strings are wrapped in double quotes; quotes inside the text are not escaped.
            builder.append('\"').append(obj).append('\"');
            return null;
        }

        @Override
        public Void visit(NullType nullType) {
            builder.append(obj);
            return null;
        }

        @Override
        public Void visit(TypeType typeType) {
            builder.append(obj);
            return null;
        }

        @Override
        public Void visit(ClosureType closureType) {
            // A closure is shown by its source expression text, not by evaluating it.
            builder.append(((ClosureHolder) obj).getExpressionString());
            return null;
        }

        @Override
        public Void visit(ReferenceType referenceType) {
            builder.append(((ReferenceHolder) obj).getExpressionString());
            return null;
        }

        @Override
        public Void visit(SetType setType) {
            builder.append('{');
            appendElements((SetHolder) obj);
            builder.append('}');
            return null;
        }

        @Override
        public Void visit(CollectionType collectionType) {
            throw new AssertionError(collectionType);
        }

        @Override
        public Void visit(ListType listType) {
            // A range is a ListType value but prints through its own toString instead of listing
            // its elements.
            if (obj instanceof RangeHolder) {
                builder.append(obj);
            } else {
                builder.append('[');
                appendElements((ListHolder) obj);
                builder.append(']');
            }
            return null;
        }

        @Override
        public Void visit(MapType mapType) {
            MapHolder map = (MapHolder) this.obj;
            // An empty map prints "[->]", which sets it apart from an empty list "[]".
            if (map.isEmpty()) {
                builder.append("[->]");
                return null;
            }
            builder.append('[');
            Iterator<Map.Entry<Object, Object>> i = map.entrySet().iterator();
            int n = 0;
            while (i.hasNext()) {
                Map.Entry<?, ?> entry = i.next();
                append(entry.getKey());
                builder.append("->");
                append(entry.getValue());
                if (i.hasNext()) {
                    builder.append(", ");
                    // Uses the same truncation rule as appendElements, counting entries. For
                    // example, with 12 entries, ten key->value pairs are written, then "... (12
                    // items total)".
                    if (++n >= ELEMENT_LIMIT) {
                        builder.append("... (").append(map.size()).append(" items total)");
                        break;
                    }
                }
            }
            builder.append(']');
            return null;
        }

        @Override
        public Void visit(RecordType recordType) {
            RecordHolder record = (RecordHolder) this.obj;

            // If add returns false, this record is already being rendered higher up, so "..."
            // stops the infinite recursion.
            if (!visited.add(record)) {
                builder.append("...");
                return null;
            }

            // The reference-only check comes first, so such records never run script code and
            // never list their properties.
            if (isReferenceOnly(record)) {
                appendReferenceOnlyRecord(record);
            } else {
                FunctionSignature toStringSignature = getToStringSignature(recordType);
                if (toStringSignature != null) {
                    String recordPresentation;
                    try {
                        // The cast is sound because getToStringSignature accepts only methods
                        // whose declared return type is STRING.
                        recordPresentation = (String) record.executeMethod(namespace, toStringSignature);
                    } catch (ErrorException e) {
                        log.debug("toString() failed", e);
                        // A script error is written inline as its code and message, so one failing
                        // record does not abort the whole rendering.
                        recordPresentation = e.getErrorCode() + ": " + e.getBareMessage();
                    }
                    builder.append(recordPresentation);
                } else { // default
                    appendDefaultRecord(record);
                }
            }
            // Taking the record off the path lets later sibling occurrences render in full.
            visited.remove(record);
            return null;
        }

        private FunctionSignature getToStringSignature(RecordType recordType) {
            // Without a namespace the method cannot be run, so the default rendering is used.
            if (namespace == null) {
                return null;
            }

            FunctionSignature method = recordType.getMethodBySignature(TO_STRING);

            // Only a public method whose return type is exactly STRING qualifies; any other method
            // of the same signature is ignored.
            if (method != null && method.getVisibility() == Visibility.PUBLIC && method.getReturnType().equals(SimpleType.STRING)) {
                return method;
            }
            return null;
        }

        private boolean isReferenceOnly(RecordHolder record) {
            return record instanceof ExternalRecordPresentation && ((ExternalRecordPresentation) record).isReferenceOnly();
        }

        private void appendReferenceOnlyRecord(RecordHolder record) {
            // Output looks like "<type>(Primary Key:<id>)".
            builder.append(record.getType());
            builder.append("(Primary Key:");
            builder.append(record.getIdentificationString());
            builder.append(')');
        }

        private void appendDefaultRecord(RecordHolder record) {
            builder.append(record.getType());
            builder.append('(');
            // Copies the record's property map into an insertion-ordered map and walks it, so
            // properties keep the order that asMap gives.
            Map<String, Object> map = new LinkedHashMap<>(record.asMap());
            for (Iterator<Map.Entry<String, Object>> i = map.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry<String, ?> entry = i.next();
                // Properties whose names start with "reverse_" are left out of the listing.
                if (entry.getKey().startsWith("reverse_")) {
                    continue;
                }
                builder.append(entry.getKey());
                builder.append("->");
                Object val;
                try {
                    val = entry.getValue();
                } catch (Exception e) {
                    // ignore value not present
                    val = null;
                }
                // A nested script value that is not expanded shows only its type name. Plain
                // values, and values that failed to read and became null, go through append.
                if (!expandRecords && val instanceof ValueHolder) {
                    builder.append(TypeHelper.typeForRuntimeObject(val).toString());
                } else {
                    append(val);
                }
                if (i.hasNext()) {
                    builder.append(", ");
                }
            }
            builder.append(')');
        }

        @Override
        public Void visit(InterfaceType interfaceType) {
            throw new AssertionError(interfaceType);
        }

        @Override
        public Void visit(IntersectionType intersectionType) {
            throw new AssertionError(intersectionType);
        }

        @Override
        public Void visit(ObjectType objectType) {
            builder.append(obj);
            return null;
        }

        @Override
        public Void visit(FreeType freeType) {
            throw new AssertionError(freeType);
        }

        @Override
        public Void visit(EnumerationType enumerationType) {
            builder.append(obj);
            return null;
        }

        @Override
        public Void visit(EnumerationBaseType enumerationType) {
            throw new AssertionError(enumerationType);
        }

        @Override
        public Void visit(RecordBaseType recordType) {
            throw new AssertionError(recordType);
        }

        @Override
        public Void visit(BinaryType binaryType) {
            BinaryHolder binaryHolder = (BinaryHolder) obj;
            long size;
            try {
                // The size is the blob length when a blob is present, otherwise the byte-array
                // length. If reading the blob length throws SQLException, only "binary" is
                // written.
                size = binaryHolder.getBlob() == null ? binaryHolder.getData().length : binaryHolder.getBlob().length();
                builder.append("binary with size ");
                builder.append(size);
            } catch (SQLException e) {
                builder.append("binary");
            }
            return null;
        }

        @Override
        public Void visit(PropertyPathType propertyPathType) {
            builder.append(obj);
            return null;
        }

        @Override
        public Void visit(PropertyType propertyType) {
            builder.append(obj);
            return null;
        }

        @Override
        public Void visit(VoidType voidType) {
            throw new AssertionError(voidType);
        }
    }
}
