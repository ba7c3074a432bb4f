package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdPolarChart;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Nfd Polar Chart</b></em>'.
 */
public class NfdPolarChartImpl extends NfdAxisChartImpl implements NfdPolarChart {

    protected NfdPolarChartImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Declares no features of its own. Only the metaclass differs from the axis chart it
        // extends.
        return FormPackage.Literals.NFD_POLAR_CHART;
    }

} //NfdPolarChartImpl
