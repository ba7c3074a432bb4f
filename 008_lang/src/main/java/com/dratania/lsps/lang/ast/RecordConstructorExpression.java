/*
 * Evaluates a record construction. The arguments are evaluated first. A new record is then created
 * in the current namespace, or an external record proxy for a shared record type at evaluation
 * level "0". The constructor signature's operation then runs in an interpreter bound to that
 * record's namespace. The node's text can also be parsed again to find the source range of the
 * constructed type name.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.RecordType;

import java.util.List;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

public final class RecordConstructorExpression extends Expression {
	private final FunctionSignature signature;
	private final Expression[] arguments;

	/**
	 * Constructor.
	 *
	 * @param astInfo AST node info
	 * @param type the type of the allocated record
	 * @param signature the constructor method signature
	 * @param arguments the argument list
	 */
	public RecordConstructorExpression(final ASTInfo astInfo, final RecordType type, final FunctionSignature signature, final List<Expression> arguments) {
		super(astInfo, type);
		this.signature = signature;
		// The list is copied into an array, so later changes to the caller's list do not alter
		// this node.
		this.arguments = arguments.toArray(new Expression[arguments.size()]);
	}

	/**
	 * Gets the type of the allocated record.
	 * @return the type of the allocated record
	 */
	@Override
	public RecordType getType() {
		return (RecordType) super.getType();
	}

	/**
	 * Gets the argument list.
	 * @return the argument list
	 */
	public List<Expression> getArguments() {
		return new ImmutableArrayList<>(arguments);
	}

	/**
	 * Gets the constructor signature.
	 * @return the constructor signature
	 */
	public FunctionSignature getSignature() {
		return signature;
	}

	@Override
	public <T, E extends Throwable> T accept(final ExpressionVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}

	@Override
	protected Object basicInterpret(final Interpreter interpreter, final InterpreterStackTrace stackTrace) throws ErrorException {
		// evaluate argument values
		final List<Expression> argValues = evaluateToExpressions(arguments, interpreter, stackTrace);

		final RecordHolder record;
		final RecordType recordType = getType();

		// The proxy path needs both a shared record type and an evaluation level equal to the
		// string "0"; every other case takes the createRecord branch.
		if (recordType.isShared() && "0".equals(interpreter.getConfiguration().getEvaluationLevel())) {
			record = interpreter.getNamespace().createExternalRecordProxy(recordType, null);

			final Namespace recordNamespace = record.getNamespace(interpreter.getNamespace());
			// The constructor body runs against the new record's namespace, so its assignments
			// land on that record; the origin is UNKNOWN, not the caller's origin.
			final Interpreter constructorInterpreter = new Interpreter(recordNamespace, interpreter.getConfiguration(),
				ExpressionOrigin.UNKNOWN);
			// The operation's own return value is discarded; the result of the expression is the
			// record, or whatever the merge below returns.
			signature.getOperation().execute(constructorInterpreter, argValues, false, stackTrace);

			if (record.getProxySet() == null) {
				// no proxy set on the record, merge the changes instead of returning the proxy
				try {
					return record.mergeChanges(recordNamespace, false);
				} catch (LspsException e) {
					// A checked LspsException from the merge is rethrown unchecked, wrapped in
					// LspsRuntimeException.
					throw new LspsRuntimeException("Should not occur.", e);
				}
			} else {
				// With a proxy set present, the proxy itself is the result and no merge is done.
				return record;
			}
		} else {
			record = interpreter.getNamespace().createRecord(recordType);
			final Namespace recordNamespace = record.getNamespace(interpreter.getNamespace());
			final Interpreter constructorInterpreter = new Interpreter(recordNamespace, interpreter.getConfiguration(),
				ExpressionOrigin.UNKNOWN);
			signature.getOperation().execute(constructorInterpreter, argValues, false, stackTrace);
			return record;
		}
	}

	/**
	 * Parses the expression text again as a record expression and takes the first child of the
	 * second top-level node as the qualified type name. The token ranges are updated before begin
	 * and end are read. A RecognitionException is rethrown as IllegalStateException.
	 */
	public ASTNode getTypeRange() {
		try {
			final ANTLRLangParser parser = createANTLRParser();
			final Tree tree = (Tree) parser.recordExpression().getTree();
			final CommonTree qualified = (CommonTree) tree.getChild(1).getChild(0); // skip NEW reserved word
			ParserUtil.updateTokenRanges(qualified);
			final int begin = ParserUtil.getBeginIndex(qualified);
			final int end = ParserUtil.getEndIndex(qualified);
			final int line = ParserUtil.getLine(qualified);
			// The parser's offsets and line are relative to this expression's text, so they are
			// shifted by the expression's own begin index and line to give positions in the full
			// text.
			return new ASTNodeImpl(
				getFullText(),
				getBeginIndex() + begin,
				getBeginIndex() + end,
				getLine() + line);
		} catch (final RecognitionException re) {
			throw new IllegalStateException(re.getMessage(), re);
		}
	}

}
