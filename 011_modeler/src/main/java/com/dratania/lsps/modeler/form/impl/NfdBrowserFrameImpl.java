/*
 * Browser-frame component that adds one nullable string attribute, url, to NfdUIComponentImpl.
 * Typed accessors and the reflective feature-ID switches share the same field, and every write
 * goes through setUrl so listeners get one SET notification. At compile time the url is appended
 * to the record after the component-level fields.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdBrowserFrame;
import com.dratania.lsps.modeler.form.NfdListenerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Browser Frame</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdBrowserFrameImpl#getUrl <em>Url</em>}</li>
 * </ul>
 */
public class NfdBrowserFrameImpl extends NfdUIComponentImpl implements NfdBrowserFrame {

    /**
     * The default value of the '{@link #getUrl() <em>Url</em>}' attribute.
     * @see #getUrl()
     */
    protected static final String URL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getUrl() <em>Url</em>}' attribute.
     * @see #getUrl()
     */
    protected String url = URL_EDEFAULT;

    protected NfdBrowserFrameImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_BROWSER_FRAME;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String newUrl) {
        String oldUrl = url;
        url = newUrl;
        // The new value is stored first; the notification with old and new values is built only
        // when adapters are attached.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_BROWSER_FRAME__URL, oldUrl, url));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_BROWSER_FRAME__URL:
                return getUrl();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_BROWSER_FRAME__URL:
                // The cast requires a String value and throws ClassCastException otherwise.
                setUrl((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_BROWSER_FRAME__URL:
                // Unsetting routes the null default through setUrl, so it notifies like an
                // explicit set.
                setUrl(URL_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_BROWSER_FRAME__URL:
                // The default is the constant null, so any non-null url, including an empty
                // string, counts as set.
                return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy shows only the inherited text.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (url: ");
        result.append(url);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        // The url is added through addClosureField after the parent's fields, with no null check.
        recNode.addClosureField("url", url);
    }

} //NfdBrowserFrameImpl
