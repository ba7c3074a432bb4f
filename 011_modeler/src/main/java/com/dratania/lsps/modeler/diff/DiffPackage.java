/*
 * Describes the diff metamodel: its name, namespace URI and prefix, the numeric ID of each class's
 * features, and accessors for every class, attribute, reference, enum and data type.
 * DiffFactoryImpl.init looks the factory up in the EMF registry under eNS_URI, so the package and
 * the factory must agree on that key. The nested Literals interface exposes the classes as
 * constants.
 */
package com.dratania.lsps.modeler.diff;

import com.dratania.lsps.modeler.diff.impl.DiffPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DiffPackage extends EPackage {

	String eNAME = "diff";

	/**
	 * DiffFactoryImpl.init uses this string as the key when it looks up the factory in
	 * EPackage.Registry.
	 */
	String eNS_URI = "http:///com/dratania/lsps/modeler/diff.ecore";

	String eNS_PREFIX = "com.dratania.lsps.modeler.diff";

	DiffPackage eINSTANCE = DiffPackageImpl.init();

	/**
	 * Feature IDs continue from the inherited ones: DiffBase holds 0 to 5, Difference adds 6 to 8,
	 * and this DiffGroup feature takes 9.
	 */
	int DIFF_GROUP__STRUCTURAL_FEATURE = 9;

	int DIFFERENCE__DIFF_COUNT = 6;

	int DIFFERENCE__CHILDREN = 7;

	int DIFFERENCE__MODEL_OBJECT = 8;

	/**
	 * ModifiedProperty's own features run from 9 to 14, and ModifiedOrder, which extends it,
	 * continues with 15 and 16. Inserting a feature shifts every later ID, and any switch that
	 * uses the raw numbers must shift with it.
	 */
	int MODIFIED_PROPERTY__OLD_VALUE = 9;

	int MODIFIED_PROPERTY__NEW_VALUE = 10;

	int MODIFIED_PROPERTY__PROPERTY_NAME = 11;

	int MODIFIED_PROPERTY__PROPERTY_OBJECT = 12;

	int MODIFIED_PROPERTY__UNBOXED = 13;

	int MODIFIED_PROPERTY__MODIFIED = 14;

	int MODIFIED_ORDER__OLD_NAMES = 15;

	int MODIFIED_ORDER__NEW_NAMES = 16;

	/**
	 * Diff3Way extends DiffBase directly, so its IDs also start at 6 and overlap those of
	 * Difference; an ID is meaningful only together with its class.
	 */
	int DIFF3_WAY__CHILDREN = 6;

	int DIFF3_WAY__LEFT_SIDE_DIFF = 7;

	int DIFF3_WAY__RIGHT_SIDE_DIFF = 8;

	int DIFF3_WAY__CONFLICTING_DIFFS = 9;

	int DIFF_BASE__COPY_STATUS = 0;

	int DIFF_BASE__ANCESTOR_OBJECT = 1;

	int DIFF_BASE__LEFT_SIDE_OBJECT = 2;

	int DIFF_BASE__RIGHT_SIDE_OBJECT = 3;

	int DIFF_BASE__LEFT_RESULT_OBJECT = 4;

	int DIFF_BASE__RIGHT_RESULT_OBJECT = 5;

	EClass getAddedObject();

	EClass getDiffGroup();

	EAttribute getDiffGroup_StructuralFeature();

	EClass getDifference();

	EAttribute getDifference_DiffCount();

	EReference getDifference_Children();

	EReference getDifference_ModelObject();

	EClass getModifiedProperty();

	EAttribute getModifiedProperty_OldValue();

	EAttribute getModifiedProperty_NewValue();

	EAttribute getModifiedProperty_PropertyName();

	EAttribute getModifiedProperty_PropertyObject();

	EAttribute getModifiedProperty_Unboxed();

	EAttribute getModifiedProperty_Modified();

	EClass getRemovedObject();

	EClass getChange();

	EClass getModifiedOrder();

	EAttribute getModifiedOrder_OldNames();

	EAttribute getModifiedOrder_NewNames();

	EClass getDiff3Way();

	EReference getDiff3Way_Children();

	EReference getDiff3Way_LeftSideDiff();

	EReference getDiff3Way_RightSideDiff();

	EReference getDiff3Way_ConflictingDiffs();

	EClass getDiffBase();

	EAttribute getDiffBase_CopyStatus();

	EReference getDiffBase_AncestorObject();

	EReference getDiffBase_LeftSideObject();

	EReference getDiffBase_RightSideObject();

	EReference getDiffBase_LeftResultObject();

	EReference getDiffBase_RightResultObject();

	EEnum getChangeMark();

	EEnum getCopyStatus();

	EDataType getEStructuralFeature();

	DiffFactory getDiffFactory();

	/**
	 * These constants are read from eINSTANCE the first time the nested interface is used, so the
	 * package must initialise without error before then.
	 */
	interface Literals {

		EClass ADDED_OBJECT = eINSTANCE.getAddedObject();

		EClass DIFF_GROUP = eINSTANCE.getDiffGroup();

		EClass DIFFERENCE = eINSTANCE.getDifference();

		EClass MODIFIED_PROPERTY = eINSTANCE.getModifiedProperty();

		EClass REMOVED_OBJECT = eINSTANCE.getRemovedObject();

		EClass CHANGE = eINSTANCE.getChange();

		EClass MODIFIED_ORDER = eINSTANCE.getModifiedOrder();

		EClass DIFF3_WAY = eINSTANCE.getDiff3Way();

		EClass DIFF_BASE = eINSTANCE.getDiffBase();
	}

}
