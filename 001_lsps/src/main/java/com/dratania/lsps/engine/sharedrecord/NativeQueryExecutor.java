package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.hibernate.SharedRecordUtils;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.sharedrecord.NativeQuerySpecification;
import com.dratania.lsps.model.sharedrecord.QueryParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * Executes native queries generating result as runtime values.
 *
 */
public class NativeQueryExecutor {
    private final Namespace namespace;
    private final InterpreterStackTrace stackTrace;

    private SimpleValueHibernateToRuntimeConverter hibernateConverter;

    /**
     * Creates a new NativeQueryExecutor
     *
     * @param modelProviderService service to load models
     * @param context execution context
     * @param stackTrace stack trace to be used for error handling
     */
    public NativeQueryExecutor(ModelProviderService modelProviderService, ExecutionContext context, InterpreterStackTrace stackTrace) {
        this.namespace = context.getNamespace();
        this.stackTrace = stackTrace;
        this.hibernateConverter = new SimpleValueHibernateToRuntimeConverter(modelProviderService, context.getModelInstance(), context.getEvaluationLevel());
    }

    /**
     * Creates new NativeQueryExecutor
     *
     * @param modelProviderService
     * @param context
     */
    public NativeQueryExecutor(ModelProviderService modelProviderService, ExecutionContext context) {
        this(modelProviderService, context, (context.getStackTrace() == null) ? InterpreterStackTrace.create() : context.getStackTrace());
    }

    /**
     * Executes query specified by native query specification and returns list of results.
     * The query is parametrized by given collection of arguments.
     *
     * @param spec specification of the query
     * @param parameters parameters to be queried
     * @return list of query results
     * @throws ErrorException if name resolution or execution fails
     */
    public List<Object> getResultList(NativeQuerySpecification spec, Collection<?> parameters) throws ErrorException {
        try {
            List<Object> result = new ArrayList<Object>();
            List<String> mapping = spec.getMapping();
            SQLQuery query = query(spec, parameters);

            Type returnType = spec.getReturnType();
            boolean isRecord = (returnType instanceof RecordType);

            for (Object item : query.list()) {
                if (isRecord) {
                    RecordHolder holder = namespace.createRecord((RecordType) returnType);
                    // The mapping lists record property names in the order of the selected
                    // columns, so index i of a row array feeds mapping.get(i).
                    for (int i = 0; i < mapping.size(); i++) {
                        // With exactly one mapped property Hibernate returns each row as a bare
                        // value rather than an Object[] of length one, so the row itself is the
                        // value; with two or more the row is cast to an array.
                        Object value = (mapping.size() == 1) ?
                            /* single value */ item :
                            /* array */ ((Object[]) item)[i];
                        String property = mapping.get(i);
                        // Throws if a mapping name is not a field of the record type; each value
                        // is converted according to its field type, not the query's return type.
                        Type propertyType = ((RecordType) returnType).getField(property).getType();
                        Object convertedvalue = hibernateConverter.convertToRuntime(propertyType, value);
                        holder.setProperty(property, convertedvalue);
                    }
                    result.add(holder);
                } else {
                    // For non-record return types every row is converted whole, and the mapping is
                    // not consulted.
                    Object convertedvalue = hibernateConverter.convertToRuntime(returnType, item);
                    result.add(convertedvalue);
                }
            }

            return result;
        } catch (HibernateException e) {
            // No shared record configuration is available for a native query, so null is passed
            // when translating the Hibernate failure.
            throw RuntimeToHibernateConverter.convertHibernateException(null, e);
        }
    }

    /**
     * Executes query specified by native query specification and returns single result.
     * The query is parametrized by given collection of arguments.
     *
     * @param spec specification of the query
     * @param parameters parameters to be queried
     * @return single result
     * @throws ErrorException if name resolution or execution fails
     */
    public Object getSingleResult(NativeQuerySpecification spec, Collection<?> parameters) throws ErrorException {
        try {
            List<String> mapping = spec.getMapping();
            SQLQuery query = query(spec, parameters);

            Type returnType = spec.getReturnType();
            boolean isRecord = (returnType instanceof RecordType);

            // uniqueResult returns null for no rows and throws for more than one; the Hibernate
            // exception is translated below.
            Object item = query.uniqueResult();

            if (isRecord) {
                if (item == null && mapping.size() > 1) {
                    return null;
                }
                RecordHolder holder = namespace.createRecord((RecordType) returnType);
                for (int i = 0; i < mapping.size(); i++) {
                    // A null result with two or more mapped properties returns null above; with
                    // one property null is passed to the converter.
                    Object value = (mapping.size() == 1) ?
                        /* single value */ item :
                        /* array */ ((Object[]) item)[i];
                    String property = mapping.get(i);
                    Type propertyType = ((RecordType) returnType).getField(property).getType();
                    Object convertedvalue = hibernateConverter.convertToRuntime(propertyType, value);
                    holder.setProperty(property, convertedvalue);
                }
                return holder;
            } else {
                Object convertedvalue = hibernateConverter.convertToRuntime(returnType, item);
                return convertedvalue;
            }
        } catch (HibernateException e) {
            throw RuntimeToHibernateConverter.convertHibernateException(null, e);
        }
    }

    private SQLQuery query(NativeQuerySpecification spec, Collection<?> parameters) throws ErrorException {
        try {
            return createQuery(spec, parameters);
        } catch (ErrorException e) {
            // Rethrown unchanged so that an ErrorException raised while building the query is not
            // wrapped a second time by the generic handler below.
            throw e;
        } catch (LspsNoBaseLevelObject e) {
            // A record without a base-level object has no database identity yet, so the message
            // names the record instead of showing the raw cause.
            throw new ErrorException(
                                     e.getClass().getName(),
                                     "Record " + e.getMessage() + " has not been persisted yet and thus can not be used in the query.",
                                     e, stackTrace.getStackTraceInfo());
        } catch (Exception e) {
            throw new ErrorException(e.getClass().getName(), e.getMessage(), e, stackTrace.getStackTraceInfo());
        }
    }

    private SQLQuery createQuery(NativeQuerySpecification spec, Collection<?> parameters) throws ErrorException {
        // Without arguments the query expression is evaluated in the caller's own namespace.
        Namespace actualNamespace = namespace;

        // create temporary namespace for the query parameters
        if (parameters != null && !parameters.isEmpty()) {
            // Arguments are bound to declared parameters by position, so the counts must match
            // exactly; an empty or null collection skips the check.
            if (parameters.size() != spec.getQueryParameters().size()) {
                throw new LspsRuntimeException("Expected " + spec.getQueryParameters().size() + " parameters");
            }

            List<Field> fields = new ArrayList<Field>();
            for (QueryParameter param : spec.getQueryParameters()) {
                fields.add(new Field(param.getName(), param.getType()));
            }
            // The child namespace exposes each argument under its parameter name, both to the
            // query expression and to the binding loop below.
            actualNamespace = namespace.createChildNamespace("query specification parameter namespace", fields, new ArrayList<Object>(parameters), null);
        }

        Interpreter interpreter = new Interpreter(actualNamespace);
        // The query text is itself an expression result, so it may be built dynamically; a
        // non-String result fails this cast.
        String queryString = (String) interpreter.interpret(spec.getQueryExpression());
        
        Session session = SharedRecordUtils.getSessionFactory(spec.getDbJndiName()).getCurrentSession();
        SQLQuery query = session.createSQLQuery(queryString);
        // Only parameters that really occur as named placeholders in the generated SQL are bound;
        // Hibernate rejects values for unknown names.
        List<String> namedParameters = Arrays.asList(query.getNamedParameters());
        
        for (QueryParameter param : spec.getQueryParameters()) {
            String name = param.getName();
            if (namedParameters.contains(name)) {
                Object value = actualNamespace.getVariableValue(name);
                Object hibernateValue = SimpleValueHibernateToRuntimeConverter.convertToHibernate(param.getType(), value);
                // Collections are bound as parameter lists so that a placeholder such as "in
                // (:ids)" expands to one bind value per element.
                if (hibernateValue instanceof Collection) {
                    query.setParameterList(name, ((Collection<?>) hibernateValue).toArray());
                } else {
                    query.setParameter(name, hibernateValue);
                }
            }
        }

        return query;
    }
}
