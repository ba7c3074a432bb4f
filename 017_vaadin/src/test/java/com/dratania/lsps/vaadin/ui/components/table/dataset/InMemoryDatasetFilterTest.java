/*
 * Checks InMemoryDatasetFilter over a delegate that serves the numbers 1 to 10. A filter the
 * delegate refuses is applied by the wrapper before paging. A sort is done in memory unless the
 * delegate says it supports it, and then the page request goes straight to the delegate. VALUE and
 * BY_VALUE let filters and sorts work on the Decimal items themselves, and the delegate records
 * each start index it is asked to load from.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import static org.junit.Assert.assertEquals;

import com.google.gwt.thirdparty.guava.common.collect.ImmutableList;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableSet;
import com.google.gwt.thirdparty.guava.common.collect.Ordering;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * A table's dataset as UITableBase wraps it: what the delegate cannot filter or sort is done in
 * memory, before paging.
 */
public class InMemoryDatasetFilterTest {

    private static final Filter.ValueProvider<Object> VALUE = new Filter.ValueProvider<Object>() {
        @Override
        public Object apply(Object input) {
            return input;
        }

        @Override
        public Type getValueType() {
            return null;
        }
    };

    private static final ISort BY_VALUE = new ISort() {
        @Override
        @SuppressWarnings({ "unchecked", "rawtypes" })
        public Ordering<Object> comparator() {
            // Ordering.natural() is typed for Comparable elements, so it goes through the raw type
            // to become an Ordering of Object; the Decimal items must be mutually comparable for
            // it to work.
            return (Ordering) Ordering.natural();
        }

        @Override
        public Type getValueType() {
            return null;
        }

        @Override
        public Object getColumnId() {
            return "value";
        }
    };

    /** Serves the numbers 1 to 10 as they are; it sorts only when told it can. */
    private static class Numbers implements IDataset {
        final boolean sorts;
        final List<Object> data = new ArrayList<Object>();
        final List<Integer> loadStarts = new ArrayList<Integer>();

        Numbers(boolean sorts) {
            this.sorts = sorts;
            for (int i = 1; i <= 10; i++) data.add(new Decimal(i));
        }

        public int size() {
            return data.size();
        }

        public List<Object> load(int startIndex, int count) {
            loadStarts.add(startIndex);
            // Recording startIndex first lets a test check which start index the wrapper passed
            // down.
            return InMemoryDatasetFilter.sublist(data, startIndex, count);
        }

        public void setSort(SortSpec sort) {
            // Sorts only when built to and when the spec carries a comparator; otherwise the list
            // keeps its 1 to 10 order.
            if (sorts && sort.getComparator() != null) Collections.sort(data, sort.getComparator());
        }

        public void setFilter(Set<Filter> filters) {
        }

        public boolean isSortSupported(ISort criterion) {
            return sorts;
        }

        /**
         * Refusing every filter means any filter set on the wrapper has to be applied in memory,
         * as setFilter above ignores them.
         */
        public boolean isFilterSupported(Filter filter) {
            return false;
        }

        public Type getItemType() {
            return null;
        }
    }

    private static List<Object> decimals(int... values) {
        List<Object> result = new ArrayList<Object>();
        for (int v : values) result.add(new Decimal(v));
        return result;
    }

    @Test
    public void filtersInMemoryBeforePaging() {
        InMemoryDatasetFilter dataset = new InMemoryDatasetFilter(new Numbers(false), false);
        dataset.setFilter(Collections.singleton(new Filter(VALUE, Filter.ComparableFilter.greaterThan(new Decimal(3)))));

        // Greater than 3 keeps 4 to 10, seven items. Page (2, 3) of that list is indices 2 to 4,
        // which hold 6, 7 and 8, and page (5, 10) gets only the two items left, 9 and 10.
        assertEquals(7, dataset.size());
        assertEquals(decimals(6, 7, 8), dataset.load(2, 3));
        assertEquals(decimals(9, 10), dataset.load(5, 10));
    }

    @Test
    public void sortsDescendingInMemory() {
        InMemoryDatasetFilter dataset = new InMemoryDatasetFilter(new Numbers(false), false);
        dataset.setSort(new SortSpec(ImmutableList.of(BY_VALUE), ImmutableSet.of(BY_VALUE)));

        // The delegate cannot sort, so the wrapper sorts the whole list in memory before taking
        // the first three.
        assertEquals(decimals(10, 9, 8), dataset.load(0, 3));
    }

    @Test
    public void leavesSortingAndPagingToADelegateThatSorts() {
        Numbers delegate = new Numbers(true);
        InMemoryDatasetFilter dataset = new InMemoryDatasetFilter(delegate, false);
        dataset.setSort(new SortSpec(ImmutableList.of(BY_VALUE), ImmutableSet.of(BY_VALUE)));

        // The sorting delegate reorders its own list from 10 down to 1, so indices 2 and 3 hold 8
        // and 7. The single recorded start of 2 shows the wrapper passed the page request through
        // rather than loading from 0.
        assertEquals(decimals(8, 7), dataset.load(2, 2));
        assertEquals(Arrays.asList(2), delegate.loadStarts);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesANegativeStart() {
        new InMemoryDatasetFilter(new Numbers(false), false).load(-1, 3);
    }
}
