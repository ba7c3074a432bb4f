package com.dratania.lsps.modeler.migration.util;

import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.gbpmn.util.GbpmnValidator;
import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationItem;
import com.dratania.lsps.modeler.migration.MigrationModule;
import com.dratania.lsps.modeler.migration.MigrationModuleImport;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.MigrationProcessContext;
import com.dratania.lsps.modeler.migration.MigrationResource;
import com.dratania.lsps.modeler.migration.MigrationSet;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc --> The <b>Validator</b> for the model. <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.migration.MigrationPackage
 * @generated
 */
public class MigrationValidator extends EObjectValidator
{
    /**
     * The cached model validator
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public static final MigrationValidator INSTANCE = new MigrationValidator();

    /**
     * Diagnostic source used by this validator (organization, plugin, aspect)
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.migration";
    
    /**
     * Number of generated diagnostic error codes exposed by the Validator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;
    
    /**
     * This is the number of all diagnostic codes of the Validator,
     * that is the number of non-generated codes plus {@link #GENERATED_DIAGNOSTIC_CODE_COUNT} value.
     * <!-- begin-user-doc -->
     * We have no non-generated codes yet.
     * <!-- end-user-doc -->
     */
    protected static final int DIAGNOSTIC_CODE_COUNT = 0 + GENERATED_DIAGNOSTIC_CODE_COUNT;

    /**
     * The cached base package validator.
     */
    protected CommonValidator commonValidator = CommonValidator.INSTANCE;

    /**
     * The cached base package validator.
     */
    protected GbpmnValidator gbpmnValidator = GbpmnValidator.INSTANCE;

    /**
     * Returns the ValidatorContextProvider.
     */
    private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
        return (ValidatorContextProvider)context.get(ValidatorContextProvider.CONTEXT_KEY);
    }
    
    /**
     * Returns the NamespaceContext for a given object.
     */
    private NamespaceContext getNamespaceContext(EObject eObject, 
            EStructuralFeature feature, Map<Object, Object> context) 
    {
        return getContextCache(context).getNamespaceContext(eObject, feature);
    }
    
    /**
     * Returns the package of this validator switch.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     */
    protected EPackage getEPackage() {
        return MigrationPackage.eINSTANCE;
    }

    /** Calls <code>validateXXX</code> for the corresponding classifier of the model. */
    @Override
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        switch (classifierID) {
            case MigrationPackage.MIGRATION_CONFIG:
                return validateMigrationConfig((MigrationConfig) value, diagnostics, context);
            case MigrationPackage.MIGRATION_ITEM:
                return validateMigrationItem((MigrationItem) value, diagnostics, context);
            case MigrationPackage.MIGRATION_RESOURCE:
                return validateMigrationResource((MigrationResource) value, diagnostics, context);
            case MigrationPackage.MIGRATION_SET:
                return validateMigrationSet((MigrationSet) value, diagnostics, context);
            case MigrationPackage.MIGRATION_PROCESS:
                return validateMigrationProcess((MigrationProcess) value, diagnostics, context);
            case MigrationPackage.MIGRATION_PROCESS_CONTEXT:
                return validateMigrationProcessContext((MigrationProcessContext) value, diagnostics, context);
            case MigrationPackage.MIGRATION_MODULE:
                return validateMigrationModule((MigrationModule) value, diagnostics, context);
            case MigrationPackage.MIGRATION_MODULE_IMPORT:
                return validateMigrationModuleImport((MigrationModuleImport) value, diagnostics, context);
            case MigrationPackage.MAP:
                return validateMap((Map<?, ?>) value, diagnostics, context);
            default:
                return true;
        }
    }

	/**
	 * Validates the MigrationConfig constraint of a '<em>Migration Config</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public boolean validateMigrationConfig(MigrationConfig migrationConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(migrationConfig, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(migrationConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(migrationConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(migrationConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(migrationConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(migrationConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(migrationConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(migrationConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(migrationConfig, diagnostics, context);
		if (result || diagnostics != null) result &= validateMigrationConfig_ModelUpdatePrecondition(migrationConfig, diagnostics, context);
		return result;
	}

	/**
	 * Validates the ModelUpdatePrecondition constraint of '<em>Migration Config</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateMigrationConfig_ModelUpdatePrecondition(MigrationConfig migrationConfig, 
	        DiagnosticChain diagnostics, Map<Object, Object> context) 
	{
	    String expression = migrationConfig.getModelUpdatePrecondition();
	    if (expression == null || expression.trim().length() == 0)
	        return true;
	    
	    EAttribute feature = MigrationPackage.Literals.MIGRATION_CONFIG__MODEL_UPDATE_PRECONDITION; 
	    NamespaceContext ctx = getNamespaceContext(migrationConfig, feature, context);
	    ValidationData data = new ValidationData(migrationConfig, feature);
	    ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
	    ExpressionValidationResult res = validator.validate(expression, SimpleType.OBJECT);
	    return res != ExpressionValidationResult.INVALID;
	}
	
	/**
	 * Validates the MigrationItem constraint of a '<em>Migration Item</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public boolean validateMigrationItem(MigrationItem migrationItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(migrationItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(migrationItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(migrationItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(migrationItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(migrationItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(migrationItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(migrationItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(migrationItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(migrationItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateMigrationItem_ValidTransformation(migrationItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateMigrationItem_PostProcess(migrationItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the ValidTransformation constraint of '<em>Migration Item</em>'.
	 * <!-- begin-user-doc -->
	 * Detetmines if the associated constraint is satisfiee.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateMigrationItem_ValidTransformation(MigrationItem migrationItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String transformation = migrationItem.getTransformation();
		EAttribute feature = MigrationPackage.Literals.MIGRATION_ITEM__TRANSFORMATION; 
		NamespaceContext ctx = getNamespaceContext(migrationItem, feature, context);
		ValidationData data = new ValidationData(migrationItem, feature);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
		ExpressionValidationResult res = validator.validate(transformation, SimpleType.OBJECT);
		if (res == ExpressionValidationResult.EMPTY) {
			if (migrationItem.isTransformationMandatory()) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING,
							"Transformation expression is required for this item", new ValidationData(migrationItem, feature)));
				}
				return false;
			}
			return true;
		} else if (res == ExpressionValidationResult.INVALID) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Validates the PostProcess constraint of '<em>Migration Item</em>'.
	 * <!-- begin-user-doc -->
	 * Detetmines if the associated constraint is satisfiee.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateMigrationItem_PostProcess(MigrationItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (item.getPostProcess() != null) {
			if (isRestart(item)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING,
							"Post-process will not be executed (" + item.getName() + " is restarted).", new ValidationData(item)));
				}	
			} else if (item.getSourceItemGuid() == null) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING,
							"Post-process will not be executed (" + item.getName() + " is added).", new ValidationData(item)));
				}
			}
		}
		return true;
	}

	/**
	 * Determine whether the given item has strategy restart or is nested inside an item with that strategy.
	 */
	private boolean isRestart(MigrationItem item) {
		// strategy 2 means restart
		while (item.getStrategy() != 2) {
			if (!(item.eContainer() instanceof MigrationItem)) {
				return false;
			} 
			item = (MigrationItem)item.eContainer();
		}
		return true;
	}
	
	/**
	 * Validates the MigrationResource constraint of a '<em>Migration Resource</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateMigrationResource(MigrationResource migrationResource, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(migrationResource, diagnostics, context);
	}

	/**
	 * Validates the MigrationSet constraint of a '<em>Migration Set</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateMigrationSet(MigrationSet migrationSet, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(migrationSet, diagnostics, context);
	}

	/**
	 * Validates the MigrationProcess constraint of a '<em>Migration Process</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public boolean validateMigrationProcess(MigrationProcess migrationProcess, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(migrationProcess, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= gbpmnValidator.validateGobpmnBody_IntermediateEvents(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= gbpmnValidator.validateProcessModel_Cycles(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= validateMigrationProcess_StartEvent(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= gbpmnValidator.validateProcessModel_UniqueName(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= gbpmnValidator.validateProcessModel_InstantiateAutomatically_Params(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= gbpmnValidator.validateProcessModel_InstantiateAutomatically_StartEvents(migrationProcess, diagnostics, context);
		if (result || diagnostics != null) result &= gbpmnValidator.validateProcessModel_GoalBased_Parameters(migrationProcess, diagnostics, context);
		return result;
	}

	/**
	 * Validates the StartEvent constraint on a migration process.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateMigrationProcess_StartEvent(MigrationProcess migrationProcess,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean valid1 = gbpmnValidator.validateStrictNoneStartEvent(migrationProcess, "Model update process", diagnostics);
		boolean valid2 = gbpmnValidator.validateProcessModel_StartEvent(migrationProcess, diagnostics, context);
		return valid1 && valid2;
	}
	
	/**
	 * Validates the MigrationProcessContext constraint of a '<em>Migration Process Context</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateMigrationProcessContext(MigrationProcessContext migrationProcessContext, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(migrationProcessContext, diagnostics, context);
	}

	/**
	 * Validates the MigrationModule constraint of a '<em>Migration Module</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateMigrationModule(MigrationModule migrationModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(migrationModule, diagnostics, context);
	}

    /**
     * Validates the MigrationModuleImport constraint of a '<em>Migration Module Import</em>'.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated NOT
     */
    public boolean validateMigrationModuleImport(final MigrationModuleImport migrationModuleImport,
            final DiagnosticChain diagnostics,
            final Map<Object, Object> context)
    {
        if (!validate_NoCircularContainment(migrationModuleImport, diagnostics, context)) {
            return false;
        }

        boolean result = validate_EveryMultiplicityConforms(migrationModuleImport, diagnostics, context);

        if ((result) || (diagnostics != null)) {
            result &= validate_EveryDataValueConforms(migrationModuleImport, diagnostics, context);
        }
        if ((result) || (diagnostics != null)) {
            result &= validate_EveryReferenceIsContained(migrationModuleImport, diagnostics, context);
        }
        if ((result) || (diagnostics != null)) {
            result &= validate_EveryBidirectionalReferenceIsPaired(migrationModuleImport, diagnostics, context);
        }
        if ((result) || (diagnostics != null)) {
            result &= validate_EveryProxyResolves(migrationModuleImport, diagnostics, context);
        }
        if ((result) || (diagnostics != null)) {
            result &= validate_UniqueID(migrationModuleImport, diagnostics, context);
        }
        if ((result) || (diagnostics != null)) {
            result &= validate_EveryKeyUnique(migrationModuleImport, diagnostics, context);
        }
        if ((result) || (diagnostics != null)) {
            result &= validate_EveryMapEntryUnique(migrationModuleImport, diagnostics, context);
        }
        if ((result) || (diagnostics != null)) {
            result &= validateMigrationModuleImport_Duplicate(migrationModuleImport, diagnostics, context);
        }

        return result;
    }

    /**
     * Validates that there are no duplicate imports.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateMigrationModuleImport_Duplicate(MigrationModuleImport imp, 
            DiagnosticChain diagnostics, Map<Object, Object> context) 
    {
        String name = imp.getModuleName();
        if (name == null) {
            return true;
        }
        boolean valid = true;
        // Checking single import area.
        MigrationProcessContext ctx = (MigrationProcessContext)imp.eContainer();
        List<MigrationModuleImport> siblings = ctx.getImports(); 
        for (MigrationModuleImport sibling : siblings) {
            if (sibling != imp && name.equals(sibling.getModuleName())) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                            "Duplicate import.", new ValidationData(imp)));
                    valid = false;
                    break;
                }
            }
        }
        
        // Checking existence of the imports in source or target model.
        NamespaceContext nc = getNamespaceContext(imp, null, context);
        if (nc.findNamespaceContext(name) != null) {
            if (diagnostics != null) {
                String message;
                switch (ctx.getPhase()) {
                    case PRE_PROCESS:
                        message = MessageFormat.format(
                                "A module {0} is already imported in the source model.", name);
                        break;
                    case POST_PROCESS:
                        message = MessageFormat.format(
                                "A module {0} is already imported in the target model.", name);
                        break;
                    default:
                        throw new IllegalStateException();
                }
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, 
                        message, new ValidationData(imp)));
                valid = false;
            }
        }
        
        return valid;
    }
    
	/**
	 * Validates the constraint of a '<em>Map</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public boolean validateMap(Map<?, ?> map, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

}
