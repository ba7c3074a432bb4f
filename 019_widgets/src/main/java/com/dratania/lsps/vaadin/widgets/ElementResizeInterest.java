/*
 * Mirrors the client-reported size of a component's element on the server and forwards each report
 * to listeners. A client RPC calls elementResized, which stores both the outer and inner sizes
 * before notifying. DashboardContainer attaches one to itself and reads the inner size to size
 * maximized widgets.
 */
package com.dratania.lsps.vaadin.widgets;

import com.vaadin.server.AbstractExtension;
import com.vaadin.ui.AbstractComponent;
import com.dratania.lsps.vaadin.widgets.shared.ElementResizeInterestServerRpc;

import java.util.ArrayList;
import java.util.List;

/**
 * Extension that keeps the inner and outer size of the extended component's element reported by
 * the client and notifies registered listeners about it.
 */
public class ElementResizeInterest extends AbstractExtension implements
    ElementResizeInterestServerRpc {

  private static final long serialVersionUID = 1L;

  /**
   * Listeners in registration order; each one appears at most once.
   */
  private final List<ElementResizeListener> listeners = new ArrayList<ElementResizeInterest.ElementResizeListener>();

  /**
   * All four sizes stay zero until the first client report.
   */
  private int innerWidth;

  private int innerHeight;

  private int outerWidth;

  private int outerHeight;

  /**
   * Applies this extension to given component.
   */
  public static ElementResizeInterest addTo(AbstractComponent target) {
    ElementResizeInterest extension = new ElementResizeInterest();
    extension.extend(target);
    return extension;
  }

  /**
   * Applies this extension to given component adding given ElementResizeListener in one shot.
   */
  public static ElementResizeInterest addTo(AbstractComponent target, ElementResizeListener listener) {
    ElementResizeInterest extension = addTo(target);
    extension.addElementResizeListener(listener);
    return extension;
  }

  /**
   * Protected so instances come from addTo, which also extends the target; registering the RPC
   * here makes elementResized callable from the client.
   */
  protected ElementResizeInterest() {
    registerRpc(this);
  }

  @Override
  public void elementResized(int outerWidth, int outerHeight, int innerWidth,
      int innerHeight) {
    // Values are stored before listeners run, so a listener calling a getter sees the new size.
    this.innerWidth = innerWidth;
    this.innerHeight = innerHeight;
    this.outerWidth = outerWidth;
    this.outerHeight = outerHeight;
    for (ElementResizeListener each : listeners) {
      each.elementResized(outerWidth, outerHeight, innerWidth, innerHeight);
    }
  }

  public int getInnerWidth() {
    return innerWidth;
  }

  public int getInnerHeight() {
    return innerHeight;
  }

  public int getOuterWidth() {
    return outerWidth;
  }

  public int getOuterHeight() {
    return outerHeight;
  }

  public void addElementResizeListener(ElementResizeListener listener) {
    // A listener already present, judged by equals, is not added again.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeElementResizeListener(ElementResizeListener listener) {
    listeners.remove(listener);
  }

  public interface ElementResizeListener {

    public void elementResized(int outerWidth, int outerHeight, int innerWidth, int innerHeight);

  }

}
