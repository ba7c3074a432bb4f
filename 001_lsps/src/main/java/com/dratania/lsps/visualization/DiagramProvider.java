/*
 * Turns one diagram stored in a module's process resources into a flat Diagram of nodes and
 * connections, with absolute coordinates, colours and element properties. The provide method looks
 * up the resource and the diagram by URI, walks the node tree depth first with processNode and
 * makeBasic, and then converts the edges. Two pieces of per-call state are shared by these
 * methods: nodesById, which later lets bend points find their end nodes, and the offsets stack,
 * which holds the absolute origin for the children of the node being processed. When runtime data
 * is supplied, each element is coloured by it, and elements with no entry are greyed out.
 */
package com.dratania.lsps.visualization;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.ProcessSourceProvider;
import com.dratania.lsps.generation.Source;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.diagram.Bounds;
import com.dratania.lsps.modeler.diagram.ConnectionBendpoint;
import com.dratania.lsps.modeler.diagram.ConnectionLabelLocation;
import com.dratania.lsps.modeler.diagram.DiagramContainer;
import com.dratania.lsps.modeler.diagram.DiagramLink;
import com.dratania.lsps.modeler.diagram.DirectionType;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.LayoutConstraint;
import com.dratania.lsps.modeler.diagram.LineStyleType;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.RelativeLocation;
import com.dratania.lsps.modeler.diagram.Size;
import com.dratania.lsps.modeler.diagram.TextAnnotation;
import com.dratania.lsps.modeler.diagram.View;
import com.dratania.lsps.modeler.diagram.ViewProp;
import com.dratania.lsps.modeler.gbpmn.AchieveGoal;
import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.CatchSignalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ConditionalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ConditionalStartEvent;
import com.dratania.lsps.modeler.gbpmn.ErrorEndEvent;
import com.dratania.lsps.modeler.gbpmn.ErrorIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.Event;
import com.dratania.lsps.modeler.gbpmn.GoalRelationship;
import com.dratania.lsps.modeler.gbpmn.IntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.Lane;
import com.dratania.lsps.modeler.gbpmn.MaintainGoal;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.ModelRelationship;
import com.dratania.lsps.modeler.gbpmn.Plan;
import com.dratania.lsps.modeler.gbpmn.PlanRelationship;
import com.dratania.lsps.modeler.gbpmn.Pool;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.gbpmn.ReusableSubprocess;
import com.dratania.lsps.modeler.gbpmn.SignalStartEvent;
import com.dratania.lsps.modeler.gbpmn.Subprocess;
import com.dratania.lsps.modeler.gbpmn.Task;
import com.dratania.lsps.modeler.gbpmn.ThrowSignalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.TimerIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.TimerStartEvent;
import com.dratania.lsps.modulemanager.ModuleConvertor;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.modulemanager.entity.ModuleEntry;
import com.dratania.lsps.visualization.dto.ProcessElementType;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * It builds a diagram data structure containing nodes, connections and their properties.
 *
 */
public class DiagramProvider {
	/**
	 * View property key on a pool's diagram node that marks it as drawn vertically.
	 */
	private static final String POOL_VERTICAL = "pool.vertical";
	private static final Logger LOG = LoggerFactory.getLogger(DiagramProvider.class);
	private static final String BLACK_COLOR = "0,0,0";
	private static final String GREY_COLOR = "192,192,192";
	/**
	 * Key under which the vertical flag is stored on pool and lane nodes. Lanes copy it from their
	 * parent, and the layout code casts it to boolean.
	 */
	private static final String PROPERTY_VERTICAL = "vertical";
	/**
	 * Thickness of the header strip of a pool or lane. It shifts the children's origin past the
	 * header and is taken off a lane's cross size.
	 */
	private static final int HEADER_SIZE = 36;

	private final Module module;
	/**
	 * Keyed by element URI, the same value used as the node id. It is filled during node
	 * processing and read by processBendPoints to find the end nodes of a connection.
	 */
	private Map<String, DiagramNode> nodesById = new HashMap<>();
	/**
	 * Stack of absolute origins. The top entry is the origin that makeBasic adds to the model
	 * coordinates of the node being placed.
	 */
	private Deque<DiagramPoint> offsets = new LinkedList<>();
	/**
	 * Element URI to runtime colouring. It is null when the provider runs in design mode.
	 */
	private Map<String, ElementRuntimeData> runtimeData = null;
	/**
	 * True only when runtime data was given. It turns on runtime colouring for nodes and
	 * connections.
	 */
	private boolean runtime;

	private final ProcessSourceProvider psp = new ProcessSourceProvider();

	/**
	 * Constructs diagram provider for handling diagrams from given module.
	 *
	 * @param module module containing diagrams
	 */
	public DiagramProvider(Module module, Map<String, ElementRuntimeData> runtimeData) {
		this.module = Assert.checkNotNull(module, "module");
		// A null map means design mode. Otherwise the map is copied into a new HashMap, so later
		// changes to the caller's map do not reach this provider.
		runtime = runtimeData != null;
		this.runtimeData = runtime ? new HashMap<>(runtimeData) : null;
	}

	/**
	 * Provides diagram contained in the resource located at the given URI.
	 *
	 * @param diagramUri   URI to diagram in a resource, cannot be null
	 *
	 * @return diagram
	 */
	public Diagram provide(URI diagramUri) {
		if (diagramUri == null) {
			throw new IllegalArgumentException("Parameter 'diagramUri' must not be null.");
		}
		// Per-call state is reset here and seeded with a (0, 0) origin for top-level nodes.
		// Because of this, calls to provide on one instance must not overlap.
		nodesById.clear();
		offsets.clear();
		offsets.addFirst(new DiagramPoint(0, 0));

		// find diagram inside model
		final com.dratania.lsps.modeler.diagram.Diagram eDiagram = findDiagram(diagramUri);
		if (eDiagram == null) {
			throw new IllegalArgumentException("No diagram with URI '" + diagramUri
					+ "' exists in the module: " + module.getId());
		}
		return processDiagram(eDiagram);
	}

	/**
	 * Finds diagram inside process model.
	 *
	 * @param diagramUri   URI diagram
	 * @return diagram if exists
	 */
	private com.dratania.lsps.modeler.diagram.Diagram findDiagram(URI diagramUri) {
		com.dratania.lsps.modeler.diagram.Diagram eDiagram = null;

		final String diagramUriStr = diagramUri.toString();
		final XMLResource resource = loadProcessResource(diagramUri);
		// The first content object of the loaded resource is cast to ProcessModel. Its diagrams
		// are the starting points of the search.
		final ProcessModel root = (ProcessModel) resource.getContents().get(0);
		final List<EObject> elements = new LinkedList<>();
		elements.addAll(root.getDiagrams());
		// Breadth-first search for the first Diagram whose uri#fragment equals the requested URI.
		// Besides diagrams, it queues the nested diagrams of containers, and the child views and
		// model element of every view. This is how diagrams owned by elements such as subprocesses
		// are reached. If nothing matches, the result is null.
		while (!elements.isEmpty()) {
			EObject object = elements.remove(0);
			if (object instanceof com.dratania.lsps.modeler.diagram.Diagram
					&& diagramUriStr.equals(getURI(object))) {
				eDiagram = (com.dratania.lsps.modeler.diagram.Diagram) object;
				break;
			}
			if (object instanceof DiagramContainer) {
				elements.addAll(((DiagramContainer) object).getDiagrams());
			}
			if (object instanceof View) {
				elements.addAll(((View) object).getChildren());
				elements.add(((View) object).getElement());
			}
		}
		return eDiagram;
	}

	/**
	 * Returns URI of given object in {@code uri#id} form.
	 *
	 * @param object object
	 * @return URI
	 */
	private String getURI(EObject object) {
		final XMLResource resource = (XMLResource) object.eResource();
		// Produces the uri#fragment string that serves as the id of every node and connection and
		// as the key into nodesById.
		return resource.getURI() + "#" + resource.getURIFragment(object);
	}

	/**
	 * Loads process resource for the given URI {@code uri#id}. Whole resource is loaded and ID is discarded.
	 *
	 * @param uri   URI to process resource
	 * @return resource
	 */
	private XMLResource loadProcessResource(URI uri) {
		// Only the resource part is compared with entry URIs, so the whole resource is loaded
		// whatever fragment was given.
		final URI resourceURI = uri.trimFragment();
		final List<Module> modulesToScan = new ArrayList<>();
		modulesToScan.add(module);
		Module module;
		// Breadth-first search over this module and then its imports, transitively. The first
		// entry whose built URI equals the resource URI is loaded.
		while (!modulesToScan.isEmpty()) {
			module = modulesToScan.remove(0);
			for (ModuleEntry entry : module.getEntries()) {
				final String entryURI = ModuleConvertor.createUri(module, entry);
				if (resourceURI.toString().equals(entryURI)) {
					// The entry type is checked before loading, so a matching entry of a type the
					// source provider does not accept fails right away.
					if (!psp.acceptedTypes().contains(entry.getType())) {
						throw new IllegalArgumentException("Unsupported entry type: " + entry.getType());
					}
					final Source source = ModuleConvertor.getSource(entry, module);
					try {
						// A GenerationException from loading is logged and rethrown unchecked with
						// the source URI in the message.
						return (XMIResource) psp.loadSource(source);
					} catch (GenerationException e) {
						final String errMsg = String.format("Failure when loading resource '%s'", source.getUri());
						LOG.error(errMsg);
						throw new RuntimeException(errMsg, e);
					}
				}
			}
			modulesToScan.addAll(module.getModuleImports());
		}
		// Reached only after every module reachable through imports has been scanned without a
		// match.
		throw new RuntimeException("No process resource found for the given URI: " + resourceURI);
	}

	/**
	 * Resolves the URI of the first diagram of the process that a reusable subprocess refers to.
	 * The subprocess type is parsed as a QID, and the process file is searched for in the module
	 * with the QID's module name, among this module and its imports.
	 */
	private String findURIReusableSubprocessDiagram(ReusableSubprocess subprocess) {
		QID qid;
		try {
			qid = QID.parse(subprocess.getType());
		} catch (ValidationException e) {
			throw new RuntimeException("Invalid subprocess type: " + subprocess.getType()
					+ ". Unable to create QID from it.", e);
		}

		// A QID without a module part refers to the current module. The file looked for is the QID
		// id with a .gobpmn extension.
		final String moduleName = qid.getModule() != null ? qid.getModule() : module.getName();
		final String fileName = qid.getId() + "." + "gobpmn";
		XMLResource resource = null;

		final List<Module> modulesToScan = new ArrayList<>();
		modulesToScan.add(module);
		// Modules are scanned breadth first, and the loop stops as soon as a resource has been
		// loaded. Imports of a module are queued only if nothing was found in it.
		while (!modulesToScan.isEmpty() && resource == null) {
			final Module module = modulesToScan.remove(0);
			if (moduleName.equals(module.getName())) {
				for (ModuleEntry entry : module.getEntries()) {
					if (fileName.equals(entry.getFilename())) {
						if (!psp.acceptedTypes().contains(entry.getType())) {
							throw new IllegalArgumentException("Unsupported entry type: " + entry.getType());
						}

						final Source source = ModuleConvertor.getSource(entry, module);
						try {
							resource = (XMIResource) psp.loadSource(source);
						} catch (GenerationException e) {
							final String errMsg = String.format("Failure when loading resource '%s'", source.getUri());
							LOG.error(errMsg);
							throw new RuntimeException(errMsg, e);
						}
					}
				}
			}
			if (resource == null) {
				modulesToScan.addAll(module.getModuleImports());
			}
		}
		if (resource == null) {
			throw new RuntimeException("Reusable subprocess definition not found in the model. "
					+ "Subprocess: " + subprocess.getName());
		}

		final ProcessModel processModel = (ProcessModel) resource.getContents().get(0);
		// Only the first diagram of the referenced process is used. A process with no diagrams
		// yields null, and that null is stored as the node's diagramUri.
		if (processModel.getDiagrams().size() > 0) {
			return getURI(processModel.getDiagrams().get(0));
		}
		return null;
	}

	/**
	 * Builds the result diagram with the diagram's own URI as id. It processes every top-level
	 * node with no parent, and only then the connections.
	 */
	private Diagram processDiagram(com.dratania.lsps.modeler.diagram.Diagram eDiagram) {
		final Diagram diagram = new Diagram(getURI(eDiagram));
		final List<Node> eNodes = new LinkedList<>();
		eNodes.addAll(eDiagram.getChildren());
		final List<DiagramNode> result = new LinkedList<>();
		for (Node eNode : eNodes) {
			processNode(null, eNode, result);
		}
		diagram.getNodes().addAll(result);
		// Edges must come after nodes, because processBendPoints looks up the end nodes in
		// nodesById, which is filled during node processing.
		diagram.getConnections().addAll(processEdges(eDiagram.getConnections()));
		return diagram;
	}

	/**
	 * Converts one view node and, recursively, its children, adding them to result in pre-order so
	 * that each parent comes before its children. The node is registered in nodesById. Each node
	 * pushes its own offset for its children and pops it afterwards.
	 */
	private void processNode(DiagramNode parent, Node eNode, List<DiagramNode> result) {
		final DiagramNode node = makeBasic(parent, eNode);
		// A node whose type is not registered is skipped together with its whole subtree.
		if (node == null) {
			return;
		}
		final EObject eObj = eNode.getElement();

		// setup interrupting flag
		if (eObj instanceof Event) {
			node.putProperty("interrupting", ((Event) eObj).isInterrupting());
		}
		// Adds type-specific properties. A type that the register knows but that is not listed
		// here hits the default branch and aborts the whole call.
		switch (node.getType()) {
		case CONDITIONAL_START_EVENT: {
			node.putProperty("condition", ((ConditionalStartEvent) eObj).getCondition());
			break;
		}
		case NONE_START_EVENT: {
			// no properties for this type
			break;
		}
		case CANCEL_END_EVENT: {
			// no properties for this type
			break;
		}
		case SIMPLE_END_EVENT: {
			// no properties for this type
			break;
		}
		case TERMINATE_END_EVENT: {
			// no properties for this type
			break;
		}
		case SIGNAL_START_EVENT: {
			node.putProperty("filter", ((SignalStartEvent) eObj).getFilter());
			node.putProperty("signal", ((SignalStartEvent) eObj).getSignal());
			break;
		}
		case TIMER_START_EVENT: {
			node.putProperty("date", ((TimerStartEvent) eObj).getDate());
			node.putProperty("duration", ((TimerStartEvent) eObj).getDuration());
			break;
		}
		case EXCLUSIVE_GATEWAY: {
			// no attributes for this type
			break;
		}
		case PARALLEL_GATEWAY: {
			// no attributes for this type
			break;
		}
		case TASK: {
			node.putProperty("type", ((Task) eObj).getType());
			break;
		}
		case SUBPROCESS: {
			node.putProperty("transaction", ((Subprocess) eObj).isTransaction());
			// An embedded subprocess links to its first own diagram, so a client can drill down
			// into it.
			node.putProperty("diagramUri", getURI(((Subprocess) eObj).getDiagrams().get(0)));
			break;
		}
		case REUSABLE_SUBPROCESS: {
			node.putProperty("referencedProcessName", ((ReusableSubprocess) eObj).getType());
			node.putProperty("diagramUri", findURIReusableSubprocessDiagram((ReusableSubprocess) eObj));
			break;
		}
		case ERROR_END_EVENT: {
			node.putProperty("errorCode", ((ErrorEndEvent) eObj).getErrorCode());
			break;
		}
		case CONDITIONAL_INTERMEDIATE_EVENT: {
			node.putProperty("condition", ((ConditionalIntermediateEvent) eObj).getCondition());
			break;
		}
		case THROW_SIGNAL_INTERMEDIATE_EVENT: {
			node.putProperty("processes", ((ThrowSignalIntermediateEvent) eObj).getProcesses());
			node.putProperty("signal", ((ThrowSignalIntermediateEvent) eObj).getSignalValue());
			break;
		}
		case CATCH_SIGNAL_INTERMEDIATE_EVENT: {
			node.putProperty("filter", ((CatchSignalIntermediateEvent) eObj).getFilter());
			node.putProperty("signal", ((CatchSignalIntermediateEvent) eObj).getSignal());

			// don't show name when in compound event
			if (eNode.eContainer() instanceof Node) {
				// A catch signal event nested inside another node is part of a compound event, so
				// its name is cleared. This runs after makeBasic has set the name, so the clearing
				// wins.
				node.setName("");
			}
			break;
		}
		case TIMER_INTERMEDIATE_EVENT: {
			node.putProperty("date", ((TimerIntermediateEvent) eObj).getDate());
			node.putProperty("duration", ((TimerIntermediateEvent) eObj).getDuration());
			break;
		}
		case CANCEL_INTERMEDIATE_EVENT: {
			// name is not shown for this event
			node.setName("");
			break;
		}
		case ERROR_INTERMEDIATE_EVENT: {
			// name is not shown for this event
			node.putProperty("filter", ((ErrorIntermediateEvent) eObj).getErrorCode());
			node.putProperty("errorCodeRef", ((ErrorIntermediateEvent) eObj).getErrorCodeRef());
			node.setName("");
			break;
		}
		case POOL: {
			node.putProperty("performers", ((Pool) eObj).getPerformers());
			node.putProperty("main", ((Pool) eObj).isMain());
			final ViewProp prop = eNode.getViewProp(POOL_VERTICAL);
			// Vertical only when the view property exists and its value is exactly the string
			// "true". Otherwise the pool is horizontal.
			node.putProperty(PROPERTY_VERTICAL, prop != null ?
					prop.getValue().equals(Boolean.TRUE.toString()) : false);
			break;
		}
		case LANE: {
			node.putProperty("performers", ((Lane) eObj).getPerformers());
			// A lane takes its orientation from its parent. It falls back to horizontal when the
			// parent has no such property.
			final Boolean vertical = (Boolean) parent.getProperties().get(PROPERTY_VERTICAL);
			node.putProperty(PROPERTY_VERTICAL, vertical != null ? vertical : Boolean.FALSE);
			break;
		}
		case ACHIEVE_GOAL: {
			node.putProperty("preCondition", ((AchieveGoal) eObj).getPreCondition());
			node.putProperty("deactivateCondition", ((AchieveGoal) eObj).getDeactivateCondition());
			break;
		}
		case MAINTAIN_GOAL: {
			node.putProperty("maintainCondition", ((MaintainGoal) eObj).getMaintainCondition());
			break;
		}
		case PLAN: {
			node.putProperty("contextCondition", ((Plan) eObj).getContextCondition());
			node.putProperty("failingErrorCodes", ((Plan) eObj).getFailingErrorCodes());
			node.putProperty("diagramUri", getURI(((Plan) eObj).getDiagrams().get(0)));
			break;
		}
		case TEXT_ANNOTATION: {
			node.putProperty("text", ((TextAnnotation) eNode).getText());
			break;
		}
		default:
			throw new IllegalArgumentException("Unsupported element type: " + eNode.getElement());
		}
		result.add(node);
		nodesById.put(node.getId(), node);
		// update offset for children
		offsets.push(computeOffsetForChildren(node, offsets.peek()));
		for (Node child : eNode.getChildren()) {
			processNode(node, child, result);
		}
		// remove offset for current node
		offsets.pop();
		// After a lane, the sibling origin on top of the stack is replaced by one moved past the
		// lane. For example, with origin (46, 20), a horizontal lane 120 high moves the next lane
		// to (46, 140), and a vertical lane 80 wide moves it to (126, 20).
		if (node.getType().equals(ProcessElementType.LANE)) {
			final boolean vertical = (boolean) node.getProperties().get(PROPERTY_VERTICAL);
			final DiagramPoint currentOffset = offsets.pop();
			int x = currentOffset.getX();
			int y = currentOffset.getY();
			if (vertical) {
				x += node.getWidth();
			} else {
				y += node.getHeight();
			}
			offsets.push(new DiagramPoint(x, y));
		}
	}

	/**
	 * Creates the node with id, type, colours, name, assignments and absolute geometry. It returns
	 * null when the element's class has no registered type. Colour precedence rises from the type
	 * default, to the model colour, to the element status, to runtime data.
	 */
	private DiagramNode makeBasic(DiagramNode parent, Node eNode) {
		final XMLResource resource = (XMLResource) eNode.eResource();
		Object element = eNode.getElement();
		// Margin that the view bounds of tasks and subprocesses keep around the visible shape. It
		// is trimmed away here, and attached children are shifted by the same amount.
		final int GAP = 21;
		if (element == null) {
			// node without a model element, e.g. a text annotation
			element = eNode;
		}
		// A node without a model element is looked up and identified by its own class and URI,
		// which is how text annotations get a type.
		final ProcessElementType type = ElementTypeDataRegister.find(element.getClass());
		if (type == null) {
			return null;
		}
		final DiagramNode node = new DiagramNode(getURI((EObject) element), type, parent);
		// A model colour that is null or the string "null" falls back to the type's default fill
		// colour, and to black for outline and text.
		node.setFillColor(notNullColor(eNode.getFillColor(), ElementTypeDataRegister.getColor(node.getType())));
		node.setOutlineColor(notNullColor(eNode.getOutlineColor(), BLACK_COLOR));
		node.setTextColor(notNullColor(eNode.getTextColor(), BLACK_COLOR));
		node.setTextFont(eNode.getTextFont());

		// check status of the element
		if (element instanceof StatusAware) {
			StatusAware sa = (StatusAware) element;
			// A status that ElementStatus does not recognise leaves the colours as they are.
			final ElementStatus status = ElementStatus.findByStatusName(sa.getStatus());
			if (status != null) {
				node.setFillColor(status.getFillColor());
				node.setOutlineColor(status.getOutlineColor());
				node.setTextColor(status.getTextColor());
			}
		}
		if (element instanceof AssignmentAware) {
			addAssignments(node, (AssignmentAware) element);
		}
		if (runtime) {
			String elementUri = EcoreUtil.getURI((EObject)element).toString();
			ElementRuntimeData info = runtimeData.get(elementUri);
			// An intermediate event with no runtime entry of its own uses the entry of its first
			// enabled source relationship, if it has one.
			if (info == null && element instanceof IntermediateEvent) {
				final List<ModelRelationship> relationships = ((ModelElement)element).getEnabledSourceRelationships();
				if (relationships.size() > 0) {
					elementUri = EcoreUtil.getURI(relationships.get(0)).toString();
					info = runtimeData.get(elementUri);
				}
			}
			if (info != null) {
				node.setFillColor(info.getFillColor());
				node.setOutlineColor(info.getOutlineColor());

				if (info.getSubprocessInstanceId() != null) {
					// SubprocessInstanceId is not used for all node types
					node.getProperties().put("subprocessInstanceId", info.getSubprocessInstanceId());
				}
			} else {
				// set grey color in case no info exists for the element
				node.setFillColor(GREY_COLOR);
				node.setOutlineColor(BLACK_COLOR);
				node.setTextColor(BLACK_COLOR);
			}
		}
		// The name is set here before processNode runs its type switch, so that switch can still
		// blank it for certain event types.
		if (element instanceof NamedElement) {
			node.setName(((NamedElement) element).getName());
		}
		final LayoutConstraint layoutConstraint = eNode.getLayoutConstraint();
		final DiagramPoint offset = offsets.peek();
		// Bounds are relative to the current origin. For example, a task at (100, 50) of size 142
		// by 82, under origin (36, 0), is first placed at (136, 50). It is then trimmed by GAP to
		// (157, 71) with size 100 by 40.
		if (layoutConstraint instanceof Bounds) {
			final Bounds bounds = (Bounds) layoutConstraint;
			// calculate coordinates and dimensions in global (absolute) coordinate system
			node.setX(offset.getX() + bounds.getX());
			node.setY(offset.getY() + bounds.getY());
			node.setWidth(bounds.getWidth());
			node.setHeight(bounds.getHeight());
			switch (node.getType()) {
				case TASK:
				case SUBPROCESS:
				case REUSABLE_SUBPROCESS:
					// as we are hack and show all elements attached to the nodes, we need to fix node size
					node.setX(node.getX() + GAP);
					node.setY(node.getY() + GAP);
					node.setWidth(node.getWidth() - (GAP * 2));
					node.setHeight(node.getHeight() - (GAP * 2));
					break;
				default:
					// no operation
					break;
			}
		}
		// A connection label only gets a size here. Its position is left unset.
		if (layoutConstraint instanceof ConnectionLabelLocation) {
			final ConnectionLabelLocation cll = (ConnectionLabelLocation) layoutConstraint;
			node.setWidth(cll.getWidth());
			node.setHeight(cll.getHeight());
		}
		// Position is given as a percentage of the parent's trimmed box, using integer division.
		// For example, 50 by 100 on a task at (157, 71) of size 100 by 40 gives (207, 111).
		// Because the parent is a task, GAP is then taken off, giving (186, 90).
		if (layoutConstraint instanceof RelativeLocation) {
			final RelativeLocation rl = (RelativeLocation) layoutConstraint;
			// coordinates are relative to parent
			int x = 0;
			int y = 0;
			x = parent.getX() + ((rl.getRelativeX() * parent.getWidth()) / 100);
			y = parent.getY() + ((rl.getRelativeY() * parent.getHeight()) / 100);
			switch (parent.getType()) {
				case TASK:
				case SUBPROCESS:
				case REUSABLE_SUBPROCESS:
					// as we are hack and show all elements attached to the nodes, we need to fix node postion
					x -= GAP;
					y -= GAP;
					break;
				default:
					// no operation
					break;
			}
			node.setX(x);
			node.setY(y);
		}
		if (layoutConstraint instanceof Size) {
			final Size size = (Size) layoutConstraint;
			// Lanes with a Size constraint sit under a pool or lane, so their parent always
			// carries the vertical flag that is cast here.
			final boolean vertical = (boolean) parent.getProperties().get(PROPERTY_VERTICAL);
			// A lane fills its parent apart from the header strip, and only its own size along the
			// stacking axis comes from the model. In a horizontal pool 500 wide, a lane of size
			// 120 is 464 wide and 120 high, at the offset, which already includes the header. The
			// position comes from the offset
			// stack, not from the model, so lanes must be processed in order.
			final int width = vertical ? size.getSize() : parent.getWidth() - HEADER_SIZE;
			final int height = vertical ? parent.getHeight() - HEADER_SIZE : size.getSize();
			final int x = offset.getX();
			final int y = offset.getY();
			node.setX(x);
			node.setY(y);
			node.setWidth(width);
			node.setHeight(height);
		}
		return node;
	}

	/**
	 * Computes coordinate offset determining target system for node children.
	 *
	 * @param node   parent node
	 * @param currentOffset   current offset
	 * @return new offset to be used to compute all children
	 */
	private DiagramPoint computeOffsetForChildren(DiagramNode node, DiagramPoint currentOffset) {
		int x = currentOffset.getX();
		int y = currentOffset.getY();

		int xIncrement = 0;
		int yIncrement = 0;
		// A pool's children start at the pool's position plus the current origin, moved past the
		// header. For example, a horizontal pool at (10, 20) under origin (0, 0) gives (46, 20),
		// and a vertical one gives (10, 56). A lane only adds its header, and any other node
		// passes the origin on unchanged.
		if (node.getType().equals(ProcessElementType.POOL)) {
			final boolean vertical = (boolean) node.getProperties().get(PROPERTY_VERTICAL);
			xIncrement += node.getX();
			yIncrement += node.getY();
			if (vertical) {
				yIncrement += HEADER_SIZE;
			} else {
				xIncrement += HEADER_SIZE;
			}
		} else if (node.getType().equals(ProcessElementType.LANE)) {
			final boolean vertical = (boolean) node.getProperties().get(PROPERTY_VERTICAL);
			if (vertical) {
				yIncrement += HEADER_SIZE;
			} else {
				xIncrement += HEADER_SIZE;
			}
		}
		return new DiagramPoint(x + xIncrement, y + yIncrement);
	}

	/**
	 * Converts every edge into a connection. Source and target ids are built the same way as node
	 * ids, so they match keys in nodesById.
	 */
	private List<DiagramConnection> processEdges(List<Edge> eEdges) {
		List<DiagramConnection> result = new ArrayList<>();
		for (Edge edge : eEdges) {
			// The edge's model element, or the edge itself when it has none. The relation variable
			// below resolves to the same object.
			final EObject element = getElement(edge);

			final EObject sourceElement = getElement(edge.getSource());
			final String sourceId = getURI(sourceElement);
			final EObject targetElement = getElement(edge.getTarget());
			final String targetId = getURI(targetElement);

			final EObject relation = getElement(edge);
			final String relationId = getURI(relation);

			DiagramConnection connection;
			// A diagram link keeps its own direction. A goal relationship is always drawn from
			// source to target. Any other edge uses the default connection type.
			if (edge instanceof DiagramLink) {
				connection = new DiagramConnection(relationId, DiagramConnection.Type.LINK,
						((DiagramLink) edge).getDirection());
			} else if (element instanceof GoalRelationship) {
				final GoalRelationship gr = (GoalRelationship) element;
				DiagramConnection.Type type = DiagramConnection.Type.DECOMPOSITION;
				switch (gr.getType()) {
				case DECOMPOSITION_LITERAL:
					type = DiagramConnection.Type.DECOMPOSITION;
					break;
				case MAINTAIN_SCOPE_LITERAL:
					type = DiagramConnection.Type.MAINTAIN_SCOPE;
					break;
				// Any other goal relationship type keeps the DECOMPOSITION type set above.
				default:
					break;
				}
				connection = new DiagramConnection(relationId, type, DirectionType.SOURCE_TO_TARGET);
			} else {
				connection = new DiagramConnection(relationId);
			}
			if (element instanceof AssignmentAware) {
				addAssignments(connection, (AssignmentAware) element);
			}
			result.add(connection);
			connection.setSource(sourceId);
			connection.setTarget(targetId);
			connection.setColor(notNullColor(edge.getConnectorColor(),	BLACK_COLOR));
			connection.setWidth(edge.getConnectorWidth());
			connection.setTextColor(notNullColor(edge.getTextColor(), BLACK_COLOR));
			connection.setTextFont(edge.getTextFont());

			// check status of the element
			if (element instanceof StatusAware) {
				final StatusAware sa = (StatusAware) element;
				final ElementStatus status = ElementStatus.findByStatusName(sa.getStatus());
				if (status != null) {
					connection.setColor(status.getConnectorColor());
					connection.setTextColor(status.getTextColor());
				}
			}
			// In runtime mode only the line colour changes. An edge with no entry is forced to
			// black, and this overrides any status colour.
			if (runtime) {
				final String elementUri = EcoreUtil.getURI(element).toString();
				final ElementRuntimeData info = runtimeData.get(elementUri);
				if (info != null) {
					connection.setColor(info.getFillColor());
				} else {
					// set black color in case no info exists for the element
					connection.setColor(BLACK_COLOR);
				}
			}
			connection.setStyle(edge.getLineStyle().getLiteral());
			connection.setRounded(edge.isRounding());
			// A DiagramLink's own name is applied after the named-element name, so it wins when
			// both apply.
			if (relation instanceof NamedElement) {
				connection.setName(((NamedElement) relation).getName());
			}
			if (relation instanceof DiagramLink) {
				connection.setName(((DiagramLink) relation).getName());
			}
			if (relation instanceof PlanRelationship) {
				connection.setGuard(((PlanRelationship) relation).getGuard());
				connection.setDefaultFlow(((PlanRelationship) relation).isDefaultFlow());
			}
			// Only custom-styled edges carry bend points. The other styles are routed from the
			// style literal alone.
			if (LineStyleType.CUSTOM == edge.getLineStyle()) {
				processBendPoints(connection, edge);
			}
		}
		return result;
	}

	/**
	 * Interpolates coordinates of each bend point.
	 *
	 * @param connection  connection to store bend points into
	 * @param edge        edge containing bend points
	 */
	private void processBendPoints(DiagramConnection connection, Edge edge) {
		final List<ConnectionBendpoint> bendpoints = edge.getBendpoints();
		final int size = bendpoints.size();
		// Both end nodes must already be in nodesById, which holds because processDiagram converts
		// nodes before edges.
		final DiagramNode sourceNode = nodesById.get(connection.getSource());
		final DiagramNode targetNode = nodesById.get(connection.getTarget());
		// coordinates of center of source, we use them as initial reference
		final int refSourceX = sourceNode.getX() + (sourceNode.getWidth() / 2);
		final int refSourceY = sourceNode.getY() + (sourceNode.getHeight() / 2);
		// coordinates of center of target, we use them as initial reference
		final int refTargetX = targetNode.getX() + (targetNode.getWidth() / 2);
		final int refTargetY = targetNode.getY() + (targetNode.getHeight() / 2);
		for (int i = 0; i < size; i++) {
			final ConnectionBendpoint cbp = bendpoints.get(i);
			// we have to determine last point at 1.0 hence we add one to size and compute
			// value in place
			final float weight = ((i + 1) / (float) (size + 1));
			final int d1Width = cbp.getSourceDimX();
			final int d1Height = cbp.getSourceDimY();
			final int d2Width = cbp.getTargetDimX();
			final int d2Height = cbp.getTargetDimY();
			// Each point blends the source centre moved by its source offset with the target
			// centre moved by its target offset, and is truncated to int. For example, with
			// centres (100, 100) and (400, 100), and offsets (0, 50) and (-300, 50) at weight 0.5,
			// the point is (100, 150).
			connection.addBendpoint(
					(int) ((refSourceX + d1Width) * (1.0 - weight) + weight * (refTargetX + d2Width)),
					(int) ((refSourceY + d1Height) * (1.0 - weight) + weight * (refTargetY + d2Height)));
		}
	}

	/**
	 * Copies each qualified assignment into the container. A missing qualifier is stored as the
	 * NONE literal, and entries without an expression are dropped.
	 */
	private void addAssignments(AssignmentContainer container, AssignmentAware aware) {
		final EList<QualifiedAssignments> assignments = aware.getAssignments();
		for (QualifiedAssignments qa : assignments) {
			final String qualifier = qa.getQualifier() == null
					? AssignmentQualifier.NONE.getLiteral() : qa.getQualifier().getLiteral();
			final String expression = qa.getExpression();
			if (expression != null) {
				container.addAssignment(new Assignment(qualifier, expression));
			}
		}
	}

	private EObject getElement(View view) {
		// Uses the same fallback as makeBasic, the view itself when it has no element, so edge
		// endpoint ids equal the ids of the nodes.
		return view.getElement() != null ? view.getElement() : (EObject) view;
	}

	private static String notNullColor(String color, String defaultColor) {
		// The literal string "null" is treated like a missing colour and replaced by the default.
		return color == null || color.equals("null") ? defaultColor : color;
	}
}
