/*
 * Declares the EMF package for the diagram model: its name, namespace URI and prefix, the shared
 * instance, and one accessor for each class, attribute, reference, enum and data type of the
 * model. Loading the interface calls DiagramPackageImpl.init() and keeps the result in eINSTANCE.
 * The nested Literals interface turns some of these meta-objects into constants read from
 * eINSTANCE. Model classes such as BoundsImpl ask this package for their EClass.
 */
package com.dratania.lsps.modeler.diagram;

import com.dratania.lsps.modeler.diagram.impl.DiagramPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DiagramPackage extends EPackage {

	String eNAME = "diagram";

	/**
	 * EMF uses the namespace URI as the package's key in the package registry and in serialized
	 * resources, so it ties saved models to this package.
	 */
	String eNS_URI = "http:///com/dratania/lsps/modeler/diagram.ecore";

	String eNS_PREFIX = "com.dratania.lsps.modeler.diagram";

	/**
	 * Interface fields are initialised when the interface is first used, so the first access to
	 * DiagramPackage triggers the whole package setup before any getter can be called.
	 */
	DiagramPackage eINSTANCE = DiagramPackageImpl.init();

	/**
	 * Each getter returns one meta-object; names of the form Class_Feature give the owning class
	 * and then the feature.
	 */
	EClass getBounds();

	EAttribute getBounds_X();

	EAttribute getBounds_Y();

	EAttribute getBounds_Width();

	EAttribute getBounds_Height();

	EClass getLayoutConstraint();

	EClass getNode();

	EReference getNode_LayoutConstraint();

	EAttribute getNode_Notation();

	EAttribute getNode_Collapsed();

	EAttribute getNode_FillColor();

	EAttribute getNode_OutlineColor();

	EAttribute getNode_TextColor();

	EAttribute getNode_TextFont();

	EAttribute getNode_Visible();

	EClass getConnectionBendpoint();

	EAttribute getConnectionBendpoint_SourceDimX();

	EAttribute getConnectionBendpoint_SourceDimY();

	EAttribute getConnectionBendpoint_TargetDimX();

	EAttribute getConnectionBendpoint_TargetDimY();

	EClass getDiagram();

	EReference getDiagram_Connections();

	EAttribute getDiagram_DiagramZoom();

	EReference getDiagram_CustomPrintingSettings();

	EAttribute getDiagram_CustomPrintingSettingsByUse();

	EAttribute getDiagram_AutoLayout();

	EClass getEdge();

	EReference getEdge_Diagram();

	EReference getEdge_Bendpoints();

	EReference getEdge_Source();

	EReference getEdge_Target();

	EReference getEdge_SourceAnchor();

	EReference getEdge_TargetAnchor();

	EAttribute getEdge_ConnectorColor();

	EAttribute getEdge_ConnectorWidth();

	EAttribute getEdge_TextColor();

	EAttribute getEdge_TextFont();

	EAttribute getEdge_LineStyle();

	EAttribute getEdge_Rounding();

	EClass getView();

	EReference getView_Children();

	EReference getView_Element();

	EReference getView_SourceEdges();

	EReference getView_TargetEdges();

	EAttribute getView_HiddenCompartments();

	EReference getView_ViewProps();

	EClass getDiagramLink();

	EAttribute getDiagramLink_Direction();

	EAttribute getDiagramLink_Name();

	EClass getConnectionLabelLocation();

	EAttribute getConnectionLabelLocation_Width();

	EAttribute getConnectionLabelLocation_Height();

	EAttribute getConnectionLabelLocation_SourceDimX();

	EAttribute getConnectionLabelLocation_SourceDimY();

	EAttribute getConnectionLabelLocation_TargetDimX();

	EAttribute getConnectionLabelLocation_TargetDimY();

	EClass getRelativeLocation();

	EAttribute getRelativeLocation_RelativeX();

	EAttribute getRelativeLocation_RelativeY();

	EClass getTextAnnotation();

	EClass getDiagramContainer();

	EReference getDiagramContainer_Diagrams();

	EClass getDiagramAnnotation();

	EClass getDiagramHyperlink();

	EAttribute getDiagramHyperlink_Link();

	EClass getElementHyperlink();

	EAttribute getElementHyperlink_Link();

	EClass getResourceHyperlink();

	EAttribute getResourceHyperlink_Link();

	EClass getUrlHyperlink();

	EAttribute getUrlHyperlink_Url();

	EClass getTextualAnnotation();

	EAttribute getTextualAnnotation_Text();

	EClass getDiagramFrame();

	EAttribute getDiagramFrame_Module();

	EAttribute getDiagramFrame_Path();

	EAttribute getDiagramFrame_UriFragment();

	EClass getViewProxy();

	EAttribute getViewProxy_UriFragment();

	EClass getPrintingSettings();

	EAttribute getPrintingSettings_PageFormatName();

	EAttribute getPrintingSettings_Landscape();

	EAttribute getPrintingSettings_LeftMargin();

	EAttribute getPrintingSettings_RightMargin();

	EAttribute getPrintingSettings_TopMargin();

	EAttribute getPrintingSettings_BottomMargin();

	EAttribute getPrintingSettings_PageFooterName();

	EAttribute getPrintingSettings_PageHeaderName();

	EClass getSize();

	EAttribute getSize_Size();

	EClass getViewProxyContainer();

	EReference getViewProxyContainer_ViewProxies();

	EClass getViewProp();

	EAttribute getViewProp_Key();

	EAttribute getViewProp_Value();

	EEnum getNotationType();

	EEnum getDirectionType();

	EEnum getLineStyleType();

	/**
	 * A data type entry rather than a class, declared next to the three enums.
	 */
	EDataType getEMap();

	/**
	 * Returns the factory that creates instances of this package's classes.
	 */
	DiagramFactory getDiagramFactory();

	/**
	 * These constants are read from eINSTANCE when Literals is first loaded, which requires
	 * DiagramPackage to be initialised first. Only the listed meta-objects have constants; all
	 * others, including the Bounds class itself, must be fetched through the getters above.
	 */
	interface Literals {

		EAttribute BOUNDS__X = eINSTANCE.getBounds_X();

		EAttribute BOUNDS__Y = eINSTANCE.getBounds_Y();

		EAttribute BOUNDS__WIDTH = eINSTANCE.getBounds_Width();

		EAttribute BOUNDS__HEIGHT = eINSTANCE.getBounds_Height();

		EClass NODE = eINSTANCE.getNode();

		EClass CONNECTION_BENDPOINT = eINSTANCE.getConnectionBendpoint();

		EReference VIEW__SOURCE_EDGES = eINSTANCE.getView_SourceEdges();

		EReference VIEW__TARGET_EDGES = eINSTANCE.getView_TargetEdges();

		EClass DIAGRAM_LINK = eINSTANCE.getDiagramLink();

		EClass CONNECTION_LABEL_LOCATION = eINSTANCE.getConnectionLabelLocation();

		EClass RELATIVE_LOCATION = eINSTANCE.getRelativeLocation();

		EAttribute RELATIVE_LOCATION__RELATIVE_X = eINSTANCE.getRelativeLocation_RelativeX();

		EAttribute RELATIVE_LOCATION__RELATIVE_Y = eINSTANCE.getRelativeLocation_RelativeY();

		EClass TEXT_ANNOTATION = eINSTANCE.getTextAnnotation();

		EClass DIAGRAM_ANNOTATION = eINSTANCE.getDiagramAnnotation();

		EClass PRINTING_SETTINGS = eINSTANCE.getPrintingSettings();

		EReference VIEW_PROXY_CONTAINER__VIEW_PROXIES = eINSTANCE.getViewProxyContainer_ViewProxies();
	}

}
