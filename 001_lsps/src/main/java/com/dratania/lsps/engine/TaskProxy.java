/*
 * Wraps an ExecutableTask and records the running task's name for the current thread. It logs
 * through a logger named after the wrapped class and wraps any ErrorException or RuntimeException
 * with the task's context path. Each method saves the thread's previous name, sets the current
 * task's name and restores the previous name in finally, so nested calls unwind correctly. For
 * example, if task A leads to task B on the same thread, getCurrentActionName returns B during B
 * and A again once B returns.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.TaskContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TaskProxy implements ExecutableTask {
	private static final String COMPLETED = "COMPLETED";
	private static final String STARTED = "STARTED";
	/**
	 * Holds one value per thread, so parallel executions on different threads do not see each
	 * other's task name.
	 */
	private static final ThreadLocal<String> currentActionName = new ThreadLocal<>();
	private final ExecutableTask task;
	private final Logger log;
	
	public TaskProxy(ExecutableTask task) {
		// Rejects a null task at construction; the logger name is taken from the wrapped
		// implementation's class.
		this.task = Assert.checkNotNull(task);
		this.log = LoggerFactory.getLogger(task.getClass().getName());
	}

	@Override
	public Result start(TaskContext context) throws ErrorException {
		final String previousActionName = currentActionName.get();
		currentActionName.set(context.getTask().getName());
		log.debug(STARTED);
		try {
			return task.start(context);
		}
		catch(ErrorException e) {
			throw ProcessInterpreters.addContextAndWrap(e, context.getPath());
		}
		catch(RuntimeException e) {
			// Runtime failures are wrapped the same way as ErrorException, so callers receive the
			// context path in both cases.
			throw ProcessInterpreters.addContextAndWrap(e, context.getPath());
		}
		finally {
			currentActionName.set(previousActionName);
		}
	}

	@Override
	public Result processInput(TaskContext context, Object input) throws ErrorException {
		final String previousActionName = currentActionName.get();
		currentActionName.set(context.getTask().getName());
		try {
			return task.processInput(context, input);
		}
		catch(ErrorException e) {
			throw ProcessInterpreters.addContextAndWrap(e, context.getPath());
		}		
		catch(RuntimeException e) {
			throw ProcessInterpreters.addContextAndWrap(e, context.getPath());
		}
		finally {
			currentActionName.set(previousActionName);
		}
	}

	@Override
	public void terminate(TaskContext context, TerminationReason reason) throws ErrorException {
		final String previousActionName = currentActionName.get();
		currentActionName.set(context.getTask().getName());
		try {
			task.terminate(context, reason);
		}
		catch(ErrorException e) {
			throw ProcessInterpreters.addContextAndWrap(e, context.getPath());
		}
		catch(RuntimeException e) {
			throw ProcessInterpreters.addContextAndWrap(e, context.getPath());
		}
		finally {
			// Logged in finally, so COMPLETED appears even when terminate throws.
			log.debug(COMPLETED);
			currentActionName.set(previousActionName);
		}
	}

	/**
	 * Returns null on a thread that is not inside a proxied call, or when the outermost saved name
	 * was null.
	 */
	public static String getCurrentActionName() {
		return currentActionName.get();
	}

}
