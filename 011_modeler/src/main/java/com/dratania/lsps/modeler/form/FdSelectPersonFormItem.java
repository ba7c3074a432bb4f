package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdSelectPersonFormItem
 * ************************************************************************
 * A FdSelectPersonFormItem is a FdEditFormItem specialization
 * for selecting persons from a set of performers.
 *
 * FdSelectPersonFormItem extends FdEditFormItem
 * + performers : Set<human::Performer>
 * </pre>
 */

public interface FdSelectPersonFormItem extends FdEditFormItem
{
    /**
     * Type of the performers the persons are picked from.
     */
    String PERFORMERS_TYPE = "Set<human::Performer>";

    String getPerformers();
    void setPerformers(String performers);
}
