package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.RecordHolder;

import javax.ejb.Local;

/**
 * Local EJB view; callers inside the same application get this service through injection rather
 * than by constructing it.
 */
@Local
public interface DataFunctions {

	/**
	 * converts module and path parameters to {@link RecordHolder} with reference to a resource's binary data
	 * @param context
	 * @param module name of a module imported by the current model
	 * @param path to resource, backslashes are converted to slashes (/)
	 * @return
	 * @throws ErrorException
	 */
	public RecordHolder resource(ExecutionContext context, String module, String path) throws ErrorException;
	
	/**
	 * The id must be a whole number that fits in a long, or the conversion fails.
	 */
	public RecordHolder getBinaryHandle(ExecutionContext context, Decimal id) throws ErrorException;
	
	/**
	 * Stores the content with no MIME type, encoded in the implementation's default charset.
	 */
	public RecordHolder createBinaryHandle(ExecutionContext context, String fileName, String description, String content) throws ErrorException;
	
	public RecordHolder createBinaryHandle(ExecutionContext context, String fileName, String description, String content, String mime, String charset) throws ErrorException;
}
