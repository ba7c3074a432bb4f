/*
 * Stateless EJB plugin, callable by any role, that builds a new GenerationOperations on each call
 * and registers measurement generation and report generation under the same key 8.
 */
package com.dratania.lsps.monitoring.generation;

import com.dratania.lsps.generation.GenerationOperations;
import com.dratania.lsps.modulemanager.GeneratorPlugin;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

@Stateless
@PermitAll
public class MonitoringGenerationOperations implements GeneratorPlugin {

    @Override
    public GenerationOperations getOperations() {
        GenerationOperations operations = new GenerationOperations();
        operations.addOperation(8, new MeasurementGeneration());
        operations.addOperation(8, new ReportGeneration());
        return operations;
    }

}
