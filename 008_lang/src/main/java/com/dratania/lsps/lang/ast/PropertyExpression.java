package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.InterpreterStackTraceElement;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

import java.util.Arrays;
import java.util.Objects;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;

/**
 * Expression {@code record.property} representing a record property reference.
 */
public final class PropertyExpression extends AssignableExpression {
	private final Expression recordExpression;
	private final String property;
	private final boolean safe;
	/**
	 * Record type of the expression subject.<br>
	 *   The type cannot be obtained from the expression result since the result can be {@code null}.<br>
	 *   {@link Expression#getType()} is assigned type of the evaluation result.<br>
	 *   Not required for nested property selection as the type can be obtained from the result.
	 */
	private final RecordType recordType;

	/**
	 * Constructor.
	 *
	 * @param astInfo AST node info
	 * @param recordExpression record expression (property selection subject)
	 * @param recordType property assigned record type
	 * @param property property name (selection operation)
	 * @param safe enables ?. (null-safe member access)
	 */
	public PropertyExpression(final ASTInfo astInfo, final Expression recordExpression, final RecordType recordType, final String property,
		final boolean safe)
	{
		// The property must exist on the record type, or this lookup fails before the other
		// constructor runs.
		this(astInfo, recordExpression, recordType, property, recordType.getProperty(property).getType(), safe);
	}

	/**
	 * Constructor for nested property selection.
	 *
	 * @param astInfo AST node info
	 * @param recordExpression record expression (property selection subject)
	 * @param recordType property assigned record type
	 * @param property property name (selection operation)
	 * @param propertyType assigned type of the property value
	 * @param safe enables ?. (null-safe member access)
	 */
	public PropertyExpression(final ASTInfo astInfo, final Expression recordExpression, final RecordType recordType,
		final String property, final Type propertyType, final boolean safe)
	{
		super(astInfo, propertyType);
		this.recordExpression = Objects.requireNonNull(recordExpression);
		this.recordType = recordType;
		this.property = Objects.requireNonNull(property);
		this.safe = safe;
	}

	/**
	 * Gets the property subject expression.
	 *
	 * @return the expression
	 */
	public Expression getRecordExpression() {
		return recordExpression;
	}

	/**
	 * Record type of the expression subject.
	 *
	 * @return the type or {@code null}
	 */
	public RecordType getRecordType() {
		return recordType;
	}

	/**
	 * Gets the selected property name.
	 *
	 * @return name of the selected property
	 */
	public String getProperty() {
		return property;
	}

	/**
	 * Gets the safe member access flag.
	 *
	 * @return {@code true} if member access is safe (returns {@code null} if
	 *    {@link #getRecordExpression() record expression} result is {@code null})
	 */
	public boolean isSafe() {
		return safe;
	}

	@Override
	public <T, E extends Throwable> T accept(final ExpressionVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}

	@Override
	protected Object basicInterpret(final Interpreter interpreter, final InterpreterStackTrace stackTrace) throws ErrorException {
		final Object object = recordExpression.interpret(interpreter, stackTrace);
		if (object == null) {
			if (safe) {
				return null;
			}
			throw Errors.createNullParameterError(recordExpression, stackTrace);
		}
		final RecordHolder record;
		if (object instanceof ReferenceHolder) {
			final ReferenceHolder referenceHolder = (ReferenceHolder) object;
			final Object referenceValue = referenceHolder.getValue(stackTrace);
			if (referenceValue == null) {
				if (safe) {
					return null;
				}
				throw new ErrorException(
					"NullParameterError", // code
					"Value of reference *(" + recordExpression + ") is null", // msg
					Errors.getStackTraceInfo(stackTrace), // stackTrace
					"Expression execution", // errorLevel
					recordExpression.showInText()); // location
			}
			record = (RecordHolder) referenceValue;
		} else {
			record = (RecordHolder) object;
		}
		// A frame with the one-based source line is pushed only around the property read and is
		// always popped, even when the read throws.
		stackTrace.push(new InterpreterStackTraceElement(new InterpreterStackTraceElement.ComplexSignature(
			this,
			" (line ",
			getDebugLine() + 1,
			")")));
		try {
			return record.getProperty(property);
		} finally {
			stackTrace.pop();
		}
	}

	@Override
	public void setValue(final Object value, final Namespace namespace, final InterpreterStackTrace stackTrace, final ExpressionOrigin origin) throws ErrorException {
		setValueInternal(value, true, namespace, stackTrace, origin);
	}

	/**
	 * Unlike the read path, assignment ignores the safe flag: a null subject always raises an
	 * error, even for ?.
	 */
	void setValueInternal(final Object value,
						  final boolean checkReadonly,
						  final Namespace namespace,
						  final InterpreterStackTrace stackTrace,
						  final ExpressionOrigin origin) throws ErrorException
	{
		// The subject is evaluated in a fresh interpreter on the given namespace and origin, not
		// in the caller's interpreter.
		final Object object = new Interpreter(namespace, origin).interpret(recordExpression, stackTrace);
		if (object == null) {
			throw Errors.createNullParameterError(recordExpression, stackTrace);
		}
		final RecordHolder record;
		if (object instanceof ReferenceHolder) {
			final ReferenceHolder refHolder = (ReferenceHolder) object;
			final Object refValue = refHolder.getValue(stackTrace);
			if (refValue == null) {
				// The stack trace may be null here, so it is guarded before the current expression
				// is set.
				if (stackTrace != null) {
					stackTrace.setCurrentExpression(recordExpression);
				}
				throw new ErrorException(
					"NullParameterError", // code
					"Reference value '" + recordExpression + "' has null value", // msg
					Errors.getStackTraceInfo(stackTrace), // stackTrace
					"Expression execution", // errorLevel
					recordExpression.showInText()); // location
			}
			record = (RecordHolder) refValue;
		} else {
			record = (RecordHolder) object;
		}

		// Two read-only checks run in order: first the field's own flag, then whether the record
		// that declares the property is read-only. Passing false skips both.
		if (checkReadonly) {
			final RecordProperty field = record.getType().getProperty(property);
			if (field.isReadonly()) {
				if (stackTrace != null) {
					stackTrace.setCurrentExpression(this);
				}
				throw new ErrorException(
					"ReadOnlyAccessError", // code
					"Cannot assign into read-only field: " + property, // msg
					Errors.getStackTraceInfo(stackTrace), // stackTrace
					"Expression execution", // errorLevel
					showInText()); // location
			}
			if (record.getType().getPropertyDeclarationRecord(property).isReadOnly()) {
				if (stackTrace != null) {
					stackTrace.setCurrentExpression(this);
				}
				throw new ErrorException(
					"ReadOnlyAccessError", // code
					"Cannot assign into field of a read-only record: " + record.getType(), // msg
					Errors.getStackTraceInfo(stackTrace), // stackTrace
					"Expression execution", // errorLevel
					showInText()); // location
			}
		}

		record.setProperty(property, value);
	}

	/**
	 * The subject is evaluated once, and its current value is passed through a
	 * SyntheticExpression, so side effects in the subject are not repeated. No read-only check is
	 * done on this path.
	 */
	@Override
	protected Object interpretCompoundAssignment(
		final Operation operation, final Expression arg, final Interpreter interpreter, final InterpreterStackTrace stackTrace)
		throws ErrorException
	{
		final Object object = recordExpression.interpret(interpreter, stackTrace);
		if (object == null) {
			throw Errors.createNullParameterError(recordExpression, stackTrace);
		}
		final RecordHolder record;
		if (object instanceof ReferenceHolder) {
			final ReferenceHolder refHolder = (ReferenceHolder) object;
			final Object refValue = refHolder.getValue(stackTrace);
			if (refValue == null) {
				if (stackTrace != null) {
					stackTrace.setCurrentExpression(recordExpression);
				}
				throw new ErrorException(
					"NullParameterError", // code
					"Reference value '" + recordExpression + "' has null value", // msg
					Errors.getStackTraceInfo(stackTrace), // stackTrace
					"Expression execution", // errorLevel
					recordExpression.showInText()); // location
			}
			record = (RecordHolder) refValue;
		} else {
			record = (RecordHolder) object;
		}
		final Object currentValue = record.getProperty(property);
		final Object newValue = operation.execute(interpreter,
				Arrays.asList(new SyntheticExpression(currentValue), arg), false, stackTrace);
		record.setProperty(property, newValue);
		return newValue;
	}

	/**
	 * Gets the range of the expression property.
	 *
	 * @return the range of the expression property
	 */
	public ASTNode getPropertyRange() {
		return super.getPropertySelectorRange();
	}

	/**
	 * Gets the range of the last operator used in expression.
	 *
	 * @return the range
	 */
	public ASTNode getOperatorRange() {
		// The expression text is reparsed, and the operator is the first child of the last
		// selector, so for a.b?.c it is the range of ?. before c.
		try {
			final ANTLRLangParser parser = createANTLRParser();
			final CommonTree tree = (CommonTree) parser.simpleExpression().getTree();
			ParserUtil.transform(tree);
			final CommonTree selector = (CommonTree) tree.getChild(tree.getChildCount() - 1);
			final CommonTree operator = (CommonTree) selector.getChild(0);
			return getRange(operator);
		} catch (final RecognitionException re) {
			throw new IllegalStateException(re.getMessage(), re);
		}
	}
}
