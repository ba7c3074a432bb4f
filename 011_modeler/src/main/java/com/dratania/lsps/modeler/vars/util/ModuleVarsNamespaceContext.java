/*
 * Gives the namespace seen from one variable in a module's variable list, so only the enabled
 * variables declared before it count as locals, while language-module lookups go through the
 * wrapped context. getLanguageModule builds a new module on each call from the wrapped context's
 * module and adds the language variables to that result.
 */
package com.dratania.lsps.modeler.vars.util;

import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;

import java.util.Collections;
import java.util.List;

public class ModuleVarsNamespaceContext extends ModuleNamespaceContext {

    private final ModuleVariables container;
    private final ContextVariable variable;
    private final ModuleNamespaceContext delegate;

    public ModuleVarsNamespaceContext(ModuleVariables container, ContextVariable variable,
            ModuleNamespaceContext context)
    {
        super(context);
        this.container = container;
        this.variable = variable;
        this.delegate = context;
    }

    @Override
    public List<ContextVariable> getLocalVariables() {
        List<ContextVariable> variables = container.getVariables();
        // indexOf matches by equals and gives -1 when the variable is not in the container, so
        // nothing is visible then.
        int toIndex = variables.indexOf(variable);
        if (toIndex == -1) {
            return Collections.emptyList();
        }
        // subList stops before the variable itself: with variables [a, b, c] and c as the
        // variable, the locals are [a, b], minus any disabled ones.
        return ModelUtil.filterDisabled(variables.subList(0, toIndex));
    }

    @Override
    public synchronized AbstractNamespace getLanguageModule() {
        // Requires the delegate's language module to be a BasicModule; any other type fails this
        // cast.
        BasicModule module = (BasicModule) delegate.getLanguageModule();
        BasicModule result = module.copyStatic();
        createLanguageVariables(result);
        return result;
    }

    @Override
    protected AbstractNamespace getLangModuleInternal() {
        // The constant language module comes straight from the wrapped context, with no variables
        // added.
        return delegate.getConstantLanguageModule();
    }
}
