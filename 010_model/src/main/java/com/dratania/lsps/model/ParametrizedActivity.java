/*
 * Base for activities that own a parameters context, which must be non-null, and that list their
 * child elements through getChildren.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class ParametrizedActivity extends Activity {
    private final ContextModelElement parametersContext;

    /* package */ParametrizedActivity(String name, Flow defaultFlow, List<EventFlow> events, String modelId,
                                      ContextModelElement parametersContext, boolean noInFlow, Map<String, String> metadata) {
        super(name, defaultFlow, events, modelId, noInFlow, metadata);
        // A null context fails here, after the base activity has been built.
        this.parametersContext = Assert.checkNotNull(parametersContext);
    }

    public ContextModelElement getParametersContext() {
        return parametersContext;
    }

    public abstract Collection<? extends ElementWithId> getChildren();

}
