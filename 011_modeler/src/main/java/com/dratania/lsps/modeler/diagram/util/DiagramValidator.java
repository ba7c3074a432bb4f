package com.dratania.lsps.modeler.diagram.util;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.util.CommonValidator;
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
import com.dratania.lsps.modeler.diagram.DirectionType;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.ElementHyperlink;
import com.dratania.lsps.modeler.diagram.LayoutConstraint;
import com.dratania.lsps.modeler.diagram.LineStyleType;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.NotationType;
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
import com.dratania.lsps.modeler.module.IModuleResource;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.text.MessageFormat;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <p>A validator for the model.</p>
 * @see com.dratania.lsps.modeler.diagram.DiagramPackage
 * @generated
 */
public class DiagramValidator extends EObjectValidator {
  /**
   * The shared validator instance.
   *
   * @generated
   */
  public static final DiagramValidator INSTANCE = new DiagramValidator();

  /**
   * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
   *
   * @see org.eclipse.emf.common.util.Diagnostic#getSource()
   * @see org.eclipse.emf.common.util.Diagnostic#getCode()
   * @generated
   */
  public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.diagram";

  /**
   * A constant with a fixed name that can be used as the base value for additional hand written constants.
   *
   * @generated
   */
  private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

  /**
   * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
   *
   * @generated
   */
  protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

  /**
   * Validator for constraints defined in the common package.
   *
   * @generated
   */
  protected CommonValidator commonValidator = CommonValidator.INSTANCE;

  /**
   * Creates an instance of the validator.
   *
   * @generated
   */
  public DiagramValidator() {
    super();
  }

  /**
   * Returns the package of this validator switch.
   *
   * @generated
   */
  protected EPackage getEPackage() {
    return DiagramPackage.eINSTANCE;
  }

  /**
   * Calls <code>validateXXX</code> for the corresponding classifier of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  protected boolean validate(final int classifierID, final Object value, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    switch (classifierID) {
      case 0:
        return validateBounds((Bounds)value, diagnostics, context);
      case 1:
        return validateLayoutConstraint((LayoutConstraint)value, diagnostics, context);
      case 2:
        return validateNode((Node)value, diagnostics, context);
      case 3:
        return validateConnectionBendpoint((ConnectionBendpoint)value, diagnostics, context);
      case 4:
        return validateDiagram((Diagram)value, diagnostics, context);
      case 5:
        return validateEdge((Edge)value, diagnostics, context);
      case 6:
        return validateView((View)value, diagnostics, context);
      case 7:
        return validateDiagramLink((DiagramLink)value, diagnostics, context);
      case 8:
        return validateConnectionLabelLocation((ConnectionLabelLocation)value, diagnostics, context);
      case 9:
        return validateRelativeLocation((RelativeLocation)value, diagnostics, context);
      case 10:
        return validateTextAnnotation((TextAnnotation)value, diagnostics, context);
      case 11:
        return validateDiagramContainer((DiagramContainer)value, diagnostics, context);
      case 12:
        return validateDiagramAnnotation((DiagramAnnotation)value, diagnostics, context);
      case 13:
        return validateDiagramHyperlink((DiagramHyperlink)value, diagnostics, context);
      case 14:
        return validateElementHyperlink((ElementHyperlink)value, diagnostics, context);
      case 15:
        return validateResourceHyperlink((ResourceHyperlink)value, diagnostics, context);
      case 16:
        return validateUrlHyperlink((UrlHyperlink)value, diagnostics, context);
      case 17:
        return validateTextualAnnotation((TextualAnnotation)value, diagnostics, context);
      case 18:
        return validateDiagramFrame((DiagramFrame)value, diagnostics, context);
      case 19:
        return validateViewProxy((ViewProxy)value, diagnostics, context);
      case 20:
        return validatePrintingSettings((PrintingSettings)value, diagnostics, context);
      case 21:
        return validateSize((Size)value, diagnostics, context);
      case 22:
        return validateViewProxyContainer((ViewProxyContainer)value, diagnostics, context);
      case 23:
        return validateViewProp((ViewProp)value, diagnostics, context);
      case 24:
        return validateNotationType((NotationType)value, diagnostics, context);
      case 25:
        return validateDirectionType((DirectionType)value, diagnostics, context);
      case 26:
        return validateLineStyleType((LineStyleType)value, diagnostics, context);
      case 27:
        return validateEMap((EMap<?, ?>)value, diagnostics, context);
    }
    return true;
  }

  /**
   * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
   *
   * @generated
   */
  @Override
  public ResourceLocator getResourceLocator() {
    return super.getResourceLocator();
  }

  /**
   * Validates the default constraints of '<em>Bounds</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateBounds(final Bounds bounds, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(bounds, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Layout Constraint</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateLayoutConstraint(final LayoutConstraint layoutConstraint, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(layoutConstraint, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Node</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateNode(final Node node, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(node, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Connection Bendpoint</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateConnectionBendpoint(final ConnectionBendpoint connectionBendpoint, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(connectionBendpoint, diagnostics, context);
  }

  /**
   * Validates the default, metadata and naming constraints of '<em>Diagram</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateDiagram(final Diagram diagram, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    if (!validate_NoCircularContainment(diagram, diagnostics, context)) return false;
    boolean result = validate_EveryMultiplicityConforms(diagram, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(diagram, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(diagram, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(diagram, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryProxyResolves(diagram, diagnostics, context);
    if (result || diagnostics != null) result &= validate_UniqueID(diagram, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryKeyUnique(diagram, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(diagram, diagnostics, context);
    if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(diagram, diagnostics, context);
    if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(diagram, diagnostics, context);
    return result;
  }

  /**
   * Validates the default constraints of '<em>Edge</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateEdge(final Edge edge, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(edge, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>View</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateView(final View view, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(view, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Link</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateDiagramLink(final DiagramLink diagramLink, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(diagramLink, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Connection Label Location</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateConnectionLabelLocation(final ConnectionLabelLocation connectionLabelLocation, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(connectionLabelLocation, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Relative Location</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateRelativeLocation(final RelativeLocation relativeLocation, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(relativeLocation, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Text Annotation</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateTextAnnotation(final TextAnnotation textAnnotation, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(textAnnotation, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Diagram Container</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateDiagramContainer(final DiagramContainer diagramContainer, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(diagramContainer, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Diagram Annotation</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateDiagramAnnotation(final DiagramAnnotation diagramAnnotation, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(diagramAnnotation, diagnostics, context);
  }

  /**
   * Validates the default and ValidHyperlink constraints of '<em>Diagram Hyperlink</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateDiagramHyperlink(final DiagramHyperlink diagramHyperlink, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    if (!validate_NoCircularContainment(diagramHyperlink, diagnostics, context)) return false;
    boolean result = validate_EveryMultiplicityConforms(diagramHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(diagramHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(diagramHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(diagramHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryProxyResolves(diagramHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_UniqueID(diagramHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryKeyUnique(diagramHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(diagramHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validateDiagramHyperlink_ValidHyperlink(diagramHyperlink, diagnostics, context);
    return result;
  }

  /**
   * Validates the ValidHyperlink constraint of '<em>Diagram Hyperlink</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateDiagramHyperlink_ValidHyperlink(final DiagramHyperlink diagramHyperlink, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    NamespaceContext nc = getNamespaceContext(diagramHyperlink, context);
    String link = diagramHyperlink.getLink();
    if (link == null || link.trim().length() == 0) {
      if (diagnostics != null) {
        diagnostics.add
          (new ModelerDiagnostic
            (Diagnostic.WARNING, 
              MessageFormat.format("Diagram Hyperlink ''{0}'' is missing a link", diagramHyperlink.getText()),
              new ValidationData(diagramHyperlink)));
      }
      return false;
    }

    boolean validity;
    try {
      LinkParts linkParts = new LinkParts(link);
      validity = findReferencedObject(nc, linkParts) != null;
    } catch (IllegalArgumentException e) {
      // link structure is not valid
      validity = false;
    }
    
    if (!validity) {
      if (diagnostics != null) {
        diagnostics.add
          (new ModelerDiagnostic
            (Diagnostic.WARNING, 
              MessageFormat.format("Diagram Hyperlink ''{0}'' is not valid. The link is stated as follows: ''{1}''.", diagramHyperlink.getText(), link),
              new ValidationData(diagramHyperlink)));
      }
      return false;
    }
    
    return true;
  }

  /**
   * Tries to find the referenced object
   * 
   * @param nc
   *          Namespace Context
   * @param linkParts
   *          Link Parts
   * 
   * @return Referenced object or null, if referenced object cannot be found.
   */
  private EObject findReferencedObject(final NamespaceContext nc, final LinkParts linkParts) {
    String elementId = linkParts.getElementId();
    if (elementId != null) {
      ModuleNamespaceContext mnc = nc.findNamespaceContext(linkParts.getModuleName());
      if (mnc != null) {
        IPath path = Path.fromPortableString(linkParts.getPath());
        IModuleResource resource = mnc.findResource(path);
        if (resource != null && resource.getModel() != null) {
          Resource emfResource = resource.getModel().eResource();
          return emfResource.getEObject(elementId);
        }
      }
    }
    return null;
  }

  /**
   * Validates the default and ValidHyperlink constraints of '<em>Element Hyperlink</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateElementHyperlink(final ElementHyperlink elementHyperlink, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    if (!validate_NoCircularContainment(elementHyperlink, diagnostics, context)) return false;
    boolean result = validate_EveryMultiplicityConforms(elementHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(elementHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(elementHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(elementHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryProxyResolves(elementHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_UniqueID(elementHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryKeyUnique(elementHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(elementHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validateElementHyperlink_ValidHyperlink(elementHyperlink, diagnostics, context);
    return result;
  }

  private ValidatorContextProvider getContextCache(final Map<Object, Object> context) {
    return (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
  }
  
  private NamespaceContext getNamespaceContext(final EObject object, final Map<Object, Object> context) {
    return getContextCache(context).getNamespaceContext(object, null);
  }
  
  /**
   * Validates the ValidHyperlink constraint of '<em>Element Hyperlink</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateElementHyperlink_ValidHyperlink(final ElementHyperlink elementHyperlink, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    NamespaceContext nc = getNamespaceContext(elementHyperlink, context);
    String link = elementHyperlink.getLink();
    if (link == null || link.trim().length() == 0) {
      if (diagnostics != null) {
        diagnostics.add
          (new ModelerDiagnostic
            (Diagnostic.WARNING, 
              MessageFormat.format("Element Hyperlink ''{0}'' is missing a link", elementHyperlink.getText()),
              new ValidationData(elementHyperlink)));
      }
      return false;
    }

    boolean validity;
    boolean disabledObject = false;
    try {
      LinkParts linkParts = new LinkParts(link);
      EObject referencedObject = findReferencedObject(nc, linkParts);
      if (referencedObject instanceof DisablingAware) {
        DisablingAware disablingAware = (DisablingAware) referencedObject;
        disabledObject = disablingAware.isDisabled();
      }
      
      validity = referencedObject != null && !disabledObject;
    } catch (IllegalArgumentException e) {
      // link structure is not valid
      validity = false;
    }
    
    if (!validity) {
      if (diagnostics != null) {
        String warning = "Element Hyperlink ''{0}'' is not valid.";
        warning += ' ';
        if (disabledObject) {
          warning += "The linked object is disabled.";
        } else {
          warning += "The link is stated as follows: ''{1}''.";
        }
        
        diagnostics.add
          (new ModelerDiagnostic
            (Diagnostic.WARNING, 
              MessageFormat.format(warning, elementHyperlink.getText(), link),
              new ValidationData(elementHyperlink)));
      }
      return false;
    }
    
    return true;
  }

  /**
   * Validates the default and ValidHyperlink constraints of '<em>Resource Hyperlink</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateResourceHyperlink(final ResourceHyperlink resourceHyperlink, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    if (!validate_NoCircularContainment(resourceHyperlink, diagnostics, context)) return false;
    boolean result = validate_EveryMultiplicityConforms(resourceHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(resourceHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(resourceHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(resourceHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryProxyResolves(resourceHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_UniqueID(resourceHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryKeyUnique(resourceHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(resourceHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validateResourceHyperlink_ValidHyperlink(resourceHyperlink, diagnostics, context);
    return result;
  }

  /**
   * Validates the ValidHyperlink constraint of '<em>Resource Hyperlink</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateResourceHyperlink_ValidHyperlink(final ResourceHyperlink resourceHyperlink, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    NamespaceContext nc = getNamespaceContext(resourceHyperlink, context);
    String link = resourceHyperlink.getLink();
    if (link == null || link.trim().length() == 0) {
      if (diagnostics != null) {
        diagnostics.add
          (new ModelerDiagnostic
            (Diagnostic.WARNING, 
              MessageFormat.format("Resource Hyperlink ''{0}'' is missing a link", resourceHyperlink.getText()),
              new ValidationData(resourceHyperlink)));
      }
      return false;
    }

    boolean validity = false;
    try {
      LinkParts linkParts = new LinkParts(link);
      ModuleNamespaceContext mnc = nc.findNamespaceContext(linkParts.getModuleName());
      if (mnc != null) {
        IPath path = Path.fromPortableString(linkParts.getPath());
        IModuleResource resource = mnc.findResource(path);
        validity = (resource != null);
      }
    } catch (IllegalArgumentException e) {
      // link structure is not valid
      validity = false;
    }
    
    if (!validity) {
      if (diagnostics != null) {
        diagnostics.add
          (new ModelerDiagnostic
            (Diagnostic.WARNING, 
              MessageFormat.format("Resource Hyperlink ''{0}'' is not valid. The link is stated as follows: ''{1}''.", resourceHyperlink.getText(), link),
              new ValidationData(resourceHyperlink)));
      }
      return false;
    }
    
    return true;
  }

  /**
   * Validates the default and ValidHyperlink constraints of '<em>Url Hyperlink</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateUrlHyperlink(final UrlHyperlink urlHyperlink, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    if (!validate_NoCircularContainment(urlHyperlink, diagnostics, context)) return false;
    boolean result = validate_EveryMultiplicityConforms(urlHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(urlHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(urlHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(urlHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryProxyResolves(urlHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_UniqueID(urlHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryKeyUnique(urlHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(urlHyperlink, diagnostics, context);
    if (result || diagnostics != null) result &= validateUrlHyperlink_ValidHyperlink(urlHyperlink, diagnostics, context);
    return result;
  }

  /**
   * Validates the ValidHyperlink constraint of '<em>Url Hyperlink</em>'; every URL link is accepted.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateUrlHyperlink_ValidHyperlink(final UrlHyperlink urlHyperlink, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return true;
  }

  /**
   * Validates the default constraints of '<em>Textual Annotation</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateTextualAnnotation(final TextualAnnotation textualAnnotation, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(textualAnnotation, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Diagram Frame</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateDiagramFrame(final DiagramFrame diagramFrame, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(diagramFrame, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Proxy View</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateViewProxy(final ViewProxy viewProxy, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(viewProxy, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Printing Settings</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validatePrintingSettings(final PrintingSettings printingSettings, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(printingSettings, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Size</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateSize(final Size size, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(size, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>Proxy View Container</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateViewProxyContainer(final ViewProxyContainer viewProxyContainer, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(viewProxyContainer, diagnostics, context);
  }

  /**
   * Validates the default constraints of '<em>View Prop</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateViewProp(final ViewProp viewProp, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(viewProp, diagnostics, context);
  }

  /**
   * Accepts every '<em>Notation Type</em>' value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateNotationType(final NotationType notationType, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return true;
  }

  /**
   * Accepts every '<em>Direction Type</em>' value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateDirectionType(final DirectionType directionType, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return true;
  }

  /**
   * Accepts every '<em>Line Style Type</em>' value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateLineStyleType(final LineStyleType lineStyleType, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return true;
  }

  /**
   * Accepts every '<em>EMap</em>' value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean validateEMap(final EMap<?, ?> eMap, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return true;
  }

  /**
   * Validates the UniqueID constraint using the modeler's own ID check.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public boolean validate_UniqueID(final EObject eObject, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
    return Helper.validateUniqueID(eObject, diagnostics);
  }

} //DiagramValidator
