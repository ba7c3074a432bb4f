/*
 * Declares a three-way diff node that pairs a left-side and a right-side Difference, keeps its own
 * child nodes and lists the diffs it conflicts with.
 */
package com.dratania.lsps.modeler.diff;

import org.eclipse.emf.common.util.EList;

public interface Diff3Way extends DiffBase {

	EList<Diff3Way> getChildren();

	Difference getLeftSideDiff();

	void setLeftSideDiff(Difference value);

	Difference getRightSideDiff();

	void setRightSideDiff(Difference value);

	EList<Diff3Way> getConflictingDiffs();

	boolean isConflicting();

	ChangeMark getLeftChangeMark();

	ChangeMark getRightChangeMark();

}
