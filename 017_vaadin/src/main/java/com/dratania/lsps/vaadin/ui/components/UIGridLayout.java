/*
 * Grid layout whose cells come from the definition's "cells" set of ui::GridItem records.
 * buildCells reads each item's position and span and sizes the grid to the furthest occupied
 * column and row. It then creates each cell's content through the screen and places it over that
 * cell's span. The children it creates are kept in childComponents and exposed read-only. The grid
 * is built once, in the constructor, and refresh does nothing.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.server.Sizeable;
import com.vaadin.ui.GridLayout;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class UIGridLayout extends GridLayout implements UIComponentContainer {
	private static final long serialVersionUID = 1L;
	private final UIComponentData componentData;
	protected final List<UIComponent> childComponents = new ArrayList<>();

	public UIGridLayout(UIComponentData componentData) {
		this.componentData = componentData;
		this.setSpacing(true);

		buildCells();

		UIComponents.afterCreate(this);
	}

	/**
	 * Grid position and span of one item with its record; compareTo orders cells by row, then by
	 * column.
	 */
	private static class Cell implements Comparable<Cell> {
		public final int row;
		public final int column;
		public final int rowSpan;
		public final int columnSpan;
		public final Variant.RecordVariant cellRecord;

		private Cell(int row, int column, int rowSpan, int columnSpan, Variant.RecordVariant cellRecord) {
			this.row = row;
			this.column = column;
			this.rowSpan = rowSpan;
			this.columnSpan = columnSpan;
			// A cell cannot be built without a present record.
			this.cellRecord = cellRecord.checkPresent();
		}

		@Override
		public int compareTo(Cell o) {
			int result = Integer.valueOf(this.row).compareTo(o.row);
			if (result != 0) {
				return result;
			}
			return Integer.valueOf(this.column).compareTo(o.column);
		}

		@Override
		public String toString() {
			return "Cell{" + column + "," + row + " size " + columnSpan + "," + rowSpan + "}";
		}
	}

	protected void buildCells() {
		Variant.CollectionVariant<Set<RecordHolder>, RecordHolder> cells = Variant.definitionOf(this).getPropertyValue("cells").setOf(RecordHolder.class);

		childComponents.clear();

		//analyze
		List<Cell> c = new ArrayList<>();
		int maxColumn = 0;
		int maxRow = 0;

		for (Variant<RecordHolder> i : cells ) {
			Variant.RecordVariant cellRecord = i.record().checkType("ui::GridItem");

			// Column and row are required, while both spans default to 1.
			Decimal columnIndex = cellRecord.getPropertyValue("column").decimal().get();
			Decimal columnSpan = cellRecord.getPropertyValue("spanColumns").decimal().or(Decimal.ONE);
			Decimal rowIndex = cellRecord.getPropertyValue("row").decimal().get();
			Decimal rowSpan = cellRecord.getPropertyValue("spanRows").decimal().or(Decimal.ONE);

			Cell cell = new Cell(rowIndex.intValue(), columnIndex.intValue(), rowSpan.intValue(), columnSpan.intValue(), cellRecord);
			c.add(cell);

			// The needed size is the largest end index: a cell at column 2 spanning 3 needs 5
			// columns (indices 0 to 4).
			maxColumn = Math.max(maxColumn, cell.column + cell.columnSpan);
			maxRow = Math.max(maxRow, cell.row + cell.rowSpan);
		}

		// With no cells, or only zero extents, the grid keeps its current dimensions.
		if (maxColumn > 0) {
			setColumns(maxColumn);
		}
		if (maxRow > 0) {
			setRows(maxRow);
		}

		//initialize
		setWidth(100, Sizeable.Unit.PERCENTAGE);

		LspsScreen screen = componentData.getScreen();
		for (Cell cell : c) {
			//create component for cell
			RecordHolder componentDefinition = cell.cellRecord.getPropertyValue("content").record().valueOrNull();
			// A cell without content leaves its area empty and adds no child.
			if (componentDefinition != null) {
				UIComponent cellComponent = screen.createUIComponent(this, componentDefinition, null);
				childComponents.add(cellComponent);
				cellComponent.setWidth(100, Sizeable.Unit.PERCENTAGE);

				// addComponent takes inclusive end coordinates, hence the -1: column 2 with span 3
				// covers columns 2 to 4.
				addComponent(cellComponent, cell.column, cell.row, cell.column + cell.columnSpan - 1, cell.row + cell.rowSpan - 1);
			}
		}
	}

	@Override
	public void refresh() {
	}

	@Override
	public List<UIComponent> getChildUIComponents() {
		return Collections.unmodifiableList(childComponents);
	}

	@Override
	public void fireUIEvent(UIEvent event) {
		this.fireEvent(event);
	}

	@Override
	public UIComponentData getComponentData() {
		return this.componentData;
	}

	@Override
	public String toString() {
		return UIComponents.toString(this);
	}
}
