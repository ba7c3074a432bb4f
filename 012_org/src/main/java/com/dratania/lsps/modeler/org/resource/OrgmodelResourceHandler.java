/*
 * Adapts org model resources around XML save and load. Before saving, each top-level OrgModel is
 * given format version 2. After loading, the contents tree is walked. Each diagram gets any edge
 * with a missing end reattached through the edge's decomposition. Each OrgModel gets the same
 * treatment for its own diagrams. When an OrgModel's format version is 0, it also gets a new
 * diagram built from its role units, its decompositions and the XML extension data kept for them.
 */
package com.dratania.lsps.modeler.org.resource;

import com.dratania.lsps.modeler.diagram.Bounds;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.DiagramFactory;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.LayoutConstraint;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.TextAnnotation;
import com.dratania.lsps.modeler.diagram.View;
import com.dratania.lsps.modeler.diagram.impl.BoundsImpl;
import com.dratania.lsps.modeler.org.Decomposition;
import com.dratania.lsps.modeler.org.OrgModel;
import com.dratania.lsps.modeler.org.RoleUnit;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.BasicResourceHandler;
import org.eclipse.emf.ecore.xml.type.AnyType;

public class OrgmodelResourceHandler extends BasicResourceHandler {

	/**
	 * The version is set before super.preSave so that it is part of what gets written.
	 */
	@Override
	public void preSave(XMLResource resource, OutputStream outputStream, Map<?, ?> options) {
		setFormatVersion(resource);
		super.preSave(resource, outputStream, options);
	}

	@Override
	public void postLoad(XMLResource resource, InputStream inputStream, Map<?, ?> options) {
		super.postLoad(resource, inputStream, options);
		
		// getAllContents walks depth-first, and prune skips the children of the current object, so
		// each diagram's edges are handled once, either here or through the model that holds the
		// diagram.
		TreeIterator<EObject> it = resource.getAllContents();
		while (it.hasNext()) {
			EObject object = it.next();
			if (object instanceof Diagram) {
				Diagram diagram = (Diagram)object;
				handleDiagram(diagram);
				// The diagram's children are skipped because handleDiagram has already gone
				// through its connections.
				it.prune();
			}
			if (object instanceof OrgModel) {
				for (Diagram diagram : ((OrgModel)object).getDiagrams()) {
					handleDiagram(diagram);
				}
				handleOrgModel(resource, (OrgModel)object);
				// The model's stored diagrams are handled above. Pruning also keeps the iterator
				// from walking into the diagram that handleOrgModel has just added to this model.
				it.prune();
			}
		}
	}

	private void handleDiagram(Diagram diagram) {
		for (Edge edge : diagram.getConnections()) {
			handleEdge(edge);
		}
	}

	private void handleOrgModel(XMLResource resource, OrgModel model) {
		// Only version 0 models are migrated. preSave writes version 2, so a model that has been
		// saved once is not migrated again on the next load.
		if (model.getFormatVersion() == 0) {
			Diagram diagram = DiagramFactory.eINSTANCE.createDiagram();
			diagram.setName("Main");
			model.getDiagrams().add(diagram);
			// All role unit nodes are created before any edge, because createDecompositionEdge
			// finds each edge's end views in the diagram with findView.
			for (RoleUnit roleUnit : model.getRoleUnits()) {
				createRoleUnitNode(resource, roleUnit, diagram);
			}
			for (RoleUnit roleUnit : model.getRoleUnits()) {
				// Only the source decomposition lists are iterated here; the target lists are not
				// read.
				for (Decomposition decomposition : roleUnit.getSourceDecompositions()) {
					createDecompositionEdge(decomposition, diagram);
				}
			}
			createTextAnnotations(resource, model, diagram);
		}
	}

	private void createDecompositionEdge(Decomposition decomposition, Diagram diagram) {
		Edge edge = DiagramFactory.eINSTANCE.createEdge();
		// Each edge gets one bare child node before it is connected.
		edge.getChildren().add(DiagramFactory.eINSTANCE.createNode());
		edge.setElement(decomposition);
		diagram.getConnections().add(edge);
		View sourceView = diagram.findView(decomposition.getSource());
		View targetView = diagram.findView(decomposition.getTarget());
		// The end views are the role unit nodes that handleOrgModel created just before the edges.
		edge.connect(sourceView, targetView);
	}

	private void createRoleUnitNode(XMLResource resource, RoleUnit roleUnit, Diagram diagram) {
		Node node = DiagramFactory.eINSTANCE.createNode();
		node.setElement(roleUnit);
		diagram.getChildren().add(node);
		
		LayoutConstraint constraint;
		// The extension map holds XML content the loader could not map to a feature. For a role
		// unit it may carry x, y, width and height attributes, which createBounds reads.
		AnyType anyType = resource.getEObjectToExtensionMap().get(roleUnit);
		if (anyType != null) {
			constraint = createBounds(anyType);
		} else {
			// Without extension data, the node gets the fixed bounds 0, 0, -1, -1.
			constraint = new BoundsImpl(0, 0, -1, -1);
		}
		node.setLayoutConstraint(constraint);
	}

	/**
	 * Each of the four attributes is optional: an absent one keeps the factory default, and a
	 * present one must be a decimal integer or Integer.parseInt throws NumberFormatException. With
	 * only x="10" and y="20", x is 10, y is 20, and width and height stay at their defaults.
	 */
	private Bounds createBounds(AnyType anyType) {
		Bounds bounds = DiagramFactory.eINSTANCE.createBounds();
		String x = (String)findFeature(anyType.getAnyAttribute(), "x");
		if (x != null) {
			bounds.setX(Integer.parseInt(x));
		}
		String y = (String)findFeature(anyType.getAnyAttribute(), "y");
		if (y != null) {
			bounds.setY(Integer.parseInt(y));
		}
		String width = (String)findFeature(anyType.getAnyAttribute(), "width");
		if (width != null) {
			bounds.setWidth(Integer.parseInt(width));
		}
		String height = (String)findFeature(anyType.getAnyAttribute(), "height");
		if (height != null) {
			bounds.setHeight(Integer.parseInt(height));
		}
		return bounds;
	}

	private void createTextAnnotations(XMLResource resource, OrgModel model, Diagram diagram) {
		// Only child elements named textAnnotations in the model's extension data become
		// annotations. The text is null when the element has no text attribute, and the bounds
		// come from that same element's attributes.
		AnyType anyType = resource.getEObjectToExtensionMap().get(model);
		if (anyType != null) {
			for (FeatureMap.Entry entry : anyType.getAny()) {
				if ("textAnnotations".equals(entry.getEStructuralFeature().getName())) {
					AnyType value = (AnyType)entry.getValue();
					String text = (String)findFeature(value.getAnyAttribute(), "text");
					TextAnnotation textAnnotation = DiagramFactory.eINSTANCE.createTextAnnotation();
					textAnnotation.setText(text);
					textAnnotation.setLayoutConstraint(createBounds(value));
					diagram.getChildren().add(textAnnotation);
				}
			}
		}
	}

	/**
	 * Returns the value of the first entry whose feature name matches, or null when none does.
	 */
	private Object findFeature(FeatureMap featureMap, String name) {
		for (FeatureMap.Entry entry : featureMap) {
			if (name.equals(entry.getEStructuralFeature().getName())) {
				return entry.getValue();
			}
		}
		return null;
	}

	private void setFormatVersion(XMLResource resource) {
		// Only top-level contents are checked, so an OrgModel nested deeper is not given a
		// version.
		for (EObject object : resource.getContents()) {
			if (object instanceof OrgModel) {
				OrgModel orgModel = (OrgModel)object;
				orgModel.setFormatVersion(2);
			}
		}
	}

	private void handleEdge(Edge edge) {
		// Edges that already have both ends set are left as they are.
		if (edge.getSource() == null || edge.getTarget() == null) {
			setEndpoints(edge);
		}
	}

	private void setEndpoints(Edge edge) {
		EObject domainSource = null;
		EObject domainTarget = null;
		// Only a Decomposition element supplies domain ends; for any other element, both view
		// lookups are made with null.
		if (edge.getElement() instanceof Decomposition) {
			Decomposition d = (Decomposition)edge.getElement();
			domainSource = d.getSource();
			domainTarget = d.getTarget();
		}
		Diagram diagram = edge.getDiagram();
		// Both ends are overwritten, including one that was already set.
		edge.setSource(diagram.findView(domainSource));
		edge.setTarget(diagram.findView(domainTarget));
	}

}
