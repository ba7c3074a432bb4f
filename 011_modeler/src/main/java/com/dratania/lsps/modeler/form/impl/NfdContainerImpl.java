/*
 * EMF model object for a form container that owns one child component and a list of registration
 * points, and that also turns itself into expression nodes when the form is compiled. Reflective
 * access through eGet, eSet, eUnset and eIsSet routes feature ID 29 to the child and 30 to the
 * registration points, and passes every other ID to the superclass. During compilation
 * declareComponent visits the enabled child before this container. addRecordFields writes the
 * child and a registrationPoints map built by createRegistrationPoints, and assignListeners
 * publishes this container's enabled listeners through an assignment node.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.AssignNode;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.MapNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdContainer;
import com.dratania.lsps.modeler.form.NfdContainerRegPoint;
import com.dratania.lsps.modeler.form.NfdExpression;
import com.dratania.lsps.modeler.form.NfdListener;
import com.dratania.lsps.modeler.form.NfdListenerRef;
import com.dratania.lsps.modeler.form.NfdReusable;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
 * An implementation of the model object '<em><b>Container</b></em>'.
 * A container of an arbitrary component.
 * <p>
 * A container defines the possible registration points for other components.
 * </p>
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdContainerImpl#getChild <em>Child</em>}
 * </li>
 * <li>
 * {@link com.dratania.lsps.modeler.form.impl.NfdContainerImpl#getRegPoints <em>Reg Points</em>}
 * </li>
 * </ul>
 * </p>
 * 
 */
public class NfdContainerImpl extends NfdUIComponentImpl implements NfdContainer {
    /**
     * The cached value of the '{@link #getChild() <em>Child</em>}' containment reference.
     * 
     * @see #getChild()
     */
    protected NfdAbstractUIComponent child;

    /**
     * The cached value of the '{@link #getRegPoints() <em>Reg Points</em>}' containment reference list.
     * 
     * @see #getRegPoints()
     */
    protected EList<NfdContainerRegPoint> regPoints;

    protected NfdContainerImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_CONTAINER;
    }

    @Override
    public NfdAbstractUIComponent getChild() {
        return child;
    }

    /**
     * Stores the new child without any containment bookkeeping on either side and, when
     * notification is wanted, queues a SET notification with the old and new value into msgs; a
     * null msgs is replaced by that notification. The caller must handle containment itself and
     * dispatch the returned chain, as setChild and eInverseRemove do.
     */
    public NotificationChain basicSetChild(NfdAbstractUIComponent newChild, NotificationChain msgs) {
        NfdAbstractUIComponent oldChild = child;
        child = newChild;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 29, oldChild, newChild);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setChild(NfdAbstractUIComponent newChild) {
        // A different child is handled in three steps: the old one is detached from this
        // container, the new one is attached (which takes it out of any previous container), and
        // only then is the field stored, so all notifications go out in one dispatch. Setting the
        // same child again changes nothing but still fires a SET whose old and new values are
        // equal.
        if (newChild != child) {
            NotificationChain msgs = null;
            if (child != null)
                msgs = ((InternalEObject)child).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
            if (newChild != null)
                msgs = ((InternalEObject)newChild).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
            msgs = basicSetChild(newChild, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 29, newChild, newChild));
    }

    @Override
    public EList<NfdContainerRegPoint> getRegPoints() {
        // The list is created on first access; as a containment list it makes this container the
        // container of each registration point added to it.
        if (regPoints == null) {
            regPoints = new EObjectContainmentEList<NfdContainerRegPoint>(NfdContainerRegPoint.class, this, 30);
        }
        return regPoints;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 29:
                return basicSetChild(null, msgs);
            case 30:
                return ((InternalEList<?>)getRegPoints()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 29:
                return getChild();
            case 30:
                return getRegPoints();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 29:
                setChild((NfdAbstractUIComponent)newValue);
                return;
            case 30:
                // Replaces the whole list: the old entries are removed before the new collection
                // is added, and newValue must be a collection of registration points.
                getRegPoints().clear();
                getRegPoints().addAll((Collection<? extends NfdContainerRegPoint>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 29:
                setChild((NfdAbstractUIComponent)null);
                return;
            case 30:
                getRegPoints().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 29:
                return child != null;
            case 30:
                // A list that was never created and an empty one both count as unset.
                return regPoints != null && !regPoints.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public Set<String> getListenerNames() {
        // Collects names from enabled listeners and enabled listener references alike; null names
        // are skipped, and a name used by both appears once.
        Set<String> set = new HashSet<String>();
        for (NfdListener listener : getEnabledListeners()) {
            if (listener.getName() != null) {
                set.add(listener.getName());
            }
        }
        for (NfdListenerRef ref : getEnabledListenerRefs()) {
            if (ref.getName() != null) {
                set.add(ref.getName());
            }
        }
        return set;
    }

    @Override
    public Set<String> getRegPointNames() {
        Set<String> set = new HashSet<String>();
        for (NfdContainerRegPoint regPoint : getRegPoints()) {
            if (regPoint.getName() != null) {
                set.add(regPoint.getName());
            }
        }
        return set;
    }

    @Override
    public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
        // The child is declared before super declares this container; a disabled child is skipped
        // together with everything below it.
        if (this.child != null) {
            if (!this.child.isDisabled()) {
                this.child.declareComponent(parent, compilationContext);
            }
        }
        super.declareComponent(parent, compilationContext);
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        addComponentField(recNode, "child", this.child, compilationContext);
        // The registrationPoints field is added even when there are no registration points, in
        // which case it holds an empty map.
        recNode.addField("registrationPoints", createRegistrationPoints(compilationContext));
    }

    /**
     * Builds a map from each registration point name to the listeners of the components named in
     * its components text, which is parsed as a list of identifiers; identifiers that
     * findComponent cannot resolve are skipped. For a point main with target t and components a,
     * b, where a is reusable and b is a plain component, main collects a.registrationPoints[t] ??
     * {} as a set and &b.listeners as an element, with identifiers encoded and t written as a
     * symbol literal.
     */
    private MapNode createRegistrationPoints(FormCompilationContext compilationContext) {
        ListenersMap listenerMap = new ListenersMap();
        for (NfdContainerRegPoint regPoint : getRegPoints()) {
            String targetRegPoint = regPoint.getTargetRegPoint();
            // A target made only of blanks counts as absent, so such a point always takes the
            // listeners branch.
            boolean hasTarget = targetRegPoint != null && targetRegPoint.trim().length() > 0;
            List<String> idList;
            // A ValidationException raised while parsing or resolving ends only the current
            // registration point: components already added for it stay in the map, and the loop
            // goes on with the next point.
            try {
                idList = new Parser().parseIdentifierList(regPoint.getComponents());
                for (String componentID : idList) {
                    NfdAbstractUIComponent component = findComponent(componentID);
                    if (component != null) {
                        String identifier = Parser.encodeIdentifier(compilationContext.getIdentifier(component));
                        // Only reusable components and expressions with a defined interface are
                        // read through their own registration point table; the ?? {} supplies {}
                        // when that lookup yields no value.
                        if (hasTarget
                            && ((component instanceof NfdExpression && ((NfdExpression)component).isInterfaceDefined()) || (component instanceof NfdReusable))) {
                            listenerMap.add(regPoint.getName(), Listeners.set(new TextNode(identifier + ".registrationPoints[" + Parser.createSymbolLiteral(targetRegPoint) + "] ?? {}")));
                        } else {
                            listenerMap.add(regPoint.getName(), Listeners.element(new TextNode("&" + identifier + ".listeners")));
                        }
                    }
                }
            } catch (ValidationException e) {
                // ignore invalid components
            }
        }

        // Each collected name becomes one key, written as a symbol literal, and the listeners
        // gathered for it are merged into one node by getUnionSet.
        MapNode mapNode = new MapNode();
        for (Map.Entry<String, Listeners> entry : listenerMap) {
            String name = entry.getKey();
            AbstractNode node = entry.getValue().getUnionSet();
            mapNode.put(new TextNode(Parser.createSymbolLiteral(name)), node);
        }

        return mapNode;
    }

    @Override
    public boolean hasComponentChildren() {
        // Returns true even when no child is set.
        return true;
    }

    @Override
    public void assignListeners(ChainedNode parent, FormCompilationContext compilationContext) {
        // Listeners defined here are referenced by their encoded compiled identifiers, while
        // listener references are resolved through the compilation context by component ID and
        // listener name.
        ListenersMap listenerMap = new ListenersMap();
        for (NfdListener listener : getEnabledListeners()) {
            AbstractNode node = new TextNode(Parser.encodeIdentifier(compilationContext.getIdentifier(listener)));
            listenerMap.add(listener.getName(), Listeners.element(node));
        }
        for (NfdListenerRef ref : getEnabledListenerRefs()) {
            Listeners listeners = compilationContext.getListenerExpression(ref.getComponentID(), ref.getListenerName());
            listenerMap.add(ref.getName(), listeners);
        }

        // Nothing is emitted when there are no enabled listeners or references, so this method
        // then leaves publishedListeners unassigned.
        if (!listenerMap.isEmpty()) {
            String identifier = compilationContext.getIdentifier(this);
            MapNode mapNode = new MapNode();
            for (Map.Entry<String, Listeners> entry : listenerMap) {
                String name = entry.getKey();
                AbstractNode value = entry.getValue().getUnionSet();
                mapNode.put(new TextNode(Parser.createSymbolLiteral(name)), value);
            }
            // Produces an assignment of the form identifier.publishedListeners = map and appends
            // it to parent.
            final TextNode left = new TextNode(Parser.encodeIdentifier(identifier) + ".publishedListeners");
            parent.add(new AssignNode(left, mapNode));
        }
    }
} // NfdContainerImpl
