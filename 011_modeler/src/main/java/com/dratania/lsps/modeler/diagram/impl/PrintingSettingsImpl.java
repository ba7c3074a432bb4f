/*
 * Holds page setup for printing as an EMF model object with eight features: a page format name, a
 * landscape flag, four margins, and header and footer names. Each setter stores the value and,
 * when adapters listen, sends a SET notification tagged with the feature number, and the
 * reflective eGet, eSet, eUnset and eIsSet switches route the same numbers to the typed accessors.
 * The numbering puts the footer at 6 and the header at 7, so new switch cases or setters must
 * follow that order, not the order of the getters. eUnset restores defaults through the setters,
 * so unsetting also notifies.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.PrintingSettings;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class PrintingSettingsImpl extends EObjectImpl implements
  PrintingSettings {


  /**
   * A null default means a new object has no format name, and eIsSet reports it unset until a
   * non-null value is stored.
   */
  protected static final String PAGE_FORMAT_NAME_EDEFAULT = null;

  protected String pageFormatName = PrintingSettingsImpl.PAGE_FORMAT_NAME_EDEFAULT;

  protected static final boolean LANDSCAPE_EDEFAULT = false;

  protected boolean landscape = PrintingSettingsImpl.LANDSCAPE_EDEFAULT;

  /**
   * Margins default to zero and the setters check no range, so negative values are stored as
   * given; setting a margin back to zero makes eIsSet report it unset.
   */
  protected static final int LEFT_MARGIN_EDEFAULT = 0;

  protected int leftMargin = PrintingSettingsImpl.LEFT_MARGIN_EDEFAULT;

  protected static final int RIGHT_MARGIN_EDEFAULT = 0;

  protected int rightMargin = PrintingSettingsImpl.RIGHT_MARGIN_EDEFAULT;

  protected static final int TOP_MARGIN_EDEFAULT = 0;

  protected int topMargin = PrintingSettingsImpl.TOP_MARGIN_EDEFAULT;

  protected static final int BOTTOM_MARGIN_EDEFAULT = 0;

  protected int bottomMargin = PrintingSettingsImpl.BOTTOM_MARGIN_EDEFAULT;

  protected static final String PAGE_FOOTER_NAME_EDEFAULT = null;

  protected String pageFooterName = PrintingSettingsImpl.PAGE_FOOTER_NAME_EDEFAULT;

  protected static final String PAGE_HEADER_NAME_EDEFAULT = null;

  protected String pageHeaderName = PrintingSettingsImpl.PAGE_HEADER_NAME_EDEFAULT;

  protected PrintingSettingsImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DiagramPackage.Literals.PRINTING_SETTINGS;
  }

  @Override
  public String getPageFormatName() {
    return pageFormatName;
  }

  @Override
  public void setPageFormatName(String newPageFormatName) {
    String oldPageFormatName = pageFormatName;
    pageFormatName = newPageFormatName;
    // Notifies whether or not the value changed; old and new may be equal, including both null.
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 0,
      oldPageFormatName, pageFormatName));
  }

  @Override
  public boolean isLandscape() {
    return landscape;
  }

  @Override
  public void setLandscape(boolean newLandscape) {
    boolean oldLandscape = landscape;
    landscape = newLandscape;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 1,
      oldLandscape, landscape));
  }

  @Override
  public int getLeftMargin() {
    return leftMargin;
  }

  @Override
  public void setLeftMargin(int newLeftMargin) {
    int oldLeftMargin = leftMargin;
    leftMargin = newLeftMargin;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 2,
      oldLeftMargin, leftMargin));
  }

  @Override
  public int getRightMargin() {
    return rightMargin;
  }

  @Override
  public void setRightMargin(int newRightMargin) {
    int oldRightMargin = rightMargin;
    rightMargin = newRightMargin;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 3,
      oldRightMargin, rightMargin));
  }

  @Override
  public int getTopMargin() {
    return topMargin;
  }

  @Override
  public void setTopMargin(int newTopMargin) {
    int oldTopMargin = topMargin;
    topMargin = newTopMargin;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 4,
      oldTopMargin, topMargin));
  }

  @Override
  public int getBottomMargin() {
    return bottomMargin;
  }

  @Override
  public void setBottomMargin(int newBottomMargin) {
    int oldBottomMargin = bottomMargin;
    bottomMargin = newBottomMargin;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 5,
      oldBottomMargin, bottomMargin));
  }

  @Override
  public String getPageHeaderName() {
    return pageHeaderName;
  }

  @Override
  public void setPageHeaderName(String newPageHeaderName) {
    String oldPageHeaderName = pageHeaderName;
    pageHeaderName = newPageHeaderName;
    // Uses feature number 7 even though the header field is declared after the footer. eGet and
    // eSet also map 7 to the header, so all three must change together.
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 7,
      oldPageHeaderName, pageHeaderName));
  }

  @Override
  public String getPageFooterName() {
    return pageFooterName;
  }

  @Override
  public void setPageFooterName(String newPageFooterName) {
    String oldPageFooterName = pageFooterName;
    pageFooterName = newPageFooterName;
    // The footer is feature 6, matching case 6 in each reflective switch.
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 6,
      oldPageFooterName, pageFooterName));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0 :
        return getPageFormatName();
      case 1 :
        return isLandscape();
      case 2 :
        return getLeftMargin();
      case 3 :
        return getRightMargin();
      case 4 :
        return getTopMargin();
      case 5 :
        return getBottomMargin();
      case 6 :
        return getPageFooterName();
      case 7 :
        return getPageHeaderName();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0 :
        setPageFormatName((String) newValue);
        return;
      case 1 :
        // Boolean and integer features are unboxed from newValue, so a null or wrongly typed value
        // throws instead of being stored.
        setLandscape(((Boolean) newValue).booleanValue());
        return;
      case 2 :
        setLeftMargin(((Integer) newValue).intValue());
        return;
      case 3 :
        setRightMargin(((Integer) newValue).intValue());
        return;
      case 4 :
        setTopMargin(((Integer) newValue).intValue());
        return;
      case 5 :
        setBottomMargin(((Integer) newValue).intValue());
        return;
      case 6 :
        setPageFooterName((String) newValue);
        return;
      case 7 :
        setPageHeaderName((String) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0 :
        // Each default is applied through its setter, so adapters receive a SET notification just
        // as for an explicit assignment.
        setPageFormatName(PrintingSettingsImpl.PAGE_FORMAT_NAME_EDEFAULT);
        return;
      case 1 :
        setLandscape(PrintingSettingsImpl.LANDSCAPE_EDEFAULT);
        return;
      case 2 :
        setLeftMargin(PrintingSettingsImpl.LEFT_MARGIN_EDEFAULT);
        return;
      case 3 :
        setRightMargin(PrintingSettingsImpl.RIGHT_MARGIN_EDEFAULT);
        return;
      case 4 :
        setTopMargin(PrintingSettingsImpl.TOP_MARGIN_EDEFAULT);
        return;
      case 5 :
        setBottomMargin(PrintingSettingsImpl.BOTTOM_MARGIN_EDEFAULT);
        return;
      case 6 :
        setPageFooterName(PrintingSettingsImpl.PAGE_FOOTER_NAME_EDEFAULT);
        return;
      case 7 :
        setPageHeaderName(PrintingSettingsImpl.PAGE_HEADER_NAME_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0 :
        // With a null default this reduces to a non-null test, so an empty name still counts as
        // set.
        return PrintingSettingsImpl.PAGE_FORMAT_NAME_EDEFAULT == null
            ? pageFormatName != null
            : !PrintingSettingsImpl.PAGE_FORMAT_NAME_EDEFAULT.equals(pageFormatName);
      case 1 :
        // Primitive features count as set only when they differ from the default. For example, a
        // left margin of 0 is unset and one of 10 is set.
        return landscape != PrintingSettingsImpl.LANDSCAPE_EDEFAULT;
      case 2 :
        return leftMargin != PrintingSettingsImpl.LEFT_MARGIN_EDEFAULT;
      case 3 :
        return rightMargin != PrintingSettingsImpl.RIGHT_MARGIN_EDEFAULT;
      case 4 :
        return topMargin != PrintingSettingsImpl.TOP_MARGIN_EDEFAULT;
      case 5 :
        return bottomMargin != PrintingSettingsImpl.BOTTOM_MARGIN_EDEFAULT;
      case 6 :
        return PrintingSettingsImpl.PAGE_FOOTER_NAME_EDEFAULT == null
            ? pageFooterName != null
            : !PrintingSettingsImpl.PAGE_FOOTER_NAME_EDEFAULT.equals(pageFooterName);
      case 7 :
        return PrintingSettingsImpl.PAGE_HEADER_NAME_EDEFAULT == null
            ? pageHeaderName != null
            : !PrintingSettingsImpl.PAGE_HEADER_NAME_EDEFAULT.equals(pageHeaderName);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();
    // Starts from the inherited text and appends every feature in feature-number order, footer
    // before header; a proxy returns only the inherited text.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (pageFormatName: ");
    result.append(pageFormatName);
    result.append(", landscape: ");
    result.append(landscape);
    result.append(", leftMargin: ");
    result.append(leftMargin);
    result.append(", rightMargin: ");
    result.append(rightMargin);
    result.append(", topMargin: ");
    result.append(topMargin);
    result.append(", bottomMargin: ");
    result.append(bottomMargin);
    result.append(", pageFooterName: ");
    result.append(pageFooterName);
    result.append(", pageHeaderName: ");
    result.append(pageHeaderName);
    result.append(')');
    return result.toString();
  }

} //PrintingSettingsImpl
