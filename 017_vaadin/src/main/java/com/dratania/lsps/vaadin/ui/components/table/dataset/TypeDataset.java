/*
 * Serves table rows that are the records of one shared record type. It keeps the current sort and
 * the supported filters, and each load or size call builds a fresh LspsDatabaseAccess through
 * forType and delegates to it. The record factory and the model provider service arrive by EJB
 * injection. They must be present before those calls, since the access object's constructor
 * rejects nulls.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import static com.google.gwt.thirdparty.guava.common.base.Preconditions.checkNotNull;

import com.google.gwt.thirdparty.guava.common.base.Predicate;
import com.google.gwt.thirdparty.guava.common.collect.FluentIterable;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableSet;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter.PathValueProvider;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter.RegexpFilter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.ISort.PropertySort;

import java.util.List;
import java.util.Set;

import javax.ejb.EJB;

public class TypeDataset implements IDataset {

    public final RecordType type;

    private final ExecutionContext executionContext;

    /**
     * The type is not checked for the shared record extension here; that check happens when db()
     * first runs.
     */
    public TypeDataset(RecordType type, ExecutionContext executionContext) {
        this.type = checkNotNull(type);
        this.executionContext = checkNotNull(executionContext);
    }

    @Override
    public boolean isSortSupported(ISort criterion) {
        return criterion instanceof PropertySort;
    }

    /**
     * Accepts path-based filters only, minus regular-expression filters; setFilter uses this test
     * to decide which filters reach the query.
     */
    @Override
    public boolean isFilterSupported(Filter filter) {
        return filter.valueProvider instanceof PathValueProvider
            && !(filter.filter instanceof RegexpFilter);
    }

    /**
     * Returns the stored type without building an access object, so unlike QueryDataset it does
     * not fail for a type lacking the shared record extension.
     */
    @Override
    public Type getItemType() {
        return type;
    }

    @Override
    public int size() {
        return db().count(filters);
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
     * Unsupported filters are dropped silently, and the rest are copied into an immutable set used
     * by later load and size calls.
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

    private LspsDatabaseAccess db() {
        return LspsDatabaseAccess.forType(type, executionContext, modelProviderService, recordFactory);
    }

    @Override
    public List<Object> load(int startIndex, int count) {
        InMemoryDatasetFilter.check(startIndex, count);
        return db().list(filters, sort, startIndex, count);
    }
}
