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
 * Context for namespace constructed on case of editing query fetch item condition expression
 */
public class QueryConditionNamespaceContext extends LocalNamespaceContext {

    /**
     * Query whose enabled parameters and iterators become variables in the namespace.
     */
    private final QueryDefinition query;

    public QueryConditionNamespaceContext(QueryDefinition query, NamespaceContext parentContext) {
        super("", parentContext); //$NON-NLS-1$
        this.query = query;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.LocalNamespaceContext#createLanguageElements(com.dratania.lsps.lang.module.AbstractNamespace)
     */
    @Override
    protected void createLanguageElements(AbstractNamespace namespace) {
        // Inherited elements are created first, so the variables below are added on top of them.
        super.createLanguageElements(namespace);

        BasicModulePart part = (BasicModulePart) namespace;

        for (GoParameter parameter : query.getEnabledParameters()) {
            if(part.validateIdentifier(parameter.getName())) {
                Type paramType = getTypeInternalSafe(parameter.getParameterType());
                try {
                    VariableInfo variable = new VariableInfo(part, parameter.getName(), paramType, true, true);
                    // The parameter's own model object is attached, unlike the iterators below,
                    // which each get a new GoParameter.
                    variable.setData(parameter);
                    part.addVariable(variable);
                }
                catch(IllegalArgumentException e) {
                    // ignore
                }
            }
        }

        // main query iterator
        if(part.validateIdentifier(query.getIterator())) {
            Type type = getTypeInternalSafe(query.getReturnType());
            try {
                VariableInfo variable = new VariableInfo(part, query.getIterator(), type, true, true);
                variable.setData(createParameter(query.getIterator(), query.getReturnType()));
                part.addVariable(variable);
            }
            catch(IllegalArgumentException e) {
                // ignore
            }
        }

        for (QueryJoinIterator joinIterator : query.getJoinIterators()) {
            if(part.validateIdentifier(joinIterator.getName())) {
                Type type = getTypeInternalSafe(joinIterator.getType());
                try {
                    VariableInfo variable = new VariableInfo(part, joinIterator.getName(), type, true, true);
                    variable.setData(createParameter(joinIterator.getName(), joinIterator.getType()));
                    part.addVariable(variable);
                }
                catch(IllegalArgumentException e) {
                    // ignore
                }
            }
        }

        if(query.isJoinTodoList() && part.validateIdentifier(query.getQueryTodoIterator())) {
            Type type = getTypeInternalSafe("human::QueryTodo"); //$NON-NLS-1$
            try {
                VariableInfo variable = new VariableInfo(part, query.getQueryTodoIterator(), type, true, true);
                // The data records the resolved type's string form, not the literal used for the
                // lookup.
                variable.setData(createParameter(query.getQueryTodoIterator(), type.toString()));
                part.addVariable(variable);
            }
            catch(IllegalArgumentException e) {
                // ignore
            }
        }
    }

    /**
     * Builds a new GoParameter holding only a name and a type string; it is attached as variable
     * data and not added to any model container here.
     */
    private GoParameter createParameter(String name, String type) {
        GoParameter iter = DatatypesFactory.eINSTANCE.createGoParameter();
        iter.setName(name);
        iter.setParameterType(type);
        return iter;
    }
}
