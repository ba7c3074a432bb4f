/*
 * Stand-in for the PopupButton add-on's shared state (org.vaadin.hene.popupbutton, not on Maven
 * Central). Its client widget is not part of this replacement, so the state is a button's state.
 */
package org.vaadin.hene.popupbutton.widgetset.client.ui;

import com.vaadin.shared.ui.button.ButtonState;

public class PopupButtonState extends ButtonState {
    private static final long serialVersionUID = 1L;

    public boolean popupVisible;
}
