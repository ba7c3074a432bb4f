/*
 * Wraps a parameterless closure that returns the whole collection of rows. Every size() and load()
 * call runs the closure again and copies its result into a new list. Paging is done in memory
 * through InMemoryDatasetFilter. Sort and filter settings are ignored, and both support checks
 * return false.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class GenericDataset implements IDataset {
    private final Variant.ScopedClosureVariant closure;

    public GenericDataset(Variant.ScopedClosureVariant closure) {
        this.closure = Preconditions.checkNotNull(closure);

        ClosureType type = closure.get().getType();
        // Rejects closures that take parameters or whose return type is not a collection.
        if (type.getArgumentCount() != 0) {
            throw closure.fail("Expected parameterless closure "
                    + "but the closure has " + type.getArgumentCount() + " parameters");
        }
        if (!type.getReturnType().assignableTo(new CollectionType(SimpleType.OBJECT))) {
            throw closure.fail("The closure must return a collection or a subtype of collection");
        }
    }

    private List<Object> pollClosure() {
        // An absent collection becomes an empty list; any result is copied into a new ArrayList on
        // each call.
        return new ArrayList<Object>((Collection<?>) closure.call().collection().or(Collections.emptyList()));
    }

    @Override
    public int size() {
        // Counting runs the closure and builds the full list just to read its size.
        return pollClosure().size();
    }

    @Override
    public List<Object> load(int startIndex, int count) {
        // Indices are validated before the closure is run.
        InMemoryDatasetFilter.check(startIndex, count);

        List<Object> list = pollClosure();
        return InMemoryDatasetFilter.sublist(list, startIndex, count);
    }

    @Override
    public void setSort(SortSpec sort) {
    }

    @Override
    public void setFilter(Set<Filter> filters) {
    }

    @Override
    public boolean isSortSupported(ISort criterion) {
        return false;
    }

    @Override
    public boolean isFilterSupported(Filter filter) {
        return false;
    }

    @Override
    public Type getItemType() {
        final Type returnType = closure.get().getType().getReturnType();
        // For a collection return type the item type is its element type; otherwise the return
        // type itself is used.
        return returnType instanceof CollectionType ? ((CollectionType) returnType).getItemType() : returnType;
    }
}
