package com.dratania.lsps.stdlib.type;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.lang.ExternalRecordHolderBase;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.GOElement;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.model.GOProcessDescription;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Base class for goal/plan holders.
 *
 */
public abstract class GoalPlanHolder<E extends GOElement> extends ExternalRecordHolderBase {
    public static final String NAME = "name";
    public static final String STATE = "state";
    public static final String PARENT = "parent";
    public static final String METADATA = "metadata";

    /**
     * Creates goal/plan holder wrapper for specified goal/plan represented by object identification.
     */
    GoalPlanHolder(ExternalValue val, ModelProviderService modelProviderService, CoreTypeFactory coreTypeFactory) {
        super(val, modelProviderService);
        // Checked before validate() runs, so a null factory fails here rather than on the first
        // getParent() call.
        this.coreTypeFactory = Assert.checkNotNull(coreTypeFactory, "coreTypeFactory");
        // Resolves the element once so a holder built for a missing process instance or unknown
        // goal/plan name throws at construction, not on first property access.
        validate();
    }

    private final CoreTypeFactory coreTypeFactory;

    private void validate() {
        // The result is discarded; only the exceptions thrown by getGOElement matter here.
        getGOElement(); //this will trigger all validations
    }

    /**
     * Utility method, constructs unique goal/plan identification
     */
    public static String createObjectIdentification(String name) {
        // The identification is the plain name, so getElementName() can pass it straight to
        // ProcessInstance.getGOElement without parsing.
        return name;
    }

    /**
     * Returns process instance id of the plan process this goal/plan is running in
     */
    public final long getProcessInstanceId() {
        return getGOElement().getProcessInstance().getId();
    }

    /**
     * Returns goal/plan that this holder is referencing
     */
    protected final E getGOElement() {
        // Looked up again on every call, so any accessor throws once the process instance or
        // element has gone away.
        ProcessInstance processInstance = getVal().getProcessInstance();
        if (processInstance == null) {
            throw new LspsRuntimeException("Invalid or missing process instance id " + getVal().getProcessInstanceId());
        }
        // Unchecked cast: the subclass's type argument must match the kind of element stored under
        // this name, or the mismatch shows up as a ClassCastException in the caller.
        E element = (E)processInstance.getGOElement(getElementName());
        if (element == null) {
            throw new LspsRuntimeException("Goal or plan " + getElementName() + " not found in process instance " + processInstance.getId());
        }
        return element;
    }

    private String getElementName() {
        return getVal().getObjectIdentification();
    }

    /**
     * Transient, so after deserialization it is null and rebuilt lazily on first use.
     */
    private transient Namespace namespace = null;

    /**
     * Returns namespace associated to the process this record holder belongs to
     */
    protected Namespace getNamespace() {
        // Built once per holder from the process instance context; later calls reuse it.
        if (namespace == null) {
            namespace = new ExecutionContextImpl(getGOElement().getProcessInstance().getContext(), getModelProviderService()).getNamespace();
        }
        return namespace;
    }

    protected GOProcessDescription getGOProcessDescription() {
        // Cast assumes the instance's model element is a GOProcessDescription.
        return (GOProcessDescription)getGOElement().getProcessInstance().getElement(getModelProviderService());
    }

    /**
     * Creates hash map based on specified map
     */
    protected final MapHolder createMetadataHolder(Map<String, String> map) {
        return getNamespace().createMap(map);
    }

    /**
     * Creates goal/plan set owned by current namespace
     */
    protected final SetHolder createGoalPlanSetHolder(Collection<GoalPlanHolder<?>> col) {
        return getNamespace().createSet(col);
    }

    /**
     * Creates plan set owned by current namespace
     */
    protected final SetHolder createPlanSetHolder(Set<PlanHolder> set) {
        return getNamespace().createSet(set);
    }

    /**
     * Returns goal/plan holder wrapper for specified goal/plan element object
     */
    protected final GoalPlanHolder<?> getGoalPlanHolder(GOElement goElement) {
        return coreTypeFactory.getGoalPlan(goElement);
    }

    /**
     * Returns name of the goal/plan, for example:
     * <code>getGoal("SimpleGoal").name #=> "SimpleGoal"
     * </code>
     */
    public abstract String getName();

    /**
     * Returns plan/goal state, for example:
     * <code>getGoal("SimpleGoal").state #=> "active"
     * </code>
     */
    public abstract String getState();

    /**
     * Returns parent goal of this goal or plan, or null.
     *
     * Example:
     * <pre>
     * getPlan("SimplePlan1").parent #=> Goal "SimpleGoal"
     * getGoal("SimpleGoal").parent #=> null
     * </pre>
     */
    public final GoalHolder getParent() {
        // A top-level goal has no parent goal, so null is returned instead of a holder.
        if (getGOElement().getParentGoal() == null) {
            return null;
        }
        return (GoalHolder)getGoalPlanHolder(getGOElement().getParentGoal());
    }

    /**
     * Returns metadata owned by process associated to this goal or plan.
     *
     * Example:
     * <pre>
     * getPlan("SimplePlan1").metadata #=>[
     *     :SIMPLE_METADATA:"SimpleValue",
     *     :something: false
     * ]
     * </pre>
     */
    public abstract MapHolder getMetadata();

    /**
     * Always throws, goal/plan properties are read-only
     */
    @Override
    public final void setProperty(String name, Object value) {
        // Final, so no subclass can make goal or plan properties writable.
        throw new UnsupportedOperationException("Cannot set properties of GoalPlan types");
    }
}
