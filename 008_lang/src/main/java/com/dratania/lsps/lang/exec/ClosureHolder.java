package com.dratania.lsps.lang.exec;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ClosureOrigin;
import com.dratania.lsps.lang.InterpreterConfiguration;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.ClosureType;

/**
 * A closure value that can be run with different mixes of interpreter configuration and stack
 * trace.
 */
public interface ClosureHolder extends ValueHolder {
    /**
     * Narrowed so callers get the closure type without casting.
     */
    @Override
    ClosureType getType();

    /**
     * Uses given configuration and default stack trace.
     *
     * @param config interpreter configuration
     * @param arguments parameters
     * @return result
     * @throws ErrorException interpretation error
     */
    Object execute(InterpreterConfiguration config, Object... arguments) throws ErrorException;

    /**
     * Uses default configuration.
     *
     * @param arguments parameters
     * @param stackTrace for debugging
     * @return result
     * @throws ErrorException interpretation error
     */
    Object execute(InterpreterStackTrace stackTrace, Object... arguments) throws ErrorException;

    /**
     * Uses given configuration and stack trace.
     *
     * @param configuration interpreter configuration
     * @param stackTrace for debugging
     * @param arguments parameters
     * @return result
     * @throws ErrorException interpretation error
     */
    Object execute(InterpreterConfiguration configuration, InterpreterStackTrace stackTrace, Object... arguments)
            throws ErrorException;

    /**
     * Uses default configuration and default stack trace.
     *
     * @param arguments parameters
     * @return result
     * @throws ErrorException interpretation error
     */
    Object execute(Object... arguments) throws ErrorException;


    /**
     * May return null, as the mock implementation does, when no source text is available.
     */
    String getExpressionString();

    /**
     * Gets namespace holding additional variables (context namespace for real implementation).
     *
     * @return namespace where the closure was defined, {@code null} for expressions without access to variables
     */
    Namespace getNamespace();

    /**
     * Retrieve a closure origin.
     *
     * @return closure origin for error messages
     */
    ClosureOrigin getClosureOrigin();

}
