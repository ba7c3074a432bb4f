package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.ParNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdExpression;
import com.dratania.lsps.modeler.form.NfdExpressionPublicListener;
import com.dratania.lsps.modeler.form.NfdExpressionRegPoint;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.module.NamespaceContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Nfd Expression</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link NfdExpressionImpl#getExpression <em>Expression</em>}</li>
 *   <li>{@link NfdExpressionImpl#getRegPoints <em>Reg Points</em>}</li>
 *   <li>{@link NfdExpressionImpl#getPublicListeners <em>Public Listeners</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class NfdExpressionImpl extends NfdAbstractUIComponentImpl implements NfdExpression {
    /**
     * The default value of the '{@link #getExpression() <em>Expression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getExpression()
     * @generated
     * @ordered
     */
    protected static final String EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getExpression() <em>Expression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getExpression()
     * @generated
     * @ordered
     */
    protected String expression = EXPRESSION_EDEFAULT;

    /**
     * The cached value of the '{@link #getRegPoints() <em>Reg Points</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getRegPoints()
     * @generated
     * @ordered
     */
    protected EList<NfdExpressionRegPoint> regPoints;

    /**
     * The cached value of the '{@link #getPublicListeners() <em>Public Listeners</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPublicListeners()
     * @generated
     * @ordered
     */
    protected EList<NfdExpressionPublicListener> publicListeners;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected NfdExpressionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_EXPRESSION;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getExpression() {
        return expression;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setExpression(String newExpression) {
        String oldExpression = expression;
        expression = newExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldExpression, expression));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<NfdExpressionRegPoint> getRegPoints() {
        if (regPoints == null) {
            regPoints = new EObjectContainmentEList<NfdExpressionRegPoint>(NfdExpressionRegPoint.class, this, 21);
        }
        return regPoints;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<NfdExpressionPublicListener> getPublicListeners() {
        if (publicListeners == null) {
            publicListeners = new EObjectContainmentEList<NfdExpressionPublicListener>(NfdExpressionPublicListener.class, this, 22);
        }
        return publicListeners;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 21:
                return ((InternalEList<?>) getRegPoints()).basicRemove(otherEnd, msgs);
            case 22:
                return ((InternalEList<?>) getPublicListeners()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 20:
                return getExpression();
            case 21:
                return getRegPoints();
            case 22:
                return getPublicListeners();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 20:
                setExpression((String) newValue);
                return;
            case 21:
                getRegPoints().clear();
                getRegPoints().addAll((Collection<? extends NfdExpressionRegPoint>) newValue);
                return;
            case 22:
                getPublicListeners().clear();
                getPublicListeners().addAll((Collection<? extends NfdExpressionPublicListener>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 20:
                setExpression(EXPRESSION_EDEFAULT);
                return;
            case 21:
                getRegPoints().clear();
                return;
            case 22:
                getPublicListeners().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 20:
                return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
            case 21:
                return regPoints != null && !regPoints.isEmpty();
            case 22:
                return publicListeners != null && !publicListeners.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (expression: ");
        result.append(expression);
        result.append(')');
        return result.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    @Override
    protected String getComponentSimpleTypeName(NamespaceContext context) {
        return isInterfaceDefined() ? "Container" : "UIComponent";
    }

    @Override
    public String getExpressionType() {
        return "ui::" + getComponentSimpleTypeName(null);
    }

    @Override
    protected AbstractNode getComponentExpressionNode(FormCompilationContext compilationContext) {
        return new ParNode(new TextNode(this.expression));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public boolean isInterfaceDefined() {
        return !getRegPoints().isEmpty() || !getPublicListeners().isEmpty();
    }

    @Override
    public List<String> getRegPointNames() {
        List<String> list = new ArrayList<String>();
        for (NfdExpressionRegPoint p : getRegPoints()) {
            if (p.getName() != null)
                list.add(p.getName());
        }
        return list;
    }

    @Override
    public List<String> getPublicListenerNames() {
        List<String> list = new ArrayList<String>();
        for (NfdExpressionPublicListener l : getPublicListeners()) {
            if (l.getName() != null)
                list.add(l.getName());
        }
        return list;
    }

    @Override
    public NfdListenerType getPreferredListenerType() {
        return NfdListenerType.ACTION_LISTENER;
    }

    @Override
    public String[] getAvailableRegistrationPoints() {
        List<String> regPoints = new ArrayList<String>(getRegPointNames());
        Collections.sort(regPoints, String.CASE_INSENSITIVE_ORDER);
        return regPoints.toArray(new String[regPoints.size()]);
    }

    @Override
    public void assignListeners(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
        assignListenersReusable(parent, compilationContext);
    }

}
