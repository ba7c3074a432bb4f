/*
 * Provides a form item that lays out child items in grid cells, each with a position and a span on
 * both axes. The cell list is required and held as an unmodifiable view. clone rebuilds it from
 * clones of each cell, and each cell clones its child item, so a deep copy shares no child items
 * with the source.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.Assert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GridFormItem extends FormItem implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Not final so clone can swap in a new list of copied cells.
   */
  private List<Cell> cells;

  public GridFormItem(String label, String helpText, boolean readOnly
      , List<Cell> cells, Set<String> refreshItems, Map<String, ? extends Serializable> hints) {
    super(label, helpText, readOnly, refreshItems, hints);
    
    // Wraps the caller's list without copying it, so the caller's later changes to that list show
    // through; a null list is rejected.
    this.cells = Collections.unmodifiableList(Assert.checkNotNull(cells, "cells"));
  }

  /**
   * Copies the other grid's label, help text, read-only flag, refresh items and hints, but uses
   * the given cells.
   */
  public GridFormItem(GridFormItem gridItem, List<Cell> cells) {
    super(gridItem.getLabel(), gridItem.getHelpText(), gridItem.isReadOnly()
        , gridItem.getRefreshItems(), gridItem.getHints());
    
    this.cells = Collections.unmodifiableList(Assert.checkNotNull(cells, "cells"));
  }

  @Override
  protected Object clone() {
    // super.clone shares the cell list, so each cell is cloned into a new unmodifiable list.
    GridFormItem clone = (GridFormItem) super.clone();

    List<Cell> list = new ArrayList<>(cells.size());
    for (Cell child : cells) {
      list.add((Cell) child.clone());
    }
    clone.cells = Collections.unmodifiableList(list);

    return clone;
  }

  public List<Cell> getCells() {
    return cells;
  }

  public static class Cell implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private FormItem child;
    private final int positionX;
    private final int positionY;
    private final int spanX;
    private final int spanY;

    /**
     * Positions and spans are stored as given, with no range checks; the child may be null.
     */
    public Cell(FormItem child, int positionX, int positionY, int spanX, int spanY) {
      this.child = child;
      this.positionX = positionX;
      this.positionY = positionY;
      this.spanX = spanX;
      this.spanY = spanY;
    }

    @Override
    protected Object clone() {
      try {
        Cell clone = (Cell) super.clone();

        // A cell without a child is cloned with a null child.
        if (child != null) {
          clone.child = (FormItem) child.clone();
        }

        return clone;
      } catch (CloneNotSupportedException e) {
        throw new IllegalStateException(e.getMessage(), e);
      }
    }

    public FormItem getChild() {
      return child;
    }

    public int getPositionX() {
      return positionX;
    }

    public int getPositionY() {
      return positionY;
    }

    public int getSpanX() {
      return spanX;
    }

    public int getSpanY() {
      return spanY;
    }
  }
}
