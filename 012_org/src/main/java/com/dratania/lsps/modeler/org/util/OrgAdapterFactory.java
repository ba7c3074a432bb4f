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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.org.OrgPackage
 * @generated
 */
public class OrgAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static OrgPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OrgAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = OrgPackage.eINSTANCE;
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
	protected OrgSwitch<Adapter> modelSwitch =
		new OrgSwitch<Adapter>() {
			@Override
			public Adapter caseDecomposition(Decomposition object) {
				return createDecompositionAdapter();
			}
			@Override
			public Adapter caseOrgModel(OrgModel object) {
				return createOrgModelAdapter();
			}
			@Override
			public Adapter caseRole(Role object) {
				return createRoleAdapter();
			}
			@Override
			public Adapter caseOrganizationUnit(OrganizationUnit object) {
				return createOrganizationUnitAdapter();
			}
			@Override
			public Adapter caseRoleUnit(RoleUnit object) {
				return createRoleUnitAdapter();
			}
			@Override
			public Adapter caseImportedRoleUnit(ImportedRoleUnit object) {
				return createImportedRoleUnitAdapter();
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
			public Adapter caseRelationship(Relationship object) {
				return createRelationshipAdapter();
			}
			@Override
			public Adapter caseDisablingAware(DisablingAware object) {
				return createDisablingAwareAdapter();
			}
			@Override
			public Adapter caseSearchableElement(SearchableElement object) {
				return createSearchableElementAdapter();
			}
			@Override
			public Adapter caseDiagramContainer(DiagramContainer object) {
				return createDiagramContainerAdapter();
			}
			@Override
			public Adapter caseChangeTypeAware(ChangeTypeAware object) {
				return createChangeTypeAwareAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * This implementation sends all <code>instance</code> to {@link #modelSwitch}, and if it returns <code>null</code>, then it calls {@link #createEObjectAdapter}.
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
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.org.Decomposition <em>Decomposition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.org.Decomposition
	 * @generated
	 */
	public Adapter createDecompositionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.org.OrgModel <em>Model</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.org.OrgModel
	 * @generated
	 */
	public Adapter createOrgModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.org.Role <em>Role</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.org.Role
	 * @generated
	 */
	public Adapter createRoleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.org.OrganizationUnit <em>Organization Unit</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.org.OrganizationUnit
	 * @generated
	 */
	public Adapter createOrganizationUnitAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.org.RoleUnit <em>Role Unit</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.org.RoleUnit
	 * @generated
	 */
	public Adapter createRoleUnitAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.org.ImportedRoleUnit <em>Imported Role Unit</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.org.ImportedRoleUnit
	 * @generated
	 */
	public Adapter createImportedRoleUnitAdapter() {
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
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.Relationship <em>Relationship</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.Relationship
	 * @generated
	 */
	public Adapter createRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.DisablingAware <em>Disabling Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.DisablingAware
	 * @generated
	 */
	public Adapter createDisablingAwareAdapter() {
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
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.DiagramContainer <em>Diagram Container</em>}'.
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
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.ChangeTypeAware <em>Change Type Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.ChangeTypeAware
	 * @generated
	 */
	public Adapter createChangeTypeAwareAdapter() {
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

}
