/*
 * Presents rows from a pluggable loader as a lazily paged, read-only Vaadin container whose items
 * expose either record fields or a single "value" property. The public class only builds a
 * LazyQueryContainer from a query definition and a factory and hands it to the serializable base
 * class. That wrapped container is transient there, so readObject rebuilds it from the same two
 * fields. For each query the factory creates a LazyLspsQuery, which copies filters and sort order,
 * counts once and loads pages through the loader. Each row is wrapped in an LspsItem whose
 * properties read through to the row value.
 */
package com.dratania.lsps.vaadin.util;

import com.vaadin.data.Container;
import com.vaadin.data.Item;
import com.vaadin.data.Property;
import com.vaadin.data.util.ObjectProperty;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.ui.LspsProperty;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.vaadin.addons.lazyquerycontainer.LazyQueryContainer;
import org.vaadin.addons.lazyquerycontainer.LazyQueryDefinition;
import org.vaadin.addons.lazyquerycontainer.Query;
import org.vaadin.addons.lazyquerycontainer.QueryDefinition;
import org.vaadin.addons.lazyquerycontainer.QueryFactory;

public class LazyLspsContainer extends SerializableLazyContainer {

	private static final long serialVersionUID = 1L;

	public final LazyQueryDefinition queryDefinition;
    private final LazyLspsQueryFactory queryFactory;

	public LazyLspsContainer(LazyLspsLoader loader, int batchSize, Serializable idPropertyId) {
        super();
		// batchSize is passed on as the page size of the lazy definition, and idPropertyId as its
		// item id property.
		queryDefinition = new LazyQueryDefinition(false, batchSize, idPropertyId);
        queryFactory = new LazyLspsQueryFactory(loader);
        // Must come after both fields are assigned, because the wrapped container is built from
        // them.
        setWrappedContainer(createWrappedContainer());
	}

    /**
     * Default deserialization restores the definition and the factory but not the base class's
     * transient wrapped container, so it is rebuilt here. Without this, every container call after
     * deserialization would throw IllegalStateException.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        setWrappedContainer(createWrappedContainer());
    }

    private LazyQueryContainer createWrappedContainer() {
        return new LazyQueryContainer(queryDefinition, queryFactory);
    }

	/**
	 * Relies on every item being an LspsItem, as all items built by this container's query are. A
	 * Variant value is unwrapped to its content; any other value is returned as is.
	 */
	public Object getValue(Object itemId) {
        return ((LspsItem) getItem(itemId)).getValue();
	}

    /**
     * Serializable so the whole container can be serialized; its only job is to bind the loader to
     * each new query.
     */
    private static class LazyLspsQueryFactory implements QueryFactory, Serializable {

		private static final long serialVersionUID = 1L;
        private LazyLspsLoader loader;

		public LazyLspsQueryFactory(LazyLspsLoader loader) {
            this.loader = loader;
        }

		public Query constructQuery(QueryDefinition queryDefinition) {
			// The cast holds because the definition given to the wrapped container is the
			// LazyQueryDefinition built in the constructor.
			return new LazyLspsQuery(loader, (LazyQueryDefinition) queryDefinition);
		}

	}

    /**
     * Filters and sort order are copied once at construction, so changes to the definition after
     * that are not seen by this instance.
     */
    private static class LazyLspsQuery implements Query, Serializable {

		private static final long serialVersionUID = 1L;

		private final LazyLspsLoader loader;
        /**
         * Row count cached by size(); null until it is first asked for.
         */
        private Integer total;
        private final List<Container.Filter> filters;

		@SuppressWarnings("rawtypes")
        protected LazyLspsQuery(LazyLspsLoader loader, LazyQueryDefinition queryDefinition) {
            this.loader = Assert.checkNotNull(loader);
            filters = new ArrayList<Container.Filter>();
            // Default filters come first, then the user filters; the loader receives both in one
            // list.
            filters.addAll(queryDefinition.getDefaultFilters());
            filters.addAll(queryDefinition.getFilters());
            // Explicit sort ids are added before the default ones, so they lead the sort list. The
            // list and set used by addSort already exist here, because field initializers run
            // before the constructor body.
            addSort(queryDefinition.getSortPropertyIds(), queryDefinition.getSortPropertyAscendingStates());
            addSort(queryDefinition.getDefaultSortPropertyIds(), queryDefinition.getDefaultSortPropertyAscendingStates());
        }

		/**
		 * Both arrays must have the same length. Every id is appended to the ordered list, but
		 * only ascending ones also go into the set, so a descending id is one that is in the list
		 * and absent from the set. Example: ids [name, age] with states [true, false] give the
		 * list [name, age] and the set {name}.
		 */
		private void addSort(Object[] sortPropertyIds, boolean[] sortPropertyAscendingStates) {
            for (int i = 0; i < sortPropertyIds.length; i++) {
                sortPropertyIDs.add(sortPropertyIds[i]);
                if (sortPropertyAscendingStates[i]) {
                    sortPropertyIDsAscending.add(sortPropertyIds[i]);
                }
            }
        }
        
		private final List<Object> sortPropertyIDs = new ArrayList<Object>();
		private final Set<Object> sortPropertyIDsAscending = new HashSet<Object>();

		/**
		 * The loader is asked only once per query; later calls return the cached total even if the
		 * underlying data has changed since.
		 */
		public int size() {
            if (total == null) {
                total = loader.countData(filters);
            }
            return total;
        }
        
        public List<Item> loadItems(int startIndex, int count) {
            // The transaction is started before the loader runs, so the loading code executes
            // inside it.
            TransactionAccessorImpl.instance().startTransaction();
        	
            Collection<Object> data = loader.loadData(
        			startIndex,
    				count,
    				filters,
    				sortPropertyIDs,
    				sortPropertyIDsAscending);
            List<Item> result = new ArrayList<Item>(data.size());
            for (Object value : data) {
            	
                // A ValueHolder row is wrapped in a Variant of the loader's type, with an origin
                // of null and the loader's context, which the property classes below rely on. Any
                // other row is stored raw and must be Serializable, or the cast throws
                // ClassCastException.
                if (value instanceof ValueHolder) {
                	result.add(new LspsItem(
        				new Variant<ValueHolder>(
                            (ValueHolder) value,
                            loader.getType(),
                            new Variant.Origin(null),
                            loader.getContextHolder()),
                        loader.getType()));
                    
                } else {
                	result.add(new LspsItem((Serializable) value, loader.getType()));
                }
            }
        	return result;
        }
        
        public Item constructItem() {
            // A new item has no value, so for a record type each known field yields an empty
            // ObjectProperty typed by that field.
            return new LspsItem((Serializable) null, loader.getType());
        }

        /**
         * Deletes and saves are rejected, which makes the container read-only through this query.
         */
        public boolean deleteAllItems() {
            throw new UnsupportedOperationException();
        }

        public void saveItems(List<Item> addedItems, List<Item> modifiedItems, List<Item> removedItems) {
            throw new UnsupportedOperationException();
        }

    }

    /**
     * Row wrapper whose property ids depend on the loader's type: the field names of a record
     * type, or the single id "value" for any other type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static class LspsItem implements Item {

		private static final long serialVersionUID = 1L;
		private static final String SIMPLE_VALUE_PROPERTY = "value";
        private final Type type;
        private final Serializable value;

		public LspsItem(Serializable value, Type type) {
            this.type = type;
            this.value = value;
        }

        public Object getValue() {
            return value instanceof Variant ? ((Variant)value).get() : value;
        }
        
        // For a record type the id must be a String field name. An unknown field gives null, a
        // missing value gives an empty typed ObjectProperty, and otherwise the result is bound to
        // that record field. For other types only "value" is known: a Variant gets a read-only
        // wrapper and a raw value gets a plain ObjectProperty. Any other id gives null.
        public Property getItemProperty(Object id) {
            if (type instanceof RecordType) {
                String fieldName = (String) id;
                RecordType recordType = (RecordType) type;
                Field field = recordType.getField(fieldName);
                if (field == null) {
                    return null;
                }
                if (value == null) {
                    return new ObjectProperty(null, LspsProperty.getPropertyType(field.getType()));
                }
				return new LspsRecordProperty(((Variant<RecordHolder>) value).record(), fieldName);
                
            } else if (SIMPLE_VALUE_PROPERTY.equals(id)) {
                if (value instanceof Variant) {
                    return new LspsWrapperProperty(((Variant<ValueHolder>) value).cast(ValueHolder.class));
                    
                } else {
					return new ObjectProperty(value, LspsProperty.getPropertyType(type));
                }
            }
            return null;
        }

        public Collection<?> getItemPropertyIds() {
            if (type instanceof RecordType) {
                RecordType recordType = (RecordType) type;
                return recordType.getFieldsMap().keySet();
            }
            return Collections.singleton(SIMPLE_VALUE_PROPERTY);
        }

        public boolean addItemProperty(Object id, Property property) throws UnsupportedOperationException {
            throw new UnsupportedOperationException();
        }

        public boolean removeItemProperty(Object id) throws UnsupportedOperationException {
            throw new UnsupportedOperationException();
        }

	}

	/**
	 * Read-only view of a non-record Variant value; its Java type is worked out from the current
	 * value's own type on each call.
	 */
	private static class LspsWrapperProperty implements Property<Object> {

		private static final long serialVersionUID = 1L;
		private final Variant<? extends ValueHolder> value;

		public LspsWrapperProperty(Variant<? extends ValueHolder> value) {
			this.value = value;
		}

		public Class<?> getType() {
			return LspsProperty.getPropertyType(value.get().getType());
		}

		public Object getValue() {
			return value.get();
		}

		public boolean isReadOnly() {
			return true;
		}

		public void setReadOnly(boolean newStatus) {
			throw new UnsupportedOperationException();
		}

		public void setValue(Object newValue) {
			throw new UnsupportedOperationException();
		}

	}

	/**
	 * Reads and writes one named field straight on the record held by the variant, so setValue
	 * changes the loaded record itself.
	 */
	private static class LspsRecordProperty implements Property<Object> {

		private static final long serialVersionUID = 1L;
		private final Variant.RecordVariant value;
		private final String fieldName;

		public LspsRecordProperty(Variant.RecordVariant value, String fieldName) {
			// checkPresent is applied when the property is built, before any read or write
			// happens.
			this.value = value.checkPresent();
			this.fieldName = fieldName;
		}

		public Object getValue() {
			return value.get().getProperty(fieldName);
		}

		public void setValue(Object newValue) {
			value.get().setProperty(fieldName, newValue);
		}

		public Class<?> getType() {
			RecordType recordType = value.get().getType();
        	Field field = recordType.getField(fieldName);
			return LspsProperty.getPropertyType(field.getType());
		}

		/**
		 * Whether the property is read-only follows the field's readonly flag in the record type,
		 * and setReadOnly cannot change it.
		 */
		public boolean isReadOnly() {
			RecordType recordType = value.get().getType();
			Field field = recordType.getField(fieldName);
			return field.isReadonly();
		}

		public void setReadOnly(boolean newStatus) {
			throw new UnsupportedOperationException();
		}

	}

	/**
	 * Data source the container pages through. It supplies the row type, counts and loads rows for
	 * a filter list, and gives the context used to wrap ValueHolder rows. The query in this file
	 * calls only the filtered count and the paged, sorted load.
	 */
	public interface LazyLspsLoader extends Serializable {

		Type getType();

        @Deprecated
        int countData();

        int countData(List<Filter> filters);

        @Deprecated
        Collection<Object> loadData(int startIndex, int count);

        /**
         * The query passes its combined filter list, the ordered sort ids and the set of ids to
         * sort ascending; an id in the list but not in the set is meant to sort descending.
         */
        Collection<Object> loadData(
			int startIndex,
			int count,
			List<Container.Filter> filters,
			List<Object> sortPropertyIDs,
			Set<Object> sortPropertyIDsAscending);

		LspsContextHolder getContextHolder();

	}

}
