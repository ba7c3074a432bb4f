package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.exec.RecordHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Intersection {@code R & I1 & I2} of an optional record type and interfaces: a value of it is a
 * record of type R (any record when there is none) implementing all the interfaces.
 */
public final class IntersectionType extends AbstractType {
    private static final long serialVersionUID = 1L;

    /** Record part, null when the intersection starts with Record or an interface */
    private final RecordType recordType;
    private final List<InterfaceType> interfaces;

    public IntersectionType(RecordType recordType, List<InterfaceType> interfaces) {
        this.recordType = recordType;
        // Copied, so later changes to the caller's list do not alter the type; the order of the
        // interfaces matters for equals.
        this.interfaces = new ArrayList<>(interfaces);
    }

    public RecordType getRecordType() {
        return recordType;
    }

    public List<InterfaceType> getInterfaces() {
        return Collections.unmodifiableList(interfaces);
    }

    /**
     * @return true when the type is assignable to every part of this intersection
     */
    boolean isSupertypeOf(Type type) {
        // With no record part, the type only has to be some record; then it must also be
        // assignable to every interface.
        if (!type.assignableTo(recordType != null ? recordType : SimpleType.RECORD)) {
            return false;
        }
        for (InterfaceType i : interfaces) {
            if (!type.assignableTo(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Type getSupertype() {
        return recordType != null ? recordType : SimpleType.RECORD;
    }

    @Override
    public boolean assignableTo(Type target) {
        if (equals(target)) {
            return true;
        }
        // Against another intersection, this must cover its record part and each of its
        // interfaces.
        if (target instanceof IntersectionType) {
            return ((IntersectionType) target).isSupertypeOf(this);
        }
        // Otherwise one part is enough: any interface assignable to the target, or failing that
        // the record part.
        for (InterfaceType i : interfaces) {
            if (i.assignableTo(target)) {
                return true;
            }
        }
        return getSupertype().assignableTo(target);
    }

    @Override
    public Class<?> getJavaClass() {
        return RecordHolder.class;
    }

    @Override
    public boolean hasIntersectionType() {
        return true;
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntersectionType)) {
            return false;
        }
        IntersectionType other = (IntersectionType) obj;
        // Order-sensitive: R & I1 & I2 is not equal to R & I2 & I1.
        return Objects.equals(recordType, other.recordType) && interfaces.equals(other.interfaces);
    }

    @Override
    public int hashCode() {
        return Objects.hash(recordType, interfaces);
    }

    @Override
    public String toString() {
        // Without a record part the text starts with the Record type's name.
        StringBuilder sb = new StringBuilder(recordType != null ? recordType.toString() : SimpleType.RECORD.toString());
        for (InterfaceType i : interfaces) {
            sb.append(" & ").append(i);
        }
        return sb.toString();
    }
}
