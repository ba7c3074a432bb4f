/*
 * Models a subprocess that runs repeatedly. It holds the looped process description, a condition
 * expression, a max-iterations expression, the iterator's name and context, and whether the
 * condition is tested before each run. It adds no checks of its own: every value is stored as
 * given and reaches visitors through accept.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.lang.ast.Expression;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class LoopSubprocess extends Subprocess {
    private final Expression booleanValue;
    private final Expression maxIterations;
    private final String iteratorName;
    private final ContextModelElement iteratorContext;
    private final boolean testBefore;

    public LoopSubprocess(ProcessDescription loopingTaskDesc, Expression booleanValue, Expression maxIterations,
                          String iteratorName, ContextModelElement iteratorContext, boolean testBefore, Flow defaultFlow,
                          List<EventFlow> events, String modelId, boolean noInFlow, Map<String, String> metadata) {
        super(loopingTaskDesc, defaultFlow, events, modelId, noInFlow, metadata);
        this.testBefore = testBefore;
        this.booleanValue = booleanValue;
        this.maxIterations = maxIterations;
        this.iteratorName = iteratorName;
        this.iteratorContext = iteratorContext;
    }

    public boolean isTestBefore() {
        return testBefore;
    }

    public Expression getCondition() {
        return booleanValue;
    }

    @Override
    public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public String toString() {
        // Prints only the name of the looped process description.
        return "Looped [" + getProcessDescription().getName() + "]";
    }

    public Expression getMaxIterations() {
        return maxIterations;
    }

    public String getIteratorName() {
        return iteratorName;
    }

    public ContextModelElement getIteratorContext() {
        return iteratorContext;
    }

    @Override
    public Collection<? extends ElementWithId> getChildren() {
        // Children are the iterator context and then the looped process description, in a
        // fixed-size list from Arrays.asList.
        return Arrays.asList(getIteratorContext(), getProcessDescription());
    }

}
