/*
 * A plan in a goal-oriented model: a boolean precondition and a set-of-strings expression of
 * failing error codes, both nullable, and a required process description, which is its only child.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.Collection;
import java.util.Collections;

public final class Plan extends GOElement implements ProcessDescriptionContainer {
    private final Expression precondition;
    private final Expression failingErrorCodes;
    private final ProcessDescription processDescription;

    public Plan(String name, String modelId, Expression precondition, Expression failingErrorCodes,
                ProcessDescription taskDescription) {
        // Passes null metadata to the base.
        super(null, modelId, name);
        // Each expression may be null; otherwise its type must be assignable to boolean or to a
        // set of strings respectively, else checkArgument fails.
        Assert.checkArgument(precondition == null || precondition.getType().assignableTo(SimpleType.BOOLEAN));
        Assert.checkArgument(failingErrorCodes == null
                || failingErrorCodes.getType().assignableTo(new SetType(SimpleType.STRING)));
        this.precondition = precondition;
        this.failingErrorCodes = failingErrorCodes;
        processDescription = Assert.checkNotNull(taskDescription, "taskDescription");
    }

    public Expression getPrecondition() {
        return precondition;
    }

    public Expression getFailingErrorCodes() {
        return failingErrorCodes;
    }

    @Override
    public ProcessDescription getProcessDescription() {
        return processDescription;
    }

    @Override
    public String toString() {
        return "Plan " + getName();
    }

    @Override
    public ElementType getElementType() {
        return ElementType.GO_ELEMENT;
    }

    @Override
    public Collection<Relationship> getRelationships() {
        // A plan starts no relationships of its own; the decompositions that point at it belong to
        // the goal.
        return Collections.emptyList();
    }

    @Override
    public Collection<? extends ElementWithId> getChildren() {
        return Collections.singletonList(processDescription);
    }
}
