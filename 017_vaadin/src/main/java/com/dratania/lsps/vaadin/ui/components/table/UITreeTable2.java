/*
 * Shows a tree of records in a filterable tree table and loads it lazily: the root records come
 * from the component's "root" closure, and a node's children are added only when that node is
 * first expanded. Each row gets an integer id from a running counter, and populate maps that id to
 * a scope and the scope to its TreeItem. The expand and collapse listeners go back through the
 * same mapping to update the item and fire a tree event. New siblings are ordered by the adapter's
 * last recorded sort. clearContent resets the counter, the maps and roots together, so the next
 * refresh reloads the roots from scratch.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.vaadin.data.util.HierarchicalContainer;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.Tree;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentScope;
import com.dratania.lsps.vaadin.ui.components.TreeItem;
import com.dratania.lsps.vaadin.ui.components.table.adapter.AbstractDatasetVaadinAdapter;
import com.dratania.lsps.vaadin.ui.components.table.adapter.AbstractHierarchicalDatasetVaadinAdapter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.IDataset;
import com.dratania.lsps.vaadin.ui.events.UITreeEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.tepi.filtertable.FilterTreeTable;

public class UITreeTable2 extends UITableBase {
	/**
	 * Ids whose children have already been added to the table; populate checks this so each node
	 * loads its children only once.
	 */
	private final Set<Integer> populated = new HashSet<>();
	/**
	 * Maps the scope of each row id to its TreeItem; get(int) and get(UIComponentScope) fail with
	 * IllegalArgumentException for any id that populate has not registered here.
	 */
	private final Map<UIComponentScope, TreeItem> treeItems = new HashMap<>();
	/**
	 * Set while clearData collapses rows, so that collapses made by the code itself fire no
	 * UITreeEvent.
	 */
	private boolean suppressEventFiring = false;
	/**
	 * Null means the roots are not loaded yet; populate(null) fills this once, and clearContent
	 * sets it back to null.
	 */
	private List<TreeItem> roots = null;
	/**
	 * Next free row id; populate hands out consecutive ids from here, and clearContent resets it
	 * to 0.
	 */
	private int idGenerator = 0;
	private TreeDatasetVaadinAdapter dataset;

	public UITreeTable2(UIComponentData componentData) {
		super(componentData);

		// A page length of 0 renders every row instead of a fixed number of visible rows.
		getTable().setPageLength(0);
		getTable().addExpandListener(new Tree.ExpandListener() {
			@Override
			public void nodeExpand(Tree.ExpandEvent event) {
				int id = (Integer) event.getItemId();

				TreeItem item = get(id);

				// The item's expanded flag is updated before the event is fired, so handlers see
				// the new state.
				item.setExpanded(true);

				if (!suppressEventFiring) {
					UIComponents.fireAndProcess(new UITreeEvent(UITreeTable2.this, item));
				}

				// Loads the children on first expansion; later expansions return early because the
				// id is already in populated.
				populate(id);
			}
		});

		getTable().addCollapseListener(new Tree.CollapseListener() {
			@Override
			public void nodeCollapse(Tree.CollapseEvent event) {
				int id = (Integer) event.getItemId();

				TreeItem item = get(id);

				item.setExpanded(false);

				if (!suppressEventFiring) {
					UIComponents.fireAndProcess(new UITreeEvent(UITreeTable2.this, item));
				}
			}
		});

		addComponent(new TreeTableToolbar(this), 0);
		addStyleName("l-table-with-toolbar");
	}

	@Override
	protected CustomTable createTableComponent() {
		return new FilterTreeTable() {
			@Override
			public void sort(Object[] propertyId, boolean[] ascending) throws UnsupportedOperationException {
				super.sort(propertyId, ascending);
				// Lets the outer table react to a sort after the tree table has sorted itself.
				UITreeTable2.this.onTableSort(propertyId, ascending);
			}

			@Override
			public void setRefreshingEnabled(boolean enabled) {
				super.setRefreshingEnabled(enabled);
				// Turning refreshing back on also rebuilds this component's content.
				if (enabled)
					UITreeTable2.this.refresh();
			}

			@Override
			public void resetFilters() {
				super.resetFilters();
				UITreeTable2.this.onResetFilters(this);
			}
		};
	}

	@Override
	protected boolean isDataDataset() {
		return false;
	}

	@Override
	public IDataset newDataset() {
		throw new RuntimeException("Should not be called");
	}

	@Override
	public FilterTreeTable getTable() {
		return (FilterTreeTable) super.getTable();
	}

	@Override
	protected void clearData() {
		// collapseAll reaches the collapse listener for each row, so events are switched off
		// around it; the finally block makes sure they are switched back on even if collapsing
		// throws.
		suppressEventFiring = true;
		try {
			collapseAll();
		} finally {
			suppressEventFiring = false;
		}
		super.clearData();
	}

	private void collapseAll() {
		// Only populated ids can have visible children, so only those are collapsed.
		for (int id : populated) {
			getTable().setCollapsed(id, true);
		}
	}

	@Override
	protected void clearContent() {
		getTable().removeAllItems();
		populated.clear();
		treeItems.clear();
		idGenerator = 0;
		roots = null;
	}

	private boolean isPopulated(Integer id) {
		return populated.contains(id);
	}

	private TreeItem get(int id) {
		return get(getScope(id));
	}

	private TreeItem get(UIComponentScope scope) {
		TreeItem item = treeItems.get(scope);
		if (item == null)
			throw new IllegalArgumentException("Parameter scope: invalid value " + scope + ": no tree item registered for given scope");
		return item;
	}

	/**
	 * With a null id this loads the roots, at most once until clearContent runs; otherwise it
	 * loads the children of that row. New rows get consecutive ids, are registered in treeItems,
	 * are added to the table under their parent, and are then expanded where needed.
	 */
	private void populate(Integer id) {
		List<TreeItem> items;

		if (id != null) {
			if (isPopulated(id))
				return; // already populated !!!
			else
				populated.add(id);

			items = new ArrayList<>(get(id).getChildren());

			if (items.isEmpty()) {
				// A node with no children loses its expand control, so it is never offered for
				// expansion again.
				getTable().setChildrenAllowed(id, false);
			}
		}
		else {
			if (roots != null)
				return;

			roots = TreeItem.toTreeItems(Variant.definitionOf(this).getPropertyValue("root").closure().inScope(this).call().collectionOf(RecordHolder.class), this);

			for (TreeItem root : roots) {
				// Each root record handle is registered with the screen to be retained.
				getComponentData().getScreen().registerValueToRetain(root.record.getHandle());
			}

			items = new ArrayList<>(roots);
		}

		assert dataset != null;
		// Orders the new siblings by the column sort last applied to the container, so lazily
		// loaded children match the current sort.
		dataset.sort(items);

		if (!items.isEmpty()) {
			List<Object> c = new ArrayList<>();

			// Ids run on from the counter: with idGenerator at 5 and three items, the rows get ids
			// 5, 6 and 7, and idGenerator ends at 8. Two copies are kept because two later loops
			// each walk the same range.
			int startingID = idGenerator;
			int startingID2 = idGenerator;

			for (TreeItem o : items) {
				c.add(o.getData());
				idGenerator++;
			}

			// The row data goes to onLoad before getScope is called for the new ids in the next
			// loop.
			onLoad(c, startingID, false);

			int i = startingID;

			for (TreeItem o : items) {
				treeItems.put(getScope(i++), o);
			}

			for (TreeItem o : items) {
				getTable().addItem(startingID);
				if (id != null) {
					// Root rows get no parent; child rows are attached under the id being
					// expanded.
					getTable().setParent(startingID, id);
				}
				startingID++;
			}

			for (TreeItem o : items) {
				// Uncollapsing goes through the expand listener, so an item marked expanded loads
				// its own children in turn. Items that cannot have children are shown uncollapsed
				// so they show no expand control.
				if (o.isExpanded() || !o.maybeContainsChildren())
					getTable().setCollapsed(startingID2, false);
				startingID2++;
			}

			// Once a batch has been added, the screen is asked to process events, with null as the
			// argument.
			getComponentData().getScreen().triggerEventProcessing(null);
		}
	}

	@Override
	public Set<RecordHolder> getShownRecords() {
		Set<RecordHolder> set = new HashSet<>();

		for (TreeItem ti : treeItems.values()) {
			Object o = ti.getData();

			if (o instanceof RecordHolder) {
				set.add((RecordHolder) o);
			}
		}

		return set;
	}

	@Override
	protected void refreshInt() {
		// The adapter and its container are built on the first refresh. Any sort already set on
		// the table is applied to the new container before it becomes the table's data source.
		if (dataset == null) {
			dataset = new TreeDatasetVaadinAdapter(this);
			HierarchicalContainer container = dataset.getHierarchicalContainer();
			if (getTable().getSortContainerPropertyId() != null) {
				container.sort(new Object[] { getTable().getSortContainerPropertyId() }, new boolean[] { getTable().isSortAscending() });
			}
			getTable().setContainerDataSource(container);

			UIFilterDecorator decorator = new UIFilterDecorator(this);
			decorator.registerTo(getTable());
		}

		super.refreshInt();

		// Runs after the base refresh; it loads the roots only when clearContent has reset roots
		// to null.
		populate(null);
	}

	@Override
	public void updateContextFor(UIComponentScope scope) {
		super.updateContextFor(scope);

		// When a treeItemIterator reference is defined, it is set to the record of the row whose
		// scope is being updated. ErrorException is rethrown unchecked.
		Variant<ReferenceHolder> treeIterator = Variant.definitionOf(this).getPropertyValue("treeItemIterator").reference();

		if (treeIterator.isPresent()) {
			try {
				treeIterator.get().setValue(get(scope).record.valueOrNull());
			} catch (ErrorException e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	protected boolean isInferFilteringDisabled() {
		return true;
	}

	private static class TreeDatasetVaadinAdapter extends AbstractHierarchicalDatasetVaadinAdapter {

		private TreeDatasetVaadinAdapter(UITableBase table) {
			super(table);
		}

        /**
         * With no comparator from the last sort, the items keep the order the tree supplied;
         * otherwise they are sorted by their data.
         */
        public void sort(List<TreeItem> items) {
            final Comparator<Object> comparator = getLastSort().getComparator();
            if ( comparator != null ) {
                Collections.sort(items, new Comparator<TreeItem>() {
                    @Override public int compare(TreeItem o1, TreeItem o2) {
                        return comparator.compare(o1.getData(), o2.getData());
                    }
                });
            }
        }
	}

	@Override
	protected AbstractDatasetVaadinAdapter getDatasetAdapter() {
		return dataset;
	}
}
