/*
 * Implements queries over stored web service request handlers as a stateless bean on the
 * lsps-engine persistence context. findRequestHandlers builds a projection query from a criteria
 * object: it adds one condition per non-null criterion and maps the requested sort column to an
 * entity property through getColName. getResponse loads only the response body and headers of one
 * handler. findIdByTask returns the id of a task's open handler, or null. The container injects
 * the entity manager, and the second constructor takes one directly.
 */
package com.dratania.lsps.wsserver.dao.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.common.jpa.JpaSelectBuilder;
import com.dratania.lsps.common.jpa.SelectBuilder;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.dto.WsRequestHandlerColumn;
import com.dratania.lsps.engine.dto.WsRequestHandlerCriteria;
import com.dratania.lsps.wsserver.dao.WsRequestHandlerDao;
import com.dratania.lsps.wsserver.entity.WsRequestHandler;

import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless
@PermitAll
public class JpaWsRequestHandlerDao extends AbstractJpaBasicDao<WsRequestHandler, Long> implements WsRequestHandlerDao {

	@PersistenceContext(unitName = "lsps-engine")
	private EntityManager em;

	public JpaWsRequestHandlerDao() {
		super(WsRequestHandler.class);
	}

	/**
	 * Lets the DAO run with a caller-supplied manager instead of container injection; the manager
	 * passes through Assert.checkNotNull before it is stored.
	 */
	public JpaWsRequestHandlerDao(EntityManager em) {
		super(WsRequestHandler.class);
		this.em = Assert.checkNotNull(em, "em");
	}

	@Override
	protected EntityManager getEntityManager() {
		return em;
	}

	/**
	 * Maps a sort column to its entity property name; a null column sorts by id, and a column the
	 * switch does not handle ends in AssertionError.
	 */
	private String getColName(WsRequestHandlerColumn wsRequestHandlerColumn) {
		if (wsRequestHandlerColumn == null) {
			wsRequestHandlerColumn = WsRequestHandlerColumn.ID;
		}
		switch (wsRequestHandlerColumn) {
			case ID:
				return "id";
			case MODEL_INSTANCE_ID:
				return "modelInstanceId";
			case OPERATION_URI:
				return "operationUri";
			case CREATED:
				return "created";
			case REQUEST_RECEIVED:
				return "requestReceived";
			case FINISHED:
				return "finished";
		}
		throw new AssertionError();
	}

	@Override
	public QueryResult<Object[]> findRequestHandlers(WsRequestHandlerCriteria criteria) {
		SelectBuilder<Object[]> builder = new JpaSelectBuilder<Object[]>(em, criteria);
		// Each row is an Object[] of the eleven properties in the order listed, id at index 0 and
		// terminated at index 10, so callers read values by that position.
		builder.select("point.id, point.modelInstanceId, point.taskId, point.operationUri, point.serviceName, " +
				"point.created, point.requestReceived, point.finished, point.timedOut, point.error, point.terminated");
		builder.from("WsRequestHandler point");
		if (criteria.getId() != null) {
			builder.where("id").eq().param(criteria.getId());
		}
		if (criteria.getModelInstanceId() != null) {
			builder.where("modelInstanceId").eq().param(criteria.getModelInstanceId());
		}
		if (criteria.getOperationURI() != null) {
			builder.where("operationUri").eq().param(criteria.getOperationURI());
		}
		// Each From/To pair gives inclusive bounds through gte and lte, and either end may be left
		// null to keep the range open.
		if (criteria.getCreatedFrom() != null) {
			builder.where("created").gte().param(criteria.getCreatedFrom());
		}
		if (criteria.getCreatedTo() != null) {
			builder.where("created").lte().param(criteria.getCreatedTo());
		}
		if (criteria.getRequestPattern() != null) {
			// The stored text and the pattern are both lowercased, so matching ignores case while
			// the pattern keeps its LIKE wildcards; for example "%Order%" becomes "%order%".
			builder.where("lower(request)").like(criteria.getRequestPattern().toLowerCase());
		}
		if (criteria.getServiceName() != null) {
			builder.where("serviceName").eq().param(criteria.getServiceName());
		}
		if (criteria.getRequestReceivedFrom() != null) {
			builder.where("requestReceived").gte().param(criteria.getRequestReceivedFrom());
		}
		if (criteria.getRequestReceivedTo() != null) {
			builder.where("requestReceived").lte().param(criteria.getRequestReceivedTo());
		}
		if (criteria.getResponsePattern() != null) {
			builder.where("lower(response)").like(criteria.getResponsePattern().toLowerCase());
		}
		if (criteria.getFinishedFrom() != null) {
			builder.where("finished").gte().param(criteria.getFinishedFrom());
		}
		if (criteria.getFinishedTo() != null) {
			builder.where("finished").lte().param(criteria.getFinishedTo());
		}
		// This flag only tests whether a receive time is set, apart from the range above: true
		// keeps handlers whose request arrived, and false keeps those still waiting.
		if (criteria.getRequestReceived() != null) {
			if (criteria.getRequestReceived()) {
				builder.where("requestReceived").isNotNull();
			} else {
				builder.where("requestReceived").isNull();
			}
		}

		// Applies the same null test to the finish time, so false selects handlers that have not
		// finished yet.
		if (criteria.getFinished() != null) {
			if (criteria.getFinished()) {
				builder.where("finished").isNotNull();
			} else {
				builder.where("finished").isNull();
			}
		}

		if (criteria.getError() != null) {
			builder.where("error").eq().param(criteria.getError());
		}
		if (criteria.getTimedOut() != null) {
			builder.where("timedOut").eq().param(criteria.getTimedOut());
		}
		if (criteria.getTerminated() != null) {
			builder.where("terminated").eq().param(criteria.getTerminated());
		}
		// Without an ordering, rows sort by id in the builder's default direction.
		if (criteria.getOrdering() == null) {
			builder.orderBy("id");
		}
		else {
			String colName = getColName(criteria.getOrdering().getColumn());
			builder.orderBy(colName, criteria.getOrdering().getDirection());
		}
		return builder.getQueryResult();
	}

	@Override
	public Object[] getResponse(Long id) {
		// Returns an Object[] of id, response and responseHeaders; getSingleResult throws the
		// standard JPA exception when no handler has the id.
		Query query = em.createQuery("select point.id, point.response, point.responseHeaders from WsRequestHandler point where point.id = :id");
		query.setParameter("id", id);
		return (Object[]) query.getSingleResult();
	}

	@Override
	public Long findIdByTask(long modelInstanceId, long taskId) {
		// Only the handler not yet finished matches, so the handlers of earlier failed requests
		// of the same model instance and task are left out.
		List<Long> result = em.createNamedQuery(WsRequestHandler.FIND_BY_TASK).setParameter("modelInstanceId", modelInstanceId).setParameter("taskId", taskId).getResultList();
		// Returns null when there is no open handler; if several match, the first row of the
		// unordered result is used.
		if (result.isEmpty()) {
			return null;
		}
		else {
			return result.get(0);
		}
	}

}
