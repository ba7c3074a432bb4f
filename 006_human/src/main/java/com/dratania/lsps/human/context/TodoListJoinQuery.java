package com.dratania.lsps.human.context;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.human.dto.TodoListCriteria;
import com.dratania.lsps.human.ejb.TodoServiceLocal;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.query.PathResolver;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.model.sharedrecord.ToJoinJavaQuery;
import com.dratania.lsps.os.exception.PersonNotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

/**
 * Joins a query with the to-do list: the to-do iterator (a human::QueryTodo shared record) ranges
 * over the to-dos that the todo service lists for the person of the query's to-do list criteria
 * (a human::TodoListCriteria record).
 */
public class TodoListJoinQuery extends ToJoinJavaQuery {

    public TodoListJoinQuery(NamespaceModel namespaceModel, String usedInJndi, String iterator, RecordType type,
            Expression parameterExpression) {
        super(namespaceModel, usedInJndi, iterator, type, parameterExpression);
    }

    @Override
    public String getAdditionalSelectHqlString(Namespace namespace) {
        // The join adds no columns to the select clause.
        return "";
    }

    /**
     * The criteria are evaluated for every query, with the query's parameters in the namespace.
     */
    @Override
    public String getConditionHqlString(PathResolver pathResolver, Namespace namespace, SortedMap<Integer, Object> parameters)
            throws ErrorException {
        // A null criteria record or a null person raises the parameter error named after the
        // missing parameter.
        RecordHolder criteria = Errors.checkParameterNotNull((RecordHolder) getParameter(namespace), "todoListCriteria");
        RecordHolder person = Errors.checkParameterNotNull((RecordHolder) criteria.getProperty("person"), "person");
        TodoListCriteria listCriteria = new TodoListCriteria();
        // Boolean.TRUE.equals turns a null flag into false, while a null title pattern is passed
        // on as null.
        listCriteria.setIncludeAllocatedByOthers(Boolean.TRUE.equals(criteria.getProperty("includeAllocatedByOthers")));
        listCriteria.setTitlePattern((String) criteria.getProperty("titlePattern"));
        listCriteria.setTitlePatternCaseInsensitive(Boolean.TRUE.equals(criteria.getProperty("titlePatternCaseInsensitive")));
        TodoServiceLocal todoService = ((ExecutionContextImpl) namespace.getExecutionContext()).getModelProviderService()
                .getComponent(TodoServiceLocal.class);
        List<Decimal> ids = new ArrayList<Decimal>();
        try {
            // The person record's "id" property is the person id, and each Long id is converted to
            // Decimal for the parameter list.
            for (Long id : todoService.getTodoListIdsForPerson((String) person.getProperty("id"), listCriteria)) {
                ids.add(Decimal.valueOf(id));
            }
        } catch (PersonNotFoundException e) {
            // An unknown person is reported as a DOES_NOT_EXIST error that keeps the original
            // message and cause.
            throw new ErrorException(Errors.DOES_NOT_EXIST_ERROR, e.getMessage(), e);
        }
        if (ids.isEmpty()) {
            // With no ids the condition is always false, so the query matches nothing and no empty
            // list is bound.
            return "1 = 0";
        }
        // The new parameter index is one past the highest existing key, or 1 when there are none.
        // For example, existing keys {1, 2} give ?3, holding the whole id list.
        int next = parameters.isEmpty() ? 1 : parameters.lastKey() + 1;
        parameters.put(next, ids);
        // Yields "<iterator path>.id in (?n)", where n is the index just registered in parameters.
        return resolveIterator(pathResolver) + ".id in (?" + next + ")";
    }
}
