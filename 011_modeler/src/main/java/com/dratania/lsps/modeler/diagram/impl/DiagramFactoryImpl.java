package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.Bounds;
import com.dratania.lsps.modeler.diagram.ConnectionBendpoint;
import com.dratania.lsps.modeler.diagram.ConnectionLabelLocation;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.DiagramFactory;
import com.dratania.lsps.modeler.diagram.DiagramFrame;
import com.dratania.lsps.modeler.diagram.DiagramHyperlink;
import com.dratania.lsps.modeler.diagram.DiagramLink;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.DirectionType;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.ElementHyperlink;
import com.dratania.lsps.modeler.diagram.LineStyleType;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.NotationType;
import com.dratania.lsps.modeler.diagram.PrintingSettings;
import com.dratania.lsps.modeler.diagram.RelativeLocation;
import com.dratania.lsps.modeler.diagram.ResourceHyperlink;
import com.dratania.lsps.modeler.diagram.Size;
import com.dratania.lsps.modeler.diagram.TextAnnotation;
import com.dratania.lsps.modeler.diagram.UrlHyperlink;
import com.dratania.lsps.modeler.diagram.ViewProp;
import com.dratania.lsps.modeler.diagram.ViewProxy;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DiagramFactoryImpl extends EFactoryImpl implements DiagramFactory
{
  /**
   * Creates the default factory implementation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static DiagramFactory init()
  {
    try
    {
      DiagramFactory theDiagramFactory = (DiagramFactory)EPackage.Registry.INSTANCE
          .getEFactory("http:///com/dratania/lsps/modeler/diagram.ecore");
      if (theDiagramFactory != null)
      {
        return theDiagramFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new DiagramFactoryImpl();
  }

  // switches on the classifier IDs of the diagram package
  @Override
  public EObject create(EClass eClass)
  {
    switch (eClass.getClassifierID())
    {
      case 0:
        return createBounds();
      case 2:
        return createNode();
      case 3:
        return createConnectionBendpoint();
      case 4:
        return createDiagram();
      case 5:
        return createEdge();
      case 7:
        return createDiagramLink();
      case 8:
        return createConnectionLabelLocation();
      case 9:
        return createRelativeLocation();
      case 10:
        return createTextAnnotation();
      case 13:
        return createDiagramHyperlink();
      case 14:
        return createElementHyperlink();
      case 15:
        return createResourceHyperlink();
      case 16:
        return createUrlHyperlink();
      case 18:
        return createDiagramFrame();
      case 19:
        return createViewProxy();
      case 20:
        return createPrintingSettings();
      case 21:
        return createSize();
      case 23:
        return createViewProp();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public Object createFromString(EDataType eDataType, String initialValue)
  {
    switch (eDataType.getClassifierID())
    {
      case 24:
        return createNotationTypeFromString(eDataType, initialValue);
      case 25:
        return createDirectionTypeFromString(eDataType, initialValue);
      case 26:
        return createLineStyleTypeFromString(eDataType, initialValue);
      case 27:
        return createEMapFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public String convertToString(EDataType eDataType, Object instanceValue)
  {
    switch (eDataType.getClassifierID())
    {
      case 24:
        return convertNotationTypeToString(eDataType, instanceValue);
      case 25:
        return convertDirectionTypeToString(eDataType, instanceValue);
      case 26:
        return convertLineStyleTypeToString(eDataType, instanceValue);
      case 27:
        return convertEMapToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public Bounds createBounds()
  {
    BoundsImpl bounds = new BoundsImpl();
    return bounds;
  }

  @Override
  public Node createNode()
  {
    NodeImpl node = new NodeImpl();
    return node;
  }

  @Override
  public ConnectionBendpoint createConnectionBendpoint()
  {
    ConnectionBendpointImpl connectionBendpoint = new ConnectionBendpointImpl();
    return connectionBendpoint;
  }

  @Override
  public Diagram createDiagram()
  {
    DiagramImpl diagram = new DiagramImpl();
    return diagram;
  }

  @Override
  public Edge createEdge()
  {
    EdgeImpl edge = new EdgeImpl();
    return edge;
  }

  @Override
  public DiagramLink createDiagramLink()
  {
    DiagramLinkImpl diagramLink = new DiagramLinkImpl();
    return diagramLink;
  }

  @Override
  public ConnectionLabelLocation createConnectionLabelLocation()
  {
    ConnectionLabelLocationImpl connectionLabelLocation = new ConnectionLabelLocationImpl();
    return connectionLabelLocation;
  }

  @Override
  public RelativeLocation createRelativeLocation()
  {
    RelativeLocationImpl relativeLocation = new RelativeLocationImpl();
    return relativeLocation;
  }

  @Override
  public TextAnnotation createTextAnnotation()
  {
    TextAnnotationImpl textAnnotation = new TextAnnotationImpl();
    return textAnnotation;
  }

  @Override
  public DiagramHyperlink createDiagramHyperlink()
  {
    DiagramHyperlinkImpl diagramHyperlink = new DiagramHyperlinkImpl();
    return diagramHyperlink;
  }

  @Override
  public ElementHyperlink createElementHyperlink()
  {
    ElementHyperlinkImpl elementHyperlink = new ElementHyperlinkImpl();
    return elementHyperlink;
  }

  @Override
  public ResourceHyperlink createResourceHyperlink()
  {
    ResourceHyperlinkImpl resourceHyperlink = new ResourceHyperlinkImpl();
    return resourceHyperlink;
  }

  @Override
  public UrlHyperlink createUrlHyperlink()
  {
    UrlHyperlinkImpl urlHyperlink = new UrlHyperlinkImpl();
    return urlHyperlink;
  }

  @Override
  public DiagramFrame createDiagramFrame()
  {
    DiagramFrameImpl diagramFrame = new DiagramFrameImpl();
    return diagramFrame;
  }

  @Override
  public ViewProxy createViewProxy()
  {
    ViewProxyImpl viewProxy = new ViewProxyImpl();
    return viewProxy;
  }

  @Override
  public PrintingSettings createPrintingSettings()
  {
    PrintingSettingsImpl printingSettings = new PrintingSettingsImpl();
    return printingSettings;
  }

  @Override
  public Size createSize()
  {
    SizeImpl size = new SizeImpl();
    return size;
  }

  @Override
  public ViewProp createViewProp()
  {
    ViewPropImpl viewProp = new ViewPropImpl();
    return viewProp;
  }

  public NotationType createNotationTypeFromString(EDataType eDataType, String initialValue)
  {
    NotationType result = NotationType.get(initialValue);
    if (result == null)
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertNotationTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public DirectionType createDirectionTypeFromString(EDataType eDataType, String initialValue)
  {
    DirectionType result = DirectionType.get(initialValue);
    if (result == null)
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertDirectionTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public LineStyleType createLineStyleTypeFromString(EDataType eDataType, String initialValue)
  {
    LineStyleType result = LineStyleType.get(initialValue);
    if (result == null)
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertLineStyleTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public EMap<?, ?> createEMapFromString(EDataType eDataType, String initialValue)
  {
    return (EMap<?, ?>)super.createFromString(initialValue);
  }

  public String convertEMapToString(EDataType eDataType, Object instanceValue)
  {
    return super.convertToString(instanceValue);
  }

  @Override
  public DiagramPackage getDiagramPackage()
  {
    return (DiagramPackage)getEPackage();
  }

  @Deprecated
  public static DiagramPackage getPackage()
  {
    return DiagramPackage.eINSTANCE;
  }

} // DiagramFactoryImpl
