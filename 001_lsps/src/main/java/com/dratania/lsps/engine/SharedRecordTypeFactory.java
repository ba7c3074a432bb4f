/*
 * Declares the local EJB contract for reading shared records into a model instance and for
 * querying them. Single reads return an ExternalRecordHolder tied to a ModelInstance, and queries
 * take an ExecutionContext and return a ListHolder, a single Object or a Decimal count. Each query
 * kind has an overload that takes an opaque query specification object. Other overloads take the
 * record source as a SharedRecordType or a ClosureHolder, together with an iterator name and a
 * where Expression. The interface also extends ExternalTypeFactory.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExternalRecordHolder;
import com.dratania.lsps.engine.lang.ExternalTypeFactory;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.model.sharedrecord.QueryOrderingItem;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Local;

/**
 * Type factory of the shared record types (records stored by Hibernate): reads records by id or
 * entity and runs queries. The query functions of models call queryList, querySingle and count
 * with a query specification by name.
 */
@Local
public interface SharedRecordTypeFactory extends ExternalTypeFactory {

    /**
     * Looks the record up by the entity object itself rather than by type and id.
     */
    ExternalRecordHolder getRecord(ModelInstance modelInstance, Object entity);

    /**
     * auditRevisionId is a boxed Long, so callers can pass null.
     */
    ExternalRecordHolder getRecord(ModelInstance modelInstance, RecordType type, Serializable id, Long auditRevisionId);

    /**
     * Same lookup by id, but the record type is named by a String rather than given as a
     * RecordType.
     */
    ExternalRecordHolder getRecord(ModelInstance modelInstance, String type, Serializable id);

    ListHolder queryList(ExecutionContext context, Object querySpecification) throws ErrorException;

    /**
     * index and count are boxed Integers, so either can be null, and orderings is a list of
     * QueryOrderingItem.
     */
    ListHolder queryList(ExecutionContext context, SharedRecordType recordType, String recordIterator,
            Expression whereExpression, List<QueryOrderingItem> orderings, Integer index, Integer count)
            throws ErrorException, ValidationException;

    /**
     * Takes its records from a closure holding a query instead of a SharedRecordType; the other
     * parameters match the overload above.
     */
    ListHolder queryList(ExecutionContext context, ClosureHolder closureWithQuery, String recordIterator,
            Expression whereExpression, List<QueryOrderingItem> orderings, Integer index, Integer count)
            throws ErrorException, ValidationException;

    Object querySingle(ExecutionContext context, Object querySpecification) throws ErrorException;

    /**
     * Returns the count as a Decimal rather than a Java integer type.
     */
    Decimal count(ExecutionContext context, Object querySpecification) throws ErrorException;

    Decimal count(ExecutionContext context, SharedRecordType recordType, String iterator, Expression whereExpression)
            throws ErrorException, ValidationException;

    /**
     * Closure-based counterpart of the count above, with no orderings or paging.
     */
    Decimal count(ExecutionContext context, ClosureHolder closureWithQuery, String iterator, Expression whereExpression)
            throws ErrorException, ValidationException;

    /**
     * Audit variant of the record-type queryList, adding a revision and a list of AuditCriteria.
     */
    ListHolder queryAuditList(ExecutionContext context, SharedRecordType recordType, String recordIterator,
            Expression whereExpression, List<QueryOrderingItem> orderings, Integer index, Integer count, Long revision,
            List<AuditCriteria> auditCriteria) throws ErrorException, ValidationException;
}
