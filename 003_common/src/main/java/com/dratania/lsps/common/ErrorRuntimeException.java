/*
 * Unchecked counterpart of ErrorException that holds the same error code, bare message and mutable
 * context list. Converting from an ErrorException copies its code, message and contexts and keeps
 * it as the cause.
 */
package com.dratania.lsps.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime Error exception.
 */
public class ErrorRuntimeException extends LspsRuntimeException implements IErrorException
{
	private static final long serialVersionUID = 1L;
	private final String errorCode;
	private final String bareMessage;
	private final List<ErrorContext> contexts = new ArrayList<>();

	public ErrorRuntimeException(ErrorException e)
	{
		this(e.getErrorCode(), e.getBareMessage(), e);
		// Contexts are copied once, so entries added to e afterwards do not appear here.
		addContexts(e.getContexts());
	}

	public ErrorRuntimeException(String errorCode)
	{
		this(errorCode, null, (Throwable)null);
	}

	public ErrorRuntimeException(String errorCode, String message)
	{
		this(errorCode, message, (Throwable)null);
	}

	public ErrorRuntimeException(String errorCode, Throwable cause)
	{
		this(errorCode, null, cause);
	}

	public ErrorRuntimeException(String errorCode, String message, Throwable cause)
	{
		// The super message is fixed at construction, but the overridden getMessage rebuilds the
		// text and also lists contexts added later.
		super(createMessage(errorCode, message), cause);

		this.errorCode = errorCode;
		this.bareMessage = message;
	}

	private static String createMessage(String errorCode, String message)
	{
		// Example: ("E1", "Failed") gives "Failed Error code: E1", and a null code gives "Error
		// code: none"; a space separates the parts, where ErrorException uses a comma.
		String errorMessage = "Error code: " + (errorCode == null ? "none" : errorCode);

		if (message == null)
			return errorMessage;
		else
			return message + " " + errorMessage;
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
		return contexts;
	}

	@Override
	public ErrorContext findContext(String id)
	{
		for (ErrorContext context : contexts)
		{
			if (id.equals(context.getId()))
				return context;
		}

		return null;
	}

	public void addContext(String contextId, String context)
	{
		contexts.add(new ErrorContext(contextId, context));
	}
	
	public void addContextIfIdNotExists(String contextId, String context)
	{
		boolean hasId = false;
		for (ErrorContext ctx : this.contexts)
		{
			// Only ids are compared; a null contextId never matches, so it is always added.
			if (ctx.getId() != null && ctx.getId().equals(contextId))
			{
				hasId = true;
				break;
			}
		}
		
		if (!hasId)
			this.addContext(contextId, context);
	}

	public void addContexts(List<ErrorContext> contexts)
	{
		this.contexts.addAll(contexts);
	}
	
	@Override
	public String getMessage()
	{
		// Example: message "Failed", code "E1" and a context "task X" give "Failed Error code: E1
		// in task X".
		StringBuilder builder = new StringBuilder();
		if (bareMessage != null)
			builder.append(bareMessage + " ");
		builder.append("Error code: " + (errorCode == null ? "none" : errorCode));

		for (ErrorContext context : contexts)
		{
			builder.append(" in ");
			builder.append(context.getContext());
		}
		
		return builder.toString();
	}
}
