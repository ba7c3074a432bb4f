/*
 * Turns a module's process diagram, located by a URI string, into indented JSON wrapped in a
 * result-or-error envelope. DiagramProvider builds the diagram, using the runtime data when given,
 * and Jackson writes it out. If that write fails, an error envelope carrying the exception message
 * is written instead. Only when that second write also fails does an unchecked exception escape.
 */
package com.dratania.lsps.visualization.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.visualization.Diagram;
import com.dratania.lsps.visualization.DiagramProvider;
import com.dratania.lsps.visualization.ElementRuntimeData;

import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessDiagramJsonConverter {
    
    private static final Logger LOG = LoggerFactory.getLogger(ProcessDiagramJsonConverter.class);
    
    public String convert(Module module, String diagramURI) {
        // Delegates with no runtime data, so the provider receives null for it.
        return convert(module, diagramURI, null);
    }
    
    public String convert(Module module, String diagramURI, Map<String, ElementRuntimeData> runtimeData) {
        URI uri = URI.createURI(diagramURI);
        
        DiagramProvider provider = new DiagramProvider(module, runtimeData);
        Diagram diagram = provider.provide(uri);
        
        ObjectMapper mapper = new ObjectMapper();
        mapper.enable(SerializationFeature.INDENT_OUTPUT);
        
        Response response = Response.createSuccess(diagram);
        try {
            return mapper.writeValueAsString(response);
        } catch (JsonProcessingException e) {
            LOG.error("Error converting diagram into JSON.", e);
            try {
                // The error envelope carries only a string and no diagram, so it does not depend
                // on whatever in the diagram could not be serialized.
                return mapper.writeValueAsString(Response.createError("Error converting process diagram into JSON: " + e.getMessage()));
            } catch (JsonProcessingException e1) {
                LOG.error("Error converting error message into JSON.");
                // The wrapped cause is the first serialization exception, and e1 is only logged
                // without its stack.
                throw new RuntimeException(e);
            }
        }
        
    }
}
