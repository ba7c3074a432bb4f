/*
 * Holds the title, subtitle and legend setting for chart form components as plain string
 * attributes. They can be read and written through typed getters and setters or through EMF's
 * reflective feature-ID switches. Each setter stores the new value and sends a SET notification
 * with the old and new values, but only when some adapter is listening. The reflective eGet, eSet,
 * eUnset and eIsSet handle the three chart feature IDs and pass every other ID to the UI component
 * superclass, so subclasses add their own cases the same way. During form compilation,
 * addRecordFields extends the superclass record with the three values.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdChart;
import com.dratania.lsps.modeler.form.NfdListenerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Chart</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdChartImpl#getTitle <em>Title</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdChartImpl#getSubtitle <em>Subtitle</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdChartImpl#getShowLegend <em>Show Legend</em>}</li>
 * </ul>
 */
public abstract class NfdChartImpl extends NfdUIComponentImpl implements NfdChart {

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
     * The default value of the '{@link #getSubtitle() <em>Subtitle</em>}' attribute.
     * @see #getSubtitle()
     */
    protected static final String SUBTITLE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSubtitle() <em>Subtitle</em>}' attribute.
     * @see #getSubtitle()
     */
    protected String subtitle = SUBTITLE_EDEFAULT;

    /**
     * The default value of the '{@link #getShowLegend() <em>Show Legend</em>}' attribute.
     * @see #getShowLegend()
     */
    protected static final String SHOW_LEGEND_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getShowLegend() <em>Show Legend</em>}' attribute.
     * @see #getShowLegend()
     */
    protected String showLegend = SHOW_LEGEND_EDEFAULT;

    /**
     * The class is abstract, so only concrete chart subclasses are instantiated; each calls this
     * constructor, which leaves all three attributes at their null defaults.
     */
    protected NfdChartImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Reports the chart metaclass from FormPackage; EMF uses it to resolve the structural
        // features addressed by the reflective methods below.
        return FormPackage.Literals.NFD_CHART;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String newTitle) {
        // The old value is captured before assignment so the notification can report both states;
        // setting the same value again still notifies.
        String oldTitle = title;
        title = newTitle;
        // The notification object is built only when eNotificationRequired is true, so with no
        // adapters a set costs just the assignment.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CHART__TITLE, oldTitle, title));
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void setSubtitle(String newSubtitle) {
        String oldSubtitle = subtitle;
        subtitle = newSubtitle;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CHART__SUBTITLE, oldSubtitle, subtitle));
    }

    @Override
    public String getShowLegend() {
        return showLegend;
    }

    @Override
    public void setShowLegend(String newShowLegend) {
        String oldShowLegend = showLegend;
        showLegend = newShowLegend;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CHART__SHOW_LEGEND, oldShowLegend, showLegend));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // IDs that match none of the chart attributes fall through to the superclass; resolve and
        // coreType are simply passed on, since all three chart features are plain strings.
        switch (featureID) {
            case FormPackage.NFD_CHART__TITLE:
                return getTitle();
            case FormPackage.NFD_CHART__SUBTITLE:
                return getSubtitle();
            case FormPackage.NFD_CHART__SHOW_LEGEND:
                return getShowLegend();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        // Each value is cast to String, so passing another type for one of these IDs throws
        // ClassCastException.
        switch (featureID) {
            case FormPackage.NFD_CHART__TITLE:
                setTitle((String)newValue);
                return;
            case FormPackage.NFD_CHART__SUBTITLE:
                setSubtitle((String)newValue);
                return;
            case FormPackage.NFD_CHART__SHOW_LEGEND:
                setShowLegend((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting goes through the setters with the null defaults, so listeners see a SET
        // notification rather than an UNSET one.
        switch (featureID) {
            case FormPackage.NFD_CHART__TITLE:
                setTitle(TITLE_EDEFAULT);
                return;
            case FormPackage.NFD_CHART__SUBTITLE:
                setSubtitle(SUBTITLE_EDEFAULT);
                return;
            case FormPackage.NFD_CHART__SHOW_LEGEND:
                setShowLegend(SHOW_LEGEND_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_CHART__TITLE:
                // With a null default the ternary reduces to a non-null test: after
                // setTitle("Sales") this returns true, and after setTitle(null) or eUnset it
                // returns false.
                return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
            case FormPackage.NFD_CHART__SUBTITLE:
                return SUBTITLE_EDEFAULT == null ? subtitle != null : !SUBTITLE_EDEFAULT.equals(subtitle);
            case FormPackage.NFD_CHART__SHOW_LEGEND:
                return SHOW_LEGEND_EDEFAULT == null ? showLegend != null : !SHOW_LEGEND_EDEFAULT.equals(showLegend);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // An unresolved proxy prints only the superclass form, without attribute values.
        if (eIsProxy()) return super.toString();

        // Appends to the superclass text, giving for example " (title: Sales, subtitle: null,
        // showLegend: null)"; null fields print as null.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (title: ");
        result.append(title);
        result.append(", subtitle: ");
        result.append(subtitle);
        result.append(", showLegend: ");
        result.append(showLegend);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        // Superclass fields are added first, then the chart's own. Title and subtitle go through
        // addClosureField while showLegend goes through addField, so the three values are not
        // recorded the same way.
        super.addRecordFields(recNode, compilationContext);
        recNode.addClosureField("title", title);
        recNode.addClosureField("subtitle", subtitle);
        recNode.addField("showLegend", showLegend);
    }

} //NfdChartImpl
