/*
 * Marker type that adds no members to the show form item contract.
 */
package com.dratania.lsps.modeler.form;

public interface FdTodoFormItem extends FdShowFormItem {

}
