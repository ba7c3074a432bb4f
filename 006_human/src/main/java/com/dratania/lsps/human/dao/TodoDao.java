package com.dratania.lsps.human.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.human.dto.TodoStatus;
import com.dratania.lsps.human.entity.TodoEntity;
import com.dratania.lsps.human.entity.TodoEscalationEntity;

import java.util.Collection;
import java.util.List;

import javax.ejb.Local;

/**
 * find always filters by status. The model instance and type filter only when they are non-null.
 * statuses is bound as an in-list.
 */
@Local
public interface TodoDao extends BasicDao<TodoEntity, Long> {

    /**
     * @return the ACTIVATED todo the task issued, or null
     */
    TodoEntity findActivatedByTask(long modelInstanceId, long taskId);

    /**
     * @param statuses statuses to match
     * @param modelInstanceId model instance to match, null for any
     * @param type type to match, null for any
     * @return the todos ordered by id
     */
    List<TodoEntity> find(Collection<TodoStatus> statuses, Long modelInstanceId, String type);

    /**
     * @return the escalation with the id, or null
     */
    TodoEscalationEntity findEscalation(long escalationId);
}
