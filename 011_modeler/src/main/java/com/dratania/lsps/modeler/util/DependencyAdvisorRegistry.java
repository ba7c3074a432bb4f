package com.dratania.lsps.modeler.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Aggregate for all registered dependency advisors.
 */
public final class DependencyAdvisorRegistry {

    /**
     * This is a single process-wide instance. Its list is not synchronized, so concurrent
     * registration needs outside locking.
     */
    public static final DependencyAdvisorRegistry INSTANCE = new DependencyAdvisorRegistry();

    private final List<IDependencyAdvisor> dependencyAdvisors;

    /**
     * Creates new instance.
     */
    private DependencyAdvisorRegistry() {
        dependencyAdvisors = new ArrayList<IDependencyAdvisor>();
    }

    /**
     * Adds advisor to aggregated collection.
     */
    public void register(IDependencyAdvisor advisor) {
        // Duplicates are not filtered out, so an advisor registered twice is consulted twice.
        dependencyAdvisors.add(advisor);
    }

    /**
     * Returns registered dependency advisors.
     */
    public Collection<IDependencyAdvisor> getDependencyAdvisors() {
        // This is a live read-only view, so helpers that hold it see advisors registered later.
        return Collections.unmodifiableCollection(dependencyAdvisors);
    }

}
