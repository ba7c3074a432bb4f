/*
 * Builds a small GO-BPMN process: a none start event, a task with one parameter, a simple end
 * event and two flows joining them in that order. It also builds a diagram with nodes for the
 * start event and the task and an edge for the first flow. The process is saved through
 * ModelerXMIResourceFactoryImpl into a byte array and loaded into a second resource. The test
 * checks that the loaded model is structurally equal and that its cross references point at the
 * loaded objects, not at copies.
 */
package com.dratania.lsps.modeler.gbpmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.modeler.diagram.Bounds;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.DiagramFactory;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.util.ModelerXMIResourceFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

/**
 * A GO-BPMN process with its diagram, saved to XMI through the modeler's resource factory, loads
 * back equal.
 */
public class GbpmnXMIRoundTripTest {

	@Test
	public void processSavedToXmiLoadsBackEqual() throws Exception {
		GbpmnFactory f = GbpmnFactory.eINSTANCE;
		ProcessModel process = f.createProcessModel();
		process.setName("approve");
		NoneStartEvent start = f.createNoneStartEvent();
		Task task = f.createTask();
		task.setName("review");
		TaskParameter parameter = f.createTaskParameter();
		parameter.setName("title");
		parameter.setValueExpression("\"Review\"");
		task.getParameters().add(parameter);
		SimpleEndEvent end = f.createSimpleEndEvent();
		process.getElements().add(start);
		process.getElements().add(task);
		process.getElements().add(end);
		// Flows are added after all three elements are in the process, so both ends are contained
		// in the same model.
		process.getRelationships().add(flow(start, task));
		process.getRelationships().add(flow(task, end));

		DiagramFactory d = DiagramFactory.eINSTANCE;
		Diagram diagram = d.createDiagram();
		diagram.setName("main");
		Node startNode = node(diagram, start);
		Node taskNode = node(diagram, task);
		Edge edge = d.createEdge();
		edge.setElement(process.getRelationships().get(0));
		edge.connect(startNode, taskNode);
		diagram.getConnections().add(edge);
		process.getDiagrams().add(diagram);

		// The URI only names the resource; the save goes to an in-memory byte array, not to a
		// file.
		Resource out = new ModelerXMIResourceFactoryImpl().createResource(URI.createURI("test.gprocess"));
		out.getContents().add(process);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, null);
		// A fresh resource makes the loaded objects distinct from the originals. EcoreUtil.equals
		// then compares content rather than identity.
		Resource in = new ModelerXMIResourceFactoryImpl().createResource(URI.createURI("test.gprocess"));
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);

		ProcessModel loaded = (ProcessModel) in.getContents().get(0);
		assertTrue(EcoreUtil.equals(process, loaded));
		// Index 1 is the task, because the elements were added as start, task, end.
		ModelElement loadedTask = loaded.getElements().get(1);
		// The task is the source of exactly one flow, the one to the end event, and that flow was
		// never disabled.
		assertEquals(1, loadedTask.getEnabledSourceRelationships().size());
		// assertSame shows the flow's target resolved to the loaded end event itself.
		assertSame(loaded.getElements().get(2), loadedTask.getSourceRelationships().get(0).getTarget());
		Diagram loadedDiagram = loaded.getDiagrams().get(0);
		// The edge was connected from the start node to the task node, so its target must be the
		// very node that findView returns for the loaded task.
		assertSame(loadedDiagram.findView(loadedTask), loadedDiagram.getConnections().get(0).getTarget());
	}

	private static PlanRelationship flow(ModelElement source, ModelElement target) {
		PlanRelationship flow = GbpmnFactory.eINSTANCE.createPlanRelationship();
		flow.setSource(source);
		flow.setTarget(target);
		return flow;
	}

	private static Node node(Diagram diagram, ModelElement element) {
		Node node = DiagramFactory.eINSTANCE.createNode();
		node.setElement(element);
		// a size the modeler draws; smaller activity nodes are raised to the minimum size on load
		Bounds bounds = DiagramFactory.eINSTANCE.createBounds();
		bounds.setWidth(100);
		bounds.setHeight(60);
		node.setLayoutConstraint(bounds);
		diagram.getChildren().add(node);
		return node;
	}
}
