/*
 * Builds the local namespace in which a query's ordering item is edited. It declares the main
 * query iterator and every join iterator of the query, with no cut-off by position, so an ordering
 * item can refer to any of them. Two addIterator overloads share the work. The one taking a type
 * string resolves it and delegates to the one taking a resolved type, which validates the name,
 * creates the variable and attaches a GoParameter holding the type's string form.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;

/**
 * Context for namespace constructed on case of editing query ordering item
 */
public class QueryOrderingItemNamespaceContext extends LocalNamespaceContext {

    private final QueryDefinition query;

    public QueryOrderingItemNamespaceContext(QueryDefinition query, NamespaceContext parentContext) {
        super("", parentContext); //$NON-NLS-1$
        this.query = query;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.LocalNamespaceContext#createLanguageElements(com.dratania.lsps.lang.module.AbstractNamespace)
     */
    @Override
    protected void createLanguageElements(AbstractNamespace namespace) {
        super.createLanguageElements(namespace);

        BasicModulePart part = (BasicModulePart) namespace;

        // main fetch iterator
        addIterator(part, query.getIterator(), query.getReturnType());

        for (QueryJoinIterator joinItem : query.getJoinIterators()) {
            // Resolved here even for names that later fail validation; the string overload would
            // give the same result.
            Type type = getTypeInternalSafe(joinItem.getType());
            addIterator(part, joinItem.getName(), type);
        }
    }

    private void addIterator(BasicModulePart part, String name, Type type) {
        if(part.validateIdentifier(name)) {
            try {
                VariableInfo variable = new VariableInfo(part, name, type, true, true);
                // The data holds the resolved type's string form rather than the declared string.
                variable.setData(createParameter(name, type.toString()));
                part.addVariable(variable);
            }
            catch(IllegalArgumentException e) {
                // ignore
            }
        }
    }

    private void addIterator(BasicModulePart part, String name, String type) {
        addIterator(part, name, getTypeInternalSafe(type));
    }

    private GoParameter createParameter(String name, String type) {
        GoParameter iter = DatatypesFactory.eINSTANCE.createGoParameter();
        iter.setName(name);
        iter.setParameterType(type);
        return iter;
    }
}
