/*
 * Describes one filter condition on table rows as a pair: a value provider that extracts a value
 * from a row item, and a predicate that tests that value. apply() runs the provider and passes its
 * result to the predicate. The nested value providers read a closure result or a path of record
 * properties. The nested predicates test a regular expression, a comparison, a substring, a single
 * value, or membership in a set. Every class defines equals and hashCode from its contents, so
 * filters can be compared and stored in the sets that datasets receive.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import com.google.gwt.thirdparty.guava.common.base.Function;
import com.google.gwt.thirdparty.guava.common.base.Joiner;
import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.google.gwt.thirdparty.guava.common.base.Predicate;
import com.dratania.lsps.common.Strings;
import com.dratania.lsps.engine.HolderHelper;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.util.SerializablePredicate;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public final class Filter implements Serializable, Predicate<Object> {
    public final ValueProvider<?> valueProvider;
    public final SerializablePredicate<Object> filter;

    public Filter(ValueProvider<?> valueProvider, SerializablePredicate<Object> filter) {
        // Neither part may be null; apply() calls both without checks.
        this.valueProvider = Preconditions.checkNotNull(valueProvider);
        this.filter = Preconditions.checkNotNull(filter);
    }

    /**
     * Maps a row item to the value to be filtered and reports that value's type.
     */
    public interface ValueProvider<T> extends Function<Object, T>, Serializable {
        Type getValueType();
    }

    @Override
    public String toString() {
        return "Filter{"
                +valueProvider + " "
                +filter +
                '}';
    }

    @Override
    public boolean apply(Object input) {
        // Example: a PathValueProvider over "name" with SubstringFilter("ab") turns an item named
        // "Cabin" into "Cabin", and "cabin" contains "ab", so the item matches.
        return filter.apply(valueProvider.apply(input));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Filter that = (Filter) o;

        if (!filter.equals(that.filter)) return false;
        if (!valueProvider.equals(that.valueProvider)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = valueProvider.hashCode();
        result = 31 * result + filter.hashCode();
        return result;
    }

    /**
     * Takes the filtered value from a one-parameter closure that returns a simple type.
     */
    public static class SimpleClosureValueProvider implements Filter.ValueProvider<Comparable<?>> {
        private final Variant.ScopedClosureVariant closure;

        private static boolean isSimple(Type type) {
            // A type counts as simple only if it is a SimpleType listed in
            // SimpleType.getSimpleTypes().
            return type instanceof SimpleType && SimpleType.getSimpleTypes().contains(type);
        }

        public SimpleClosureValueProvider(Variant.ScopedClosureVariant closure) {
            // Validates presence, a simple return type and exactly one parameter before keeping
            // the closure.
            closure.checkPresent();
            ClosureType type = (ClosureType) closure.getInstanceType();
            if (!isSimple(type.getReturnType())) {
                throw closure.fail("Closure must return simple type");
            }
            if (type.getArgumentCount() != 1) {
                throw closure.fail("Closure must accept exactly one parameter");
            }
            this.closure = closure;
        }

        @Override
        public Type getValueType() {
            return closure.get().getType().getReturnType();
        }

        @Override
        public Comparable<?> apply(Object input) {
            // The row item is the closure's single argument. The result is cast to Comparable, and
            // a missing value becomes null.
            return (Comparable<?>) closure.call(input).valueOrNull();
        }

        @Override
        public String toString() {
            return "SimpleClosureValueProvider{"
                    + closure+'}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SimpleClosureValueProvider that = (SimpleClosureValueProvider) o;

            if (!closure.equals(that.closure)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return closure.hashCode();
        }
    }

    /**
     * Takes the filtered value by following a chain of property names from a row record.
     */
    public static class PathValueProvider implements ValueProvider<Object> {
        private final ArrayList<String> path;
        private final Type valueType;
        /**
         * Row records must be assignable to this type; apply() checks it before walking the path.
         */
        private final RecordType expectedRecordType;

        /**
         * One-step path: the property's own name, typed by that field's type in its record type.
         */
        public PathValueProvider(Property property) {
            this(new ArrayList<String>(Arrays.asList(property.getPropertyName())),
                    property.getRecordType().getField(property.getPropertyName()).getType(),
                    property.getRecordType());
        }

        private PathValueProvider(ArrayList<String> path, Type valueType, RecordType queryIteratorClass) {
            this.path = path;
            this.valueType = valueType;
            this.expectedRecordType = queryIteratorClass;
        }

        @SuppressWarnings("UnusedDeclaration")
        public static PathValueProvider forQueryEnumConstant(ClosureHolder queryClosure, EnumerationImpl enumConstant) {
            // The query path is built with the iterator name "i" and must begin with "i.". Those
            // two characters are stripped, and the assert only checks this when assertions are
            // enabled.
            String path = HolderHelper.getPathForEnumConstant(queryClosure, "i", enumConstant);
            assert path.startsWith("i.");
            path = path.substring(2);
            // Example: "i.order.customer" becomes ["order", "customer"].
            ArrayList<String> pathElements = new ArrayList<>(Arrays.asList(path.split("\\.")));

            // The expected row type is the item type of the container the query closure returns.
            RecordType iterator = (RecordType) ((ContainerType)queryClosure.getType().getReturnType()).getItemType();
            Type valueType = iterator;
            // Each step looks up the property type. A container-typed step is replaced by its item
            // type, so a path through a collection yields the element type.
            for (String pathElement : pathElements) {
                valueType = ((RecordType)valueType).getProperty(pathElement).getType();
                if (valueType instanceof ContainerType) {
                    valueType = ((ContainerType)valueType).getItemType();
                }
            }

            return new PathValueProvider(pathElements, valueType, iterator);
        }

        @Override
        public String toString() {
            return Joiner.on('.').join(path);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PathValueProvider that = (PathValueProvider) o;

            // Equality and hash use only the path; valueType and expectedRecordType are not
            // compared.
            if (!path.equals(that.path)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return path.hashCode();
        }

        @Override
        public Object apply(Object input) {
            // A record of the wrong type fails with IllegalArgumentException; a non-record input
            // fails on the cast.
            checkSubtype((RecordHolder) input);
            Object result = input;
            // Every intermediate value must itself be a RecordHolder, because each step casts the
            // current value before reading the next property.
            for (String s : path) {
                result = ((RecordHolder) result).getProperty(s);
            }
            return result;
        }

        private void checkSubtype(RecordHolder record) {
            if (!record.getType().assignableTo(expectedRecordType)) {
                throw new IllegalArgumentException("Parameter record: invalid record type " + record.getType()
                        + ": must be a subtype of " + expectedRecordType);
            }
        }

        @Override
        public Type getValueType() {
            return valueType;
        }

        /**
         * Example: iterator "x" with path [order, customer] gives "x.order.customer".
         */
        public String getExpression(String iterator) {
            return iterator + "." + Joiner.on('.').join(path);
        }
    }

    public static class RegexpFilter implements SerializablePredicate<Object> {
        private final Pattern pattern;

        public RegexpFilter(String regexp) {
            // An empty or null expression leaves no pattern, which accepts any non-null input.
            this.pattern = Strings.isEmpty(regexp) ? null : Pattern.compile(regexp);
        }

        @Override
        public boolean apply(Object input) {
            // The whole string must match (matches, not find). A non-String input fails on the
            // cast.
            return input != null && (pattern == null || pattern.matcher((String) input).matches());
        }

        @Override
        public String toString() {
            return "regexp:" + pattern;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RegexpFilter that = (RegexpFilter) o;

            // Pattern does not override equals, so two filters compiled separately from the same
            // expression compare unequal; only two empty filters are equal this way.
            if (pattern != null ? !pattern.equals(that.pattern) : that.pattern != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return pattern != null ? pattern.hashCode() : 0;
        }
    }

    public static class ComparableFilter implements SerializablePredicate<Object> {
        /**
         * The fixed operand, a Decimal or a Date as checked by the constructor.
         */
        public final Comparable<?> comparable;
        public final Op op;

        public enum Op {
            /**
             * Each operator compares the row value (operand1) with the stored operand (operand2)
             * through compareTo.
             */
            EqualTo("==") {
                @Override
                public boolean accepts(Comparable<?> operand1, Comparable<?> operand2) {
                    //noinspection unchecked
                    return ((Comparable) operand1).compareTo(operand2) == 0;
                }
            },
            LessThan("<") {
                @Override
                public boolean accepts(Comparable<?> operand1, Comparable<?> operand2) {
                    //noinspection unchecked
                    return ((Comparable) operand1).compareTo(operand2) < 0;
                }
            },
            GreaterThan(">") {
                @Override
                public boolean accepts(Comparable<?> operand1, Comparable<?> operand2) {
                    //noinspection unchecked
                    return ((Comparable) operand1).compareTo(operand2) > 0;
                }
            },
            LessOrEqualTo("<=") {
                @Override
                public boolean accepts(Comparable<?> operand1, Comparable<?> operand2) {
                    //noinspection unchecked
                    return ((Comparable) operand1).compareTo(operand2) <= 0;
                }
            },
            GreaterOrEqualTo(">=") {
                @Override
                public boolean accepts(Comparable<?> operand1, Comparable<?> operand2) {
                    //noinspection unchecked
                    return ((Comparable) operand1).compareTo(operand2) >= 0;
                }
            };

            /**
             * Operator symbol used by toString.
             */
            public final String str;
            Op(String str) {
                this.str = str;
            }

            public abstract boolean accepts(Comparable<?> operand1, Comparable<?> operand2);
        }

        /**
         * Private, so the static factories are the only way to build one; anything other than
         * Decimal or Date is rejected.
         */
        private ComparableFilter(Comparable<?> number, Op op) {
            this.comparable = Preconditions.checkNotNull(number);

            if (!(number instanceof Decimal)
                    && !(number instanceof Date)) {
                throw new IllegalArgumentException("Parameter number: invalid value " + number
                        + ": cannot compare other than Decimal and Date");
            }

            this.op = Preconditions.checkNotNull(op);
        }

        public static ComparableFilter eq(Comparable<?> value) {
            return new ComparableFilter(value, Op.EqualTo);
        }

        public static ComparableFilter greaterOrEqualTo(Comparable<?> min) {
            return new ComparableFilter(min, Op.GreaterOrEqualTo);
        }

        public static ComparableFilter lessOrEqualTo(Comparable<?> max) {
            return new ComparableFilter(max, Op.LessOrEqualTo);
        }

        public static ComparableFilter lessThan(Comparable<?> max) {
            return new ComparableFilter(max, Op.LessThan);
        }

        public static ComparableFilter greaterThan(Comparable<?> max) {
            return new ComparableFilter(max, Op.GreaterThan);
        }

        @Override
        public boolean apply(Object input) {
            // A missing value never matches, whatever the operator.
            if (input == null) {
                return false;
            } else {
                // Example: greaterThan(Decimal 10) on input Decimal 12 gives 12.compareTo(10) > 0,
                // so the input is accepted. The input must be comparable with the stored type.
                @SuppressWarnings("unchecked") Comparable<Object> d = (Comparable<Object>)input;
                return op.accepts(d, comparable);
            }
        }

        @Override
        public String toString() {
            // Example: ">= 5".
            return op.str + " " + comparable;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ComparableFilter that = (ComparableFilter) o;

            if (!comparable.equals(that.comparable)) return false;
            if (op != that.op) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = comparable.hashCode();
            result = 31 * result + op.hashCode();
            return result;
        }
    }

    public static class SubstringFilter implements SerializablePredicate<Object> {
        public final String substring;

        public SubstringFilter(String substring) {
            // Trimmed and lowercased once, so matching ignores case. A null argument fails here.
            // Example: "  Ab " is stored as "ab".
            this.substring = Preconditions.checkNotNull(substring).trim().toLowerCase();
        }

        @Override
        public String toString() {
            return "substring:" + substring;
        }

        @Override
        public boolean apply(Object input) {
            // Only the input is lowercased, not trimmed. An empty substring matches any non-null
            // string, and a non-String input fails on the cast.
            return input != null && ((String) input).toLowerCase().contains(substring);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SubstringFilter that = (SubstringFilter) o;

            if (!substring.equals(that.substring)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return substring.hashCode();
        }
    }

    public static class ValueFilter implements SerializablePredicate<Object> {
        private final Variant<?> wrappedValue;

        public ValueFilter(Variant<?> wrappedValue) {
            // A null argument becomes Variant.NULL, so the filter then matches only null input.
            this.wrappedValue = wrappedValue == null ? Variant.NULL : wrappedValue;

            // Double values are rejected, so numeric equality is tested on Decimal values.
            if (this.wrappedValue.instanceOf(Double.class)) {
                throw new IllegalArgumentException("Parameter wrappedValue: invalid value " + wrappedValue
                        + ": must not be Double - must be Decimal instead");
            }
        }

        public Object getValue() {
            return wrappedValue.valueOrNull();
        }

        @Override
        public String toString() {
            return "=" + getValue();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ValueFilter that = (ValueFilter) o;

            // Equality compares the unwrapped values, not the Variant wrappers.
            if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return getValue() != null ? getValue().hashCode() : 0;
        }

        @Override
        public boolean apply(Object input) {
            Object v = getValue();
            // A null value matches only null input; otherwise equals() of the stored value
            // decides.
            return v == null ? input == null : v.equals(input);
        }
    }

    /**
     * Matches row values that are members of a fixed, non-empty set.
     */
    public static final class MultiValueFilter implements SerializablePredicate<Object> {
        private final HashSet<Serializable> wrapped;
        /**
         * Transient: after deserialization it is null again and getValue() rebuilds it from
         * wrapped.
         */
        private transient Set<Object> values;

        public MultiValueFilter(HashSet<Serializable> wrapped) {
            // An empty set is rejected, because no row could ever match it.
            if (wrapped.isEmpty()) {
                throw new IllegalArgumentException("Parameter wrapped: invalid value " + wrapped
                        + ": must not be empty");
            }
            this.wrapped = wrapped;
        }

        public Set<Object> getValue() {
            if (values == null) {
                values = new HashSet<>(wrapped.size());
                for (Serializable w : wrapped) {
                    // Each wrapped element is unwrapped once, and the result is cached for later
                    // calls.
                    values.add(UIComponents.unwrap(w));
                }
            }
            return values;
        }

        @Override
        public String toString() {
            return "in " + getValue();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MultiValueFilter that = (MultiValueFilter) o;

            // Equality and hash are based on the unwrapped values.
            if (!getValue().equals(that.getValue())) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return getValue().hashCode();
        }

        @Override
        public boolean apply(Object input) {
            return getValue().contains(input);
        }
    }
}
