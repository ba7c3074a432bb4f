/*
 * Implements a diagram node as an EMF model object. Its features, numbered 6 to 14 after those
 * inherited from ViewImpl, cover contained view proxies, a two-way layout constraint, a notation,
 * a collapsed flag, colours, a font and visibility. Each setter stores the value and, when
 * adapters listen, sends a SET notification carrying the feature number, so the typed accessors
 * and the reflective eGet, eSet, eUnset and eIsSet switches must use the same numbers. The layout
 * constraint changes through one notification chain that updates both ends before anything is
 * dispatched. View proxies are found or created by URI fragment, and the last width and height are
 * kept outside the reflective features.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.DiagramFactory;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.LayoutConstraint;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.NotationType;
import com.dratania.lsps.modeler.diagram.ViewProxy;
import com.dratania.lsps.modeler.diagram.ViewProxyContainer;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class NodeImpl extends ViewImpl implements Node {

  /**
   * Created on the first call to getViewProxies, so code that must not allocate, such as eIsSet,
   * reads this field directly and treats null as empty.
   */
  protected EList<ViewProxy> viewProxies;
  /**
   * One end of a two-way link; change it through setLayoutConstraint so the constraint's own back
   * reference stays in step.
   */
  protected LayoutConstraint layoutConstraint;
  /**
   * Used both when null is passed to setNotation and by eIsSet, so a node explicitly set to ICONIC
   * still reads as unset.
   */
  protected static final NotationType NOTATION_EDEFAULT = NotationType.ICONIC;
  protected NotationType notation = NodeImpl.NOTATION_EDEFAULT;

  protected static final boolean COLLAPSED_EDEFAULT = false;

  protected boolean collapsed = NodeImpl.COLLAPSED_EDEFAULT;

  protected static final String FILL_COLOR_EDEFAULT = null;

  protected String fillColor = NodeImpl.FILL_COLOR_EDEFAULT;

  protected static final String OUTLINE_COLOR_EDEFAULT = null;

  protected String outlineColor = NodeImpl.OUTLINE_COLOR_EDEFAULT;

  protected static final String TEXT_COLOR_EDEFAULT = null;

  protected String textColor = NodeImpl.TEXT_COLOR_EDEFAULT;

  protected static final String TEXT_FONT_EDEFAULT = null;

  protected String textFont = NodeImpl.TEXT_FONT_EDEFAULT;

  protected static final boolean VISIBLE_EDEFAULT = true;

  protected boolean visible = NodeImpl.VISIBLE_EDEFAULT;
  /**
   * Plain size memory with no notification and no reflective feature number, so it is neither
   * reported to adapters nor reachable through eGet or eSet.
   */
  private int lastWidth;
  private int lastHeight;

  protected NodeImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DiagramPackage.Literals.NODE;
  }

  @Override
  public EList<ViewProxy> getViewProxies() {
    if (viewProxies == null) {
      // Feature number 6 makes this node the container of every proxy added, so adding a proxy
      // here also takes it out of any former container.
      viewProxies = new EObjectContainmentEList<ViewProxy>(ViewProxy.class,
        this, 6);
    }
    return viewProxies;
  }

  @Override
  public LayoutConstraint getLayoutConstraint() {
    return layoutConstraint;
  }

  /**
   * Swaps the field and appends a SET notification for feature 7 to msgs without dispatching it.
   * When msgs is null the new notification itself becomes the chain, so the caller must dispatch
   * whatever is returned. It leaves the other end alone; setLayoutConstraint and eInverseRemove
   * handle that.
   */
  public NotificationChain basicSetLayoutConstraint(
    LayoutConstraint newLayoutConstraint, NotificationChain msgs) {
    Object o = msgs;
    LayoutConstraint oldLayoutConstraint = layoutConstraint;
    layoutConstraint = newLayoutConstraint;
    if (eNotificationRequired()) {
      ENotificationImpl tmp = new ENotificationImpl(this,
        Notification.SET, 7, oldLayoutConstraint, newLayoutConstraint);
      if (o == null) {
        o = tmp;
      } else {
        ((NotificationChain) o).add(tmp);
      }
    }
    return (NotificationChain) o;
  }

  @Override
  public void setLayoutConstraint(LayoutConstraint newLayoutConstraint) {
    // Identity comparison: passing the current constraint skips the inverse updates and only sends
    // a notification whose old and new values are equal.
    if (newLayoutConstraint != layoutConstraint) {
      NotificationChain msgs = null;
      // The old constraint is detached first so its back reference is cleared before the new one
      // is linked. Both calls feed the same chain, which is dispatched once at the end, after the
      // field already holds the new value.
      if (layoutConstraint != null) msgs = ((InternalEObject) layoutConstraint)
        .eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
      if (newLayoutConstraint != null) msgs = ((InternalEObject) newLayoutConstraint)
        .eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
      msgs = basicSetLayoutConstraint(newLayoutConstraint, msgs);
      if (msgs != null) msgs.dispatch();
    } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 7,
      newLayoutConstraint, newLayoutConstraint));
  }

  @Override
  public NotationType getNotation() {
    return notation;
  }

  @Override
  public void setNotation(NotationType newNotation) {
    NotationType oldNotation = notation;
    // Null is never stored; it becomes ICONIC, so getNotation never returns null.
    notation = newNotation == null
        ? NodeImpl.NOTATION_EDEFAULT
        : newNotation;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
        Notification.SET, 8, oldNotation, notation));
  }

  @Override
  public boolean isCollapsed() {
    return collapsed;
  }

  @Override
  public void setCollapsed(boolean newCollapsed) {
    boolean oldCollapsed = collapsed;
    collapsed = newCollapsed;
    // Notifies whether or not the value changed, so listeners see old and new even when they are
    // equal.
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 9, oldCollapsed,
      collapsed));
  }

  @Override
  public String getFillColor() {
    return fillColor;
  }

  @Override
  public void setFillColor(String newFillColor) {
    String oldFillColor = fillColor;
    fillColor = newFillColor;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 10, oldFillColor,
      fillColor));
  }

  @Override
  public String getOutlineColor() {
    return outlineColor;
  }

  @Override
  public void setOutlineColor(String newOutlineColor) {
    String oldOutlineColor = outlineColor;
    outlineColor = newOutlineColor;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 11, oldOutlineColor,
      outlineColor));
  }

  @Override
  public String getTextColor() {
    return textColor;
  }

  @Override
  public void setTextColor(String newTextColor) {
    String oldTextColor = textColor;
    textColor = newTextColor;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 12, oldTextColor,
      textColor));
  }

  @Override
  public String getTextFont() {
    return textFont;
  }

  @Override
  public void setTextFont(String newTextFont) {
    String oldTextFont = textFont;
    textFont = newTextFont;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 13, oldTextFont, textFont));
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public void setVisible(boolean newVisible) {
    boolean oldVisible = visible;
    visible = newVisible;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 14, oldVisible, visible));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd,
    int featureID, NotificationChain msgs) {
    // Runs when the other end of a link drops this node. For feature 6 the proxy leaves the list;
    // for 7 only the field is cleared, without calling back into the constraint, which is already
    // detaching itself.
    switch (featureID) {
      case 6 :
        return ((InternalEList<?>) getViewProxies()).basicRemove(otherEnd, msgs);
      case 7 :
        return basicSetLayoutConstraint(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 6 :
        return getViewProxies();
      case 7 :
        return getLayoutConstraint();
      case 8 :
        return getNotation();
      case 9 :
        return isCollapsed();
      case 10 :
        return getFillColor();
      case 11 :
        return getOutlineColor();
      case 12 :
        return getTextColor();
      case 13 :
        return getTextFont();
      case 14 :
        return isVisible();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 6 :
        // The list is replaced wholesale, cleared then filled from newValue, which must be a
        // Collection of ViewProxy or the cast fails. Boolean features given null fail when
        // unboxed.
        getViewProxies().clear();
        getViewProxies().addAll((Collection<? extends ViewProxy>) newValue);
        return;
      case 7 :
        setLayoutConstraint((LayoutConstraint) newValue);
        return;
      case 8 :
        setNotation((NotationType) newValue);
        return;
      case 9 :
        setCollapsed(((Boolean) newValue).booleanValue());
        return;
      case 10 :
        setFillColor((String) newValue);
        return;
      case 11 :
        setOutlineColor((String) newValue);
        return;
      case 12 :
        setTextColor((String) newValue);
        return;
      case 13 :
        setTextFont((String) newValue);
        return;
      case 14 :
        setVisible(((Boolean) newValue).booleanValue());
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      // Each feature returns to its default through its normal setter, so listeners get a SET
      // notification, and for feature 7 the inverse link is removed as well.
      case 6 :
        getViewProxies().clear();
        return;
      case 7 :
        setLayoutConstraint((LayoutConstraint) null);
        return;
      case 8 :
        setNotation(NodeImpl.NOTATION_EDEFAULT);
        return;
      case 9 :
        setCollapsed(NodeImpl.COLLAPSED_EDEFAULT);
        return;
      case 10 :
        setFillColor(NodeImpl.FILL_COLOR_EDEFAULT);
        return;
      case 11 :
        setOutlineColor(NodeImpl.OUTLINE_COLOR_EDEFAULT);
        return;
      case 12 :
        setTextColor(NodeImpl.TEXT_COLOR_EDEFAULT);
        return;
      case 13 :
        setTextFont(NodeImpl.TEXT_FONT_EDEFAULT);
        return;
      case 14 :
        setVisible(NodeImpl.VISIBLE_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 6 :
        // Reads the field instead of calling getViewProxies so that asking never creates a list;
        // an empty list counts as unset.
        return viewProxies != null && !viewProxies.isEmpty();
      case 7 :
        return layoutConstraint != null;
      case 8 :
        return notation != NodeImpl.NOTATION_EDEFAULT;
      case 9 :
        return collapsed != NodeImpl.COLLAPSED_EDEFAULT;
      case 10 :
        // With a null default this is a plain non-null test, so an empty string counts as set.
        return NodeImpl.FILL_COLOR_EDEFAULT == null
            ? fillColor != null
            : !NodeImpl.FILL_COLOR_EDEFAULT.equals(fillColor);
      case 11 :
        return NodeImpl.OUTLINE_COLOR_EDEFAULT == null
            ? outlineColor != null
            : !NodeImpl.OUTLINE_COLOR_EDEFAULT.equals(outlineColor);
      case 12 :
        return NodeImpl.TEXT_COLOR_EDEFAULT == null
            ? textColor != null
            : !NodeImpl.TEXT_COLOR_EDEFAULT.equals(textColor);
      case 13 :
        return NodeImpl.TEXT_FONT_EDEFAULT == null
            ? textFont != null
            : !NodeImpl.TEXT_FONT_EDEFAULT.equals(textFont);
      case 14 :
        return visible != NodeImpl.VISIBLE_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
    // Maps this class's feature 6 to feature 0 of ViewProxyContainer; no other feature has a
    // counterpart there, hence -1.
    if (baseClass == ViewProxyContainer.class) {
      switch (derivedFeatureID) {
        case 6 :
          return 0;
        default :
          return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
    // Inverse of eBaseStructuralFeatureID: ViewProxyContainer feature 0 resolves to 6 here.
    if (baseClass == ViewProxyContainer.class) {
      switch (baseFeatureID) {
        case 0 :
          return 6;
        default :
          return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  @Override
  public String toString() {
    // For a non-proxy the text is built from scratch without super.toString and shows only the
    // element, the layout constraint and visibility.
    if (eIsProxy()) return super.toString();
    StringBuffer result = new StringBuffer();
    result.append("Node (element: ");
    result.append(getElement());
    result.append(", layoutConstraint: ");
    result.append(layoutConstraint);
    result.append(", visible: ");
    result.append(visible);
    result.append(')');
    return result.toString();
  }

  @Override
  public ViewProxy getOrCreateViewProxy(String id) {
    // Repeated calls with the same id return the same proxy. Otherwise a new proxy is created, id
    // is stored as its URI fragment, and it is added to the containment list, which makes this
    // node its container.
    if (id == null) throw new IllegalArgumentException("id must not be null");
    ViewProxy proxy = findViewProxy(id);
    if (proxy != null) return proxy; // already exists
    proxy = DiagramFactory.eINSTANCE.createViewProxy();
    proxy.setUriFragment(id);
    getViewProxies().add(proxy);
    return proxy;
  }

  private ViewProxy findViewProxy(String id) {
    if (id == null) throw new IllegalArgumentException("id must not be null");
    // Linear scan that returns the first proxy whose URI fragment equals id. A proxy with a null
    // fragment never matches, because equals is called on id.
    for (ViewProxy proxy : getViewProxies()) {
      if (id.equals(proxy.getUriFragment())) return proxy;
    }
    return null;
  }

  @Override
  public boolean isVisualFormatAware() {
    // False only when the direct container is an Edge; a node with no container gives true, since
    // instanceof on null is false.
    return !(eContainer() instanceof Edge);
  }

  @Override
  public int getLastWidth() {
    return lastWidth;
  }

  @Override
  public void setLastWidth(int lastWidth) {
    this.lastWidth = lastWidth;
  }

  @Override
  public int getLastHeight() {
    return lastHeight;
  }

  @Override
  public void setLastHeight(int lastHeight) {
    this.lastHeight = lastHeight;
  }



} //NodeImpl
