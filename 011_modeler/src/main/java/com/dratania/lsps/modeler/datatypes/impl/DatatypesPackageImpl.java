package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.impl.CommonPackageImpl;
import com.dratania.lsps.modeler.datatypes.AbstractQueryDefinition;
import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.CacheRegion;
import com.dratania.lsps.modeler.datatypes.CacheRegions;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.DbIndexColumn;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.GoEnumConstant;
import com.dratania.lsps.modeler.datatypes.GoEnumType;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoFieldXmlMapping;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.GoXmlMapping;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.InheritanceMappingType;
import com.dratania.lsps.modeler.datatypes.JoinType;
import com.dratania.lsps.modeler.datatypes.MemoryStoreEvictionPolicyType;
import com.dratania.lsps.modeler.datatypes.NativeQueryDefinition;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryFetchItem;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;
import com.dratania.lsps.modeler.datatypes.QueryNullsOrdering;
import com.dratania.lsps.modeler.datatypes.QueryOrderingItem;
import com.dratania.lsps.modeler.datatypes.QueryOrderingPath;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.datatypes.RecField;
import com.dratania.lsps.modeler.datatypes.RecGeneralization;
import com.dratania.lsps.modeler.datatypes.RecRelationship;
import com.dratania.lsps.modeler.datatypes.util.DatatypesValidator;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.impl.DiagramPackageImpl;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DatatypesPackageImpl extends EPackageImpl implements DatatypesPackage {
	/**
	 * @generated
	 */
	private EClass goRecordTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass goUserDefinedTypesEClass = null;

	/**
	 * @generated
	 */
	private EClass goParameterEClass = null;

	/**
	 * @generated
	 */
	private EClass importedRecordEClass = null;

	/**
	 * @generated
	 */
	private EClass recAssociationEClass = null;

	/**
	 * @generated
	 */
	private EClass recElementEClass = null;

	/**
	 * @generated
	 */
	private EClass recRelationshipEClass = null;

	/**
	 * @generated
	 */
	private EClass recGeneralizationEClass = null;

	/**
	 * @generated
	 */
	private EClass assocEndPropertiesEClass = null;

	/**
	 * @generated
	 */
	private EClass dbFieldMappingEClass = null;

	/**
	 * @generated
	 */
	private EClass foreignKeyEClass = null;

	/**
	 * @generated
	 */
	private EClass goFieldEClass = null;

	/**
	 * @generated
	 */
	private EClass queryDefinitionEClass = null;

	/**
	 * @generated
	 */
	private EClass queriesEClass = null;

	/**
	 * @generated
	 */
	private EClass queryJoinIteratorEClass = null;

	/**
	 * @generated
	 */
	private EClass queryOrderingItemEClass = null;

	/**
	 * @generated
	 */
	private EClass dbIndexEClass = null;

	/**
	 * @generated
	 */
	private EClass dbIndexColumnEClass = null;

	/**
	 * @generated
	 */
	private EClass queryFetchItemEClass = null;

	/**
	 * @generated
	 */
	private EClass cacheRegionEClass = null;

	/**
	 * @generated
	 */
	private EClass cacheRegionsEClass = null;

	/**
	 * @generated
	 */
	private EClass goEnumConstantEClass = null;

	/**
	 * @generated
	 */
	private EClass goEnumTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass recFieldEClass = null;

	/**
	 * @generated
	 */
	private EClass goXmlMappingEClass = null;

	/**
	 * @generated
	 */
	private EClass goFieldXmlMappingEClass = null;

	/**
	 * @generated
	 */
	private EClass queryOrderingPathEClass = null;

	/**
	 * @generated
	 */
	private EClass abstractQueryDefinitionEClass = null;

	/**
	 * @generated
	 */
	private EClass nativeQueryDefinitionEClass = null;

	/**
	 * @generated
	 */
	private EEnum assocEndMultiplicityEEnum = null;

	/**
	 * @generated
	 */
	private EEnum joinTypeEEnum = null;

	/**
	 * @generated
	 */
	private EEnum memoryStoreEvictionPolicyTypeEEnum = null;

	/**
	 * @generated
	 */
	private EEnum inheritanceMappingTypeEEnum = null;

	/**
	 * @generated
	 */
	private EEnum queryNullsOrderingEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> with the package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private DatatypesPackageImpl() {
		super("http:///com/dratania/lsps/modeler/datatypes.ecore", DatatypesFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Set once {@link #init init()} has run.
	 * <!-- end-user-doc -->
	 * @see #init()
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * @generated
	 */
	public static DatatypesPackage init() {
		if (isInited) {
			return (DatatypesPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore");
		}

		// Obtain or create and register package
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) ((EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/datatypes.ecore") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/datatypes.ecore")
				: new DatatypesPackageImpl()));

		isInited = true;

		// Obtain or create and register interdependencies
		CommonPackageImpl theCommonPackage = (CommonPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") : com.dratania.lsps.modeler.common.CommonPackage.eINSTANCE));
		DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") instanceof DiagramPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") : com.dratania.lsps.modeler.diagram.DiagramPackage.eINSTANCE));
		DiffPackageImpl theDiffPackage = (DiffPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") instanceof DiffPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") : com.dratania.lsps.modeler.diff.DiffPackage.eINSTANCE));
		DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") instanceof DocumentPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") : com.dratania.lsps.modeler.document.DocumentPackage.eINSTANCE));
		FormPackageImpl theFormPackage = (FormPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore") instanceof FormPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/form.ecore") : com.dratania.lsps.modeler.form.FormPackage.eINSTANCE));
		FuncPackageImpl theFuncPackage = (FuncPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore") instanceof FuncPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/func.ecore") : com.dratania.lsps.modeler.func.FuncPackage.eINSTANCE));
		GbpmnPackageImpl theGbpmnPackage = (GbpmnPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") instanceof GbpmnPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") : com.dratania.lsps.modeler.gbpmn.GbpmnPackage.eINSTANCE));
		HintsPackageImpl theHintsPackage = (HintsPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") instanceof HintsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") : com.dratania.lsps.modeler.hints.HintsPackage.eINSTANCE));
		LocPackageImpl theLocPackage = (LocPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") instanceof LocPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") : com.dratania.lsps.modeler.loc.LocPackage.eINSTANCE));
		MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") instanceof MigrationPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") : com.dratania.lsps.modeler.migration.MigrationPackage.eINSTANCE));
		ModulePackageImpl theModulePackage = (ModulePackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") : com.dratania.lsps.modeler.module.ModulePackage.eINSTANCE));
		MonitoringPackageImpl theMonitoringPackage = (MonitoringPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") instanceof MonitoringPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") : com.dratania.lsps.modeler.monitoring.MonitoringPackage.eINSTANCE));
		TasklibPackageImpl theTasklibPackage = (TasklibPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") instanceof TasklibPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") : com.dratania.lsps.modeler.tasklib.TasklibPackage.eINSTANCE));
		ValidationPackageImpl theValidationPackage = (ValidationPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") instanceof ValidationPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") : com.dratania.lsps.modeler.validation.ValidationPackage.eINSTANCE));
		VarsPackageImpl theVarsPackage = (VarsPackageImpl) ((EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") instanceof VarsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") : com.dratania.lsps.modeler.vars.VarsPackage.eINSTANCE));

		// Create package meta-data objects
		theDatatypesPackage.createPackageContents();
		theCommonPackage.createPackageContents();
		theDiagramPackage.createPackageContents();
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
		theDatatypesPackage.initializePackageContents();
		theCommonPackage.initializePackageContents();
		theDiagramPackage.initializePackageContents();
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
		EValidator.Registry.INSTANCE.put(theDatatypesPackage, new EValidator.Descriptor() {
			public EValidator getEValidator() {
				return DatatypesValidator.INSTANCE;
			}
		});

		// Mark meta-data to indicate it can't be changed
		theDatatypesPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/datatypes.ecore", theDatatypesPackage);
		return theDatatypesPackage;
	}

	/**
	 * @generated
	 */
	public EClass getGoRecordType() {
		return goRecordTypeEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_Supertype() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getGoRecordType_Fields() {
		return (EReference) goRecordTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_Public() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_Monitoring() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_Shared() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_TableName() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EReference getGoRecordType_InheritedFieldMappings() {
		return (EReference) goRecordTypeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_UpdateSchema() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EReference getGoRecordType_Indexes() {
		return (EReference) goRecordTypeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_CacheRegion() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_InheritanceMappingType() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_TypeDiscriminatorColumnName() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_InheritanceFkName() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_Abstract() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_Readonly() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_System() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_Final() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_Deprecated() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_XmlOrder() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_BatchSize() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_Audited() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_AuditTableName() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_AuditRevisionEntity() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_AuditRevisionListenerClass() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoRecordType_AuditModifiedEntityName() {
		return (EAttribute) goRecordTypeEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * @generated
	 */
	public EClass getGoUserDefinedTypes() {
		return goUserDefinedTypesEClass;
	}

	/**
	 * @generated
	 */
	public EReference getGoUserDefinedTypes_Types() {
		return (EReference) goUserDefinedTypesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getGoUserDefinedTypes_ImportedTypes() {
		return (EReference) goUserDefinedTypesEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getGoUserDefinedTypes_Relationships() {
		return (EReference) goUserDefinedTypesEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoUserDefinedTypes_DbJndiName() {
		return (EAttribute) goUserDefinedTypesEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EReference getGoUserDefinedTypes_EnumerationTypes() {
		return (EReference) goUserDefinedTypesEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoUserDefinedTypes_TablePrefix() {
		return (EAttribute) goUserDefinedTypesEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoUserDefinedTypes_XmlNamespace() {
		return (EAttribute) goUserDefinedTypesEClass.getEStructuralFeatures().get(8);
	}

  /**
   * @generated
   */
  public EAttribute getGoUserDefinedTypes_TableSuffix() {
    return (EAttribute) goUserDefinedTypesEClass.getEStructuralFeatures().get(9);
  }

  /**
   * @generated
   */
  public EAttribute getGoUserDefinedTypes_FkSuffix() {
    return (EAttribute) goUserDefinedTypesEClass.getEStructuralFeatures().get(10);
  }

  /**
   * @generated
   */
  public EAttribute getGoUserDefinedTypes_IndexSuffix() {
    return (EAttribute) goUserDefinedTypesEClass.getEStructuralFeatures().get(11);
  }

	/**
	 * @generated
	 */
	public EAttribute getGoUserDefinedTypes_FkPrefix() {
		return (EAttribute) goUserDefinedTypesEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoUserDefinedTypes_IndexPrefix() {
		return (EAttribute) goUserDefinedTypesEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EClass getGoParameter() {
		return goParameterEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getGoParameter_ParameterType() {
		return (EAttribute) goParameterEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoParameter_Required() {
		return (EAttribute) goParameterEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoParameter_Dynamic() {
		return (EAttribute) goParameterEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getImportedRecord() {
		return importedRecordEClass;
	}

	/**
	 * @generated
	 */
	public EClass getRecAssociation() {
		return recAssociationEClass;
	}

	/**
	 * @generated
	 */
	public EReference getRecAssociation_SourceEndProperties() {
		return (EReference) recAssociationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getRecAssociation_TargetEndProperties() {
		return (EReference) recAssociationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getRecAssociation_TableName() {
		return (EAttribute) recAssociationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getRecAssociation_Indexes() {
		return (EReference) recAssociationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getRecAssociation_UpdateSchema() {
		return (EAttribute) recAssociationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EClass getRecElement() {
		return recElementEClass;
	}

	/**
	 * @generated
	 */
	public EReference getRecElement_SourceRelationships() {
		return (EReference) recElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getRecElement_TargetRelationships() {
		return (EReference) recElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getRecRelationship() {
		return recRelationshipEClass;
	}

	/**
	 * @generated
	 */
	public EReference getRecRelationship_Source() {
		return (EReference) recRelationshipEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getRecRelationship_Target() {
		return (EReference) recRelationshipEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getRecGeneralization() {
		return recGeneralizationEClass;
	}

	/**
	 * @generated
	 */
	public EClass getAssocEndProperties() {
		return assocEndPropertiesEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_Name() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_Multiplicity() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_IndexColumnName() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getAssocEndProperties_ForeignKeys() {
		return (EReference) assocEndPropertiesEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_Description() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_ForeignKeyName() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_Composition() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_CacheRegion() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_SetOrderByColumnName() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_BlobLength() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_ColumnName() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_Lazy() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_LazyBatchSize() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_NotAudited() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_ExcludedFromOptimisticLock() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @generated
	 */
	public EAttribute getAssocEndProperties_UsedForEquals() {
		return (EAttribute) assocEndPropertiesEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @generated
	 */
	public EClass getDbFieldMapping() {
		return dbFieldMappingEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_FieldName() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_ColumnName() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_NotNull() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_PrimaryKey() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_Length() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_AutoGeneratedSeqName() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_Precision() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_Scale() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_Version() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_BlobLength() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_Unique() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_Autogenerated() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_NotAudited() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_AuditEntityName() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_AuditRevisionTimestamp() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbFieldMapping_ExcludedFromOptimisticLock() {
		return (EAttribute) dbFieldMappingEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @generated
	 */
	public EClass getForeignKey() {
		return foreignKeyEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getForeignKey_PkName() {
		return (EAttribute) foreignKeyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getForeignKey_ColumnName() {
		return (EAttribute) foreignKeyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getForeignKey_NotNull() {
		return (EAttribute) foreignKeyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getGoField() {
		return goFieldEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getGoField_Readonly() {
		return (EAttribute) goFieldEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoField_Deprecated() {
		return (EAttribute) goFieldEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoField_UsedForEquals() {
		return (EAttribute) goFieldEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getQueryDefinition() {
		return queryDefinitionEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryDefinition_Iterator() {
		return (EAttribute) queryDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryDefinition_Condition() {
		return (EAttribute) queryDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getQueryDefinition_JoinIterators() {
		return (EReference) queryDefinitionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getQueryDefinition_OrderingItems() {
		return (EReference) queryDefinitionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EReference getQueryDefinition_FetchItems() {
		return (EReference) queryDefinitionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryDefinition_StartIndex() {
		return (EAttribute) queryDefinitionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryDefinition_ResultSize() {
		return (EAttribute) queryDefinitionEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryDefinition_GenerateCountQuery() {
		return (EAttribute) queryDefinitionEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryDefinition_CountQueryName() {
		return (EAttribute) queryDefinitionEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryDefinition_OrderingEnumName() {
		return (EAttribute) queryDefinitionEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EReference getQueryDefinition_OrderingPaths() {
		return (EReference) queryDefinitionEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryDefinition_OrderingExpression() {
		return (EAttribute) queryDefinitionEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryDefinition_Distinct() {
		return (EAttribute) queryDefinitionEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryDefinition_JoinTodoList() {
		return (EAttribute) queryDefinitionEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryDefinition_QueryTodoIterator() {
		return (EAttribute) queryDefinitionEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryDefinition_TodoListCriteria() {
		return (EAttribute) queryDefinitionEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @generated
	 */
	public EClass getQueries() {
		return queriesEClass;
	}

	/**
	 * @generated
	 */
	public EReference getQueries_Queries() {
		return (EReference) queriesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getQueryJoinIterator() {
		return queryJoinIteratorEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryJoinIterator_Name() {
		return (EAttribute) queryJoinIteratorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryJoinIterator_Type() {
		return (EAttribute) queryJoinIteratorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryJoinIterator_Path() {
		return (EAttribute) queryJoinIteratorEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryJoinIterator_Condition() {
		return (EAttribute) queryJoinIteratorEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryJoinIterator_JoinType() {
		return (EAttribute) queryJoinIteratorEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EClass getQueryOrderingItem() {
		return queryOrderingItemEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryOrderingItem_Path() {
		return (EAttribute) queryOrderingItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryOrderingItem_Desc() {
		return (EAttribute) queryOrderingItemEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryOrderingItem_NullsOrdering() {
		return (EAttribute) queryOrderingItemEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getDbIndex() {
		return dbIndexEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getDbIndex_Name() {
		return (EAttribute) dbIndexEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getDbIndex_Columns() {
		return (EReference) dbIndexEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbIndex_Unique() {
		return (EAttribute) dbIndexEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getDbIndexColumn() {
		return dbIndexColumnEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getDbIndexColumn_Name() {
		return (EAttribute) dbIndexColumnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getDbIndexColumn_Desc() {
		return (EAttribute) dbIndexColumnEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getQueryFetchItem() {
		return queryFetchItemEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryFetchItem_Iterator() {
		return (EAttribute) queryFetchItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryFetchItem_Path() {
		return (EAttribute) queryFetchItemEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getCacheRegion() {
		return cacheRegionEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getCacheRegion_MaxElementsInMemory() {
		return (EAttribute) cacheRegionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getCacheRegion_Eternal() {
		return (EAttribute) cacheRegionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getCacheRegion_TimeToIdleSeconds() {
		return (EAttribute) cacheRegionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getCacheRegion_TimeToLiveSeconds() {
		return (EAttribute) cacheRegionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getCacheRegion_OverflowToDisk() {
		return (EAttribute) cacheRegionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getCacheRegion_DiskPersistent() {
		return (EAttribute) cacheRegionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getCacheRegion_DiskExpiryThreadIntervalSeconds() {
		return (EAttribute) cacheRegionEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getCacheRegion_MaxElementsOnDisk() {
		return (EAttribute) cacheRegionEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getCacheRegion_MemoryStoreEvictionPolicy() {
		return (EAttribute) cacheRegionEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getCacheRegion_DbJndiName() {
		return (EAttribute) cacheRegionEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EClass getCacheRegions() {
		return cacheRegionsEClass;
	}

	/**
	 * @generated
	 */
	public EReference getCacheRegions_CacheRegions() {
		return (EReference) cacheRegionsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getGoEnumConstant() {
		return goEnumConstantEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getGoEnumConstant_Name() {
		return (EAttribute) goEnumConstantEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoEnumConstant_Description() {
		return (EAttribute) goEnumConstantEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getGoEnumType() {
		return goEnumTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getGoEnumType_Constants() {
		return (EReference) goEnumTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoEnumType_Deprecated() {
		return (EAttribute) goEnumTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getRecField() {
		return recFieldEClass;
	}

	/**
	 * @generated
	 */
	public EClass getGoXmlMapping() {
		return goXmlMappingEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getGoXmlMapping_XmlXsdType() {
		return (EAttribute) goXmlMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoXmlMapping_XmlNodeName() {
		return (EAttribute) goXmlMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoXmlMapping_XmlNamespace() {
		return (EAttribute) goXmlMappingEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoXmlMapping_XmlNillable() {
		return (EAttribute) goXmlMappingEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EClass getGoFieldXmlMapping() {
		return goFieldXmlMappingEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getGoFieldXmlMapping_XmlAttribute() {
		return (EAttribute) goFieldXmlMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoFieldXmlMapping_XmlOptional() {
		return (EAttribute) goFieldXmlMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoFieldXmlMapping_XmlSimpleContent() {
		return (EAttribute) goFieldXmlMappingEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getGoFieldXmlMapping_XmlTransient() {
		return (EAttribute) goFieldXmlMappingEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EClass getQueryOrderingPath() {
		return queryOrderingPathEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryOrderingPath_Path() {
		return (EAttribute) queryOrderingPathEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryOrderingPath_Desc() {
		return (EAttribute) queryOrderingPathEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryOrderingPath_EnumConstant() {
		return (EAttribute) queryOrderingPathEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getQueryOrderingPath_NullsOrdering() {
		return (EAttribute) queryOrderingPathEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EClass getAbstractQueryDefinition() {
		return abstractQueryDefinitionEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getAbstractQueryDefinition_ReturnType() {
		return (EAttribute) abstractQueryDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getAbstractQueryDefinition_SingleValue() {
		return (EAttribute) abstractQueryDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getAbstractQueryDefinition_Parameters() {
		return (EReference) abstractQueryDefinitionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getNativeQueryDefinition() {
		return nativeQueryDefinitionEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getNativeQueryDefinition_DbJndiName() {
		return (EAttribute) nativeQueryDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getNativeQueryDefinition_Mappings() {
		return (EAttribute) nativeQueryDefinitionEClass.getEStructuralFeatures().get(1);
	}

  /**
   * @generated
   */
  public EAttribute getNativeQueryDefinition_Query() {
    return (EAttribute) nativeQueryDefinitionEClass.getEStructuralFeatures().get(2);
  }

	/**
	 * @generated
	 */
	public EEnum getAssocEndMultiplicity() {
		return assocEndMultiplicityEEnum;
	}

	/**
	 * @generated
	 */
	public EEnum getJoinType() {
		return joinTypeEEnum;
	}

	/**
	 * @generated
	 */
	public EEnum getMemoryStoreEvictionPolicyType() {
		return memoryStoreEvictionPolicyTypeEEnum;
	}

	/**
	 * @generated
	 */
	public EEnum getInheritanceMappingType() {
		return inheritanceMappingTypeEEnum;
	}

	/**
	 * @generated
	 */
	public EEnum getQueryNullsOrdering() {
		return queryNullsOrderingEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DatatypesFactory getDatatypesFactory() {
		return (DatatypesFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		goRecordTypeEClass = createEClass(0);
		createEAttribute(goRecordTypeEClass, 11);
		createEReference(goRecordTypeEClass, 12);
		createEAttribute(goRecordTypeEClass, 13);
		createEAttribute(goRecordTypeEClass, 14);
		createEAttribute(goRecordTypeEClass, 15);
		createEAttribute(goRecordTypeEClass, 16);
		createEReference(goRecordTypeEClass, 17);
		createEAttribute(goRecordTypeEClass, 18);
		createEReference(goRecordTypeEClass, 19);
		createEAttribute(goRecordTypeEClass, 20);
		createEAttribute(goRecordTypeEClass, 21);
		createEAttribute(goRecordTypeEClass, 22);
		createEAttribute(goRecordTypeEClass, 23);
		createEAttribute(goRecordTypeEClass, 24);
		createEAttribute(goRecordTypeEClass, 25);
		createEAttribute(goRecordTypeEClass, 26);
		createEAttribute(goRecordTypeEClass, 27);
		createEAttribute(goRecordTypeEClass, 28);
		createEAttribute(goRecordTypeEClass, 29);
		createEAttribute(goRecordTypeEClass, 30);
		createEAttribute(goRecordTypeEClass, 31);
		createEAttribute(goRecordTypeEClass, 32);
		createEAttribute(goRecordTypeEClass, 33);
		createEAttribute(goRecordTypeEClass, 34);
		createEAttribute(goRecordTypeEClass, 35);

		goUserDefinedTypesEClass = createEClass(1);
		createEReference(goUserDefinedTypesEClass, 1);
		createEReference(goUserDefinedTypesEClass, 2);
		createEReference(goUserDefinedTypesEClass, 3);
		createEAttribute(goUserDefinedTypesEClass, 4);
		createEReference(goUserDefinedTypesEClass, 5);
		createEAttribute(goUserDefinedTypesEClass, 6);
		createEAttribute(goUserDefinedTypesEClass, 7);
		createEAttribute(goUserDefinedTypesEClass, 8);
		createEAttribute(goUserDefinedTypesEClass, 9);
    createEAttribute(goUserDefinedTypesEClass, 10);
    createEAttribute(goUserDefinedTypesEClass, 11);
    createEAttribute(goUserDefinedTypesEClass, 12);

		goParameterEClass = createEClass(2);
		createEAttribute(goParameterEClass, 5);
		createEAttribute(goParameterEClass, 6);
		createEAttribute(goParameterEClass, 7);

		importedRecordEClass = createEClass(3);

		recAssociationEClass = createEClass(4);
		createEReference(recAssociationEClass, 7);
		createEReference(recAssociationEClass, 8);
		createEAttribute(recAssociationEClass, 9);
		createEReference(recAssociationEClass, 10);
		createEAttribute(recAssociationEClass, 11);

		recElementEClass = createEClass(5);
		createEReference(recElementEClass, 5);
		createEReference(recElementEClass, 6);

		recRelationshipEClass = createEClass(6);
		createEReference(recRelationshipEClass, 5);
		createEReference(recRelationshipEClass, 6);

		recGeneralizationEClass = createEClass(7);

		assocEndPropertiesEClass = createEClass(8);
		createEAttribute(assocEndPropertiesEClass, 8);
		createEAttribute(assocEndPropertiesEClass, 9);
		createEAttribute(assocEndPropertiesEClass, 10);
		createEReference(assocEndPropertiesEClass, 11);
		createEAttribute(assocEndPropertiesEClass, 12);
		createEAttribute(assocEndPropertiesEClass, 13);
		createEAttribute(assocEndPropertiesEClass, 14);
		createEAttribute(assocEndPropertiesEClass, 15);
		createEAttribute(assocEndPropertiesEClass, 16);
		createEAttribute(assocEndPropertiesEClass, 17);
		createEAttribute(assocEndPropertiesEClass, 18);
		createEAttribute(assocEndPropertiesEClass, 19);
		createEAttribute(assocEndPropertiesEClass, 20);
		createEAttribute(assocEndPropertiesEClass, 21);
		createEAttribute(assocEndPropertiesEClass, 22);
		createEAttribute(assocEndPropertiesEClass, 23);

		dbFieldMappingEClass = createEClass(9);
		createEAttribute(dbFieldMappingEClass, 0);
		createEAttribute(dbFieldMappingEClass, 1);
		createEAttribute(dbFieldMappingEClass, 2);
		createEAttribute(dbFieldMappingEClass, 3);
		createEAttribute(dbFieldMappingEClass, 4);
		createEAttribute(dbFieldMappingEClass, 5);
		createEAttribute(dbFieldMappingEClass, 6);
		createEAttribute(dbFieldMappingEClass, 7);
		createEAttribute(dbFieldMappingEClass, 8);
		createEAttribute(dbFieldMappingEClass, 9);
		createEAttribute(dbFieldMappingEClass, 10);
		createEAttribute(dbFieldMappingEClass, 11);
		createEAttribute(dbFieldMappingEClass, 12);
		createEAttribute(dbFieldMappingEClass, 13);
		createEAttribute(dbFieldMappingEClass, 14);
		createEAttribute(dbFieldMappingEClass, 15);

		foreignKeyEClass = createEClass(10);
		createEAttribute(foreignKeyEClass, 0);
		createEAttribute(foreignKeyEClass, 1);
		createEAttribute(foreignKeyEClass, 2);

		goFieldEClass = createEClass(11);
		createEAttribute(goFieldEClass, 32);
		createEAttribute(goFieldEClass, 33);
		createEAttribute(goFieldEClass, 34);

		queryDefinitionEClass = createEClass(12);
		createEAttribute(queryDefinitionEClass, 9);
		createEAttribute(queryDefinitionEClass, 10);
		createEReference(queryDefinitionEClass, 11);
		createEReference(queryDefinitionEClass, 12);
		createEReference(queryDefinitionEClass, 13);
		createEAttribute(queryDefinitionEClass, 14);
		createEAttribute(queryDefinitionEClass, 15);
		createEAttribute(queryDefinitionEClass, 16);
		createEAttribute(queryDefinitionEClass, 17);
		createEAttribute(queryDefinitionEClass, 18);
		createEReference(queryDefinitionEClass, 19);
		createEAttribute(queryDefinitionEClass, 20);
		createEAttribute(queryDefinitionEClass, 21);
		createEAttribute(queryDefinitionEClass, 22);
		createEAttribute(queryDefinitionEClass, 23);
		createEAttribute(queryDefinitionEClass, 24);

		queriesEClass = createEClass(13);
		createEReference(queriesEClass, 0);

		queryJoinIteratorEClass = createEClass(14);
		createEAttribute(queryJoinIteratorEClass, 0);
		createEAttribute(queryJoinIteratorEClass, 1);
		createEAttribute(queryJoinIteratorEClass, 2);
		createEAttribute(queryJoinIteratorEClass, 3);
		createEAttribute(queryJoinIteratorEClass, 4);

		queryOrderingItemEClass = createEClass(15);
		createEAttribute(queryOrderingItemEClass, 0);
		createEAttribute(queryOrderingItemEClass, 1);
		createEAttribute(queryOrderingItemEClass, 2);

		dbIndexEClass = createEClass(16);
		createEAttribute(dbIndexEClass, 0);
		createEReference(dbIndexEClass, 1);
		createEAttribute(dbIndexEClass, 2);

		dbIndexColumnEClass = createEClass(17);
		createEAttribute(dbIndexColumnEClass, 0);
		createEAttribute(dbIndexColumnEClass, 1);

		queryFetchItemEClass = createEClass(18);
		createEAttribute(queryFetchItemEClass, 0);
		createEAttribute(queryFetchItemEClass, 1);

		cacheRegionEClass = createEClass(19);
		createEAttribute(cacheRegionEClass, 5);
		createEAttribute(cacheRegionEClass, 6);
		createEAttribute(cacheRegionEClass, 7);
		createEAttribute(cacheRegionEClass, 8);
		createEAttribute(cacheRegionEClass, 9);
		createEAttribute(cacheRegionEClass, 10);
		createEAttribute(cacheRegionEClass, 11);
		createEAttribute(cacheRegionEClass, 12);
		createEAttribute(cacheRegionEClass, 13);
		createEAttribute(cacheRegionEClass, 14);

		cacheRegionsEClass = createEClass(20);
		createEReference(cacheRegionsEClass, 0);

		goEnumConstantEClass = createEClass(21);
		createEAttribute(goEnumConstantEClass, 2);
		createEAttribute(goEnumConstantEClass, 3);

		goEnumTypeEClass = createEClass(22);
		createEReference(goEnumTypeEClass, 5);
		createEAttribute(goEnumTypeEClass, 6);

		recFieldEClass = createEClass(23);

		goXmlMappingEClass = createEClass(24);
		createEAttribute(goXmlMappingEClass, 0);
		createEAttribute(goXmlMappingEClass, 1);
		createEAttribute(goXmlMappingEClass, 2);
		createEAttribute(goXmlMappingEClass, 3);

		goFieldXmlMappingEClass = createEClass(25);
		createEAttribute(goFieldXmlMappingEClass, 4);
		createEAttribute(goFieldXmlMappingEClass, 5);
		createEAttribute(goFieldXmlMappingEClass, 6);
		createEAttribute(goFieldXmlMappingEClass, 7);

		queryOrderingPathEClass = createEClass(26);
		createEAttribute(queryOrderingPathEClass, 0);
		createEAttribute(queryOrderingPathEClass, 1);
		createEAttribute(queryOrderingPathEClass, 2);
		createEAttribute(queryOrderingPathEClass, 3);

		abstractQueryDefinitionEClass = createEClass(27);
		createEAttribute(abstractQueryDefinitionEClass, 6);
		createEAttribute(abstractQueryDefinitionEClass, 7);
		createEReference(abstractQueryDefinitionEClass, 8);

		nativeQueryDefinitionEClass = createEClass(28);
		createEAttribute(nativeQueryDefinitionEClass, 9);
		createEAttribute(nativeQueryDefinitionEClass, 10);
		createEAttribute(nativeQueryDefinitionEClass, 11);

		// Create enums
		assocEndMultiplicityEEnum = createEEnum(29);
		joinTypeEEnum = createEEnum(30);
		memoryStoreEvictionPolicyTypeEEnum = createEEnum(31);
		inheritanceMappingTypeEEnum = createEEnum(32);
		queryNullsOrderingEEnum = createEEnum(33);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("datatypes");
		setNsPrefix("com.dratania.lsps.modeler.datatypes");
		setNsURI("http:///com/dratania/lsps/modeler/datatypes.ecore");

		// Obtain other dependent packages
		CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore");
		DiagramPackage theDiagramPackage = (DiagramPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore");

		// Add supertypes to classes
		goRecordTypeEClass.getESuperTypes().add(this.getRecElement());
		goRecordTypeEClass.getESuperTypes().add(this.getGoXmlMapping());
		goRecordTypeEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		goUserDefinedTypesEClass.getESuperTypes().add(theDiagramPackage.getDiagramContainer());
		goParameterEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		goParameterEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		goParameterEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
		importedRecordEClass.getESuperTypes().add(this.getRecElement());
		recAssociationEClass.getESuperTypes().add(this.getRecRelationship());
		recElementEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		recElementEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
		recRelationshipEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		recRelationshipEClass.getESuperTypes().add(theCommonPackage.getRelationship());
		recRelationshipEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		recRelationshipEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
		recGeneralizationEClass.getESuperTypes().add(this.getRecRelationship());
		assocEndPropertiesEClass.getESuperTypes().add(this.getGoFieldXmlMapping());
		assocEndPropertiesEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		assocEndPropertiesEClass.getESuperTypes().add(this.getRecField());
		goFieldEClass.getESuperTypes().add(this.getGoParameter());
		goFieldEClass.getESuperTypes().add(this.getDbFieldMapping());
		goFieldEClass.getESuperTypes().add(this.getGoFieldXmlMapping());
		goFieldEClass.getESuperTypes().add(this.getRecField());
		queryDefinitionEClass.getESuperTypes().add(this.getAbstractQueryDefinition());
		dbIndexEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		cacheRegionEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		cacheRegionEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
		cacheRegionEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		goEnumConstantEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
		goEnumConstantEClass.getESuperTypes().add(theCommonPackage.getStatusAware());
		goEnumConstantEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		goEnumTypeEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		goEnumTypeEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
		goEnumTypeEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		goFieldXmlMappingEClass.getESuperTypes().add(this.getGoXmlMapping());
		abstractQueryDefinitionEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
		abstractQueryDefinitionEClass.getESuperTypes().add(theCommonPackage.getVisibleElement());
		abstractQueryDefinitionEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
		abstractQueryDefinitionEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
		nativeQueryDefinitionEClass.getESuperTypes().add(this.getAbstractQueryDefinition());

		// Initialize classes and features; add operations and parameters
		initEClass(goRecordTypeEClass, GoRecordType.class, "GoRecordType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGoRecordType_Supertype(), ecorePackage.getEString(), "supertype", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getGoRecordType_Fields(), this.getGoField(), null, "fields", null, 0, -1, GoRecordType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_Public(), ecorePackage.getEBoolean(), "public", "true", 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_Monitoring(), ecorePackage.getEBoolean(), "monitoring", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_Shared(), ecorePackage.getEBoolean(), "shared", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_TableName(), ecorePackage.getEString(), "tableName", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getGoRecordType_InheritedFieldMappings(), this.getDbFieldMapping(), null,
				"inheritedFieldMappings", null, 0, -1, GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_UpdateSchema(), ecorePackage.getEBoolean(), "updateSchema", "true", 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getGoRecordType_Indexes(), this.getDbIndex(), null, "indexes", null, 0, -1, GoRecordType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_CacheRegion(), ecorePackage.getEString(), "cacheRegion", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_InheritanceMappingType(), this.getInheritanceMappingType(),
				"inheritanceMappingType", "TABLE_PER_SUBCLASS", 0, 1, GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_TypeDiscriminatorColumnName(), ecorePackage.getEString(),
				"typeDiscriminatorColumnName", "TYPE_ID", 0, 1, GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_InheritanceFkName(), ecorePackage.getEString(), "inheritanceFkName", null,
				0, 1, GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_Abstract(), ecorePackage.getEBoolean(), "abstract", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_Readonly(), ecorePackage.getEBoolean(), "readonly", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_System(), ecorePackage.getEBoolean(), "system", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_Final(), ecorePackage.getEBoolean(), "final", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_Deprecated(), ecorePackage.getEBoolean(), "deprecated", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_XmlOrder(), ecorePackage.getEString(), "xmlOrder", null, 0, -1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_BatchSize(), ecorePackage.getEString(), "batchSize", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_Audited(), ecorePackage.getEBoolean(), "audited", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_AuditTableName(), ecorePackage.getEString(), "auditTableName", null, 0, 1,
				GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_AuditRevisionEntity(), ecorePackage.getEBoolean(), "auditRevisionEntity",
				null, 0, 1, GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_AuditRevisionListenerClass(), ecorePackage.getEString(),
				"auditRevisionListenerClass", null, 0, 1, GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoRecordType_AuditModifiedEntityName(), ecorePackage.getEBoolean(),
				"auditModifiedEntityName", null, 0, 1, GoRecordType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(goUserDefinedTypesEClass, GoUserDefinedTypes.class, "GoUserDefinedTypes", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGoUserDefinedTypes_Types(), this.getGoRecordType(), null, "types", null, 0, -1,
				GoUserDefinedTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGoUserDefinedTypes_ImportedTypes(), this.getImportedRecord(), null, "importedTypes", null,
				0, -1, GoUserDefinedTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGoUserDefinedTypes_Relationships(), this.getRecRelationship(), null, "relationships", null,
				0, -1, GoUserDefinedTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoUserDefinedTypes_DbJndiName(), ecorePackage.getEString(), "dbJndiName", null, 0, 1,
				GoUserDefinedTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGoUserDefinedTypes_EnumerationTypes(), this.getGoEnumType(), null, "enumerationTypes", null,
				0, -1, GoUserDefinedTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoUserDefinedTypes_FkPrefix(), ecorePackage.getEString(), "fkPrefix", null, 0, 1,
				GoUserDefinedTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoUserDefinedTypes_IndexPrefix(), ecorePackage.getEString(), "indexPrefix", null, 0, 1,
				GoUserDefinedTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getGoUserDefinedTypes_TablePrefix(), ecorePackage.getEString(), "tablePrefix", null, 0, 1,
        GoUserDefinedTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoUserDefinedTypes_XmlNamespace(), ecorePackage.getEString(), "xmlNamespace", null, 0, 1,
				GoUserDefinedTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getGoUserDefinedTypes_TableSuffix(), ecorePackage.getEString(), "tableSuffix", null, 0, 1,
        GoUserDefinedTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getGoUserDefinedTypes_FkSuffix(), ecorePackage.getEString(), "fkSuffix", null, 0, 1,
        GoUserDefinedTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getGoUserDefinedTypes_IndexSuffix(), ecorePackage.getEString(), "indexSuffix", null, 0, 1,
        GoUserDefinedTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(goParameterEClass, GoParameter.class, "GoParameter", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGoParameter_ParameterType(), ecorePackage.getEString(), "parameterType", null, 0, 1,
				GoParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoParameter_Required(), ecorePackage.getEBoolean(), "required", "false", 0, 1,
				GoParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoParameter_Dynamic(), ecorePackage.getEBoolean(), "dynamic", "false", 0, 1,
				GoParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(importedRecordEClass, ImportedRecord.class, "ImportedRecord", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(recAssociationEClass, RecAssociation.class, "RecAssociation", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRecAssociation_SourceEndProperties(), this.getAssocEndProperties(), null,
				"sourceEndProperties", null, 0, 1, RecAssociation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRecAssociation_TargetEndProperties(), this.getAssocEndProperties(), null,
				"targetEndProperties", null, 0, 1, RecAssociation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRecAssociation_TableName(), ecorePackage.getEString(), "tableName", null, 0, 1,
				RecAssociation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getRecAssociation_Indexes(), this.getDbIndex(), null, "indexes", null, 0, -1,
				RecAssociation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRecAssociation_UpdateSchema(), ecorePackage.getEBoolean(), "updateSchema", "true", 0, 1,
				RecAssociation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(recElementEClass, RecElement.class, "RecElement", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRecElement_SourceRelationships(), this.getRecRelationship(),
				this.getRecRelationship_Source(), "sourceRelationships", null, 0, -1, RecElement.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getRecElement_TargetRelationships(), this.getRecRelationship(),
				this.getRecRelationship_Target(), "targetRelationships", null, 0, -1, RecElement.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(recRelationshipEClass, RecRelationship.class, "RecRelationship", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRecRelationship_Source(), this.getRecElement(), this.getRecElement_SourceRelationships(),
				"source", null, 0, 1, RecRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRecRelationship_Target(), this.getRecElement(), this.getRecElement_TargetRelationships(),
				"target", null, 0, 1, RecRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(recGeneralizationEClass, RecGeneralization.class, "RecGeneralization", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(assocEndPropertiesEClass, AssocEndProperties.class, "AssocEndProperties", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAssocEndProperties_Name(), ecorePackage.getEString(), "name", null, 0, 1,
				AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_Multiplicity(), this.getAssocEndMultiplicity(), "multiplicity", null, 0,
				1, AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_IndexColumnName(), ecorePackage.getEString(), "indexColumnName", null,
				0, 1, AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAssocEndProperties_ForeignKeys(), this.getForeignKey(), null, "foreignKeys", null, 0, -1,
				AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_Description(), ecorePackage.getEString(), "description", null, 0, 1,
				AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_ForeignKeyName(), ecorePackage.getEString(), "foreignKeyName", null, 0,
				1, AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_Composition(), ecorePackage.getEBoolean(), "composition", null, 0, 1,
				AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_CacheRegion(), ecorePackage.getEString(), "cacheRegion", null, 0, 1,
				AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_SetOrderByColumnName(), ecorePackage.getEString(),
				"setOrderByColumnName", null, 0, 1, AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_BlobLength(), ecorePackage.getEString(), "blobLength", null, 0, 1,
				AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_ColumnName(), ecorePackage.getEString(), "columnName", null, 0, 1,
				AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_Lazy(), ecorePackage.getEBooleanObject(), "lazy", null, 0, 1,
				AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_LazyBatchSize(), ecorePackage.getEString(), "lazyBatchSize", null, 0,
				1, AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_NotAudited(), ecorePackage.getEBoolean(), "notAudited", null, 0, 1,
				AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_ExcludedFromOptimisticLock(), ecorePackage.getEBoolean(),
				"excludedFromOptimisticLock", null, 0, 1, AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssocEndProperties_UsedForEquals(), ecorePackage.getEBoolean(), "usedForEquals", null, 0,
				1, AssocEndProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dbFieldMappingEClass, DbFieldMapping.class, "DbFieldMapping", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDbFieldMapping_FieldName(), ecorePackage.getEString(), "fieldName", null, 0, 1,
				DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_ColumnName(), ecorePackage.getEString(), "columnName", null, 0, 1,
				DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_NotNull(), ecorePackage.getEBoolean(), "notNull", null, 0, 1,
				DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_PrimaryKey(), ecorePackage.getEBoolean(), "primaryKey", null, 0, 1,
				DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_Length(), ecorePackage.getEString(), "length", "255", 0, 1,
				DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_AutoGeneratedSeqName(), ecorePackage.getEString(), "autoGeneratedSeqName",
				null, 0, 1, DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_Precision(), ecorePackage.getEString(), "precision", "19", 0, 1,
				DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_Scale(), ecorePackage.getEString(), "scale", "2", 0, 1,
				DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_Version(), ecorePackage.getEBoolean(), "version", null, 0, 1,
				DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_BlobLength(), ecorePackage.getEString(), "blobLength", null, 0, 1,
				DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_Unique(), ecorePackage.getEBoolean(), "unique", null, 0, 1,
				DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_Autogenerated(), ecorePackage.getEBooleanObject(), "autogenerated", null,
				0, 1, DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_NotAudited(), ecorePackage.getEBoolean(), "notAudited", null, 0, 1,
				DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_AuditEntityName(), ecorePackage.getEBoolean(), "auditEntityName", null, 0,
				1, DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_AuditRevisionTimestamp(), ecorePackage.getEBoolean(),
				"auditRevisionTimestamp", null, 0, 1, DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbFieldMapping_ExcludedFromOptimisticLock(), ecorePackage.getEBoolean(),
				"excludedFromOptimisticLock", null, 0, 1, DbFieldMapping.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(foreignKeyEClass, ForeignKey.class, "ForeignKey", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getForeignKey_PkName(), ecorePackage.getEString(), "pkName", null, 0, 1, ForeignKey.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getForeignKey_ColumnName(), ecorePackage.getEString(), "columnName", null, 0, 1,
				ForeignKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getForeignKey_NotNull(), ecorePackage.getEBoolean(), "notNull", null, 0, 1, ForeignKey.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(goFieldEClass, GoField.class, "GoField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGoField_Readonly(), ecorePackage.getEBoolean(), "readonly", null, 0, 1, GoField.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoField_Deprecated(), ecorePackage.getEBoolean(), "deprecated", null, 0, 1, GoField.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoField_UsedForEquals(), ecorePackage.getEBoolean(), "usedForEquals", null, 0, 1,
				GoField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(queryDefinitionEClass, QueryDefinition.class, "QueryDefinition", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQueryDefinition_Iterator(), ecorePackage.getEString(), "iterator", null, 0, 1,
				QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryDefinition_Condition(), ecorePackage.getEString(), "condition", null, 0, 1,
				QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getQueryDefinition_JoinIterators(), this.getQueryJoinIterator(), null, "joinIterators", null, 0,
				-1, QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQueryDefinition_OrderingItems(), this.getQueryOrderingItem(), null, "orderingItems", null, 0,
				-1, QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQueryDefinition_FetchItems(), this.getQueryFetchItem(), null, "fetchItems", null, 0, -1,
				QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryDefinition_StartIndex(), ecorePackage.getEString(), "startIndex", null, 0, 1,
				QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryDefinition_ResultSize(), ecorePackage.getEString(), "resultSize", null, 0, 1,
				QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryDefinition_GenerateCountQuery(), ecorePackage.getEBoolean(), "generateCountQuery",
				null, 0, 1, QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryDefinition_CountQueryName(), ecorePackage.getEString(), "countQueryName", null, 0,
				1, QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryDefinition_OrderingEnumName(), ecorePackage.getEString(), "orderingEnumName", null,
				0, 1, QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQueryDefinition_OrderingPaths(), this.getQueryOrderingPath(), null, "orderingPaths", null, 0,
				-1, QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryDefinition_OrderingExpression(), ecorePackage.getEString(), "orderingExpression",
				null, 0, 1, QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryDefinition_Distinct(), ecorePackage.getEBooleanObject(), "distinct", null, 0, 1,
				QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryDefinition_JoinTodoList(), ecorePackage.getEBoolean(), "joinTodoList", null, 0, 1,
				QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryDefinition_QueryTodoIterator(), ecorePackage.getEString(), "queryTodoIterator", null,
				0, 1, QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryDefinition_TodoListCriteria(), ecorePackage.getEString(), "todoListCriteria", null,
				0, 1, QueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(queriesEClass, Queries.class, "Queries", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getQueries_Queries(), this.getAbstractQueryDefinition(), null, "queries", null, 0, -1,
				Queries.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(queryJoinIteratorEClass, QueryJoinIterator.class, "QueryJoinIterator", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQueryJoinIterator_Name(), ecorePackage.getEString(), "name", null, 0, 1,
				QueryJoinIterator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryJoinIterator_Type(), ecorePackage.getEString(), "type", null, 0, 1,
				QueryJoinIterator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryJoinIterator_Path(), ecorePackage.getEString(), "path", null, 0, 1,
				QueryJoinIterator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryJoinIterator_Condition(), ecorePackage.getEString(), "condition", null, 0, 1,
				QueryJoinIterator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryJoinIterator_JoinType(), this.getJoinType(), "joinType", "UNDEFINED", 0, 1,
				QueryJoinIterator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(queryOrderingItemEClass, QueryOrderingItem.class, "QueryOrderingItem", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQueryOrderingItem_Path(), ecorePackage.getEString(), "path", null, 0, 1,
				QueryOrderingItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryOrderingItem_Desc(), ecorePackage.getEBoolean(), "desc", "false", 0, 1,
				QueryOrderingItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryOrderingItem_NullsOrdering(), this.getQueryNullsOrdering(), "nullsOrdering", null, 0, 1,
				QueryOrderingItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(dbIndexEClass, DbIndex.class, "DbIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDbIndex_Name(), ecorePackage.getEString(), "name", null, 0, 1, DbIndex.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDbIndex_Columns(), this.getDbIndexColumn(), null, "columns", null, 0, -1, DbIndex.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbIndex_Unique(), ecorePackage.getEBoolean(), "unique", null, 0, 1, DbIndex.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dbIndexColumnEClass, DbIndexColumn.class, "DbIndexColumn", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDbIndexColumn_Name(), ecorePackage.getEString(), "name", null, 0, 1,
				DbIndexColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbIndexColumn_Desc(), ecorePackage.getEBoolean(), "desc", "false", 0, 1,
				DbIndexColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(queryFetchItemEClass, QueryFetchItem.class, "QueryFetchItem", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQueryFetchItem_Iterator(), ecorePackage.getEString(), "iterator", null, 0, 1,
				QueryFetchItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryFetchItem_Path(), ecorePackage.getEString(), "path", null, 0, 1,
				QueryFetchItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(cacheRegionEClass, CacheRegion.class, "CacheRegion", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCacheRegion_MaxElementsInMemory(), ecorePackage.getEString(), "maxElementsInMemory", null,
				0, 1, CacheRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getCacheRegion_Eternal(), ecorePackage.getEBoolean(), "eternal", null, 0, 1,
				CacheRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getCacheRegion_TimeToIdleSeconds(), ecorePackage.getEString(), "timeToIdleSeconds", null, 0,
				1, CacheRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getCacheRegion_TimeToLiveSeconds(), ecorePackage.getEString(), "timeToLiveSeconds", null, 0,
				1, CacheRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getCacheRegion_OverflowToDisk(), ecorePackage.getEBoolean(), "overflowToDisk", null, 0, 1,
				CacheRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getCacheRegion_DiskPersistent(), ecorePackage.getEBoolean(), "diskPersistent", null, 0, 1,
				CacheRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getCacheRegion_DiskExpiryThreadIntervalSeconds(), ecorePackage.getEString(),
				"diskExpiryThreadIntervalSeconds", null, 0, 1, CacheRegion.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCacheRegion_MaxElementsOnDisk(), ecorePackage.getEString(), "maxElementsOnDisk", null, 0,
				1, CacheRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getCacheRegion_MemoryStoreEvictionPolicy(), this.getMemoryStoreEvictionPolicyType(),
				"memoryStoreEvictionPolicy", null, 0, 1, CacheRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCacheRegion_DbJndiName(), ecorePackage.getEString(), "dbJndiName", null, 0, 1,
				CacheRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(cacheRegionsEClass, CacheRegions.class, "CacheRegions", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCacheRegions_CacheRegions(), this.getCacheRegion(), null, "cacheRegions", null, 0, -1,
				CacheRegions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(goEnumConstantEClass, GoEnumConstant.class, "GoEnumConstant", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGoEnumConstant_Name(), ecorePackage.getEString(), "name", null, 0, 1, GoEnumConstant.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoEnumConstant_Description(), ecorePackage.getEString(), "description", null, 0, 1,
				GoEnumConstant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(goEnumTypeEClass, GoEnumType.class, "GoEnumType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGoEnumType_Constants(), this.getGoEnumConstant(), null, "constants", null, 0, -1,
				GoEnumType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoEnumType_Deprecated(), ecorePackage.getEBoolean(), "deprecated", null, 0, 1,
				GoEnumType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(recFieldEClass, RecField.class, "RecField", IS_ABSTRACT, IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(goXmlMappingEClass, GoXmlMapping.class, "GoXmlMapping", IS_ABSTRACT, IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGoXmlMapping_XmlXsdType(), ecorePackage.getEString(), "xmlXsdType", null, 0, 1,
				GoXmlMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoXmlMapping_XmlNodeName(), ecorePackage.getEString(), "xmlNodeName", null, 0, 1,
				GoXmlMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoXmlMapping_XmlNamespace(), ecorePackage.getEString(), "xmlNamespace", null, 0, 1,
				GoXmlMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoXmlMapping_XmlNillable(), ecorePackage.getEBooleanObject(), "xmlNillable", null, 0, 1,
				GoXmlMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(goFieldXmlMappingEClass, GoFieldXmlMapping.class, "GoFieldXmlMapping", IS_ABSTRACT, IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGoFieldXmlMapping_XmlAttribute(), ecorePackage.getEBooleanObject(), "xmlAttribute", null,
				0, 1, GoFieldXmlMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoFieldXmlMapping_XmlOptional(), ecorePackage.getEBooleanObject(), "xmlOptional", null, 0,
				1, GoFieldXmlMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoFieldXmlMapping_XmlSimpleContent(), ecorePackage.getEBooleanObject(), "xmlSimpleContent",
				null, 0, 1, GoFieldXmlMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGoFieldXmlMapping_XmlTransient(), ecorePackage.getEBoolean(), "xmlTransient", null, 0, 1,
				GoFieldXmlMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(queryOrderingPathEClass, QueryOrderingPath.class, "QueryOrderingPath", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQueryOrderingPath_Path(), ecorePackage.getEString(), "path", null, 0, 1,
				QueryOrderingPath.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryOrderingPath_Desc(), ecorePackage.getEBoolean(), "desc", "false", 0, 1,
				QueryOrderingPath.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryOrderingPath_EnumConstant(), ecorePackage.getEString(), "enumConstant", null, 0, 1,
				QueryOrderingPath.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryOrderingPath_NullsOrdering(), this.getQueryNullsOrdering(), "nullsOrdering", null, 0, 1,
				QueryOrderingPath.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(abstractQueryDefinitionEClass, AbstractQueryDefinition.class, "AbstractQueryDefinition", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAbstractQueryDefinition_ReturnType(), ecorePackage.getEString(), "returnType", null, 0, 1,
				AbstractQueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractQueryDefinition_SingleValue(), ecorePackage.getEBoolean(), "singleValue", null, 0,
				1, AbstractQueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAbstractQueryDefinition_Parameters(), this.getGoParameter(), null, "parameters", null, 0, -1,
				AbstractQueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nativeQueryDefinitionEClass, NativeQueryDefinition.class, "NativeQueryDefinition", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNativeQueryDefinition_DbJndiName(), ecorePackage.getEString(), "dbJndiName", null, 0, 1,
				NativeQueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNativeQueryDefinition_Mappings(), ecorePackage.getEString(), "mappings", null, 0, 1,
				NativeQueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getNativeQueryDefinition_Query(), ecorePackage.getEString(), "query", null, 0, 1,
        NativeQueryDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(assocEndMultiplicityEEnum, AssocEndMultiplicity.class, "AssocEndMultiplicity");
		addEEnumLiteral(assocEndMultiplicityEEnum, AssocEndMultiplicity.SINGLE);
		addEEnumLiteral(assocEndMultiplicityEEnum, AssocEndMultiplicity.SET);
		addEEnumLiteral(assocEndMultiplicityEEnum, AssocEndMultiplicity.LIST);

		initEEnum(joinTypeEEnum, JoinType.class, "JoinType");
		addEEnumLiteral(joinTypeEEnum, JoinType.UNDEFINED);
		addEEnumLiteral(joinTypeEEnum, JoinType.FULL_JOIN);
		addEEnumLiteral(joinTypeEEnum, JoinType.INNER_JOIN);
		addEEnumLiteral(joinTypeEEnum, JoinType.OUTER_JOIN);

		initEEnum(memoryStoreEvictionPolicyTypeEEnum, MemoryStoreEvictionPolicyType.class,
				"MemoryStoreEvictionPolicyType");
		addEEnumLiteral(memoryStoreEvictionPolicyTypeEEnum, MemoryStoreEvictionPolicyType.LFU);
		addEEnumLiteral(memoryStoreEvictionPolicyTypeEEnum, MemoryStoreEvictionPolicyType.LRU);
		addEEnumLiteral(memoryStoreEvictionPolicyTypeEEnum, MemoryStoreEvictionPolicyType.FIFO);

		initEEnum(inheritanceMappingTypeEEnum, InheritanceMappingType.class, "InheritanceMappingType");
		addEEnumLiteral(inheritanceMappingTypeEEnum, InheritanceMappingType.TABLE_PER_SUBCLASS);
		addEEnumLiteral(inheritanceMappingTypeEEnum, InheritanceMappingType.TABLE_PER_HIERARCHY);

		initEEnum(queryNullsOrderingEEnum, QueryNullsOrdering.class, "QueryNullsOrdering");
		addEEnumLiteral(queryNullsOrderingEEnum, QueryNullsOrdering.DEFAULT);
		addEEnumLiteral(queryNullsOrderingEEnum, QueryNullsOrdering.NULLS_FIRST);
		addEEnumLiteral(queryNullsOrderingEEnum, QueryNullsOrdering.NULLS_LAST);

		// Create resource
		createResource("http:///com/dratania/lsps/modeler/datatypes.ecore");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
		// http://www.dratania.com/lsps
		createLspsAnnotations();
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
	 * @generated
	 */
	protected void createEcoreAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		addAnnotation(goRecordTypeEClass, source,
				new String[] {"constraints",
						"UniqueName UniqueFields Supertype NoHierarchyCycle TableName PrimaryKey FieldTypes CompleteInheritedMappings Indexes CacheRegion TypeDiscriminatorColumnName InheritanceFkName XmlOrder BatchSize AuditTableName AuditRevisionEntity AuditModifiedEntityName" });
		addAnnotation(goUserDefinedTypesEClass, source,
				new String[] {"constraints", "TablePrefix FkPrefix IndexPrefix TableSuffix FkSuffix IndexSuffix" });
		addAnnotation(goParameterEClass, source, new String[] {"constraints", "UniqueName Type"});
		addAnnotation(importedRecordEClass, source, new String[] {"constraints", "UniqueName Existence"});
		addAnnotation(recAssociationEClass, source,
				new String[] {"constraints",
						"TableName Navigable Multiplicity SourceNotImported SourceAndTargetSameDatabase Indexes"});
		addAnnotation(recElementEClass, source, new String[] {"constraints", "NoDiagram"});
		addAnnotation(assocEndPropertiesEClass, source,
				new String[] {"constraints",
						"Name Multiplicity IndexColumnName ForeignKeys Composition ForeignKeyName CacheRegion SetOrderByColumnName BlobLength ColumnName LazyBatchSize MissingIndex"});
		addAnnotation(dbFieldMappingEClass, source,
				new String[] {"constraints", "ColumnName Length SequenceName Precision Scale Version BlobLength"});
		addAnnotation(foreignKeyEClass, source, new String[] {"constraints", "ColumnName"});
		addAnnotation(goFieldEClass, source, new String[] {"constraints", ""});
		addAnnotation(queryDefinitionEClass, source,
				new String[] {"constraints",
						"ReturnType Iterator Condition StartIndex ResultSize CountQueryName OrderingEnumName OrderingExpression PagingAndOrdering QueryTodoIterator TodoListCriteria"});
		addAnnotation(queryJoinIteratorEClass, source,
				new String[] {"constraints", "Name Type JoinType Path Condition"});
		addAnnotation(queryOrderingItemEClass, source, new String[] {"constraints", "Path"});
		addAnnotation(queryFetchItemEClass, source, new String[] {"constraints", "Iterator Path"});
		addAnnotation(cacheRegionEClass, source,
				new String[] {"constraints",
						"Name MaxElementsInMemory TimeToIdleSeconds TimeToLiveSeconds DiskExpiryThreadIntervalSeconds MaxElementsOnDisk"});
		addAnnotation(goEnumConstantEClass, source, new String[] {"constraints", "Name"});
		addAnnotation(goEnumTypeEClass, source, new String[] {"constraints", "UniqueName"});
		addAnnotation(goXmlMappingEClass, source,
				new String[] {"constraints", "XmlXsdType XmlNodeName XmlNamespace"});
		addAnnotation(queryOrderingPathEClass, source, new String[] {"constraints", "EnumConstant Path"});
		addAnnotation(abstractQueryDefinitionEClass, source,
				new String[] {"constraints", "ReturnType UniqueSignature"});
		addAnnotation(nativeQueryDefinitionEClass, source,
				new String[] {"constraints", "ReturnType Query Mappings"});
	}

	/**
	 * Initializes the annotations for <b>http://www.dratania.com/lsps</b>.
	 * @generated
	 */
	protected void createLspsAnnotations() {
		String source = "http://www.dratania.com/lsps";
		addAnnotation(getGoRecordType_Supertype(), source, new String[] {"kind", "type"});
		addAnnotation(getGoParameter_ParameterType(), source, new String[] {"kind", "type"});
		addAnnotation(getQueryDefinition_Condition(), source,
				new String[] {"kind", "expression", "expressionType", "Boolean"});
		addAnnotation(getQueryDefinition_StartIndex(), source,
				new String[] {"kind", "expression", "expressionType", "Integer"});
		addAnnotation(getQueryDefinition_ResultSize(), source,
				new String[] {"kind", "expression", "expressionType", "Integer"});
		addAnnotation(getQueryDefinition_OrderingExpression(), source, new String[] {"kind", "expression"});
		addAnnotation(getQueryDefinition_TodoListCriteria(), source,
				new String[] {"kind", "expression", "expressionType", "human::TodoListCriteria"});
		addAnnotation(getQueryJoinIterator_Type(), source, new String[] {"kind", "type"});
		addAnnotation(getQueryJoinIterator_Path(), source,
				new String[] {"kind", "expression", "expressionType", "Object"});
		addAnnotation(getQueryJoinIterator_Condition(), source,
				new String[] {"kind", "expression", "expressionType", "Boolean"});
		addAnnotation(getQueryOrderingItem_Path(), source,
				new String[] {"kind", "expression", "expressionType", "Object"});
		addAnnotation(getQueryFetchItem_Path(), source, new String[] {"kind", "expression", "expressionType", "Object"});
		addAnnotation(getQueryOrderingPath_Path(), source,
				new String[] {"kind", "expression", "expressionType", "Object"});
		addAnnotation(getAbstractQueryDefinition_ReturnType(), source, new String[] {"kind", "type"});
		addAnnotation(getNativeQueryDefinition_Query(), source,
				new String[] {"kind", "expression", "expressionType", "String"});
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation(getQueryDefinition_Condition(), source, new String[] {"kind", "element"});
		addAnnotation(getQueryDefinition_StartIndex(), source, new String[] {"kind", "element"});
		addAnnotation(getQueryDefinition_ResultSize(), source, new String[] {"kind", "element"});
		addAnnotation(getQueryDefinition_OrderingExpression(), source, new String[] {"kind", "element"});
		addAnnotation(getQueryDefinition_TodoListCriteria(), source, new String[] {"kind", "element"});
		addAnnotation(getQueryJoinIterator_Path(), source, new String[] {"kind", "element"});
		addAnnotation(getQueryJoinIterator_Condition(), source, new String[] {"kind", "element"});
		addAnnotation(getQueryOrderingItem_Path(), source, new String[] {"kind", "element"});
		addAnnotation(getQueryFetchItem_Path(), source, new String[] {"kind", "element"});
		addAnnotation(getGoEnumConstant_Description(), source, new String[] {"kind", "element"});
		addAnnotation(getQueryOrderingPath_Path(), source, new String[] {"kind", "element"});
		addAnnotation(getNativeQueryDefinition_Query(), source, new String[] {"kind", "element"});
	}

} // DatatypesPackageImpl
