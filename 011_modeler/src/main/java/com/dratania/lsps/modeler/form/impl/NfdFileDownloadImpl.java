/*
 * Form action element that adds two optional strings, content and style, to the state it inherits
 * from NfdAbstractActionImpl. Each string defaults to null and has a getter and a notifying
 * setter. The reflective eGet, eSet, eUnset and eIsSet switches handle this class's two feature
 * IDs and send all other IDs to the superclass, so inherited features keep working. When a record
 * is built, addRecordFields lets the superclass add its fields first. It then adds content through
 * addClosureField and style through addField on the same RecordNode.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdFileDownload;
import com.dratania.lsps.modeler.form.NfdListenerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd File Download</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdFileDownloadImpl#getContent <em>Content</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdFileDownloadImpl#getStyle <em>Style</em>}</li>
 * </ul>
 */
public class NfdFileDownloadImpl extends NfdAbstractActionImpl implements NfdFileDownload {

    /**
     * The default value of the '{@link #getContent() <em>Content</em>}' attribute.
     * @see #getContent()
     */
    protected static final String CONTENT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getContent() <em>Content</em>}' attribute.
     * @see #getContent()
     */
    protected String content = CONTENT_EDEFAULT;

    /**
     * The default value of the '{@link #getStyle() <em>Style</em>}' attribute.
     * @see #getStyle()
     */
    protected static final String STYLE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStyle() <em>Style</em>}' attribute.
     * @see #getStyle()
     */
    protected String style = STYLE_EDEFAULT;

    protected NfdFileDownloadImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_FILE_DOWNLOAD;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String newContent) {
        String oldContent = content;
        content = newContent;
        // Capturing oldContent first lets the notification report the transition, for example null
        // to the new text. It fires on every call while listeners are attached.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_FILE_DOWNLOAD__CONTENT, oldContent, content));
    }

    @Override
    public String getStyle() {
        return style;
    }

    @Override
    public void setStyle(String newStyle) {
        String oldStyle = style;
        style = newStyle;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_FILE_DOWNLOAD__STYLE, oldStyle, style));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            // Only the two IDs declared by this class are matched here. An inherited feature's ID
            // falls through to NfdAbstractActionImpl.
            case FormPackage.NFD_FILE_DOWNLOAD__CONTENT:
                return getContent();
            case FormPackage.NFD_FILE_DOWNLOAD__STYLE:
                return getStyle();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_FILE_DOWNLOAD__CONTENT:
                // The cast throws ClassCastException if the value is not a String. A null value
                // passes and clears the attribute.
                setContent((String)newValue);
                return;
            case FormPackage.NFD_FILE_DOWNLOAD__STYLE:
                setStyle((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_FILE_DOWNLOAD__CONTENT:
                // Resetting goes through the setter, so listeners see a SET back to null.
                setContent(CONTENT_EDEFAULT);
                return;
            case FormPackage.NFD_FILE_DOWNLOAD__STYLE:
                setStyle(STYLE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_FILE_DOWNLOAD__CONTENT:
                // Because both defaults are null, each attribute counts as set exactly when it is
                // non-null.
                return CONTENT_EDEFAULT == null ? content != null : !CONTENT_EDEFAULT.equals(content);
            case FormPackage.NFD_FILE_DOWNLOAD__STYLE:
                return STYLE_EDEFAULT == null ? style != null : !STYLE_EDEFAULT.equals(style);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        // With nothing assigned, the text appended after the base description is "(content: null,
        // style: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (content: ");
        result.append(content);
        result.append(", style: ");
        result.append(style);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        // The superclass adds its fields first, so they come before these two. The same names can
        // be passed to the two different add methods, and null values are passed through
        // unchanged.
        super.addRecordFields(recNode, compilationContext);
        recNode.addClosureField("content", content);
        recNode.addField("style", style);
    }

} //NfdFileDownloadImpl
