/*
 * Serves table rows from a query closure. It keeps the current sort and the supported filters, and
 * each load, size or getItemType call builds a fresh access object through
 * LspsDatabaseAccess.forQuery and delegates to it. The record factory and the model provider
 * service come from EJB injection. They must be present before any of those calls, because the
 * access object's constructor rejects nulls.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import static com.google.gwt.thirdparty.guava.common.base.Preconditions.checkNotNull;

import com.google.gwt.thirdparty.guava.common.base.Predicate;
import com.google.gwt.thirdparty.guava.common.collect.FluentIterable;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableSet;
import com.dratania.lsps.engine.HolderHelper;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter.PathValueProvider;
import com.dratania.lsps.vaadin.ui.components.table.dataset.ISort.PropertySort;
import com.dratania.lsps.vaadin.ui.components.table.dataset.ISort.QueryEnumSort;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.List;
import java.util.Set;

import javax.ejb.EJB;

public class QueryDataset implements IDataset {

    private final Variant.ScopedClosureVariant closure;
    private final ExecutionContext executionContext;

    public QueryDataset(Variant.ScopedClosureVariant closure, ExecutionContext executionContext) {
        this.executionContext = checkNotNull(executionContext);
        this.closure = closure;
        // The closure is checked for a query here, but its return type is only checked when db()
        // first runs.
        if (!HolderHelper.isClosureWithQuery(closure.get())) {
            throw closure.fail("Must be a closure with a query");
        }
    }

    @Override
    public boolean isSortSupported(ISort criterion) {
        return (criterion instanceof PropertySort)
            || (criterion instanceof QueryEnumSort);
    }

    /**
     * Only path-based filters can become a where clause in LspsDatabaseAccess; this test does not
     * look at the filter kind.
     */
    @Override
    public boolean isFilterSupported(Filter filter) {
        return (filter.valueProvider instanceof PathValueProvider);
    }

    private SortSpec sort = SortSpec.EMPTY;
    @Override
    public void setSort(SortSpec sort) {
        this.sort = checkNotNull(sort);
    }

    private ImmutableSet<Filter> filters = ImmutableSet.of();

    @EJB
    private SharedRecordTypeFactory recordFactory;

    @EJB
    private ModelProviderClientService modelProviderService;

    /**
     * Unsupported filters are dropped silently rather than rejected, and the kept ones are copied
     * into an immutable set.
     */
    @Override
    public void setFilter(Set<Filter> filters) {
        this.filters = FluentIterable.from(filters).filter(new Predicate<Filter>() {
            @Override
            public boolean apply(Filter input) {
                return isFilterSupported(input);
            }
        }).toSet();
    }

    @Override
    public List<Object> load(int startIndex, int count) {
        InMemoryDatasetFilter.check(startIndex, count);
        return db().list(filters, sort, startIndex, count);
    }

    @Override
    public int size() {
        return db().count(filters);
    }

    /**
     * Building the access object runs the closure's type checks, so this call fails for a closure
     * that does not return a collection of shared records.
     */
    @Override
    public Type getItemType() {
        return db().type;
    }

    private LspsDatabaseAccess db() {
        return LspsDatabaseAccess.forQuery(closure, executionContext, modelProviderService, recordFactory);
    }
}
