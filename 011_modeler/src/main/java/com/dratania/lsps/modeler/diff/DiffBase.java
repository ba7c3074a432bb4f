/*
 * Declares the contract shared by all diff nodes: a copy direction, an ancestor object, a side
 * object and a result object for each side, child diffs, and queries for change state.
 * getResultObject and getSideObject select a side through a boolean argument named right.
 */
package com.dratania.lsps.modeler.diff;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface DiffBase extends EObject {

	CopyStatus getCopyStatus();

	void setCopyStatus(CopyStatus value);

	EObject getAncestorObject();

	void setAncestorObject(EObject value);

	EObject getLeftSideObject();

	void setLeftSideObject(EObject value);

	EObject getRightSideObject();

	void setRightSideObject(EObject value);

	EObject getLeftResultObject();

	void setLeftResultObject(EObject value);

	EObject getRightResultObject();

	void setRightResultObject(EObject value);

	EObject getResultObject(boolean right);

	EObject getSideObject(boolean right);

	List<? extends DiffBase> getChildDiffs();

	boolean isChange();

	ModifiedProperty getModifiedProperty();

	DiffGroup getGroup();

}
