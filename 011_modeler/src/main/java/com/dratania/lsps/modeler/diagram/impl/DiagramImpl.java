/*
 * Models a whole diagram: on top of the inherited view features it stores metadata, status, name,
 * description, zoom, two flags and an optional owned printing-settings object, and it owns the
 * edges drawn on it. Feature IDs 6 to 14 belong to this class, and the reflective switches route
 * them to the typed accessors. eBaseStructuralFeatureID and eDerivedStructuralFeatureID translate
 * the name, description, metadata and status IDs to the IDs the NamedElement, MetadataAware and
 * StatusAware interfaces use. The connections list and each Edge's diagram reference are two ends
 * of one containment, kept in step through eInverseAdd and eInverseRemove.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.PrintingSettings;
import com.dratania.lsps.modeler.diagram.View;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class DiagramImpl extends ViewImpl implements Diagram {
	/**
	 * Created lazily by getMetadata; eIsSet treats null and empty alike.
	 */
	protected EList<Metadata> metadata;

	protected static final String STATUS_EDEFAULT = null;

	protected String status = STATUS_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * Edges owned by this diagram; created lazily by getConnections.
	 */
	protected EList<Edge> connections;

	protected static final Float DIAGRAM_ZOOM_EDEFAULT = null;

	protected Float diagramZoom = DIAGRAM_ZOOM_EDEFAULT;

	/**
	 * Owned child object held without a back reference; replacing it detaches the old one from
	 * this container.
	 */
	protected PrintingSettings customPrintingSettings;

	protected static final boolean CUSTOM_PRINTING_SETTINGS_BY_USE_EDEFAULT = false;

	protected boolean customPrintingSettingsByUse = CUSTOM_PRINTING_SETTINGS_BY_USE_EDEFAULT;

	protected static final boolean AUTO_LAYOUT_EDEFAULT = false;

	protected boolean autoLayout = AUTO_LAYOUT_EDEFAULT;

	protected DiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DiagramPackage.eINSTANCE.getDiagram();
	}

	@Override
	public EList<Metadata> getMetadata() {
		if (metadata == null) {
			// Containment list under feature 6: objects added here get this diagram as container,
			// and removing one clears it.
			metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, 6);
		}
		return metadata;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldStatus, status));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldName, name));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDescription, description));
	}

	@Override
	public EList<Edge> getConnections() {
		if (connections == null) {
			// Containment list under feature 10 whose inverse is feature 6 on Edge, so adding an
			// edge here also makes its getDiagram return this diagram, and setDiagram on an edge
			// lands back in this list through eInverseAdd.
			connections = new EObjectContainmentWithInverseEList<Edge>(Edge.class, this, 10, 6);
		}
		return connections;
	}

	@Override
	public Float getDiagramZoom() {
		return diagramZoom;
	}

	@Override
	public void setDiagramZoom(Float newDiagramZoom) {
		Float oldDiagramZoom = diagramZoom;
		diagramZoom = newDiagramZoom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDiagramZoom, diagramZoom));
	}

	@Override
	public PrintingSettings getCustomPrintingSettings() {
		return customPrintingSettings;
	}

	/**
	 * Only stores the field and queues a notification in msgs; the caller must handle the
	 * containment and dispatch the chain, as setCustomPrintingSettings does. eInverseRemove calls
	 * it with null when the settings object leaves this diagram.
	 */
	public NotificationChain basicSetCustomPrintingSettings(PrintingSettings newCustomPrintingSettings, NotificationChain msgs) {
		PrintingSettings oldCustomPrintingSettings = customPrintingSettings;
		customPrintingSettings = newCustomPrintingSettings;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldCustomPrintingSettings, newCustomPrintingSettings);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCustomPrintingSettings(PrintingSettings newCustomPrintingSettings) {
		// Order matters: the old settings leave this container first, the new ones are attached,
		// and only then is the field replaced, so all notifications go out together in one
		// dispatch. Setting the same object again changes nothing but still sends a SET
		// notification with equal old and new values.
		if (newCustomPrintingSettings != customPrintingSettings) {
			NotificationChain msgs = null;
			if (customPrintingSettings != null)
				msgs = ((InternalEObject) customPrintingSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			if (newCustomPrintingSettings != null)
				msgs = ((InternalEObject) newCustomPrintingSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			msgs = basicSetCustomPrintingSettings(newCustomPrintingSettings, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newCustomPrintingSettings, newCustomPrintingSettings));
	}

	@Override
	public boolean isCustomPrintingSettingsByUse() {
		return customPrintingSettingsByUse;
	}

	@Override
	public void setCustomPrintingSettingsByUse(boolean newCustomPrintingSettingsByUse) {
		boolean oldCustomPrintingSettingsByUse = customPrintingSettingsByUse;
		customPrintingSettingsByUse = newCustomPrintingSettingsByUse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldCustomPrintingSettingsByUse, customPrintingSettingsByUse));
	}

	@Override
	public boolean isAutoLayout() {
		return autoLayout;
	}

	@Override
	public void setAutoLayout(boolean newAutoLayout) {
		boolean oldAutoLayout = autoLayout;
		autoLayout = newAutoLayout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldAutoLayout, autoLayout));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called from the other end of a bidirectional link; for ID 10 the edge already points
		// here, so basicAdd inserts it without calling back into the edge.
		switch (featureID) {
			case 10:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getConnections()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a contained object leaves: metadata and connections drop it from their lists
		// without further inverse calls, and for 12 the settings field is cleared.
		switch (featureID) {
			case 6:
				return ((InternalEList<?>) getMetadata()).basicRemove(otherEnd, msgs);
			case 10:
				return ((InternalEList<?>) getConnections()).basicRemove(otherEnd, msgs);
			case 12:
				return basicSetCustomPrintingSettings(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getMetadata();
			case 7:
				return getStatus();
			case 8:
				return getName();
			case 9:
				return getDescription();
			case 10:
				return getConnections();
			case 11:
				return getDiagramZoom();
			case 12:
				return getCustomPrintingSettings();
			case 13:
				return isCustomPrintingSettingsByUse();
			case 14:
				return isAutoLayout();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// Replacing a list empties it first and then adds the given collection, so the old
				// elements lose this diagram as container; a value that is not a Collection fails
				// the cast.
				getMetadata().clear();
				getMetadata().addAll((Collection<? extends Metadata>) newValue);
				return;
			case 7:
				setStatus((String) newValue);
				return;
			case 8:
				setName((String) newValue);
				return;
			case 9:
				setDescription((String) newValue);
				return;
			case 10:
				getConnections().clear();
				getConnections().addAll((Collection<? extends Edge>) newValue);
				return;
			case 11:
				setDiagramZoom((Float) newValue);
				return;
			case 12:
				setCustomPrintingSettings((PrintingSettings) newValue);
				return;
			case 13:
				setCustomPrintingSettingsByUse((Boolean) newValue);
				return;
			case 14:
				setAutoLayout((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getMetadata().clear();
				return;
			case 7:
				setStatus(STATUS_EDEFAULT);
				return;
			case 8:
				setName(NAME_EDEFAULT);
				return;
			case 9:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 10:
				getConnections().clear();
				return;
			case 11:
				setDiagramZoom(DIAGRAM_ZOOM_EDEFAULT);
				return;
			case 12:
				// Unsetting goes through setCustomPrintingSettings, so the old object is also
				// removed from this container.
				setCustomPrintingSettings((PrintingSettings) null);
				return;
			case 13:
				setCustomPrintingSettingsByUse(CUSTOM_PRINTING_SETTINGS_BY_USE_EDEFAULT);
				return;
			case 14:
				setAutoLayout(AUTO_LAYOUT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// A list that was never created or is empty counts as unset; the check reads the
				// field so it does not create the list.
				return metadata != null && !metadata.isEmpty();
			case 7:
				return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
			case 8:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 9:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 10:
				return connections != null && !connections.isEmpty();
			case 11:
				return DIAGRAM_ZOOM_EDEFAULT == null ? diagramZoom != null : !DIAGRAM_ZOOM_EDEFAULT.equals(diagramZoom);
			case 12:
				return customPrintingSettings != null;
			case 13:
				return customPrintingSettingsByUse != CUSTOM_PRINTING_SETTINGS_BY_USE_EDEFAULT;
			case 14:
				return autoLayout != AUTO_LAYOUT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps this class's IDs to the IDs of the same feature in a supertype interface; for
		// example name, 8 here, is 2 in NamedElement, and an ID the interface lacks gives -1.
		if (baseClass == NamedElement.class) {
			switch (derivedFeatureID) {
				case 8: return 2;
				case 9: return 3;
				default: return -1;
			}
		}
		if (baseClass == MetadataAware.class) {
			switch (derivedFeatureID) {
				case 6: return 0;
				default: return -1;
			}
		}
		if (baseClass == StatusAware.class) {
			switch (derivedFeatureID) {
				case 7: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Inverse of eBaseStructuralFeatureID: StatusAware's 0 becomes 7 and MetadataAware's 0
		// becomes 6, because the same base number means different features in different
		// interfaces.
		if (baseClass == NamedElement.class) {
			switch (baseFeatureID) {
				case 2: return 8;
				case 3: return 9;
				default: return -1;
			}
		}
		if (baseClass == MetadataAware.class) {
			switch (baseFeatureID) {
				case 0: return 6;
				default: return -1;
			}
		}
		if (baseClass == StatusAware.class) {
			switch (baseFeatureID) {
				case 0: return 7;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// Lists the attribute values only; metadata, connections and printing settings are left
		// out of the string.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(", name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", diagramZoom: ");
		result.append(diagramZoom);
		result.append(", customPrintingSettingsByUse: ");
		result.append(customPrintingSettingsByUse);
		result.append(", autoLayout: ");
		result.append(autoLayout);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getDisplayDescription() {
		// Never returns null: a missing description becomes the empty string.
		return getDescription() == null ? "" : getDescription();
	}

	/**
	 * A diagram always needs a name, but the name is not treated as its identifier.
	 */
	@Override
	public boolean isNameRequired() {
		return true;
	}

	@Override
	public boolean isNameIdentifier() {
		return false;
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		return true;
	}

	/**
	 * The view showing the given model element: this diagram, one of its nodes at any depth or one
	 * of its connections.
	 */
	@Override
	public View findView(EObject value) {
		return findView(this, value);
	}

	/**
	 * Depth-first search by identity: the view itself is checked first, then each child subtree in
	 * list order, and connections only when the visited view is a Diagram, after all its children.
	 * The first hit wins, so if a node and an edge show the same element the node is returned;
	 * null means no match. With a null value, the first view without an element matches, possibly
	 * this diagram.
	 */
	private static View findView(View view, EObject value) {
		if (view.getElement() == value) {
			return view;
		}
		for (Node child : view.getChildren()) {
			View found = findView(child, value);
			if (found != null) {
				return found;
			}
		}
		if (view instanceof Diagram) {
			for (Edge edge : ((Diagram) view).getConnections()) {
				if (edge.getElement() == value) {
					return edge;
				}
			}
		}
		return null;
	}

} //DiagramImpl
