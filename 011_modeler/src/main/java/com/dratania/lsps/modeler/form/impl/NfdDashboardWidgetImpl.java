/*
 * EMF model object for one dashboard widget, with four string attributes (title, widget ID,
 * required and configuration) and one contained content component. Feature IDs 29 to 32 are the
 * attributes and 33 is the content. The notifications, eGet, eSet, eUnset, eIsSet and the
 * containment calls all share that numbering, so any change must be made in each of them. On
 * compilation declareComponent declares the enabled content before the widget, and addRecordFields
 * writes the attributes and the content reference into the widget's record.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdDashboardWidget;
import com.dratania.lsps.modeler.form.NfdListenerType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Dashboard Widget</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdDashboardWidgetImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdDashboardWidgetImpl#getWidgetId <em>Widget Id</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdDashboardWidgetImpl#getRequired <em>Required</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdDashboardWidgetImpl#getConfiguration <em>Configuration</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdDashboardWidgetImpl#getContent <em>Content</em>}</li>
 * </ul>
 * </p>
 */
public class NfdDashboardWidgetImpl extends NfdUIComponentImpl implements NfdDashboardWidget {
	/**
     * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
     * @see #getTitle()
     */
    protected static final String TITLE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute.
     * @see #getTitle()
     */
    protected String title = TITLE_EDEFAULT;

    /**
     * The default value of the '{@link #getWidgetId() <em>Widget Id</em>}' attribute.
     * @see #getWidgetId()
     */
    protected static final String WIDGET_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getWidgetId() <em>Widget Id</em>}' attribute.
     * @see #getWidgetId()
     */
    protected String widgetId = WIDGET_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getRequired() <em>Required</em>}' attribute.
     * @see #getRequired()
     */
    protected static final String REQUIRED_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRequired() <em>Required</em>}' attribute.
     * @see #getRequired()
     */
    protected String required = REQUIRED_EDEFAULT;

    /**
     * The default value of the '{@link #getConfiguration() <em>Configuration</em>}' attribute.
     * @see #getConfiguration()
     */
    protected static final String CONFIGURATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' attribute.
     * @see #getConfiguration()
     */
    protected String configuration = CONFIGURATION_EDEFAULT;

    /**
     * The cached value of the '{@link #getContent() <em>Content</em>}' containment reference.
     * @see #getContent()
     */
    protected NfdAbstractUIComponent content;

    protected NfdDashboardWidgetImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_DASHBOARD_WIDGET;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Each attribute setter stores the value and, when notification is wanted, sends a SET with
     * the old and new value under that attribute's feature ID; the SET is sent even if the value
     * did not change.
     */
    @Override
    public void setTitle(String newTitle) {
        String oldTitle = title;
        title = newTitle;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 29, oldTitle, title));
    }

    @Override
    public String getWidgetId() {
        return widgetId;
    }

    @Override
    public void setWidgetId(String newWidgetId) {
        String oldWidgetId = widgetId;
        widgetId = newWidgetId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 30, oldWidgetId, widgetId));
    }

    @Override
    public String getRequired() {
        return required;
    }

    @Override
    public void setRequired(String newRequired) {
        String oldRequired = required;
        required = newRequired;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 31, oldRequired, required));
    }

    @Override
    public String getConfiguration() {
        return configuration;
    }

    @Override
    public void setConfiguration(String newConfiguration) {
        String oldConfiguration = configuration;
        configuration = newConfiguration;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 32, oldConfiguration, configuration));
    }

    @Override
    public NfdAbstractUIComponent getContent() {
        return content;
    }

    /**
     * Stores the content without containment bookkeeping and queues a SET notification with
     * feature ID 33 into msgs, starting a new chain when msgs is null; the caller is left to
     * dispatch it.
     */
    public NotificationChain basicSetContent(NfdAbstractUIComponent newContent, NotificationChain msgs) {
        NfdAbstractUIComponent oldContent = content;
        content = newContent;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 33, oldContent, newContent);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setContent(NfdAbstractUIComponent newContent) {
        // A different content is attached only after the previous one has been released, and the
        // field is stored last so all notifications leave in one dispatch. Passing the current
        // content again fires a SET whose old and new values are the same.
        if (newContent != content) {
            NotificationChain msgs = null;
            if (content != null)
                msgs = ((InternalEObject)content).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 33, null, msgs);
            if (newContent != null)
                msgs = ((InternalEObject)newContent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 33, null, msgs);
            msgs = basicSetContent(newContent, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 33, newContent, newContent));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Content is the only containment reference here, so only ID 33 is handled; any other ID
        // falls through to the superclass.
        switch (featureID) {
            case 33:
                return basicSetContent(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 29:
                return getTitle();
            case 30:
                return getWidgetId();
            case 31:
                return getRequired();
            case 32:
                return getConfiguration();
            case 33:
                return getContent();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Values are cast to String or to the component type, so a value of any other type raises
     * ClassCastException.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 29:
                setTitle((String)newValue);
                return;
            case 30:
                setWidgetId((String)newValue);
                return;
            case 31:
                setRequired((String)newValue);
                return;
            case 32:
                setConfiguration((String)newValue);
                return;
            case 33:
                setContent((NfdAbstractUIComponent)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting an attribute restores its default, which is null for each of the four, and
        // unsetting content goes through setContent so the old content is released as well.
        switch (featureID) {
            case 29:
                setTitle(TITLE_EDEFAULT);
                return;
            case 30:
                setWidgetId(WIDGET_ID_EDEFAULT);
                return;
            case 31:
                setRequired(REQUIRED_EDEFAULT);
                return;
            case 32:
                setConfiguration(CONFIGURATION_EDEFAULT);
                return;
            case 33:
                setContent((NfdAbstractUIComponent)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 29:
                // Because the default is null, this reduces to title != null; the same holds for
                // the other three attributes.
                return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
            case 30:
                return WIDGET_ID_EDEFAULT == null ? widgetId != null : !WIDGET_ID_EDEFAULT.equals(widgetId);
            case 31:
                return REQUIRED_EDEFAULT == null ? required != null : !REQUIRED_EDEFAULT.equals(required);
            case 32:
                return CONFIGURATION_EDEFAULT == null ? configuration != null : !CONFIGURATION_EDEFAULT.equals(configuration);
            case 33:
                return content != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form, without attribute values.
        if (eIsProxy()) return super.toString();

        // With title T and nothing else set, the suffix reads (title: T, widgetId: null, required:
        // null, configuration: null); the content is not printed.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (title: ");
        result.append(title);
        result.append(", widgetId: ");
        result.append(widgetId);
        result.append(", required: ");
        result.append(required);
        result.append(", configuration: ");
        result.append(configuration);
        result.append(')');
        return result.toString();
    }

    @Override
    public boolean hasComponentChildren() {
        // Always true, even when no content is set.
        return true;
    }

    @Override
    public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
        // The content is declared before super declares the widget itself, and disabled content is
        // skipped.
        if (this.content != null && !this.content.isDisabled()) {
            this.content.declareComponent(parent, compilationContext);
        }

        super.declareComponent(parent, compilationContext);
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        // title and configuration are written through addClosureField, while widgetId and required
        // go through addField, so moving a property from one to the other changes how it is
        // emitted; each value is passed on even when it is null.
        recNode.addClosureField("title", this.title);
        addComponentField(recNode, "content", this.content, compilationContext);

        recNode.addField("widgetId", this.widgetId);
        recNode.addField("required", this.required);
        recNode.addClosureField("configuration", this.configuration);
    }

	@Override
	public NfdListenerType getPreferredListenerType() {
		return NfdListenerType.WIDGET_CHANGE_LISTENER;
	}

	@Override
	public Set<NfdListenerType> getRelevantListenerTypes() {
		// A new set is built on each call, holding the widget change and init listener types, so
		// callers may change it freely.
		return new HashSet<NfdListenerType>(Arrays.asList(NfdListenerType.WIDGET_CHANGE_LISTENER, NfdListenerType.INIT_LISTENER));
	}
} //NfdDashboardWidgetImpl
