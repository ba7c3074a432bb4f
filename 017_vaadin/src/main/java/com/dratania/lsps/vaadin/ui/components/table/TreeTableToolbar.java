/*
 * Toolbar above a tree table: a grouping layout stretches on the left, and the right holds
 * expand-all and collapse-all link buttons, plus a grouping popup button placed first when the
 * owner is a UIGroupingTable. Both link buttons act on the owner's table, cast to FilterTreeTable,
 * by setting the collapsed state of the item ids it currently reports.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.vaadin.server.FontAwesome;
import com.vaadin.ui.Button;
import com.vaadin.ui.HorizontalLayout;

import java.util.ArrayList;
import java.util.List;

import org.tepi.filtertable.FilterTreeTable;

class TreeTableToolbar extends HorizontalLayout {
  /**
   * Gets expand ratio 1, so it takes the spare width and pushes the buttons right; nothing is
   * added to it here.
   */
  private final HorizontalLayout grouping = new HorizontalLayout();
  private final HorizontalLayout rightButtons = new HorizontalLayout();
  private final UITableBase owner;

  public TreeTableToolbar(UITableBase owner) {
    this.owner = owner;
    addStyleName("l-table-toolbar");
    setWidth("100%");
    addComponent(grouping);
    setExpandRatio(grouping, 1.0f);

    addComponent(rightButtons);
    rightButtons.addStyleName("l-table-toolbar-buttons");
    Button expandAll = new Button("");
    expandAll.setIcon(FontAwesome.PLUS_SQUARE);
    expandAll.setStyleName("link");
    expandAll.addClickListener(new Button.ClickListener() {
      @Override
      public void buttonClick(Button.ClickEvent event) {
        expandAll();
      }
    });
    rightButtons.addComponent(expandAll);

    Button collapseAll = new Button("");
    collapseAll.setIcon(FontAwesome.MINUS_SQUARE);
    collapseAll.setStyleName("link");
    collapseAll.addClickListener(new Button.ClickListener() {
      @Override
      public void buttonClick(Button.ClickEvent event) {
        collapseAll();
      }
    });
    rightButtons.addComponent(collapseAll);

    if (owner instanceof UIGroupingTable) {
      GroupingPopupButton groupPopupBtn = new GroupingPopupButton((UIGroupingTable)owner);
      groupPopupBtn.setIcon(FontAwesome.SITEMAP);
      groupPopupBtn.setStyleName("link");
      groupPopupBtn.addStyleName("l-grouping-button");
      // Index 0 puts the grouping button before expand and collapse.
      rightButtons.addComponent(groupPopupBtn, 0);
    }
  }

  private FilterTreeTable getTable() {
    // Assumes the owner's table is a FilterTreeTable; any other table makes the cast throw
    // ClassCastException when a button is clicked.
    return (FilterTreeTable)owner.getTable();
  }

  private void expandAll() {
    // expanding reveals new items, so repeat until the item count stops changing
    while (true) {
      // A copy, since expanding changes the table's item ids while the loop runs.
      List<?> items = new ArrayList<Object>(getTable().getItemIds());
      int currentCount = items.size();
      for (Object id : items) {
        getTable().setCollapsed(id, false);
      }

      // Stops after a pass that reveals no new rows, e.g. 3 roots grow to 10 rows, then 14, then
      // stay at 14.
      if (getTable().getItemIds().size() == currentCount) {
        break;
      }
    }
  }

  private void collapseAll() {
    // One pass, unlike expandAll, because collapsing hides rows rather than revealing new ones.
    for (Object id : getTable().getItemIds()) {
      getTable().setCollapsed(id, true);
    }
  }
}
