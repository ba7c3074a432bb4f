/*
 * Represents an inclusive range of integers as a list of Decimal values without storing them,
 * counting up when first <= last and down otherwise. The constructor computes the element count
 * once, and get, contains, indexOf and subList all derive their answers arithmetically from first,
 * last and that count. Every instance reports the same shared list-of-integer type, and subList
 * returns another RangeHolder over the narrower bounds.
 */
package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A representation for a range of integers, simply fromTo.
 *
 */
public final class RangeHolder extends AbstractList<Object> implements ListHolder, RandomAccess, Cloneable, Serializable {

    private static final long serialVersionUID = 1L;

    private static final ListType TYPE = new ListType(SimpleType.INTEGER);

    private final long first;
    private final long last;
    /**
     * Always at least 1, because both bounds are inclusive.
     */
    private final int size;

    /**
     * A constructor for a range of integers.
     *
     * @param first
     *            range start
     * @param last
     *            range end
     */
    public RangeHolder(long first, long last) {
        this.first = first;
        this.last = last;
        // The count is the same in either direction: 3..5 and 5..3 both give 1 + 2 = 3. A result
        // that wrapped negative or exceeds Integer.MAX_VALUE is rejected, because the list size
        // must fit in an int.
        long longSize = 1L + (first > last ? first - last : last - first);
        if ((longSize < 0) || (longSize > Integer.MAX_VALUE)) {
            throw new ArithmeticException("Size is out of range: " + longSize);
        }
        this.size = (int) longSize;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }

    /**
     * Gets the first number of the range.
     *
     * @return first number of the range
     */
    public long getFirst() {
        return first;
    }

    /**
     * Gets the last number of the range.
     *
     * @return last number of the range
     */
    public long getLast() {
        return last;
    }

    @Override
    public ListType getType() {
        return TYPE;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public ValueHolder getNotCompiledValueHolder() {
        return this;
    }

    @Override
    public Type getItemType() {
        return getType().getItemType();
    }

    @Override
    public Object get(int index) {
        if ((index < 0) || (index >= size)) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        }
        // In an ascending range the element is first plus the index; in a descending one it is
        // first minus the index, so 5..3 at index 1 yields 4.
        if (first <= last) {
            return Decimal.valueOf(first + index);
        }
        return Decimal.valueOf(first - index);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy is enough because all fields are primitives or the shared constant
            // type.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    // --- Optimization of AbstractList and AbstractCollection methods ---

    /**
     * Checks whether the value is in the range.
     */
    @Override
    public boolean contains(Object o) {
        // Only integral Decimals that fit in a long can match. Any other object, a fraction, or a
        // value too large for longValueExact gives false.
        if (o instanceof Decimal) {
            Decimal d = (Decimal) o;
            if (d.isInteger()) {
                try {
                    long l = d.longValueExact();
                    if (first <= last) {
                        return (first <= l) && (l <= last);
                    }
                    return (first >= l) && (l >= last);
                } catch (ArithmeticException e) {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public int indexOf(Object o) {
        if (o instanceof Decimal) {
            Decimal d = (Decimal) o;
            if (d.isInteger()) {
                try {
                    long l = d.longValueExact();
                    if (first <= last) {
                        // The index is the distance from first, which fits in an int because it is
                        // below size. For example, 10..7 looks up 8 at index 2.
                        return ((first <= l) && (l <= last)) ? (int) (l - first) : -1;
                    }
                    return ((first >= l) && (l >= last)) ? (int) (first - l) : -1;
                } catch (ArithmeticException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        // Each value occurs at most once in a range, so its first and last positions coincide.
        return indexOf(o);
    }

    @Override
    public List<Object> subList(int fromIndex, int toIndex) {
        if (fromIndex < 0) {
            throw new IndexOutOfBoundsException("fromIndex = " + fromIndex);
        }
        if (toIndex > size()) {
            throw new IndexOutOfBoundsException("toIndex = " + toIndex);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex(" + fromIndex + ") > toIndex(" + toIndex + ")");
        }
        // A RangeHolder always holds at least one element, so an empty slice needs a separate
        // empty list.
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        } else {
            if (first <= last) {
                // toIndex is exclusive, hence the -1: 3..9 with subList(1, 3) gives 4..5, and 9..3
                // with subList(1, 3) gives 8..7.
                return new RangeHolder(first + fromIndex, first + toIndex - 1L);
            }
            return new RangeHolder(first - fromIndex, first - toIndex + 1L);
        }
    }
}
