package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdSelectFormItem
 * *****************************************************************************
 * A user-interface component to present a list of choices to the user.
 *
 * FdSelectFormItem extends FdEditFormItem
 * + possibleValues : List<human::PossibleValue>
 * + type : <em>FdSelectFormItemType</em>
 * </pre>
 */

public interface FdSelectFormItem extends FdEditFormItem
{
    /**
     * Type the possible values expression must have.
     */
    String POSSIBLE_VALUES_TYPE = "List<human::PossibleValue>";

    String getPossibleValues();
    void setPossibleValues(String possibleValues);

    /**
     * How the choices are rendered.
     */
    FdSelectFormItemType getType();
    void setType(FdSelectFormItemType type);
}
