/*
 * Builds the local namespace in which one fetch item of a query is edited. The main query iterator
 * is declared first. Then the path of each fetch item that precedes the edited one in the query's
 * list is parsed against the namespace being filled. When a path's type is a record, or a list or
 * set of records, that item's iterator is declared with the record type. Because each path is
 * parsed after the earlier iterators are added, a path can refer to iterators of earlier fetch
 * items, while the edited item and later ones stay out of scope.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryFetchItem;

import java.util.Collections;

/**
 * Context for namespace constructed on case of editing query fetch item
 */
public class QueryFetchItemNamespaceContext extends LocalNamespaceContext {

    private final QueryFetchItem iterator;

    public QueryFetchItemNamespaceContext(QueryFetchItem iterator, NamespaceContext parentContext) {
        super("", parentContext); //$NON-NLS-1$
        this.iterator = iterator;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.LocalNamespaceContext#createLanguageElements(com.dratania.lsps.lang.module.AbstractNamespace)
     */
    @Override
    protected void createLanguageElements(AbstractNamespace namespace) {
        super.createLanguageElements(namespace);

        BasicModulePart part = (BasicModulePart) namespace;
        // The fetch item must be contained by a QueryDefinition, or this cast fails.
        QueryDefinition query = (QueryDefinition) iterator.eContainer();

        addIterator(part, query.getIterator(), getTypeInternalSafe(query.getReturnType()));

        // Position of the edited item: at index 2, items 0 and 1 are processed; if the item is not
        // in the list, indexOf gives -1 and no item is processed.
        int stop = query.getFetchItems().indexOf(iterator);
        for (int i = 0; i < stop; i++) {
            QueryFetchItem it = query.getFetchItems().get(i);
            // A new parser over the part, which already holds the iterators added for earlier
            // items.
            Parser parser = new Parser(part);
            try {
                // A path that fails to parse throws ValidationException, which skips only this
                // item; a null expression is skipped as well.
                Expression expression = parser.parse(it.getPath(), SimpleType.OBJECT);
                if(expression != null) {
                    RecordType type = getIteratorType(expression.getType());
                    if(type != null) {
                        addIterator(part, it.getIterator(), type);
                    }
                }
            }
            catch (ValidationException e) {
                // ignore
            }
        }
    }

    /**
     * Gives the record type an iterator walks: a record itself, or the item type of a list or set
     * whose items are records; any other type, including a list of non-record items, gives null
     * and no iterator is declared.
     */
    private RecordType getIteratorType(Type type) {
        if(type instanceof RecordType) {
            return (RecordType) type;
        }
        else if(type instanceof ListType || type instanceof SetType) {
            Type itemType = ((ContainerType) type).getItemType();
            if(itemType instanceof RecordType) {
                return (RecordType) itemType;
            }
        }
        return null;
    }

    private void addIterator(BasicModulePart part, String itName, Type itType) {
        if(part.validateIdentifier(itName)) {
            try {
                VariableInfo variable = new VariableInfo(part, itName, itType, true, true);
                variable.setData(createParameter(itName, itType));
                part.addVariable(variable);
            }
            catch(IllegalArgumentException e) {
                // ignore
            }
        }
    }

    /**
     * The data stores the type's string form, since here the type is already resolved.
     */
    private GoParameter createParameter(String name, Type type) {
        GoParameter iter = DatatypesFactory.eINSTANCE.createGoParameter();
        iter.setName(name);
        iter.setParameterType(type.toString());
        return iter;
    }
}
