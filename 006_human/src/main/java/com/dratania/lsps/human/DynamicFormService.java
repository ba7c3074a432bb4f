package com.dratania.lsps.human;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.human.dto.FormItemAndValue;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.human.exception.TodoAllocatedException;
import com.dratania.lsps.human.exception.TodoNotAllocatedException;
import com.dratania.lsps.human.exception.TodoNotFoundException;

import java.util.Set;

public interface DynamicFormService {

	/**
	 * persistentPropertyNames lists the properties whose values must be kept while the form is
	 * rebuilt.
	 */
	FormItemAndValue refreshTodoForm(long todoId, FormItemAndValue newFormAndValue,
			Set<String> persistentPropertyNames) throws TodoNotFoundException,
			InvalidTodoStatusException, TodoNotAllocatedException,
			TodoAllocatedException, ErrorException;

	/**
	 * Returns the form and value with their validation result applied.
	 */
	FormItemAndValue validateTodoForm(long todoId, FormItemAndValue formAndValue)
			throws TodoNotFoundException, InvalidTodoStatusException,
			TodoNotAllocatedException, TodoAllocatedException,
			ErrorException;
}
