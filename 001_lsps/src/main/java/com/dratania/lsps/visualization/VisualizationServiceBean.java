/*
 * Serves process-model visualization data as an EJB: JSON renderings of diagrams, either static or
 * coloured by the runtime state of one process instance, lookup of the diagrams that enclose a
 * model element, and a tree of descriptors for the resources of a module. Runtime colouring reads
 * the process logs of a model instance, keeps only those of the requested process instance, and
 * turns each event or new state into a fill colour keyed by element id. It also links elements to
 * the subprocess instances they started. Process resources are loaded through a
 * ProcessSourceProvider that only accepts certain entry types. Element descriptors are built
 * recursively and sorted with one shared ProcessElementComparator.
 */
package com.dratania.lsps.visualization;

import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.dto.GoalState;
import com.dratania.lsps.engine.dto.LogEvent;
import com.dratania.lsps.engine.dto.ModelInstance;
import com.dratania.lsps.engine.dto.PlanState;
import com.dratania.lsps.engine.dto.ProcessLog;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.ProcessSourceProvider;
import com.dratania.lsps.generation.Source;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.DiagramContainer;
import com.dratania.lsps.modeler.gbpmn.Activity;
import com.dratania.lsps.modeler.gbpmn.IntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modulemanager.ModuleConvertor;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.modulemanager.entity.ModuleEntry;
import com.dratania.lsps.visualization.dto.DiagramInfo;
import com.dratania.lsps.visualization.dto.ModuleResource;
import com.dratania.lsps.visualization.dto.ModuleResources;
import com.dratania.lsps.visualization.dto.ProcessElement;
import com.dratania.lsps.visualization.dto.ProcessElementType;
import com.dratania.lsps.visualization.json.ProcessDiagramJsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.Stateless;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
@PermitAll
public class VisualizationServiceBean implements VisualizationServiceLocal {

    /**
     * Colours are three comma-separated red, green and blue components in the range 0 to 255;
     * every runtime entry below passes COLOR_BLACK as its second colour and one of the others as
     * its first.
     */
    private static final String COLOR_BLACK = "0,0,0";
    private static final String COLOR_INTERRUPTED = "255,128,128";
    private static final String COLOR_RUNNING = "255,255,0";
    private static final String COLOR_READY = "51,153,255";
    private static final String COLOR_INACTIVE = "192,192,192";
    private static final String COLOR_FAILED = "255,0,0";
    private static final String COLOR_DEACTIVATED = "64,128,64";
    private static final String COLOR_ACHIEVED = "0,255,0";
    
    private static final Logger LOG = LoggerFactory.getLogger(VisualizationServiceBean.class);

    @EJB
    private ModelProviderService modelProviderService;

    @EJB
    private ProcessServiceLocal processService;

    // ----------------------------------
    // Fields.
    // ----------------------------------

    private ProcessSourceProvider psp = new ProcessSourceProvider();

    /**
     * The comparator keeps no state beyond its fixed score table, so one instance is reused for
     * every sort this bean performs.
     */
    private ProcessElementComparator processElementComparator = new ProcessElementComparator();

    @Override
    public String getDiagram(String modelId, String diagramUri) {
        LOG.debug("Getting JSON representation of the process diagram: model-id={}, diagramUri={}", modelId, diagramUri);
        
        // The model id arrives as text, so a non-numeric or null value makes Long.parseLong throw
        // NumberFormatException before any module lookup happens.
        Module module = modelProviderService.getModule(Long.parseLong(modelId));
        ProcessDiagramJsonConverter jsonConverter = new ProcessDiagramJsonConverter();
        String result = jsonConverter.convert(module, diagramUri);
        
        return result;
    }

    /**
     * Loads the given process resource with EMF.
     * 
     * @param module The module to which the resource belongs.
     * @param entry The actual module resource.
     * @return The EMF model resource.
     */
    private XMLResource loadProcessResource(Module module, ModuleEntry entry) {
        LOG.debug("Loading XMI resource for module entry: {}", entry.getFilename());
        
        // Callers in this class check the same accepted types before calling, so this exception
        // only guards against other uses.
        if (!psp.acceptedTypes().contains(entry.getType())) {
            throw new IllegalArgumentException("Unsupported entry type: " + entry.getType());
        }

        Source source = ModuleConvertor.getSource(entry, module);
        try {
            // The loaded resource must be an XMIResource; any other resource type from the
            // provider fails the cast with ClassCastException rather than being returned as a
            // plain XMLResource.
            return (XMIResource) psp.loadSource(source);
        } catch (GenerationException e) {
            String errMsg = String.format("Failure when loading resource '%s'", source.getUri());
            LOG.error(errMsg);
            // The GenerationException is kept as the cause, so the original loading error stays in
            // the stack trace.
            throw new EJBException(errMsg, e);
        }
    }

    @Override
    public String getRuntimeDiagram(long modelInstanceId, Long processInstanceId, String diagramUri) {
        // The model instance gives the id of the model whose module holds the diagram definitions;
        // getRuntimeData later fetches the same instance again by id to read its logs.
        ModelInstance modelInstance = processService.getModelInstance(modelInstanceId);
        Module module = modelProviderService.getModule(modelInstance.getInfo().getModelId());
        final Map<String, ElementRuntimeData> runtimeData;
        if (processInstanceId != null) {
            runtimeData = getRuntimeData(modelInstanceId, processInstanceId);
        } else {
            // With no process instance the converter gets an empty map, so the diagram is rendered
            // the same way as the static one but through the runtime-aware conversion.
            runtimeData = Collections.emptyMap();
        }
        ProcessDiagramJsonConverter jsonConverter = new ProcessDiagramJsonConverter();
        return jsonConverter.convert(module, diagramUri, runtimeData);
    }


    /**
     * Builds the element-id-to-colour map for one process instance by walking the logs in the
     * order getLogs returns them. Because the map is keyed by element id, a later log for an
     * element replaces an earlier one: for example, FLOW_ELEMENT_STARTED then
     * FLOW_ELEMENT_COMPLETED for element A leaves A with COLOR_ACHIEVED. Logs whose event or state
     * has no mapping leave no entry.
     */
    private Map<String, ElementRuntimeData> getRuntimeData(long modelInstanceId, long processInstanceId) {
        
        // 1. Retrieve data.
        ModelInstance instance = processService.getModelInstance(modelInstanceId);
        List<ProcessLog> logs = instance.getLogs();
        // The hierarchy is built from all logs, not only the filtered ones, because a child's
        // PROCESS_INSTANCE_STARTED log carries the child's own process instance id and would be
        // dropped by the filter below.
        ProcessInstanceHierarchy processInstanceHierarchy = new ProcessInstanceHierarchy(logs);
        
        // 2. Convert them.
        Map<String, ElementRuntimeData> runtimeData = new HashMap<>();
        
        for (ProcessLog log : logs) {
            // The primitive id is boxed to Long for equals, so this compares values; logs with no
            // process instance id never match.
            if (log.getProcessInstanceId() == null || !log.getProcessInstanceId().equals(processInstanceId)) {
                // Filter out irrelevant logs.
                continue;
            }

            // info stays null for any event not handled below, and a null info means the log
            // leaves no map entry.
            ElementRuntimeData info = null;
            switch (log.getEvent()) {
                case FLOW_ELEMENT_STARTED:
                    info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_RUNNING, COLOR_BLACK);
                    break;
                case FLOW_ELEMENT_COMPLETED:
                    info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_ACHIEVED, COLOR_BLACK);
                    break;
                case FLOW_ELEMENT_INTERRUPTED:
                    info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_INTERRUPTED, COLOR_BLACK);
                    break;                    
                case FLOW_PASSED:
                    info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_ACHIEVED, COLOR_BLACK);
                    break;
                // A goal or plan that has only been started is shown as inactive until a
                // state-change log gives it a real state.
                case GOAL_STARTED:
                    info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_INACTIVE, COLOR_BLACK);
                    break;                    
                case PLAN_STARTED:
                    info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_INACTIVE, COLOR_BLACK);
                    break;
                case GOAL_STATE_CHANGED:
                    // A state change without a new state is skipped entirely, so the element keeps
                    // whatever colour an earlier log gave it.
                    if (log.getNewState() == null) {
                        // Filter out empty state changes.
                        continue;
                    }
                    GoalState goalState;
                    try {
                        // valueOf throws IllegalArgumentException for any name that is not a
                        // GoalState constant; such a log is skipped like an empty one.
                        goalState = GoalState.valueOf(log.getNewState());
                    } catch (IllegalArgumentException e) {
                        // Log entry in illegal state!
                        continue;
                    }
                    // Any goal state not listed here falls to default, leaving info null so no
                    // entry is stored.
                    switch (goalState) {
                        case ACHIEVED:
                            info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_ACHIEVED, COLOR_BLACK);
                            break;
                        case DEACTIVATED:
                            info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_DEACTIVATED, COLOR_BLACK);
                            break;
                        case FAILED:
                            info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_FAILED, COLOR_BLACK);
                            break;
                        case INACTIVE:
                            info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_INACTIVE, COLOR_BLACK);
                            break;
                        case READY:
                            info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_READY, COLOR_BLACK);
                            break;
                        case RUNNING:
                            info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_RUNNING, COLOR_BLACK);
                            break;
                        default:
                            break;
                    }
                    break;
                case PLAN_STATE_CHANGED:
                    if (log.getNewState() == null) {
                        // Filter out empty state changes.
                        continue;
                    }
                    PlanState planState;
                    try {
                        // Here an unknown state breaks out of the event switch instead of
                        // continuing; info is still null, so the outcome is the same and nothing
                        // is stored.
                        planState = PlanState.valueOf(log.getNewState());
                    } catch (IllegalArgumentException e) {
                        // Log entry in illegal state!
                        break;
                    }
                    // Plan states map like goal states, but only these four have colours; any
                    // other constant leaves info null.
                    switch (planState) {
                        case ACHIEVED:
                            info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_ACHIEVED, COLOR_BLACK);
                            break;
                        case FAILED:
                            info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_FAILED, COLOR_BLACK);
                            break;
                        case INACTIVE:
                            info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_INACTIVE, COLOR_BLACK);
                            break;
                        case RUNNING:
                            info = new ElementRuntimeData(processInstanceId, log.getElementId(), COLOR_RUNNING, COLOR_BLACK);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            
            if (info != null) {
                // The subprocess lookup is skipped when the log has no element id; the entry is
                // still stored.
                if (log.getElementId() != null) {
                    // For example, if a PROCESS_INSTANCE_STARTED log has parent process 10, parent
                    // element "sub" and process 11, then an entry for element "sub" in process 10
                    // gets subprocess id 11; elements that started no subprocess get null.
                    Long subprocessInstanceId = processInstanceHierarchy.getElementsSubprocessId(processInstanceId, log.getElementId());
                    info.setSubprocessInstanceId(subprocessInstanceId);
                }
                
                runtimeData.put(info.getElementId(), info);
            }
        }

        return runtimeData;
    }
    
    
    /**
     * Maps each parent process instance id to a map from the model element that started a child
     * process to that child's process instance id, filled once from the logs in the constructor.
     */
    private static class ProcessInstanceHierarchy {
        private Map<Long, Map<String, Long>> processToElementSubprocessMap = new HashMap<>();

        private ProcessInstanceHierarchy(List<ProcessLog> processLogs) {
            for (ProcessLog processLog : processLogs) {
                // Only child-process starts matter here; starts of top-level instances have no
                // parent id and are ignored.
                if (processLog.getEvent().equals(LogEvent.PROCESS_INSTANCE_STARTED) 
                        && processLog.getParentProcessInstanceId() != null) {
                    Map<String, Long> elementSubprocessMap = processToElementSubprocessMap.get(processLog.getParentProcessInstanceId());
                    if (elementSubprocessMap == null) {
                        // The inner map is created on the first child seen for a parent, and the
                        // assignment inside the call lets the put below use it at once.
                        processToElementSubprocessMap.put(processLog.getParentProcessInstanceId(),
                                elementSubprocessMap = new HashMap<String, Long>());
                    }
                    String parentModelElementId = processLog.getParentModelElementId();
                    // When the start log has no parent model element id, its own element id is
                    // used as the key instead.
                    if (parentModelElementId == null) {
                        parentModelElementId = processLog.getElementId();
                    }
                    // If the same parent element starts several child instances, the last start
                    // log processed wins.
                    elementSubprocessMap.put(parentModelElementId, processLog.getProcessInstanceId());
                }
            }
        }
        
        /**
         * Returns null both when the process started no children and when the given element
         * started none.
         */
        private Long getElementsSubprocessId(Long processInstnceId, String elementId) {
            Map<String, Long> elementToSubprocessMap = processToElementSubprocessMap.get(processInstnceId);
            if (elementToSubprocessMap != null) {
                return elementToSubprocessMap.get(elementId);
            }
            return null;
        }
    }

    
    /**
     * Returns the diagrams of the nearest DiagramContainer at or above the element named by the
     * URI elementId. The list is empty when no loaded resource has the element's resource URI,
     * when the fragment does not resolve, or when no ancestor is a diagram container.
     */
    @Override
    public List<DiagramInfo> findDiagrams(long moduleId, String elementId) {        
        Module module = modelProviderService.getModule(moduleId);

        // 1. Load the resource that is pointed to by the elementId.
        // Although we do have a means to convert the elementUri to a particular model element, we would then
        // have to iterate over all resources anyway, thus finding which one of them really contains the element.
        // Therefore the lightweight URI operations are used until the correct source is found and only then the
        // full-weight URI -> EObject resolution is performed.
        URI elementUri = URI.createURI(elementId);
        // Stripping the fragment gives the resource part, so a URI like "res#frag" is compared as
        // "res" against each loaded resource's URI.
        URI resourceURI = elementUri.trimFragment();

        XMLResource resource = null;
        for (ModuleEntry entry : module.getEntries()) {
            if (!psp.acceptedTypes().contains(entry.getType())) {
                // Not a process model resource -> skip.
                continue;
            }

            XMLResource tmp = loadProcessResource(module, entry);
            // Entries are loaded one by one until a URI matches exactly; entries after the match
            // are never loaded.
            if (tmp.getURI().equals(resourceURI)) {
                resource = tmp;
                break;
            }
        }

        List<DiagramInfo> result = new ArrayList<>();
        if (resource != null) {
            // getEObject returns null for an unknown fragment, in which case the loop below does
            // not run and the list stays empty.
            EObject object = resource.getEObject(elementUri.fragment());
            
            // 2. Now we have the resource, find the model element.
            while (object != null) {
                if (object instanceof DiagramContainer) {
                    DiagramContainer dc = (DiagramContainer) object;
                    
                    // 3. We found the diagram container - it can contain multiple diagrams that we return.
                    for (Diagram diagram : dc.getDiagrams()) {
                        result.add(toDiagramInfo(moduleId, diagram));
                    }
                    
                    break;
                }
                
                // Walking up eContainer checks the element itself first and then each ancestor,
                // stopping at the first diagram container or at the root.
                object = object.eContainer();        
            }
        }

        return result;
    }

    private DiagramInfo toDiagramInfo(long moduleId, Diagram diagram) {
        // EcoreUtil.getURI gives the resource URI plus a fragment for the diagram, so for "res#d1"
        // the full string becomes diagramUri and "d1" becomes diagramId.
        URI uri = EcoreUtil.getURI(diagram);
        
        String name = diagram.getName();
        String diagramUri = uri.toString();
        String diagramId = uri.fragment();
        
        return new DiagramInfo(moduleId, name, diagramUri, diagramId);
    }
    
    @Override
    @RightsAllowed("Model:Read")
    public ModuleResources getModuleResources(long moduleId) {
        // Every entry gets a ModuleResource, but only entries of accepted process types are loaded
        // and filled with a process model descriptor and its element tree.
        Module module = modelProviderService.getModule(moduleId);
        
        // This local provider hides the field of the same name for the rest of the method.
        ProcessSourceProvider psp = new ProcessSourceProvider();
        
        // 1. Create element descriptors.
        List<ModuleResource> resources = new ArrayList<>();
        for (ModuleEntry entry : module.getEntries()) {
            ModuleResource resource = new ModuleResource(moduleId, entry.getFilename(), entry.getType());
            resources.add(resource);
            
            if (!psp.acceptedTypes().contains(entry.getType())) {
                // Not a process model resource -> skip.
                continue;
            }

            // 2. Load the resource.
            Source source = new Source(entry.getType(), ModuleConvertor.createUri(module, entry), entry.getContent());
            // Unlike loadProcessResource, the Source is built here directly from the entry's type,
            // URI and content, and the result is cast only to XMLResource.
            XMLResource xmlResource;
            try {
                xmlResource = (XMLResource) psp.loadSource(source);
            } catch (GenerationException e) {
                // Only the message of the GenerationException goes into the EJBException; the
                // exception itself is not attached as the cause.
                throw new EJBException("Loading of resource content failed: " + e.getMessage());
            }
            
            // 3. Process the process model (convert internal structure to descriptors). 
            ProcessModel processModel = (ProcessModel) xmlResource.getContents().get(0);
            
            // The first root object of the resource is taken as the ProcessModel; an empty
            // resource or a different root type makes the line above throw.
            com.dratania.lsps.visualization.dto.ProcessModel pm = new com.dratania.lsps.visualization.dto.ProcessModel(
                    processModel.getName(), processModel.getProcessType().getName(), resource);
            
            resource.addElement(pm);
            
            for (Diagram diagram : processModel.getDiagrams()) {
                pm.addDiagram(toDiagramInfo(moduleId, diagram));
            }
            
            List<ModelElement> elements = new LinkedList<ModelElement>();
            elements.addAll(processModel.getAllElements());
            // Only elements whose class has an entry in ElementTypeDataRegister become
            // descriptors; each one is converted together with its registered subtree.
            for (ModelElement element : processModel.getAllElements()) {
                if (ElementTypeDataRegister.find(element.getClass()) != null) {
                    // Convert and add (subtree).
                    ProcessElement processElement = convert(resource, element);
                    pm.addProcessElement(processElement);
                }
            }
            // Top-level elements are sorted once all are added, by type score and then by name.
            Collections.sort(pm.getElements(), processElementComparator);
        }
        
        return new ModuleResources(moduleId, resources);
    }

    
    /**
     * Builds a descriptor for one element, then recursively adds its diagrams, the registered
     * intermediate events on its boundary and its registered direct children. A child whose class
     * is not registered is dropped together with everything beneath it, because recursion only
     * continues through registered elements.
     */
    private ProcessElement convert(ModuleResource resource, ModelElement element) {
        ProcessElement pe = new ProcessElement(element.getName(), 
                ElementTypeDataRegister.find(element.getClass()), resource);

        if (element instanceof DiagramContainer) {
            DiagramContainer diagramContainer = (DiagramContainer) element;
            for (Diagram diagram : diagramContainer.getDiagrams()) {
                pe.addDiagramInfo(toDiagramInfo(resource.getModuleId(), diagram));
            }
        }

        // Handle intermediate events on activity boundary.
        if (element instanceof Activity) {
            Activity activity = (Activity) element;
            
            for (IntermediateEvent event : activity.getIntermediateEvents()) {
                if (ElementTypeDataRegister.find(event.getClass()) != null) {
                    ProcessElement boundaryElement = convert(resource, event);
                    pe.addBoundaryElement(boundaryElement);
                }   
            }
        }

        // Handle children.
        for (EObject eObject : element.eContents()) {
            if (eObject instanceof ModelElement) {
                if (ElementTypeDataRegister.find(eObject.getClass()) != null) {
                    // Boundary events are also in eContents, so without this check they would
                    // appear both as boundary elements and as children.
                    if (element instanceof Activity && ((Activity) element).getIntermediateEvents().contains(eObject)) {
                        // Intermediate events are taken care of elsewhere (those on activity boundary) -> otherwise they are duplicated.
                        continue;
                    }
                    // Convert and add (subtree).

                    ProcessElement child = convert(resource, (ModelElement) eObject);
                    pe.addChild(child);
                }
            }
        }
        
        // Only the children are sorted; boundary elements keep the order of getIntermediateEvents.
        Collections.sort(pe.getChildren(), processElementComparator);
        
        return pe;
    }
    
    
    /**
     * Orders descriptors by ascending type score, then by name, with a null name compared as the
     * empty string. Types without a score count as 0 and so come first. For example, a LANE named
     * "B" (score 1) sorts before a POOL named "A" (score 2). Two unscored elements "b" and "a"
     * sort as "a", "b", and String.compareTo places upper case before lower case.
     */
    private static class ProcessElementComparator implements Comparator<ProcessElement> {

        private Map<ProcessElementType, Integer> typeToScoreMap = new HashMap<>();
        
        /**
         * Pools and maintain goals score highest and so sort last; achieve goals, plans and lanes
         * share score 1.
         */
        private ProcessElementComparator() {
            typeToScoreMap.put(ProcessElementType.MAINTAIN_GOAL, 2);
            typeToScoreMap.put(ProcessElementType.ACHIEVE_GOAL, 1);
            typeToScoreMap.put(ProcessElementType.PLAN, 1);
            typeToScoreMap.put(ProcessElementType.POOL, 2);
            typeToScoreMap.put(ProcessElementType.LANE, 1);
        }
                
        @Override
        public int compare(ProcessElement o1, ProcessElement o2) {
            int score1 = getScore(o1);
            int score2 = getScore(o2);
            if (score1 != score2) {
                // Integer.compare avoids overflow, which a subtraction of scores could only cause
                // with far larger values than these.
                return Integer.compare(score1, score2);
            }
            
            String name1 = o1.getName() == null ? "" : o1.getName();
            String name2 = o2.getName() == null ? "" : o2.getName();
            return name1.compareTo(name2);
        }

        private int getScore(ProcessElement pe) {
            Integer score = typeToScoreMap.get(pe.getType());
            // A type missing from the table scores 0, so any element type not listed sorts ahead
            // of all scored ones.
            return score == null ? 0 : score;
        }
    }
}
