package com.dratania.lsps.vaadin.widgets;

import com.vaadin.server.AbstractExtension;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.Panel;
import com.vaadin.ui.Window;
import com.dratania.lsps.vaadin.widgets.shared.CaptionButtonType;
import com.dratania.lsps.vaadin.widgets.shared.CaptionButtonsServerRpc;
import com.dratania.lsps.vaadin.widgets.shared.CaptionButtonsState;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server side of the caption button extension: the shared state holds the ordered list of buttons
 * to show, and clicks come back over RPC keyed by button type.
 */
public class CaptionButtons extends AbstractExtension implements CaptionButtonsServerRpc {

  /**
   * At most one listener per button type; registering again for the same type replaces the earlier
   * listener.
   */
  private Map<CaptionButtonType, Button.ClickListener> buttonsListeners = new HashMap<>();

  /**
   * Adds caption buttons for the given <code>target</code> panel. Buttons are displayed with the
   * given <code>buttons</code> order.
   */
  public void extend(Panel target, CaptionButtonType... buttons) {
    // The target must be attached before RPC registration and state changes so they belong to this
    // extension.
    super.extend(target);
    registerRpc(this);
    setButtons(buttons);
  }

  public void setButtons(List<CaptionButtonType> buttons) {
    // Clearing and refilling the shared list replaces the displayed buttons completely, so
    // duplicates in the argument are kept and shown in the given order.
    getState().buttons.clear();
    getState().buttons.addAll(buttons);
  }

  public void setButtons(CaptionButtonType... buttons) {
    setButtons(Arrays.asList(buttons));
  }

  /**
   * Adds caption buttons for the given <code>target</code> panel. Buttons are displayed with the
   * given <code>buttons</code> order.
   */
  public void extend(Panel target, List<CaptionButtonType> buttons) {
    super.extend(target);
    registerRpc(this);
    setButtons(buttons);
  }

  /**
   * Adds caption buttons for the given <code>target</code> window. Buttons are displayed with the
   * given <code>buttons</code> order.
   */
  public void extend(Window target, CaptionButtonType... buttons) {
    super.extend(target);
    registerRpc(this);
    setButtons(buttons);
  }

  /**
   * Adds caption buttons for the given <code>target</code> window. Buttons are displayed with the
   * given <code>buttons</code> order.
   */
  public void extend(Window target, List<CaptionButtonType> buttons) {
    super.extend(target);
    registerRpc(this);
    setButtons(buttons);
  }

  /**
   * Registering a listener does not add the button to the caption; it must also be in the list
   * given to setButtons.
   */
  public void registerButtonListener(CaptionButtonType button, Button.ClickListener action) {
    buttonsListeners.put(button, action);
  }

  public void unregisterButtonListener(CaptionButtonType button) {
    buttonsListeners.remove(button);
  }

  @Override
  protected CaptionButtonsState getState() {
    return (CaptionButtonsState) super.getState();
  }

  @Override
  public void buttonClicked(CaptionButtonType buttonType) {
    // A click on a button type with no registered listener is silently ignored.
    Button.ClickListener listener = buttonsListeners.get(buttonType);
    if (listener != null) {
      // The event source is the extended component, so the cast assumes the parent is a Panel or
      // Window, as the extend methods guarantee.
      listener.buttonClick(new Button.ClickEvent((Component) getParent()));
    }
  }

}
