package com.dratania.lsps.stdlib.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.engine.state.BinaryData;

import java.util.List;

import javax.ejb.Local;

@Local
public interface BinaryDataDao extends BasicDao<BinaryData, Long> {
    /**
     * Removes the entries with these ids in one bulk statement.
     */
    void deleteForIds(List<Long> entryIds);

    List<BinaryData> getBinaryDataLoadedByTodo(long todoId);

    void deleteBinaryDataLoadedByTodo(long todoId);

    List<BinaryData> getBinaryDataLoadedByDocument(long savedDocumentId);

    void deleteBinaryDataLoadedByDocument(long savedDocumentId);
}
