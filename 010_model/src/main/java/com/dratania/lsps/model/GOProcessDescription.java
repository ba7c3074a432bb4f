/*
 * Indexes a goal-oriented process by name: its goals, the subset marked top, and the plans reached
 * through each goal's decompositions. One constructor leaves variables and goals empty so that
 * setGeneratedProperties can supply them, with the language module, later. The other constructor
 * fills them at once. Both paths go through initializeGoals, and getChildElements exposes the
 * indexed goals and plans.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.lang.module.NamespaceModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class GOProcessDescription extends ProcessDescription {
    private final Map<String, Goal> goals = new LinkedHashMap<String, Goal>();
    private final Map<String, Plan> plans = new LinkedHashMap<String, Plan>();
    private final Collection<Goal> topGoals = new ArrayList<Goal>();

    public GOProcessDescription(String name,
                                ContextModelElement parametersContext, Map<String, String> metadata, NamespaceModel langModule,
                                String modelId, boolean instantiateAutomatically) {
        // Passes null variables, which setVariables skips, so the variable map starts empty.
        super(name, null, parametersContext, metadata, langModule, modelId, instantiateAutomatically);
    }

    public GOProcessDescription(String name, Collection<Goal> goals, Map<String, Variable> variables,
                                ContextModelElement parametersContext, Map<String, String> metadata, NamespaceModel langModule,
                                String modelId, boolean instantiateAutomatically) {
        super(name, variables, parametersContext, metadata, langModule, modelId, instantiateAutomatically);
        initializeGoals(goals);
    }

    private void initializeGoals(Collection<Goal> goals) {
        if (goals != null) {
            for (Goal goal : goals) {
                // A later goal with an equal name replaces the earlier value but keeps the
                // original key's position in the map.
                this.goals.put(goal.getName(), goal);
                if (goal.isTop()) {
                    topGoals.add(goal);
                }
                for (Plan plan : goal.getPlans()) {
                    // A plan reached from several goals, or several plans sharing a name, end as
                    // one entry: the last one put.
                    plans.put(plan.getName(), plan);
                }
            }
        }
    }

    public Collection<Goal> getGoals() {
        return Collections.unmodifiableCollection(goals.values());
    }

    public Collection<Goal> getTopGoals() {
        return Collections.unmodifiableCollection(topGoals);
    }

    public Goal getGoal(String goalName) {
        return goals.get(goalName);
    }

    public Plan getPlan(String planName) {
        return plans.get(planName);
    }

    public Collection<Plan> getPlanDescriptions() {
        return Collections.unmodifiableCollection(plans.values());
    }

    public void setGeneratedProperties(NamespaceModel langModule, Collection<Goal> goals,
                                       Map<String, Variable> variables) {
        // Each call adds to the variables and goals already held rather than clearing them first.
        setLangModule(langModule);
        setVariables(variables);
        initializeGoals(goals);
    }

    @Override
    public Collection<ExecutableModelElement> getChildElements() {
        // A fresh list holding all goals and then all plans, each in insertion order.
        ArrayList<ExecutableModelElement> result = new ArrayList<ExecutableModelElement>();
        result.addAll(goals.values());
        result.addAll(plans.values());
        return result;
    }
}
