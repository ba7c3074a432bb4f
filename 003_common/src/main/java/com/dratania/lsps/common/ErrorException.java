/*
 * Checked exception that carries an error code, an optional bare message, an ordered list of
 * ErrorContext entries and optional expression-language stack lines. All constructors funnel into
 * the four-argument one, and getMessage assembles the text from these parts on every call. The
 * static wrap methods turn any exception into an ErrorException: they reuse an existing one,
 * convert an ErrorRuntimeException, or build a new one whose contexts come from the cause chain.
 * The context list is mutable and handed out as is, so anything added later shows up in
 * getMessage.
 */
package com.dratania.lsps.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Checked Error exception.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ErrorException extends LspsException implements IErrorException
{
	private static final long serialVersionUID = 1L;

	public static final String MODEL_INSTANCE_CONTEXT = "Model instance";
	public static final String MODEL_CONTEXT = "Model";

	private final List<ErrorContext> contexts = new ArrayList<>();
	private final String errorCode;
	private final String bareMessage;
	private final String[] stackTraceInfo;

	public ErrorException(String errorCode)
	{
		this(errorCode, (String)null, (Throwable)null);
	}
	
	public ErrorException(String errorCode, String[] stackTraceInfo)
	{
		this(errorCode, (String)null, (Throwable)null, stackTraceInfo);
	}

	public ErrorException(String errorCode, String message)
	{
		this(errorCode, message, (Throwable)null);
	}
	
	public ErrorException(String errorCode, String message, String[] stackTraceInfo)
	{
		this(errorCode, message, null, stackTraceInfo);
	}
	
	public ErrorException(String errorCode, String message, String[] stackTraceInfo, String contextId, String context)
	{
		this(errorCode, message, stackTraceInfo);
		addContext(contextId, context);
	}
	
	public ErrorException(String errorCode, Throwable cause)
	{
		this(errorCode, (String)null, cause);
	}

	public ErrorException(String errorCode, Throwable cause, String[] stackTraceInfo)
	{
		this(errorCode, (String)null, cause, stackTraceInfo);
	}

	public ErrorException(String errorCode, Throwable cause, String contextId, String context)
	{
		this(errorCode, (String)null, cause);
		addContext(contextId, context);
	}
	
	public ErrorException(String errorCode, Throwable cause, String contextId, String context, String[] stackTraceInfo)
	{
		this(errorCode, (String)null, cause, stackTraceInfo);
		addContext(contextId, context);
	}

	public ErrorException(String errorCode, String message, Throwable cause)
	{
		this(errorCode, message, cause, null);
	}
	
	public ErrorException(String errorCode, String message, Throwable cause, String[] stackTraceInfo)
	{
		// The super message stays null because the overridden getMessage builds the text from
		// code, message, contexts and stack lines.
		super(null, cause);
		this.errorCode = errorCode;
		this.bareMessage = message;
		// Cloning keeps later changes to the caller's array from reaching this exception; the
		// getter, however, returns the internal array itself.
		this.stackTraceInfo = stackTraceInfo != null ? stackTraceInfo.clone() : null;
	}

	public ErrorException(ErrorRuntimeException e)
	{
		this(e, null);
	}
	
	public ErrorException(ErrorRuntimeException e, String[] stackTraceInfo)
	{
		// Copies the code and bare message, keeps the runtime exception as the cause, and then
		// appends copies of its context entries.
		this(e.getErrorCode(), e.getBareMessage(), e, stackTraceInfo);
		addContexts(e.getContexts());
	}
	
	public String[] getStackTraceInfo()
	{
		return this.stackTraceInfo;
	}

	@Override
	public String getErrorCode()
	{
		return errorCode;
	}

	@Override
	public String getBareMessage()
	{
		return bareMessage;
	}

	@Override
	public List<ErrorContext> getContexts()
	{
		// Returns the live list, so callers that add to it change what getMessage prints.
		return contexts;
	}
	
	@Override
	public ErrorContext findContext(String id)
	{
		for (ErrorContext context : contexts)
		{
			// A null id throws NullPointerException, and a context whose id is null never matches;
			// the first match wins.
			if (id.equals(context.getId()))
				return context;
		}

		return null;
	}
		
	public static ErrorException wrap(Exception e, String contextId, String context)
	{
		return wrap(e, contextId, context, null);
	}
	
	public static ErrorException wrap(Exception e, String contextId, String context, String[] stackTraceInfo)
	{
		// Checked before the ErrorException branch, so this type is rethrown, never returned,
		// after its context is added when the id is absent.
		if (e instanceof TransactionRollbackErrorException)
		{
			if (contextId != null)
				((TransactionRollbackErrorException) e).addContextIfIdNotExists(contextId, context);
			throw (TransactionRollbackErrorException) e;
		}
		if (e instanceof ErrorException)
		{
			if (contextId != null)
				((ErrorException) e).addContextIfIdNotExists(contextId, context);
			return (ErrorException) e;
		}
		else if (e instanceof ErrorRuntimeException)
		{
			// A runtime exception that already wraps an ErrorException gives back that cause
			// unchanged, and no context is added.
			if (e.getCause() instanceof ErrorException)
				return (ErrorException) e.getCause();
			
			ErrorException exception = new ErrorException((ErrorRuntimeException) e, stackTraceInfo);
			if (contextId != null)
				exception.addContext(contextId, context);
			return exception;
		}
		else
		{
			// For other exceptions the class name becomes the code: IllegalStateException("bad")
			// gives code java.lang.IllegalStateException and message "bad". Contexts are taken
			// from the nearest IErrorException in the cause chain, and a context is added even
			// when contextId is null.
			List<ErrorContext> ctxs = findContexts(e);
			ErrorException errorException = new ErrorException(e.getClass().getName(), e.getMessage(), e, stackTraceInfo);
			errorException.addContexts(ctxs);
			errorException.addContext(contextId, context);
			return errorException;
		}
	}
	
	public void addContextIfIdNotExists(String contextId, String context)
	{
		// Only ids are compared, so a null contextId never matches and is always added.
		boolean hasId = false;
		for (ErrorContext ctx : this.contexts)
		{
			if (ctx.getId() != null && ctx.getId().equals(contextId))
			{
				hasId = true;
				break;
			}
		}
		
		if (!hasId)
			this.addContext(contextId, context);
	}
	
	private void addContextIfPairNotExists(String contextId, String context)
	{
		// Relies on ErrorContext.equals, so the same id and text pair is stored only once.
		ErrorContext pair = new ErrorContext(contextId, context);
		boolean hasPair = false;
		for (ErrorContext ctx : this.contexts)
		{
			if (ctx.equals(pair))
			{
				hasPair = true;
				break;
			}
		}
		
		if (!hasPair)
			this.addContext(pair);
	}
	
	public static ErrorException wrap(Exception e)
	{
		return wrap(e, null, null);
	}

	public static ErrorException wrap(Exception e, String[] stackTraceInfo)
	{
		return wrap(e, null, null, stackTraceInfo);
	}

	public void addContext(String contextId, String context)
	{
		addContext(new ErrorContext(contextId, context));
	}

	private void addContext(ErrorContext ctx)
	{
		contexts.add(ctx);
	}

	public void addContexts(List<ErrorContext> contexts)
	{
		this.contexts.addAll(contexts);
	}
	
	public void addModelInstanceContext(long modelInstanceId)
	{
		// For example, modelInstanceId 42 adds the pair ("Model instance", "Model instance: 42").
		String message = MODEL_INSTANCE_CONTEXT + ": " + modelInstanceId;
		addContextIfPairNotExists(MODEL_INSTANCE_CONTEXT, message);
	}
	
	public void addModelContext(long modelId)
	{
		String message = MODEL_CONTEXT + ": " + modelId;
		addContextIfPairNotExists(MODEL_CONTEXT, message);
	}

	@Override
	public String getMessage()
	{
		// Example: bare message "Failed", code "E1" and one context "task X" give "Failed, error
		// code: E1 in task X"; stack lines add a blank line, a heading and one line per entry.
		StringBuilder builder = new StringBuilder();
		if (bareMessage != null)
			builder.append(bareMessage + ", ");
		builder.append("error code: " + (errorCode == null ? "none" : errorCode));

		for (ErrorContext context : contexts)
		{
			builder.append(" in ");
			builder.append(context.getContext());
		}
		if (stackTraceInfo != null)
		{
			builder.append("\n\n");
			builder.append("LSPS Expression Language Stack trace:");
			for (String s : this.stackTraceInfo)
			{
				builder.append('\n');
				builder.append(s);
			}
			builder.append('\n');
		}		
		return builder.toString();
	}

	private static List<ErrorContext> findContexts(Throwable e)
	{
		// Walks the causes to the first IErrorException and returns its live list; when the chain
		// has none, it returns an immutable empty list.
		if (e instanceof IErrorException)
		{
			return ((IErrorException) e).getContexts();
		}
		else
		{
			if (e.getCause() != null)
				return findContexts(e.getCause());
			else
				return Collections.emptyList();
		}
	}

}
