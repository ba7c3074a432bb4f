/*
 * Runs GroupingDataset over a fixed source of the decimals 1 to 6, grouped first by parity and
 * then by size, with a summing reduction. The tests check group order with and without a sort,
 * where groups with a null reduction go, and that a grouping dataset cannot wrap another one.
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
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * A grouping table's dataset: records grouped level by level, sibling groups ordered by the
 * reduced value of the sort column.
 */
public class GroupingDatasetTest {

    /**
     * load ignores startIndex and count and always returns all six values. isSortSupported and
     * isFilterSupported answer false for every criterion.
     */
    private static class Numbers implements IDataset {
        public int size() {
            return 6;
        }

        public List<Object> load(int startIndex, int count) {
            List<Object> data = new ArrayList<Object>();
            for (int i = 1; i <= 6; i++) data.add(new Decimal(i));
            return data;
        }

        public void setSort(SortSpec sort) {
        }

        public void setFilter(Set<Filter> filters) {
        }

        public boolean isSortSupported(ISort criterion) {
            return false;
        }

        public boolean isFilterSupported(Filter filter) {
            return false;
        }

        public Type getItemType() {
            return null;
        }
    }

    /**
     * Sums the values as ints. A reduction is defined only for the column "value", the column
     * BY_VALUE sorts on.
     */
    private static final GroupingDataset.Reduction SUM = new GroupingDataset.Reduction() {
        public Comparable<?> reduce(String columnId, List<Object> records) {
            int sum = 0;
            for (Object r : records) sum += ((Decimal) r).intValue();
            return sum;
        }

        public boolean isReduceDefined(String columnId) {
            return columnId.equals("value");
        }
    };

    /**
     * Natural ordering on column "value". The raw cast lets Ordering.natural() be typed as an
     * ordering of Object.
     */
    private static final ISort BY_VALUE = new ISort() {
        @SuppressWarnings({ "unchecked", "rawtypes" })
        public Ordering<Object> comparator() {
            return (Ordering) Ordering.natural();
        }

        public Type getValueType() {
            return null;
        }

        public Object getColumnId() {
            return "value";
        }
    };

    private static final GroupingDataset.Group PARITY = new GroupingDataset.LineResolvingGroup() {
        protected Object getGroupingValue(Object record) {
            return ((Decimal) record).intValue() % 2 == 0 ? "even" : "odd";
        }
    };

    /**
     * Values above 3 are "big", and 1 to 3 are "small".
     */
    private static final GroupingDataset.Group SIZE = new GroupingDataset.LineResolvingGroup() {
        protected Object getGroupingValue(Object record) {
            return ((Decimal) record).intValue() > 3 ? "big" : "small";
        }
    };

    private static List<Object> decimals(int... values) {
        List<Object> result = new ArrayList<Object>();
        for (int v : values) result.add(new Decimal(v));
        return result;
    }

    @Test
    public void groupsInOrderOfFirstOccurrence() {
        GroupingDataset dataset = new GroupingDataset(new Numbers(), SUM, false);
        dataset.setGroupList(Arrays.asList(PARITY, SIZE));

        GroupingDataset.GroupNode root = dataset.load();
        // Without a sort, groups keep the order in which their first record appears. 1 is odd, so
        // odd comes before even; inside odd, 1 (small) appears before 5 (big).
        assertEquals(Arrays.asList("odd", "even"), new ArrayList<Object>(root.groups.keySet()));
        assertEquals(Arrays.asList("small", "big"), new ArrayList<Object>(root.groups.get("odd").groups.keySet()));
        // Leaves sit on the deepest level: the odd/big group holds only 5.
        assertEquals(decimals(5), root.groups.get("odd").groups.get("big").leafs);
        // getTransitiveLeafs gathers the leaves of all subgroups: even's small {2} and big {4, 6}
        // give 2, 4, 6.
        assertEquals(decimals(2, 4, 6), root.groups.get("even").getTransitiveLeafs());
    }

    @Test
    public void ordersGroupsOnEveryLevelByTheirReducedValue() {
        GroupingDataset dataset = new GroupingDataset(new Numbers(), SUM, false);
        dataset.setGroupList(Arrays.asList(PARITY, SIZE));
        dataset.setSort(new SortSpec(ImmutableList.of(BY_VALUE), ImmutableSet.of(BY_VALUE)));

        GroupingDataset.GroupNode root = dataset.load();
        // With this SortSpec, larger sums come first: even (2+4+6=12) before odd (1+3+5=9), and
        // inside odd, big (5) before small (1+3=4).
        assertEquals(Arrays.asList("even", "odd"), new ArrayList<Object>(root.groups.keySet()));
        assertEquals(Arrays.asList("big", "small"), new ArrayList<Object>(root.groups.get("odd").groups.keySet()));
        // The group keeps its reduced value per column: 12 for even.
        assertEquals(12, root.groups.get("even").getReduction("value"));
    }

    @Test
    public void ordersGroupsWithoutAReducedValueFirst() {
        GroupingDataset.Reduction smallOnly = new GroupingDataset.Reduction() {
            public Comparable<?> reduce(String columnId, List<Object> records) {
                // Gives null for a group whose first record is above 3, otherwise the group's
                // size. So big (4, 5, 6) gets null and small (1, 2, 3) gets 3.
                return ((Decimal) records.get(0)).intValue() > 3 ? null : records.size();
            }

            public boolean isReduceDefined(String columnId) {
                return true;
            }
        };
        GroupingDataset dataset = new GroupingDataset(new Numbers(), smallOnly, false);
        dataset.setGroupList(Arrays.asList(SIZE));
        dataset.setSort(new SortSpec(ImmutableList.of(BY_VALUE), ImmutableSet.<ISort>of()));

        // The group with a null reduction comes before the group that has a value.
        assertEquals(Arrays.asList("big", "small"), new ArrayList<Object>(dataset.load().groups.keySet()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesToGroupAGroupingDataset() {
        // A GroupingDataset is accepted as a source type, but passing one throws
        // IllegalArgumentException.
        new GroupingDataset(new GroupingDataset(new Numbers(), SUM, false), SUM, false);
    }
}
