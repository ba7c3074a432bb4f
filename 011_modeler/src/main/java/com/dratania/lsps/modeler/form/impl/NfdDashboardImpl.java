/*
 * EMF model object for a dashboard that owns an optional toolbar component and a list of widgets,
 * together with the compilation steps that emit them. Reflective access maps feature ID 29 to the
 * toolbar and 30 to the widgets, and other IDs go to the superclass. When compiled,
 * declareComponent declares the enabled toolbar and enabled widgets before the dashboard itself,
 * and addRecordFields then refers to them. Widget change listeners are the preferred type, and
 * init listeners are accepted as well.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.ListNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdDashboard;
import com.dratania.lsps.modeler.form.NfdDashboardWidget;
import com.dratania.lsps.modeler.form.NfdListenerType;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Dashboard</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdDashboardImpl#getToolbar <em>Toolbar</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdDashboardImpl#getWidgets <em>Widgets</em>}</li>
 * </ul>
 * </p>
 */
public class NfdDashboardImpl extends NfdUIComponentImpl implements NfdDashboard {
	/**
     * The cached value of the '{@link #getToolbar() <em>Toolbar</em>}' containment reference.
     * @see #getToolbar()
     */
    protected NfdAbstractUIComponent toolbar;

    /**
     * The cached value of the '{@link #getWidgets() <em>Widgets</em>}' containment reference list.
     * @see #getWidgets()
     */
    protected EList<NfdDashboardWidget> widgets;

    protected NfdDashboardImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_DASHBOARD;
    }

    @Override
    public NfdAbstractUIComponent getToolbar() {
        return toolbar;
    }

    /**
     * Sets the field without containment bookkeeping and appends a SET notification to msgs when
     * notification is wanted; setToolbar and eInverseRemove build on it.
     */
    public NotificationChain basicSetToolbar(NfdAbstractUIComponent newToolbar, NotificationChain msgs) {
        NfdAbstractUIComponent oldToolbar = toolbar;
        toolbar = newToolbar;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 29, oldToolbar, newToolbar);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setToolbar(NfdAbstractUIComponent newToolbar) {
        // The old toolbar is released, the new one is attached to this dashboard, and then the
        // field is stored, with all notifications dispatched together; setting the same toolbar
        // again only fires a SET with equal old and new values.
        if (newToolbar != toolbar) {
            NotificationChain msgs = null;
            if (toolbar != null)
                msgs = ((InternalEObject)toolbar).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
            if (newToolbar != null)
                msgs = ((InternalEObject)newToolbar).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
            msgs = basicSetToolbar(newToolbar, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 29, newToolbar, newToolbar));
    }

    @Override
    public EList<NfdDashboardWidget> getWidgets() {
        // Created lazily as a containment list, so each widget added here gets this dashboard as
        // its container.
        if (widgets == null) {
            widgets = new EObjectContainmentEList<NfdDashboardWidget>(NfdDashboardWidget.class, this, 30);
        }
        return widgets;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 29:
                return basicSetToolbar(null, msgs);
            case 30:
                // A widget leaving this dashboard is dropped from the list without a further
                // inverse call back to it.
                return ((InternalEList<?>)getWidgets()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 29:
                return getToolbar();
            case 30:
                return getWidgets();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 29:
                setToolbar((NfdAbstractUIComponent)newValue);
                return;
            case 30:
                getWidgets().clear();
                getWidgets().addAll((Collection<? extends NfdDashboardWidget>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 29:
                setToolbar((NfdAbstractUIComponent)null);
                return;
            case 30:
                getWidgets().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 29:
                return toolbar != null;
            case 30:
                // Unset covers both a list that was never created and an empty one.
                return widgets != null && !widgets.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public boolean hasComponentChildren() {
        // Always true, whether or not a toolbar or widgets are present.
        return true;
    }

    @Override
    public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
        // Children are declared before super declares the dashboard, and disabled ones are
        // skipped; reading the widgets field directly rather than through getWidgets avoids
        // creating the list when there are none.
        if (this.toolbar != null && !this.toolbar.isDisabled()) {
            this.toolbar.declareComponent(parent, compilationContext);
        }

        if (this.widgets != null) {
            for (NfdDashboardWidget widget : this.widgets) {
                if (!widget.isDisabled()) {
                    widget.declareComponent(parent, compilationContext);
                }
            }
        }

        super.declareComponent(parent, compilationContext);
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        // The toolbar is handed to addComponentField even when it is null.
        addComponentField(recNode, "toolbar", this.toolbar, compilationContext);

        // The widgets field lists the encoded identifiers of enabled widgets in list order and is
        // left out when no widget is enabled; with w1 enabled and w2 disabled it holds only w1's
        // identifier.
        if (this.widgets != null && !this.widgets.isEmpty()) {
            final ListNode list = new ListNode();
            for (NfdDashboardWidget widget : this.widgets) {
                if (!widget.isDisabled()) {
                    final String identifier = compilationContext.getIdentifier(widget);
                    list.add(new TextNode(Parser.encodeIdentifier(identifier)));
                }
            }
            if (!list.isEmpty()) {
                recNode.addField("widgets", list);
            }
        }
    }

    @Override
    public NfdListenerType getPreferredListenerType() {
        return NfdListenerType.WIDGET_CHANGE_LISTENER;
    }

    @Override
    public Set<NfdListenerType> getRelevantListenerTypes() {
        // A new set is built on each call, so callers can change it without affecting the
        // dashboard.
        return new HashSet<NfdListenerType>(Arrays.asList(NfdListenerType.WIDGET_CHANGE_LISTENER, NfdListenerType.INIT_LISTENER));
    }
} //NfdDashboardImpl
