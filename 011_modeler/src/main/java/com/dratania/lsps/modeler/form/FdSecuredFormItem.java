package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdSecuredFormItem
 * *************************************************************************
 * A FdSecuredFormItem shows its item only to the given performers; others get the alternative item.
 *
 * FdSecuredFormItem extends FdFormItem
 * + performers : Set<human::Performer>
 * + item : FdAbstractFormItem
 * + alternativeItem : FdAbstractFormItem
 * </pre>
 */

public interface FdSecuredFormItem extends FdFormItem
{
    /**
     * Type the performers expression must have.
     */
    String PERFORMERS_TYPE = "Set<human::Performer>";

    String getPerformers();

    void setPerformers(String performers);

    /**
     * Shown only to the listed performers.
     */
    FdAbstractFormItem getItem();

    void setItem(FdAbstractFormItem item);

    /**
     * Shown to everyone not among the performers.
     */
    FdAbstractFormItem getAlternativeItem();

    void setAlternativeItem(FdAbstractFormItem alternativeItem);
}
