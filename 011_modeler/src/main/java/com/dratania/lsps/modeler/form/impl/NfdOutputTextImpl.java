/*
 * A UI component model object with three attributes: a content string, a format string and a
 * binding flag. Typed accessors own the fields and fire SET notifications when adapters listen.
 * The reflective eGet, eSet, eUnset and eIsSet route the three feature IDs to them and every other
 * ID to the UI component superclass. During form compilation, addRecordFields adds the inherited
 * fields, then a binding or a content field chosen by the flag, then the format.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdOutputText;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Output Text</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdOutputTextImpl#getContent <em>Content</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdOutputTextImpl#getFormat <em>Format</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdOutputTextImpl#isBinding <em>Binding</em>}</li>
 * </ul>
 */
public class NfdOutputTextImpl extends NfdUIComponentImpl implements NfdOutputText {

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
     * The default value of the '{@link #getFormat() <em>Format</em>}' attribute.
     * @see #getFormat()
     */
    protected static final String FORMAT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFormat() <em>Format</em>}' attribute.
     * @see #getFormat()
     */
    protected String format = FORMAT_EDEFAULT;

    /**
     * The default value of the '{@link #isBinding() <em>Binding</em>}' attribute.
     * @see #isBinding()
     */
    protected static final boolean BINDING_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isBinding() <em>Binding</em>}' attribute.
     * @see #isBinding()
     */
    protected boolean binding = BINDING_EDEFAULT;

    protected NfdOutputTextImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_OUTPUT_TEXT;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String newContent) {
        // The old value is kept so the notification can carry it; the notification object is built
        // only when an adapter is attached.
        String oldContent = content;
        content = newContent;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_OUTPUT_TEXT__CONTENT, oldContent, content));
    }

    @Override
    public String getFormat() {
        return format;
    }

    @Override
    public void setFormat(String newFormat) {
        // Same pattern as content: capture, assign, then notify only if someone listens.
        String oldFormat = format;
        format = newFormat;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_OUTPUT_TEXT__FORMAT, oldFormat, format));
    }

    @Override
    public boolean isBinding() {
        return binding;
    }

    @Override
    public void setBinding(boolean newBinding) {
        // The boolean overload of ENotificationImpl is used, so the old and new flags are reported
        // as primitives.
        boolean oldBinding = binding;
        binding = newBinding;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_OUTPUT_TEXT__BINDING, oldBinding, binding));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_OUTPUT_TEXT__CONTENT:
                return getContent();
            case FormPackage.NFD_OUTPUT_TEXT__FORMAT:
                return getFormat();
            case FormPackage.NFD_OUTPUT_TEXT__BINDING:
                // The primitive flag is autoboxed to Boolean for the reflective caller.
                return isBinding();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_OUTPUT_TEXT__CONTENT:
                setContent((String)newValue);
                return;
            case FormPackage.NFD_OUTPUT_TEXT__FORMAT:
                setFormat((String)newValue);
                return;
            case FormPackage.NFD_OUTPUT_TEXT__BINDING:
                // The value is unboxed, so it must be a non-null Boolean. Null throws
                // NullPointerException, and other types throw ClassCastException.
                setBinding((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_OUTPUT_TEXT__CONTENT:
                setContent(CONTENT_EDEFAULT);
                return;
            case FormPackage.NFD_OUTPUT_TEXT__FORMAT:
                setFormat(FORMAT_EDEFAULT);
                return;
            case FormPackage.NFD_OUTPUT_TEXT__BINDING:
                // Resets the flag to false through the setter, so a notification still fires when
                // adapters listen.
                setBinding(BINDING_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_OUTPUT_TEXT__CONTENT:
                return CONTENT_EDEFAULT == null ? content != null : !CONTENT_EDEFAULT.equals(content);
            case FormPackage.NFD_OUTPUT_TEXT__FORMAT:
                return FORMAT_EDEFAULT == null ? format != null : !FORMAT_EDEFAULT.equals(format);
            case FormPackage.NFD_OUTPUT_TEXT__BINDING:
                // A primitive flag cannot be null, so it counts as set exactly when it is true.
                return binding != BINDING_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        // Example: content "Total", format null and binding true give the base text followed by "
        // (content: Total, format: null, binding: true)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (content: ");
        result.append(content);
        result.append(", format: ");
        result.append(format);
        result.append(", binding: ");
        result.append(binding);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        // The superclass contributes its fields first, so this component's fields follow them in
        // the record.
        super.addRecordFields(recNode, compilationContext);
        // a binding is read through the reference, otherwise the content is evaluated when shown
        if (binding) {
            // With binding true, the content string is stored under the name "binding" and no
            // "content" field is added. For example, content "x" yields binding = "x" plus the
            // format field.
            recNode.addField("binding", content);
        } else {
            // With binding false, the content goes in through addClosureField under "content", and
            // no "binding" field exists.
            recNode.addClosureField("content", content);
        }
        // The format field is added in both cases, even when format is null.
        recNode.addField("format", format);
    }

} //NfdOutputTextImpl
