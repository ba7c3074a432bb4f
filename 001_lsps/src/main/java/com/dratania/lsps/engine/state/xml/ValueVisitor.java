/*
 * Declares one visit overload for each concrete value class, and each class's accept calls the
 * overload for its own type, so a visitor handles every kind without instanceof checks. R is the
 * result type and E the checked exception a visitor may throw.
 */
package com.dratania.lsps.engine.state.xml;

/**
 * Visitor of the persistent values.
 */
public interface ValueVisitor<R, E extends Exception> {

    R visit(NullValue nullValue) throws E;

    R visit(ObjectValue objectValue) throws E;

    R visit(BooleanValue booleanValue) throws E;

    R visit(DecimalValue decimalValue) throws E;

    R visit(StringValue stringValue) throws E;

    R visit(DateValue dateValue) throws E;

    R visit(ListValue listValue) throws E;

    R visit(SetValue setValue) throws E;

    R visit(MapValue mapValue) throws E;

    R visit(RecordValue recordValue) throws E;

    R visit(ExpressionValue expressionValue) throws E;

    R visit(ExternalValue externalValue) throws E;

    R visit(TypeValue typeValue) throws E;

    /**
     * ValueRef has an overload too, because a value read from state can still hold references
     * before they are resolved.
     */
    R visit(ValueRef valueRef) throws E;

    R visit(EnumerationValue enumerationValue) throws E;

    R visit(BinaryValue binaryValue) throws E;

    R visit(PropertyValue propertyValue) throws E;

    R visit(ReadOnlyRecordValue readOnlyRecordValue) throws E;
}
