/*
 * Turns the table library's container filters into this module's dataset filters. Each supported
 * filter is paired with the value provider of its property, which the subclass supplies. And
 * filters are flattened, Between becomes two bounds, an empty regexp adds nothing and AllFilter is
 * ignored. Any other filter type throws an exception. The nested RegexpFilter, ContainsFilter and
 * AllFilter classes are container filters for the UI side. Their matching rules on property values
 * are kept by the dataset filters they convert into.
 */
package com.dratania.lsps.vaadin.ui.components.table.adapter;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.data.Container;
import com.vaadin.data.Item;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Between;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.SimpleStringFilter;
import com.dratania.lsps.common.Strings;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter;
import com.dratania.lsps.vaadin.util.SerializablePredicate;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class FilterConverter {
    private final LspsContextHolder contextHolder;

    public FilterConverter(LspsContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * Returns a set, so equal converted filters are kept only once; all returned filters are meant
     * to apply together.
     */
    public Set<Filter> convertFilters(Collection<Container.Filter> filters) {
        Set<Filter> set = new HashSet<>();

        for ( Container.Filter filter : filters ) {
            // A null entry fails the whole conversion instead of being skipped.
            if ( filter == null ) {
                throw new IllegalArgumentException( "Parameter filters: invalid value " + filters + ": contains nulls" );
            }

            if ( filter instanceof SimpleStringFilter ) {
                SimpleStringFilter ssf = (SimpleStringFilter) filter;
                Filter.ValueProvider<?> vp = getFilterValueProvider( ssf.getPropertyId() );
                assert vp != null;
                // Keeps the filter string as a substring match on the column's value.
                set.add( new Filter( vp, new Filter.SubstringFilter( ssf.getFilterString() ) ) );
            }
            else if ( filter instanceof Compare) {
                Compare f = (Compare) filter;

                Filter.ValueProvider<?> vp = getFilterValueProvider(f.getPropertyId());
                assert vp != null;
                SerializablePredicate<Object> fi;

                if ( f.getOperation() == Compare.Operation.EQUAL) {
                    Object value = f.getValue();
                    // Equality on a Double is made into a Decimal of scale 8 with half-even
                    // rounding. For example, 0.1 as a double is exactly 0.1000000000000000055511…,
                    // which becomes 0.10000000.
                    if (value instanceof Double ) {
                        value = new Decimal(new BigDecimal(((Double) value).doubleValue()).setScale( 8, RoundingMode.HALF_EVEN ) );
                    }
                    fi = new Filter.ValueFilter(Variant.wrap(value, contextHolder));
                } else {
                    // Ordering comparisons go through comparable, so numeric bounds become
                    // Decimal.
                    final Comparable<Object> o = comparable(f.getValue());

                    switch( f.getOperation() ) {
                        case EQUAL:
                            fi = Filter.ComparableFilter.eq(o);
                            break;
                        case GREATER:
                            fi = Filter.ComparableFilter.greaterThan(o);
                            break;
                        case LESS:
                            fi = Filter.ComparableFilter.lessThan(o);
                            break;
                        case GREATER_OR_EQUAL:
                            fi = Filter.ComparableFilter.greaterOrEqualTo(o);
                            break;
                        case LESS_OR_EQUAL:
                            fi = Filter.ComparableFilter.lessOrEqualTo(o);
                            break;
                        default:
                            throw new IllegalArgumentException( "Parameter operation: invalid value " + f.getOperation() + ": unknown enum value" );
                    }
                }

                set.add( new Filter( vp, fi ) );

            } else if ( filter instanceof And ){
                And f = (And) filter;
                // Nested filters are copied into a list and converted recursively, and their
                // results join the same flat set.
                set.addAll(convertFilters(new ArrayList<>(f.getFilters())));
            }
            else if ( filter instanceof Between){
                Between f = (Between) filter;
                Filter.ValueProvider<?> vp = getFilterValueProvider(f.getPropertyId());
                assert vp != null;
                // Between becomes two inclusive bounds on the same provider: value >= start and
                // value <= end.
                set.add( new Filter( vp, Filter.ComparableFilter.greaterOrEqualTo(comparable(f.getStartValue())) ) );
                set.add( new Filter( vp, Filter.ComparableFilter.lessOrEqualTo(comparable(f.getEndValue())) ) );
            }
            else if ( filter instanceof RegexpFilter ) {
                RegexpFilter f = (RegexpFilter) filter;
                // An empty or null regexp adds no filter, so every row passes for this column.
                if ( Strings.isNotEmpty(f.regexp) ) {
                    Filter.ValueProvider<?> vp = getFilterValueProvider(f.propertyId);
                    assert vp != null;
                    set.add( new Filter( vp, new Filter.RegexpFilter(f.regexp) ) );
                }
                // else -> no filter
            }
            else if ( filter instanceof ContainsFilter ) {
                ContainsFilter f = (ContainsFilter) filter;
                Filter.ValueProvider<?> vp = getFilterValueProvider(f.propertyId);
                assert vp != null;
                // The option set is passed on as it is, as a match on any of the options.
                set.add( new Filter( vp, new Filter.MultiValueFilter(f.options) ) );
            }
            else if ( filter instanceof AllFilter ) {
                // nothing to do here, the "All" filter does not change the result of filtering
            }
            else throw new RuntimeException("Unsupported filter " + filter.getClass());
        }
        return set;
    }

    /**
     * Any Number is wrapped as a Decimal, so Integer and Double bounds compare the same way. Any
     * other value is cast unchecked and has to be Comparable itself.
     */
    private static Comparable<Object> comparable(Object value) {
        return value instanceof Number
                ? (Comparable<Object>) (Comparable<?>) Decimal.valueOf((Number) value)
                : (Comparable<Object>) value;
    }

    /**
     * Maps a container property id to the provider that reads that column's value for the dataset
     * filter.
     */
    protected abstract Filter.ValueProvider<?> getFilterValueProvider(Object o);

    /**
     * Passes a row only when the whole String value of the property matches the pattern; a null
     * value never passes.
     */
    public static class RegexpFilter implements Container.Filter {
        public final String regexp;
        private final Pattern pattern;
        private final Object propertyId;

        public RegexpFilter(Object propertyId, String regexp) {
            this.regexp = Preconditions.checkNotNull(regexp);
            // A null regexp fails in checkNotNull and an empty one fails here, so the pattern is
            // always compiled from a non-empty string.
            if ( Strings.isEmpty(regexp) ) {
                throw new IllegalArgumentException("Parameter regexp: invalid value " + regexp + ": must not be empty");
            }
            this.propertyId = Preconditions.checkNotNull(propertyId);
            pattern = Pattern.compile(regexp);
        }

        @Override
        public boolean passesFilter(Object itemId, Item item) throws UnsupportedOperationException {
            // The property value has to be a String, or the cast throws ClassCastException.
            final String val = (String) item.getItemProperty(propertyId).getValue();
            return val != null && pattern.matcher(val).matches();
        }

        @Override
        public boolean appliesToProperty(Object propertyId) {
            return this.propertyId.equals(propertyId);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RegexpFilter that = (RegexpFilter) o;

            if (!propertyId.equals(that.propertyId)) return false;
            if (regexp != null ? !regexp.equals(that.regexp) : that.regexp != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = regexp != null ? regexp.hashCode() : 0;
            result = 31 * result + propertyId.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "RegexpFilter{" +
                    propertyId +
                    ", regexp='" + regexp + '\'' +
                    '}';
        }
    }

    /**
     * Passes a row when the String value of the property is one of the options; a null value
     * passes only if null is one of the options.
     */
    public static class ContainsFilter implements Container.Filter {
        private final HashSet<Serializable> options;
        private final Object propertyId;

        public ContainsFilter(Object propertyId, HashSet<Serializable> options) {
            this.options = Preconditions.checkNotNull(options);
            // An empty option set is rejected, since no row could pass it.
            if ( options.isEmpty() ) {
                throw new IllegalArgumentException("Parameter options: invalid value " + options + ": must not be empty");
            }
            this.propertyId = Preconditions.checkNotNull(propertyId);
        }

        @Override
        public boolean passesFilter(Object itemId, Item item) throws UnsupportedOperationException {
            final String val = (String) item.getItemProperty(propertyId).getValue();
            return options.contains(val);
        }

        @Override
        public boolean appliesToProperty(Object propertyId) {
            return this.propertyId.equals(propertyId);
        }

        @Override
        public boolean equals( Object o ) {
            if ( this == o ) return true;
            if ( o == null || getClass() != o.getClass() ) return false;

            ContainsFilter that = (ContainsFilter) o;

            if ( !options.equals(that.options) ) return false;
            if ( !propertyId.equals(that.propertyId) ) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = options.hashCode();
            result = 31 * result + propertyId.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "ContainsFilter{" + propertyId + ", options=" + options + '}';
        }
    }

    /**
     * Matches every row for its property, so it never narrows the result; convertFilters adds
     * nothing for it.
     */
    public static class AllFilter implements Container.Filter {
        private final Object propertyId;

        public AllFilter( Object propertyId ) {
            this.propertyId = propertyId;
        }

        @Override
        public boolean passesFilter( Object itemId, Item item ) throws UnsupportedOperationException {
            return true;
        }

        @Override
        public boolean appliesToProperty( Object propertyId ) {
            return this.propertyId.equals(propertyId);
        }
    }
}
