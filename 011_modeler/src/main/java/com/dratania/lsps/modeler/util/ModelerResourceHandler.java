/*
 * Normalizes modeler resources when they are saved and loaded, as the EMF resource handler. Before
 * save, it stamps format version 1 on process models and library references and rewrites
 * single-valued string attributes with "\n" line delimiters, then defers to the base handler.
 * After load, one walk over all contents sets minimum sizes for activity nodes, restores missing
 * edge endpoints, hides nodes behind collapsed parents and derives hidden compartments from
 * extension data. The type of the first root object then picks at most one fixup: migration,
 * library references, missing form grid cells or gateway assignments. The constructor is private,
 * so callers use the shared instance.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.common.text.TextDocument;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Relationship;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.diagram.Bounds;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.LayoutConstraint;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.View;
import com.dratania.lsps.modeler.form.FdGridCell;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.GridHelper;
import com.dratania.lsps.modeler.form.GridModel;
import com.dratania.lsps.modeler.gbpmn.AbstractTask;
import com.dratania.lsps.modeler.gbpmn.AchieveGoal;
import com.dratania.lsps.modeler.gbpmn.Activity;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.ExclusiveGateway;
import com.dratania.lsps.modeler.gbpmn.GbpmnFactory;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.MaintainGoal;
import com.dratania.lsps.modeler.gbpmn.ModelRelationship;
import com.dratania.lsps.modeler.gbpmn.ParallelGateway;
import com.dratania.lsps.modeler.gbpmn.Plan;
import com.dratania.lsps.modeler.gbpmn.PlanRelationship;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.gbpmn.Swimlane;
import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.module.LibraryRef;
import com.dratania.lsps.modeler.module.LibraryRefType;
import com.dratania.lsps.modeler.module.ProjectDescription;
import com.dratania.lsps.modeler.monitoring.MonitoringPackage;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.BasicResourceHandler;
import org.eclipse.emf.ecore.xml.type.AnyType;

public class ModelerResourceHandler extends BasicResourceHandler
{

	/**
	 * Minimum node size applied by setMinimumSize after load, together with MIN_HEIGHT; for
	 * example, bounds of 60x40 become 72x54.
	 */
	private static final int MIN_WIDTH = 72;

	private static final int MIN_HEIGHT = 54;

	/**
	 * Singleton instance; the handler has no mutable fields, so one instance serves every
	 * resource.
	 */
	public static final ModelerResourceHandler INSTANCE = new ModelerResourceHandler();
	
	private ModelerResourceHandler()
	{
	}

	@Override
	public void preSave(XMLResource resource, OutputStream outputStream, Map<?, ?> options)
	{
		// Both rewrites run before the base preSave so that their updated values are the ones
		// serialized.
		setFormatVersion(resource);
		convertStringLineDelimiters(resource);
		super.preSave(resource, outputStream, options);
	}

	private void convertStringLineDelimiters(XMLResource resource)
	{
		 TreeIterator<EObject> it = resource.getAllContents();
		 while (it.hasNext())
		 {
		     EObject object = it.next();

			 for (EAttribute attr: object.eClass().getEAllAttributes())
			 {
				 // A multi-valued attribute returns a list here rather than a String, so only
				 // single-valued string attributes are converted.
				 Object value = object.eGet(attr);
				 if (value instanceof String)
				 {
					 String s = convertLineDelimiters((String)value);
					 // Only attributes whose text actually changes are written back; equal values
					 // are left untouched.
					 if (!value.equals(s))
					 {
						 object.eSet(attr, s);
					 }
				 }
			 }
		 }
	}

	private String convertLineDelimiters(String s)
	{
		// The string is round-tripped through TextDocument and re-emitted with "\n" joining its
		// lines.
		TextDocument doc = new TextDocument(s);
		return doc.getText("\n");
	}


	@Override
	public void postLoad(XMLResource resource, InputStream inputStream, Map<?, ?> options)
	{
		// The base handler runs first, and the fixes below then work on the loaded contents.
		super.postLoad(resource, inputStream, options);
		 TreeIterator<EObject> it = resource.getAllContents();
		 while (it.hasNext())
		 {
		     EObject object = it.next();
		     // Diagrams and nodes are fixed in the same traversal; handleNode reads the extension
		     // map that the resource keeps for each node.
		     if (object instanceof Diagram)
		     {
		    	 Diagram diagram = (Diagram)object;
		    	 handleDiagram(diagram);
		     }
		     else if (object instanceof Node)
		     {
		    	 handleNode(resource, object);
		     }
		 }

		 EObject first;
		 int size = resource.getContents().size();
		 // Only the first root object decides which branch runs, and the branches are exclusive;
		 // `first` is reassigned inside each condition before it is tested.
		 if (size > 0 && (first = resource.getContents().get(0)) instanceof MigrationConfig)
		 {
			 MigrationConfig migrationConfig = (MigrationConfig)first;
			 migrationConfig.doConversionIfNeeded();
		 }
		 else if (size > 0 && (first = resource.getContents().get(0)) instanceof ProjectDescription)
		 {
			 ProjectDescription desc = (ProjectDescription)first;
			 for (LibraryRef ref: desc.getLibraries())
			 {
				 // Any reference with a variable is forced to VARIABLE first, so older references
				 // whose type was not set still reach the standard library check below.
				 if (ref.getVariable() != null)
				 {
					 ref.setType(LibraryRefType.VARIABLE);
				 }

				 // check standard library
				 if (ref.getFormat() < 1 && ref.getType() == LibraryRefType.VARIABLE && "MODELER_HOME".equals(ref.getVariable()) && "Standard Library.zip".equals(ref.getLocation()))
				 {
					 // References written before format 1 that point to the standard library
					 // archive through MODELER_HOME become internal references without a variable;
					 // preSave stamps format 1, so this conversion stops applying after the next
					 // save.
					 ref.setType(LibraryRefType.INTERNAL);
					 ref.setVariable(null);
				 }
			 }
		 }
		 
		 // fixing GridModel cells
		 else if (size > 0 && (first = resource.getContents().get(0)) instanceof FormDefinition)
		 {
			 FormDefinition form = (FormDefinition)first;
			 fixGridCells(form);
		 }

		 else if (size > 0 && (first = resource.getContents().get(0)) instanceof ProcessModel)
		 {
			 ProcessModel model = (ProcessModel)first;
			 fixProcessModel(model);
		 }
	}

	private void fixProcessModel(ProcessModel model)
	{
		// Gateways are collected first and rewritten afterwards, so the containment lists are not
		// changed while the tree iterator walks them.
		List<ExclusiveGateway> exclusiveGateways = new ArrayList<>();
		List<ParallelGateway> parallelGateways = new ArrayList<>();
		
		TreeIterator<EObject> it = model.eAllContents();
		while (it.hasNext())
        {
            EObject object = it.next();
            if (object instanceof DisablingAware && ((DisablingAware)object).isDisabled())
            {
            	// Pruning skips the disabled element's whole subtree, so gateways inside disabled
            	// elements keep their assignments unchanged.
            	it.prune();
            }
            else if (object instanceof ExclusiveGateway)
            {
            	exclusiveGateways.add((ExclusiveGateway)object);
            }
            else if (object instanceof ParallelGateway)
            {
            	parallelGateways.add((ParallelGateway)object);
            }
        }
		
		for (ExclusiveGateway gateway: exclusiveGateways)
		{
			fixExclusiveGatewayAssignments(gateway);
		}
		
		for (ParallelGateway gateway: parallelGateways)
		{
			fixParallelGatewayAssignments(gateway);
		}
	}

	private void handleDiagram(Diagram diagram)
	{
		// Only the diagram's listed children whose domain element is an Activity get the minimum
		// size.
		for (Node node: diagram.getChildren())
		{
			EObject model = node.getElement();
			if (model instanceof Activity)
			{
				setMinimumSize(node);
			}
		}
		for (Edge edge: diagram.getConnections())
		{
			handleEdge(edge);
		}
		// Collapsing runs after the edge pass, so endpoints restored by handleEdge are available
		// when collapsible links are followed.
		fixCollapsing(diagram);
	}

	private void setMinimumSize(Node element)
	{
		LayoutConstraint constraint = element.getLayoutConstraint();
		if (constraint instanceof Bounds)
		{
			Bounds bounds = (Bounds)constraint;
			// Negative sizes are left as they are; only widths from 0 to 71 and heights from 0 to
			// 53 are raised.
			if (bounds.getWidth() >= 0 && bounds.getWidth() < MIN_WIDTH)
			{
				bounds.setWidth(MIN_WIDTH);
			}
			if (bounds.getHeight() >= 0 && bounds.getHeight() < MIN_HEIGHT)
			{
				bounds.setHeight(MIN_HEIGHT);
			}
		}
	}

	private void setFormatVersion(XMLResource resource)
	{
		for (EObject object: resource.getContents())
		{
			if (object instanceof ProcessModel)
			{
		    	ProcessModel processModel = (ProcessModel)object;
		    	// preSave always writes format 1, and postLoad compares library reference formats
		    	// against this value.
		    	processModel.setFormatVersion(1);
		    }
			else if (object instanceof ProjectDescription)
			{
				ProjectDescription pd = (ProjectDescription)object;
				for (LibraryRef ref: pd.getLibraries())
				{
					ref.setFormat(1);
				}
			}
		}
	}

	private void handleEdge(Edge edge)
	{
		// Only edges that lack an endpoint are recomputed, and setEndpoints then replaces both
		// ends.
		if (edge.getSource() == null || edge.getTarget() == null)
		{
		 	setEndpoints(edge);
		}
	}

	private void setEndpoints(Edge edge)
	{
		EObject domainSource = null;
		EObject domainTarget = null;
		
		// If the edge's element is not a ModelRelationship, both domain ends stay null and are
		// passed to findView as null.
		if (edge.getElement() instanceof ModelRelationship)
		{
			ModelRelationship r = (ModelRelationship)edge.getElement();
			domainSource = r.getSource();
			domainTarget = r.getTarget();
		}
		
		Diagram diagram = edge.getDiagram();
		edge.setSource(diagram.findView(domainSource));
		edge.setTarget(diagram.findView(domainTarget));
	}

	private void fixCollapsing(Diagram diagram)
	{
		for (Node node : diagram.getChildren())
		{
			// Nodes are only ever hidden here, never made visible, so a node that was already
			// hidden stays hidden.
			if (!isVisible(node))
			{
				node.setVisible(false);
			}
		}
	}

	/**
	 * Gets whether the specified view is visible or not.
	 * The view is visible unless one of its diagram parents is a collapsed node.
	 * 
	 * @param view view to check
	 * @return true if the view is visible
	 */
	private boolean isVisible(View view)
	{
		// call collectDiagramParents()
		// for each of parents check if it's collapsed Node - if so return false
		
		Set<View> set = new HashSet<View>();
		collectDiagramParents(view, set);
		for (View element : set)
		{
			// A cycle of collapsible links can put the view into its own parent set; this check
			// stops a collapsed node in such a cycle from hiding itself.
			if (element != view && element instanceof Node) // skip current view
			{
				Node node = (Node) element;
				if (node.isCollapsed())
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Collects parents of the specified node via associated collapsible
	 * diagram links and stores them to the given set.
	 * 
	 * @param view
	 *            View to get its parents
	 * @param set
	 *            Set of parents
	 */
	private void collectDiagramParents(View view, Set<View> set) {
		for (Edge edge : view.getTargetEdges()) {
			if (edge.getElement() instanceof Relationship && ((Relationship)edge.getElement()).isCollapsible()) {
				View source = edge.getSource();
				// The set check ends the recursion on cycles: for links A→B→A, starting from A it
				// adds B, then A, then stops.
				if (source != null && !set.contains(source)) {
					set.add(source);
					collectDiagramParents(source, set);
				}
			}
		}
	}

	/**
	 * Retrieves list of collapsed compartments for the specified node domain objects
	 * and appends them to the node's hiddenCompartments list
	 * 
	 * @param resource current resource
	 * @param object
	 */
	private void handleNode(XMLResource resource, EObject object)
    {
	    if (object instanceof Node)
	    {
	    	Node node = (Node)object;
	    	// Hidden compartments are derived only when none are stored, so existing values are
	    	// kept; if no visibleCompartments were recorded, nothing is hidden.
	    	if (node.getHiddenCompartments().isEmpty())
	    	{
	    		List<String> visible = getVisibleCompartments(resource, node);
	    		if (!visible.isEmpty())
	    		{
	    			List<String> all = getAllCompartments(node);
	    			// Hidden compartments are all compartments minus the visible ones; for
	    			// example, a Plan with only the description visible gets the context condition
	    			// and failure error codes hidden.
	    			all.removeAll(visible);
	    			node.getHiddenCompartments().addAll(all);
	    		}
	    	}
	    }
    }

	private List<String> getAllCompartments(Node node)
    {
		List<String> result = new ArrayList<>();
		
		EObject element = node.getElement();
		// The first matching type wins, so an element that matches several branches gets the
		// compartment list of the earliest one.
		if (element instanceof AchieveGoal)
		{
			result.add(CompartmentDescription.DESCRIPTION.getSymbol());
			result.add(CompartmentDescription.PRE_CONDITION.getSymbol());
			result.add(CompartmentDescription.DEACTIVATE_CONDITION.getSymbol());
		}
		else if (element instanceof MaintainGoal)
		{
			result.add(CompartmentDescription.DESCRIPTION.getSymbol());
			result.add(CompartmentDescription.MAINTAIN_CONDITION.getSymbol());
		}
		else if (element instanceof Plan)
		{
			result.add(CompartmentDescription.DESCRIPTION.getSymbol());
			result.add(CompartmentDescription.CONTEXT_CONDITION.getSymbol());
			result.add(CompartmentDescription.FAILURE_ERROR_CODES.getSymbol());
		}
		else if (element instanceof RecElement)
		{
			result.add(CompartmentDescription.DATA_TYPE_FIELDS.getSymbol());
			result.add(CompartmentDescription.DATA_TYPE_INHERITED_FIELDS.getSymbol());
		}
		else if (element instanceof Swimlane)
		{
			result.add(CompartmentDescription.SWIMLANE_NAME.getSymbol());
			result.add(CompartmentDescription.SWIMLANE_PERFORMERS.getSymbol());
		}
		else if (element instanceof AbstractTask)
		{
			result.add(CompartmentDescription.TASK_TYPE.getSymbol());
		}
		else if (element instanceof PlanRelationship)
		{
			result.add(CompartmentDescription.FLOW_NAME.getSymbol());
			result.add(CompartmentDescription.FLOW_GUARD.getSymbol());
		}

		// Other element types yield an empty list, so those nodes get no hidden compartments.
		return result;
    }

	/**
	 * Retrieves list of visible compartments for the specified node
	 * and returns them as list of symbols
	 * 
	 * @param resource current resource
	 * @param node node object
	 * @return list of symbols representing visible compartments
	 */
	private List<String> getVisibleCompartments(XMLResource resource, Node node)
    {
	    List<String> visibleCompartments = new ArrayList<>();
		
		// The extension map holds XML content that the load kept outside the model; each
		// visibleCompartments entry contributes the value of its "text" feature.
		AnyType any = resource.getEObjectToExtensionMap().get(node);
		if (any != null)
		{
			for (FeatureMap.Entry entry : any.getAny())
			{
		        if ("visibleCompartments".equals(entry.getEStructuralFeature().getName()))
		        {
		        	AnyType value = (AnyType)entry.getValue();
		        	String name = (String)findFeature(value.getMixed(), "text"); //$NON-NLS-1$
		        	visibleCompartments.add(name);
			    }
	        }
		}
		
	    return visibleCompartments;
    }

	private Object findFeature(FeatureMap featureMap, String name)
	{
		// Returns the value of the first entry with the given name, or null when no entry matches.
		for (FeatureMap.Entry next: featureMap)
		{
			if (name.equals(next.getEStructuralFeature().getName()))
			{
				return next.getValue();	
			}
		}
		
		return null;
	}

	private void fixGridCells(FormDefinition form)
	{
		TreeIterator<?> iterator = form.eAllContents(); 
		while (iterator.hasNext()) 
		{ 
			Object object = iterator.next(); 
			if (object instanceof GridModel)
			{
				GridModel grid = (GridModel)object;
				// GridHelper computes the cells the grid lacks, and they are appended to the
				// grid's own cell list.
				List<FdGridCell> cells = new GridHelper(grid).createMissingGridCells();
				grid.getCells().addAll(cells);
			}
		} 
	}

	private void fixExclusiveGatewayAssignments(ExclusiveGateway gateway)
    {
		// A START expression moves into the NONE entry, then the END expression is pushed onto
		// each enabled outgoing flow.
		moveAssignment(gateway.getAssignments(), AssignmentQualifier.START, AssignmentQualifier.NONE);
		moveAssignment(gateway.getMeasurements(), AssignmentQualifier.START, AssignmentQualifier.NONE);
		
		// The same move is done for assignments and for measurements; the EReference selects the
		// list on both the gateway and the flows.
		moveEndAssignmentToFlows(gateway, GbpmnPackage.Literals.ASSIGNMENT_AWARE__ASSIGNMENTS);
		moveEndAssignmentToFlows(gateway, MonitoringPackage.Literals.MONITORING_AWARE__MEASUREMENTS);
    }

	@SuppressWarnings("unchecked")
	private void moveEndAssignmentToFlows(ExclusiveGateway gateway, EReference feature)
    {
		List<QualifiedAssignments> gatewayAssignments = (List<QualifiedAssignments>)gateway.eGet(feature);
		QualifiedAssignments assignment = ModelUtil.getAssignment(gatewayAssignments, AssignmentQualifier.END);
		if (assignment != null)
		{
			// The END entry is removed even when its expression is blank, so blank END entries are
			// simply dropped.
			gatewayAssignments.remove(assignment);
			
		}
		if (assignment != null && assignment.getExpression() != null && assignment.getExpression().trim().length() > 0)
		{
			for (ModelRelationship rel: gateway.getEnabledSourceRelationships())
			{
				// Each enabled outgoing relationship is cast to PlanRelationship and receives the
				// END expression in its NONE entry, which is created when absent.
				PlanRelationship flow = (PlanRelationship)rel;
				List<QualifiedAssignments> flowAssignments = (List<QualifiedAssignments>)flow.eGet(feature);
				QualifiedAssignments flowAssignment = ModelUtil.getAssignment(flowAssignments, AssignmentQualifier.NONE);
				if (flowAssignment == null)
				{
					// create new
					flowAssignment = GbpmnFactory.eINSTANCE.createQualifiedAssignments();
					flowAssignment.setQualifier(AssignmentQualifier.NONE);
					flowAssignments.add(flowAssignment);
				}
				appendAssignment(flowAssignment, assignment.getExpression());
			}
		}
    }

	/**
	 * Combines expression with target's expression
	 * @param target
	 * @param expression
	 */
	private void appendAssignment(QualifiedAssignments target, String expression)
    {
		// The gateway's expression is passed first and the flow's existing expression second, and
		// the combined result replaces the flow's expression.
		String s = Helper.appendExpressions(expression, target.getExpression());
		target.setExpression(s);
    }

	private void fixParallelGatewayAssignments(ParallelGateway gateway)
    {
		// Parallel gateways move the NONE expression into START, the reverse direction from
		// exclusive gateways.
		moveAssignment(gateway.getAssignments(), AssignmentQualifier.NONE, AssignmentQualifier.START);
		moveAssignment(gateway.getMeasurements(), AssignmentQualifier.NONE, AssignmentQualifier.START);
    }

	private void moveAssignment(EList<QualifiedAssignments> assignments, AssignmentQualifier sourceQualifier, AssignmentQualifier targetQualifier)
    {
		QualifiedAssignments source = ModelUtil.getAssignment(assignments, sourceQualifier);
		if (source != null)
		{
			// The source entry is always removed, even when it is not copied below.
			assignments.remove(source);
		}
		
		QualifiedAssignments target = ModelUtil.getAssignment(assignments, targetQualifier);
		// The source is copied only if it is non-blank and the target is missing or blank. With
		// source "x" and no target, a new target holding "x" is added; with target "y", the source
		// is dropped and "y" is kept.
		if (source != null && source.getExpression() != null && source.getExpression().trim().length() > 0
				&& (target == null || target.getExpression() == null || target.getExpression().trim().length() == 0))
		{
			if (target == null)
			{
				target = GbpmnFactory.eINSTANCE.createQualifiedAssignments();
				target.setQualifier(targetQualifier);
				assignments.add(target);
			}
			target.setExpression(source.getExpression());
		}
    }

}
