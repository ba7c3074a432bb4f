/*
 * Base for goals: splits the given decompositions and maintain scopes into subgoal and plan lists,
 * and keeps the original relationship objects for getRelationships. Decompositions that target a
 * Goal become subgoals and those that target a Plan become plans. Each maintain scope's target
 * maintain goal also becomes a subgoal.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class Goal extends GOElement {
    private final boolean isTop;
    private final Collection<Goal> subgoals = new ArrayList<Goal>();
    private final Collection<Plan> plans = new ArrayList<Plan>();
    private final Collection<Decomposition> decompositions = new ArrayList<Decomposition>();
    private final Collection<MaintainScope> maintainScopes = new ArrayList<MaintainScope>();

    Goal(boolean isTop, String goalName,
         Collection<? extends Decomposition> decompositions, Collection<? extends MaintainScope> maintainScopes,
         Map<String, String> metadata, String modelId) {
        super(metadata, modelId, goalName);
        Assert.checkNotNull(goalName, "goalName");

        this.isTop = isTop;
        if (decompositions != null) {
            for (Decomposition decomposition : decompositions) {
                // Null entries are rejected by checkNotNull; a null collection is simply skipped.
                this.decompositions.add(Assert.checkNotNull(decomposition, "decomposition"));
                // A target that is neither a Goal nor a Plan is kept only among the
                // decompositions, so it appears in getRelationships but in neither getSubgoals nor
                // getPlans.
                GOElement target = decomposition.getTarget();
                if (target instanceof Goal) {
                    subgoals.add((Goal) target);
                } else {
                    if (target instanceof Plan) {
                        plans.add((Plan) target);
                    }
                }
            }
        }

        if (maintainScopes != null) {
            for (MaintainScope maintainScope : maintainScopes) {
                this.maintainScopes.add(Assert.checkNotNull(maintainScope, "maintainScope"));
                // Subgoals therefore list decomposition targets first and maintain-scope targets
                // after them, each in the order given.
                subgoals.add(maintainScope.getTarget());
            }
        }
    }

    public boolean isTop() {
        return isTop;
    }

    public Collection<Goal> getSubgoals() {
        return Collections.unmodifiableCollection(subgoals);
    }

    public Collection<Plan> getPlans() {
        return Collections.unmodifiableCollection(plans);
    }

    @Override
    public String toString() {
        return "Goal " + getName() + (isTop ? " (top) " : "");
    }

    @Override
    public ElementType getElementType() {
        return ElementType.GO_ELEMENT;
    }

    @Override
    public Collection<Relationship> getRelationships() {
        // A new list with decompositions first, then maintain scopes.
        List<Relationship> result = new ArrayList<Relationship>();
        result.addAll(decompositions);
        result.addAll(maintainScopes);
        return result;
    }
}
