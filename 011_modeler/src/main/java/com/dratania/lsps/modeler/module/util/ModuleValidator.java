package com.dratania.lsps.modeler.module.util;

import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.module.LibraryRef;
import com.dratania.lsps.modeler.module.LibraryRefType;
import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModuleImport;
import com.dratania.lsps.modeler.module.ModulePackage;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.module.ProjectDescription;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The validator for the module model.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModuleValidator extends EObjectValidator {
  public static final ModuleValidator INSTANCE = new ModuleValidator();
  public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.module"; //$NON-NLS-1$

	/**
	 * The base value for the diagnostic codes of this validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

  /**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Returns the package of this validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	protected EPackage getEPackage() {
		return ModulePackage.eINSTANCE;
	}
	
  private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
      return (ValidatorContextProvider)context.get(ValidatorContextProvider.CONTEXT_KEY);
  }
  
  private NamespaceContext getNamespaceContext(Map<Object, Object> context) {
    return getContextCache(context).getNamespaceContext(null, null);
  }

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			case 0:
				return validateModuleDescription((ModuleDescription)value, diagnostics, context);
			case 1:
				return validateModuleImport((ModuleImport)value, diagnostics, context);
			case 2:
				return validateLibraryRef((LibraryRef)value, diagnostics, context);
			case 3:
				return validateProjectDescription((ProjectDescription)value, diagnostics, context);
			case 4:
				return validateLibraryRefType((LibraryRefType)value, diagnostics, context);
			default:
				return true;
		}
	}


	/**
	 * Validates the constraints of '<em>Description</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public boolean validateModuleDescription(ModuleDescription moduleDescription, DiagnosticChain diagnostics, Map<Object, Object> context) {
    if (!validate_NoCircularContainment(moduleDescription, diagnostics, context)) {
      return false;
    }
    boolean result = validate_EveryMultiplicityConforms(moduleDescription, diagnostics, context);
    if (result || diagnostics != null) {
      result &= validate_EveryDataValueConforms(moduleDescription, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validate_EveryReferenceIsContained(moduleDescription, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validate_EveryBidirectionalReferenceIsPaired(moduleDescription, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validate_EveryProxyResolves(moduleDescription, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validate_UniqueID(moduleDescription, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validate_EveryKeyUnique(moduleDescription, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validate_EveryMapEntryUnique(moduleDescription, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validateModuleDescription_Version(moduleDescription, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validateModuleDescription_ImportsUniqueNames(moduleDescription, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validateModuleDescription_StructureVersion(moduleDescription, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validateModuleDescription_ImportsGOBPMNCore(moduleDescription, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validateModuleDescription_TerminateCondition(moduleDescription, diagnostics, context);
    }
    return result;
  }
  
	public boolean validateModuleDescription_Version(ModuleDescription moduleDescription, DiagnosticChain diagnostics, Map<Object, Object> context) {
    return true;
	}

	public boolean validateModuleDescription_ImportsUniqueNames(ModuleDescription moduleDescription, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  List<ModuleImport> imports = moduleDescription.getModuleImports();
	  boolean result = true;
	  for (ModuleImport moduleImport : imports) {
      String name = moduleImport.getModuleName();
      if (name != null) {
        for (ModuleImport otherImport : imports) {
          String otherName = otherImport.getModuleName();
          if (otherImport != moduleImport && name.equals(otherName)) {
            addError(diagnostics, "Duplicate module import '" + name + "'", moduleImport);
            result = false;
          }
        }
      }
	  }
    return result;
	}

  /**
   * Validates whether module uses a valid structure.
   */
  public boolean validateModuleDescription_StructureVersion(ModuleDescription moduleDescription, DiagnosticChain diagnostics, Map<Object, Object> context) {
    if (moduleDescription.isOld() && diagnostics != null) {
      diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, "Module descriptor (.module file) is in the old format. Please open the module properties and save.", new ValidationData(moduleDescription)));
    }
    return true;
  }
	
	/**
   * Validates whether module imports core.
   */
  public boolean validateModuleDescription_ImportsGOBPMNCore(ModuleDescription moduleDescription, DiagnosticChain diagnostics, Map<Object, Object> context) {
    if (!importsCore(context)) {
      if (diagnostics != null) {
        diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, "The module does not import 'core' module.", new ValidationData(moduleDescription)));
      }
      return false;
    }
    return true;
  }
	
  /**
   * Validates the terminate condition of a main module as a Boolean expression.
   */
  public boolean validateModuleDescription_TerminateCondition(ModuleDescription moduleDescription, DiagnosticChain diagnostics, Map<Object, Object> context) {
    if (!moduleDescription.isMain()) {
      return true;
    }
    String condition = moduleDescription.getTerminateCondition();
    if (condition == null || condition.trim().length() == 0) {
      return true;
    }
    NamespaceContext namespaceContext = getNamespaceContext(context);
    ExpressionValidator validator = new ExpressionValidator(namespaceContext, diagnostics, context, new ValidationData(moduleDescription, ModulePackage.Literals.MODULE_DESCRIPTION__TERMINATE_CONDITION));
    ExpressionValidationResult res = validator.validate(condition, SimpleType.BOOLEAN); 
    return res != ExpressionValidationResult.INVALID;
  }
  
  private boolean importsCore(Map<Object, Object> context) {
    NamespaceContext nc = getNamespaceContext(context);
    NamespaceContext core = nc.findNamespaceContext("core");
    return core != null;
  }


	/**
	 * Validates the constraints of '<em>Module Import</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateModuleImport(ModuleImport moduleImport, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(moduleImport, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(moduleImport, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(moduleImport, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(moduleImport, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(moduleImport, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(moduleImport, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(moduleImport, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(moduleImport, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(moduleImport, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateModuleImport_ExistsModule(moduleImport, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the ExistsModule constraint of '<em>Module Import</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateModuleImport_ExistsModule(ModuleImport moduleImport, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  if (null == getNamespaceContext(context).findNamespaceContext(moduleImport.getModuleName())) {
	    addError(diagnostics, "An imported module '" + moduleImport.getModuleName() + "' does not exist.", moduleImport); 
      return false;
	  } else {
	    return true;
	  }
	}		
	
	/**
	 * Validates the EveryDefaultConstraint constraint of '<em>Library Ref</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLibraryRef(LibraryRef libraryRef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(libraryRef, diagnostics, context);
	}

	/**
	 * Validates the EveryDefaultConstraint constraint of '<em>Project Description</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateProjectDescription(ProjectDescription projectDescription, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(projectDescription, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Library Ref Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLibraryRefType(LibraryRefType libraryRefType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
  public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}
	
  private void addError(DiagnosticChain diagnostics, String message, ValidationData data) {
    if (null != diagnostics) {
      diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, message, data));
    }
  }
  
  private void addError(DiagnosticChain diagnostics, String message, EObject object) {
    addError(diagnostics, message, new ValidationData(object));
  }
  
  private void addWarning(DiagnosticChain diagnostics, String message, ValidationData data) {
    if (null != diagnostics) {
      diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, message, data));
    }
  }
  
  private void addWarning(DiagnosticChain diagnostics, String message, EObject object) {
    addWarning(diagnostics, message, new ValidationData(object));
  }
  
  

  @Override
  public boolean validate_UniqueID(EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
    return Helper.validateUniqueID(eObject, diagnostics);
  }

} //ModuleValidator
