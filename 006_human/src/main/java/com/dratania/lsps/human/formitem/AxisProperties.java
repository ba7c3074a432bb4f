package com.dratania.lsps.human.formitem;

import java.io.Serializable;

/**
 * Properties of a chart widget's axis whose values are of type T.
 *
 * @param <T> type of the axis values
 */
public class AxisProperties<T> implements Serializable {

    /**
     * Fixed so the serialized form stays compatible when the class changes.
     */
    private static final long serialVersionUID = 1L;
}
