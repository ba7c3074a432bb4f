package com.dratania.lsps.modeler.migration.impl;

import com.dratania.lsps.modeler.migration.MigrationModuleImport;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcessContext;
import com.dratania.lsps.modeler.migration.MigrationProcessPhase;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Migration Process Context</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MigrationProcessContextImpl extends EObjectImpl implements MigrationProcessContext {

	/**
	 * The cached value of the '{@link #getVariables() <em>Variables</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<ContextVariable> variables;

	/**
	 * The cached value of the '{@link #getImports() <em>Imports</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getImports()
	 * @generated
	 * @ordered
	 */
	protected EList<MigrationModuleImport> imports;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected MigrationProcessContextImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MigrationPackage.Literals.MIGRATION_PROCESS_CONTEXT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public EList<ContextVariable> getVariables() {
		if (variables == null) {
			variables = new EObjectContainmentEList<ContextVariable>(ContextVariable.class, this, MigrationPackage.MIGRATION_PROCESS_CONTEXT__VARIABLES);
		}
		return variables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public EList<MigrationModuleImport> getImports() {
		if (imports == null) {
			imports = new EObjectContainmentEList<MigrationModuleImport>(MigrationModuleImport.class, this, MigrationPackage.MIGRATION_PROCESS_CONTEXT__IMPORTS);
		}
		return imports;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MigrationPackage.MIGRATION_PROCESS_CONTEXT__VARIABLES:
				return ((InternalEList<?>)getVariables()).basicRemove(otherEnd, msgs);
			case MigrationPackage.MIGRATION_PROCESS_CONTEXT__IMPORTS:
				return ((InternalEList<?>)getImports()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MigrationPackage.MIGRATION_PROCESS_CONTEXT__VARIABLES:
				return getVariables();
			case MigrationPackage.MIGRATION_PROCESS_CONTEXT__IMPORTS:
				return getImports();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MigrationPackage.MIGRATION_PROCESS_CONTEXT__VARIABLES:
				getVariables().clear();
				getVariables().addAll((Collection<? extends ContextVariable>)newValue);
				return;
			case MigrationPackage.MIGRATION_PROCESS_CONTEXT__IMPORTS:
				getImports().clear();
				getImports().addAll((Collection<? extends MigrationModuleImport>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MigrationPackage.MIGRATION_PROCESS_CONTEXT__VARIABLES:
				getVariables().clear();
				return;
			case MigrationPackage.MIGRATION_PROCESS_CONTEXT__IMPORTS:
				getImports().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MigrationPackage.MIGRATION_PROCESS_CONTEXT__VARIABLES:
				return variables != null && !variables.isEmpty();
			case MigrationPackage.MIGRATION_PROCESS_CONTEXT__IMPORTS:
				return imports != null && !imports.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public MigrationProcessPhase getPhase() {
		if (this.eContainmentFeature() == MigrationPackage.Literals.MIGRATION_CONFIG__PRE_PROCESSING_CONTEXT) {
			return MigrationProcessPhase.PRE_PROCESS;
		}
		if (this.eContainmentFeature() == MigrationPackage.Literals.MIGRATION_CONFIG__POST_PROCESSING_CONTEXT) {
			return MigrationProcessPhase.POST_PROCESS;
		}
		return MigrationProcessPhase.UNDEFINED;
	}
} //MigrationProcessContextImpl
