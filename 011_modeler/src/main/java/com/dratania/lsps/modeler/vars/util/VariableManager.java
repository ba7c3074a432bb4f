/*
 * Records which variables were declared and which were used, both keyed by their EMF URI, so the
 * declared ones never used can be listed afterwards. Marks can arrive in any order;
 * getUnusedVariables reads both maps at the time of the call. CONTEXT_KEY is the key under which
 * VarsValidator looks up an instance in the validation context map.
 */
package com.dratania.lsps.modeler.vars.util;

import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class VariableManager {

    public static final Object CONTEXT_KEY = VariableManager.class;

    /**
     * Keying by URI means marking the same variable twice keeps a single entry.
     */
    private final Map<URI, ContextVariable> declaredVars = new HashMap<URI, ContextVariable>();
    private final Map<URI, ContextVariable> usedVars = new HashMap<URI, ContextVariable>();

    public void markDeclaredVariable(ContextVariable variable) {
        URI uri = EcoreUtil.getURI(variable);
        declaredVars.put(uri, variable);
    }

    public void markUsedVariable(ContextVariable variable) {
        URI uri = EcoreUtil.getURI(variable);
        usedVars.put(uri, variable);
    }

    public Collection<ContextVariable> getUnusedVariables() {
        // Works on a copy so the declared map is left intact. Example: declared {a, b} and used
        // {b, x} yield {a}; used URIs that were never declared have no effect.
        Map<URI, ContextVariable> map = new HashMap<URI, ContextVariable>(declaredVars);
        for (URI uri : usedVars.keySet()) {
            map.remove(uri);
        }
        return map.values();
    }
}
