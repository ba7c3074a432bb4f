/*
 * Turns table filters and sort criteria into a query over shared records and runs it through the
 * record factory, either to fetch one page of records or to count matches. Both list and count
 * call computeWhereExpression, which writes each filter as text over the iterator variable i,
 * joins the clauses with and, and parses the result as a boolean expression. list also calls
 * computeOrderings to turn sort criteria into dotted paths. forType queries a shared record type
 * directly, while forQuery returns a subclass that runs a query closure in the context of the
 * closure's own namespace and also resolves enum-constant sorts.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import static com.google.gwt.thirdparty.guava.common.base.Preconditions.checkNotNull;
import static com.dratania.lsps.engine.HolderHelper.getPathForEnumConstant;

import com.google.gwt.thirdparty.guava.common.collect.ImmutableSet;
import com.dratania.lsps.common.Strings;
import com.dratania.lsps.engine.HolderHelper;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.sharedrecord.QueryOrderingItem;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter.ComparableFilter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter.MultiValueFilter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter.PathValueProvider;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter.SubstringFilter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter.ValueFilter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter.ValueProvider;
import com.dratania.lsps.vaadin.ui.components.table.dataset.ISort.PropertySort;
import com.dratania.lsps.vaadin.ui.components.table.dataset.ISort.QueryEnumSort;
import com.dratania.lsps.vaadin.util.Variant.ClosureVariant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class LspsDatabaseAccess {
    /**
     * Record type of the returned items; for forQuery it is the item type of the collection the
     * closure returns.
     */
    public final RecordType type;
    /**
     * Shared record extension of type; the constructor rejects any type without one, so forQuery
     * also requires the closure's records to be shared records.
     */
    protected final SharedRecordType srt;
    protected final ExecutionContext executionContext;
    protected final ModelProviderClientService modelProviderService;
    protected final SharedRecordTypeFactory recordFactory;

    //Iterator name for the filter expression we're building
    private static final String iterator = "i";

    /**
     * Adds no checks of its own: every argument must be non-null and type must carry the shared
     * record extension, or checkNotNull throws a NullPointerException.
     */
    public static LspsDatabaseAccess forType(RecordType type, ExecutionContext executionContext, ModelProviderClientService modelProviderService, SharedRecordTypeFactory recordFactory) {
        return new LspsDatabaseAccess(type, executionContext, modelProviderService, recordFactory);
    }

    protected LspsDatabaseAccess(RecordType type, ExecutionContext executionContext, ModelProviderClientService modelProviderService, SharedRecordTypeFactory recordFactory) {
        this.type = checkNotNull(type);
        this.srt = checkNotNull(type.getExtension(SharedRecordType.class), type + " is not a shared record type");
        this.executionContext = checkNotNull(executionContext);
        this.modelProviderService = checkNotNull(modelProviderService);
        this.recordFactory = checkNotNull(recordFactory);
    }

    /**
     * The record type is derived from the closure's return type first, so a closure without a
     * query, or one that does not return a collection of records, fails before any access object
     * is built.
     */
    public static LspsDatabaseAccess forQuery(final ClosureVariant queryClosure, ExecutionContext executionContext, ModelProviderClientService modelProviderService, SharedRecordTypeFactory recordFactory) {
        RecordType type = getRecordType(queryClosure);
        return new LspsDatabaseAccess(type, executionContext, modelProviderService, recordFactory) {

            @Override
            protected String getIteratorExpression(ISort sort) {
                // Enum-constant sorts are resolved to a path from the closure itself, not from a
                // property name.
                if (sort instanceof QueryEnumSort) {
                    EnumerationImpl constant = ((QueryEnumSort) sort).constant;
                    return getPathForEnumConstant(queryClosure.get(), iterator, constant);
                }
                return super.getIteratorExpression(sort);
            }

            // Builds the where clause and orderings as the base class does. It then runs the
            // closure through queryList with an execution context for the context that owns the
            // closure's namespace, looked up in the current model instance, instead of the context
            // this object was created with. Any failure, including a parse failure, is rethrown
            // wrapped in a RuntimeException.
            @Override
            public ListHolder list(ImmutableSet<Filter> filters, SortSpec sort, int startIndex, int count) {
                try {
                    Expression whereExp = computeWhereExpression(filters);
                    final List<QueryOrderingItem> orderings = computeOrderings(sort);
                    final ModelInstance mi = executionContext.getModelInstance();
                    ClosureHolder closureHolder = queryClosure.get();
                    final Context context = mi.getContext(closureHolder.getNamespace().getContextId());
                    return recordFactory.queryList(new ExecutionContextImpl(context, modelProviderService), queryClosure.get(), iterator, whereExp, orderings, startIndex, count);
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }

            // Uses the same context switch as list, without orderings or paging; the factory's
            // count result is narrowed with intValue.
            @Override
            public int count(ImmutableSet<Filter> filters) {
                try {
                    Expression whereExp = computeWhereExpression(filters);
                    final ModelInstance mi = executionContext.getModelInstance();
                    ClosureHolder closureHolder = queryClosure.get();
                    final Context context = mi.getContext(closureHolder.getNamespace().getContextId());
                    return recordFactory.count(new ExecutionContextImpl(context, modelProviderService), closureHolder, iterator, whereExp).intValue();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        };
    }

    /**
     * The checks run in order: the closure must carry a query, it must return a container type,
     * and the container's item type must be a record type. Each failure is raised through the
     * closure's fail method.
     */
    private static RecordType getRecordType(ClosureVariant queryClosure) {
        if (!HolderHelper.isClosureWithQuery(queryClosure.get())) {
            throw queryClosure.fail("Not a closure with query");
        }
        Type returnType = queryClosure.get().getType().getReturnType();
        if (!((Object) returnType instanceof ContainerType)) {
            throw queryClosure.fail("Must return a collection");
        }
        Type containedType = ((ContainerType) (Object) returnType).getItemType();
        if (!(containedType instanceof RecordType)) {
            throw queryClosure.fail("Must return a collection of records");
        }
        return (RecordType) containedType;
    }

    /**
     * Only path-based value providers yield an expression; any other provider returns null, and
     * computeWhereExpression skips that filter.
     */
    protected String getIteratorExpression(ValueProvider<?> valueProvider) {
        if (valueProvider instanceof PathValueProvider) {
            return ((PathValueProvider) valueProvider).getExpression(iterator);
        }
        return null;
    }

    /**
     * A property sort on a property named age gives i.age; any other sort gives null and
     * computeOrderings leaves it out. The forQuery subclass adds enum-constant sorts.
     */
    protected String getIteratorExpression(ISort sort) {
        if (sort instanceof PropertySort) {
            Property property = ((PropertySort) sort).property;
            return iterator + "." + property.getPropertyName();
        }
        return null;
    }

    /**
     * Returns null when the filter set is empty, and list and count pass that on to the factory.
     * Each supported filter becomes one parenthesised clause, and the clauses are joined with and.
     * Filters with no iterator path are skipped, and an unrecognised filter kind or comparison
     * operator throws.
     */
    protected final Expression computeWhereExpression(ImmutableSet<Filter> filters) throws ValidationException{
        Expression whereExp = null;
        if (!filters.isEmpty()) {
            List<String> exp = new ArrayList<String>();
            for (Filter filter : filters) {
                String e = getIteratorExpression(filter.valueProvider);
                if (e == null) {
                    continue;
                }
                // Substring filters compare against the lowercased path value, so path i.name with
                // substring ab gives (toLowerCase(i.name) like "%ab%").
                if (filter.filter instanceof SubstringFilter) {
                    e = "(toLowerCase(" + e + ")";
                } else {
                    e = "(" + e;
                }
                // ValueFilter maps to = and MultiValueFilter to in over the rendered value, for
                // example (i.age in [1, 2]) when that value is a list of 1 and 2.
                if (filter.filter instanceof ValueFilter) {
                    e += " = " + toExpressionValue(((ValueFilter) filter.filter).getValue());
                } else if (filter.filter instanceof MultiValueFilter) {
                    e += " in " + toExpressionValue(((MultiValueFilter) filter.filter).getValue());
                } else if (filter.filter instanceof SubstringFilter) {
                    e += " like " + toExpressionValue("%" + ((SubstringFilter) filter.filter).substring + "%");
                } else if (filter.filter instanceof ComparableFilter) {
                    // Maps the operator to its symbol, so a GreaterThan filter on i.age with
                    // comparable 5 yields (i.age > 5).
                    Filter.ComparableFilter cf = (Filter.ComparableFilter) filter.filter;
                    switch (cf.op) {
                        case EqualTo:
                            e += " = ";
                            break;
                        case GreaterOrEqualTo:
                            e += " >= ";
                            break;
                        case GreaterThan:
                            e += " > ";
                            break;
                        case LessOrEqualTo:
                            e += " <= ";
                            break;
                        case LessThan:
                            e += " < ";
                            break;
                        default: throw new RuntimeException("Unexpected op " + cf.op);
                    }
                    e += toExpressionValue(cf.comparable);
                } else {
                    throw new RuntimeException("Unsupported filter: " + filter);
                }
                // Closes the parenthesis opened above, so each clause stays grouped when the
                // clauses are joined with and.
                exp.add(e + ")");
            }
            // A child context named "test" declares the iterator variable with the record type.
            // This lets the parser resolve "i.xyz" paths and type-check the result as boolean; it
            // is removed once the expression is parsed.
            final Context context = executionContext.getModelInstance().getContext(executionContext.getContextId());
            // Removal sits in the finally block, so it also runs when parsing fails and no
            // temporary context is left behind.
            Context testContext = context.addNewChildContext("test");
            // The variable is declared with the record type's string form, so paths in the clauses
            // are resolved against that record type.
            testContext.addNewVariable(iterator, type.toString());
            NamespaceModel namespaceModel = testContext.getNamespaceModel(modelProviderService);
            String unparsedExpression = Strings.join(exp, " and ");
            try {
                // The parser expects a boolean result; a validation failure is rethrown as a
                // RuntimeException that carries the whole joined text.
                whereExp = new Parser(namespaceModel).parse(unparsedExpression, SimpleType.BOOLEAN);
            } catch (ValidationException ex) {
                throw new RuntimeException("Failed to parse expression '" + unparsedExpression + "'", ex);
            } finally {
                context.removeChildContext(testContext);
            }
        }
        return whereExp;
    }

    /**
     * Each criterion's path is split on dots, so i.address.city becomes the elements i, address
     * and city, and it is marked descending when the sort spec lists it in its descending set.
     * Criteria without a path are skipped, so an empty sort spec gives an empty list.
     */
    protected final List<QueryOrderingItem> computeOrderings(SortSpec sort) {
        List<QueryOrderingItem> orderings = new ArrayList<>();
        for (ISort s : sort.criteria) {
            String path = getIteratorExpression(s);
            if (path != null) {
                String[] pathElements = path.split("\\.");
                orderings.add(new QueryOrderingItem(Arrays.asList(pathElements), sort.descending.contains(s), ""));
            }
        }
        return orderings;
    }

    /**
     * ISO date-time printer in the ISO chronology of the JVM's default zone, used to render Date
     * filter values.
     */
    private static final DateTimeFormatter dateTimeFormatter = ISODateTimeFormat.dateTime().withChronology(ISOChronology.getInstance());
    /**
     * Renders a filter value as literal text for the expression: null as null; numbers, booleans
     * and enumeration constants by their string form; dates wrapped in date("..."); strings
     * quoted. Collections are rendered item by item, so a List of 1 and 2 gives [1, 2] and any
     * other collection gives {1, 2}. Any other value type throws IllegalArgumentException.
     */
    private static String toExpressionValue(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Number) {
            return "" + value;
        }
        if (value instanceof Date) {
            return "date(\"" + dateTimeFormatter.print(((Date) value).getTime()) + "\")";
        }
        if (value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof EnumerationImpl) {
            return value.toString();
        }
        if (value instanceof String) {
            return "\"" + escape((String) value) + "\"";
        }
        if (value instanceof Collection) {
            StringBuilder sb = new StringBuilder();
            for (Object item : (Collection<?>)value) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(toExpressionValue(item));
            }
            if (value instanceof List) {
                return "[" + sb + "]";
            } else {
                return "{" + sb + "}";
            }
        }
        throw new IllegalArgumentException("Parameter value: invalid value " + value.getClass() + ": unsupported value type");
    }

    /**
     * Doubles each double quote, so a"b becomes a""b inside the quoted literal.
     */
    private static String escape(String s) {
        return s.replace("\"", "\"\"");
    }

    /**
     * Filters and sort are turned into expressions on every call. startIndex and count go to the
     * factory unchanged, and any exception is rethrown wrapped in a RuntimeException.
     */
    public ListHolder list(ImmutableSet<Filter> filters, SortSpec sort, int startIndex, int count) {
        try {
            Expression whereExp = computeWhereExpression(filters);

            final List<QueryOrderingItem> orderings = computeOrderings(sort);

            return recordFactory.queryList(executionContext, srt, iterator, whereExp, orderings, startIndex, count);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Counts with the same where clause that list uses, so the total matches the filtered rows
     * that list pages through.
     */
    public int count(ImmutableSet<Filter> filters) {
        try {
            Expression whereExp = computeWhereExpression(filters);
            return recordFactory.count(executionContext, srt, iterator, whereExp).intValue();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
