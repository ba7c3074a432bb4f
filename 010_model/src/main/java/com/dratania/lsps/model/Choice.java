/*
 * Branching gateway that keeps a fixed list of branches and reports each branch's flow as one of
 * its outgoing flows for traversal and visitors.
 */
package com.dratania.lsps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents a branching gateway.
 *
 */
public final class Choice extends FlowElement {

    private final List<ChoiceBranch> branches;

    /**
     * @param branches branches of this gateway.
     * @param modelId           Must be unique within the process description.
     */
    public Choice(ChoiceBranch[] branches, String modelId, String name, Map<String, String> metadata) {
        super(modelId, name, metadata);
        // Clones the array so later changes to the caller's array do not alter the branches;
        // Arrays.asList also fixes the list size.
        this.branches = Arrays.asList(branches.clone());
    }

    public List<ChoiceBranch> getBranches() {
        return Collections.unmodifiableList(branches);
    }


    @Override
    public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public String toString() {
        return "Choice " + getBranches();
    }

    @Override
    public List<Flow> getFlows() {
		// Adds one flow per branch in branch order, so branches leading to the same target give
		// separate entries.
		List<Flow> result = new ArrayList<Flow>();
	    for(ChoiceBranch branch : branches) {
			result.add(branch.getFlow());
		}
		return result;
    }
}
