/*
 * Map display component for forms. It adds four optional strings to what it inherits from
 * NfdUIComponentImpl: center, zoom, markers and toMarker. Each string defaults to null, is read
 * through a getter, and is written through a setter that notifies listeners with the old and new
 * value. The reflective eGet, eSet, eUnset and eIsSet switches handle exactly these four feature
 * IDs and delegate all other IDs to the superclass. When a record is built, addRecordFields adds
 * the inherited fields first. It then adds center, zoom and markers with addClosureField and
 * toMarker with addField.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdMapDisplay;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Map Display</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdMapDisplayImpl#getCenter <em>Center</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdMapDisplayImpl#getZoom <em>Zoom</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdMapDisplayImpl#getMarkers <em>Markers</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdMapDisplayImpl#getToMarker <em>To Marker</em>}</li>
 * </ul>
 */
public class NfdMapDisplayImpl extends NfdUIComponentImpl implements NfdMapDisplay {

    /**
     * The default value of the '{@link #getCenter() <em>Center</em>}' attribute.
     * @see #getCenter()
     */
    protected static final String CENTER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCenter() <em>Center</em>}' attribute.
     * @see #getCenter()
     */
    protected String center = CENTER_EDEFAULT;

    /**
     * The default value of the '{@link #getZoom() <em>Zoom</em>}' attribute.
     * @see #getZoom()
     */
    protected static final String ZOOM_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getZoom() <em>Zoom</em>}' attribute.
     * @see #getZoom()
     */
    protected String zoom = ZOOM_EDEFAULT;

    /**
     * The default value of the '{@link #getMarkers() <em>Markers</em>}' attribute.
     * @see #getMarkers()
     */
    protected static final String MARKERS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMarkers() <em>Markers</em>}' attribute.
     * @see #getMarkers()
     */
    protected String markers = MARKERS_EDEFAULT;

    /**
     * The default value of the '{@link #getToMarker() <em>To Marker</em>}' attribute.
     * @see #getToMarker()
     */
    protected static final String TO_MARKER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getToMarker() <em>To Marker</em>}' attribute.
     * @see #getToMarker()
     */
    protected String toMarker = TO_MARKER_EDEFAULT;

    protected NfdMapDisplayImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Reflective lookups by feature ID for this component rely on the EClass returned here.
        return FormPackage.Literals.NFD_MAP_DISPLAY;
    }

    @Override
    public String getCenter() {
        return center;
    }

    @Override
    public void setCenter(String newCenter) {
        // The previous value is captured so the notification reports old and new. It is sent
        // whenever listeners exist, even for an unchanged value.
        String oldCenter = center;
        center = newCenter;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_MAP_DISPLAY__CENTER, oldCenter, center));
    }

    @Override
    public String getZoom() {
        return zoom;
    }

    @Override
    public void setZoom(String newZoom) {
        String oldZoom = zoom;
        // Zoom is held as a string like the other three attributes, so this class does not check
        // it as a number.
        zoom = newZoom;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_MAP_DISPLAY__ZOOM, oldZoom, zoom));
    }

    @Override
    public String getMarkers() {
        return markers;
    }

    @Override
    public void setMarkers(String newMarkers) {
        String oldMarkers = markers;
        markers = newMarkers;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_MAP_DISPLAY__MARKERS, oldMarkers, markers));
    }

    @Override
    public String getToMarker() {
        return toMarker;
    }

    @Override
    public void setToMarker(String newToMarker) {
        String oldToMarker = toMarker;
        toMarker = newToMarker;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_MAP_DISPLAY__TO_MARKER, oldToMarker, toMarker));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            // Only the four map attributes are matched here. Every inherited feature's ID reaches
            // NfdUIComponentImpl through the fall-through.
            case FormPackage.NFD_MAP_DISPLAY__CENTER:
                return getCenter();
            case FormPackage.NFD_MAP_DISPLAY__ZOOM:
                return getZoom();
            case FormPackage.NFD_MAP_DISPLAY__MARKERS:
                return getMarkers();
            case FormPackage.NFD_MAP_DISPLAY__TO_MARKER:
                return getToMarker();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_MAP_DISPLAY__CENTER:
                // Each case casts to String, so a value of another type throws ClassCastException.
                // A null value clears the attribute.
                setCenter((String)newValue);
                return;
            case FormPackage.NFD_MAP_DISPLAY__ZOOM:
                setZoom((String)newValue);
                return;
            case FormPackage.NFD_MAP_DISPLAY__MARKERS:
                setMarkers((String)newValue);
                return;
            case FormPackage.NFD_MAP_DISPLAY__TO_MARKER:
                setToMarker((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_MAP_DISPLAY__CENTER:
                // Each reset calls the matching setter with its null default, so listeners get a
                // SET notification to null.
                setCenter(CENTER_EDEFAULT);
                return;
            case FormPackage.NFD_MAP_DISPLAY__ZOOM:
                setZoom(ZOOM_EDEFAULT);
                return;
            case FormPackage.NFD_MAP_DISPLAY__MARKERS:
                setMarkers(MARKERS_EDEFAULT);
                return;
            case FormPackage.NFD_MAP_DISPLAY__TO_MARKER:
                setToMarker(TO_MARKER_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_MAP_DISPLAY__CENTER:
                // With null defaults, an attribute is set exactly when it is non-null. For
                // example, a zoom of "" is set, while a zoom of null is not.
                return CENTER_EDEFAULT == null ? center != null : !CENTER_EDEFAULT.equals(center);
            case FormPackage.NFD_MAP_DISPLAY__ZOOM:
                return ZOOM_EDEFAULT == null ? zoom != null : !ZOOM_EDEFAULT.equals(zoom);
            case FormPackage.NFD_MAP_DISPLAY__MARKERS:
                return MARKERS_EDEFAULT == null ? markers != null : !MARKERS_EDEFAULT.equals(markers);
            case FormPackage.NFD_MAP_DISPLAY__TO_MARKER:
                return TO_MARKER_EDEFAULT == null ? toMarker != null : !TO_MARKER_EDEFAULT.equals(toMarker);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies print only the base description, skipping the four map values.
        if (eIsProxy()) return super.toString();

        // A fresh component appends "(center: null, zoom: null, markers: null, toMarker: null)"
        // after the base text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (center: ");
        result.append(center);
        result.append(", zoom: ");
        result.append(zoom);
        result.append(", markers: ");
        result.append(markers);
        result.append(", toMarker: ");
        result.append(toMarker);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        // The superclass fields go in first, so the map fields follow them in the record. Center,
        // zoom and markers use addClosureField, while toMarker uses addField. Null values are
        // passed on as they are.
        super.addRecordFields(recNode, compilationContext);
        recNode.addClosureField("center", center);
        recNode.addClosureField("zoom", zoom);
        recNode.addClosureField("markers", markers);
        recNode.addField("toMarker", toMarker);
    }

} //NfdMapDisplayImpl
