/*
 * Wraps one "ui::GridColumn" record of a UIGrid definition and turns its "content", which is
 * either a record property or a closure, into what the grid needs: the value type, the cell value
 * for each row, a sort and a filter value provider. contentProperty is set exactly when the
 * content is a property, and each method branches on isProperty.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.ISort;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;

public class UIGridColumn implements Serializable {

  private final Variant.RecordVariant def;
  private final Variant<Object> content;
  private final Property contentProperty;
  private final UIGrid owner;

  UIGridColumn(UIGrid owner, Variant.RecordVariant def) {
    this.def = def;
    this.owner = owner;
    Preconditions.checkNotNull(owner);
    // The constructor fails unless the record is present, is a GridColumn, and has content that is
    // either a closure or a property.
    def.checkPresent().checkSubtypeOf("ui::GridColumn");
    this.content = def.getPropertyValue("content");
    this.content.checkPresent();
    if (content.isClosure()) {
      this.contentProperty = null;
    } else if (content.isProperty()) {
      this.contentProperty = content.property().get();
    } else {
      throw content.fail("Unsupported content type");
    }
  }

  public boolean isSortable() {
    // An absent "sortable" value means the column is sortable.
    Variant<Boolean> sortable = def.getPropertyValue("sortable").bool();
    if (sortable.isAbsent()) {
      return true;
    } else {
      return sortable.get();
    }
  }

  public Type getContentType() {
    if (isProperty()) {
      // A property column takes its type from the record type's field; a closure column takes the
      // return type of the closure's type.
      return contentProperty.getRecordType().getField(contentProperty.getPropertyName()).getType();
    } else {
      return ((ClosureType) content.closure().getInstanceType()).getReturnType();
    }
  }

  /**
   * Property content requires each row to be a non-null record and fails with a message naming the
   * column and property otherwise; closure content is called with the row, scoped to the grid.
   */
  public Variant<Object> getContent(Object input) {
    if (isProperty()) {
      Variant.Origin origin = Variant.PropertyOrigin.of(owner, "data");
      Variant<Object> in = new Variant<Object>(input, null, origin, owner.getComponentData().getScreen().getContextHolder());
      if (!in.isRecord()) {
        throw in.fail(
            "Column " + this + ": the content of the column is set to property " + contentProperty +
            " and therefore the Grid.data provider must not provide anything other than non-null records");
      }
      Variant.RecordVariant rinput = in.record();
      return rinput.getPropertyValue(contentProperty.getPropertyName());
    } else {
      return content.closure().inScope(owner).call(input);
    }
  }

  public boolean isProperty() {
    return contentProperty != null;
  }

  /**
   * Always false, so UIGrid declares the container properties read-only and UIGridItem properties
   * never become writable.
   */
  public boolean isEditable() {
    return false;
  }

  public String getHeader() {
    return def.getPropertyValue("header")
        .string().valueOrNull();
  }

  @Override
  public String toString() {
    return "UIGridColumn{" + def + '}';
  }



  /**
   * Throws IllegalStateException for a column that is not sortable; the columnId is the grid's
   * index for this column and is carried into the sort it returns.
   */
  public ISort getSort(int columnId) {
    if (!isSortable()) {
      throw new IllegalStateException("Invalid state: not sortable");
    }
    if (isProperty()) {
      return new ISort.PropertySort(columnId, contentProperty);
    } else {
      return new ISort.ClosureSort(columnId, content.closure().inScope(owner));
    }
  }

  public boolean isFiltrable() {
    return true;
  }

  /**
   * The provider mirrors the content: a path over the property, or the closure scoped to the grid.
   */
  public Filter.ValueProvider<?> getFilterValueProvider() {
    if (!isFiltrable()) {
      throw new IllegalStateException("Invalid state: not filtrable");
    }
    if (isProperty()) {
      return new Filter.PathValueProvider(contentProperty);
    } else {
      return new Filter.SimpleClosureValueProvider(content.closure().inScope(owner));
    }
  }

}
