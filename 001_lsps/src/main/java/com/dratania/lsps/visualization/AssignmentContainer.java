/*
 * Contract for holders that collect Assignment values one at a time and hand them back as a list.
 */
package com.dratania.lsps.visualization;

import java.util.List;

interface AssignmentContainer {

	void addAssignment(Assignment assignment);

	List<Assignment> getAssignments();

}
