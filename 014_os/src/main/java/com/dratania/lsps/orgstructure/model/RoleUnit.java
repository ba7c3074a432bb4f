package com.dratania.lsps.orgstructure.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A role or organization unit of an executable model, with the names of its parameters and the
 * role-units it belongs to.
 */
public abstract class RoleUnit {
    private final String name;
    private final List<String> parameters;
    /**
     * Keeps parents in the order they were added, and a parent added twice is kept once.
     */
    private final Set<RoleUnit> parents = new LinkedHashSet<RoleUnit>();

    /**
     * @param name full name, module and local name separated by "::"
     * @param parameters parameter names in declaration order
     */
    protected RoleUnit(String name, List<String> parameters) {
        this.name = name;
        // Copied into a read-only list, so later changes to the caller's list don't show here. A
        // null list throws.
        this.parameters = Collections.unmodifiableList(new ArrayList<String>(parameters));
    }

    public String getName() {
        return name;
    }

    public List<String> getParameters() {
        return parameters;
    }

    /**
     * @return the role-units this one is decomposed from
     */
    public Set<RoleUnit> getParents() {
        return Collections.unmodifiableSet(parents);
    }

    /**
     * Adding a parent that is already present has no effect.
     */
    public void addParent(RoleUnit parent) {
        parents.add(parent);
    }

    @Override
    public String toString() {
        return name;
    }
}
