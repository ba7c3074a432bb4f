/*
 * Describes a declared model variable: its name, type, optional initial value expression, element
 * id and optional enclosing context id. Name, type and id are checked non-null at construction;
 * the variable is a leaf element with no children.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.type.Type;

import java.util.Collection;
import java.util.Collections;

public class Variable extends AbstractModelElement implements ElementWithId {
    /**
     * Model element identifier.
     */
    private final String modelId;

    /**
     * Variable type.
     */
    private final Type type;

    /**
     * Initial value, may be <code>null</code>.
     */
    private final Expression initialValue;

    /**
     * May be null; the four-argument constructor always leaves it null.
     */
    private final String parentContextModelId;

    public Variable(String name, Type type, Expression initialValue, String modelId, String parentContextModelId) {
        // The name is checked before reaching the superclass, so a null name fails here.
        super(Assert.checkNotNull(name, "name"));

        this.type = Assert.checkNotNull(type, "type");
        this.initialValue = initialValue;
        this.modelId = Assert.checkNotNull(modelId, "modelId");
        this.parentContextModelId = parentContextModelId;
    }

    public Variable(String name, Type type, Expression initialValue, String modelId) {
        this(name, type, initialValue, modelId, null);
    }

    public Expression getInitialValue() {
        return initialValue;
    }

    public Type getType() {
        return type;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.VARIABLE;
    }

    @Override
    public String getElementId() {
        return this.modelId;
    }

    @Override
    public String getElementClass() {
        // Uses the runtime class, so a subclass reports its own simple name.
        return this.getClass().getSimpleName();
    }

    public String getParentContextModelId() {
        return parentContextModelId;
    }

    @Override
    public Collection<? extends ElementWithId> getChildren() {
        // Always empty: a variable never contains other elements.
        return Collections.emptyList();
    }
}
