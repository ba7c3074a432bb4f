/*
 * Builds the local namespace in which one join iterator of a query is edited. It declares the main
 * query iterator and then the join iterators that come before the edited one in the query's list.
 * When the flag is set, it also declares the edited one itself. Types are resolved from their
 * declared strings only for names that pass identifier validation. Each variable carries a new
 * GoParameter holding the declared type string.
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

import java.util.Collections;

/**
 * Context for namespace constructed on case of editing query join iterator
 */
public class QueryJoinIteratorNamespaceContext extends LocalNamespaceContext {

    private final QueryJoinIterator iterator;
    /**
     * When true, the edited iterator is declared too; when false, the list stops just before it.
     */
    private final boolean includeCurrentIterator;

    public QueryJoinIteratorNamespaceContext(QueryJoinIterator iterator, boolean includeCurrentIterator, NamespaceContext parentContext) {
        super("", parentContext); //$NON-NLS-1$
        this.iterator = iterator;
        this.includeCurrentIterator = includeCurrentIterator;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.LocalNamespaceContext#createLanguageElements(com.dratania.lsps.lang.module.AbstractNamespace)
     */
    @Override
    protected void createLanguageElements(AbstractNamespace namespace) {
        super.createLanguageElements(namespace);

        BasicModulePart part = (BasicModulePart) namespace;
        // The join iterator must be contained by a QueryDefinition, or this cast fails.
        QueryDefinition query = (QueryDefinition) iterator.eContainer();

        // main query iterator
        addIterator(part, query.getIterator(), query.getReturnType());

        // Example with joins a, b, c and b edited: with the flag set, a and b are declared;
        // without it, only a. The edited iterator is matched by identity, and if it is not in the
        // list every join iterator is declared.
        for (QueryJoinIterator it : query.getJoinIterators()) {
            if(includeCurrentIterator) {
                addIterator(part, it.getName(), it.getType());
                if(it == iterator) {
                    break;
                }
            }
            else {
                if(it == iterator) {
                    break;
                }
                addIterator(part, it.getName(), it.getType());
            }
        }
    }

    /**
     * The type is resolved only after the name passes validation; the data keeps the declared
     * string rather than the resolved type's form.
     */
    private void addIterator(BasicModulePart part, String itName, String itType) {
        if(part.validateIdentifier(itName)) {
            Type type = getTypeInternalSafe(itType);
            try {
                VariableInfo variable = new VariableInfo(part, itName, type, true, true);
                variable.setData(createParameter(itName, itType));
                part.addVariable(variable);
            }
            catch(IllegalArgumentException e) {
                // ignore
            }
        }
    }

    private GoParameter createParameter(String name, String type) {
        GoParameter iter = DatatypesFactory.eINSTANCE.createGoParameter();
        iter.setName(name);
        iter.setParameterType(type);
        return iter;
    }
}
