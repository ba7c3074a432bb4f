/*
 * Delegates paging to a script closure that takes (startIndex, count) and returns a collection. An
 * optional parameterless closure supplies the total row count. The constructor checks both
 * closures' signatures. Filters and sort are ignored: the setters do nothing and both support
 * checks return false.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class DataDataset implements IDataset {
    private final Variant.ScopedClosureVariant dataClosure;
    private final Variant.ScopedClosureVariant dataCountClosure;

    public DataDataset(Variant.ScopedClosureVariant dataClosure, Variant.ScopedClosureVariant dataCountClosure) {
        this.dataClosure = dataClosure;
        // The data closure is read with get() here without a presence check.
        ClosureType type = dataClosure.get().getType();
        if (type.getArgumentCount() != 2) {
            throw dataClosure.fail("Expected closure with two parameters "
                    + "but the closure has " + type.getArgumentCount() + " parameters");
        }
        // Any collection type is accepted, because its return type only has to be assignable to a
        // collection of objects.
        if (!type.getReturnType().assignableTo(new CollectionType(SimpleType.OBJECT))) {
            throw dataClosure.fail("The closure must return a collection or a subtype of collection");
        }

        this.dataCountClosure = dataCountClosure;
        // The count closure is optional and its arity is checked only when it is present.
        if (dataCountClosure.isPresent()) {
            type = dataCountClosure.get().getType();
            if (type.getArgumentCount() != 0) {
                throw dataCountClosure.fail("Expected parameterless closure "
                        + "but the closure has " + type.getArgumentCount() + " parameters");
            }
        }
    }

    @Override
    public int size() {
        // size() depends on the count closure, so checkPresent() runs before the call. The
        // closure's decimal result is narrowed with intValue().
        dataCountClosure.checkPresent();
        return dataCountClosure.call().decimal().get().intValue();
    }

    @Override
    public List<Object> load(int startIndex, int count) {
        // Arguments are validated before the closure runs.
        InMemoryDatasetFilter.check(startIndex, count);
        // Both indices are passed to the closure as Decimal values.
        Collection<Object> result = dataClosure
                .call(Decimal.valueOf(startIndex), Decimal.valueOf(count)).collection().get();
        // A List result is returned as is; other collections are copied into an ArrayList in their
        // iteration order.
        return result instanceof List<?> ? (List<Object>) result : new ArrayList<>(result);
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
        // For a collection return type the item type is its element type; otherwise the return
        // type itself is used.
        final Type returnType = dataClosure.get().getType().getReturnType();
        return returnType instanceof CollectionType ? ((CollectionType) returnType).getItemType() : returnType;
    }
}
