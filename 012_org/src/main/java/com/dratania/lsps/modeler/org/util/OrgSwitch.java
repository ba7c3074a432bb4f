package com.dratania.lsps.modeler.org.util;

import com.dratania.lsps.modeler.common.ChangeTypeAware;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.Relationship;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.diagram.DiagramContainer;
import com.dratania.lsps.modeler.org.Decomposition;
import com.dratania.lsps.modeler.org.ImportedRoleUnit;
import com.dratania.lsps.modeler.org.OrgModel;
import com.dratania.lsps.modeler.org.OrgPackage;
import com.dratania.lsps.modeler.org.OrganizationUnit;
import com.dratania.lsps.modeler.org.Role;
import com.dratania.lsps.modeler.org.RoleUnit;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.org.OrgPackage
 * @generated
 */
public class OrgSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static OrgPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OrgSwitch() {
		if (modelPackage == null) {
			modelPackage = OrgPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				Decomposition decomposition = (Decomposition)theEObject;
				T result = caseDecomposition(decomposition);
				if (result == null) result = caseNamedElement(decomposition);
				if (result == null) result = caseRelationship(decomposition);
				if (result == null) result = caseDisablingAware(decomposition);
				if (result == null) result = caseSearchableElement(decomposition);
				if (result == null) result = caseMetadataAware(decomposition);
				if (result == null) result = caseStatusAware(decomposition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				OrgModel orgModel = (OrgModel)theEObject;
				T result = caseOrgModel(orgModel);
				if (result == null) result = caseDiagramContainer(orgModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				Role role = (Role)theEObject;
				T result = caseRole(role);
				if (result == null) result = caseRoleUnit(role);
				if (result == null) result = caseSearchableElement(role);
				if (result == null) result = caseNamedElement(role);
				if (result == null) result = caseDisablingAware(role);
				if (result == null) result = caseChangeTypeAware(role);
				if (result == null) result = caseMetadataAware(role);
				if (result == null) result = caseStatusAware(role);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				OrganizationUnit organizationUnit = (OrganizationUnit)theEObject;
				T result = caseOrganizationUnit(organizationUnit);
				if (result == null) result = caseRoleUnit(organizationUnit);
				if (result == null) result = caseSearchableElement(organizationUnit);
				if (result == null) result = caseNamedElement(organizationUnit);
				if (result == null) result = caseDisablingAware(organizationUnit);
				if (result == null) result = caseChangeTypeAware(organizationUnit);
				if (result == null) result = caseMetadataAware(organizationUnit);
				if (result == null) result = caseStatusAware(organizationUnit);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				RoleUnit roleUnit = (RoleUnit)theEObject;
				T result = caseRoleUnit(roleUnit);
				if (result == null) result = caseNamedElement(roleUnit);
				if (result == null) result = caseDisablingAware(roleUnit);
				if (result == null) result = caseChangeTypeAware(roleUnit);
				if (result == null) result = caseMetadataAware(roleUnit);
				if (result == null) result = caseStatusAware(roleUnit);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				ImportedRoleUnit importedRoleUnit = (ImportedRoleUnit)theEObject;
				T result = caseImportedRoleUnit(importedRoleUnit);
				if (result == null) result = caseRoleUnit(importedRoleUnit);
				if (result == null) result = caseNamedElement(importedRoleUnit);
				if (result == null) result = caseDisablingAware(importedRoleUnit);
				if (result == null) result = caseChangeTypeAware(importedRoleUnit);
				if (result == null) result = caseMetadataAware(importedRoleUnit);
				if (result == null) result = caseStatusAware(importedRoleUnit);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.org.Decomposition <em>Decomposition</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Decomposition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDecomposition(Decomposition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.org.OrgModel <em>Model</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOrgModel(OrgModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.org.Role <em>Role</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Role</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRole(Role object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.org.OrganizationUnit <em>Organization Unit</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Organization Unit</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOrganizationUnit(OrganizationUnit object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.org.RoleUnit <em>Role Unit</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Role Unit</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRoleUnit(RoleUnit object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.org.ImportedRoleUnit <em>Imported Role Unit</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Imported Role Unit</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseImportedRoleUnit(ImportedRoleUnit object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.NamedElement <em>Named Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNamedElement(NamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.Relationship <em>Relationship</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Relationship</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRelationship(Relationship object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.diagram.DiagramContainer <em>Diagram Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Diagram Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagramContainer(DiagramContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.ChangeTypeAware <em>Change Type Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Change Type Aware</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChangeTypeAware(ChangeTypeAware object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.SearchableElement <em>Searchable Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Searchable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSearchableElement(SearchableElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.MetadataAware <em>Metadata Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Metadata Aware</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMetadataAware(MetadataAware object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.StatusAware <em>Status Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Status Aware</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStatusAware(StatusAware object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.DisablingAware <em>Disabling Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Disabling Aware</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDisablingAware(DisablingAware object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

}
