package com.dratania.lsps.modeler.org.util;

import com.dratania.lsps.common.graph.DirectedGraph;
import com.dratania.lsps.common.graph.Edge;
import com.dratania.lsps.common.graph.GraphUtils;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.org.Decomposition;
import com.dratania.lsps.modeler.org.ImportedRoleUnit;
import com.dratania.lsps.modeler.org.OrgModel;
import com.dratania.lsps.modeler.org.OrgPackage;
import com.dratania.lsps.modeler.org.OrganizationUnit;
import com.dratania.lsps.modeler.org.Role;
import com.dratania.lsps.modeler.org.RoleUnit;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.org.OrgPackage
 * @generated NOT
 */
public class OrgValidator extends EObjectValidator {
	/**
	 * The shared validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final OrgValidator INSTANCE = new OrgValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated NOT
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.org";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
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

	protected CommonValidator commonValidator = CommonValidator.INSTANCE;
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EPackage getEPackage() {
		return OrgPackage.eINSTANCE;
	}

	private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
		return (ValidatorContextProvider)context.get(ValidatorContextProvider.CONTEXT_KEY);
	}


	private ModuleNamespaceContext getNamespaceContext(Map<Object, Object> context) {
		return (ModuleNamespaceContext)getContextCache(context).getNamespaceContext(null, null);
	}

	/**
	 * Skips disabled objects, otherwise delegates to the default validation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean validate(EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (ModelUtil.isDisabledObject(eObject)) {
			return true;
		}
		return super.validate(eClass, eObject, diagnostics, context);
	}

	/**
	 * Calls {@code validateXXX} for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			case OrgPackage.DECOMPOSITION:
				return validateDecomposition((Decomposition)value, diagnostics, context);
			case OrgPackage.ORG_MODEL:
				return validateOrgModel((OrgModel)value, diagnostics, context);
			case OrgPackage.ROLE:
				return validateRole((Role)value, diagnostics, context);
			case OrgPackage.ORGANIZATION_UNIT:
				return validateOrganizationUnit((OrganizationUnit)value, diagnostics, context);
			case OrgPackage.ROLE_UNIT:
				return validateRoleUnit((RoleUnit)value, diagnostics, context);
			case OrgPackage.IMPORTED_ROLE_UNIT:
				return validateImportedRoleUnit((ImportedRoleUnit)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates the validateDecomposition constraint of '<em>Decomposition</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateDecomposition(Decomposition decomposition, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(decomposition, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(decomposition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(decomposition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(decomposition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(decomposition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(decomposition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(decomposition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(decomposition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(decomposition, diagnostics, context);
		if (result || diagnostics != null)
			result &= commonValidator.validateMetadataAware_UniqueMetadataName(decomposition, diagnostics, context);
		if (result || diagnostics != null)
			result &= commonValidator.validateNamedElement_IdentifierLikeName(decomposition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateDecomposition_Decomposition(decomposition, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Decomposition constraint of '<em>Decomposition</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateDecomposition_Decomposition(Decomposition decomposition, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = true;

		RoleUnit source = decomposition.getSource();
		RoleUnit target = decomposition.getTarget();

		if (source == null) {
			addError(diagnostics, "Decomposition without a source element.", decomposition);
		}
		if (target == null) {
			addError(diagnostics, "Decomposition without a target element.", decomposition);
		}
		ModuleNamespaceContext nc = getNamespaceContext(context);
		final OrgmodelContext orgmodelContext = new OrgmodelContext(nc);
		if (source instanceof ImportedRoleUnit && !nc.getTop().getNamespaceName().equals(((ImportedRoleUnit)source).getModuleName())) {
			if (isRole(source, orgmodelContext)) {
				addError(diagnostics, "An imported role must not be decomposed.", source);
			} else {
				addError(diagnostics, "An imported organization unit must not be decomposed.", source);
			}
			result = false;
		}
		if (isRole(source, orgmodelContext) && isOrgUnit(target, orgmodelContext)) {
			addError(diagnostics, "A role must not be decomposed into organization unit.", source);
			result = false;
		}
		return result;
	}

	private boolean isOrgUnit(RoleUnit unit, OrgmodelContext context) {
		return getOriginalUnit(unit, context) instanceof OrganizationUnit;
	}

	private boolean isRole(RoleUnit unit, OrgmodelContext context) {
		return getOriginalUnit(unit, context) instanceof Role;
	}

	private RoleUnit getOriginalUnit(RoleUnit unit, OrgmodelContext context) {
		if (unit instanceof ImportedRoleUnit) {
			String moduleName = ((ImportedRoleUnit)unit).getModuleName();
			String roleUnitName = ((ImportedRoleUnit)unit).getElementName();
			return context.findRoleUnit(moduleName, roleUnitName);
		}
		return unit;
	}

	/**
	 * Validates the validateOrgModel constraint of '<em>Org Model</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateOrgModel(OrgModel orgModel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(orgModel, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(orgModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(orgModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(orgModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(orgModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(orgModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(orgModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(orgModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(orgModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateOrgModel_AcyclicGraph(orgModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateOrgModel_ImportsOrgStructure(orgModel, diagnostics, context);
		return result;
	}

	/**
	 * Validates the AcyclicGraph constraint of '<em>Org Model</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateOrgModel_AcyclicGraph(OrgModel orgModel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		DirectedGraph<RoleUnit> graph = new DirectedGraph<RoleUnit>();
		ModuleNamespaceContext nc = getNamespaceContext(context);
		final OrgmodelContext orgmodelContext = new OrgmodelContext(nc);

		Map<ImportedRoleUnit, RoleUnit> map = new HashMap<ImportedRoleUnit, RoleUnit>();
		for (RoleUnit role : orgmodelContext.getLocalRoleUnits()) {
			if (role instanceof ImportedRoleUnit) {
				ImportedRoleUnit importedRoleUnit = (ImportedRoleUnit)role;
				if (nc.getTop().getNamespaceName().equals(importedRoleUnit.getModuleName())) {
					RoleUnit originalUnit = getOriginalUnit(importedRoleUnit, orgmodelContext);
					if (originalUnit != null) {
						map.put(importedRoleUnit, originalUnit);
						graph.addVertex(originalUnit);
					}
				}
			} else {
				graph.addVertex(role);
			}
		}
		for (RoleUnit source : graph.getVertices()) {
			for (Decomposition dec : source.getEnabledSourceDecompositions()) {
				RoleUnit target = dec.getTarget();
				if (target instanceof ImportedRoleUnit) {
					target = map.get(target);
				}
				if (target != null && graph.containsVertex(target)) {
					graph.addEdge(new Edge(source, target));
				}
			}
		}
		Collection<RoleUnit> cycle = GraphUtils.getVerticesInCycles(graph);
		if (cycle != null) {
			if (diagnostics != null) {
				List<RoleUnit> roleUnits = new ArrayList<RoleUnit>();
				for (RoleUnit ru : orgModel.getEnabledRoleUnits()) {
					if (ru instanceof ImportedRoleUnit) {
						if (cycle.contains(map.get(ru))) {
							roleUnits.add(ru);
						}
					} else {
						if (cycle.contains(ru)) {
							roleUnits.add(ru);
						}
					}
				}
				for (RoleUnit role : roleUnits) {
					addError(diagnostics, "A cycle in organization model detected.", role);
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the ImportsOrgStructure constraint of '<em>Org Model</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateOrgModel_ImportsOrgStructure(OrgModel orgModel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		ModuleNamespaceContext nc = getNamespaceContext(context);
		if (nc.findNamespaceContext("human") == null) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The containing module does not import 'human' module.", new ValidationData(orgModel)));
			}
			return false;
		}
		return true;

	}

	/**
	 * Validates the validateRole constraint of '<em>Role</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateRole(Role role, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(role, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(role, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(role, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(role, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(role, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(role, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(role, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(role, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(role, diagnostics, context);
		if (result || diagnostics != null)
			result &= commonValidator.validateMetadataAware_UniqueMetadataName(role, diagnostics, context);
		if (result || diagnostics != null)
			result &= commonValidator.validateNamedElement_IdentifierLikeName(role, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateRoleUnit_DuplicateName(role, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateRoleUnit_Parameters(role, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateRoleUnit_NoDiagram(role, diagnostics, context);
		return result;
	}

	/**
	 * Validates the validateOrganizationUnit constraint of '<em>Organization Unit</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateOrganizationUnit(OrganizationUnit organizationUnit, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(organizationUnit, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(organizationUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(organizationUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(organizationUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(organizationUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(organizationUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(organizationUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(organizationUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(organizationUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= commonValidator.validateMetadataAware_UniqueMetadataName(organizationUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= commonValidator.validateNamedElement_IdentifierLikeName(organizationUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateRoleUnit_DuplicateName(organizationUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateRoleUnit_Parameters(organizationUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateRoleUnit_NoDiagram(organizationUnit, diagnostics, context);
		return result;
	}

	/**
	 * Validates the validateRoleUnit constraint of '<em>Role Unit</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateRoleUnit(RoleUnit roleUnit, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(roleUnit, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(roleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(roleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(roleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(roleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(roleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(roleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(roleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(roleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= commonValidator.validateMetadataAware_UniqueMetadataName(roleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= commonValidator.validateNamedElement_IdentifierLikeName(roleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateRoleUnit_DuplicateName(roleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateRoleUnit_Parameters(roleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateRoleUnit_NoDiagram(roleUnit, diagnostics, context);
		return result;
	}

	/**
	 * Validates the DuplicateName constraint of '<em>Role Unit</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateRoleUnit_DuplicateName(RoleUnit roleUnit, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (roleUnit instanceof ImportedRoleUnit) {
			// this rule is not applied on imported elements
			return true;
		}
		ModuleNamespaceContext nc = getNamespaceContext(context);
		if (nc.checkDuplicate(roleUnit.getName(), createParameters(roleUnit), null, false)) {
			addError(diagnostics, MessageFormat.format("Duplicate expression language function for role/unit {0}", getRoleUnitSimpleSignature(roleUnit)), roleUnit, CommonPackage.Literals.NAMED_ELEMENT__NAME);
			return false;
		}
		if (nc.checkDuplicate(roleUnit.getName(), createMapParameter(), null, false)) {
			addError(diagnostics, MessageFormat.format("Duplicate expression language function for role/unit {0}(Map<String, String>)", Parser.encodeIdentifier(roleUnit.getName())),
					roleUnit, CommonPackage.Literals.NAMED_ELEMENT__NAME);
			return false;
		}
		return true;
	}

	private String getRoleUnitSimpleSignature(RoleUnit roleUnit) {
		StringBuilder sb = new StringBuilder();

		sb.append(Parser.encodeIdentifier(roleUnit.getName()));

		sb.append('(');
		for (int i = 0; i < roleUnit.getParameters().size(); i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(SimpleType.STRING);
		}
		sb.append(')');
		return sb.toString();
	}


	private List<GoParameter> createParameters(RoleUnit roleUnit) {
		List<GoParameter> list = new ArrayList<GoParameter>();
		for (String name : roleUnit.getParameters()) {
			GoParameter param = DatatypesFactory.eINSTANCE.createGoParameter();
			param.setName(name);
			param.setParameterType(SimpleType.STRING.toString());
			list.add(param);
		}
		return list;
	}

	private List<GoParameter> createMapParameter() {
		GoParameter param = DatatypesFactory.eINSTANCE.createGoParameter();
		param.setName("name");
		param.setParameterType(new MapType(SimpleType.STRING, SimpleType.STRING).toString());
		return Collections.singletonList(param);
	}

	/**
	 * Validates the Parameters constraint of '<em>Role Unit</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateRoleUnit_Parameters(RoleUnit roleUnit, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validate_NameIdentifiers(roleUnit, diagnostics);
		if (result || diagnostics != null)
			result &= validate_UniqueParameters(roleUnit, diagnostics);

		return result;
	}

	/**
	 * Validates the NoDiagram constraint of '<em>Role Unit</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateRoleUnit_NoDiagram(RoleUnit roleUnit, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (ModelUtil.findViews(roleUnit).isEmpty()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.INFO, "The element is not shown on any diagram.", new ValidationData(roleUnit)));
			}
		}
		return true;
	}

	private boolean validate_UniqueParameters(RoleUnit roleUnit, DiagnosticChain diagnostics) {
		for (String name : roleUnit.getParameters()) {
			if (!validate_UniqeParameterName(name, roleUnit, diagnostics)) {
				return false;
			}
		}
		return true;
	}

	private boolean validate_UniqeParameterName(String name, RoleUnit roleUnit, DiagnosticChain diagnostics) {
		int i = 0;
		for (String other : roleUnit.getParameters()) {
			if (name.equals(other)) {
				if (++i > 1) {
					addError(diagnostics, "Duplicate name of the role/unit parameter '" + name + "'.", roleUnit);
					return false;
				}
			}
		}
		return true;
	}

	private boolean validate_NameIdentifiers(RoleUnit roleUnit, DiagnosticChain diagnostics) {
		boolean valid = true;
		for (String name : roleUnit.getParameters()) {
			if (name == null || name.length() == 0) {
				addError(diagnostics, "Empty parameter name is not allowed.", roleUnit);
				valid = false;
			} else {
				if (Helper.startsWithWhitespace(name)) {
					addError(diagnostics, MessageFormat.format("A parameter name ''{0}'' must not start with a whitespace.", name), roleUnit);
					valid = false;
				} else if (Helper.endsWithWhitespace(name)) {
					addError(diagnostics, MessageFormat.format("A parameter name ''{0}'' must not end with a whitespace.", name), roleUnit);
					valid = false;
				}
			}
		}
		return valid;
	}

	/**
	 * Validates the validateImportedRoleUnit constraint of '<em>Imported Role Unit</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateImportedRoleUnit(ImportedRoleUnit importedRoleUnit, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(importedRoleUnit, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= commonValidator.validateMetadataAware_UniqueMetadataName(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= commonValidator.validateNamedElement_IdentifierLikeName(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateRoleUnit_DuplicateName(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateRoleUnit_Parameters(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateRoleUnit_NoDiagram(importedRoleUnit, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateImportedRoleUnit_Existence(importedRoleUnit, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Existence constraint of '<em>Imported Role Unit</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateImportedRoleUnit_Existence(ImportedRoleUnit importedRoleUnit, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String fullname = importedRoleUnit.getName();
		final OrgmodelContext orgmodelContext = new OrgmodelContext(getNamespaceContext(context));
		RoleUnit unit = getOriginalUnit(importedRoleUnit, orgmodelContext);
		if (unit == null) {
			addError(diagnostics, "The imported role '" + fullname + "' does not exist or is not reachable.", importedRoleUnit);
			return false;
		}
		if (ModelUtil.isDisabledObject(unit)) {
			addError(diagnostics, "The imported role '" + fullname + "' is disabled.", importedRoleUnit);
			return false;
		}
		int count = 0;
		if (fullname != null) {
			for (RoleUnit roleUnit : orgmodelContext.getLocalRoleUnits()) {
				if (roleUnit instanceof ImportedRoleUnit && fullname.equals(roleUnit.getName())) {
					++count;
				}
			}
		}
		if (count > 1) {
			String typeName = unit instanceof Role ? "role" : "organization unit";
			addError(diagnostics, "The " + typeName + " '" + fullname + "' is already imported.", importedRoleUnit);
		}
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
		if (diagnostics != null) {
			diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, message, data));
		}
	}

	private void addError(DiagnosticChain diagnostics, String message, EObject object, EStructuralFeature feature) {
		addError(diagnostics, message, new ValidationData(object, feature));
	}

	private void addError(DiagnosticChain diagnostics, String message, EObject object) {
		addError(diagnostics, message, new ValidationData(object));
	}

	/**
	 * Validates the UniqueID constraint of the given object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validate_UniqueID(EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return Helper.validateUniqueID(eObject, diagnostics);
	}
}
