/*
 * Describes one variable of a context being set, holding the context, the variable name and the
 * new value for listeners such as the tracker.
 */
package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.Value;

/**
 * A variable of a context was set.
 */
public class VariableChange extends DataChange {

    private final Context context;

    private final String variable;

    private final Value value;

    public VariableChange(final Context context, final String variable, final Value value) {
        // The model instance comes from the context, so the context must not be null.
        super(context.getModelInstance());
        this.context = context;
        this.variable = variable;
        this.value = value;
    }

    public Context getContext() {
        return context;
    }

    public String getVariable() {
        return variable;
    }

    public Value getValue() {
        return value;
    }
}
