/*
 * Walks a type's structure depth first: for each type built from other types, it calls accept on
 * those parts with this same visitor, and every method returns null. A subclass overrides visit
 * for the kinds it cares about and calls super.visit to continue into the parts; if it does not,
 * the walk stops at that node. Record, interface, enumeration and free types are treated as
 * leaves, so their fields, supertypes and methods are not visited. Because each part is visited
 * through accept, the subclass's override for that part's kind runs at every level.
 */
package com.dratania.lsps.lang.type;

/**
 * Visitor that visits the types a type is made of: item, key, argument, return and referenced
 * types and the parts of an intersection. Overriding methods call {@code super.visit} to go on.
 */
public class TraversingTypeVisitor implements TypeVisitor<Object, RuntimeException> {

    @Override
    public Object visit(BooleanType type) {
        return null;
    }

    @Override
    public Object visit(IntegerType type) {
        return null;
    }

    @Override
    public Object visit(DecimalType type) {
        return null;
    }

    @Override
    public Object visit(DateType type) {
        return null;
    }

    @Override
    public Object visit(LocalDateType type) {
        return null;
    }

    @Override
    public Object visit(LocalDateTimeType type) {
        return null;
    }

    @Override
    public Object visit(StringType type) {
        return null;
    }

    @Override
    public Object visit(ObjectType type) {
        return null;
    }

    @Override
    public Object visit(NullType type) {
        return null;
    }

    @Override
    public Object visit(SetType type) {
        // Descends into the item type, so a set of lists also reaches the list's item type.
        type.getItemType().accept(this);
        return null;
    }

    @Override
    public Object visit(ListType type) {
        type.getItemType().accept(this);
        return null;
    }

    @Override
    public Object visit(MapType type) {
        // Visits the index type first and then the item type, the order in which a subclass
        // collecting types sees them.
        type.getIndexType().accept(this);
        type.getItemType().accept(this);
        return null;
    }

    @Override
    public Object visit(RecordType type) {
        // Record types are leaves: their fields and supertypes are not followed.
        return null;
    }

    @Override
    public Object visit(InterfaceType type) {
        return null;
    }

    @Override
    public Object visit(IntersectionType type) {
        // The record part may be null, since an intersection can be made of interfaces only; when
        // present, it is visited before the interfaces.
        if (type.getRecordType() != null) {
            type.getRecordType().accept(this);
        }
        for (Type part : type.getInterfaces()) {
            part.accept(this);
        }
        return null;
    }

    @Override
    public Object visit(ClosureType type) {
        // Visits the argument types in declaration order, then the return type.
        for (Type arg : type.getArgumentTypes()) {
            arg.accept(this);
        }
        type.getReturnType().accept(this);
        return null;
    }

    @Override
    public Object visit(ReferenceType type) {
        type.getReferencedType().accept(this);
        return null;
    }

    @Override
    public Object visit(TypeType type) {
        // Continues into the type that this TypeType wraps.
        type.getType().accept(this);
        return null;
    }

    @Override
    public Object visit(FreeType type) {
        return null;
    }

    @Override
    public Object visit(CollectionType type) {
        // A plain Collection is walked like a Set or a List, through its item type.
        type.getItemType().accept(this);
        return null;
    }

    @Override
    public Object visit(EnumerationType type) {
        return null;
    }

    @Override
    public Object visit(EnumerationBaseType type) {
        return null;
    }

    @Override
    public Object visit(BinaryType type) {
        return null;
    }

    @Override
    public Object visit(RecordBaseType type) {
        return null;
    }

    @Override
    public Object visit(PropertyPathType type) {
        return null;
    }

    @Override
    public Object visit(PropertyType type) {
        return null;
    }

    @Override
    public Object visit(VoidType type) {
        return null;
    }
}
