/*
 * Represents a call whose arguments are given by parameter name. The argument map is copied in its
 * iteration order and frozen. At interpretation, the arguments are laid out in the signature's
 * parameter order, with null for any parameter the call omits, and the operation runs with the
 * flag true. getArgRanges reparses the call's source and maps each argument name to the source
 * range of its identifier.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.SignatureParameter;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.antlr.runtime.CommonToken;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

public final class FunctionCallWithNamedArgs extends Expression {

	final private FunctionExpression function;

	final private Map<String, Expression> argMap;

	public FunctionCallWithNamedArgs(
			ASTInfo astInfo,
			Type returnType,
			FunctionExpression function,
			Map<String, Expression> argMap) {
		super(astInfo, returnType);
		this.function = function;
		// The LinkedHashMap copy keeps the caller's order and isolates this node from later
		// changes to the caller's map.
		this.argMap = Collections.unmodifiableMap(new LinkedHashMap<String, Expression>(argMap));
	}

	public Map<String, Expression> getArgMap() {
		return this.argMap;
	}

	public FunctionExpression getFunctionExpression() {
		return this.function;
	}

	@Override
	public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}

	@Override
	protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
		FunctionSignature signature = function.getFunctionSignature();
		int argCount = signature.getArgumentCount();

		List<Expression> args = new ArrayList<Expression>(argCount);
		// For a signature (a, b, c) and the map {c: x, a: y}, the list becomes [y, null, x]. Names
		// that match no parameter are ignored.
		for (int i = 0; i < argCount; ++i) {
			SignatureParameter arg = signature.getSignatureParameter(i);
			Expression argExpr = this.argMap.get(arg.getName());
			if (argExpr != null) {
				args.add(argExpr);
			} else {
				args.add(null);
			}
		}
		// The null entries stand for omitted parameters; the true flag is what the positional call
		// passes as false.
		return function.getOperation().execute(interpreter, args, true, stackTrace);
	}

	public Map<String, ASTRange> getArgRanges() {
		try {
			ANTLRLangParser parser = createANTLRParser();
			Tree tree = (Tree) parser.simpleExpression().getTree();
			Map<String, ASTRange> result = new LinkedHashMap<String, ASTRange>();
			Tree selector = tree.getChild(tree.getChildCount() - 1);
			// If the last child of the tree is not of type 163, the result is an empty map.
			if (selector.getType() == 163) {
				// The first and last children of the selector are skipped. Each child between them
				// has the argument's identifier as its first child.
				for (int i = 1; i < (selector.getChildCount() - 1); ++i) {
					CommonTree ident = (CommonTree) selector.getChild(i).getChild(0);
					CommonToken token = (CommonToken) ident.getToken();
					int begin = token.getStartIndex();
					// The token's stop index is inclusive, so one is added for an exclusive end,
					// and both ends are shifted by this node's begin index.
					int end = token.getStopIndex() + 1;
					ASTRange range = new ASTRangeImpl(getBeginIndex() + begin, getBeginIndex() + end);
					result.put(ParserUtil.parseIdentifier(ident), range);
				}
			}
			return result;
		} catch (RecognitionException e) {
			throw new IllegalStateException(e.getMessage(), e); // NOSONAR
		}
	}

}
