package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.parser.AbstractParser;
import com.dratania.lsps.lang.parser.ParsedExpression;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.Type;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;

/**
 * Expression parser working only with trees.
 * 
 * @see #getTree()
 */
public class ExpressionParser extends AbstractParser {

	private final boolean ignoreErrors;

	private Tree tree;

	/**
	 * The same as {@link #ExpressionParser(boolean)} with false as parameter.
	 */
	public ExpressionParser() {
		this(false);
	}

	/**
	 * Parser with possibility to work also with erroneous source.
	 * 
	 * @param ignoreErrors
	 *            flag denoting that even errors in source are acceptable
	 */
	public ExpressionParser(boolean ignoreErrors) {
		super(new BasicModule(""));
		this.ignoreErrors = ignoreErrors;
	}

	public Tree parse(String expression) throws ValidationException {
		setFullText(expression);
		// Get Tokens Stream
		ANTLRStringStream input = new ANTLRStringStream(expression);
		ANTLRLangLexer lexer = new ANTLRLangLexer(input);
		CommonTokenStream infoStream = new CommonTokenStream(lexer);

		// Pull the Parse Tree
		ANTLRLangParser parser = new ANTLRLangParser(infoStream);

		// The tree is reset first so that a failed parse does not leave the previous tree visible
		// through getTree.
		tree = null;
		try {
			tree = (Tree) parser.expressionMain().getTree();
		} catch (RewriteCardinalityException e) {
			// ignored, the tree stays null
		} catch (RecognitionException e) {
			throw new ValidationException(e.getMessage(), e);
		}

		if (!ignoreErrors) {

			// Only the first lexer error is reported, and lexer errors are checked before parser
			// errors.
			if (!lexer.getExceptions().isEmpty()) {
				Exception exception = (Exception) lexer.getExceptions().get(0);
				throw new ValidationException(exception.getMessage(), exception);
			}

			if (!parser.getExceptions().isEmpty()) {
				Exception exception = (Exception) parser.getExceptions().get(0);
				throw new ValidationException(exception.getMessage(), exception);
			}

		}

		// With ignoreErrors set, the tree may still be null here after a rewrite cardinality
		// failure, and it is passed to transform as null.
		ParserUtil.transform((CommonTree) tree);
		return tree;

	}

	/**
	 * Gets tree gained during last parse operation.
	 */
	public Tree getTree() {
		return tree;
	}

	/**
	 * Prohibits execution of a method.
	 */
	@Override
	protected ParsedExpression parseNoCheck(Tree ast, Type expectedType) {
		// This parser builds trees only, so turning a tree into an Expression is refused.
		throw new RuntimeException("should not be called");
	}
}
