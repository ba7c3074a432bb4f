/*
 * Describes a table sort as an ordered list of criteria plus the subset to sort descending. It can
 * turn that into an in-memory ordering or a readable string.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import static com.google.gwt.thirdparty.guava.common.base.Preconditions.checkNotNull;

import com.google.gwt.thirdparty.guava.common.base.Joiner;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableList;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableSet;
import com.google.gwt.thirdparty.guava.common.collect.Ordering;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortSpec implements Serializable {

    public static SortSpec EMPTY = new SortSpec(ImmutableList.<ISort>of(), ImmutableSet.<ISort>of());

    public final ImmutableList<ISort> criteria;
    public final ImmutableSet<ISort> descending;

    public SortSpec(ImmutableList<ISort> criteria, ImmutableSet<ISort> descending) {
        this.criteria = checkNotNull(criteria);
        this.descending = checkNotNull(descending);
    }

    /**
     * Criteria whose comparator is null are skipped, and descending ones are reversed. The
     * compound ordering tries the criteria in list order, so the first one gives the primary sort.
     * Returns null when no criterion has a comparator, which includes EMPTY.
     */
    public Ordering<Object> getComparator() {
        List<Ordering<Object>> comparators = new ArrayList<Ordering<Object>>();
        for (ISort s : criteria) {
            Ordering<Object> comparator = s.comparator();
            if (comparator != null) {
                if (descending.contains(s)) {
                    comparator = comparator.reverse();
                }
                comparators.add(comparator);
            }
        }
        return comparators.isEmpty()
            ? null
            : Ordering.compound(comparators);
    }

    /**
     * Gives each criterion's string form followed by ASC or DESC, separated by commas inside
     * brackets.
     */
    @Override
    public String toString() {
        List<String> str = new ArrayList<String>();
        for (ISort s : criteria) {
            str.add(s + " " + (descending.contains(s) ? "DESC" : "ASC"));
        }
        return "[" + Joiner.on(", ").join(str) + "]";
    }
}
