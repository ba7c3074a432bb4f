/*
 * Wraps at most one child UI component in a CSS layout and gives it a view-model context. The
 * constructor registers a view model with the screen, swaps the component context for the one
 * returned, and only then reads the "child" property and builds the child through the screen.
 * After that, the wrapper's visibility tracks the child's: it is recomputed on every refresh and
 * every child refresh, and a missing child keeps the wrapper hidden.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.server.Sizeable;
import com.vaadin.ui.CssLayout;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentListeningOnRefresh;
import com.dratania.lsps.vaadin.ui.UIComponentWithCustomVisibility;
import com.dratania.lsps.vaadin.ui.UIScreen;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.util.Collections;
import java.util.List;

/**
 * Component with at most one child that registers a view model context and just wraps the child in a container.
 */
public class UIViewModel
  extends CssLayout
  implements UIComponentContainer, UIComponentWithCustomVisibility, UIComponentListeningOnRefresh {

  private static final long serialVersionUID = 1L;
  private final UIComponentData componentData;
  protected UIComponent content;

  public UIViewModel(UIComponentData componentData) {
    this.componentData = componentData;
    setWidth(100, Sizeable.Unit.PERCENTAGE);
    addStyleName("ui-viewmodel ui-allow-overflow");

    // Assumes the screen in the component data is a UIScreen; any other screen type fails this
    // cast.
    final UIScreen screen = (UIScreen) componentData.getScreen();
    RecordHolder definition = componentData.getComponentDefinition();
    final ContextWrapper context =
      screen.registerViewModel(definition, componentData.getComponentContext());
    // The context is replaced before the child is created below, so the child is created after the
    // view model has been registered.
    componentData.setComponentContext(context);


    // The definition is read again from the component data after the context swap instead of
    // reusing the earlier local value.
    definition = componentData.getComponentDefinition();
    RecordHolder child = Variant.ofUnknownOrigin(definition, this)
      .getPropertyValue("child")
      .record()
      .valueOrNull();
    // A definition without a child leaves content null; the component then stays empty and
    // updateVisibility keeps it hidden.
    if (child != null) {
      content = screen.createUIComponent(this, child, null);
      addComponent(content);
    }

    UIComponents.afterCreate(this);
  }


  @Override
  public void refresh() {
    updateVisibility();
  }

  private void updateVisibility() {
    // Visible only when a child exists and that child is itself visible, so an invisible child
    // also hides the wrapper.
    setVisible(content != null && content.isVisible());
  }

  @Override
  public void onChildRefresh(UIComponent child) {
    updateVisibility();

    // After a child refresh, the visibility is updated first and then the placeholder height is
    // recomputed for the current content.
    UIConditional.updatePlaceholderHeight(this, content);
  }


  @Override
  public boolean isShown() {
    // Reports itself as shown regardless of its current visibility, which updateVisibility handles
    // separately.
    return true;
  }

  @Override
  public void fireUIEvent(UIEvent event) {
    fireEvent(event);
  }

  @Override
  public List<UIComponent> getChildUIComponents() {
    return content != null
      ? Collections.singletonList(content)
      : Collections.<UIComponent>emptyList();
  }

  @Override
  public UIComponentData getComponentData() {
    return componentData;
  }

  @Override
  public String toString() {
    return UIComponents.toString(this);
  }
}
