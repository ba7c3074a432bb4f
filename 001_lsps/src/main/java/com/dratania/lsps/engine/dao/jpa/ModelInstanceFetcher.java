/*
 * Loads model instance entities for a collection of ids with the shared Fetcher helper, including
 * the properties collection when asked.
 */
package com.dratania.lsps.engine.dao.jpa;

import com.dratania.lsps.common.jpa.Fetcher;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;

final class ModelInstanceFetcher {
  private final EntityManager em;

  ModelInstanceFetcher(EntityManager em) {
    this.em = em;
  }

  /**
   * A new Fetcher is built on each call, so only the EntityManager is shared between calls.
   */
  List<ModelInstanceEntity> fetch(Collection<Long> ids, boolean fetchProperties) {
    Fetcher<ModelInstanceEntity, Long> fetcher =
        new Fetcher<>(this.em, "mi", "ModelInstanceEntity mi", "mi.id");

    if (fetchProperties) {
      fetcher.collection("mi.properties");
    }
    return fetcher.fetch(ids);
  }
}
