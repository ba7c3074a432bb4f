/*
 * Shows a table through a container that loads its rows page by page on demand. The first
 * refreshContainer builds the container, the dataset adapter and the filter decorator; every
 * refresh then reloads through the container. The inner loader answers count and load requests
 * from that adapter and reports each loaded page through onLoad. refreshInt keeps the scroll
 * position across refreshes, taking it from showIdx when that yields a value.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.vaadin.data.Container;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.components.table.adapter.AbstractDatasetVaadinAdapter;
import com.dratania.lsps.vaadin.ui.components.table.adapter.LazyLspsDatasetVaadinAdapter;
import com.dratania.lsps.vaadin.util.LazyLspsContainer;
import com.dratania.lsps.vaadin.util.TransactionAccessorImpl;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Table component extension able to have used lazy datasets.
 *
 */
public class UILazyTable extends UITableBase {
    private static final long serialVersionUID = 1L;

    private LazyLspsContainer container;

    private LazyLspsDatasetVaadinAdapter dataset; // is only initialized once

    /**
     * Transient, so it reads false after deserialization, which matches its value outside
     * refreshContainer.
     */
    private transient boolean provideDummyData = false; // if true, load methods provide dummy data

    public UILazyTable(UIComponentData componentData) {
        super(componentData);
    }

    @Override
    protected void clearContent() {
        // content is held by the lazy container, nothing to clear here
    }

    private void refreshContainer() {
        if (dataset == null) {
            assert container == null;

            final Variant.MapVariant<String,Object> hints = getComponentData().getHintsNonnull();

            final Decimal pageSizeDec = hints.get("initial-page-size").decimal().valueOrNull();
            // The page size defaults to 30 without the hint; a fractional hint is truncated by
            // intValue.
            final int pageSize = pageSizeDec != null? pageSizeDec.intValue() : 30;
            container = new LazyLspsContainer(new LazyTableLoader(this), pageSize, null);
            dataset = new LazyLspsDatasetVaadinAdapter(this, container);

            UIFilterDecorator decorator = new UIFilterDecorator(this);
            decorator.registerTo(getTable());

            // While the container is attached, the loader returns zero rows, so attaching it does
            // not query the dataset.
            provideDummyData = true;
            getTable().setContainerDataSource(container);
            provideDummyData = false;
        }
        assert container != null;

        // reload the data through the container
        container.refresh();
    }

    @Override
    protected void refreshInt() {
        final Decimal indexDec = Variant.definitionOf(this).getPropertyValue("showIdx").closure().inScope(this).call().decimal().valueOrNull();
        // without an explicit index, keep the table's current position
        final int index = indexDec != null? indexDec.intValue() : getTable().getCurrentPageFirstItemIndex();
        super.refreshInt();
        refreshContainer();
        // The position is restored only after the container has reloaded.
        getTable().setCurrentPageFirstItemIndex(index);
    }

    @Override
    public boolean applyHint(String hintName, Variant<Object> newValue, Variant<Object> oldValue) {
        // Accepted without action, because the page size is read only when the container is first
        // built.
        if ("initial-page-size".equals(hintName)) {
            return true;
        } else {
            return super.applyHint(hintName, newValue, oldValue);

        }
    }

    @SuppressWarnings("serial")
    private class LazyTableLoader implements LazyLspsContainer.LazyLspsLoader {
        private static final long serialVersionUID = 1L;
        private final UITableBase table;

        private LazyTableLoader(UITableBase table) {
            this.table = table;
        }

        public LspsContextHolder getContextHolder() {
            return table.getComponentData().getScreen().getContextHolder();
        }

        public Type getType() {
            // The item type comes from a new dataset on each call.
            return table.newDataset().getItemType();
        }

        @Deprecated
        public int countData() {
            // Only the filter-aware overloads are supported.
            throw new RuntimeException("should not be called anymore");
        }

        public int countData(List<Container.Filter> filters) {
            assert dataset != null;
            if (provideDummyData) {
                return 0;
            }
            return dataset.countData(filters);
        }

        @Deprecated
        public Collection<Object> loadData(int startIndex, int count) {
            throw new RuntimeException("should not be called anymore");
        }

        public Collection<Object> loadData(int startIndex, int count, List<Container.Filter> filters, List<Object> sortPropertyIDs, Set<Object> sortPropertyIDsAscending) {
            if (provideDummyData) {
                return Collections.emptyList();
            }

            assert dataset != null;

            // loading data requires a running transaction
            TransactionAccessorImpl.instance().checkTransactionRunning();

            final List<Object> data = dataset.loadData(startIndex, count, filters, sortPropertyIDs, sortPropertyIDsAscending);

            // The page is reported with its absolute start index.
            table.onLoad(data, startIndex);

            return data;
        }

    }

    @Override
    protected AbstractDatasetVaadinAdapter getDatasetAdapter() {
        return dataset;
    }
}
