/*
 * Plugs monitoring measurements into the generic assignment generation. It accepts only
 * MonitoringAware model elements and hands their measurement assignment lists to the base class.
 * It then adds the resulting assignment groups to the generation result.
 */
package com.dratania.lsps.monitoring.generation;

import com.dratania.lsps.generation.AssignmentGeneration;
import com.dratania.lsps.model.AssignmentGroup;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.monitoring.MonitoringAware;
import com.dratania.lsps.monitoring.model.Measurements;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public class MeasurementGeneration extends AssignmentGeneration {


    @Override
    protected boolean supports(NamedElement modelElement) {
        return modelElement instanceof MonitoringAware;
    }

    @Override
    protected EList<QualifiedAssignments> getAssignmentsFromElement(NamedElement modelElement) {
        return ((MonitoringAware) modelElement).getMeasurements();
    }

    @Override
    protected void addToResult(List<AssignmentGroup> assignmentGroups) {
        // The whole list passed in is wrapped in a single Measurements module.
        result.addModule(new Measurements(assignmentGroups));
    }
}
