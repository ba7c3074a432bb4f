/*
 * Declares the local EJB view of the visualization service: diagram lookups, element diagram
 * search and module resource trees.
 */
package com.dratania.lsps.visualization;

import com.dratania.lsps.visualization.dto.DiagramInfo;
import com.dratania.lsps.visualization.dto.ModuleResources;

import java.util.List;

import javax.ejb.Local;

@Local
public interface VisualizationServiceLocal {

    String getDiagram(String modelId, String diagramUri);

    /**
     * A boxed Long, so callers may pass null for the process instance.
     */
    String getRuntimeDiagram(long modelInstanceId, Long processInstanceId, String diagramUri);

    List<DiagramInfo> findDiagrams(long moduleId, String elementId);

    ModuleResources getModuleResources(long moduleId);

}

