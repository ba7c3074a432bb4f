/*
 * Models a subprocess run once per element of an input list, either in parallel or one after
 * another, as executionType says. The iterator name, its context, the input list expression and
 * the execution type are all required to be non-null.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.ast.Expression;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MultipleSubprocess extends Subprocess {
    public enum Type {
        PARALLEL, SEQUENTIAL
    }

    private final Expression inputList;
    private final String iteratorName;
    private final ContextModelElement iteratorContext;
    private final Type executionType;

    public MultipleSubprocess(ProcessDescription taskDescription, String iteratorName,
                              ContextModelElement iteratorContext, Expression inputList, Type executionType, Flow defaultFlow,
                              List<EventFlow> events, String modelId, boolean noInFlow, Map<String, String> metadata) {
        super(taskDescription, defaultFlow, events, modelId, noInFlow, metadata);
        // These two checks pass a name to checkNotNull; the ones below repeat them without a name
        // and also cover iteratorContext and executionType.
        Assert.checkNotNull(iteratorName, "iteratorName");
        Assert.checkNotNull(inputList, "inputList");
        this.iteratorName = Assert.checkNotNull(iteratorName);
        this.iteratorContext = Assert.checkNotNull(iteratorContext);
        this.inputList = Assert.checkNotNull(inputList);
        this.executionType = Assert.checkNotNull(executionType);
    }

    @Override
    public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    public Expression getInputList() {
        return inputList;
    }

    public String getIteratorName() {
        return iteratorName;
    }

    public ContextModelElement getIteratorContext() {
        return iteratorContext;
    }

    public Type getExecutionType() {
        return executionType;
    }

    @Override
    public String toString() {
        // Prints the whole process description rather than just its name, as LoopSubprocess does.
        return "Parallel [" + getProcessDescription() + "]";
    }

    @Override
    public Collection<? extends ElementWithId> getChildren() {
        // Iterator context first, then the process description, in a fixed-size list.
        return Arrays.asList(getIteratorContext(), getProcessDescription());
    }
}
