/*
 * Presents DTO rows from a loader as a Vaadin container, fetched page by page through
 * LazyQueryContainer. DtoQueryDefinition derives the columns from the DTO class's bean properties,
 * and DtoQueryFactory creates a DtoQuery for each query. DtoQuery calls DtoLoader with offset,
 * limit and sort settings, and takes the total row count from the same response. The container is
 * read-only: creating or saving beans throws.
 */
package com.dratania.lsps.vaadin.util;

import com.vaadin.data.util.BeanContainer;
import com.dratania.lsps.common.query.DtoList;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.vaadin.addons.lazyquerycontainer.AbstractBeanQuery;
import org.vaadin.addons.lazyquerycontainer.LazyQueryContainer;
import org.vaadin.addons.lazyquerycontainer.LazyQueryDefinition;
import org.vaadin.addons.lazyquerycontainer.Query;
import org.vaadin.addons.lazyquerycontainer.QueryDefinition;
import org.vaadin.addons.lazyquerycontainer.QueryFactory;

/**
 * A data container with lazy loading for DTO classes.
 *
 * @param <DTO> Data record type (a record may consist of multiple aggregations, nested attributes etc.).
 */
public class LazyDtoContainer<DTO> extends SerializableLazyContainer {

	private static final long serialVersionUID = 1L;

	private final DtoQueryDefinition<DTO> queryDefinition;
	private final DtoQueryFactory<DTO> queryFactory;

	public LazyDtoContainer(DtoLoader<DTO> dataLoader, int batchSize, Class<DTO> dtoClazz, Serializable idFieldName, String... sortingFieldNames) {
		queryDefinition = new DtoQueryDefinition<DTO>(batchSize, dtoClazz, idFieldName, sortingFieldNames);
		queryFactory = new DtoQueryFactory<>(dataLoader);
		// The definition and factory are created first because the wrapped container is built from
		// them.
		setWrappedContainer(createWrappedContainer());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// After deserialization, the wrapped container is rebuilt from the restored definition and
		// factory.
		setWrappedContainer(createWrappedContainer());
	}

	private LazyQueryContainer createWrappedContainer() {
		return new LazyQueryContainer(queryDefinition, queryFactory);
	}

	private static final class DtoQueryDefinition<DTO> extends LazyQueryDefinition {
		private static final long serialVersionUID = 1L;

		public DtoQueryDefinition(int batchSize, Class<DTO> dtoClazz, Object idFieldName, String... sortProperties) {
			super(false, batchSize, idFieldName);
			List<String> listedSortPropIds = Arrays.asList(sortProperties);
			// A BeanContainer is created only to list the DTO class's bean properties and their
			// types. Each property is added read-only with no default value, and only those named
			// in sortProperties can be sorted.
			BeanContainer<Object, DTO> container = new BeanContainer<Object, DTO>(dtoClazz);
			for (String id : container.getContainerPropertyIds()) {
				boolean sortable = listedSortPropIds.contains(id);
				addProperty(id, container.getType(id), null, true, sortable);
			}
		}
	}

	private static final class DtoQueryFactory<DTO> implements QueryFactory, Serializable {
		private static final long serialVersionUID = 1L;

		private final DtoLoader<DTO> dataLoader;

		public DtoQueryFactory(DtoLoader<DTO> dataLoader) {
			this.dataLoader = dataLoader;
		}

		@Override
		public Query constructQuery(QueryDefinition queryDefinition) {
			// A new query is built each time the container asks, so the cached first batch and
			// total in DtoQuery belong to one query instance.
			return new DtoQuery<>(dataLoader, queryDefinition);
		}
	}

	private static class DtoQuery<DTO> extends AbstractBeanQuery<DTO> implements Serializable {
		private static final long serialVersionUID = 1L;

		private final DtoLoader<DTO> dataLoader;

		private List<DTO> firstBatch;
		private Long total;

		public DtoQuery(DtoLoader<DTO> dataLoader, QueryDefinition definition) {
			super(definition, null, definition.getSortPropertyIds(), definition.getSortPropertyAscendingStates());
			this.dataLoader = dataLoader;
		}

		@Override
		public int size() {
			// Row counts come from the loader's total, so the first call to size fetches the first
			// batch instead of running a separate count query.
			if (total == null) {
				//loading the first batch sets the total
				loadBeans(0, getQueryDefinition().getBatchSize());
				assert total != null;
			}
			return total.intValue();
		}

		@Override
		protected List<DTO> loadBeans(int startIndex, int count) {
			//the first batch is cached and returned once more on the next request for it
			List<DTO> result;
			// The cache is used once and then cleared, so the batch that size fetched serves the
			// following request for rows from 0. A later request for rows from 0 reloads and
			// refreshes the total.
			if (startIndex == 0 && firstBatch != null) {
				result = firstBatch;
				firstBatch = null;
			} else {
				DtoList<DTO> queryResult = dataLoader.loadData(startIndex, count, getSortPropertyIds(), getSortStates());
				// Each fresh load overwrites the total. With a batch size of 50, a request for
				// offset 100 both returns rows 100 to 149 and updates the total.
				total = queryResult.getTotal();
				result = queryResult.getData();
				if (startIndex == 0) {
					firstBatch = result;
				}
			}
			return result;
		}

		@Override
		protected DTO constructBean() {
			throw new UnsupportedOperationException();
		}

		@Override
		protected void saveBeans(List<DTO> addedItems, List<DTO> modifiedItems, List<DTO> removedItems) {
			throw new UnsupportedOperationException();
		}
	}

	public static interface DtoLoader<DTO> extends Serializable {
		/**
		 * offset and limit select the page. The two sort arrays run in parallel, with each
		 * property matched by its ascending flag at the same index. The returned DtoList must
		 * carry the overall total as well as the page data.
		 */
		DtoList<DTO> loadData(int offset, int limit, Object[] sortPropertyIds, boolean[] sortAscendingStates);
	}
}
