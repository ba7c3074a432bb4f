/*
 * Represents a call with positional arguments. At interpretation, the Operation is taken from the
 * function expression and executed over the argument array with the flag false; the named-argument
 * call passes true instead. executeCompiled runs ExpressionOperation targets directly and sends
 * any other operation to the superclass. The range helpers reparse this node's source as a
 * simpleExpression and check the parse tree's shape through token type constants before returning
 * a range.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.operation.ExpressionOperation;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.Type;

import java.util.List;
import java.util.Objects;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

public final class FunctionCallExpression extends Expression {

	final private FunctionExpression functionExpression;

	final private Expression[] args;

	public FunctionCallExpression(
			ASTInfo astInfo,
			Type returnType,
			FunctionExpression expression,
			List<Expression> arguments) {
		super(astInfo, returnType);
		this.functionExpression = Objects.requireNonNull(expression);
		// The list is copied into an array, so later changes to the caller's list do not reach
		// this node; getArgs and basicInterpret wrap that array in an ImmutableArrayList.
		this.args = arguments.toArray(new Expression[arguments.size()]);
	}

	public FunctionCallExpression(String fullText, int beginIndex, int endIndex, int line, Type returnType,
			FunctionExpression expression, List<Expression> arguments) {
		// The one line value serves as both the start and the end line.
		this(new ASTInfoImpl(fullText, beginIndex, endIndex, line, line), returnType, expression, arguments);
	}

	public List<Expression> getArgs() {
		return new ImmutableArrayList<Expression>(this.args);
	}

	public FunctionExpression getFunctionExpression() {
		return this.functionExpression;
	}

	public FunctionSignature getSignature() {
		return this.functionExpression.getFunctionSignature();
	}

	@Override
	public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}

	@Override
	protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
		Operation operation = functionExpression.getOperation();
		return operation.execute(interpreter, new ImmutableArrayList<Expression>(this.args), false, stackTrace);
	}

	public ASTNode getStaticMethodTypeRange() {
		FunctionSignature signature = functionExpression.getFunctionSignature();
		// Only calls whose signature is both static and a method have a type qualifier range;
		// every other call yields null.
		if (!signature.isStatic() || !signature.isMethod()) {
			return null;
		}
		try {
			ANTLRLangParser parser = createANTLRParser();
			CommonTree tree = (CommonTree) parser.simpleExpression().getTree();
			// This tree is transformed by ParserUtil before the shape check, unlike the trees in
			// the argument selector helpers.
			ParserUtil.transform(tree);
			// Requires a first child of type 184 with exactly two children, the first of which has
			// type 171; any other shape yields null.
			if ((tree.getChildCount() <= 0) ||
					(tree.getChild(0).getType() != 184) ||
					(tree.getChild(0).getChildCount() != 2) ||
					(tree.getChild(0).getChild(0).getType() != 171)
			) {
				return null;
			}
			Tree qualExpr = tree.getChild(0).getChild(0);
			Tree qualId = qualExpr.getChild(0);
			int begin = ParserUtil.getBeginIndex(qualId);
			int end = ParserUtil.getEndIndex(qualId);
			int line = ParserUtil.getLine(qualId);
			// The offsets are relative to the reparsed text, so they are shifted by this node's
			// begin index and line.
			return new ASTNodeImpl(getFullText(), getBeginIndex() + begin, getBeginIndex() + end, getLine() + line);
		} catch (RecognitionException e) {
			throw new IllegalStateException(e.getMessage(), e); // NOSONAR
		}
	}

	public boolean isExtensionMethodCall() {
		// An extension call is detected by position: the first argument starts before the function
		// expression in the source. For example, an argument at 0 and a function expression at 4
		// gives true. A call with no arguments is never an extension call.
		return (this.args.length > 0) && (this.args[0].getBeginIndex() < this.functionExpression.getBeginIndex());
	}

	public ASTNode getArgsSelectorRange() {
		try {
			ANTLRLangParser parser = createANTLRParser();
			CommonTree tree = (CommonTree) parser.simpleExpression().getTree();
			if (tree.getChildCount() <= 0) {
				return null;
			}
			// Only the last child of the tree is examined, and it must have type 117.
			Tree argsSelector = tree.getChild(tree.getChildCount() - 1);
			if (argsSelector.getType() != 117) {
				return null;
			}
			return getRange((CommonTree) argsSelector);
		} catch (RecognitionException e) {
			throw new IllegalStateException(e.getMessage(), e); // NOSONAR
		}
	}

	public ASTNode getArgsSelectorCommaRange(int index) {
		try {
			ANTLRLangParser parser = createANTLRParser();
			CommonTree tree = (CommonTree) parser.simpleExpression().getTree();
			if (tree.getChildCount() <= 0) {
				return null;
			}
			Tree argsSelector = tree.getChild(tree.getChildCount() - 1);
			if (argsSelector.getType() != 117) {
				return null;
			}
			// The comma for argument separator index is child 2 + 2 * index, so index 0 reads
			// child 2 and index 1 reads child 4.
			return getRange((CommonTree) argsSelector.getChild(2 + 2 * index));
		} catch (RecognitionException e) {
			throw new IllegalStateException(e.getMessage(), e); // NOSONAR
		}
	}

	@Override
	protected Object executeCompiled(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
		Operation operation = functionExpression.getOperation();
		// Only an ExpressionOperation is executed here with the arguments; other operations use
		// the inherited compiled execution.
		if (operation instanceof ExpressionOperation) {
			return operation.execute(interpreter, getArgs(), false, stackTrace);
		} else {
			return super.executeCompiled(interpreter, stackTrace);
		}
	}

}
