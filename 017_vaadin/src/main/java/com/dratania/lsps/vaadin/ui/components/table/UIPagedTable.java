package com.dratania.lsps.vaadin.ui.components.table;

import com.vaadin.data.util.IndexedContainer;
import com.vaadin.ui.Component;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.components.table.adapter.AbstractDatasetVaadinAdapter;
import com.dratania.lsps.vaadin.ui.components.table.adapter.SimpleDatasetVaadinAdapter;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Collection;

public class UIPagedTable extends UITableBase implements Pager.PagedComponent {
    private static final long serialVersionUID = 1L;

    /**
     * Page sizes offered by the pager.
     */
    private static final int[] DEFAULT_PAGE_SIZE_OPTIONS = {10, 20, 30, 50, 100};

    private final SimpleDatasetVaadinAdapter dataset = new SimpleDatasetVaadinAdapter(this);

    protected Component pager;

    private int pageSize;

    private IndexedContainer container = null;

    private int currentPageIndex;

    public UIPagedTable(UIComponentData componentData) {
        super(componentData);

        // The table shows the whole current page. Paging is done by the pager.
        getTable().setPageLength(0);    // disable paging
    }

    @Override
    protected void clearContent() {
        getTable().removeAllItems();
    }

    @Override
    protected void refreshInt() {

        // Page size comes from the hint only until a size is known. A later change comes from the
        // pager.
        if (pageSize <= 0) {
            Variant.MapVariant<String,Object> hints = getComponentData().getHintsNonnull();
            final Decimal pageSizeDec = hints.get("initial-page-size").decimal().valueOrNull();
            pageSize = pageSizeDec != null? pageSizeDec.intValue() : 20;
        }
        final Decimal indexDec = Variant.definitionOf(this).getPropertyValue("showIdx").closure().inScope(this).call().decimal().valueOrNull();
        // without an explicit index, keep the table's current position
        final int index = indexDec != null? indexDec.intValue() : currentPageIndex * pageSize;
        // Item index converted to a page, e.g. index 45 with page size 20 gives page 2.
        final int pageIndex = index/pageSize;

        refreshPageData(pageIndex);
    }

    /**
     * Sets data on the table.
     *
     * @return true if processed
     */
    @Override
    public boolean refreshPageData(int pageIndex, int pageSize) {
        // Page changes apply only after queued screen events were processed. Otherwise nothing
        // changes and false is returned.
        boolean processedQueuedEvents = getComponentData().getScreen().triggerEventProcessing(null);
        if (processedQueuedEvents) {
            this.pageSize = pageSize;
            refreshPageData(pageIndex);
            return true;
        }

        return false;
    }

    private void refreshPageData(int pageIndex) {
        super.refreshInt();

        if (container == null) {
            container = dataset.getIndexedContainer();
            UIFilterDecorator decorator = new UIFilterDecorator(this);
            decorator.registerTo(getTable());

            getTable().setContainerDataSource(container);
        }

        final int dataCount = dataset.countData();
        // clamp to the last page that holds data
        final int correctedPageIndex = Math.min(Math.max(dataCount - 1, 0)/pageSize, pageIndex);
        final int startIndex = correctedPageIndex * pageSize;
        currentPageIndex = correctedPageIndex;

        final Collection<Object> data = dataset.loadData(startIndex, pageSize);

        // Item IDs restart at 0 on each page, matching the 0 start passed to onLoad.
        onLoad(data, 0);

        for (int i = 0; i < data.size(); i++) {
            getTable().addItem(i);
        }

        // table is updated, now update the pager
        if (pager == null) {
            // The pager is built once with the page size in use at that time and then only
            // updated.
            pager = createPager(pageSize);
            addComponent(pager);
        }

        updatePager(correctedPageIndex, dataCount);
    }

    @Override
    public boolean applyHint(String hintName, Variant<Object> newValue, Variant<Object> oldValue) {
        if ("initial-page-size".equals(hintName)) {
            return true;
        } else {
            return super.applyHint(hintName, newValue, oldValue);

        }
    }

    /**
     * Creates a pager which will be displayed under the table.
     * By overriding this, one may customize the look of the pager.
     *
     * @param pageSize number of items per page
     */
    protected Component createPager(int pageSize) {
        return new Pager(this, pageSize, DEFAULT_PAGE_SIZE_OPTIONS);
    }

    /**
     * Updates the pager which exists under the table.
     *
     * @param pageIndex index of the shown page
     * @param dataCount total number of items
     */
    protected void updatePager(int pageIndex, int dataCount) {
        ((Pager)pager).update(pageIndex, dataCount);
    }

    @Override
    protected AbstractDatasetVaadinAdapter getDatasetAdapter() {
        return dataset;
    }

}
