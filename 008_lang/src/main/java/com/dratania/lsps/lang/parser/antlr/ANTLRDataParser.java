/*
 * Parses a token stream into an ANTLR tree for a small data notation: signed or unsigned numbers,
 * strings, booleans, three date forms and null, plus bracketed lists and maps and braced sets.
 * Parsing starts at dataExpressionMain, which calls dataExpression; that rule picks dataLiteral,
 * dataListOrMapExpression or dataSetExpression from the first token. The list, map-item and set
 * rules call dataExpression again, so values nest to any depth. Every rule builds its tree through
 * the shared adaptor field and returns it in a small scope object. Bracket forms are told apart by
 * speculative lookahead that raises state.backtracking, builds no nodes and rewinds the input
 * afterwards.
 */
package com.dratania.lsps.lang.parser.antlr;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.ParserRuleReturnScope;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTreeAdaptor;
import org.antlr.runtime.tree.RewriteEarlyExitException;
import org.antlr.runtime.tree.RewriteRuleSubtreeStream;
import org.antlr.runtime.tree.RewriteRuleTokenStream;
import org.antlr.runtime.tree.TreeAdaptor;

/**
 * Recursive-descent parser whose rule methods share the inherited input stream and
 * RecognizerSharedState. A rule that fails while speculating returns early with state.failed set.
 * Outside speculation it throws, and its own catch block turns the failure into an error node.
 */
public class ANTLRDataParser extends ANTLRLangParserBase {
	/**
	 * Indexed by token type, so each name sits at its constant's value: "ABSTRACT" is at index 4
	 * and ABSTRACT is 4. The first four entries fill the runtime's reserved types 0 to 3. Adding
	 * or reordering a name without changing the constants below would print wrong names in error
	 * messages.
	 */
	public static final String[] tokenNames = new String[] { "<invalid>",
			"<EOR>", "<DOWN>", "<UP>", "ABSTRACT", "AMP", "AMP_AMP", "AND",
			"ANNOTATION", "ARROW", "AS", "ASSIGN", "BANG", "BAR", "BAR_BAR",
			"BEGIN", "BOOLEAN_LITERAL", "BREAK", "CASE", "CATCH", "COLON",
			"COMMA", "COMMENT", "CONTINUE", "DATE_LITERAL", "DEBUG", "DECIMAL",
			"DEF", "DEFAULT", "DEPRECATED", "DISABLED", "DO", "DOT", "ELLIPSIS",
			"ELSE", "ELSIF", "END", "EQUALS", "EQUALS_EQUALS", "EXPONENT",
			"EXTENDS", "EXTENSION_METHOD", "FINAL", "FLOATING_POINT_LITERAL",
			"FOR", "FOREACH", "GT", "GTE", "HEX_DIGIT", "HEX_INTEGER",
			"IDDIGIT", "IDENTIFIER", "IF", "IN", "INSTANCEOF", "INTEGER",
			"INTEGER_LITERAL", "LBRACE", "LBRACKET", "LETTER", "LIKE",
			"LINE_COMMENT", "LOCAL_DATE_LITERAL", "LOCAL_DATE_TIME_LITERAL",
			"LPAR", "LT", "LTE", "META", "MINUS", "MINUS_EQ", "MINUS_MINUS",
			"MODULE_SEPARATOR", "NATIVE", "NEW", "NOT", "NOT_EQUALS",
			"NOT_EQUALS2", "NULL_LITERAL", "OR", "PERCENT", "PERCENT_EQ",
			"PLUS", "PLUS_EQ", "PLUS_PLUS", "PRIVATE", "PROTECTED", "PUBLIC",
			"QUESTION", "QUESTION_QUESTION", "RANGE", "RBRACE", "RBRACKET",
			"RESERVED", "RPAR", "SAFE_DOT", "SEMICOLON", "SIDE_EFFECT",
			"SLASH", "SLASH_EQ", "SPACESHIP", "STAR", "STARSTAR", "STAR_EQ",
			"STATIC", "STATUS", "STRING_LITERAL", "SUPER", "SWITCH", "THEN",
			"THIS", "TRY", "TYPE", "VOID", "WHILE", "WHITESPACE", "XOR",
			"DATA_LIST_EXPR", "DATA_MAP_EXPR", "DATA_MAP_ITEM", "DATA_SET_EXPR" };
	/**
	 * The runtime's end-of-input type; dataExpressionMain matches it so that input with tokens
	 * left over after one complete value is reported as an error.
	 */
	public static final int EOF = -1;
	/**
	 * The token type values must equal those produced by the token source that feeds this parser,
	 * because match and the lookahead switches compare raw integers.
	 */
	public static final int ABSTRACT = 4;
	public static final int AMP = 5;
	public static final int AMP_AMP = 6;
	public static final int AND = 7;
	public static final int ANNOTATION = 8;
	public static final int ARROW = 9;
	public static final int AS = 10;
	public static final int ASSIGN = 11;
	public static final int BANG = 12;
	public static final int BAR = 13;
	public static final int BAR_BAR = 14;
	public static final int BEGIN = 15;
	public static final int BOOLEAN_LITERAL = 16;
	public static final int BREAK = 17;
	public static final int CASE = 18;
	public static final int CATCH = 19;
	public static final int COLON = 20;
	public static final int COMMA = 21;
	public static final int COMMENT = 22;
	public static final int CONTINUE = 23;
	public static final int DATE_LITERAL = 24;
	public static final int DEBUG = 25;
	public static final int DECIMAL = 26;
	public static final int DEF = 27;
	public static final int DEFAULT = 28;
	public static final int DEPRECATED = 29;
	public static final int DISABLED = 30;
	public static final int DO = 31;
	public static final int DOT = 32;
	public static final int ELLIPSIS = 33;
	public static final int ELSE = 34;
	public static final int ELSIF = 35;
	public static final int END = 36;
	public static final int EQUALS = 37;
	public static final int EQUALS_EQUALS = 38;
	public static final int EXPONENT = 39;
	public static final int EXTENDS = 40;
	public static final int EXTENSION_METHOD = 41;
	public static final int FINAL = 42;
	public static final int FLOATING_POINT_LITERAL = 43;
	public static final int FOR = 44;
	public static final int FOREACH = 45;
	public static final int GT = 46;
	public static final int GTE = 47;
	public static final int HEX_DIGIT = 48;
	public static final int HEX_INTEGER = 49;
	public static final int IDDIGIT = 50;
	public static final int IDENTIFIER = 51;
	public static final int IF = 52;
	public static final int IN = 53;
	public static final int INSTANCEOF = 54;
	public static final int INTEGER = 55;
	public static final int INTEGER_LITERAL = 56;
	public static final int LBRACE = 57;
	public static final int LBRACKET = 58;
	public static final int LETTER = 59;
	public static final int LIKE = 60;
	public static final int LINE_COMMENT = 61;
	public static final int LOCAL_DATE_LITERAL = 62;
	public static final int LOCAL_DATE_TIME_LITERAL = 63;
	public static final int LPAR = 64;
	public static final int LT = 65;
	public static final int LTE = 66;
	public static final int META = 67;
	public static final int MINUS = 68;
	public static final int MINUS_EQ = 69;
	public static final int MINUS_MINUS = 70;
	public static final int MODULE_SEPARATOR = 71;
	public static final int NATIVE = 72;
	public static final int NEW = 73;
	public static final int NOT = 74;
	public static final int NOT_EQUALS = 75;
	public static final int NOT_EQUALS2 = 76;
	public static final int NULL_LITERAL = 77;
	public static final int OR = 78;
	public static final int PERCENT = 79;
	public static final int PERCENT_EQ = 80;
	public static final int PLUS = 81;
	public static final int PLUS_EQ = 82;
	public static final int PLUS_PLUS = 83;
	public static final int PRIVATE = 84;
	public static final int PROTECTED = 85;
	public static final int PUBLIC = 86;
	public static final int QUESTION = 87;
	public static final int QUESTION_QUESTION = 88;
	public static final int RANGE = 89;
	public static final int RBRACE = 90;
	public static final int RBRACKET = 91;
	public static final int RESERVED = 92;
	public static final int RPAR = 93;
	public static final int SAFE_DOT = 94;
	public static final int SEMICOLON = 95;
	public static final int SIDE_EFFECT = 96;
	public static final int SLASH = 97;
	public static final int SLASH_EQ = 98;
	public static final int SPACESHIP = 99;
	public static final int STAR = 100;
	public static final int STARSTAR = 101;
	public static final int STAR_EQ = 102;
	public static final int STATIC = 103;
	public static final int STATUS = 104;
	public static final int STRING_LITERAL = 105;
	public static final int SUPER = 106;
	public static final int SWITCH = 107;
	public static final int THEN = 108;
	public static final int THIS = 109;
	public static final int TRY = 110;
	public static final int TYPE = 111;
	public static final int VOID = 112;
	public static final int WHILE = 113;
	public static final int WHITESPACE = 114;
	public static final int XOR = 115;
	/**
	 * Types for tree nodes that the rewrite steps build with adaptor.create; no rule in this
	 * parser matches them from input. They label list, map, map-entry and set subtrees in that
	 * order of constants.
	 */
	public static final int DATA_LIST_EXPR = 116;
	public static final int DATA_MAP_EXPR = 117;
	public static final int DATA_MAP_ITEM = 118;
	public static final int DATA_SET_EXPR = 119;

	/**
	 * Returns an empty array, so any caller that walks delegate parsers finds none here.
	 */
	public ANTLRLangParserBase[] getDelegates() {
		return new ANTLRLangParserBase[] {};
	}

	/**
	 * Starts with a fresh shared state: backtracking depth 0, no failure flag and an empty follow
	 * stack.
	 */
	public ANTLRDataParser(final TokenStream input) {
		this(input, new RecognizerSharedState());
	}

	/**
	 * Passing an existing state lets this parser share its backtracking depth, failure flag and
	 * follow stack with whoever else holds that object.
	 */
	public ANTLRDataParser(final TokenStream input, final RecognizerSharedState state) {
		super(input, state);
	}

	/**
	 * Creates and links every tree node the rules build. Each rule reads this field when it
	 * creates its rewrite streams, so a replacement must be set before dataExpressionMain is
	 * called to affect the whole tree.
	 */
	protected TreeAdaptor adaptor = new CommonTreeAdaptor();

	/**
	 * Replaces the node factory for later rule calls; trees already returned keep the nodes they
	 * were built with.
	 */
	public void setTreeAdaptor(final TreeAdaptor adaptor) {
		this.adaptor = adaptor;
	}

	public TreeAdaptor getTreeAdaptor() {
		return adaptor;
	}

	/**
	 * Gives the runtime's error reporting the names to print for token types, taken from the table
	 * above.
	 */
	@Override
	public String[] getTokenNames() {
		return tokenNames;
	}

	/**
	 * Returns a fixed path string that the runtime can include when it describes this recognizer.
	 */
	@Override
	public String getGrammarFileName() {
		return "com/dratania/lsps/lang/parser/antlr/ANTLRDataParser.g";
	}

	/**
	 * Result of dataExpressionMain: start and stop tokens come from ParserRuleReturnScope, and
	 * tree holds the built node or an error node.
	 */
	public static class dataExpressionMain_return extends ParserRuleReturnScope {
		/**
		 * Stays null when the rule ran only speculatively (backtracking above 0), because every
		 * tree-building step is skipped then.
		 */
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// $ANTLR start "dataExpressionMain"
	// dataExpressionMain : dataExpression EOF ;
	public final ANTLRDataParser.dataExpressionMain_return dataExpressionMain() throws RecognitionException {
		// Entry point: parses exactly one data expression and then requires end of input. On
		// success the returned tree is the dataExpression tree itself, with no wrapper node,
		// because the rewrite drops EOF and post-processing unwraps the single child of the nil
		// root.
		final ANTLRDataParser.dataExpressionMain_return retval = new ANTLRDataParser.dataExpressionMain_return();
		// Records the first token of the rule so error nodes and token boundaries can span from
		// here to the last consumed token.
		retval.start = input.LT(1);
		Object root_0 = null;
		Token EOF2 = null;
		ParserRuleReturnScope dataExpression1 = null;

		Object EOF2_tree = null;
		// Rewrite streams collect matched tokens and subtrees so the rewrite step below can pull
		// them out in the order the output tree needs.
		final RewriteRuleTokenStream stream_EOF = new RewriteRuleTokenStream(adaptor, "token EOF");
		final RewriteRuleSubtreeStream stream_dataExpression = new RewriteRuleSubtreeStream(adaptor,
				"rule dataExpression");
		try {
			// ( dataExpression EOF )
			// dataExpression EOF
			{
				// Pushes the follow set for this call so recovery inside dataExpression knows
				// which tokens may come after it; the decrement of state._fsp after the call pops
				// it again and the two must stay paired.
				pushFollow(FOLLOW_dataExpression_in_dataExpressionMain73);
				dataExpression1 = dataExpression();

				// Pops the follow set pushed just before the call, whether or not the call
				// succeeded.
				state._fsp--;
				// state.failed is only set while speculating; returning the partly filled result
				// lets the speculating caller see the failure without an exception.
				if (state.failed) {
					return retval;
				}
				// Subtrees are only kept when not speculating, since speculative calls build none.
				if (state.backtracking == 0) {
					stream_dataExpression.add(dataExpression1.getTree());
				}
				// Requiring EOF rejects trailing input: for "[1] 2" the list parses, then match
				// finds the literal 2 instead of EOF and raises a mismatch that the catch block
				// below handles.
				EOF2 = (Token) match(input, EOF, FOLLOW_EOF_in_dataExpressionMain75);
				if (state.failed) {
					return retval;
				}
				if (state.backtracking == 0) {
					stream_EOF.add(EOF2);
				}

				// AST REWRITE
				// elements: dataExpression
				if (state.backtracking == 0) {
					// The rewrite starts from a fresh nil root; the value stored here is
					// overwritten a few lines later.
					retval.tree = root_0;
					final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "rule retval",
							retval != null ? retval.getTree() : null);

					// A nil root only groups children; rulePostProcessing later replaces a nil
					// root that has exactly one child with that child.
					root_0 = adaptor.nil();
					// -> dataExpression
					{
						// Only the dataExpression subtree goes into the result; the EOF token
						// collected above is left out of the tree.
						adaptor.addChild(root_0, stream_dataExpression.nextTree());
					}

					retval.tree = root_0;
				}
			}

			// LT(-1) is the last token consumed, so start to stop covers the whole parsed text.
			retval.stop = input.LT(-1);

			if (state.backtracking == 0) {
				// Unwraps the single-child nil root and stamps the tree with its token range,
				// which later consumers can use to map nodes back to source positions.
				retval.tree = adaptor.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
			}
		}

		catch (final RecognitionException re) {
			// Reports the error, lets recover skip tokens to resynchronize, and returns an error
			// node spanning from the rule's first token to the last one consumed, so callers
			// always get a tree object even for bad input.
			reportError(re);
			recover(input, re);
			retval.tree = adaptor.errorNode(input, retval.start, input.LT(-1), re);

		}
		return retval;
	}

	// $ANTLR end "dataExpressionMain"

	public static class dataExpression_return extends ParserRuleReturnScope {
		/**
		 * Holds the chosen alternative's tree, passed through unchanged since dataExpression adds
		 * no node of its own.
		 */
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// $ANTLR start "dataExpression"
	// dataExpression : ( dataLiteral | dataListOrMapExpression | dataSetExpression );
	public final ANTLRDataParser.dataExpression_return dataExpression() throws RecognitionException {
		// Chooses one of three alternatives from a single token of lookahead and returns that
		// alternative's tree directly.
		final ANTLRDataParser.dataExpression_return retval = new ANTLRDataParser.dataExpression_return();
		retval.start = input.LT(1);
		Object root_0= null;
		ParserRuleReturnScope dataLiteral3 = null;
		ParserRuleReturnScope dataListOrMapExpression4 = null;
		ParserRuleReturnScope dataSetExpression5 = null;

		try {
			// ( dataLiteral | dataListOrMapExpression | dataSetExpression )
			int alt1 = 3;
			// Any literal start, including a leading PLUS or MINUS sign, selects dataLiteral; '['
			// selects the list-or-map rule and '{' the set rule. For input "-3" the MINUS case
			// picks alternative 1, and dataLiteral then checks the token after the sign.
			switch (input.LA(1)) {
			case FLOATING_POINT_LITERAL:
			case MINUS:
			case PLUS:
			case INTEGER_LITERAL:
			case STRING_LITERAL:
			case BOOLEAN_LITERAL:
			case DATE_LITERAL:
			case LOCAL_DATE_LITERAL:
			case LOCAL_DATE_TIME_LITERAL:
			case NULL_LITERAL:
				alt1 = 1;
				break;
			case LBRACKET:
				alt1 = 2;
				break;
			case LBRACE:
				alt1 = 3;
				break;
			default:
				// While speculating, an unknown start token only sets the failure flag, so the
				// enclosing lookahead test can report false instead of throwing.
				if (state.backtracking > 0) {
					state.failed = true;
					return retval;
				}
				// For input starting with, say, an IDENTIFIER token, this exception for decision 1
				// is thrown and caught by this method's own catch block, which reports it and
				// returns an error node.
				final NoViableAltException nvae = new NoViableAltException("", 1, 0, input);
				throw nvae;
			}
			switch (alt1) {
			case 1:
				// dataLiteral
				{
					// The nil root gets exactly one child below, so post-processing returns that
					// child itself and no extra level appears in the tree.
					root_0 = adaptor.nil();

					pushFollow(FOLLOW_dataLiteral_in_dataExpression94);
					dataLiteral3 = dataLiteral();

					state._fsp--;
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						// The child rule's tree, already unwrapped, becomes the only child of the
						// nil root.
						adaptor.addChild(root_0, dataLiteral3.getTree());
					}
				}
				break;
			case 2:
				// dataListOrMapExpression
				{
					root_0 = adaptor.nil();

					pushFollow(FOLLOW_dataListOrMapExpression_in_dataExpression100);
					dataListOrMapExpression4 = dataListOrMapExpression();

					state._fsp--;
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						adaptor.addChild(root_0, dataListOrMapExpression4.getTree());
					}
				}
				break;
			case 3:
				// dataSetExpression
				{
					root_0 = adaptor.nil();

					pushFollow(FOLLOW_dataSetExpression_in_dataExpression106);
					dataSetExpression5 = dataSetExpression();

					state._fsp--;
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						adaptor.addChild(root_0, dataSetExpression5.getTree());
					}
				}
				break;

			}
			// Same finishing steps as in dataExpressionMain: record the last token, unwrap the nil
			// root and set the token range.
			retval.stop = input.LT(-1);

			if (state.backtracking == 0) {
				retval.tree = adaptor.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
			}
		}

		catch (final RecognitionException re) {
			// Error handling follows the same pattern as dataExpressionMain: report,
			// resynchronize, return an error node.
			reportError(re);
			recover(input, re);
			retval.tree = adaptor.errorNode(input, retval.start, input.LT(-1), re);

		}
		return retval;
	}

	// $ANTLR end "dataExpression"

	public static class dataListOrMapExpression_return extends ParserRuleReturnScope {
		/**
		 * Holds a DATA_LIST_EXPR or DATA_MAP_EXPR subtree whose first and last children are the
		 * bracket tokens.
		 */
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// $ANTLR start "dataListOrMapExpression"
	// dataListOrMapExpression : ( LBRACKET RBRACKET -> ^( DATA_LIST_EXPR LBRACKET RBRACKET ) | LBRACKET ARROW RBRACKET -> ^(
	// DATA_MAP_EXPR LBRACKET RBRACKET ) | LBRACKET dataMapItem ( COMMA dataMapItem )* RBRACKET -> ^(
	// DATA_MAP_EXPR LBRACKET ( dataMapItem )+ RBRACKET ) | LBRACKET dataList RBRACKET -> ^( DATA_LIST_EXPR LBRACKET dataList
	// RBRACKET ) );
	public final ANTLRDataParser.dataListOrMapExpression_return dataListOrMapExpression() throws RecognitionException {
		// Parses everything that starts with '['. Four shapes share that first token, so the
		// choice is made by trying three speculative patterns in order and falling back to a
		// non-empty list.
		final ANTLRDataParser.dataListOrMapExpression_return retval = new ANTLRDataParser.dataListOrMapExpression_return();
		retval.start = input.LT(1);
		Object root_0 = null;
		Token LBRACKET6 = null;
		Token RBRACKET7 = null;
		Token LBRACKET8 = null;
		Token ARROW9 = null;
		Token RBRACKET10 = null;
		Token LBRACKET11 = null;
		Token COMMA13 = null;
		Token RBRACKET15 = null;
		Token LBRACKET16 = null;
		Token RBRACKET18 = null;
		ParserRuleReturnScope dataMapItem12 = null;
		ParserRuleReturnScope dataMapItem14 = null;
		ParserRuleReturnScope dataList17 = null;

		Object LBRACKET6_tree = null;
		Object RBRACKET7_tree = null;
		Object LBRACKET8_tree = null;
		Object ARROW9_tree = null;
		Object RBRACKET10_tree = null;
		Object LBRACKET11_tree = null;
		Object COMMA13_tree = null;
		Object RBRACKET15_tree = null;
		Object LBRACKET16_tree = null;
		Object RBRACKET18_tree = null;
		final RewriteRuleTokenStream stream_COMMA = new RewriteRuleTokenStream(adaptor, "token COMMA");
		final RewriteRuleTokenStream stream_ARROW = new RewriteRuleTokenStream(adaptor, "token ARROW");
		final RewriteRuleTokenStream stream_LBRACKET = new RewriteRuleTokenStream(adaptor, "token LBRACKET");
		final RewriteRuleTokenStream stream_RBRACKET = new RewriteRuleTokenStream(adaptor, "token RBRACKET");
		final RewriteRuleSubtreeStream stream_dataMapItem = new RewriteRuleSubtreeStream(adaptor, "rule dataMapItem");
		final RewriteRuleSubtreeStream stream_dataList = new RewriteRuleSubtreeStream(adaptor, "rule dataList");
		try {
			// ( LBRACKET RBRACKET -> ^( DATA_LIST_EXPR LBRACKET RBRACKET ) | LBRACKET ARROW RBRACKET -> ^( DATA_MAP_EXPR
			// LBRACKET RBRACKET ) | LBRACKET dataMapItem ( COMMA dataMapItem )* RBRACKET -> ^( DATA_MAP_EXPR LBRACKET (
			// dataMapItem )+ RBRACKET ) | LBRACKET dataList RBRACKET -> ^( DATA_LIST_EXPR LBRACKET dataList RBRACKET ) )
			int alt3 = 4;
			// Only '[' can start this rule; the lookahead tests then decide. "[]" matches the
			// first test and gives an empty list; "[->]" fails the first test and matches the
			// second, giving an empty map; "[1 -> 2, 3 -> 4]" fails both and matches the third
			// because the first element is followed by ARROW; "[1, 2]" fails all three at the
			// comma and becomes a list.
			switch (input.LA(1)) {
			case LBRACKET: {
				final int LA3_1 = input.LA(2);
				// The order of the tests matters: each later test is reached only when the earlier
				// ones fail.
				if (synpred1_ANTLRDataParser()) {
					alt3 = 1;
				} else if (synpred2_ANTLRDataParser()) {
					alt3 = 2;
				} else if (synpred3_ANTLRDataParser()) {
					alt3 = 3;
				} else {
					alt3 = 4;
				}
			}
				break;
			default:
				// As in dataExpression, a wrong start token while speculating sets the failure
				// flag instead of throwing.
				if (state.backtracking > 0) {
					state.failed = true;
					return retval;
				}
				final NoViableAltException nvae = new NoViableAltException("", 3, 0, input);
				throw nvae;
			}
			switch (alt3) {
			case 1:
				// LBRACKET RBRACKET
				{
					// Empty list: '[' followed directly by ']'.
					LBRACKET6 = (Token) match(input, LBRACKET, FOLLOW_LBRACKET_in_dataListOrMapExpression127);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_LBRACKET.add(LBRACKET6);
					}

					RBRACKET7 = (Token) match(input, RBRACKET, FOLLOW_RBRACKET_in_dataListOrMapExpression129);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_RBRACKET.add(RBRACKET7);
					}

					// AST REWRITE
					// elements: RBRACKET, LBRACKET
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						// Builds a DATA_LIST_EXPR node with just the two bracket tokens as
						// children, so an empty list still carries both bracket tokens in the
						// tree.
						root_0 = adaptor.nil();
						// -> ^( DATA_LIST_EXPR LBRACKET RBRACKET )
						{
							// ^( DATA_LIST_EXPR LBRACKET RBRACKET )
							{
								Object root_1 = adaptor.nil();
								// becomeRoot makes the new imaginary node the parent, and the two
								// children added next are taken from the token streams in bracket
								// order.
								root_1 = adaptor.becomeRoot(adaptor.create(DATA_LIST_EXPR, "DATA_LIST_EXPR"), root_1);

								adaptor.addChild(root_1, stream_LBRACKET.nextNode());
								adaptor.addChild(root_1, stream_RBRACKET.nextNode());
								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 2:
				// LBRACKET ARROW RBRACKET
				{
					// Empty map written as '[', ARROW, ']'.
					LBRACKET8 = (Token) match(input, LBRACKET, FOLLOW_LBRACKET_in_dataListOrMapExpression156);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_LBRACKET.add(LBRACKET8);
					}

					ARROW9 = (Token) match(input, ARROW, FOLLOW_ARROW_in_dataListOrMapExpression158);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_ARROW.add(ARROW9);
					}

					RBRACKET10 = (Token) match(input, RBRACKET, FOLLOW_RBRACKET_in_dataListOrMapExpression160);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_RBRACKET.add(RBRACKET10);
					}

					// AST REWRITE
					// elements: LBRACKET, RBRACKET
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						// Gives DATA_MAP_EXPR with the two bracket tokens as children; the ARROW
						// token is collected but not placed in the tree, so an empty map and an
						// empty list differ only in the root type.
						root_0 = adaptor.nil();
						// -> ^( DATA_MAP_EXPR LBRACKET RBRACKET )
						{
							// ^( DATA_MAP_EXPR LBRACKET RBRACKET )
							{
								Object root_1 = adaptor.nil();
								root_1 = adaptor.becomeRoot(adaptor.create(DATA_MAP_EXPR, "DATA_MAP_EXPR"), root_1);

								adaptor.addChild(root_1, stream_LBRACKET.nextNode());
								adaptor.addChild(root_1, stream_RBRACKET.nextNode());
								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 3:
				// LBRACKET dataMapItem ( COMMA dataMapItem )* RBRACKET
				{
					// Non-empty map: at least one key-to-value item, with further items each
					// preceded by a comma.
					LBRACKET11 = (Token) match(input, LBRACKET, FOLLOW_LBRACKET_in_dataListOrMapExpression189);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_LBRACKET.add(LBRACKET11);
					}

					pushFollow(FOLLOW_dataMapItem_in_dataListOrMapExpression191);
					// The first item is always parsed and stored before the loop, which is why the
					// stream checked in the rewrite below cannot be empty on this path.
					dataMapItem12 = dataMapItem();

					state._fsp--;
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_dataMapItem.add(dataMapItem12.getTree());
					}

					// ( COMMA dataMapItem )*
					loop2: do {
						int alt2 = 2;
						// One token of lookahead: a COMMA means another item follows; anything
						// else ends the loop and must then be the closing ']'.
						final int LA2_0 = input.LA(1);

						if (LA2_0 == COMMA) {
							alt2 = 1;
						}

						switch (alt2) {
						case 1:
							// COMMA dataMapItem
						{
							COMMA13 = (Token) match(input, COMMA, FOLLOW_COMMA_in_dataListOrMapExpression194);
							if (state.failed) {
								return retval;
							}
							if (state.backtracking == 0) {
								stream_COMMA.add(COMMA13);
							}

							pushFollow(FOLLOW_dataMapItem_in_dataListOrMapExpression196);
							dataMapItem14 = dataMapItem();

							state._fsp--;
							if (state.failed) {
								return retval;
							}
							if (state.backtracking == 0) {
								stream_dataMapItem.add(dataMapItem14.getTree());
							}

						}
							break;

						default:
							break loop2;
						}
					} while (true);

					// After the last item, a missing ']' raises a mismatch here. For "[1 -> 2 3 ->
					// 4]" the loop stops at 3 and this match fails.
					RBRACKET15 = (Token) match(input, RBRACKET, FOLLOW_RBRACKET_in_dataListOrMapExpression200);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_RBRACKET.add(RBRACKET15);
					}

					// AST REWRITE
					// elements: dataMapItem, RBRACKET, LBRACKET
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						// For "[1 -> 2, 3 -> 4]" the result is DATA_MAP_EXPR with children '[',
						// DATA_MAP_ITEM(1, 2), DATA_MAP_ITEM(3, 4) and ']'; the comma tokens are
						// left out.
						root_0 = adaptor.nil();
						// -> ^( DATA_MAP_EXPR LBRACKET ( dataMapItem )+ RBRACKET )
						{
							// ^( DATA_MAP_EXPR LBRACKET ( dataMapItem )+ RBRACKET )
							{
								Object root_1 = adaptor.nil();
								root_1 = adaptor.becomeRoot(adaptor.create(DATA_MAP_EXPR, "DATA_MAP_EXPR"), root_1);

								adaptor.addChild(root_1, stream_LBRACKET.nextNode());
								// Throws if no items were collected; the item parsed before the
								// loop is always added first, so at least one is there when this
								// rewrite runs.
								if (!stream_dataMapItem.hasNext()) {
									throw new RewriteEarlyExitException();
								}
								// Items are emitted in the order they were parsed, which keeps
								// source order for the map's entries.
								while (stream_dataMapItem.hasNext()) {
									adaptor.addChild(root_1, stream_dataMapItem.nextTree());
								}
								// Resets the stream's read position.
								stream_dataMapItem.reset();

								adaptor.addChild(root_1, stream_RBRACKET.nextNode());
								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 4:
				// LBRACKET dataList RBRACKET
				{
					// Non-empty list: the element sequence is handled by dataList, which lists the
					// comma-separated values.
					LBRACKET16 = (Token) match(input, LBRACKET, FOLLOW_LBRACKET_in_dataListOrMapExpression222);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_LBRACKET.add(LBRACKET16);
					}

					// dataList returns its elements under a nil root (or a single element when
					// there is only one), so adding that tree below splices the elements in as
					// direct children.
					pushFollow(FOLLOW_dataList_in_dataListOrMapExpression224);
					dataList17 = dataList();

					state._fsp--;
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_dataList.add(dataList17.getTree());
					}

					RBRACKET18 = (Token) match(input, RBRACKET, FOLLOW_RBRACKET_in_dataListOrMapExpression226);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_RBRACKET.add(RBRACKET18);
					}

					// AST REWRITE
					// elements: RBRACKET, LBRACKET, dataList
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						// For "[1, 2]" the result is DATA_LIST_EXPR with children '[', 1, 2 and
						// ']'; no separate node stands for the element sequence.
						root_0 = adaptor.nil();
						// -> ^( DATA_LIST_EXPR LBRACKET dataList RBRACKET )
						{
							// ^( DATA_LIST_EXPR LBRACKET dataList RBRACKET )
							{
								Object root_1 = adaptor.nil();
								root_1 = adaptor.becomeRoot(adaptor.create(DATA_LIST_EXPR, "DATA_LIST_EXPR"), root_1);

								adaptor.addChild(root_1, stream_LBRACKET.nextNode());
								adaptor.addChild(root_1, stream_dataList.nextTree());
								adaptor.addChild(root_1, stream_RBRACKET.nextNode());
								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;

			}
			// Finishing steps and error handling follow the same pattern as the rules above.
			retval.stop = input.LT(-1);

			if (state.backtracking == 0) {
				retval.tree = adaptor.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
			}
		}

		catch (final RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.tree = adaptor.errorNode(input, retval.start, input.LT(-1), re);

		}
		return retval;
	}

	// $ANTLR end "dataListOrMapExpression"

	public static class dataMapItem_return extends ParserRuleReturnScope {
		/**
		 * Holds one DATA_MAP_ITEM subtree with the key as first child and the value as second.
		 */
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// $ANTLR start "dataMapItem"
	// dataMapItem : dataExpression ARROW dataExpression -> ^( DATA_MAP_ITEM dataExpression dataExpression ) ;
	public final ANTLRDataParser.dataMapItem_return dataMapItem() throws RecognitionException {
		// Parses one key ARROW value pair; both sides are full data expressions, so keys can
		// themselves be lists, maps or sets.
		final ANTLRDataParser.dataMapItem_return retval = new ANTLRDataParser.dataMapItem_return();
		retval.start = input.LT(1);
		Object root_0 = null;
		Token ARROW20 = null;
		ParserRuleReturnScope dataExpression19 = null;
		ParserRuleReturnScope dataExpression21 = null;

		Object ARROW20_tree = null;
		final RewriteRuleTokenStream stream_ARROW = new RewriteRuleTokenStream(adaptor, "token ARROW");
		final RewriteRuleSubtreeStream stream_dataExpression = new RewriteRuleSubtreeStream(adaptor,
				"rule dataExpression");
		try {
			// ( dataExpression ARROW dataExpression -> ^( DATA_MAP_ITEM dataExpression dataExpression ) )
			// dataExpression ARROW dataExpression
			{
				pushFollow(FOLLOW_dataExpression_in_dataMapItem253);
				// The key is parsed first and stored first; the rewrite relies on that order to
				// place the key before the value.
				dataExpression19 = dataExpression();

				state._fsp--;
				if (state.failed) {
					return retval;
				}
				if (state.backtracking == 0) {
					stream_dataExpression.add(dataExpression19.getTree());
				}
				// The ARROW is required between key and value; "1 2" inside a map fails here.
				ARROW20 = (Token) match(input, ARROW, FOLLOW_ARROW_in_dataMapItem255);
				if (state.failed) {
					return retval;
				}
				if (state.backtracking == 0) {
					stream_ARROW.add(ARROW20);
				}

				pushFollow(FOLLOW_dataExpression_in_dataMapItem257);
				dataExpression21 = dataExpression();

				state._fsp--;
				if (state.failed) {
					return retval;
				}
				if (state.backtracking == 0) {
					stream_dataExpression.add(dataExpression21.getTree());
				}

				// AST REWRITE
				// elements: dataExpression, dataExpression
				if (state.backtracking == 0) {
					retval.tree = root_0;
					final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "rule retval",
							retval != null ? retval.getTree() : null);

					// For "1 -> 2" the result is DATA_MAP_ITEM(1, 2); the ARROW token itself is
					// not kept in the tree.
					root_0 = adaptor.nil();
					// -> ^( DATA_MAP_ITEM dataExpression dataExpression )
					{
						// ^( DATA_MAP_ITEM dataExpression dataExpression )
						{
							Object root_1 = adaptor.nil();
							root_1 = adaptor.becomeRoot(adaptor.create(DATA_MAP_ITEM, "DATA_MAP_ITEM"), root_1);

							// The two nextTree calls read the stream in insertion order: key, then
							// value.
							adaptor.addChild(root_1, stream_dataExpression.nextTree());
							adaptor.addChild(root_1, stream_dataExpression.nextTree());
							adaptor.addChild(root_0, root_1);
						}

					}

					retval.tree = root_0;
				}
			}

			// Finishing steps and error handling follow the same pattern as the rules above.
			retval.stop = input.LT(-1);

			if (state.backtracking == 0) {
				retval.tree = adaptor.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
			}
		}

		catch (final RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.tree = adaptor.errorNode(input, retval.start, input.LT(-1), re);

		}
		return retval;
	}

	// $ANTLR end "dataMapItem"

	public static class dataSetExpression_return extends ParserRuleReturnScope {
		/**
		 * Holds one DATA_SET_EXPR subtree whose first and last children are the brace tokens.
		 */
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// $ANTLR start "dataSetExpression"
	// dataSetExpression : LBRACE (dataList)? RBRACE -> ^( DATA_SET_EXPR LBRACE ( dataList )? RBRACE ) ;
	public final ANTLRDataParser.dataSetExpression_return dataSetExpression() throws RecognitionException {
		// Parses '{', an optional comma-separated element list and '}'. Unlike the bracket forms,
		// the empty case needs no lookahead test because the braces are used by no other shape.
		final ANTLRDataParser.dataSetExpression_return retval = new ANTLRDataParser.dataSetExpression_return();
		retval.start = input.LT(1);
		Object root_0 = null;
		Token LBRACE22 = null;
		Token RBRACE24 = null;
		ParserRuleReturnScope dataList23 = null;

		Object LBRACE22_tree = null;
		Object RBRACE24_tree = null;
		final RewriteRuleTokenStream stream_RBRACE = new RewriteRuleTokenStream(adaptor, "token RBRACE");
		final RewriteRuleTokenStream stream_LBRACE = new RewriteRuleTokenStream(adaptor, "token LBRACE");
		final RewriteRuleSubtreeStream stream_dataList = new RewriteRuleSubtreeStream(adaptor, "rule dataList");
		try {
			// ( LBRACE (dataList)? RBRACE -> ^( DATA_SET_EXPR LBRACE ( dataList )? RBRACE ) )
			// LBRACE (dataList)? RBRACE
			{
				LBRACE22 = (Token) match(input, LBRACE, FOLLOW_LBRACE_in_dataSetExpression282);
				if (state.failed) {
					return retval;
				}
				if (state.backtracking == 0) {
					stream_LBRACE.add(LBRACE22);
				}

				// (dataList)?
				int alt4 = 2;
				final int LA4_0 = input.LA(1);

				// The same start tokens that dataExpression accepts decide whether elements are
				// present. The range test covers LOCAL_DATE_LITERAL (62) and
				// LOCAL_DATE_TIME_LITERAL (63). Any other token skips the list, so "{}" goes
				// straight to the closing brace, while "{ x }" reaches the brace match with x and
				// fails there.
				if (LA4_0 == FLOATING_POINT_LITERAL || LA4_0 == MINUS || LA4_0 == PLUS || LA4_0 == LBRACKET
						|| LA4_0 == LBRACE || LA4_0 == INTEGER_LITERAL || LA4_0 == STRING_LITERAL || LA4_0 == BOOLEAN_LITERAL || LA4_0 == DATE_LITERAL
								|| (LA4_0 >= LOCAL_DATE_LITERAL && LA4_0 <= LOCAL_DATE_TIME_LITERAL) || LA4_0 == NULL_LITERAL) {
					alt4 = 1;
				}
				switch (alt4) {
				case 1:
					// dataList
				{
					pushFollow(FOLLOW_dataList_in_dataSetExpression284);
					dataList23 = dataList();

					state._fsp--;
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_dataList.add(dataList23.getTree());
					}

				}
					break;

				}

				// The closing brace is required whether or not elements were parsed.
				RBRACE24 = (Token) match(input, RBRACE, FOLLOW_RBRACE_in_dataSetExpression287);
				if (state.failed) {
					return retval;
				}
				if (state.backtracking == 0) {
					stream_RBRACE.add(RBRACE24);
				}

				// AST REWRITE
				// elements: LBRACE, RBRACE, dataList
				if (state.backtracking == 0) {
					retval.tree = root_0;
					final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "rule retval",
							retval != null ? retval.getTree() : null);

					// "{}" gives DATA_SET_EXPR('{', '}'), and "{1, 2}" gives DATA_SET_EXPR('{', 1,
					// 2, '}') because the dataList tree is spliced in like in the list rule.
					root_0 = adaptor.nil();
					// -> ^( DATA_SET_EXPR LBRACE ( dataList )? RBRACE )
					{
						// ^( DATA_SET_EXPR LBRACE ( dataList )? RBRACE )
						{
							Object root_1 = adaptor.nil();
							root_1 = adaptor.becomeRoot(adaptor.create(DATA_SET_EXPR, "DATA_SET_EXPR"), root_1);

							adaptor.addChild(root_1, stream_LBRACE.nextNode());
							// ( dataList )?
							if (stream_dataList.hasNext()) {
								adaptor.addChild(root_1, stream_dataList.nextTree());
							}
							stream_dataList.reset();

							adaptor.addChild(root_1, stream_RBRACE.nextNode());
							adaptor.addChild(root_0, root_1);
						}

					}

					retval.tree = root_0;
				}
			}

			// Finishing steps and error handling follow the same pattern as the rules above.
			retval.stop = input.LT(-1);

			if (state.backtracking == 0) {
				retval.tree = adaptor.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
			}
		}

		catch (final RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.tree = adaptor.errorNode(input, retval.start, input.LT(-1), re);

		}
		return retval;
	}

	// $ANTLR end "dataSetExpression"

	public static class dataList_return extends ParserRuleReturnScope {
		/**
		 * Holds the element sequence: a nil root with all elements, or, after post-processing, the
		 * lone element when there is only one.
		 */
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// $ANTLR start "dataList"
	// dataList : dataExpression ( COMMA dataExpression )* -> ( dataExpression )+ ;
	public final ANTLRDataParser.dataList_return dataList() throws RecognitionException {
		// Parses one or more data expressions separated by commas and returns them flat, without a
		// wrapping node, so the caller decides which node they belong under.
		final ANTLRDataParser.dataList_return retval = new ANTLRDataParser.dataList_return();
		retval.start = input.LT(1);
		Object root_0 = null;
		Token COMMA26 = null;
		ParserRuleReturnScope dataExpression25 = null;
		ParserRuleReturnScope dataExpression27 = null;

		Object COMMA26_tree = null;
		final RewriteRuleTokenStream stream_COMMA = new RewriteRuleTokenStream(adaptor, "token COMMA");
		final RewriteRuleSubtreeStream stream_dataExpression = new RewriteRuleSubtreeStream(adaptor,
				"rule dataExpression");
		try {
			// ( dataExpression ( COMMA dataExpression )* -> ( dataExpression )+ )
			// dataExpression ( COMMA dataExpression )*
			{
				pushFollow(FOLLOW_dataExpression_in_dataList315);
				// The first element is always required; an empty sequence is handled by the
				// callers before they call this rule.
				dataExpression25 = dataExpression();

				state._fsp--;
				if (state.failed) {
					return retval;
				}
				if (state.backtracking == 0) {
					stream_dataExpression.add(dataExpression25.getTree());
				}
				// ( COMMA dataExpression )*
				loop5: do {
					int alt5 = 2;
					// A COMMA continues the list; any other token ends it and is left for the
					// caller, which expects ']' or '}'.
					final int LA5_0 = input.LA(1);

					if (LA5_0 == COMMA) {
						alt5 = 1;
					}

					switch (alt5) {
					case 1:
						// COMMA dataExpression
					{
						COMMA26 = (Token) match(input, COMMA, FOLLOW_COMMA_in_dataList318);
						if (state.failed) {
							return retval;
						}
						if (state.backtracking == 0) {
							stream_COMMA.add(COMMA26);
						}

						pushFollow(FOLLOW_dataExpression_in_dataList320);
						dataExpression27 = dataExpression();

						state._fsp--;
						if (state.failed) {
							return retval;
						}
						if (state.backtracking == 0) {
							stream_dataExpression.add(dataExpression27.getTree());
						}

					}
						break;

					default:
						break loop5;
					}
				} while (true);

				// AST REWRITE
				// elements: dataExpression
				if (state.backtracking == 0) {
					retval.tree = root_0;
					final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor, "rule retval",
							retval != null ? retval.getTree() : null);

					// For "1, 2, 3" the result is a nil root with three literal children;
					// post-processing keeps the nil root since it has more than one child, and the
					// callers' addChild splices those children in.
					root_0 = adaptor.nil();
					// -> ( dataExpression )+
					{
						// Cannot trigger on a successful parse, since the first element is always
						// added before the loop.
						if (!(stream_dataExpression.hasNext())) {
							throw new RewriteEarlyExitException();
						}
						while (stream_dataExpression.hasNext()) {
							adaptor.addChild(root_0, stream_dataExpression.nextTree());
						}
						// Resets the stream's read position.
						stream_dataExpression.reset();

					}

					retval.tree = root_0;
				}
			}

			// Finishing steps and error handling follow the same pattern as the rules above.
			retval.stop = input.LT(-1);

			if (state.backtracking == 0) {
				retval.tree = adaptor.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
			}
		}

		catch (final RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.tree = adaptor.errorNode(input, retval.start, input.LT(-1), re);

		}
		return retval;
	}

	// $ANTLR end "dataList"

	public static class dataLiteral_return extends ParserRuleReturnScope {
		/**
		 * Holds a single literal token node, or a MINUS node with one literal child for negative
		 * numbers.
		 */
		Object tree;

		@Override
		public Object getTree() {
			return tree;
		}
	}

	// $ANTLR start "dataLiteral"
	// dataLiteral : ( FLOATING_POINT_LITERAL -> ^( FLOATING_POINT_LITERAL ) | PLUS FLOATING_POINT_LITERAL -> ^(
	// FLOATING_POINT_LITERAL ) | MINUS FLOATING_POINT_LITERAL -> ^( MINUS FLOATING_POINT_LITERAL ) | INTEGER_LITERAL -> ^(
	// INTEGER_LITERAL ) | PLUS INTEGER_LITERAL -> ^( INTEGER_LITERAL ) | MINUS INTEGER_LITERAL -> ^( MINUS INTEGER_LITERAL ) |
	// STRING_LITERAL -> ^( STRING_LITERAL ) | BOOLEAN_LITERAL -> ^( BOOLEAN_LITERAL ) | DATE_LITERAL -> ^( DATE_LITERAL ) |
	// LOCAL_DATE_LITERAL -> ^( LOCAL_DATE_LITERAL ) | LOCAL_DATE_TIME_LITERAL -> ^( LOCAL_DATE_TIME_LITERAL ) | NULL_LITERAL ->
	// ^( NULL_LITERAL ) );
	public final ANTLRDataParser.dataLiteral_return dataLiteral() throws RecognitionException {
		// Parses one literal. Unsigned literals and those with a leading PLUS become a single
		// token node; those with a leading MINUS become a MINUS node with the unsigned number as
		// its only child, so the token text never carries the sign.
		final ANTLRDataParser.dataLiteral_return retval = new ANTLRDataParser.dataLiteral_return();
		retval.start = input.LT(1);
		Object root_0 = null;
		Token FLOATING_POINT_LITERAL28 = null;
		Token PLUS29 = null;
		Token FLOATING_POINT_LITERAL30 = null;
		Token MINUS31 = null;
		Token FLOATING_POINT_LITERAL32 = null;
		Token INTEGER_LITERAL33 = null;
		Token PLUS34 = null;
		Token INTEGER_LITERAL35 = null;
		Token MINUS36 = null;
		Token INTEGER_LITERAL37 = null;
		Token STRING_LITERAL38 = null;
		Token BOOLEAN_LITERAL39 = null;
		Token DATE_LITERAL40 = null;
		Token LOCAL_DATE_LITERAL41 = null;
		Token LOCAL_DATE_TIME_LITERAL42 = null;
		Token NULL_LITERAL43 = null;

		Object FLOATING_POINT_LITERAL28_tree = null;
		Object PLUS29_tree = null;
		Object FLOATING_POINT_LITERAL30_tree = null;
		Object MINUS31_tree = null;
		Object FLOATING_POINT_LITERAL32_tree = null;
		Object INTEGER_LITERAL33_tree = null;
		Object PLUS34_tree = null;
		Object INTEGER_LITERAL35_tree = null;
		Object MINUS36_tree = null;
		Object INTEGER_LITERAL37_tree = null;
		Object STRING_LITERAL38_tree = null;
		Object BOOLEAN_LITERAL39_tree = null;
		Object DATE_LITERAL40_tree = null;
		Object LOCAL_DATE_LITERAL41_tree = null;
		Object LOCAL_DATE_TIME_LITERAL42_tree = null;
		Object NULL_LITERAL43_tree = null;
		final RewriteRuleTokenStream stream_LOCAL_DATE_TIME_LITERAL = new RewriteRuleTokenStream(adaptor,
				"token LOCAL_DATE_TIME_LITERAL");
		final RewriteRuleTokenStream stream_BOOLEAN_LITERAL = new RewriteRuleTokenStream(adaptor,
				"token BOOLEAN_LITERAL");
		final RewriteRuleTokenStream stream_FLOATING_POINT_LITERAL = new RewriteRuleTokenStream(adaptor,
				"token FLOATING_POINT_LITERAL");
		final RewriteRuleTokenStream stream_DATE_LITERAL = new RewriteRuleTokenStream(adaptor, "token DATE_LITERAL");
		final RewriteRuleTokenStream stream_INTEGER_LITERAL = new RewriteRuleTokenStream(adaptor,
				"token INTEGER_LITERAL");
		final RewriteRuleTokenStream stream_STRING_LITERAL = new RewriteRuleTokenStream(adaptor, "token STRING_LITERAL");
		final RewriteRuleTokenStream stream_LOCAL_DATE_LITERAL = new RewriteRuleTokenStream(adaptor,
				"token LOCAL_DATE_LITERAL");
		final RewriteRuleTokenStream stream_NULL_LITERAL = new RewriteRuleTokenStream(adaptor, "token NULL_LITERAL");
		final RewriteRuleTokenStream stream_PLUS = new RewriteRuleTokenStream(adaptor, "token PLUS");
		final RewriteRuleTokenStream stream_MINUS = new RewriteRuleTokenStream(adaptor, "token MINUS");
		try {
			// ( FLOATING_POINT_LITERAL -> ^( FLOATING_POINT_LITERAL ) | PLUS FLOATING_POINT_LITERAL -> ^(
			// FLOATING_POINT_LITERAL ) | MINUS FLOATING_POINT_LITERAL -> ^( MINUS FLOATING_POINT_LITERAL ) | INTEGER_LITERAL
			// -> ^( INTEGER_LITERAL ) | PLUS INTEGER_LITERAL -> ^( INTEGER_LITERAL ) | MINUS INTEGER_LITERAL -> ^( MINUS
			// INTEGER_LITERAL ) | STRING_LITERAL -> ^( STRING_LITERAL ) | BOOLEAN_LITERAL -> ^( BOOLEAN_LITERAL ) |
			// DATE_LITERAL -> ^( DATE_LITERAL ) | LOCAL_DATE_LITERAL -> ^( LOCAL_DATE_LITERAL ) | LOCAL_DATE_TIME_LITERAL -> ^(
			// LOCAL_DATE_TIME_LITERAL ) | NULL_LITERAL -> ^( NULL_LITERAL ) )
			int alt6 = 12;
			// Most literal types decide the alternative from one token; PLUS and MINUS need the
			// second token to know whether a float or an integer follows.
			switch (input.LA(1)) {
			case FLOATING_POINT_LITERAL: {
				alt6 = 1;
			}
				break;
			case PLUS: {
				final int LA6_2 = input.LA(2);
				// "+1.5" picks alternative 2 and "+7" picks alternative 5.
				if (LA6_2 == FLOATING_POINT_LITERAL) {
					alt6 = 2;
				} else if (LA6_2 == INTEGER_LITERAL) {
					alt6 = 5;
				} else {
					// A sign followed by anything else is a failure; while speculating only the
					// flag is set.
					if (state.backtracking > 0) {
						state.failed = true;
						return retval;
					}
					// Consuming the sign before building the exception makes it record the token
					// after the sign, so for "+x" the error points at x. The finally block rewinds
					// to the mark, leaving the stream where it was before the throw reaches this
					// method's catch block.
					final int nvaeMark = input.mark();
					try {
						input.consume();
						final NoViableAltException nvae = new NoViableAltException("", 6, 2, input);
						throw nvae;
					} finally {
						input.rewind(nvaeMark);
					}
				}
			}
				break;
			case MINUS: {
				final int LA6_3 = input.LA(2);
				// "-1.5" picks alternative 3 and "-7" picks alternative 6.
				if (LA6_3 == FLOATING_POINT_LITERAL) {
					alt6 = 3;
				} else if (LA6_3 == INTEGER_LITERAL) {
					alt6 = 6;
				} else {
					if (state.backtracking > 0) {
						state.failed = true;
						return retval;
					}
					final int nvaeMark = input.mark();
					try {
						input.consume();
						final NoViableAltException nvae = new NoViableAltException("", 6, 3, input);
						throw nvae;
					} finally {
						input.rewind(nvaeMark);
					}
				}
			}
				break;
			case INTEGER_LITERAL: {
				alt6 = 4;
			}
				break;
			case STRING_LITERAL: {
				alt6 = 7;
			}
				break;
			case BOOLEAN_LITERAL: {
				alt6 = 8;
			}
				break;
			case DATE_LITERAL: {
				alt6 = 9;
			}
				break;
			case LOCAL_DATE_LITERAL: {
				alt6 = 10;
			}
				break;
			case LOCAL_DATE_TIME_LITERAL: {
				alt6 = 11;
			}
				break;
			case NULL_LITERAL: {
				alt6 = 12;
			}
				break;
			default:
				if (state.backtracking > 0) {
					state.failed = true;
					return retval;
				}
				// Reached for a start token that is not a literal at all; dataExpression already
				// filters these, so this mainly protects direct callers of dataLiteral.
				final NoViableAltException nvae = new NoViableAltException("", 6, 0, input);
				throw nvae;
			}
			switch (alt6) {
			case 1:
				// FLOATING_POINT_LITERAL
				{
					FLOATING_POINT_LITERAL28 = (Token) match(input, FLOATING_POINT_LITERAL,
							FOLLOW_FLOATING_POINT_LITERAL_in_dataLiteral342);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_FLOATING_POINT_LITERAL.add(FLOATING_POINT_LITERAL28);
					}

					// AST REWRITE
					// elements: FLOATING_POINT_LITERAL
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						root_0 = adaptor.nil();
						// -> ^( FLOATING_POINT_LITERAL )
						{
							// ^( FLOATING_POINT_LITERAL )
							{
								Object root_1 = adaptor.nil();
								// Making the token node the root of an empty nil gives a single
								// node, so the result for "1.5" is just the FLOATING_POINT_LITERAL
								// node.
								root_1 = adaptor.becomeRoot(stream_FLOATING_POINT_LITERAL.nextNode(), root_1);

								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 2:
				// PLUS FLOATING_POINT_LITERAL
				{
					// A leading PLUS is matched so it is consumed, but it is not put into the
					// tree.
					PLUS29 = (Token) match(input, PLUS, FOLLOW_PLUS_in_dataLiteral356);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_PLUS.add(PLUS29);
					}

					FLOATING_POINT_LITERAL30 = (Token) match(input, FLOATING_POINT_LITERAL,
							FOLLOW_FLOATING_POINT_LITERAL_in_dataLiteral358);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_FLOATING_POINT_LITERAL.add(FLOATING_POINT_LITERAL30);
					}

					// AST REWRITE
					// elements: FLOATING_POINT_LITERAL
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						// "+1.5" produces the same single FLOATING_POINT_LITERAL node as "1.5";
						// the sign leaves no trace in the tree apart from the token range.
						root_0 = adaptor.nil();
						// -> ^( FLOATING_POINT_LITERAL )
						{
							// ^( FLOATING_POINT_LITERAL )
							{
								Object root_1 = adaptor.nil();
								root_1 = adaptor.becomeRoot(stream_FLOATING_POINT_LITERAL.nextNode(), root_1);

								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 3:
				// MINUS FLOATING_POINT_LITERAL
				{
					// A leading MINUS is matched and kept, because the tree must show that the
					// value is negative.
					MINUS31 = (Token) match(input, MINUS, FOLLOW_MINUS_in_dataLiteral372);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_MINUS.add(MINUS31);
					}

					FLOATING_POINT_LITERAL32 = (Token) match(input, FLOATING_POINT_LITERAL,
							FOLLOW_FLOATING_POINT_LITERAL_in_dataLiteral374);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_FLOATING_POINT_LITERAL.add(FLOATING_POINT_LITERAL32);
					}

					// AST REWRITE
					// elements: MINUS, FLOATING_POINT_LITERAL
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						root_0 = adaptor.nil();
						// -> ^( MINUS FLOATING_POINT_LITERAL )
						{
							// ^( MINUS FLOATING_POINT_LITERAL )
							{
								Object root_1 = adaptor.nil();
								// MINUS becomes the parent, so "-1.5" gives ^(MINUS 1.5), and
								// whatever reads the tree must apply the sign.
								root_1 = adaptor.becomeRoot(stream_MINUS.nextNode(), root_1);

								adaptor.addChild(root_1, stream_FLOATING_POINT_LITERAL.nextNode());
								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 4:
				// INTEGER_LITERAL
				{
					// Unsigned integer: same single-node shape as the unsigned float.
					INTEGER_LITERAL33 = (Token) match(input, INTEGER_LITERAL,
							FOLLOW_INTEGER_LITERAL_in_dataLiteral391);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_INTEGER_LITERAL.add(INTEGER_LITERAL33);
					}

					// AST REWRITE
					// elements: INTEGER_LITERAL
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						root_0 = adaptor.nil();
						// -> ^( INTEGER_LITERAL )
						{
							// ^( INTEGER_LITERAL )
							{
								Object root_1 = adaptor.nil();
								root_1 = adaptor.becomeRoot(stream_INTEGER_LITERAL.nextNode(), root_1);

								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 5:
				// PLUS INTEGER_LITERAL
				{
					PLUS34 = (Token) match(input, PLUS, FOLLOW_PLUS_in_dataLiteral405);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_PLUS.add(PLUS34);
					}

					INTEGER_LITERAL35 = (Token) match(input, INTEGER_LITERAL,
							FOLLOW_INTEGER_LITERAL_in_dataLiteral407);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_INTEGER_LITERAL.add(INTEGER_LITERAL35);
					}

					// AST REWRITE
					// elements: INTEGER_LITERAL
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						// As with floats, "+7" yields the same lone INTEGER_LITERAL node as "7".
						root_0 = adaptor.nil();
						// -> ^( INTEGER_LITERAL )
						{
							// ^( INTEGER_LITERAL )
							{
								Object root_1 = adaptor.nil();
								root_1 = adaptor.becomeRoot(stream_INTEGER_LITERAL.nextNode(), root_1);

								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 6:
				// MINUS INTEGER_LITERAL
				{
					MINUS36 = (Token) match(input, MINUS, FOLLOW_MINUS_in_dataLiteral421);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_MINUS.add(MINUS36);
					}

					INTEGER_LITERAL37 = (Token) match(input, INTEGER_LITERAL,
							FOLLOW_INTEGER_LITERAL_in_dataLiteral423);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_INTEGER_LITERAL.add(INTEGER_LITERAL37);
					}

					// AST REWRITE
					// elements: MINUS, INTEGER_LITERAL
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						root_0 = adaptor.nil();
						// -> ^( MINUS INTEGER_LITERAL )
						{
							// ^( MINUS INTEGER_LITERAL )
							{
								Object root_1 = adaptor.nil();
								// "-7" gives ^(MINUS 7), with the same parent-child shape as the
								// negative float.
								root_1 = adaptor.becomeRoot(stream_MINUS.nextNode(), root_1);

								adaptor.addChild(root_1, stream_INTEGER_LITERAL.nextNode());
								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 7:
				// STRING_LITERAL
				{
					// Strings, booleans, the three date forms and null below all take the
					// single-node shape: the matched token becomes the whole tree.
					STRING_LITERAL38 = (Token) match(input, STRING_LITERAL,
							FOLLOW_STRING_LITERAL_in_dataLiteral440);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_STRING_LITERAL.add(STRING_LITERAL38);
					}

					// AST REWRITE
					// elements: STRING_LITERAL
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						root_0 = adaptor.nil();
						// -> ^( STRING_LITERAL )
						{
							// ^( STRING_LITERAL )
							{
								Object root_1 = adaptor.nil();
								root_1 = adaptor.becomeRoot(stream_STRING_LITERAL.nextNode(), root_1);

								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 8:
				// BOOLEAN_LITERAL
				{
					BOOLEAN_LITERAL39 = (Token) match(input, BOOLEAN_LITERAL,
							FOLLOW_BOOLEAN_LITERAL_in_dataLiteral455);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_BOOLEAN_LITERAL.add(BOOLEAN_LITERAL39);
					}

					// AST REWRITE
					// elements: BOOLEAN_LITERAL
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						root_0 = adaptor.nil();
						// -> ^( BOOLEAN_LITERAL )
						{
							// ^( BOOLEAN_LITERAL )
							{
								Object root_1 = adaptor.nil();
								root_1 = adaptor.becomeRoot(stream_BOOLEAN_LITERAL.nextNode(), root_1);

								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 9:
				// DATE_LITERAL
				{
					// Each date-related token type has its own alternative, so the tree keeps
					// which of the three forms was written.
					DATE_LITERAL40 = (Token) match(input, DATE_LITERAL, FOLLOW_DATE_LITERAL_in_dataLiteral470);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_DATE_LITERAL.add(DATE_LITERAL40);
					}

					// AST REWRITE
					// elements: DATE_LITERAL
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						root_0 = adaptor.nil();
						// -> ^( DATE_LITERAL )
						{
							// ^( DATE_LITERAL )
							{
								Object root_1 = adaptor.nil();
								root_1 = adaptor.becomeRoot(stream_DATE_LITERAL.nextNode(), root_1);

								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 10:
				// LOCAL_DATE_LITERAL
				{
					LOCAL_DATE_LITERAL41 = (Token) match(input, LOCAL_DATE_LITERAL,
							FOLLOW_LOCAL_DATE_LITERAL_in_dataLiteral485);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_LOCAL_DATE_LITERAL.add(LOCAL_DATE_LITERAL41);
					}

					// AST REWRITE
					// elements: LOCAL_DATE_LITERAL
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						root_0 = adaptor.nil();
						// -> ^( LOCAL_DATE_LITERAL )
						{
							// ^( LOCAL_DATE_LITERAL )
							{
								Object root_1 = adaptor.nil();
								root_1 = adaptor.becomeRoot(stream_LOCAL_DATE_LITERAL.nextNode(), root_1);

								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 11:
				// LOCAL_DATE_TIME_LITERAL
				{
					LOCAL_DATE_TIME_LITERAL42 = (Token) match(input, LOCAL_DATE_TIME_LITERAL,
							FOLLOW_LOCAL_DATE_TIME_LITERAL_in_dataLiteral500);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_LOCAL_DATE_TIME_LITERAL.add(LOCAL_DATE_TIME_LITERAL42);
					}

					// AST REWRITE
					// elements: LOCAL_DATE_TIME_LITERAL
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						root_0 = adaptor.nil();
						// -> ^( LOCAL_DATE_TIME_LITERAL )
						{
							// ^( LOCAL_DATE_TIME_LITERAL )
							{
								Object root_1 = adaptor.nil();
								root_1 = adaptor.becomeRoot(stream_LOCAL_DATE_TIME_LITERAL.nextNode(), root_1);

								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;
			case 12:
				// NULL_LITERAL
				{
					// Null is kept as a token node like any other literal, so a null element still
					// occupies a position in lists, maps and sets.
					NULL_LITERAL43 = (Token) match(input, NULL_LITERAL, FOLLOW_NULL_LITERAL_in_dataLiteral515);
					if (state.failed) {
						return retval;
					}
					if (state.backtracking == 0) {
						stream_NULL_LITERAL.add(NULL_LITERAL43);
					}

					// AST REWRITE
					// elements: NULL_LITERAL
					if (state.backtracking == 0) {
						retval.tree = root_0;
						final RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(adaptor,
								"rule retval", retval != null ? retval.getTree() : null);

						root_0 = adaptor.nil();
						// -> ^( NULL_LITERAL )
						{
							// ^( NULL_LITERAL )
							{
								Object root_1 = adaptor.nil();
								root_1 = adaptor.becomeRoot(stream_NULL_LITERAL.nextNode(), root_1);

								adaptor.addChild(root_0, root_1);
							}

						}

						retval.tree = root_0;
					}
				}
				break;

			}
			// Finishing steps and error handling follow the same pattern as the rules above.
			retval.stop = input.LT(-1);

			if (state.backtracking == 0) {
				retval.tree = adaptor.rulePostProcessing(root_0);
				adaptor.setTokenBoundaries(retval.tree, retval.start, retval.stop);
			}
		}

		catch (final RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.tree = adaptor.errorNode(input, retval.start, input.LT(-1), re);

		}
		return retval;
	}

	// $ANTLR end "dataLiteral"

	// $ANTLR start synpred1_ANTLRDataParser
	public final void synpred1_ANTLRDataParser_fragment() throws RecognitionException {
		// ( LBRACKET RBRACKET )
		// LBRACKET RBRACKET
		{
			// Lookahead pattern for the empty list: '[' directly followed by ']'. It runs only
			// while speculating, so match sets the failure flag instead of throwing, and no nodes
			// are built.
			match(input, LBRACKET, FOLLOW_LBRACKET_in_synpred1_ANTLRDataParser120);
			if (state.failed) {
				return;
			}
			match(input, RBRACKET, FOLLOW_RBRACKET_in_synpred1_ANTLRDataParser122);
			if (state.failed) {
				return;
			}

		}
	}

	// $ANTLR end synpred1_ANTLRDataParser

	// $ANTLR start synpred2_ANTLRDataParser
	public final void synpred2_ANTLRDataParser_fragment() throws RecognitionException {
		// ( LBRACKET ARROW )
		// LBRACKET ARROW
		{
			// Lookahead pattern for the empty map: '[' followed by ARROW; the closing ']' is not
			// checked here and is matched later by the real parse.
			match(input, LBRACKET, FOLLOW_LBRACKET_in_synpred2_ANTLRDataParser149);
			if (state.failed) {
				return;
			}
			match(input, ARROW, FOLLOW_ARROW_in_synpred2_ANTLRDataParser151);
			if (state.failed) {
				return;
			}

		}
	}

	// $ANTLR end synpred2_ANTLRDataParser

	// $ANTLR start synpred3_ANTLRDataParser
	public final void synpred3_ANTLRDataParser_fragment() throws RecognitionException {
		// ( LBRACKET dataExpression ARROW )
		// LBRACKET dataExpression ARROW
		{
			// Lookahead pattern for a non-empty map: '[' then one whole data expression then
			// ARROW. The first element, including any nested brackets, is parsed here
			// speculatively and then parsed a second time for real once an alternative is chosen.
			match(input, LBRACKET, FOLLOW_LBRACKET_in_synpred3_ANTLRDataParser180);
			if (state.failed) {
				return;
			}
			pushFollow(FOLLOW_dataExpression_in_synpred3_ANTLRDataParser182);
			dataExpression();

			state._fsp--;
			if (state.failed) {
				return;
			}
			match(input, ARROW, FOLLOW_ARROW_in_synpred3_ANTLRDataParser184);
			if (state.failed) {
				return;
			}

		}
	}

	// $ANTLR end synpred3_ANTLRDataParser

	public final boolean synpred3_ANTLRDataParser() {
		// Raising the backtracking depth makes every rule called from here report failure through
		// state.failed and skip tree building.
		state.backtracking++;
		// Marking the position lets the pattern consume tokens freely; rewinding afterwards puts
		// the stream back so the chosen alternative parses from '[' again.
		final int start = input.mark();
		try {
			synpred3_ANTLRDataParser_fragment(); // can never throw exception
		} catch (final RecognitionException re) {
			System.err.println("impossible: " + re);
		}
		// The outcome is read before the flag is cleared below; the clearing order matters because
		// the real parse must start with no failure recorded.
		final boolean success = !state.failed;
		input.rewind(start);
		state.backtracking--;
		state.failed = false;
		return success;
	}

	/**
	 * Same save, try, rewind and restore sequence as the test above, for the empty-list pattern.
	 */
	public final boolean synpred1_ANTLRDataParser() {
		state.backtracking++;
		final int start = input.mark();
		try {
			synpred1_ANTLRDataParser_fragment(); // can never throw exception
		} catch (final RecognitionException re) {
			System.err.println("impossible: " + re);
		}
		final boolean success = !state.failed;
		input.rewind(start);
		state.backtracking--;
		state.failed = false;
		return success;
	}

	/**
	 * Same save, try, rewind and restore sequence, for the empty-map pattern.
	 */
	public final boolean synpred2_ANTLRDataParser() {
		state.backtracking++;
		final int start = input.mark();
		try {
			synpred2_ANTLRDataParser_fragment(); // can never throw exception
		} catch (final RecognitionException re) {
			System.err.println("impossible: " + re);
		}
		final boolean success = !state.failed;
		input.rewind(start);
		state.backtracking--;
		state.failed = false;
		return success;
	}

	/**
	 * Follow sets handed to match and pushFollow; bit n stands for token type n, and error
	 * recovery uses them to decide which tokens may come next and where to resynchronize. Their
	 * contents must agree with the token type constants above.
	 */
	public static final BitSet FOLLOW_dataExpression_in_dataExpressionMain73 = new BitSet(new long[] { 0x0000000000000000L });
	public static final BitSet FOLLOW_EOF_in_dataExpressionMain75 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_dataLiteral_in_dataExpression94 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_dataListOrMapExpression_in_dataExpression100 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_dataSetExpression_in_dataExpression106 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LBRACKET_in_dataListOrMapExpression127 = new BitSet(new long[] { 0x0000000000000000L, 0x0000000008000000L });
	public static final BitSet FOLLOW_RBRACKET_in_dataListOrMapExpression129 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LBRACKET_in_dataListOrMapExpression156 = new BitSet(new long[] { 0x0000000000000200L });
	public static final BitSet FOLLOW_ARROW_in_dataListOrMapExpression158 = new BitSet(new long[] { 0x0000000000000000L, 0x0000000008000000L });
	public static final BitSet FOLLOW_RBRACKET_in_dataListOrMapExpression160 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LBRACKET_in_dataListOrMapExpression189 = new BitSet(new long[] { 0xC700080001010000L, 0x0000020000022010L });
	public static final BitSet FOLLOW_dataMapItem_in_dataListOrMapExpression191 = new BitSet(new long[] { 0x0000000000200000L, 0x0000000008000000L });
	public static final BitSet FOLLOW_COMMA_in_dataListOrMapExpression194 = new BitSet(new long[] { 0xC700080001010000L, 0x0000020000022010L });
	public static final BitSet FOLLOW_dataMapItem_in_dataListOrMapExpression196 = new BitSet(new long[] { 0x0000000000200000L, 0x0000000008000000L });
	public static final BitSet FOLLOW_RBRACKET_in_dataListOrMapExpression200 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LBRACKET_in_dataListOrMapExpression222 = new BitSet(new long[] { 0xC700080001010000L, 0x0000020000022010L });
	public static final BitSet FOLLOW_dataList_in_dataListOrMapExpression224 = new BitSet(new long[] { 0x0000000000000000L, 0x0000000008000000L });
	public static final BitSet FOLLOW_RBRACKET_in_dataListOrMapExpression226 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_dataExpression_in_dataMapItem253 = new BitSet(new long[] { 0x0000000000000200L });
	public static final BitSet FOLLOW_ARROW_in_dataMapItem255 = new BitSet(new long[] { 0xC700080001010000L, 0x0000020000022010L });
	public static final BitSet FOLLOW_dataExpression_in_dataMapItem257 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LBRACE_in_dataSetExpression282 = new BitSet(new long[] { 0xC700080001010000L, 0x0000020004022010L });
	public static final BitSet FOLLOW_dataList_in_dataSetExpression284 = new BitSet(new long[] { 0x0000000000000000L, 0x0000000004000000L });
	public static final BitSet FOLLOW_RBRACE_in_dataSetExpression287 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_dataExpression_in_dataList315 = new BitSet(new long[] { 0x0000000000200002L });
	public static final BitSet FOLLOW_COMMA_in_dataList318 = new BitSet(new long[] { 0xC700080001010000L, 0x0000020000022010L });
	public static final BitSet FOLLOW_dataExpression_in_dataList320 = new BitSet(new long[] { 0x0000000000200002L });
	public static final BitSet FOLLOW_FLOATING_POINT_LITERAL_in_dataLiteral342 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_PLUS_in_dataLiteral356 = new BitSet(new long[] { 0x0000080000000000L });
	public static final BitSet FOLLOW_FLOATING_POINT_LITERAL_in_dataLiteral358 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_MINUS_in_dataLiteral372 = new BitSet(new long[] { 0x0000080000000000L });
	public static final BitSet FOLLOW_FLOATING_POINT_LITERAL_in_dataLiteral374 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_INTEGER_LITERAL_in_dataLiteral391 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_PLUS_in_dataLiteral405 = new BitSet(new long[] { 0x0100000000000000L });
	public static final BitSet FOLLOW_INTEGER_LITERAL_in_dataLiteral407 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_MINUS_in_dataLiteral421 = new BitSet(new long[] { 0x0100000000000000L });
	public static final BitSet FOLLOW_INTEGER_LITERAL_in_dataLiteral423 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_STRING_LITERAL_in_dataLiteral440 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_BOOLEAN_LITERAL_in_dataLiteral455 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_DATE_LITERAL_in_dataLiteral470 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LOCAL_DATE_LITERAL_in_dataLiteral485 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LOCAL_DATE_TIME_LITERAL_in_dataLiteral500 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_NULL_LITERAL_in_dataLiteral515 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LBRACKET_in_synpred1_ANTLRDataParser120 = new BitSet(new long[] { 0x0000000000000000L, 0x0000000008000000L });
	public static final BitSet FOLLOW_RBRACKET_in_synpred1_ANTLRDataParser122 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LBRACKET_in_synpred2_ANTLRDataParser149 = new BitSet(new long[] { 0x0000000000000200L });
	public static final BitSet FOLLOW_ARROW_in_synpred2_ANTLRDataParser151 = new BitSet(new long[] { 0x0000000000000002L });
	public static final BitSet FOLLOW_LBRACKET_in_synpred3_ANTLRDataParser180 = new BitSet(new long[] { 0xC700080001010000L, 0x0000020000022010L });
	public static final BitSet FOLLOW_dataExpression_in_synpred3_ANTLRDataParser182 = new BitSet(new long[] { 0x0000000000000200L });
	public static final BitSet FOLLOW_ARROW_in_synpred3_ANTLRDataParser184 = new BitSet(new long[] { 0x0000000000000002L });

}
