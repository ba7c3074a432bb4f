package com.dratania.lsps.modeler.diff.util;

import com.dratania.lsps.modeler.diff.AddedObject;
import com.dratania.lsps.modeler.diff.Change;
import com.dratania.lsps.modeler.diff.Diff3Way;
import com.dratania.lsps.modeler.diff.DiffBase;
import com.dratania.lsps.modeler.diff.DiffGroup;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.Difference;
import com.dratania.lsps.modeler.diff.ModifiedOrder;
import com.dratania.lsps.modeler.diff.ModifiedProperty;
import com.dratania.lsps.modeler.diff.RemovedObject;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * @see com.dratania.lsps.modeler.diff.DiffPackage
 * @generated
 */
public class DiffAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static DiffPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public DiffAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DiffPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DiffSwitch<Adapter> modelSwitch = new DiffSwitch<Adapter>() {
		@Override
		public Adapter caseAddedObject(AddedObject object) {
			return createAddedObjectAdapter();
		}

		@Override
		public Adapter caseDiffGroup(DiffGroup object) {
			return createDiffGroupAdapter();
		}

		@Override
		public Adapter caseDifference(Difference object) {
			return createDifferenceAdapter();
		}

		@Override
		public Adapter caseModifiedProperty(ModifiedProperty object) {
			return createModifiedPropertyAdapter();
		}

		@Override
		public Adapter caseRemovedObject(RemovedObject object) {
			return createRemovedObjectAdapter();
		}

		@Override
		public Adapter caseChange(Change object) {
			return createChangeAdapter();
		}

		@Override
		public Adapter caseModifiedOrder(ModifiedOrder object) {
			return createModifiedOrderAdapter();
		}

		@Override
		public Adapter caseDiff3Way(Diff3Way object) {
			return createDiff3WayAdapter();
		}

		@Override
		public Adapter caseDiffBase(DiffBase object) {
			return createDiffBaseAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.diff.AddedObject <em>Added Object</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diff.AddedObject
	 * @generated
	 */
	public Adapter createAddedObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.diff.DiffGroup <em>Group</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diff.DiffGroup
	 * @generated
	 */
	public Adapter createDiffGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.diff.Difference <em>Difference</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diff.Difference
	 * @generated
	 */
	public Adapter createDifferenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.diff.ModifiedProperty <em>
	 * Modified Property</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diff.ModifiedProperty
	 * @generated
	 */
	public Adapter createModifiedPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.diff.RemovedObject
	 * <em>Removed Object</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diff.RemovedObject
	 * @generated
	 */
	public Adapter createRemovedObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.diff.Change <em>Change</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diff.Change
	 * @generated
	 */
	public Adapter createChangeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.diff.ModifiedOrder
	 * <em>Modified Order</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diff.ModifiedOrder
	 * @generated
	 */
	public Adapter createModifiedOrderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.diff.Diff3Way <em>Diff3 Way</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diff.Diff3Way
	 * @generated
	 */
	public Adapter createDiff3WayAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.diff.DiffBase <em>Base</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diff.DiffBase
	 * @generated
	 */
	public Adapter createDiffBaseAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
