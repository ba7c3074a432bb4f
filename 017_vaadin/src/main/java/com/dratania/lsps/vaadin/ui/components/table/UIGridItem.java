/*
 * Adapts one dataset row to a Vaadin Item whose property ids are the column indexes 0 to n-1,
 * matching the container that UIGrid builds. Each cell value is computed once in the constructor
 * through UIGridColumn.getContent and then cached, so reads do not evaluate closures again, and
 * every attempt to change a property is rejected.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.vaadin.data.Item;
import com.vaadin.data.Property;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UIGridItem implements Item {

  private final Variant<Object> gridRow;
  private final List<UIGridColumn> columns;
  private final List<Property<?>> properties;

  UIGridItem(Variant<Object> gridRow, List<UIGridColumn> columns) {
    this.gridRow = gridRow;
    // The column list is copied, so later changes to the caller's list cannot shift this item's
    // indexes.
    this.columns = new ArrayList<UIGridColumn>(columns);
    this.properties = new ArrayList<Property<?>>(this.columns.size());
    for (UIGridColumn column : this.columns) {
      this.properties.add(new UIGridItemProperty(column));
    }
  }

  @Override
  public String toString() {
    return "UIGridItem{" + gridRow + '}';
  }

  private class UIGridItemProperty implements Property<Object> {
    private final UIGridColumn column;
    private final Variant<Object> cachedValue;

    public UIGridItemProperty(UIGridColumn column) {
      this.column = column;
      // Evaluated eagerly, so an error in the column content makes the item's construction fail.
      cachedValue = column.getContent(gridRow.valueOrNull());
    }


    @Override
    public Object getValue() {
      return cachedValue.valueOrNull();
    }

    @Override
    public void setValue(Object newValue) throws ReadOnlyException {
      // setValue always throws: ReadOnlyException while the property is read-only, and
      // UnsupportedOperationException otherwise.
      if (isReadOnly()) {
        throw new ReadOnlyException();
      } // else
      throw new UnsupportedOperationException("Unimplemented yet");
    }

    @Override
    public Class<?> getType() {
      return column.getContentType().getJavaClass();
    }

    private boolean readOnly = true;

    @Override
    public boolean isReadOnly() {
      // Stays read-only for non-editable columns even after setReadOnly(false).
      return readOnly || !column.isEditable();
    }

    @Override
    public void setReadOnly(boolean newStatus) {
      this.readOnly = newStatus;
    }
  }

  @Override
  public Property getItemProperty(Object id) {
    // Ids that are not Integer give null, and an index out of range throws from the list.
    if (!(id instanceof Integer)) {
      return null;
    }
    return properties.get((int) id);
  }

  @Override
  public Collection<?> getItemPropertyIds() {
    // Builds a new list of the indexes 0 to n-1 on each call.
    List<Integer> list = new ArrayList<Integer>();
    for (int i = 0; i < columns.size(); i++) {
      list.add(i);
    }
    return list;
  }

  @Override
  public boolean addItemProperty(Object id, Property property) throws UnsupportedOperationException {
    // The property set is fixed by the columns, so adding and removing properties are unsupported.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean removeItemProperty(Object id) throws UnsupportedOperationException {
    throw new UnsupportedOperationException();
  }

}
