package com.dratania.lsps.lang.exception;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;

import java.text.MessageFormat;

/**
 * Common errors.
 */
public class Errors {
    /**
     * Null parameter error (application).
     */
    public static final String NULL_PARAMETER_ERROR = "NullParameterError";
    /**
     * Incompatible type error.
     */
    public static final String INCOMPATIBLE_TYPE_ERROR = "IncompatibleTypeError";
    /**
     * Arithmetic error (overflow, division by zero).
     */
    public static final String ARITHMETIC_ERROR = "ArithmeticError";
    /**
     * Out of bounds error (item of list).
     */
    public static final String OUT_OF_BOUNDS_ERROR = "OutOfBoundsError";
    /**
     * Invalid format (date, time, regexp).
     */
    public static final String FORMAT_ERROR = "FormatError";
    /**
     * Wrong size.
     */
    public static final String WRONG_SIZE_ERROR = "WrongSizeError";
    /**
     * No such property error (application).
     */
    public static final String NO_SUCH_PROPERTY_ERROR = "NoSuchPropertyError";
    /**
     * Does not exist error (application).
     */
    public static final String DOES_NOT_EXIST_ERROR = "DoesNotExistError";
    /**
     * Record not found error.
     */
    public static final String RECORD_NOT_FOUND_ERROR = "RecordNotFound";
    /**
     * System record delete error.
     */
    public static final String SYSTEM_RECORD_DELETE_ERROR = "SystemRecordDeleteError";
    /**
     * Reference not found error.
     */
    public static final String REFERENCE_NOT_FOUND_ERROR = "ReferenceNotFound";
    /**
     * Invalid reference error.
     */
    public static final String INVALID_REFERENCE_ERROR = "InvalidReference";
    /**
     * Model instantiation error.
     */
    public static final String MODEL_INSTANTIATION_ERROR = "ModelInstantiationError";
    /**
     * Model interpretation error.
     */
    public static final String MODEL_INTERPRETATION_ERROR = "ModelInterpretationError";
    /**
     * Sending error.
     */
    public static final String SENDING_ERROR = "SendingError";
    /**
     * Sending signal error.
     */
    public static final String SENDING_SIGNAL_ERROR = "SendingSignalError";
    /**
     * Merge evaluation error.
     */
    public static final String MERGE_EVALUATION_ERROR = "MergeEvaluationError";
    /**
     * Binary data error.
     */
    public static final String BINARY_DATA_ERROR = "BinaryDataError";
    /**
     * Read only access error.
     */
    public static final String READ_ONLY_ACCESS_ERROR = "ReadOnlyAccessError";
    /**
     * Incorrect pathname error.
     */
    public static final String INCORRECT_PATHNAME_ERROR = "IncorrectPathnameError";
    /**
     * No external record provider error.
     */
    public static final String NO_EXTERNAL_RECORD_PROVIDER = "NoExternalRecordProvider";
    /**
     * Ambiguous name error.
     */
    public static final String AMBIGUOUS_NAME_ERROR = "AmbiguousNameError";
    /**
     * Json processing error.
     */
    public static final String JSON_PROCESSING_ERROR = "JsonProcessingError";
    /**
     * Method access error.
     */
    public static final String METHOD_ACCESS_ERROR = "MethodAccessError";
    /**
     * Unable to save a ToDo.
     */
    public static final String SAVE_TODO_ERROR = "SaveTodoError";
    /**
     * Unable to save a document.
     */
    public static final String SAVE_DOCUMENT_ERROR = "SaveDocumentError";
    /**
     * Variable not found.
     */
    public static final String VARIABLE_NOT_FOUND_ERROR = "VariableNotFoundError";
    /**
     * Invalid type error.
     */
    public static final String INVALID_TYPE_ERROR = "InvalidTypeError";
    /**
     * Invalid expression error.
     */
    public static final String INVALID_EXPRESSION_ERROR = "InvalidExpressionError";

    /**
     * In MessageFormat, two single quotes produce one literal quote, so the name is printed
     * quoted, for example 'x'.
     */
    private static final String MSG_NULL_PARAMETER = "Mandatory parameter ''{0}'' has null value";
    private static final String MSG_NULL_EXPRESSION = "Mandatory expression ''{0}'' has null value";

    /**
     * Only static constants and helpers, so instances are never created.
     */
    private Errors() {
    }

    /**
     * Checks if parameter is not null.
     *
     * @param <T>           parameter type
     * @param param         parameter
     * @param parameterName parameter name
     * @return parameter
     * @throws ErrorException {@code NullParameterError} if the parameter value is null
     */
    public static <T> T checkParameterNotNull(final T param, final String parameterName) throws ErrorException {
        // Returns the argument unchanged when it is not null, so the check can be used inline in
        // an assignment or a call.
        if (param == null) {
            throw new ErrorException(NULL_PARAMETER_ERROR, MessageFormat.format(MSG_NULL_PARAMETER, parameterName));
        }
        return param;
    }

    /**
     * Checks if parameter is not null.
     *
     * @param <T>            parameter type
     * @param param          parameter
     * @param parameterName  parameter name
     * @param interpreterStackTrace interpreter stackTrace
     * @return parameter
     * @throws ErrorException {@code NullParameterError} if the parameter value is null
     */
    public static <T> T checkParameterNotNull(
            final T param, final String parameterName, InterpreterStackTrace interpreterStackTrace
    ) throws ErrorException {
        // Same check as the two-argument form, but the error also carries the interpreter stack
        // trace when one is given.
        if (param == null) {
            throw new ErrorException(
                    NULL_PARAMETER_ERROR,
                    MessageFormat.format(MSG_NULL_PARAMETER, parameterName),
                    getStackTraceInfo(interpreterStackTrace)
            );
        }
        return param;
    }

    /**
     * Creates an error for an expression that has null value.
     *
     * @param expression expression that has null value
     * @param interpreterStackTrace interpreter stackTrace
     * @return the created error
     */
    public static ErrorException createNullParameterError(
            Expression expression, InterpreterStackTrace interpreterStackTrace
    ) {
        // Stays null when no stack trace is given, so the error is then built without stack trace
        // info.
        String[] stackTraceInfo = null;
        if (interpreterStackTrace != null) {
            // The current expression is set before the info is read, so the reported trace points
            // at the null expression itself.
            interpreterStackTrace.setCurrentExpression(expression);
            stackTraceInfo = interpreterStackTrace.getStackTraceInfo();
        }
        // The expression is formatted into the message and also passed as text; a null expression
        // fails here rather than producing an error.
        return new ErrorException(
                NULL_PARAMETER_ERROR,
                MessageFormat.format(MSG_NULL_EXPRESSION, expression),
                stackTraceInfo,
                "Expression execution",
                expression.showInText()
        );
    }


    /**
     * Checks that the value of an expression is not null.
     *
     * @param value value of the expression
     * @param expression the expression
     * @param interpreterStackTrace interpreter stackTrace
     * @throws ErrorException {@code NullParameterError} if the value is null
     */
    public static void checkExpressionNotNull(
            Object value, Expression expression, InterpreterStackTrace interpreterStackTrace
    ) throws ErrorException {
        if (value == null) {
            throw createNullParameterError(expression, interpreterStackTrace);
        }
    }

    /**
     * Returns the correct info from the InterpreterStackTrace
     *
     * @param interpreterStackTrace interpreter stack trace
     * @return stack trace info
     */
    public static String[] getStackTraceInfo(InterpreterStackTrace interpreterStackTrace) {
        // A null stack trace gives null info rather than an exception, so callers may pass null
        // freely.
        if (interpreterStackTrace != null) {
            return interpreterStackTrace.getStackTraceInfo();
        }

        return null;
    }
}
