/*
 * Builds and registers the Ecore metamodel for diagrams: the classes, features, enums and a
 * generic map datatype for nodes, edges, layout constraints, annotations, hyperlinks, view proxies
 * and printing settings. init() is the entry point. It finds or creates this package and fifteen
 * sibling packages, runs createPackageContents on all of them, and only then runs
 * initializePackageContents on all of them. It then registers a validator, freezes this package
 * and puts it in the global registry. createPackageContents allocates classifiers and features by
 * numeric ID, and initializePackageContents names, types and links them. The getters read features
 * back by position, so creation order and getter indexes must stay in step.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.impl.CommonPackageImpl;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.impl.DatatypesPackageImpl;
import com.dratania.lsps.modeler.diagram.Bounds;
import com.dratania.lsps.modeler.diagram.ConnectionBendpoint;
import com.dratania.lsps.modeler.diagram.ConnectionLabelLocation;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.DiagramAnnotation;
import com.dratania.lsps.modeler.diagram.DiagramContainer;
import com.dratania.lsps.modeler.diagram.DiagramFactory;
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
import com.dratania.lsps.modeler.diagram.util.DiagramValidator;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.impl.DiffPackageImpl;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.document.impl.DocumentPackageImpl;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.impl.FormPackageImpl;
import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.impl.FuncPackageImpl;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.impl.GbpmnPackageImpl;
import com.dratania.lsps.modeler.hints.HintsPackage;
import com.dratania.lsps.modeler.hints.impl.HintsPackageImpl;
import com.dratania.lsps.modeler.loc.LocPackage;
import com.dratania.lsps.modeler.loc.impl.LocPackageImpl;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.impl.MigrationPackageImpl;
import com.dratania.lsps.modeler.module.ModulePackage;
import com.dratania.lsps.modeler.module.impl.ModulePackageImpl;
import com.dratania.lsps.modeler.monitoring.MonitoringPackage;
import com.dratania.lsps.modeler.monitoring.impl.MonitoringPackageImpl;
import com.dratania.lsps.modeler.tasklib.TasklibPackage;
import com.dratania.lsps.modeler.tasklib.impl.TasklibPackageImpl;
import com.dratania.lsps.modeler.validation.ValidationPackage;
import com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl;
import com.dratania.lsps.modeler.vars.VarsPackage;
import com.dratania.lsps.modeler.vars.impl.VarsPackageImpl;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Singleton EMF package for the diagram metamodel. Its classifier fields are filled in two phases,
 * and the public getters hand them to generated model code. Instances come only from init(),
 * because the constructor is private.
 */
public class DiagramPackageImpl extends EPackageImpl implements DiagramPackage {
   /**
    * Every classifier field below starts as null and is assigned in createPackageContents. Until
    * that has run, the class getters return null, and the feature getters throw
    * NullPointerException when they dereference the class.
    */
   private EClass boundsEClass = null;

   private EClass layoutConstraintEClass = null;

   private EClass nodeEClass = null;

   private EClass connectionBendpointEClass = null;

   private EClass diagramEClass = null;

   private EClass edgeEClass = null;

   private EClass viewEClass = null;

   private EClass diagramLinkEClass = null;

   private EClass connectionLabelLocationEClass = null;

   private EClass relativeLocationEClass = null;

   private EClass textAnnotationEClass = null;

   private EClass diagramContainerEClass = null;

   private EClass diagramAnnotationEClass = null;

   private EClass diagramHyperlinkEClass = null;

   private EClass elementHyperlinkEClass = null;

   private EClass resourceHyperlinkEClass = null;

   private EClass urlHyperlinkEClass = null;

   private EClass textualAnnotationEClass = null;

   private EClass diagramFrameEClass = null;

   private EClass viewProxyEClass = null;

   private EClass printingSettingsEClass = null;

   private EClass sizeEClass = null;

   private EClass viewProxyContainerEClass = null;

   private EClass viewPropEClass = null;

   /**
    * The three enum classifiers get their IDs (24–26) after all twenty-four classes, and their
    * literals are added in initializePackageContents.
    */
   private EEnum notationTypeEEnum = null;

   private EEnum directionTypeEEnum = null;

   private EEnum lineStyleTypeEEnum = null;

   /**
    * The generic EMap datatype, classifier ID 27. It gets its two type parameters and its Java
    * class in initializePackageContents.
    */
   private EDataType eMapEDataType = null;

   /**
    * Passes the namespace URI and the diagram factory to EPackageImpl. getDiagramFactory later
    * returns that factory through getEFactoryInstance. The same URI string recurs in init,
    * initializePackageContents and createResource, so all four must change together.
    */
   private DiagramPackageImpl() {
      super("http:///com/dratania/lsps/modeler/diagram.ecore", DiagramFactory.eINSTANCE);
   }

   /**
    * Static guard for init(). It is set before the dependency packages are resolved, so a
    * re-entrant call during that work returns the registered instance instead of building a second
    * package.
    */
   private static boolean isInited = false;

   /**
    * Returns the single diagram package, built on first call. The order matters. This package and
    * its dependencies are resolved first. All of them create their contents before any of them
    * initialize, because initialization links to classifiers in other packages, such as Common's
    * NamedElement, and those must already exist. The validator is registered and the metadata
    * frozen last, before the package is published under its namespace URI.
    */
   public static DiagramPackage init() {
      // Fast path after the first call. It returns whatever the global registry holds for the
      // namespace URI and skips all construction.
      if (isInited)
         return (DiagramPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore");

      // Obtain or create and register package
      DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl) (EPackage.Registry.INSTANCE
            .get("http:///com/dratania/lsps/modeler/diagram.ecore") instanceof DiagramPackageImpl
                  ? EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/diagram.ecore")
                  : new DiagramPackageImpl());

      // Set before the dependency packages are touched, so that any path that leads back into this
      // init() during the next steps takes the early return above.
      isInited = true;

      // Initialize simple dependencies
      CommonPackageImpl theCommonPackage = (CommonPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore")
                  : CommonPackage.eINSTANCE);
      // Like the common package above, each dependency is taken from the registry only if the
      // entry is already that package's implementation class. When the entry is null, a descriptor
      // or another type, the instanceof test fails and the code uses the interface's eINSTANCE
      // constant instead. That keeps the cast to the Impl class valid in both branches.
      DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") instanceof DatatypesPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore")
                  : DatatypesPackage.eINSTANCE);
      DiffPackageImpl theDiffPackage = (DiffPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") instanceof DiffPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore")
                  : DiffPackage.eINSTANCE);
      DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/document.ecore") instanceof DocumentPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore")
                  : DocumentPackage.eINSTANCE);
      FormPackageImpl theFormPackage = (FormPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/form.ecore") instanceof FormPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore")
                  : FormPackage.eINSTANCE);
      FuncPackageImpl theFuncPackage = (FuncPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/func.ecore") instanceof FuncPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore")
                  : FuncPackage.eINSTANCE);
      GbpmnPackageImpl theGbpmnPackage = (GbpmnPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") instanceof GbpmnPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore")
                  : GbpmnPackage.eINSTANCE);
      HintsPackageImpl theHintsPackage = (HintsPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") instanceof HintsPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore")
                  : HintsPackage.eINSTANCE);
      LocPackageImpl theLocPackage = (LocPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") instanceof LocPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore")
                  : LocPackage.eINSTANCE);
      MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") instanceof MigrationPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore")
                  : MigrationPackage.eINSTANCE);
      ModulePackageImpl theModulePackage = (ModulePackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/module.ecore") instanceof ModulePackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore")
                  : ModulePackage.eINSTANCE);
      MonitoringPackageImpl theMonitoringPackage = (MonitoringPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") instanceof MonitoringPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore")
                  : MonitoringPackage.eINSTANCE);
      TasklibPackageImpl theTasklibPackage = (TasklibPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") instanceof TasklibPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore")
                  : TasklibPackage.eINSTANCE);
      ValidationPackageImpl theValidationPackage = (ValidationPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") instanceof ValidationPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore")
                  : ValidationPackage.eINSTANCE);
      // Last of the fifteen dependencies. Only the common package is used by this package's own
      // initializePackageContents, but all of them go through the same create and initialize
      // passes below.
      VarsPackageImpl theVarsPackage = (VarsPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") instanceof VarsPackageImpl
                  ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore")
                  : VarsPackage.eINSTANCE);

      // Create package meta-data objects
      theDiagramPackage.createPackageContents();
      // This package creates first, then each dependency. Every createPackageContents only
      // allocates empty classifiers and returns at once on a second call, so no initializer runs
      // before all the objects it may reference exist.
      theCommonPackage.createPackageContents();
      theDatatypesPackage.createPackageContents();
      theDiffPackage.createPackageContents();
      theDocumentPackage.createPackageContents();
      theFormPackage.createPackageContents();
      theFuncPackage.createPackageContents();
      theGbpmnPackage.createPackageContents();
      theHintsPackage.createPackageContents();
      theLocPackage.createPackageContents();
      theMigrationPackage.createPackageContents();
      theModulePackage.createPackageContents();
      theMonitoringPackage.createPackageContents();
      theTasklibPackage.createPackageContents();
      theValidationPackage.createPackageContents();
      theVarsPackage.createPackageContents();

      // Initialize created meta-data
      theDiagramPackage.initializePackageContents();
      // Second phase, run only after every package has created its contents. Supertypes and
      // feature types that point into other packages can now be resolved. The isInitialized flag
      // in each package turns repeat calls into no-ops.
      theCommonPackage.initializePackageContents();
      theDatatypesPackage.initializePackageContents();
      theDiffPackage.initializePackageContents();
      theDocumentPackage.initializePackageContents();
      theFormPackage.initializePackageContents();
      theFuncPackage.initializePackageContents();
      theGbpmnPackage.initializePackageContents();
      theHintsPackage.initializePackageContents();
      theLocPackage.initializePackageContents();
      theMigrationPackage.initializePackageContents();
      theModulePackage.initializePackageContents();
      theMonitoringPackage.initializePackageContents();
      theTasklibPackage.initializePackageContents();
      theValidationPackage.initializePackageContents();
      theVarsPackage.initializePackageContents();

      // Register package validator
      EValidator.Registry.INSTANCE.put(theDiagramPackage,
            new EValidator.Descriptor() {
               // Descriptor registered for this package. The validator object is fetched only when
               // the registry asks for it, and the same DiagramValidator.INSTANCE is returned on
               // every call.
               public EValidator getEValidator() {
                  return DiagramValidator.INSTANCE;
               }
            });

      // Mark meta-data to indicate it can't be changed
      theDiagramPackage.freeze();

      // Update the registry and return the package
      EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/diagram.ecore", theDiagramPackage);

      // Returned only after freeze and registration, so callers never receive a package whose
      // metadata can still change.
      return theDiagramPackage;
   }

   /**
    * Returns the cached Bounds classifier, which is null before createPackageContents.
    */
   public EClass getBounds() {
      return boundsEClass;
   }

   /**
    * Indexes count only Bounds' own features, in the order they were created (x, y, width,
    * height). Bounds inherits no features from the LayoutConstraint interface, so here the local
    * index and the feature ID happen to match.
    */
   public EAttribute getBounds_X() {
      return (EAttribute) boundsEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getBounds_Y() {
      return (EAttribute) boundsEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getBounds_Width() {
      return (EAttribute) boundsEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getBounds_Height() {
      return (EAttribute) boundsEClass.getEStructuralFeatures().get(3);
   }

   /**
    * Abstract interface that Bounds, ConnectionLabelLocation, RelativeLocation and Size take as a
    * supertype. Node.layoutConstraint is typed by it, so a node can hold any of those four.
    */
   public EClass getLayoutConstraint() {
      return layoutConstraintEClass;
   }

   /**
    * Node's supertypes are View, then ViewProxyContainer. That fixes the ID numbering of its own
    * features.
    */
   public EClass getNode() {
      return nodeEClass;
   }

   /**
    * Index 0 here is the first feature Node declares, but its feature ID is 7. IDs 0–5 come from
    * View, 6 from ViewProxyContainer's viewProxies, and Node's own eight run 7–14. The getter
    * index and the created ID therefore differ.
    */
   public EReference getNode_LayoutConstraint() {
      return (EReference) nodeEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getNode_Notation() {
      return (EAttribute) nodeEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getNode_Collapsed() {
      return (EAttribute) nodeEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getNode_FillColor() {
      return (EAttribute) nodeEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getNode_OutlineColor() {
      return (EAttribute) nodeEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getNode_TextColor() {
      return (EAttribute) nodeEClass.getEStructuralFeatures().get(5);
   }

   public EAttribute getNode_TextFont() {
      return (EAttribute) nodeEClass.getEStructuralFeatures().get(6);
   }

   /**
    * A boolean attribute whose default literal is "true", so a freshly created node is visible
    * unless this is set to false.
    */
   public EAttribute getNode_Visible() {
      return (EAttribute) nodeEClass.getEStructuralFeatures().get(7);
   }

   public EClass getConnectionBendpoint() {
      return connectionBendpointEClass;
   }

   public EAttribute getConnectionBendpoint_SourceDimX() {
      return (EAttribute) connectionBendpointEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getConnectionBendpoint_SourceDimY() {
      return (EAttribute) connectionBendpointEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getConnectionBendpoint_TargetDimX() {
      return (EAttribute) connectionBendpointEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getConnectionBendpoint_TargetDimY() {
      return (EAttribute) connectionBendpointEClass.getEStructuralFeatures().get(3);
   }

   /**
    * Diagram is both a View and a common NamedElement and SearchableElement, so it carries view
    * children and edges as well as naming.
    */
   public EClass getDiagram() {
      return diagramEClass;
   }

   /**
    * Containment list of edges, paired with Edge.diagram as its opposite. Adding an edge here sets
    * its diagram, and setting an edge's diagram adds it here.
    */
   public EReference getDiagram_Connections() {
      return (EReference) diagramEClass.getEStructuralFeatures().get(0);
   }

   /**
    * Typed as the boxed float object, unlike the primitive attributes elsewhere, so a diagram can
    * hold no zoom value at all (null).
    */
   public EAttribute getDiagram_DiagramZoom() {
      return (EAttribute) diagramEClass.getEStructuralFeatures().get(1);
   }

   /**
    * Optional contained PrintingSettings, at most one per diagram. The boolean at index 3, which
    * defaults to "false", is a separate flag stored beside it.
    */
   public EReference getDiagram_CustomPrintingSettings() {
      return (EReference) diagramEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getDiagram_CustomPrintingSettingsByUse() {
      return (EAttribute) diagramEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getDiagram_AutoLayout() {
      return (EAttribute) diagramEClass.getEStructuralFeatures().get(4);
   }

   /**
    * Edge inherits View's six features (IDs 0–5), so its twelve own features take IDs 6–17 while
    * the getters below use indexes 0–11.
    */
   public EClass getEdge() {
      return edgeEClass;
   }

   /**
    * Container side of the connections relation. It is not composite and does not resolve proxies,
    * and it is kept in sync by EMF as the opposite of Diagram.connections.
    */
   public EReference getEdge_Diagram() {
      return (EReference) edgeEClass.getEStructuralFeatures().get(0);
   }

   public EReference getEdge_Bendpoints() {
      return (EReference) edgeEClass.getEStructuralFeatures().get(1);
   }

   /**
    * Source and target are cross references that resolve proxies, so an edge may point at a view
    * in another resource. Each is the opposite of View.sourceEdges or View.targetEdges.
    */
   public EReference getEdge_Source() {
      return (EReference) edgeEClass.getEStructuralFeatures().get(2);
   }

   public EReference getEdge_Target() {
      return (EReference) edgeEClass.getEStructuralFeatures().get(3);
   }

   /**
    * Source and target anchors are contained objects of any EClass (typed EObject), at most one
    * each per edge.
    */
   public EReference getEdge_SourceAnchor() {
      return (EReference) edgeEClass.getEStructuralFeatures().get(4);
   }

   public EReference getEdge_TargetAnchor() {
      return (EReference) edgeEClass.getEStructuralFeatures().get(5);
   }

   public EAttribute getEdge_ConnectorColor() {
      return (EAttribute) edgeEClass.getEStructuralFeatures().get(6);
   }

   /**
    * Int attribute with default literal "-1", so an edge whose width was never set reports -1.
    */
   public EAttribute getEdge_ConnectorWidth() {
      return (EAttribute) edgeEClass.getEStructuralFeatures().get(7);
   }

   public EAttribute getEdge_TextColor() {
      return (EAttribute) edgeEClass.getEStructuralFeatures().get(8);
   }

   public EAttribute getEdge_TextFont() {
      return (EAttribute) edgeEClass.getEStructuralFeatures().get(9);
   }

   /**
    * Enum attribute defaulting to the CUSTOM literal. Rounding at index 11 defaults to "true".
    */
   public EAttribute getEdge_LineStyle() {
      return (EAttribute) edgeEClass.getEStructuralFeatures().get(10);
   }

   public EAttribute getEdge_Rounding() {
      return (EAttribute) edgeEClass.getEStructuralFeatures().get(11);
   }

   /**
    * Abstract root for Node, Diagram, Edge and ViewProxy. Its six features hold IDs 0–5 in every
    * one of those subclasses.
    */
   public EClass getView() {
      return viewEClass;
   }

   /**
    * Contained child nodes, unbounded. Because Node is itself a View, nodes nest to any depth.
    */
   public EReference getView_Children() {
      return (EReference) viewEClass.getEStructuralFeatures().get(0);
   }

   /**
    * Points at the model object this view shows. It is non-containment and proxy-resolving, so the
    * element may live in another resource.
    */
   public EReference getView_Element() {
      return (EReference) viewEClass.getEStructuralFeatures().get(1);
   }

   public EReference getView_SourceEdges() {
      return (EReference) viewEClass.getEStructuralFeatures().get(2);
   }

   public EReference getView_TargetEdges() {
      return (EReference) viewEClass.getEStructuralFeatures().get(3);
   }

   /**
    * A multi-valued string attribute (upper bound -1) rather than a single value, so a view can
    * list several hidden compartments.
    */
   public EAttribute getView_HiddenCompartments() {
      return (EAttribute) viewEClass.getEStructuralFeatures().get(4);
   }

   /**
    * Contained list of ViewProp key/value pairs kept per view.
    */
   public EReference getView_ViewProps() {
      return (EReference) viewEClass.getEStructuralFeatures().get(5);
   }

   /**
    * DiagramLink extends Edge, which has eighteen features in all (six from View, twelve of its
    * own). Its direction and name therefore get IDs 18 and 19.
    */
   public EClass getDiagramLink() {
      return diagramLinkEClass;
   }

   /**
    * Uses the DirectionType enum, whose four literals are NONE, SOURCE_TO_TARGET, TARGET_TO_SOURCE
    * and BIDIRECTIONAL. No default literal is given.
    */
   public EAttribute getDiagramLink_Direction() {
      return (EAttribute) diagramLinkEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getDiagramLink_Name() {
      return (EAttribute) diagramLinkEClass.getEStructuralFeatures().get(1);
   }

   /**
    * A LayoutConstraint with its own width and height plus source and target offsets. It has no
    * inherited features, so its indexes equal its IDs, 0–5.
    */
   public EClass getConnectionLabelLocation() {
      return connectionLabelLocationEClass;
   }

   /**
    * Width and height both default to "-1", so a label location that was never sized reports -1
    * for each.
    */
   public EAttribute getConnectionLabelLocation_Width() {
      return (EAttribute) connectionLabelLocationEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getConnectionLabelLocation_Height() {
      return (EAttribute) connectionLabelLocationEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getConnectionLabelLocation_SourceDimX() {
      return (EAttribute) connectionLabelLocationEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getConnectionLabelLocation_SourceDimY() {
      return (EAttribute) connectionLabelLocationEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getConnectionLabelLocation_TargetDimX() {
      return (EAttribute) connectionLabelLocationEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getConnectionLabelLocation_TargetDimY() {
      return (EAttribute) connectionLabelLocationEClass.getEStructuralFeatures().get(5);
   }

   /**
    * A LayoutConstraint holding only a relative x and y, with IDs 0 and 1.
    */
   public EClass getRelativeLocation() {
      return relativeLocationEClass;
   }

   public EAttribute getRelativeLocation_RelativeX() {
      return (EAttribute) relativeLocationEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getRelativeLocation_RelativeY() {
      return (EAttribute) relativeLocationEClass.getEStructuralFeatures().get(1);
   }

   /**
    * Has no features of its own. It gathers text from TextualAnnotation together with common's
    * StatusAware and SearchableElement.
    */
   public EClass getTextAnnotation() {
      return textAnnotationEClass;
   }

   /**
    * Abstract interface. Any class that takes it as a supertype gains a contained list of
    * diagrams.
    */
   public EClass getDiagramContainer() {
      return diagramContainerEClass;
   }

   /**
    * A containment list, so a diagram lives in at most one container through this feature.
    */
   public EReference getDiagramContainer_Diagrams() {
      return (EReference) diagramContainerEClass.getEStructuralFeatures().get(0);
   }

   /**
    * Abstract Node subclass with no own features. Annotations and frames reach the node's fifteen
    * features (IDs 0–14) through it.
    */
   public EClass getDiagramAnnotation() {
      return diagramAnnotationEClass;
   }

   /**
    * All four hyperlink classes extend TextualAnnotation and carry the ValidHyperlink constraint
    * that createEcoreAnnotations adds.
    */
   public EClass getDiagramHyperlink() {
      return diagramHyperlinkEClass;
   }

   /**
    * Index 0 is the class's only own feature. Its ID is 16, because TextualAnnotation's text took
    * 15 on top of the fifteen features inherited from Node.
    */
   public EAttribute getDiagramHyperlink_Link() {
      return (EAttribute) diagramHyperlinkEClass.getEStructuralFeatures().get(0);
   }

   public EClass getElementHyperlink() {
      return elementHyperlinkEClass;
   }

   public EAttribute getElementHyperlink_Link() {
      return (EAttribute) elementHyperlinkEClass.getEStructuralFeatures().get(0);
   }

   public EClass getResourceHyperlink() {
      return resourceHyperlinkEClass;
   }

   public EAttribute getResourceHyperlink_Link() {
      return (EAttribute) resourceHyperlinkEClass.getEStructuralFeatures().get(0);
   }

   public EClass getUrlHyperlink() {
      return urlHyperlinkEClass;
   }

   /**
    * The one hyperlink whose sole attribute is named url rather than link. It still sits at index
    * 0 and has feature ID 16.
    */
   public EAttribute getUrlHyperlink_Url() {
      return (EAttribute) urlHyperlinkEClass.getEStructuralFeatures().get(0);
   }

   /**
    * Abstract, with one own feature, text, at ID 15. That is the first ID after the fifteen Node
    * features it inherits through DiagramAnnotation.
    */
   public EClass getTextualAnnotation() {
      return textualAnnotationEClass;
   }

   /**
    * Serialized as an XML element rather than an attribute, through the ExtendedMetaData
    * annotation added at the end of initialization.
    */
   public EAttribute getTextualAnnotation_Text() {
      return (EAttribute) textualAnnotationEClass.getEStructuralFeatures().get(0);
   }

   /**
    * Extends DiagramAnnotation and ViewProxyContainer. Node already brings in ViewProxyContainer,
    * so no new inherited feature appears, and module, path and uriFragment take IDs 15–17.
    */
   public EClass getDiagramFrame() {
      return diagramFrameEClass;
   }

   public EAttribute getDiagramFrame_Module() {
      return (EAttribute) diagramFrameEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getDiagramFrame_Path() {
      return (EAttribute) diagramFrameEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getDiagramFrame_UriFragment() {
      return (EAttribute) diagramFrameEClass.getEStructuralFeatures().get(2);
   }

   /**
    * A View subclass, so its one own attribute, uriFragment, takes ID 6 after View's six features.
    */
   public EClass getViewProxy() {
      return viewProxyEClass;
   }

   public EAttribute getViewProxy_UriFragment() {
      return (EAttribute) viewProxyEClass.getEStructuralFeatures().get(0);
   }

   /**
    * Eight attributes with IDs 0–7: a page format name, a landscape flag, four int margins, and
    * footer and header names.
    */
   public EClass getPrintingSettings() {
      return printingSettingsEClass;
   }

   public EAttribute getPrintingSettings_PageFormatName() {
      return (EAttribute) printingSettingsEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getPrintingSettings_Landscape() {
      return (EAttribute) printingSettingsEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getPrintingSettings_LeftMargin() {
      return (EAttribute) printingSettingsEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getPrintingSettings_RightMargin() {
      return (EAttribute) printingSettingsEClass.getEStructuralFeatures().get(3);
   }

   public EAttribute getPrintingSettings_TopMargin() {
      return (EAttribute) printingSettingsEClass.getEStructuralFeatures().get(4);
   }

   public EAttribute getPrintingSettings_BottomMargin() {
      return (EAttribute) printingSettingsEClass.getEStructuralFeatures().get(5);
   }

   public EAttribute getPrintingSettings_PageFooterName() {
      return (EAttribute) printingSettingsEClass.getEStructuralFeatures().get(6);
   }

   public EAttribute getPrintingSettings_PageHeaderName() {
      return (EAttribute) printingSettingsEClass.getEStructuralFeatures().get(7);
   }

   /**
    * A LayoutConstraint holding one int named size, at ID 0.
    */
   public EClass getSize() {
      return sizeEClass;
   }

   public EAttribute getSize_Size() {
      return (EAttribute) sizeEClass.getEStructuralFeatures().get(0);
   }

   /**
    * Abstract interface giving its implementers a contained list of ViewProxy objects.
    */
   public EClass getViewProxyContainer() {
      return viewProxyContainerEClass;
   }

   public EReference getViewProxyContainer_ViewProxies() {
      return (EReference) viewProxyContainerEClass.getEStructuralFeatures().get(0);
   }

   /**
    * A plain key/value pair of strings held by views through View.viewProps.
    */
   public EClass getViewProp() {
      return viewPropEClass;
   }

   public EAttribute getViewProp_Key() {
      return (EAttribute) viewPropEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getViewProp_Value() {
      return (EAttribute) viewPropEClass.getEStructuralFeatures().get(1);
   }

   /**
    * Returns the enum classifier, which has two literals, ICONIC and DECORATION, after
    * initialization.
    */
   public EEnum getNotationType() {
      return notationTypeEEnum;
   }

   public EEnum getDirectionType() {
      return directionTypeEEnum;
   }

   public EEnum getLineStyleType() {
      return lineStyleTypeEEnum;
   }

   /**
    * The generic datatype with type parameters T and T1, mapped to EMF's EMap class.
    */
   public EDataType getEMap() {
      return eMapEDataType;
   }

   /**
    * Casts the factory passed to the constructor back to DiagramFactory.
    */
   public DiagramFactory getDiagramFactory() {
      return (DiagramFactory) getEFactoryInstance();
   }

   /**
    * Guard that lets init() call createPackageContents on every package without repeating work if
    * the call comes a second time.
    */
   private boolean isCreated = false;

   /**
    * First build phase. It only allocates classifiers and features with their numeric IDs; names,
    * types and supertypes come later. Classifier IDs run 0–23 for the classes, 24–26 for the enums
    * and 27 for the datatype. Feature IDs count inherited features first. The getters, however,
    * index each class's own feature list from 0, in the creation order used here.
    */
   public void createPackageContents() {
      // Returns at once on repeat calls, so fields that have already been allocated are never
      // replaced.
      if (isCreated)
         return;
      isCreated = true;

      // Classifier ID 0. Its four attributes have no supertype features ahead of them, so they
      // take IDs 0–3.
      boundsEClass = createEClass(0);
      createEAttribute(boundsEClass, 0);
      createEAttribute(boundsEClass, 1);
      createEAttribute(boundsEClass, 2);
      createEAttribute(boundsEClass, 3);

      // LayoutConstraint has no features of its own.
      layoutConstraintEClass = createEClass(1);

      // The IDs 7–14 assume View contributes 0–5 and ViewProxyContainer contributes 6. Reordering
      // those supertypes in initializePackageContents would shift these numbers.
      nodeEClass = createEClass(2);
      createEReference(nodeEClass, 7);
      createEAttribute(nodeEClass, 8);
      createEAttribute(nodeEClass, 9);
      createEAttribute(nodeEClass, 10);
      createEAttribute(nodeEClass, 11);
      createEAttribute(nodeEClass, 12);
      createEAttribute(nodeEClass, 13);
      createEAttribute(nodeEClass, 14);

      // Four int attributes with IDs 0–3. ConnectionBendpoint has no supertypes.
      connectionBendpointEClass = createEClass(3);
      createEAttribute(connectionBendpointEClass, 0);
      createEAttribute(connectionBendpointEClass, 1);
      createEAttribute(connectionBendpointEClass, 2);
      createEAttribute(connectionBendpointEClass, 3);

      // Reference, attribute, reference, attribute, attribute, with IDs 10–14. The order must
      // match getDiagram_Connections through getDiagram_AutoLayout at indexes 0–4.
      diagramEClass = createEClass(4);
      createEReference(diagramEClass, 10);
      createEAttribute(diagramEClass, 11);
      createEReference(diagramEClass, 12);
      createEAttribute(diagramEClass, 13);
      createEAttribute(diagramEClass, 14);

      // Six references (IDs 6–11) followed by six attributes (IDs 12–17). Their order gives the
      // indexes 0–11 that the Edge getters use.
      edgeEClass = createEClass(5);
      createEReference(edgeEClass, 6);
      createEReference(edgeEClass, 7);
      createEReference(edgeEClass, 8);
      createEReference(edgeEClass, 9);
      createEReference(edgeEClass, 10);
      createEReference(edgeEClass, 11);
      createEAttribute(edgeEClass, 12);
      createEAttribute(edgeEClass, 13);
      createEAttribute(edgeEClass, 14);
      createEAttribute(edgeEClass, 15);
      createEAttribute(edgeEClass, 16);
      createEAttribute(edgeEClass, 17);

      // View's five references and one attribute, IDs 0–5. Every View subclass inherits them at
      // those IDs.
      viewEClass = createEClass(6);
      createEReference(viewEClass, 0);
      createEReference(viewEClass, 1);
      createEReference(viewEClass, 2);
      createEReference(viewEClass, 3);
      createEAttribute(viewEClass, 4);
      createEReference(viewEClass, 5);

      // IDs 18 and 19 follow Edge's eighteen inherited features.
      diagramLinkEClass = createEClass(7);
      createEAttribute(diagramLinkEClass, 18);
      createEAttribute(diagramLinkEClass, 19);

      // Six int attributes, IDs 0–5, with no supertype features ahead of them.
      connectionLabelLocationEClass = createEClass(8);
      createEAttribute(connectionLabelLocationEClass, 0);
      createEAttribute(connectionLabelLocationEClass, 1);
      createEAttribute(connectionLabelLocationEClass, 2);
      createEAttribute(connectionLabelLocationEClass, 3);
      createEAttribute(connectionLabelLocationEClass, 4);
      createEAttribute(connectionLabelLocationEClass, 5);

      // Two attributes, IDs 0 and 1.
      relativeLocationEClass = createEClass(9);
      createEAttribute(relativeLocationEClass, 0);
      createEAttribute(relativeLocationEClass, 1);

      // No features are created, because TextAnnotation only combines its supertypes.
      textAnnotationEClass = createEClass(10);

      // Its one containment reference takes ID 0.
      diagramContainerEClass = createEClass(11);
      createEReference(diagramContainerEClass, 0);

      // No own features. It inherits Node's fifteen.
      diagramAnnotationEClass = createEClass(12);

      // Each of the four hyperlink classes creates one attribute at ID 16, the first ID after
      // TextualAnnotation's text at 15.
      diagramHyperlinkEClass = createEClass(13);
      createEAttribute(diagramHyperlinkEClass, 16);

      elementHyperlinkEClass = createEClass(14);
      createEAttribute(elementHyperlinkEClass, 16);

      resourceHyperlinkEClass = createEClass(15);
      createEAttribute(resourceHyperlinkEClass, 16);

      urlHyperlinkEClass = createEClass(16);
      createEAttribute(urlHyperlinkEClass, 16);

      // The text attribute takes ID 15, after the fifteen features inherited from Node through
      // DiagramAnnotation.
      textualAnnotationEClass = createEClass(17);
      createEAttribute(textualAnnotationEClass, 15);

      // Three attributes at IDs 15–17, following the fifteen Node features it inherits through
      // DiagramAnnotation.
      diagramFrameEClass = createEClass(18);
      createEAttribute(diagramFrameEClass, 15);
      createEAttribute(diagramFrameEClass, 16);
      createEAttribute(diagramFrameEClass, 17);

      // uriFragment takes ID 6, after View's six inherited features.
      viewProxyEClass = createEClass(19);
      createEAttribute(viewProxyEClass, 6);

      // Eight attributes, IDs 0–7, matching the PrintingSettings getter indexes 0–7.
      printingSettingsEClass = createEClass(20);
      createEAttribute(printingSettingsEClass, 0);
      createEAttribute(printingSettingsEClass, 1);
      createEAttribute(printingSettingsEClass, 2);
      createEAttribute(printingSettingsEClass, 3);
      createEAttribute(printingSettingsEClass, 4);
      createEAttribute(printingSettingsEClass, 5);
      createEAttribute(printingSettingsEClass, 6);
      createEAttribute(printingSettingsEClass, 7);

      // A single attribute at ID 0.
      sizeEClass = createEClass(21);
      createEAttribute(sizeEClass, 0);

      // A single containment reference at ID 0.
      viewProxyContainerEClass = createEClass(22);
      createEReference(viewProxyContainerEClass, 0);

      // The key and value attributes at IDs 0 and 1.
      viewPropEClass = createEClass(23);
      createEAttribute(viewPropEClass, 0);
      createEAttribute(viewPropEClass, 1);

      // Enum IDs continue the classifier sequence after the twenty-four classes (0–23).
      notationTypeEEnum = createEEnum(24);
      directionTypeEEnum = createEEnum(25);
      lineStyleTypeEEnum = createEEnum(26);

      // The last classifier, ID 27.
      eMapEDataType = createEDataType(27);
   }

   /**
    * Guard so that the second phase runs at most once per package instance.
    */
   private boolean isInitialized = false;

   /**
    * Second build phase, valid only after createPackageContents has run for this package and for
    * Common, whose classifiers are used here. Supertypes are added before any class is
    * initialized, so the inherited feature numbering matches the IDs chosen earlier. Each class is
    * then named and typed, its features get types, bounds, defaults and flags, and the enums and
    * datatype are completed. Finally the package is given a resource and its annotations.
    */
   public void initializePackageContents() {
      if (isInitialized)
         return;
      isInitialized = true;

      // Name, namespace prefix and namespace URI identify the package in serialized models.
      setName("diagram");
      setNsPrefix("com.dratania.lsps.modeler.diagram");
      setNsURI("http:///com/dratania/lsps/modeler/diagram.ecore");

      // Read from the registry rather than held as a field. init() has already placed a created
      // Common package there or reached it through eINSTANCE.
      CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE
            .getEPackage("http:///com/dratania/lsps/modeler/common.ecore");

      // Declares the datatype's two generic parameters before the datatype is initialized with the
      // EMap class.
      addETypeParameter(eMapEDataType, "T");
      addETypeParameter(eMapEDataType, "T1");

      // Supertype order fixes inherited feature IDs. Features of the first supertype are numbered
      // before those of the next, so the list below must keep the order assumed by
      // createPackageContents.
      boundsEClass.getESuperTypes().add(this.getLayoutConstraint());
      // View comes first, then ViewProxyContainer, which gives View's features 0–5, viewProxies 6,
      // and Node's own features 7–14.
      nodeEClass.getESuperTypes().add(this.getView());
      nodeEClass.getESuperTypes().add(this.getViewProxyContainer());
      // View first, then the two common supertypes, which is why Diagram's own features start at
      // ID 10.
      diagramEClass.getESuperTypes().add(this.getView());
      diagramEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
      diagramEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
      edgeEClass.getESuperTypes().add(this.getView());
      // DiagramLink inherits every Edge feature, and through Edge every View feature.
      diagramLinkEClass.getESuperTypes().add(this.getEdge());
      connectionLabelLocationEClass.getESuperTypes().add(this.getLayoutConstraint());
      relativeLocationEClass.getESuperTypes().add(this.getLayoutConstraint());
      // The chain runs TextAnnotation to TextualAnnotation to DiagramAnnotation to Node, plus two
      // common interfaces.
      textAnnotationEClass.getESuperTypes().add(this.getTextualAnnotation());
      textAnnotationEClass.getESuperTypes().add(theCommonPackage.getStatusAware());
      textAnnotationEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
      diagramAnnotationEClass.getESuperTypes().add(this.getNode());
      diagramHyperlinkEClass.getESuperTypes().add(this.getTextualAnnotation());
      elementHyperlinkEClass.getESuperTypes().add(this.getTextualAnnotation());
      resourceHyperlinkEClass.getESuperTypes().add(this.getTextualAnnotation());
      urlHyperlinkEClass.getESuperTypes().add(this.getTextualAnnotation());
      // TextualAnnotation and DiagramFrame both sit under DiagramAnnotation, and through it under
      // Node.
      textualAnnotationEClass.getESuperTypes().add(this.getDiagramAnnotation());
      diagramFrameEClass.getESuperTypes().add(this.getDiagramAnnotation());
      diagramFrameEClass.getESuperTypes().add(this.getViewProxyContainer());
      viewProxyEClass.getESuperTypes().add(this.getView());
      sizeEClass.getESuperTypes().add(this.getLayoutConstraint());

      // Each initEClass names the class and binds the Java interface that instances implement.
      // Here the flags say Bounds is concrete and not an interface.
      initEClass(boundsEClass, Bounds.class, "Bounds", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS);
      // Arguments after the type and name are the default literal (null here), the lower and upper
      // bounds (0..1), the owning Java class, and the feature flags.
      initEAttribute(getBounds_X(), ecorePackage.getEInt(), "x", null, 0, 1, Bounds.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED);
      initEAttribute(getBounds_Y(), ecorePackage.getEInt(), "y", null, 0, 1, Bounds.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED);
      initEAttribute(getBounds_Width(), ecorePackage.getEInt(), "width", null, 0, 1, Bounds.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED);
      initEAttribute(getBounds_Height(), ecorePackage.getEInt(), "height", null, 0, 1, Bounds.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED);

      // Abstract and an interface, so it cannot be instantiated and serves only as the type of
      // Node.layoutConstraint.
      initEClass(layoutConstraintEClass, LayoutConstraint.class, "LayoutConstraint",
            IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(nodeEClass, Node.class, "Node", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS);
      // Composite and non-resolving, so a node owns at most one layout constraint, and that
      // constraint is stored inside the node.
      initEReference(getNode_LayoutConstraint(), this.getLayoutConstraint(), null,
            "layoutConstraint", null, 0, 1, Node.class, !IS_TRANSIENT, !IS_VOLATILE,
            IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED);
      // Typed by the NotationType enum, with no default literal given.
      initEAttribute(getNode_Notation(), this.getNotationType(), "notation", null, 0, 1, Node.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED);
      initEAttribute(getNode_Collapsed(), ecorePackage.getEBoolean(), "collapsed", null, 0, 1,
            Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getNode_FillColor(), ecorePackage.getEString(), "fillColor", null, 0, 1,
            Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getNode_OutlineColor(), ecorePackage.getEString(), "outlineColor", null, 0, 1,
            Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getNode_TextColor(), ecorePackage.getEString(), "textColor", null, 0, 1,
            Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getNode_TextFont(), ecorePackage.getEString(), "textFont", null, 0, 1,
            Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The default literal "true" means a new node is visible. The other Node attributes above
      // have no default.
      initEAttribute(getNode_Visible(), ecorePackage.getEBoolean(), "visible", "true", 0, 1,
            Node.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(connectionBendpointEClass, ConnectionBendpoint.class, "ConnectionBendpoint",
            !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getConnectionBendpoint_SourceDimX(), ecorePackage.getEInt(), "sourceDimX",
            null, 0, 1, ConnectionBendpoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getConnectionBendpoint_SourceDimY(), ecorePackage.getEInt(), "sourceDimY",
            null, 0, 1, ConnectionBendpoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getConnectionBendpoint_TargetDimX(), ecorePackage.getEInt(), "targetDimX",
            null, 0, 1, ConnectionBendpoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getConnectionBendpoint_TargetDimY(), ecorePackage.getEInt(), "targetDimY",
            null, 0, 1, ConnectionBendpoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(diagramEClass, Diagram.class, "Diagram", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS);
      // Unbounded (-1) composite list whose opposite is Edge.diagram. A diagram owns its
      // connections, and EMF keeps both ends consistent.
      initEReference(getDiagram_Connections(), this.getEdge(), this.getEdge_Diagram(), "connections",
            null, 0, -1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
            !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The boxed float type lets the zoom be null, while the primitive int and boolean attributes
      // always hold a value.
      initEAttribute(getDiagram_DiagramZoom(), ecorePackage.getEFloatObject(), "diagramZoom", null,
            0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Composite 0..1. A diagram owns at most one custom PrintingSettings object.
      initEReference(getDiagram_CustomPrintingSettings(), this.getPrintingSettings(), null,
            "customPrintingSettings", null, 0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE,
            IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED);
      // Defaults to "false". A diagram that never sets it reports false.
      initEAttribute(getDiagram_CustomPrintingSettingsByUse(), ecorePackage.getEBoolean(),
            "customPrintingSettingsByUse", "false", 0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE,
            IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDiagram_AutoLayout(), ecorePackage.getEBoolean(), "autoLayout", null, 0, 1,
            Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(edgeEClass, Edge.class, "Edge", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS);
      // Not composite, so the edge does not own its diagram. As the opposite of connections, it is
      // set when the edge is added to a diagram's list.
      initEReference(getEdge_Diagram(), this.getDiagram(), this.getDiagram_Connections(), "diagram",
            null, 0, 1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
            !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Edges own an ordered, unbounded list of bendpoints.
      initEReference(getEdge_Bendpoints(), this.getConnectionBendpoint(), null, "bendpoints", null,
            0, -1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
            !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Resolve proxies is on, unlike the containment references, because source and target may
      // live in another resource. The opposite list on View is updated with them.
      initEReference(getEdge_Source(), this.getView(), this.getView_SourceEdges(), "source", null, 0,
            1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
            IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getEdge_Target(), this.getView(), this.getView_TargetEdges(), "target", null, 0,
            1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
            IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Anchors are contained objects typed only as EObject, so any class can serve as an anchor.
      initEReference(getEdge_SourceAnchor(), ecorePackage.getEObject(), null, "sourceAnchor", null,
            0, 1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
            !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getEdge_TargetAnchor(), ecorePackage.getEObject(), null, "targetAnchor", null,
            0, 1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
            !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getEdge_ConnectorColor(), ecorePackage.getEString(), "connectorColor", null, 0,
            1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Default literal "-1". An unset width reports -1.
      initEAttribute(getEdge_ConnectorWidth(), ecorePackage.getEInt(), "connectorWidth", "-1", 0, 1,
            Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getEdge_TextColor(), ecorePackage.getEString(), "textColor", null, 0, 1,
            Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getEdge_TextFont(), ecorePackage.getEString(), "textFont", null, 0, 1,
            Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Defaults to the CUSTOM literal of LineStyleType, whose literals are DIRECT, TREE and
      // CUSTOM.
      initEAttribute(getEdge_LineStyle(), this.getLineStyleType(), "lineStyle", "CUSTOM", 0, 1,
            Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getEdge_Rounding(), ecorePackage.getEBoolean(), "rounding", "true", 0, 1,
            Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // Abstract but not an interface. Concrete subclasses such as Node, Diagram, Edge and
      // ViewProxy carry its features.
      initEClass(viewEClass, View.class, "View", IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS);
      // An unbounded containment list of Nodes, which forms the nested view tree.
      initEReference(getView_Children(), this.getNode(), null, "children", null, 0, -1, View.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Non-containment and proxy-resolving, so the viewed model element is referenced, not owned.
      initEReference(getView_Element(), ecorePackage.getEObject(), null, "element", null, 0, 1,
            View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getView_SourceEdges(), this.getEdge(), this.getEdge_Source(), "sourceEdges",
            null, 0, -1, View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
            IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getView_TargetEdges(), this.getEdge(), this.getEdge_Target(), "targetEdges",
            null, 0, -1, View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
            IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Upper bound -1 makes this a list of strings rather than a single value.
      initEAttribute(getView_HiddenCompartments(), ecorePackage.getEString(), "hiddenCompartments",
            null, 0, -1, View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
            !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Views own their ViewProp entries. The list is ordered and unique.
      initEReference(getView_ViewProps(), this.getViewProp(), null, "viewProps", null, 0, -1,
            View.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(diagramLinkEClass, DiagramLink.class, "DiagramLink", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getDiagramLink_Direction(), this.getDirectionType(), "direction", null, 0, 1,
            DiagramLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDiagramLink_Name(), ecorePackage.getEString(), "name", null, 0, 1,
            DiagramLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(connectionLabelLocationEClass, ConnectionLabelLocation.class,
            "ConnectionLabelLocation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // Width and height default to "-1", while the four offsets have no default literal.
      initEAttribute(getConnectionLabelLocation_Width(), ecorePackage.getEInt(), "width", "-1", 0, 1,
            ConnectionLabelLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getConnectionLabelLocation_Height(), ecorePackage.getEInt(), "height", "-1", 0,
            1, ConnectionLabelLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getConnectionLabelLocation_SourceDimX(), ecorePackage.getEInt(), "sourceDimX",
            null, 0, 1, ConnectionLabelLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getConnectionLabelLocation_SourceDimY(), ecorePackage.getEInt(), "sourceDimY",
            null, 0, 1, ConnectionLabelLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getConnectionLabelLocation_TargetDimX(), ecorePackage.getEInt(), "targetDimX",
            null, 0, 1, ConnectionLabelLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getConnectionLabelLocation_TargetDimY(), ecorePackage.getEInt(), "targetDimY",
            null, 0, 1, ConnectionLabelLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(relativeLocationEClass, RelativeLocation.class, "RelativeLocation",
            !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getRelativeLocation_RelativeX(), ecorePackage.getEInt(), "relativeX", null, 0,
            1, RelativeLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
            !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getRelativeLocation_RelativeY(), ecorePackage.getEInt(), "relativeY", null, 0,
            1, RelativeLocation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
            !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(textAnnotationEClass, TextAnnotation.class, "TextAnnotation", !IS_ABSTRACT,
            !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      // Abstract interface, so it cannot be instantiated and any implementer gains the diagrams
      // list below.
      initEClass(diagramContainerEClass, DiagramContainer.class, "DiagramContainer", IS_ABSTRACT,
            IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // An unbounded composite list of diagrams with no opposite, so a diagram does not point back
      // to its container through this feature.
      initEReference(getDiagramContainer_Diagrams(), this.getDiagram(), null, "diagrams", null, 0,
            -1, DiagramContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
            !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // Abstract, so only its concrete descendants, such as TextAnnotation, the hyperlinks and
      // DiagramFrame, can be created.
      initEClass(diagramAnnotationEClass, DiagramAnnotation.class, "DiagramAnnotation", IS_ABSTRACT,
            !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(diagramHyperlinkEClass, DiagramHyperlink.class, "DiagramHyperlink", !IS_ABSTRACT,
            !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getDiagramHyperlink_Link(), ecorePackage.getEString(), "link", null, 0, 1,
            DiagramHyperlink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(elementHyperlinkEClass, ElementHyperlink.class, "ElementHyperlink", !IS_ABSTRACT,
            !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getElementHyperlink_Link(), ecorePackage.getEString(), "link", null, 0, 1,
            ElementHyperlink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(resourceHyperlinkEClass, ResourceHyperlink.class, "ResourceHyperlink", !IS_ABSTRACT,
            !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getResourceHyperlink_Link(), ecorePackage.getEString(), "link", null, 0, 1,
            ResourceHyperlink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(urlHyperlinkEClass, UrlHyperlink.class, "UrlHyperlink", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getUrlHyperlink_Url(), ecorePackage.getEString(), "url", null, 0, 1,
            UrlHyperlink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // Abstract holder of the text attribute shared by TextAnnotation and the four hyperlink
      // classes.
      initEClass(textualAnnotationEClass, TextualAnnotation.class, "TextualAnnotation", IS_ABSTRACT,
            !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getTextualAnnotation_Text(), ecorePackage.getEString(), "text", null, 0, 1,
            TextualAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(diagramFrameEClass, DiagramFrame.class, "DiagramFrame", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getDiagramFrame_Module(), ecorePackage.getEString(), "module", null, 0, 1,
            DiagramFrame.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDiagramFrame_Path(), ecorePackage.getEString(), "path", null, 0, 1,
            DiagramFrame.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getDiagramFrame_UriFragment(), ecorePackage.getEString(), "uriFragment", null,
            0, 1, DiagramFrame.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
            !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(viewProxyEClass, ViewProxy.class, "ViewProxy", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getViewProxy_UriFragment(), ecorePackage.getEString(), "uriFragment", null, 0,
            1, ViewProxy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(printingSettingsEClass, PrintingSettings.class, "PrintingSettings", !IS_ABSTRACT,
            !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getPrintingSettings_PageFormatName(), ecorePackage.getEString(),
            "pageFormatName", null, 0, 1, PrintingSettings.class, !IS_TRANSIENT, !IS_VOLATILE,
            IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getPrintingSettings_Landscape(), ecorePackage.getEBoolean(), "landscape", null,
            0, 1, PrintingSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
            !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getPrintingSettings_LeftMargin(), ecorePackage.getEInt(), "leftMargin", null, 0,
            1, PrintingSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
            !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getPrintingSettings_RightMargin(), ecorePackage.getEInt(), "rightMargin", null,
            0, 1, PrintingSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
            !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getPrintingSettings_TopMargin(), ecorePackage.getEInt(), "topMargin", null, 0,
            1, PrintingSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
            !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getPrintingSettings_BottomMargin(), ecorePackage.getEInt(), "bottomMargin",
            null, 0, 1, PrintingSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getPrintingSettings_PageFooterName(), ecorePackage.getEString(),
            "pageFooterName", null, 0, 1, PrintingSettings.class, !IS_TRANSIENT, !IS_VOLATILE,
            IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getPrintingSettings_PageHeaderName(), ecorePackage.getEString(),
            "pageHeaderName", null, 0, 1, PrintingSettings.class, !IS_TRANSIENT, !IS_VOLATILE,
            IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(sizeEClass, Size.class, "Size", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getSize_Size(), ecorePackage.getEInt(), "size", null, 0, 1, Size.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED);

      // Abstract interface mixed into Node and DiagramFrame.
      initEClass(viewProxyContainerEClass, ViewProxyContainer.class, "ViewProxyContainer", IS_ABSTRACT,
            IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // An unbounded composite list of ViewProxy objects. Implementers own their proxies.
      initEReference(getViewProxyContainer_ViewProxies(), this.getViewProxy(), null, "viewProxies",
            null, 0, -1, ViewProxyContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(viewPropEClass, ViewProp.class, "ViewProp", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getViewProp_Key(), ecorePackage.getEString(), "key", null, 0, 1, ViewProp.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED);
      initEAttribute(getViewProp_Value(), ecorePackage.getEString(), "value", null, 0, 1,
            ViewProp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // Literals are added in the order listed, which fixes their order in the enum classifier.
      initEEnum(notationTypeEEnum, NotationType.class, "NotationType");
      addEEnumLiteral(notationTypeEEnum, NotationType.ICONIC);
      addEEnumLiteral(notationTypeEEnum, NotationType.DECORATION);

      initEEnum(directionTypeEEnum, DirectionType.class, "DirectionType");
      addEEnumLiteral(directionTypeEEnum, DirectionType.NONE);
      addEEnumLiteral(directionTypeEEnum, DirectionType.SOURCE_TO_TARGET);
      addEEnumLiteral(directionTypeEEnum, DirectionType.TARGET_TO_SOURCE);
      addEEnumLiteral(directionTypeEEnum, DirectionType.BIDIRECTIONAL);

      initEEnum(lineStyleTypeEEnum, LineStyleType.class, "LineStyleType");
      addEEnumLiteral(lineStyleTypeEEnum, LineStyleType.DIRECT);
      addEEnumLiteral(lineStyleTypeEEnum, LineStyleType.TREE);
      addEEnumLiteral(lineStyleTypeEEnum, LineStyleType.CUSTOM);

      // The datatype is serializable. The generated-instance-class flag is off because its Java
      // class is EMF's own EMap, not a generated type.
      initEDataType(eMapEDataType, EMap.class, "EMap", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

      // Creates the resource that holds this package under its namespace URI, so that other models
      // can refer to its classifiers by URI.
      createResource("http:///com/dratania/lsps/modeler/diagram.ecore");
      // Both annotation passes run last, after every classifier and feature they annotate has been
      // initialized.
      createEcoreAnnotations();
      createExtendedMetaDataAnnotations();
   }

   /**
    * Annotates the four hyperlink classes under the Ecore source. EMF's validation reads
    * constraint names from this key.
    */
   protected void createEcoreAnnotations() {
      String source = "http://www.eclipse.org/emf/2002/Ecore";
      // The constraint name ValidHyperlink is attached the same way to DiagramHyperlink,
      // ElementHyperlink, ResourceHyperlink and UrlHyperlink.
      addAnnotation(diagramHyperlinkEClass, source, new String[] { "constraints", "ValidHyperlink" });
      addAnnotation(elementHyperlinkEClass, source, new String[] { "constraints", "ValidHyperlink" });
      addAnnotation(resourceHyperlinkEClass, source, new String[] { "constraints", "ValidHyperlink" });
      addAnnotation(urlHyperlinkEClass, source, new String[] { "constraints", "ValidHyperlink" });
   }

   /**
    * Adds the extended metadata that steers XML serialization for a single feature.
    */
   protected void createExtendedMetaDataAnnotations() {
      String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
      // With kind "element", the text attribute is written as a child element rather than an XML
      // attribute when extended metadata is in use.
      addAnnotation(getTextualAnnotation_Text(), source, new String[] { "kind", "element" });
   }

} //DiagramPackageImpl
