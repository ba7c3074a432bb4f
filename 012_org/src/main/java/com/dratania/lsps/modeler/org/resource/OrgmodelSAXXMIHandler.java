/*
 * Customizes EMF's SAX XMI parsing so that org model files in an older layout load into the
 * current metamodel. Namespace declarations under an older base URI are rewritten to the current
 * one. Old link attribute names and node geometry attributes are redirected to their current
 * features. When each element closes, its object is post-processed: an edge gets a label node
 * built from leftover labelLocation data, and a role unit hands its source decompositions to the
 * containing model.
 */
package com.dratania.lsps.modeler.org.resource;

import com.dratania.lsps.modeler.diagram.Bounds;
import com.dratania.lsps.modeler.diagram.ConnectionLabelLocation;
import com.dratania.lsps.modeler.diagram.DiagramFactory;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.LayoutConstraint;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.RelativeLocation;
import com.dratania.lsps.modeler.diagram.impl.BoundsImpl;
import com.dratania.lsps.modeler.org.OrgModel;
import com.dratania.lsps.modeler.org.RoleUnit;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.SAXXMIHandler;
import org.eclipse.emf.ecore.xml.type.AnyType;

public class OrgmodelSAXXMIHandler extends SAXXMIHandler {

	public OrgmodelSAXXMIHandler(XMLResource xmiResource, XMLHelper helper, Map<?, ?> options) {
		super(xmiResource, helper, options);
	}

	@Override
	protected void handleXMLNSAttribute(String elementName, String namespace) {
		final String prefix = "http:///com/dratania/abpm/modelingtool/";
		if ("http:///com/dratania/abpm/modelingtool/orgmodel.ecore".equals(namespace)) {
			super.handleXMLNSAttribute(elementName, "http:///com/dratania/lsps/modeler/org.ecore");
		} else if (namespace != null && namespace.startsWith(prefix)) {
			namespace = "http:///com/dratania/lsps/modeler/" + namespace.substring(prefix.length());
			super.handleXMLNSAttribute(elementName, namespace);
		} else {
			super.handleXMLNSAttribute(elementName, namespace);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name) {
		// The object is read before super.endElement pops it from the stack. This way the
		// post-processing gets the object whose element just closed, with all its attributes and
		// children already parsed.
		EObject object = objects.peekEObject();
		super.endElement(uri, localName, name);
		
		postEndElement(object);
	}

	@Override
	protected void setAttribValue(EObject object, String name, String value) {
		// The old attribute names for a view's edge links are renamed to the names of the current
		// source-edges and target-edges features, and then set as usual.
		if (name.equals("sourceDiagramLinks")) {
			super.setAttribValue(
					object, DiagramPackage.Literals.VIEW__SOURCE_EDGES.getName(), value);
			return;
		}
		if (name.equals("targetDiagramLinks")) {
			super.setAttribValue(
					object, DiagramPackage.Literals.VIEW__TARGET_EDGES.getName(), value);
			return;
		}
		// On a Node, the six geometry attributes are stored in the node's layout constraint rather
		// than on the node itself. Other attributes, and attributes of other objects, fall through
		// to the default handling.
		if (object instanceof Node) {
			Node node = (Node)object;
			if (name.equals("x")) {
				setBounds(node, DiagramPackage.Literals.BOUNDS__X, value);
				return;
			}
			if (name.equals("y")) {
				setBounds(node, DiagramPackage.Literals.BOUNDS__Y, value);
				return;
			}
			if (name.equals("width")) {
				setBounds(node, DiagramPackage.Literals.BOUNDS__WIDTH, value);
				return;
			}
			if (name.equals("height")) {
				setBounds(node, DiagramPackage.Literals.BOUNDS__HEIGHT, value);
				return;
			}
			if (name.equals("relativeX")) {
				setRelativeLocation(node, DiagramPackage.Literals.RELATIVE_LOCATION__RELATIVE_X, value);
				return;
			}
			if (name.equals("relativeY")) {
				setRelativeLocation(node, DiagramPackage.Literals.RELATIVE_LOCATION__RELATIVE_Y, value);
				return;
			}
		}
		
		super.setAttribValue(object, name, value);
	}

	/**
	 * The first geometry attribute creates bounds 0, 0, -1, -1, and later attributes update that
	 * same object. For example, x="5" followed by width="80" leaves 5, 0, 80, -1. If the node
	 * already holds a constraint of another kind, such as a RelativeLocation, the value is
	 * dropped.
	 */
	private void setBounds(Node node, EAttribute attr, String value) {
		LayoutConstraint constraint = node.getLayoutConstraint();
		if (constraint == null) {
			constraint = new BoundsImpl(0, 0, -1, -1);
			node.setLayoutConstraint(constraint);
		}
		if (constraint instanceof Bounds) {
			Bounds bounds = (Bounds)constraint;
			bounds.eSet(attr, Integer.parseInt(value));
		}
	}

	/**
	 * Works like setBounds but for relativeX and relativeY. A RelativeLocation is created on first
	 * use, and the value is dropped if the node already holds Bounds.
	 */
	private void setRelativeLocation(Node node, EAttribute attr, String value) {
		LayoutConstraint constraint = node.getLayoutConstraint();
		if (constraint == null) {
			constraint = DiagramFactory.eINSTANCE.createRelativeLocation();
			node.setLayoutConstraint(constraint);
		}
		if (constraint instanceof RelativeLocation) {
			RelativeLocation location = (RelativeLocation)constraint;
			location.eSet(attr, Integer.parseInt(value));
		}
	}

	/**
	 * Every closed element goes through both handlers, and each one acts only on its own type.
	 */
	private void postEndElement(EObject object) {
		handleEdge(object);
		handleRoleUnit(object);
	}

	/**
	 * The edge's extension data may hold a labelLocation child element. From its attributes, a
	 * ConnectionLabelLocation is built and set on a new child node of the edge. Missing attributes
	 * keep the label location's defaults, and present ones must parse as integers.
	 */
	private void handleEdge(EObject object) {
		if (object instanceof Edge) {
			Edge edge = (Edge)object;
			AnyType any = getExtension(object);
			AnyType feature = (AnyType)findFeature(any.getAny(), "labelLocation");
			if (feature != null) {
				String width =   (String)findFeature(feature.getAnyAttribute(), "width");
				String height =  (String)findFeature(feature.getAnyAttribute(), "height");
				String sourceDimX = (String)findFeature(feature.getAnyAttribute(), "sourceDimX");
				String sourceDimY = (String)findFeature(feature.getAnyAttribute(), "sourceDimY");
				String targetDimX = (String)findFeature(feature.getAnyAttribute(), "targetDimX");
				String targetDimY = (String)findFeature(feature.getAnyAttribute(), "targetDimY");
				Node node = DiagramFactory.eINSTANCE.createNode();
				edge.getChildren().add(node);
				ConnectionLabelLocation labelLocation = DiagramFactory.eINSTANCE.createConnectionLabelLocation();
				if (width != null)   labelLocation.setWidth(Integer.parseInt(width));
				if (height != null)  labelLocation.setHeight(Integer.parseInt(height));
				if (sourceDimX != null) labelLocation.setSourceDimX(Integer.parseInt(sourceDimX));
				if (sourceDimY != null) labelLocation.setSourceDimY(Integer.parseInt(sourceDimY));
				if (targetDimX != null) labelLocation.setTargetDimX(Integer.parseInt(targetDimX));
				if (targetDimY != null) labelLocation.setTargetDimY(Integer.parseInt(targetDimY));
				node.setLayoutConstraint(labelLocation);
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

	private void handleRoleUnit(EObject object) {
		// This runs when the role unit element closes, so all of its source decompositions have
		// already been read. The role unit's container must be an OrgModel for the cast below to
		// succeed.
		if (object instanceof RoleUnit) {
			RoleUnit roleUnit = (RoleUnit)object;
			// the role unit's source decompositions are moved into the containing model
			OrgModel model = (OrgModel)roleUnit.eContainer();
			
			model.getDecompositions().addAll(roleUnit.getSourceDecompositions());
		}
	}

}
