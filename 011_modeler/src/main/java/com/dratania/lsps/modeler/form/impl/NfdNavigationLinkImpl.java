/*
 * Extends the abstract action base with one content string and contributes that string to the
 * record built during form compilation. The typed accessors own the field. The reflective eGet,
 * eSet, eUnset and eIsSet route only the content feature ID to them and everything else to the
 * superclass. addRecordFields appends content after the fields the superclass adds.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdNavigationLink;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Navigation Link</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdNavigationLinkImpl#getContent <em>Content</em>}</li>
 * </ul>
 */
public class NfdNavigationLinkImpl extends NfdAbstractActionImpl implements NfdNavigationLink {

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

    protected NfdNavigationLinkImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_NAVIGATION_LINK;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String newContent) {
        // Captures the old value first so the SET notification, created only when an adapter
        // listens, can carry both old and new content.
        String oldContent = content;
        content = newContent;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_NAVIGATION_LINK__CONTENT, oldContent, content));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_NAVIGATION_LINK__CONTENT:
                return getContent();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_NAVIGATION_LINK__CONTENT:
                // Any non-string value fails the cast with ClassCastException; null is accepted.
                setContent((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_NAVIGATION_LINK__CONTENT:
                // Restores the null default through the setter so the change is still notified.
                setContent(CONTENT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_NAVIGATION_LINK__CONTENT:
                // Because the default is null, content counts as set whenever it is non-null, an
                // empty string included.
                return CONTENT_EDEFAULT == null ? content != null : !CONTENT_EDEFAULT.equals(content);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies are unresolved, so only the base description is returned, without the content.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (content: ");
        result.append(content);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        // The inherited fields are already added; content then goes in through addClosureField
        // under the name "content", and a null content is passed on unchanged.
        recNode.addClosureField("content", content);
    }

} //NfdNavigationLinkImpl
