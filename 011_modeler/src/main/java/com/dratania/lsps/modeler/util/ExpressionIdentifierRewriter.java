/*
 * Replaces identifiers in an expression string. rewrite parses the text, walks the tree for QID
 * nodes whose qid is simple and whose id has an entry in the mapping, and records a text change
 * for each match. The string rewriter is created only on the first match, so with no matches the
 * original expression is returned as it was.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.QID;

import java.util.Map;

import org.antlr.runtime.tree.Tree;

/**
 * Rewrites mapped simple qids in the expression.
 */
public class ExpressionIdentifierRewriter {

	private final String expression;

	private final Map<String, String> mapping;

	private final ExpressionParser parser;

	private StringRewriter rewriter;

	/**
	 * New instance.
	 * 
	 * @param expression
	 *            expression to be rewritten
	 * @param mapping
	 *            mapping from original simple qid to the new one
	 */
	public ExpressionIdentifierRewriter(String expression, Map<String, String> mapping) {
		this.expression = expression;
		this.mapping = mapping;
		this.parser = new ExpressionParser();
	}

	public String rewrite() throws ValidationException {
		// The default parser does not ignore errors, so lexer or parser problems surface here as
		// ValidationException.
		parser.parse(expression);

		visit(parser.getTree());

		if (rewriter != null) {
			return rewriter.getRewrited();
		} else {
			return expression;
		}

	}

	private void visit(Tree t) {

		// A QID node's children are not visited, so only simple qids are replaced and parts of a
		// qualified name are left alone.
		if (t.getType() == ANTLRLangParser.QID) {
			QID qid = QID.parse(t);
			if (qid.isSimple()) {
				String newQidString = mapping.get(qid.getId());
				if (newQidString != null) {
					rewrite(t, newQidString);
				}
			}
		} else {
			visitChildren(t);
		}
	}

	private void rewrite(Tree t, String replacement) {
		if (rewriter == null) {
			rewriter = new StringRewriter(expression);
		}

		int beginIndex = parser.begin(t);
		int endIndex = parser.end(t);

		rewriter.addChange(beginIndex, endIndex, replacement);
	}

	private void visitChildren(Tree t) {

		for (int i = 0; i < t.getChildCount(); i++) {
			visit(t.getChild(i));
		}
	}

}
