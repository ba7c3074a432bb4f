package com.dratania.lsps.modeler.diagram.util;

import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.diagram.Bounds;
import com.dratania.lsps.modeler.diagram.ConnectionBendpoint;
import com.dratania.lsps.modeler.diagram.ConnectionLabelLocation;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.DiagramAnnotation;
import com.dratania.lsps.modeler.diagram.DiagramContainer;
import com.dratania.lsps.modeler.diagram.DiagramFrame;
import com.dratania.lsps.modeler.diagram.DiagramHyperlink;
import com.dratania.lsps.modeler.diagram.DiagramLink;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.ElementHyperlink;
import com.dratania.lsps.modeler.diagram.LayoutConstraint;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.PrintingSettings;
import com.dratania.lsps.modeler.diagram.RelativeLocation;
import com.dratania.lsps.modeler.diagram.ResourceHyperlink;
import com.dratania.lsps.modeler.diagram.Size;
import com.dratania.lsps.modeler.diagram.TextAnnotation;
import com.dratania.lsps.modeler.diagram.TextualAnnotation;
import com.dratania.lsps.modeler.diagram.UrlHyperlink;
import com.dratania.lsps.modeler.diagram.View;
import com.dratania.lsps.modeler.diagram.ViewProp;
import com.dratania.lsps.modeler.diagram.ViewProxy;
import com.dratania.lsps.modeler.diagram.ViewProxyContainer;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.diagram.DiagramPackage
 * @generated
 */
public class DiagramAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DiagramPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DiagramAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DiagramPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DiagramSwitch<Adapter> modelSwitch =
		new DiagramSwitch<Adapter>() {
			@Override
			public Adapter caseBounds(Bounds object) {
				return createBoundsAdapter();
			}
			@Override
			public Adapter caseLayoutConstraint(LayoutConstraint object) {
				return createLayoutConstraintAdapter();
			}
			@Override
			public Adapter caseNode(Node object) {
				return createNodeAdapter();
			}
			@Override
			public Adapter caseConnectionBendpoint(ConnectionBendpoint object) {
				return createConnectionBendpointAdapter();
			}
			@Override
			public Adapter caseDiagram(Diagram object) {
				return createDiagramAdapter();
			}
			@Override
			public Adapter caseEdge(Edge object) {
				return createEdgeAdapter();
			}
			@Override
			public Adapter caseView(View object) {
				return createViewAdapter();
			}
			@Override
			public Adapter caseDiagramLink(DiagramLink object) {
				return createDiagramLinkAdapter();
			}
			@Override
			public Adapter caseConnectionLabelLocation(ConnectionLabelLocation object) {
				return createConnectionLabelLocationAdapter();
			}
			@Override
			public Adapter caseRelativeLocation(RelativeLocation object) {
				return createRelativeLocationAdapter();
			}
			@Override
			public Adapter caseTextAnnotation(TextAnnotation object) {
				return createTextAnnotationAdapter();
			}
			@Override
			public Adapter caseDiagramContainer(DiagramContainer object) {
				return createDiagramContainerAdapter();
			}
			@Override
			public Adapter caseDiagramAnnotation(DiagramAnnotation object) {
				return createDiagramAnnotationAdapter();
			}
			@Override
			public Adapter caseDiagramHyperlink(DiagramHyperlink object) {
				return createDiagramHyperlinkAdapter();
			}
			@Override
			public Adapter caseElementHyperlink(ElementHyperlink object) {
				return createElementHyperlinkAdapter();
			}
			@Override
			public Adapter caseResourceHyperlink(ResourceHyperlink object) {
				return createResourceHyperlinkAdapter();
			}
			@Override
			public Adapter caseUrlHyperlink(UrlHyperlink object) {
				return createUrlHyperlinkAdapter();
			}
			@Override
			public Adapter caseTextualAnnotation(TextualAnnotation object) {
				return createTextualAnnotationAdapter();
			}
			@Override
			public Adapter caseDiagramFrame(DiagramFrame object) {
				return createDiagramFrameAdapter();
			}
			@Override
			public Adapter caseViewProxy(ViewProxy object) {
				return createViewProxyAdapter();
			}
			@Override
			public Adapter casePrintingSettings(PrintingSettings object) {
				return createPrintingSettingsAdapter();
			}
			@Override
			public Adapter caseSize(Size object) {
				return createSizeAdapter();
			}
			@Override
			public Adapter caseViewProxyContainer(ViewProxyContainer object) {
				return createViewProxyContainerAdapter();
			}
			@Override
			public Adapter caseViewProp(ViewProp object) {
				return createViewPropAdapter();
			}
			@Override
			public Adapter caseMetadataAware(MetadataAware object) {
				return createMetadataAwareAdapter();
			}
			@Override
			public Adapter caseStatusAware(StatusAware object) {
				return createStatusAwareAdapter();
			}
			@Override
			public Adapter caseNamedElement(NamedElement object) {
				return createNamedElementAdapter();
			}
			@Override
			public Adapter caseSearchableElement(SearchableElement object) {
				return createSearchableElementAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.Bounds <em>Bounds</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.Bounds
	 * @generated
	 */
	public Adapter createBoundsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.LayoutConstraint <em>Layout Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.LayoutConstraint
	 * @generated
	 */
	public Adapter createLayoutConstraintAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.Node <em>Node</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.Node
	 * @generated
	 */
	public Adapter createNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.ConnectionBendpoint <em>Connection Bendpoint</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.ConnectionBendpoint
	 * @generated
	 */
	public Adapter createConnectionBendpointAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.Diagram <em>Diagram</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.Diagram
	 * @generated
	 */
	public Adapter createDiagramAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.Edge <em>Edge</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.Edge
	 * @generated
	 */
	public Adapter createEdgeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.View <em>View</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.View
	 * @generated
	 */
	public Adapter createViewAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.DiagramLink <em>Link</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.DiagramLink
	 * @generated
	 */
	public Adapter createDiagramLinkAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.ConnectionLabelLocation <em>Connection Label Location</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.ConnectionLabelLocation
	 * @generated
	 */
	public Adapter createConnectionLabelLocationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.RelativeLocation <em>Relative Location</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.RelativeLocation
	 * @generated
	 */
	public Adapter createRelativeLocationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.TextAnnotation <em>Annotation</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.TextAnnotation
	 * @generated
	 */
	public Adapter createTextAnnotationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.DiagramContainer <em>Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.DiagramContainer
	 * @generated
	 */
	public Adapter createDiagramContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.DiagramAnnotation <em>Annotation</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.DiagramAnnotation
	 * @generated
	 */
	public Adapter createDiagramAnnotationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.DiagramHyperlink <em>Hyperlink</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.DiagramHyperlink
	 * @generated
	 */
	public Adapter createDiagramHyperlinkAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.ElementHyperlink <em>Element Hyperlink</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.ElementHyperlink
	 * @generated
	 */
	public Adapter createElementHyperlinkAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.ResourceHyperlink <em>Resource Hyperlink</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.ResourceHyperlink
	 * @generated
	 */
	public Adapter createResourceHyperlinkAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.UrlHyperlink <em>Url Hyperlink</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.UrlHyperlink
	 * @generated
	 */
	public Adapter createUrlHyperlinkAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.TextualAnnotation <em>Textual Annotation</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.TextualAnnotation
	 * @generated
	 */
	public Adapter createTextualAnnotationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.DiagramFrame <em>Frame</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.DiagramFrame
	 * @generated
	 */
	public Adapter createDiagramFrameAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.ViewProxy <em>View Proxy</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.ViewProxy
	 * @generated
	 */
	public Adapter createViewProxyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.PrintingSettings <em>Printing Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.PrintingSettings
	 * @generated
	 */
	public Adapter createPrintingSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.Size <em>Size</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.Size
	 * @generated
	 */
	public Adapter createSizeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.ViewProxyContainer <em>View Proxy Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.ViewProxyContainer
	 * @generated
	 */
	public Adapter createViewProxyContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.ViewProp <em>View Prop</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.ViewProp
	 * @generated
	 */
	public Adapter createViewPropAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.MetadataAware <em>Metadata Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.MetadataAware
	 * @generated
	 */
	public Adapter createMetadataAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.StatusAware <em>Status Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.StatusAware
	 * @generated
	 */
	public Adapter createStatusAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.NamedElement <em>Named Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.NamedElement
	 * @generated
	 */
	public Adapter createNamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.SearchableElement <em>Searchable Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.SearchableElement
	 * @generated
	 */
	public Adapter createSearchableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //DiagramAdapterFactory
