/*
 * Finds model instances for the engine in two steps: findByCriteria turns the criteria into a JPQL
 * select of ids with JpaSelectBuilder, then passes those ids to ModelInstanceFetcher, which loads
 * the entities, with their properties when the criteria ask for them. Both steps use the same
 * EntityManager, which the container injects or a caller passes to the second constructor. The
 * other lookups run named queries, and the notification lookup splits a large set into chunks of
 * 1000 and merges the ids.
 */
package com.dratania.lsps.engine.dao.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.jpa.AbstractJpaEntityDao;
import com.dratania.lsps.common.jpa.JpaSelectBuilder;
import com.dratania.lsps.common.jpa.SelectBuilder;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.dto.ModelInstanceColumn;
import com.dratania.lsps.engine.dto.ModelInstanceCriteria;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaModelInstanceDao extends AbstractJpaEntityDao<ModelInstanceEntity>
    implements ModelInstanceDao {

  @PersistenceContext(unitName = "lsps-engine")
  private EntityManager em;
  /**
   * Built from em in init, so it is set only once injection has finished or the EntityManager
   * constructor has run; before that, findByCriteria would fail on it.
   */
  private ModelInstanceFetcher modeInstanceFetcher;

  public JpaModelInstanceDao() {
    super(ModelInstanceEntity.class);
  }

  public JpaModelInstanceDao(EntityManager em) {
    super(ModelInstanceEntity.class);
    this.em = Assert.checkNotNull(em, "em");
    init();
  }

  protected EntityManager getEntityManager() {
    return em;
  }

  @PostConstruct
  private void init() {
    modeInstanceFetcher = new ModelInstanceFetcher(this.em);
  }

  /**
   * Maps an ordering column to the JPQL path on alias p; a null column falls back to ID, and a
   * constant with no case here throws AssertionError.
   */
  private String getColName(ModelInstanceColumn modelInstanceColumn) {
    ModelInstanceColumn column = modelInstanceColumn;
    if (column == null) {
      column = ModelInstanceColumn.ID;
    }
    switch (column) {
      case ID:
        return "id";
      case START_DATE:
        return "startedDate";
      case FINISH_DATE:
        return "finishedDate";
      case MODEL_NAME:
        return "model.name";
      case MODEL_VERSION:
        return "model.version";
      case STATE:
        return "lifecycleState";
      default:
        throw new AssertionError();
    }
  }

  @Override
  public QueryResult<ModelInstanceEntity> findByCriteria(ModelInstanceCriteria criteria) {
    Assert.checkNotNull(criteria, "criteria");
    // Only ids are selected, so filtering, ordering and the total are worked out on ids before any
    // entity is loaded.
    SelectBuilder<Long> builder = new JpaSelectBuilder<Long>(this.em, criteria);
    builder.select("p.id").
        from("ModelInstanceEntity p");
    if (criteria.getId() != null) {
      builder.where("p.id").eq().param(criteria.getId());
    }

    if (!criteria.getIncludeIds().isEmpty()) {
      builder.where("p.id").inParams(criteria.getIncludeIds());
    }

    if (!criteria.getExcludeIds().isEmpty()) {
      builder.where("p.id").not().inParams(criteria.getExcludeIds());
    }

    if (criteria.getModelId() != null) {
      builder.where("p.model.id").eq().param(criteria.getModelId());
    }

    // No state condition is added when the list is empty, or when its size equals the number of
    // ModelInstanceState constants, since every state would then match.
    if (!criteria.getStates().isEmpty() &&
        criteria.getStates().size() != EnumSet.allOf(ModelInstanceState.class).size()) {
      builder.where("p.lifecycleState").inParams(criteria.getStates());
    }

    for (Map.Entry<String, String> entry : criteria.getParameterPatterns().entrySet()) {
      // Each parameter pattern adds its own exists subquery; its parenthesis is opened in this
      // string and closed by rpar, so an instance needs one property whose name and value both
      // match that entry's patterns.
      builder.where("exists (select 0 from ModelInstanceProperty prop where p = prop.modelInstance");
      builder.and().expr("prop.name").like(entry.getKey());
      builder.and().expr("prop.value").like(entry.getValue());
      builder.rpar();
    }

    if (criteria.getModelNamePattern() != null) {
      // Both sides are lower-cased, so the name match ignores case; the version pattern below does
      // not.
      builder.where("lower(p.model.name)").like(criteria.getModelNamePattern().toLowerCase());
    }

    if (criteria.getModelVersionPattern() != null) {
      builder.where("p.model.version").like(criteria.getModelVersionPattern());
    }

    if (criteria.getCreateFrom() != null) {
      builder.where("p.startedDate").gte().param(criteria.getCreateFrom());
    }

    if (criteria.getCreateTo() != null) {
      builder.where("p.startedDate").lte().param(criteria.getCreateTo());
    }

    if (criteria.getFinishedFrom() != null) {
      builder.where("p.finishedDate").gte().param(criteria.getFinishedFrom());
    }

    if (criteria.getFinishedTo() != null) {
      builder.where("p.finishedDate").lte().param(criteria.getFinishedTo());
    }

    if (criteria.getOrdering() == null) {
      builder.orderBy("p.id");
    } else {
      String colName = getColName(criteria.getOrdering().getColumn());
      builder.orderBy(colName, criteria.getOrdering().getDirection());
    }

    // The total comes from the id query, while the returned list holds only the entities loaded
    // for the ids in ids.getData().
    QueryResult<Long> ids = builder.getQueryResult();
    return new QueryResult<ModelInstanceEntity>(
        this.modeInstanceFetcher.fetch(ids.getData(), criteria.isIncludeProperties()),
        ids.getTotal());
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<Long> findModelInstanceIdsByNotifications(Collection<String> notifications) {

    // A null or empty collection returns an empty list without running a query.
    if (notifications == null || notifications.isEmpty()) {
      return Collections.emptyList();
    }

    final int c = 1000;
    // Fewer than 1000 notifications go to the named query in a single call.
    if (notifications.size() < c) {
      return em.createNamedQuery("ModelInstanceNtf.findModelInstanceIdsByNotifications")
          .setParameter("notifications", new HashSet<String>(notifications))
          .getResultList();
    }

    //break down into chunks if necessary
    int start = 0;
    int end = c;
    int size = notifications.size();
    List<String> notif = new ArrayList<>(notifications);
    Set<Long> result = new HashSet<>();
    // Walks the list in slices of 1000, with a shorter last slice: for 2500 items the slices are
    // 0-1000, 1000-2000 and 2000-2500, after which start equals end and the loop stops. Ids are
    // gathered in a set, so duplicates across slices collapse and the returned order is not
    // defined.
    while (end <= size && start != end) {
      List<Long> ids = em.createNamedQuery("ModelInstanceNtf.findModelInstanceIdsByNotifications")
          .setParameter("notifications", new HashSet(notif.subList(start, end)))
          .getResultList();
      result.addAll(ids);
      start = end;
      end = (((end + c) < size) ? (end + c) : size);
    }
    return new ArrayList<>(result);
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<ModelInstanceEntity> findFormPreviewModelInstances() {
    return em.createNamedQuery("findFormPreviewModelInstances").getResultList();
  }
}
