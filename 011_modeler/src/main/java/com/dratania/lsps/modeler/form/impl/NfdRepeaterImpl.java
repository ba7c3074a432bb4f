/*
 * An EMF model object for a repeater form component. It holds one contained child component and
 * two string attributes, data and layout, and turns them into nodes of the compiled form. The
 * typed setters store a value and fire an EMF SET notification only when eNotificationRequired()
 * reports listeners. The reflective eGet, eSet, eUnset and eIsSet switch on the FormPackage
 * feature IDs and hand any other ID to the table superclass. Content changes go through
 * setContent, which detaches the old child and attaches the new one before basicSetContent records
 * the change. At compile time, declareComponent and addRecordFields put the child and both strings
 * into the record that the superclass builds.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdRepeater;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Repeater</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdRepeaterImpl#getContent <em>Content</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdRepeaterImpl#getData <em>Data</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdRepeaterImpl#getLayout <em>Layout</em>}</li>
 * </ul>
 */
public class NfdRepeaterImpl extends NfdAbstractTableImpl implements NfdRepeater {

    /**
     * The cached value of the '{@link #getContent() <em>Content</em>}' containment reference.
     * @see #getContent()
     */
    protected NfdAbstractUIComponent content;

    /**
     * The default value of the '{@link #getData() <em>Data</em>}' attribute.
     * @see #getData()
     */
    protected static final String DATA_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getData() <em>Data</em>}' attribute.
     * @see #getData()
     */
    protected String data = DATA_EDEFAULT;

    /**
     * The default value of the '{@link #getLayout() <em>Layout</em>}' attribute.
     * @see #getLayout()
     */
    protected static final String LAYOUT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLayout() <em>Layout</em>}' attribute.
     * @see #getLayout()
     */
    protected String layout = LAYOUT_EDEFAULT;

    /**
     * Protected, so only subclasses and classes in this package can create instances.
     */
    protected NfdRepeaterImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The EClass that ties this object to the reflective API; the FormPackage NFD_REPEATER__
        // feature IDs used below belong to it.
        return FormPackage.Literals.NFD_REPEATER;
    }

    @Override
    public NfdAbstractUIComponent getContent() {
        return content;
    }

    /**
     * Stores the child without touching the child's own container link and only queues a SET
     * notification into msgs, creating the chain when msgs is null. The caller must handle the
     * inverse side and dispatch the chain, as setContent does; eInverseRemove uses it to clear the
     * field.
     */
    public NotificationChain basicSetContent(NfdAbstractUIComponent newContent, NotificationChain msgs) {
        NfdAbstractUIComponent oldContent = content;
        content = newContent;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.NFD_REPEATER__CONTENT, oldContent, newContent);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setContent(NfdAbstractUIComponent newContent) {
        // Compares by identity. Setting the same child again skips the inverse calls and, when
        // listeners exist, fires a SET whose old and new values are equal.
        if (newContent != content) {
            NotificationChain msgs = null;
            if (content != null)
                msgs = ((InternalEObject)content).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.NFD_REPEATER__CONTENT, null, msgs);
            if (newContent != null)
                msgs = ((InternalEObject)newContent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.NFD_REPEATER__CONTENT, null, msgs);
            msgs = basicSetContent(newContent, msgs);
            // Dispatches only after the field and both inverse sides have changed, so listeners
            // see a consistent model.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_REPEATER__CONTENT, newContent, newContent));
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public void setData(String newData) {
        String oldData = data;
        // Unlike setContent, there is no equality check, so setting the same string still
        // notifies.
        data = newData;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_REPEATER__DATA, oldData, data));
    }

    @Override
    public String getLayout() {
        return layout;
    }

    @Override
    public void setLayout(String newLayout) {
        String oldLayout = layout;
        layout = newLayout;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_REPEATER__LAYOUT, oldLayout, layout));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.NFD_REPEATER__CONTENT:
                // Runs when the child is removed or moved to another container. It only clears the
                // field here, because the child has already dropped its own link.
                return basicSetContent(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_REPEATER__CONTENT:
                return getContent();
            case FormPackage.NFD_REPEATER__DATA:
                return getData();
            case FormPackage.NFD_REPEATER__LAYOUT:
                return getLayout();
        }
        // IDs not handled here belong to features inherited from the table superclass.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_REPEATER__CONTENT:
                setContent((NfdAbstractUIComponent)newValue);
                return;
            case FormPackage.NFD_REPEATER__DATA:
                setData((String)newValue);
                return;
            case FormPackage.NFD_REPEATER__LAYOUT:
                setLayout((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_REPEATER__CONTENT:
                // Goes through setContent(null) rather than clearing the field, so the old child
                // is also detached and notified.
                setContent((NfdAbstractUIComponent)null);
                return;
            case FormPackage.NFD_REPEATER__DATA:
                setData(DATA_EDEFAULT);
                return;
            case FormPackage.NFD_REPEATER__LAYOUT:
                setLayout(LAYOUT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_REPEATER__CONTENT:
                return content != null;
            case FormPackage.NFD_REPEATER__DATA:
                // The default is null, so "set" means non-null; an empty string counts as set.
                return DATA_EDEFAULT == null ? data != null : !DATA_EDEFAULT.equals(data);
            case FormPackage.NFD_REPEATER__LAYOUT:
                return LAYOUT_EDEFAULT == null ? layout != null : !LAYOUT_EDEFAULT.equals(layout);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For an unresolved proxy, only the superclass text is returned.
        if (eIsProxy()) return super.toString();

        // Null values print as "null", for example " (data: null, layout: null)" appended to the
        // superclass text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (data: ");
        result.append(data);
        result.append(", layout: ");
        result.append(layout);
        result.append(')');
        return result.toString();
    }

    @Override
    public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
        // contained components are declared first, so the record below can refer to them
        if (this.content != null && !this.content.isDisabled()) {
            // A missing or disabled child is skipped entirely, while the repeater itself is still
            // declared by the superclass call.
            this.content.declareComponent(parent, compilationContext);
        }
        super.declareComponent(parent, compilationContext);
    }

    @Override
    public boolean hasComponentChildren() {
        // Returns true even when content is null.
        return true;
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        // Inherited fields go into the record first, then this component's three fields.
        super.addRecordFields(recNode, compilationContext);
        // The child goes in through the superclass helper addComponentField, and data through
        // addClosureField rather than addField, so RecordNode emits the two strings differently.
        addComponentField(recNode, "content", content, compilationContext);
        recNode.addClosureField("data", data);
        recNode.addField("layout", layout);
    }

} //NfdRepeaterImpl
