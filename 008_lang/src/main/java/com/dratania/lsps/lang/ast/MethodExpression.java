package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.ClosureOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.ClosureType;

import java.util.List;
import java.util.Objects;

/**
 * Variable expression representing a <code>record</code> method.
 */
public final class MethodExpression extends SignatureExpression {
	/**
	 * Expression evaluating to a record containing the method.
	 */
	private final Expression recordExpression;
	/**
	 * Assigned method signature.
	 */
	private final FunctionSignature signature;
	/**
	 * Flag indicating dynamic dispatch should be used.
	 */
	private final boolean dynamicDispatch;
	/**
	 * Flag indicating super call should be used.
	 */
	private final boolean isSuper;

	/**
	 * Constructor.
	 *
	 * @param astInfo AST node info
	 * @param recordExpression Expression evaluating to a record containing the method
	 * @param signatureType a signature type matching to a closure type of <code>signature</code>
	 * @param signature Assigned method signature
	 * @param dynamicDispatch Flag indicating dynamic dispatch should be used
	 * @param isSuper Flag indicating super call should be used
	 */
	public MethodExpression(final ASTInfo astInfo, final Expression recordExpression, final ClosureType signatureType,
							final FunctionSignature signature, final boolean dynamicDispatch, final boolean isSuper)
	{
		// The super-call and dynamic-dispatch flags are mutually exclusive: a super call must bind
		// to the fixed signature, so the pair is rejected before any field is set.
		super(astInfo, signatureType);
		if (isSuper && dynamicDispatch) {
			throw new IllegalArgumentException("super method must not use dynamic dispatch");
		}
		this.recordExpression = recordExpression;
		this.dynamicDispatch = dynamicDispatch;
		// The signature is required even without dynamic dispatch, because it also supplies the
		// lookup string used when dispatch is dynamic.
		this.signature = Objects.requireNonNull(signature);
		this.isSuper = isSuper;
	}

	/**
	 * Gets the expression type.
	 *
	 * @return the type
	 */
	@Override
	public ClosureType getType() {
		return (ClosureType) super.getType();
	}

	/**
	 * Accept method for visitor pattern.
	 *
	 * @param visitor expression visitor
	 * @return the visitor result
	 */
	@Override
	public <T, E extends Throwable> T accept(final ExpressionVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}

	/**
	 * Gets the expression evaluating to a record containing the method.
	 *
	 * @return the expression
	 */
	public Expression getRecordExpression() {
		return recordExpression;
	}

	/**
	 * Predicate to decide if dynamic dispatch is used.
	 */
	public boolean isDynamicDispatch() {
		return dynamicDispatch;
	}

	/**
	 * Gets the flag indicating super call should be used.
	 *
	 * @return <code>true</code> if super call should be used
	 */
	public boolean isSuper() {
		return isSuper;
	}

	@Override
	protected Object basicInterpret(final Interpreter interpreter, final InterpreterStackTrace stackTrace) throws ErrorException {
		final RecordHolder record = getRecord(interpreter, stackTrace);
		final FunctionSignature targetSignature = getTargetSignature(record);
		// The record is resolved and dispatched now, and the closure wraps a copy with no record
		// expression and both flags off, so later calls run the chosen signature without
		// re-evaluating the subject.
		final MethodExpression methodExpression = new MethodExpression(this, null,
			getType(), targetSignature, false, false);
		// The closure is created in the record's namespace, and its type has the interpreter's
		// current free-type mapping substituted.
		return record.getNamespace(interpreter.getNamespace()).
			createClosure(getType().substituteFreeTypes(interpreter.currentMapping()), methodExpression,
				new ClosureOrigin(interpreter.getOrigin(), getBeginIndex(), getDebugLine()));
	}

	/**
	 * Executes the method with the given argument values.
	 *
	 * @param interpreter the interpreter used during the execution
	 * @param args argument values
	 * @param stackTrace the interpreter stack trace
	 * @return the invocation result
	 * @throws ErrorException if the invocation fails
	 */
	public Object execute(final Interpreter interpreter, final List<?> args, final InterpreterStackTrace stackTrace) throws ErrorException {
		final List<Expression> argExpressions = toExpressions(args);
		return exec(interpreter, argExpressions, stackTrace);
	}

	/**
	 * The record is resolved on every call, so the record expression is evaluated once per
	 * invocation, before any argument is used.
	 */
	Object exec(final Interpreter interpreter, final List<Expression> argExpressions, final InterpreterStackTrace stackTrace) throws ErrorException {
		final RecordHolder record = getRecord(interpreter, stackTrace);
		final FunctionSignature targetSignature = getTargetSignature(record);
		// Dynamic dispatch can land on an abstract method of the runtime record type; this fails
		// at run time rather than running an empty operation.
		if (targetSignature.isAbstract()) {
			throw new LspsRuntimeException("abstract method error: " + record.getType() + '.' + signature.getSignatureString());
		}
		final Operation operation = targetSignature.getOperation();
		final Namespace recNamespace = record.getNamespace(interpreter.getNamespace());
		// The operation runs in a fresh interpreter bound to the record's namespace, so names
		// inside the method resolve against the record and not the caller.
		final Interpreter opInterpreter = new Interpreter(recNamespace, interpreter.getConfiguration(), interpreter.getOrigin());

		return operation.execute(opInterpreter, argExpressions, false, stackTrace);
	}

	/**
	 * With dynamic dispatch the method is looked up by signature string on the record's runtime
	 * type, which picks up overrides; otherwise the statically assigned signature is used, as for
	 * super calls.
	 */
	private FunctionSignature getTargetSignature(final RecordHolder record) {
		final FunctionSignature targetSignature;
		if (dynamicDispatch) {
			targetSignature = record.getType().getMethodBySignature(signature.getSignatureString());
		} else {
			targetSignature = signature;
		}
		return targetSignature;
	}

	private RecordHolder getRecord(final Interpreter interpreter, final InterpreterStackTrace stackTrace) throws ErrorException {
		final RecordHolder record;
		// A null record expression means an implicit receiver; the record then comes from the
		// namespace's current record, and it is an error when there is none.
		if (recordExpression == null) {
			// no explicit record, use the current record context
			record = interpreter.getNamespace().getThis();
			if (record == null) {
				throw new ErrorException(
					"NullParameterError",
					"Method invocation outside of record context",
					stackTrace.getStackTraceInfo(),
					"Expression execution",
					showInText());
			}
		} else {
			final Object object = recordExpression.interpret(interpreter, stackTrace);
			if (object == null) {
				throw Errors.createNullParameterError(recordExpression, stackTrace);
			}
			// A reference is dereferenced once, and a null target is reported against the record
			// expression. Any non-reference value is cast to RecordHolder with no check.
			if (object instanceof ReferenceHolder) {
				final ReferenceHolder referenceHolder = (ReferenceHolder) object;
				final Object referenceValue = referenceHolder.getValue(stackTrace);
				if (referenceValue == null) {
					stackTrace.setCurrentExpression(recordExpression);
					throw new ErrorException(
						"NullParameterError",
						"Value of reference *(" + recordExpression + ") is null",
						stackTrace.getStackTraceInfo(),
						"Expression execution",
						recordExpression.showInText());
				}
				record = (RecordHolder) referenceValue;
			} else {
				record = (RecordHolder) object;
			}
		}
		return record;

	}

	@Override
	public FunctionSignature getFunctionSignature() {
		return signature;
	}
}
