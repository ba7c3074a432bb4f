/*
 * Lets the user edit a table's grouping order in a popup holding two single-column tables: the
 * current grouping hierarchy in order, and the remaining groupable labels. Each time the popup
 * opens, updateModel reloads both tables from the grouping table, so uncommitted edits are
 * dropped. Rows move by drag and drop within or between the tables. OK hands the hierarchy's row
 * order to setNewGrouping and closes; Cancel just closes. Button captions and the tables' label
 * column are added in attach, where the component's locale is read.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.data.Item;
import com.vaadin.event.dd.DragAndDropEvent;
import com.vaadin.event.dd.DropHandler;
import com.vaadin.event.dd.acceptcriteria.AcceptAll;
import com.vaadin.event.dd.acceptcriteria.AcceptCriterion;
import com.vaadin.shared.ui.dd.VerticalDropLocation;
import com.vaadin.ui.AbstractSelect;
import com.vaadin.ui.Button;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.VerticalLayout;
import com.dratania.lsps.vaadin.util.Utils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.vaadin.hene.popupbutton.PopupButton;
import org.vaadin.hene.popupbutton.widgetset.client.ui.PopupButtonState;

/**
 * Provides a way to set a hierarchy of grouping columns visually,
 * by dragging and dropping column labels between two tables.
 *
 */
public class GroupingPopupButton extends PopupButton {
    private final UIGroupingTable table;
    /**
     * Item ids are the grouping labels themselves, and the row order is the grouping order
     * committed by OK.
     */
    private final com.vaadin.ui.Table groupHierarchy = new com.vaadin.ui.Table();
    //contains table columns currently not included in the grouping
    private final com.vaadin.ui.Table availableGroups = new com.vaadin.ui.Table();
    private Button ok;
    private Button cancel;

    public GroupingPopupButton(UIGroupingTable table) {
        this.table = Preconditions.checkNotNull(table);

        // The layout is built once; the table contents are filled later by updateModel on each
        // opening.
        createContent();

        addPopupVisibilityListener(new PopupButton.PopupVisibilityListener() {
            @Override
            public void popupVisibilityChange(PopupVisibilityEvent popupVisibilityEvent) {
                if (popupVisibilityEvent.isPopupVisible())
                    updateModel();
            }
        });
    }

    private static void setupDragDrop(final com.vaadin.ui.Table targetTable) {
        // Both tables get the same handler, so a drop may come from either table. The dragged
        // row's item id is read as a String label.
        targetTable.setDragMode(com.vaadin.ui.Table.TableDragMode.ROW);
        targetTable.setDropHandler(new DropHandler() {
            @Override
            public void drop(DragAndDropEvent event) {
                String columnId = (String) event.getTransferable().getData("itemId");

                AbstractSelect.AbstractSelectTargetDetails target =
                    (AbstractSelect.AbstractSelectTargetDetails) event.getTargetDetails();
                String targetItemId = (String) target.getItemIdOver();

                if (columnId.equals(targetItemId))
                    return; //dropping on self

                VerticalDropLocation location = target.getDropLocation();
                // The dragged row is moved by copying: its property values are read, the row is
                // removed from the source, and a new row with the same id is added to the target.
                // Removing first lets the same id be re-added when source and target are the same
                // table.
                com.vaadin.ui.Table sourceTable = (com.vaadin.ui.Table) event.getTransferable().getSourceComponent();

                if (targetItemId == null) { //dropping below last item
                    // When the dragged row is already last in the target, moving it would change
                    // nothing, so it is skipped.
                    if (!columnId.equals(targetTable.lastItemId())) { //avoid no-op
                        Map<Object, Object> map = getItemProperties(sourceTable.getItem(columnId));
                        sourceTable.removeItem(columnId);
                        setItemProperties(
                            targetTable.addItemAfter(targetTable.lastItemId(), columnId),
                            map);
                    }
                }
                else {
                    Map<Object, Object> map = getItemProperties(sourceTable.getItem(columnId));
                    sourceTable.removeItem(columnId);
                    Object after = targetItemId;
                    // Dropping on the top half of a row inserts the item before that row, that is
                    // after its predecessor. Above the first row, prevItemId gives null, and
                    // addItemAfter with null places the item first.
                    if (location == VerticalDropLocation.TOP)
                        after = targetTable.prevItemId(after);
                    setItemProperties(
                        targetTable.addItemAfter(after, columnId),
                        map);
                }
            }

            @Override
            public AcceptCriterion getAcceptCriterion() {
                // Every drop is accepted; the only drop the handler ignores is one onto the
                // dragged row itself.
                return AcceptAll.get();
            }
        });
    }

    /**
     * Takes a snapshot of property values keyed by property id, used to carry a row's data across
     * removal and re-adding.
     */
    private static Map<Object, Object> getItemProperties(final Item item) {
        Map<Object, Object> result = new HashMap<>();
        for (Object o : item.getItemPropertyIds())
            result.put(o, item.getItemProperty(o).getValue());

        return result;
    }

    private static void setItemProperties(final Item item, final Map<Object, Object> props) {
        for (Object o : props.keySet())
            item.getItemProperty(o).setValue(props.get(o));
    }

    /**
     * Fills the hierarchy in getCurrentGrouping's iteration order and adds every other label from
     * getAllGroupings to the available table, so no label appears in both tables.
     */
    private void updateModel() {
        groupHierarchy.removeAllItems();
        availableGroups.removeAllItems();

        LinkedHashSet<String> current = table.getCurrentGrouping();
        for (String label : current)
            groupHierarchy.addItem(new Object[]{ label }, label);

        for (String label : table.getAllGroupings())
            if (!current.contains(label))
                availableGroups.addItem(new Object[]{ label }, label);
    }

    private void createContent() {
        VerticalLayout layout = new VerticalLayout();
        layout.setWidth("300px");
        layout.setHeight("400px");
        this.setContent(layout);

        //tables
        HorizontalLayout tables = new HorizontalLayout();
        tables.setWidth("100%");
        tables.setHeight("100%");
        layout.addComponent(tables);
        layout.setExpandRatio(tables, 1.0f);

        // Sorting is off so the rows keep the order set by drag and drop, which is the grouping
        // order.
        groupHierarchy.setSortEnabled(false);
        groupHierarchy.setWidth("100%");
        groupHierarchy.setHeight("100%");

        setupDragDrop(groupHierarchy);
        tables.addComponent(groupHierarchy);

        setupDragDrop(availableGroups);
        availableGroups.setWidth("100%");
        availableGroups.setHeight("100%");
        availableGroups.setSortEnabled(false);
        tables.addComponent(availableGroups);

        //buttons
        HorizontalLayout buttons = new HorizontalLayout();
        buttons.setWidth("100%");

        ok = new Button();
        ok.setWidth("100%");
        ok.addClickListener(new Button.ClickListener() {
            @Override
            public void buttonClick(Button.ClickEvent event) {
                //commit
                LinkedHashSet<String> groupings = new LinkedHashSet<>();
                // The hierarchy's item ids, in display order, become the new grouping, and the
                // LinkedHashSet keeps that order.
                for (Object o : groupHierarchy.getItemIds())
                    groupings.add((String) o);

                table.setNewGrouping(groupings);
                GroupingPopupButton.this.setPopupVisible(false);
            }
        });
        buttons.addComponent(ok);

        cancel = new Button();
        cancel.setWidth("100%");
        // Closing is enough to discard changes, because the next opening reloads both tables.
        cancel.addClickListener(new Button.ClickListener() {
            @Override
            public void buttonClick(Button.ClickEvent event) {
                //rollback
                GroupingPopupButton.this.setPopupVisible(false);
            }
        });
        buttons.addComponent(cancel);

        layout.addComponent(buttons);
    }

    @Override
    public void attach() {
        // Captions are localized here, using getLocale after super.attach has run.
        super.attach();

        assert this.ok != null && this.cancel != null;
        ok.setCaption(Utils.getLocalizedString(getLocale(), "filter.set"));
        cancel.setCaption(Utils.getLocalizedString(getLocale(), "filter.cancel"));

        // The single "label" column gets a localized header. The one-element arrays passed to
        // addItem in updateModel fill this column.
        availableGroups.addContainerProperty(
            "label", String.class, null,
            Utils.getLocalizedString(getLocale(), "grouping.available"),
            null, null);

        groupHierarchy.addContainerProperty(
            "label", String.class, null,
            Utils.getLocalizedString(getLocale(), "grouping.hierarchy"),
            null, null);
    }

    @Override
    public PopupButtonState getState() {
        return super.getState();
    }
}
