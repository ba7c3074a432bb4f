package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.engine.lang.ExecutionContext;

/**
 * Application data functions
 *
 */
public class ApplicationDataFunctions {


	/**
	 * Returns the application data stored under the given key in the current model instance
	 * @param ctx execution context
	 * @param key of the application data
	 * @return the application data
	 */
	public Object getApplicationData(ExecutionContext ctx, final String key) {
		// Any null or missing value comes straight from the model instance; this method adds no
		// check of its own.
		return ctx.getModelInstance().getApplicationData(key);
	}


}
