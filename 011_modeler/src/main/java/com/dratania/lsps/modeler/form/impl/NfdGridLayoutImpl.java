/*
 * Represents a form grid layout as an EMF model object that owns a containment list of grid cells
 * under feature ID 29. The reflective eGet, eSet, eUnset and eIsSet methods handle feature 29 and
 * pass every other ID to the superclass, and feature 29 is mapped to and from feature 17 of
 * GridModel. During form compilation, declareComponent declares each enabled cell item before the
 * super call. addRecordFields then writes a "cells" set with one ui::GridItem record per enabled
 * item, giving its position, its spans and its encoded identifier.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.SetNode;
import com.dratania.lsps.modeler.form.FdGridCell;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.GridModel;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdGridLayout;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Nfd Grid Layout</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdGridLayoutImpl#getCells
 * <em>Cells</em>}</li>
 * </ul>
 */
public class NfdGridLayoutImpl extends NfdUIComponentImpl implements NfdGridLayout {
	/**
	 * The cached value of the '{@link #getCells() <em>Cells</em>}' containment
	 * reference list.
	 * 
	 * @see #getCells()
	 */
	protected EList<FdGridCell> cells;

	protected NfdGridLayoutImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The reflective EMF methods look up this class's features through this metaclass literal.
		return FormPackage.Literals.NFD_GRID_LAYOUT;
	}

	@Override
	public EList<FdGridCell> getCells() {
		if (cells == null) {
			// The list is created on first access. Passing this object and 29 makes it a
			// containment list, so any cell added to it gets this layout as its container. The 29
			// must match the feature ID used in the switches below.
			cells = new EObjectContainmentEList<FdGridCell>(FdGridCell.class, this, 29);
		}
		return cells;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 29:
			// When a cell is detached from the opposite end, it is only dropped from the list,
			// with no further inverse callback.
			return ((InternalEList<?>) getCells()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 29:
			return getCells();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 29:
			// eSet replaces the whole contents. Old cells are removed first, then the new
			// collection is added in its own order. The value must be a collection of FdGridCell.
			getCells().clear();
			getCells().addAll((Collection<? extends FdGridCell>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 29:
			getCells().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 29:
			// Reads the field rather than calling getCells(), so checking does not create the
			// list. An empty list counts as unset.
			return cells != null && !cells.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/** Maps the cells feature onto the {@link GridModel} feature. */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == GridModel.class) {
			switch (derivedFeatureID) {
			// Feature 29 here corresponds to feature 17 of GridModel. Every other ID returns -1
			// because it has no GridModel counterpart.
			case 29:
				return 17;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/** Maps the {@link GridModel} cells feature onto this class's feature. */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == GridModel.class) {
			switch (baseFeatureID) {
			// Inverse of the mapping above: GridModel feature 17 becomes 29, and any other
			// GridModel ID gives -1.
			case 17:
				return 29;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/** {@inheritDoc} */
	@Override
	public boolean hasComponentChildren() {
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext)
			throws ValidationException {
		// Uses the field so that a layout with no list yet declares no children and does not
		// allocate one.
		if (cells != null) {
			for (final FdGridCell cell : cells) {
				final NfdAbstractUIComponent child = (NfdAbstractUIComponent) cell.getItem();
				// Cells with no item and disabled items are skipped. Each remaining item is
				// declared before super.declareComponent runs.
				if (null != child && !child.isDisabled())
					child.declareComponent(parent, compilationContext);
			}
		}
		super.declareComponent(parent, compilationContext);
	}

	/** {@inheritDoc} */
	@Override
	protected void addRecordFields(final RecordNode recNode, final FormCompilationContext compilationContext) {
		super.addRecordFields(recNode, compilationContext);
		final SetNode list = new SetNode();
		if (cells != null) {
			for (final FdGridCell cell : cells) {
				final NfdAbstractUIComponent child = (NfdAbstractUIComponent) cell.getItem();
				if (null != child && !child.isDisabled()) {
					// Y maps to row and X maps to column. For example, a cell at x=1, y=3 with
					// spanX=2, spanY=1 becomes row 3, column 1, spanRows 1, spanColumns 2. The
					// content field holds the child's identifier from the compilation context
					// after Parser encoding.
					final RecordNode cellRecord = new RecordNode("ui::GridItem");
					cellRecord.addField("row", cell.getY());
					cellRecord.addField("column", cell.getX());
					cellRecord.addField("spanRows", cell.getSpanY());
					cellRecord.addField("spanColumns", cell.getSpanX());
					final String identifier = compilationContext.getIdentifier(child);
					cellRecord.addField("content", Parser.encodeIdentifier(identifier));
					list.add(cellRecord);
				}
			}
		}
		// "cells" is added even when there are no cells or none are enabled, in which case the set
		// is empty.
		recNode.addField("cells", list);
	}
} // NfdGridLayoutImpl
