/*
 * Checks how SelectBuilder turns paging criteria into one page of rows plus the total of all
 * matches, and how ordering reaches the query string. A subclass serves rows from the fixed ROWS
 * list and counts how often the total is queried.
 */
package com.dratania.lsps.common.jpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.PagingCriteria;
import com.dratania.lsps.common.query.QueryResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SelectBuilderPagingTest {

    /** Serves a page of ROWS the way a database would, from firstIndex and maxCount. */
    private static final List<String> ROWS = Arrays.asList("a", "b", "c", "d", "e");

    private static class ListSelectBuilder extends SelectBuilder<String> {
        int countQueries;

        ListSelectBuilder(PagingCriteria criteria) {
            super(criteria);
        }

        @Override
        public List<String> getResultList() {
            // Both firstIndex and maxCount are null when unset and are clamped to the list size.
            // For example, index 1 and count 2 give subList(1, 3), which is b, c.
            int from = firstIndex == null ? 0 : Math.min(firstIndex, ROWS.size());
            int to = maxCount == null ? ROWS.size() : Math.min(from + maxCount, ROWS.size());
            return new ArrayList<>(ROWS.subList(from, to));
        }

        @Override
        public String getSingleResult() {
            return getFirstResult();
        }

        @Override
        public long getTotalCount() {
            // The counter tells the tests whether a separate total query ran.
            countQueries++;
            return ROWS.size();
        }
    }

    @Test
    public void pagedCriteriaGivesOnePageAndTheTotalOfAllMatches() {
        ListSelectBuilder builder = new ListSelectBuilder(new PagingCriteria(1, 2));
        QueryResult<String> result = builder.getQueryResult();
        assertEquals(Arrays.asList("b", "c"), result.getData());
        assertEquals(5, result.getTotal());
        // A paged result needs exactly one count query, since the page of two rows cannot give the
        // total of five.
        assertEquals(1, builder.countQueries);
    }

    @Test
    public void criteriaWithoutCountIsNotPaged() {
        PagingCriteria all = new PagingCriteria();
        assertFalse(all.isPaged());
        ListSelectBuilder builder = new ListSelectBuilder(all);
        // Criteria with a count of 0 leave firstIndex unset, so the whole list is read.
        assertNull(builder.firstIndex);
        QueryResult<String> result = builder.getQueryResult();
        assertEquals(ROWS, result.getData());
        assertEquals(5, result.getTotal());
        // Without paging, the total of 5 is expected to come from the full result with no count
        // query.
        assertEquals(0, builder.countQueries);
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeIndexIsRefused() {
        new PagingCriteria(-1, 10);
    }

    @Test
    public void orderingDirectionsReachTheQuery() {
        // Null criteria are accepted when only the query string is built.
        SelectBuilder<String> builder = new ListSelectBuilder(null).select("t").from("Todo t")
                .orderBy("t.name", OrderDirection.DESCENDING).orderByAsc("t.id");
        // DESCENDING becomes desc and orderByAsc becomes asc, and the clauses are joined in the
        // order they were added.
        assertEquals("select t from Todo t order by t.name desc, t.id asc", builder.getQueryString());
    }
}
