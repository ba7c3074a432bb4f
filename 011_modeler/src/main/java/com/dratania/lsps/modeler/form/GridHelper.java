/*
 * Finds the grid positions that no existing cell covers and creates a new cell for each one. The
 * new cells are returned without being added to the grid.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.modeler.form.impl.FdGridCellImpl;

import java.util.ArrayList;
import java.util.List;

public class GridHelper {
    private final GridModel grid;

    public GridHelper(GridModel grid) {
        this.grid = grid;
    }

    public List<FdGridCell> createMissingGridCells() {
        // The grid size is the furthest edge reached by any cell, with spans below 1 counted as 1.
        // Example: a cell at (0,0) spanning two columns and a cell at (1,1) give 2 rows and 2
        // columns, so (0,1) gets a new cell unless some cell contains it. An empty grid yields an
        // empty list.
        int rowCount = getRowCount();
        int colCount = getColCount();
        List<FdGridCell> newCells = new ArrayList<FdGridCell>();

        for (int y = 0; y < rowCount; y++) {
            for (int x = 0; x < colCount; x++) {
                if (getCell(x,y) == null) {
                    newCells.add(new FdGridCellImpl(x, y));
                }
            }
        }

        return newCells;
    }

    private FdGridCell getCell(int x, int y) {
        for (FdGridCell cell : grid.getCells()) {
            if (cell.contains(x, y)) {
                return cell;
            }
        }

        return null;
    }

    private int getRowCount() {
        int rows = 0;

        for (FdGridCell cell : grid.getCells()) {
            rows = Math.max(rows, cell.getY() + Math.max(1, cell.getSpanY()));
        }

        return rows;
    }

    private int getColCount() {
        int cols = 0;

        for (FdGridCell cell : grid.getCells()) {
            cols = Math.max(cols, cell.getX() + Math.max(1, cell.getSpanX()));
        }

        return cols;
    }
}
