package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;

/**
 * Item whose content is laid out as positioned grid cells.
 */
public interface GridModel extends FdAbstractFormItem {

    /**
     * Returns the value of the '<em><b>Cells</b></em>' reference list.
     * The list contents are of type {@link com.dratania.lsps.modeler.form.FdGridCell}.
     * @return the value of the '<em>Cells</em>' reference list.
     *           {@link FdGridCell}
     */
    EList<FdGridCell> getCells();
}
