package com.dratania.lsps.human.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.human.entity.SavedDocumentEntity;

import java.util.List;

import javax.ejb.Local;

/**
 * Passing null for both savedBy and moduleId lists every saved document.
 */
@Local
public interface SavedDocumentDao extends BasicDao<SavedDocumentEntity, Long> {

    /**
     * @param savedBy id of the person who saved the documents, null for anybody
     * @param moduleId module of the documents, null for any
     * @return the saved documents ordered by id
     */
    List<SavedDocumentEntity> find(String savedBy, Long moduleId);
}
