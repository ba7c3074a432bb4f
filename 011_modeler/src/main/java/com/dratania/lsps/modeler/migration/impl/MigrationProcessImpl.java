package com.dratania.lsps.modeler.migration.impl;

import com.dratania.lsps.modeler.gbpmn.impl.ProcessModelImpl;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.MigrationProcessPhase;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Migration Process</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MigrationProcessImpl extends ProcessModelImpl implements MigrationProcess {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected MigrationProcessImpl() {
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
		return MigrationPackage.Literals.MIGRATION_PROCESS;
	}

	@Override
	public MigrationProcessPhase getPhase() {
		if (isPreProcess()) {
			return MigrationProcessPhase.PRE_PROCESS;
		}
		if (isPostProcess()) {
			return MigrationProcessPhase.POST_PROCESS;
		}
		return MigrationProcessPhase.UNDEFINED;
	}

	private boolean isPostProcess() {
		final EReference feature = eContainmentFeature();
		return feature == MigrationPackage.Literals.MIGRATION_ITEM__POST_PROCESS
				|| feature == MigrationPackage.Literals.MIGRATION_MODULE__POST_PROCESS;
	}

	private boolean isPreProcess() {
		final EReference feature = eContainmentFeature();
		return feature == MigrationPackage.Literals.MIGRATION_ITEM__PRE_PROCESS
				|| feature == MigrationPackage.Literals.MIGRATION_MODULE__PRE_PROCESS;
	}
} //MigrationProcessImpl
