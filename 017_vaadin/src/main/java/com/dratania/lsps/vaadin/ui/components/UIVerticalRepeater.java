/*
 * Lays its rows out vertically, with its own styling and width handling, and hands the repeater
 * work (records shown, refresh, scope context, row teardown) to a UIRepeater2 built over this
 * layout. Child initialisation and registration are left empty here, so rows are only torn down
 * through unregisterChildren.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.ui.VerticalLayout;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentScope;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;

import java.util.Set;

/**
 * Simple vertical {@linkplain UIRepeater2 repeater}.
 */
public class UIVerticalRepeater
  extends VerticalLayout
  implements UIComponentWithCustomScopes, UIComponentShowingRecords {

  private static final long serialVersionUID = 1L;
  private final UIComponentData componentData;
  private final UIRepeater2 r;

  public UIVerticalRepeater(UIComponentData componentData) {
    // A null width leaves the width undefined, so the layout takes the width of its content rather
    // than a fixed size.
    setWidth(null);
    this.componentData = componentData;
    addStyleName("ui-repeater");

    // Created only after componentData and the style name are set, and before afterCreate runs, so
    // the repeater exists when the post-creation hook sees this component.
    r = new UIRepeater2(this);
    UIComponents.afterCreate(this);
  }

  @Override
  public Set<RecordHolder> getShownRecords() {
    return r.getShownRecords();
  }

  @Override
  public void initChildren(boolean isFirstLoad) {
  }

  @Override
  public void registerChildren() {

  }

  @Override
  public void unregisterChildren() {
    // Unregistering the children means destroying the repeater's rows; there is no matching
    // registration step because registerChildren is empty.
    r.destroyRows();
  }

  @Override
  public void refresh() {
    r.refresh();
  }

  @Override
  public void fireUIEvent(UIEvent event) {
    fireEvent(event);
  }

  @Override
  public void updateContextFor(UIComponentScope scope) {
    r.updateContextFor(scope);
  }

  @Override
  public UIComponentData getComponentData() {
    return componentData;
  }

  @Override
  public Set<UIComponent> getRefreshedComponents() {
    return r.getRefreshedComponents();
  }

  @Override
  public String toString() {
    return UIComponents.toString(this);
  }

}
