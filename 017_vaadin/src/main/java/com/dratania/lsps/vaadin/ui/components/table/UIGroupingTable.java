/*
 * Shows a table's data as a tree table whose rows are grouped by an ordered list of group labels,
 * adding child rows only when a node is expanded. refreshInt reads the active grouping from the
 * bound "grouping" property, refreshContainer has the grouping adapter load a group tree,
 * toTreeNode copies that tree into immutable serializable nodes, and populateLazily adds the
 * root's rows and later the rows of each expanded node. Item IDs are consecutive integers from
 * idGenerator; group rows are mapped in syntheticData and data rows in data. clearContent resets
 * all of this state, and group rows are drawn by generateCell from per-column reductions.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.google.gwt.thirdparty.guava.common.collect.ImmutableList;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableMap;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.Field;
import com.vaadin.ui.Label;
import com.vaadin.ui.Tree;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.components.table.adapter.AbstractDatasetVaadinAdapter;
import com.dratania.lsps.vaadin.ui.components.table.adapter.GroupingDatasetVaadinAdapter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.DataDataset;
import com.dratania.lsps.vaadin.ui.components.table.dataset.GroupingDataset;
import com.dratania.lsps.vaadin.ui.components.table.dataset.IDataset;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.tepi.filtertable.FilterTreeTable;

public class UIGroupingTable extends UITableBase {

    /**
     * All groups this table offers, keyed by label in insertion order; fixed at construction and
     * never empty.
     */
    private final LinkedHashMap<String, GroupingDataset.Group> groupSpec;

    /**
     * Labels of the groups currently applied, in nesting order: the first label is the outermost
     * grouping level.
     */
    private final LinkedHashSet<String> grouping = new LinkedHashSet<String>();

    /**
     * The null entry stands for the root, which populateLazily is called with but which is never a
     * table item.
     */
    private final Set<Integer> populated = new HashSet<Integer>(); // node IDs already populated

    private final Map<Integer, Variant<?>> data = new HashMap<Integer, Variant<?>>();  // data node IDs to data records

    private final Map<Integer, SerializableGroupNode> syntheticData = new HashMap<Integer, SerializableGroupNode>(); // synthetic node IDs to nodes

    /**
     * Tree built by the last refreshContainer; its labels are null, and its rows are added with no
     * parent.
     */
    private SerializableGroupNode root;

    /**
     * Only grows between clears, so IDs handed out under different parents never collide.
     */
    private int idGenerator = 0; // used to generate unique IDs (individual per population)

    /**
     * Created on the first refreshContainer and reused afterwards.
     */
    private GroupingDatasetVaadinAdapter dataset;

    public UIGroupingTable(final UIComponentData componentData, LinkedHashMap<String, GroupingDataset.Group> groupSpec) {
        super(componentData);

        getTable().setPageLength(0);    // disable paging

        getTable().addExpandListener(new Tree.ExpandListener() {

            public void nodeExpand(Tree.ExpandEvent event) {
                // Every item this table adds has an Integer ID from idGenerator, so the cast
                // holds; expanding the same node again returns early in populateLazily.
                int generatorID = (Integer)event.getItemId();
                populateLazily(generatorID);
            }

        });

        addComponent(new TreeTableToolbar(this), 0);
        addStyleName("l-grouping");
        addStyleName("l-table-with-toolbar");

        this.groupSpec = groupSpec;

        // Checked after the table, toolbar and styles are set up, so an empty map still fails
        // construction.
        if (groupSpec.isEmpty()) {
            throw new IllegalArgumentException("Parameter groupSpec: invalid value " + groupSpec + ": must not be empty");
        }
    }



    /**
     * @return {@code null} if grouping disabled
     */
    public static LinkedHashMap<String, GroupingDataset.Group> computeGroupSpec(UIComponentData table) {
        // Returns null when grouping is switched off, when the dataset is a DataDataset, or when
        // inference is off or the items are not records; otherwise returns the groups from the
        // explicit groupSpec or groups inferred from the record fields.
        final Variant.RecordVariant tableDefinition = Variant.definitionOf(table);

        //noinspection ConstantConditions
        tableDefinition.checkPresent().checkSubtypeOf("ui::Table");

        // A missing property counts as true, so grouping stays off unless the definition sets it
        // to false.
        final boolean groupingDisabled = tableDefinition.getPropertyValue("groupingDisabled", true).bool().or(true);
        if (groupingDisabled) {
            return null;
        }

        final IDataset dataset = newDataset(table);

        if (dataset instanceof DataDataset) {
            // grouping over such a dataset does not make sense (as it is unique to all rows in the table)
            return null;
        }

        final Variant.CollectionVariant<Collection<RecordHolder>, RecordHolder> groupSpec = tableDefinition.getPropertyValue("groupSpec", true).collectionOf(RecordHolder.class);

        // An explicit groupSpec wins; inference is only tried without one, and a missing
        // inferGroupingDisabled counts as false.
        if (groupSpec.isPresent()) {
            return fromGroupSpec(groupSpec, table);
        } else {
            final boolean inferDisabled = tableDefinition.getPropertyValue("inferGroupingDisabled", true).bool().or(false);
            if (inferDisabled) {
                return null;
            } else {    // automatically infer grouping, assume items are records
                Type itemType = dataset.getItemType();
                // A container item type, such as a list of records, is unwrapped one level to its
                // element type.
                itemType = itemType instanceof ContainerType ? ((ContainerType)itemType).getItemType() : itemType;

                final RecordType recordType = itemType instanceof RecordType ? (RecordType)itemType : null;

                if (recordType == null) {
                    return null;
                }

                LinkedHashMap<String, GroupingDataset.Group> result = new LinkedHashMap<String, GroupingDataset.Group>();

                for (RecordField recordField: recordType.getFields()) {
                    final Type type = recordField.getType();
                    // Only fields of these five simple types become groups: for a record with name
                    // String, tags Set of String and created Date, the result holds "name" and
                    // "created", in field order, keyed by entity field name.
                    final boolean simple = type == SimpleType.BOOLEAN || type == SimpleType.DATE || type == SimpleType.DECIMAL || type == SimpleType.INTEGER || type == SimpleType.STRING;
                    if (simple) {
                        final String fieldName = recordField.getEntityFieldName();
                        result.put(fieldName, new GroupingDataset.PropertyGroup(new Property(recordType, fieldName)));
                    }
                }

                // Can be empty when no field has a simple type; the constructor throws on an empty
                // map.
                return result;
            }
        }
    }



    /**
     * Turns each GroupSpec record into a group keyed by its label; a repeated label replaces the
     * earlier group but keeps that earlier position in the map. Closure groups are bound to the
     * table's scope.
     */
    private static LinkedHashMap<String, GroupingDataset.Group> fromGroupSpec(Variant.CollectionVariant<Collection<RecordHolder>, RecordHolder> groupSpec, UIComponentData table) {

        LinkedHashMap<String, GroupingDataset.Group> list = new LinkedHashMap<String, GroupingDataset.Group>();

        for (Variant<RecordHolder> v: groupSpec) {
            final Variant.RecordVariant gs = v.record();
            gs.checkSubtypeOf("ui::GroupSpec");

            final String id = gs.getPropertyValue("label").string().get();

            final GroupingDataset.Group g;
            if (gs.isSubtypeOf("ui::PropertyGroupSpec")) {
                final Property groupBy = gs.getPropertyValue("groupBy").cast(Property.class).get();
                g = new GroupingDataset.PropertyGroup(groupBy);
            } else if (gs.isSubtypeOf("ui::ClosureGroupSpec")) {
                g = new GroupingDataset.ClosureGroup(gs.getPropertyValue("groupBy").closure().inScope(table));
            } else if (gs.isSubtypeOf("ui::OptClosureGroupSpec")) {
                final Variant.ClosureVariant groupBy = gs.getPropertyValue("groupBy").closure();
                g = new GroupingDataset.OptClosureGroup(groupBy.inScope(table));
            } else {
                // Any GroupSpec subtype other than the three handled ones is rejected.
                throw gs.fail("Unsupported GroupSpec subclass");
            }

            list.put(id, g);
        }

        return list;
    }



    @Override
    protected CustomTable createTableComponent() {
        // The tree table reports sorts after they are applied, runs a full refresh whenever
        // refreshing is re-enabled, and reports filter resets after the filters are cleared.
        return new FilterTreeTable() {

            @Override
            public void sort(Object[] propertyId, boolean[] ascending) throws UnsupportedOperationException {
                super.sort(propertyId, ascending);
                onTableSort(propertyId, ascending);
            }

            @Override
            public void setRefreshingEnabled(boolean enabled) {
                super.setRefreshingEnabled(enabled);

                if (enabled) {
                    refresh();
                }
            }

            @Override
            public void resetFilters() {
                super.resetFilters();
                onResetFilters(this);
            }

        };
    }



    /**
     * Looks the label up in the definition's groupSpec list first; a label not found there must
     * belong to an inferred group, which is always a PropertyGroup, so a new PropertyGroupSpec
     * record with the same label and property is built.
     */
    private RecordHolder getGroupRecordForLabel(String label) {
        for (Variant<RecordHolder> spec: Variant.definitionOf(this).getPropertyValue("groupSpec").listOf(RecordHolder.class)) {
            if (label.equals(spec.record().getPropertyValue("label").get())) {
                return spec.record().get();
            }
        }

        // label not found in definition of table, create new record

        GroupingDataset.PropertyGroup g = (GroupingDataset.PropertyGroup)groupSpec.get(label);

        // The label is in neither the definition nor the known groups.
        if (g == null) {
            throw new RuntimeException("Unknown label " + label);
        }

        RecordHolder result = getComponentData().getScreen().getScreenContext().getNamespace().createRecord("ui::PropertyGroupSpec");
        result.setProperty("label", label);
        result.setProperty("groupBy", g.property);
        return result;
    }



    /**
     * Stores the new grouping and, when a "grouping" reference is bound, writes matching GroupSpec
     * records to it before refreshing; refreshInt reads that reference back, so writing it first
     * keeps the chosen grouping.
     */
    void setNewGrouping(LinkedHashSet<String> grouping) {
        this.grouping.clear();
        this.grouping.addAll(grouping);

        final Variant<ReferenceHolder> propGrouping = Variant.definitionOf(this).getPropertyValue("grouping").reference();

        if (propGrouping.isPresent()) {
            final List<RecordHolder> list = new ArrayList<RecordHolder>();

            for (String label: grouping) {
                list.add(getGroupRecordForLabel(label));
            }

            propGrouping.setReferencedValueCollection(this, list);
        }

        refresh();
    }



    /**
     * Returns a copy, so callers cannot change the internal set.
     */
    LinkedHashSet<String> getCurrentGrouping() {
        return new LinkedHashSet<String>(this.grouping);
    }



    LinkedHashSet<String> getAllGroupings() {
        return new LinkedHashSet<String>(this.groupSpec.keySet());
    }



    @Override
    public FilterTreeTable getTable() {
        return (FilterTreeTable)super.getTable();
    }



    @Override
    protected void clearContent() {
        // Every populated node is collapsed before all items are removed; the root's null entry is
        // skipped because the root is not a table item.
        for (Integer id: this.populated) {
            if (id != null) {
                getTable().setCollapsed(id, true);
            }
        }

        getTable().removeAllItems();
        this.populated.clear();
        this.data.clear();
        this.syntheticData.clear();
        // Restarting at 0 lets the next population reuse IDs from zero.
        this.idGenerator = 0;
    }



    /**
     * Counts only group rows added so far, so groups under nodes that were never expanded are not
     * included.
     */
    int getGroupingRowCount() {
        return syntheticData.size();
    }



    private void populateLazily(final Integer parentID) {
        // Marked before populating, so a second expand of the same node does nothing.
        if (populated.contains(parentID)) {
            return;
        } else {
            populated.add(parentID);
        }

        // A null ID means the root; a data row's ID has no syntheticData entry, so its row is
        // null.
        final SerializableGroupNode row = parentID == null ? root : syntheticData.get(parentID);

        if (row == null) {  // parent node is a data node
            if (parentID != null) {
                // Data rows have no children, so the table stops offering to expand them.
                getTable().setChildrenAllowed(parentID, false);
            }

        } else {
            // Example: a root with three group children and idGenerator at 0 adds items 0, 1 and 2
            // with no parent; expanding item 1, whose node holds four leafs, then adds items 3 to
            // 6 under parent 1.
            int startingID = idGenerator; // id to start with under parent

            if (row.leafs != null) {
                final List<Object> c = new ArrayList<Object>();

                for (Variant<?> leaf: row.leafs) {
                    data.put(idGenerator, leaf);    // we store the itemID/data combination
                    c.add(leaf.valueOrNull());
                    idGenerator++;
                }

                // The raw values go to onLoad together with the first ID they were given.
                onLoad(c, startingID);
            } else {
                assert row.children != null;

                for (SerializableGroupNode child: row.children) {
                    syntheticData.put(idGenerator, child);  // we store the itemID/column label combination
                    idGenerator++;
                }
            }

            // The end of the new range is fixed before the loop advances startingID.
            final int idg = idGenerator;
            for (; startingID < idg; startingID++) {
                getTable().addItem(startingID);

                if (parentID != null) {
                    getTable().setParent(startingID, parentID);
                }

                getTable().setCollapsed(startingID, false);
            }
        }
    }



    @Override
    public Set<RecordHolder> getShownRecords() {
        // Only data rows added so far are scanned, so records under unexpanded groups are not
        // returned; values that are not records are skipped.
        Set<RecordHolder> set = new HashSet<RecordHolder>();

        for (Variant<?> data : this.data.values()) {
            final Object o = data.valueOrNull();
            if (o instanceof RecordHolder) {
                set.add((RecordHolder)o);
            }
        }

        return set;
    }



    @Override
    protected void refreshInt() {
        final Variant<ReferenceHolder> propGrouping = Variant.definitionOf(this).getPropertyValue("grouping").reference();

        if (propGrouping.isPresent()) {
            // The grouping is replaced only when the property is bound; otherwise the one set
            // through setNewGrouping is kept.
            grouping.clear();
            for (Variant<RecordHolder> gs: propGrouping.dereference(this).collectionOf(RecordHolder.class)) {
                gs.record().checkSubtypeOf("ui::GroupSpec");

                final String label = gs.record().getPropertyValue("label").string().get();

                GroupingDataset.Group group = groupSpec.get(label);

                if (group == null) {
                    // Every label in the bound grouping must name a known group.
                    throw gs.fail("Group with label " + label + " is not present in groupSpec");
                }

                grouping.add(label);
            }
        }

        super.refreshInt();

        refreshContainer();
        // Only the top level is added here; deeper levels follow on expand.
        populateLazily(null);
    }



    @Override
    public Object generateCell(CustomTable source, Object itemId, Object columnId) {
        // Group rows show each column's reduced value, or an empty label when that column has
        // none; data rows fall back to the base cell generator.
        SerializableGroupNode node = syntheticData.get(itemId);

        if (node != null) {
            assert node.labels != null;
            final String label = node.labels.get(getColumn((String)columnId));
            return new Label(label == null ? "" : label);
        }

        return super.generateCell(source, itemId, columnId);
    }



    private void refreshContainer() {

        if (dataset == null) {
            // The reduction calls the column's groupValue closure with the group's records wrapped
            // as a list; columns without one get no reduced value.
            dataset = new GroupingDatasetVaadinAdapter(this, new GroupingDataset.Reduction() {

                public Comparable<?> reduce(String columnId, List<Object> records) {
                    final UITableColumn column = getColumn(columnId);
                    if (column.groupValue.isAbsent()) {
                        return null;
                    } else {
                        final ListHolder r = getComponentData().getComponentContext().getNamespace().createList(records);
                        // A result that is not Comparable becomes null.
                        return (Comparable<?>) column.groupValue.call(r).cast(Comparable.class).valueOrNull();
                    }
                }

                public boolean isReduceDefined(String columnId) {
                    return getColumn(columnId).groupValue.isPresent();
                }
            });

            getTable().setContainerDataSource(dataset.getHierarchicalContainer());

            UIFilterDecorator decorator = new UIFilterDecorator(this);
            decorator.registerTo(getTable());
        }

        // Data rows from the previous load must already be cleared.
        assert data.isEmpty();

        final List<GroupingDataset.Group> groupList = new ArrayList<GroupingDataset.Group>();

        // Groups are passed in grouping order; an empty grouping gives an empty list.
        for (String label: grouping) {
            groupList.add(groupSpec.get(label));
        }

        final GroupingDataset.GroupNode groupNode = dataset.load(groupList);

        root = toTreeNode(groupNode, true);
    }



    /**
     * Copies the loaded tree recursively: the root gets null labels, every other node maps each
     * column with a non-null reduction to its string form, leaf values are wrapped with the
     * screen's context holder, and child groups keep the map's iteration order.
     */
    @SuppressWarnings("serial")
    private SerializableGroupNode toTreeNode(GroupingDataset.GroupNode groupNode, boolean root) {
        final ImmutableMap<UITableColumn, String> labels;

        if (root) {
            labels = null;
        } else {
            final Map<UITableColumn, String> l = new HashMap<UITableColumn, String>();

            for (final UITableColumn column: getColumns()) {
                final Comparable<?> reduction = groupNode.getReduction(column.getColumnId());

                if (reduction != null) {
                    l.put(column, reduction.toString());
                }
            }

            labels = ImmutableMap.copyOf(l);
        }

        if (groupNode.leafs != null) {
            final LspsContextHolder ch = getComponentData().getScreen().getContextHolder();
            final List<Variant<?>> leafs = new ArrayList<Variant<?>>(groupNode.leafs.size());
            for (Object leaf: groupNode.leafs) {
                leafs.add(Variant.wrap(leaf, ch));
            }

            return new SerializableGroupNode(labels, ImmutableList.copyOf(leafs), null);
        } else {
            assert groupNode.groups != null;
            final List<SerializableGroupNode> children = new ArrayList<SerializableGroupNode>(groupNode.groups.size());
            for (GroupingDataset.GroupNode node: groupNode.groups.values()) {
                children.add(toTreeNode(node, false));
            }

            return new SerializableGroupNode(labels, null, ImmutableList.copyOf(children));
        }
    }



    @Override
    @SuppressWarnings({ "unchecked"})
    public Field<Object> getFilterComponentForColumn(int col) {
        // The column index is turned into the column ID the filter field is registered under.
        return (Field<Object>)getTable().getFilterField(getColumns().get(col).getColumnId());
    }





    /**
     * Immutable snapshot of one node of the group tree; toTreeNode fills exactly one of leafs and
     * children.
     */
    private static class SerializableGroupNode implements Serializable {
        public final ImmutableList<Variant<?>> leafs;   // either leafs or children is defined
        public final ImmutableMap<UITableColumn, String> labels;
        public final ImmutableList<SerializableGroupNode> children;

        private SerializableGroupNode(ImmutableMap<UITableColumn, String> labels, ImmutableList<Variant<?>> leafs, ImmutableList<SerializableGroupNode> children) {
            this.labels = labels;
            this.leafs = leafs;
            this.children = children;
        }

        /**
         * Only the root has null labels, so every other node counts as synthetic.
         */
        public boolean isSynthetic() {
            return labels != null;
        }
    }



    @Override
    protected AbstractDatasetVaadinAdapter getDatasetAdapter() {
        // Null until the first refreshContainer.
        return dataset;
    }

}
