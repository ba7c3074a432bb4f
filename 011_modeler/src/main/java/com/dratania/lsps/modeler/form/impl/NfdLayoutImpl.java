/*
 * Represents a form layout as an EMF model object with a horizontal flag (feature 29) and an
 * ordered containment list of child components (feature 30). The reflective eGet, eSet, eUnset and
 * eIsSet methods handle those two IDs and pass every other ID to the superclass. During form
 * compilation, the flag chooses between the HorizontalLayout and VerticalLayout type names, which
 * are also returned by getSearchFor. declareComponent declares enabled children before the super
 * call, and addRecordFields writes a "children" list of encoded child identifiers.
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
import com.dratania.lsps.modeler.form.NfdLayout;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Nfd Layout</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdLayoutImpl#isHorizontal <em>Horizontal</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdLayoutImpl#getComponents <em>Components</em>}</li>
 * </ul>
 */
public class NfdLayoutImpl extends NfdUIComponentImpl implements NfdLayout {
	/**
	 * The default value of the '{@link #isHorizontal() <em>Horizontal</em>}' attribute.
	 *
	 * @see #isHorizontal()
	 */
	protected static final boolean HORIZONTAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHorizontal() <em>Horizontal</em>}' attribute.
	 *
	 * @see #isHorizontal()
	 */
	protected boolean horizontal = HORIZONTAL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getComponents() <em>Components</em>}' containment reference list.
	 *
	 * @see #getComponents()
	 */
	protected EList<NfdAbstractUIComponent> components;

	protected NfdLayoutImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.NFD_LAYOUT;
	}

	@Override
	public boolean isHorizontal() {
		return horizontal;
	}

	@Override
	public void setHorizontal(final boolean newHorizontal) {
		final boolean oldHorizontal = horizontal;
		horizontal = newHorizontal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldHorizontal, horizontal));
	}

	@Override
	public EList<NfdAbstractUIComponent> getComponents() {
		if (components == null) {
			// The list is created lazily as a containment list owned by this layout, so added
			// components get this layout as their container. The 30 must match the feature ID in
			// the switches.
			components = new EObjectContainmentEList<>(NfdAbstractUIComponent.class, this, 30);
		}
		return components;
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
		case 30:
			// When a component is detached from the opposite end, it is only removed from the
			// list, with no further inverse callback.
			return ((InternalEList<?>) getComponents()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 29:
			return isHorizontal();
		case 30:
			return getComponents();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 29:
			// The value is unboxed from Boolean, so a null value throws NullPointerException.
			setHorizontal((Boolean) newValue);
			return;
		case 30:
			// Replaces all components: the old ones are cleared, then the new collection is added
			// in its order.
			getComponents().clear();
			getComponents().addAll((Collection<? extends NfdAbstractUIComponent>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 29:
			setHorizontal(HORIZONTAL_EDEFAULT);
			return;
		case 30:
			getComponents().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 29:
			// Because the default is false, the flag counts as set only when it is true.
			return horizontal != HORIZONTAL_EDEFAULT;
		case 30:
			// Reads the field so checking does not create the list. An empty list counts as unset.
			return components != null && !components.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without the horizontal value.
		if (eIsProxy())
			return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (horizontal: ");
		result.append(horizontal);
		result.append(')');
		return result.toString();
	}

	/** {@inheritDoc} */
	@Override
	protected String getComponentSimpleTypeName(final NamespaceContext context) {
		// For example, horizontal=true gives "HorizontalLayout" and the default false gives
		// "VerticalLayout".
		if (isHorizontal()) {
			return "HorizontalLayout";
		} else
			return "VerticalLayout";
	}

	/** {@inheritDoc} */
	@Override
	public boolean hasComponentChildren() {
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public void declareComponent(final ChainedNode parent, final FormCompilationContext compilationContext)
			throws ValidationException {
		// A layout whose list was never created declares nothing, and reading the field avoids
		// creating the list.
		if (components != null) {
			for (final NfdAbstractUIComponent child : components) {
				if (!child.isDisabled()) {
					// Disabled children are skipped. All enabled children are declared before
					// super.declareComponent.
					child.declareComponent(parent, compilationContext);
				}
			}
		}
		super.declareComponent(parent, compilationContext);
	}

	/** {@inheritDoc} */
	@Override
	protected void addRecordFields(final RecordNode recNode, final FormCompilationContext compilationContext) {
		super.addRecordFields(recNode, compilationContext);
		final ListNode list = new ListNode();
		// getComponents() creates an empty list if none exists yet. Entries follow the order of
		// the components list, and ModelUtil.isDisabledObject decides which ones are left out.
		for (final NfdAbstractUIComponent child : getComponents()) {
			if (!ModelUtil.isDisabledObject(child)) {
				final String identifier = compilationContext.getIdentifier(child);
				// Each entry is the child's identifier from the compilation context after Parser
				// encoding, wrapped as a text node.
				list.add(new TextNode(Parser.encodeIdentifier(identifier)));
			}
		}
		// "children" is always added, and it is empty when there are no enabled components.
		recNode.addField("children", list);
	}

	/** {@inheritDoc} */
	@Override
	public String getSearchFor() {
		// Returns the same names as getComponentSimpleTypeName, chosen by the same flag.
		if (isHorizontal()) {
			return "HorizontalLayout";
		}
		return "VerticalLayout";
	}

} // NfdLayoutImpl
