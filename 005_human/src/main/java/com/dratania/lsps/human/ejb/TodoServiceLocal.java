package com.dratania.lsps.human.ejb;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.human.TodoService;
import com.dratania.lsps.human.dto.TodoList;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.human.exception.TodoAllocatedException;
import com.dratania.lsps.human.exception.TodoNotAllocatedException;
import com.dratania.lsps.human.exception.TodoNotFoundException;
import com.dratania.lsps.os.dto.Performer;
import com.dratania.lsps.os.dto.RoleUnitName;

import java.util.Set;

import javax.ejb.Local;

/**
 * Defines TodoTask interactions.
 */
@Local
public interface TodoServiceLocal extends TodoService {

  /**
   * Checks and resolves performer if performer was previously allocated but
   * now any of performers becomes unscheduled.
   * 
   * @param id identification of todo
   * @throws LspsException it's like {@link RuntimeException}, rest of this description does not apply to this method anymore
   */
  void checkOrphanedTodo(long id);
  
  /**
   * Checks if performer of todo is still scheduled.
   * Also check that at least one of new performers will be scheduled.
   * If not, returns todo to pool.
   *
   * @param performer name of user being unscheduled
   * @param todoUnscheduledPerformer role unit with which todo was allocated and these
   *      should be resolved now
   * @throws LspsException it's like {@link RuntimeException}, rest of this description does not apply to this method anymore
   */
  void checkOrphanedTodosFor(String performer, Set<RoleUnitName> todoUnscheduledPerformer);

  /**
   * Reassigns todo to new set of performers.
   *
   * @param todoId identification of todo
   * @param performers new performers
   * @throws TodoNotFoundException when todo does not exist
   * @throws LspsException it's like {@link RuntimeException}, rest of this description does not apply to this method anymore
   */
  void reassignTodo(long todoId, Set<Performer> performers)
      throws TodoNotFoundException, InvalidTodoStatusException;

  /**
   * Allocates the todo to the given performer.
   *
   * @param todoId      identification of todo
   * @param performer   performer to which todo will be allocated
   * @throws TodoNotFoundException     when todo does not exist
   * @throws InvalidTodoStatusException  when the todo is already allocated
   * @throws ErrorException when performer is not scheduled
   */
  void allocateTodo(long todoId, String performer)
      throws TodoNotFoundException, InvalidTodoStatusException, ErrorException;

  String getImplementationType(long todoId) throws TodoNotFoundException;

  /**
   * Submits todo and switches to Next todo task.
   *
   * @param todoId        identification of todo
   * @param state         process state
   * @throws TodoNotFoundException      when todo does not exist
   * @throws InvalidTodoStatusException when todo has invalid status
   * @throws TodoAllocatedException       todo has been allocated to other performer
   * @throws ErrorException               given performer is not scheduled
   * @throws LspsException it's like {@link RuntimeException}, rest of this description does not apply to this method anymore
   */
  TodoList submitTodo(long todoId, ModelInstance state)
      throws TodoNotFoundException, InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException, ErrorException;

  /**
   * Submits todo and switches to Next todo task.
   *
   * @param todoId        identification of todo
   * @param state         process state
   * @throws TodoNotFoundException      when todo does not exist
   * @throws InvalidTodoStatusException when todo has invalid status
   * @throws TodoAllocatedException       todo has been allocated to other performer
   * @throws ErrorException               given performer is not scheduled
   * @throws LspsException it's like {@link RuntimeException}, rest of this description does not apply to this method anymore
   */
  TodoList submitTodoWithDeadlockRetry(long todoId, ModelInstance state)
          throws TodoNotFoundException, InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException, ErrorException, LspsException;
  
  /**
   * Submits todo and switches to Next todo task in new transaction.
   * This transaction is independent on the caller transaction.
   * It needs to be used for the persistence exception handling
   * when the caller transaction may be already rolled back.
   *
   * @param todoId        identification of todo
   * @param state         process state
   * @throws TodoNotFoundException      when todo does not exist
   * @throws InvalidTodoStatusException when todo has invalid status
   * @throws TodoAllocatedException       todo has been allocated to other performer
   * @throws ErrorException               given performer is not scheduled
   * @throws LspsException it's like {@link RuntimeException}, rest of this description does not apply to this method anymore
   */
  TodoList submitTodoInNewTransaction(long todoId, ModelInstance state)
      throws TodoNotFoundException, InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException, ErrorException;
}
