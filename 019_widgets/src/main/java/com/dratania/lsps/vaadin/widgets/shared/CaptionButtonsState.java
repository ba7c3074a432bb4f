/*
 * Shared component state holding the ordered list of caption buttons to render.
 */
package com.dratania.lsps.vaadin.widgets.shared;

import com.vaadin.shared.AbstractComponentState;

import java.util.ArrayList;

public class CaptionButtonsState extends AbstractComponentState {

	public ArrayList<CaptionButtonType> buttons = new ArrayList<CaptionButtonType>();
}
