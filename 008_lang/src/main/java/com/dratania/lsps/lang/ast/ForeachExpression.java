/*
 * Runs a foreach loop. The collection expression is evaluated once and iterated as a
 * CollectionHolder. For each element, the body runs in a new child namespace that binds the
 * iterator field to that element. A break stops the remaining elements, a continue moves on to the
 * next one, and a null collection runs nothing. The range getters reparse this node's source text
 * and return the ranges of fixed children of the foreach parse tree.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exception.BreakException;
import com.dratania.lsps.lang.exception.ContinueException;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.Collections;
import java.util.Objects;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

public final class ForeachExpression extends Expression {

	/**
	 * Carries the iterator name and type; it is the single variable bound in each iteration's
	 * namespace.
	 */
	final private Field field;

	final private Expression collection;

	final private Expression body;

	public ForeachExpression(
			ASTInfo astInfo, Type iteratorType, String iterator, Expression collection, Expression body) {
		super(astInfo, SimpleType.NULL);
		this.field = new Field(iterator, iteratorType, true);
		this.collection = Objects.requireNonNull(collection, "collection must not be null");
		this.body = Objects.requireNonNull(body, "body must not be null");
	}

	public Type getIteratorType() {
		return this.field.getType();
	}

	public String getIterator() {
		return this.field.getName();
	}

	public Expression getCollection() {
		return this.collection;
	}

	public Expression getBody() {
		return this.body;
	}

	@Override
	public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}

	@Override
	protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
		// The value must be a CollectionHolder or null; any other type fails the cast with
		// ClassCastException.
		CollectionHolder col = (CollectionHolder) this.collection.interpret(interpreter, stackTrace);
		if (col == null) {
			return null;
		}
		for (Object iteratorValue : col) {
			// A fresh namespace per element means names bound in one pass do not carry into the
			// next. Its parent is the current namespace, so outer variables stay visible.
			Namespace childNamespace = interpreter.getNamespace().createChildNamespace(
					"$foreach$",
					Collections.singletonList(this.field),
					Collections.singletonList(iteratorValue),
					interpreter.getConfiguration()
			);
			try {
				body.doInterpret(new Interpreter(childNamespace, interpreter.getConfiguration(), interpreter.getOrigin()), stackTrace);
			} catch (BreakException e) {
				// Remaining elements are not visited.
				break;
			} catch (ContinueException e) {
				// NOP
			}
		}
		return null;
	}

	/**
	 * The getters use tree children 0, 1, 2, 3, 5 and 7; children 4 and 6 have no getter here.
	 */
	public ASTNode getForeachKeywordRange() {
		return getRange(0);
	}

	public ASTNode getTypeRange() {
		return getRange(1);
	}

	public ASTNode getIdentifierRange() {
		return getRange(2);
	}

	public ASTNode getInKeywordRange() {
		return getRange(3);
	}

	public ASTNode getDoKeywordRange() {
		return getRange(5);
	}

	public ASTNode getEndKeywordRange() {
		return getRange(7);
	}

	private ASTNode getRange(int index) {
		// The source is reparsed on every call, and a RecognitionException is rethrown unchecked
		// as IllegalStateException.
		try {
			ANTLRLangParser parser = createANTLRParser();
			Tree tree = (Tree) parser.foreachExpression().getTree();
			return getRange((CommonTree) tree.getChild(index));
		} catch (RecognitionException e) {
			throw new IllegalStateException(e.getMessage(), e); // NOSONAR
		}
	}

}
