package com.dratania.lsps.vaadin.ui;

import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.Variant;

/**
 * Interface for components which may receive some hints. This is the new API.
 */
public interface UIComponentWithHints2 extends UIComponent {

     /**
      * Called when a hint is applied to this component.
      *
      * @param name Hint name.
      * @param oldValue Old hint value, <b>null</b> if previous value was empty (i.e. hint was not applied).
      * @param newValue New hint value.
      * @return <code>true</code> if this component has UI properties which should be changed, <code>false</code> otherwise.
      */
      boolean applyHint(String name, Variant<Object> oldValue, Variant<Object> newValue);

      /**
       * Called when a hint is removed from this component.
       *
       * @param name Hint name.
       * @param oldValue Hint old value.
       * @return <code>true</code> if this component has UI properties which should be changed, <code>false</code> otherwise.
       */
      boolean unapplyHint(String name, Variant<Object> oldValue);

}
