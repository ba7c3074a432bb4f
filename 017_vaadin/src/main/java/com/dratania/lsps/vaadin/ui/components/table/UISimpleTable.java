package com.dratania.lsps.vaadin.ui.components.table;

import com.vaadin.data.util.IndexedContainer;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.components.table.adapter.AbstractDatasetVaadinAdapter;
import com.dratania.lsps.vaadin.ui.components.table.adapter.SimpleDatasetVaadinAdapter;

import java.util.Collection;

/**
 * <p>
 * A subclass of {@link UITableBase}, which fetches entire dataset of a table to the client.
 * This is not practical for large datasets, but helpful for small datasets, or datasets that are
 * highly cached on the server side.
 * </p>
 *
 */
public class UISimpleTable extends UITableBase {

	private static final long serialVersionUID = 1L;

	private final SimpleDatasetVaadinAdapter dataset = new SimpleDatasetVaadinAdapter(this);
	private IndexedContainer container = null;

	/**
	 * Constructor.
	 *
	 * @param componentData The parameters required to construct the UI component.
	 */
	public UISimpleTable(UIComponentData componentData) {
		super(componentData);

		// A page length of 0 makes the table show all rows rather than a fixed page.
		getTable().setPageLength(0);
	}

	@Override
	protected void clearContent() {
		getTable().removeAllItems();
	}

	@Override
	protected void refreshInt() {
		super.refreshInt();

		// The container, filter decorator and initial sort are set up only on the first refresh;
		// later refreshes reuse them and just reload rows.
		if (container == null) {
			container = dataset.getIndexedContainer();

			final UIFilterDecorator decorator = new UIFilterDecorator(this);
			decorator.registerTo(getTable());

			@SuppressWarnings("deprecation")
			final Object ascCol = getTable().getSortContainerPropertyId();
			// The sort is applied only when the table already has a sort column.
			if (ascCol != null) {
				container.sort(new Object[] { ascCol }, new boolean[] { this.getTable().isSortAscending() });
			}

			getTable().setContainerDataSource(container);
		}

		// The whole dataset is loaded in one call, from offset 0 with Integer.MAX_VALUE as the
		// limit, which matches the class's fetch-everything design.
		final Collection<Object> data = dataset.loadData(0, Integer.MAX_VALUE);
		onLoad(data, 0);
		// Items are added by position index 0..size-1, so each item id is that row's position in
		// the loaded data.
		for (int i = 0; i < data.size(); i++) {
			getTable().addItem(i);
		}
	}

	@Override
	protected AbstractDatasetVaadinAdapter getDatasetAdapter() {
		return dataset;
	}
}
