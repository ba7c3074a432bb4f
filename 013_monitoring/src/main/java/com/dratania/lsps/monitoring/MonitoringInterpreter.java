/*
 * Collects the measurement assignments of a process model and runs them, so that monitoring reacts
 * to engine changes through the inherited assignment machinery. getAllAssignments walks a model
 * and its imports, and executeAssignment runs each group while keeping a failed measurement from
 * propagating.
 */
package com.dratania.lsps.monitoring;

import com.dratania.lsps.engine.AssignmentInterpreter;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.model.AssignmentGroup;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.monitoring.model.Measurements;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MonitoringInterpreter extends AssignmentInterpreter {
    private static final Logger log = LoggerFactory.getLogger(MonitoringInterpreter.class.getName());

    /**
     * Creates a new measurement interpreter for the engine
     */
    public MonitoringInterpreter(final long modelId, final ModelProviderService modelProviderService) {
        super(modelId, modelProviderService);
    }

    /**
     * Merges the Measurements module's map of the given model with those of all models it imports,
     * recursively. The processedModels set is shared across the recursion so that each model is
     * read once and import cycles end; a model already in the set yields an empty map. Because
     * imports are merged after the model's own entries, an import's entry replaces one under the
     * same key.
     */
    protected Map<String, List<AssignmentGroup>> getAllAssignments(final ProcessModel model,
            final Set<ProcessModel> processedModels) {
        final Map<String, List<AssignmentGroup>> result = new HashMap<String, List<AssignmentGroup>>();
        if (!processedModels.contains(model)) {
            final Measurements module = model.getModule(Measurements.class);
            result.putAll(module.getMeasurements());
            processedModels.add(model);
            // process imports
            for (final ProcessModel importeModel : model.getAllImports()) {
                result.putAll(getAllAssignments(importeModel, processedModels));
            }
        }
        return result;
    }

    @Override
    protected void executeAssignment(final AssignmentGroup assignmentGroup, final Context context) {
        // Any exception from a measurement is only logged as a warning, so one failing assignment
        // group does not abort the caller's processing.
        try {
            super.executeAssignment(assignmentGroup, context);
        } catch (final Exception e) {
            log.warn("Mesurement failed.", e);
        }
    }
}
