/*
 * Converts between source text and values for the language's literals and identifiers, parses
 * short fragments with the generated ANTLR lexer and parser, and reshapes and measures the
 * resulting trees. Literal helpers come in create/parse pairs: encoding doubles each embedded
 * quote and decoding keeps only the first of each pair, so a literal created from a non-null
 * string parses back to that string. Each fragment parser follows the same order: lex, parse one
 * rule, validate the collected errors, then walk the tree's children. Tree structure must be
 * transformed before token ranges are recomputed, because ranges are built bottom-up from the
 * children. The only shared state is the set of immutable keyword sets.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.ast.ASTRange;
import com.dratania.lsps.lang.ast.ASTRangeImpl;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.IdentifierAst;
import com.dratania.lsps.lang.ast.LocalVarRange;
import com.dratania.lsps.lang.ast.QIDAst;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.SignatureMapping;
import com.dratania.lsps.lang.type.ClassType;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonToken;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;

/**
 * Collection of language-specific parsing and tree traversing tools that have been put aside to
 * reduce amount of code handling ASTs in other classes.
 */
public final class ParserUtil {

    /**
     * Annotation names include the leading @. The same six strings are repeated literally when
     * ANNOTATION_KEYWORDS is filled, so renaming one means changing both places.
     */
    public static final String DEPRECATED_ANNOTATION = "@Deprecated";
    public static final String DISABLED_ANNOTATION = "@Disabled";
    public static final String EXTENSION_METHOD_ANNOTATION = "@ExtensionMethod";
    public static final String STATUS_ANNOTATION = "@Status";
    public static final String SIDE_EFFECT_ANNOTATION = "@SideEffect";
    public static final String META_ANNOTATION = "@Meta";
    public static final String ELLIPSIS = "...";
    public static final String BRACKET_OP = "[]";
    public static final String REFERENCE_OP = "&";
    /**
     * DEREFERENCE_OP and MULTIPLY have the same text "*", so callers must tell them apart by
     * context, not by comparing strings.
     */
    public static final String DEREFERENCE_OP = "*";
    public static final String PLUS = "+";
    public static final String MINUS = "-";
    public static final String MULTIPLY = "*";
    public static final String DIVIDE = "/";
    public static final String MODULO = "%";
    public static final String POWER = "**";
    public static final String INCREMENT_OP = "++";
    public static final String DECREMENT_OP = "--";
    public static final String SUPER = "super";

    /**
     * Filled once in the static block and wrapped as unmodifiable, so the getters can return the
     * shared instances directly.
     */
    private static final Set<String> LANGUAGE_KEYWORDS;
    private static final Set<String> RESERVED_KEYWORDS;
    /**
     * Union of the language and reserved sets. isLanguageIdentifier rejects every word in it,
     * which forces such names into quoted form.
     */
    private static final Set<String> ALL_KEYWORDS;
    private static final Set<String> ANNOTATION_KEYWORDS;

    static {
        Set<String> langKeywords = new HashSet<String>();
        langKeywords.add("abstract");
        langKeywords.add("and");
        langKeywords.add("as");
        langKeywords.add("begin");
        langKeywords.add("break");
        langKeywords.add("case");
        langKeywords.add("catch");
        langKeywords.add("continue");
        langKeywords.add("def");
        langKeywords.add("default");
        langKeywords.add("do");
        langKeywords.add("else");
        langKeywords.add("elsif");
        langKeywords.add("end");
        langKeywords.add("extends");
        langKeywords.add("false");
        langKeywords.add("final");
        langKeywords.add("for");
        langKeywords.add("foreach");
        langKeywords.add("if");
        langKeywords.add("in");
        langKeywords.add("instanceof");
        langKeywords.add("like");
        langKeywords.add("native");
        langKeywords.add("new");
        langKeywords.add("not");
        langKeywords.add("null");
        langKeywords.add("or");
        langKeywords.add("private");
        langKeywords.add("protected");
        langKeywords.add("public");
        langKeywords.add("static");
        langKeywords.add("switch");
        langKeywords.add("super");
        langKeywords.add("then");
        langKeywords.add("this");
        langKeywords.add("true");
        langKeywords.add("try");
        langKeywords.add("type");
        langKeywords.add("void");
        langKeywords.add("while");
        langKeywords.add("xor");
        LANGUAGE_KEYWORDS = Collections.unmodifiableSet(langKeywords);

        // Reserved words are not in the language set, but they are still in ALL_KEYWORDS. For
        // example, encodeIdentifier("return") yields 'return' in quotes.
        Set<String> reservedKeywords = new HashSet<String>();
        reservedKeywords.add("repeat");
        reservedKeywords.add("return");
        reservedKeywords.add("until");
        RESERVED_KEYWORDS = Collections.unmodifiableSet(reservedKeywords);

        // Built from the mutable working sets before wrapping, so it does not depend on the
        // wrapped views.
        Set<String> all = new HashSet<String>();
        all.addAll(langKeywords);
        all.addAll(reservedKeywords);
        ALL_KEYWORDS = Collections.unmodifiableSet(all);

        Set<String> annotations = new HashSet<String>();
        annotations.add("@Deprecated");
        annotations.add("@Disabled");
        annotations.add("@ExtensionMethod");
        annotations.add("@Meta");
        annotations.add("@SideEffect");
        annotations.add("@Status");
        ANNOTATION_KEYWORDS = Collections.unmodifiableSet(annotations);
    }

    /**
     * Returns the shared unmodifiable set; calling add or remove on it throws
     * UnsupportedOperationException.
     */
    public static Set<String> getLanguageKeywords() {
        return LANGUAGE_KEYWORDS;
    }

    public static Set<String> getReservedKeywords() {
        return RESERVED_KEYWORDS;
    }

    public static Set<String> getAllKeywords() {
        return ALL_KEYWORDS;
    }

    public static Set<String> getAnnotationKeywords() {
        return ANNOTATION_KEYWORDS;
    }

    /**
     * A null input becomes the bare text null rather than a quoted string. Otherwise, for example,
     * ab"c becomes "ab""c". The extra 16 of capacity leaves room for the quotes and any doubled
     * quotes.
     */
    public static String createStringLiteral(final String string) {
        if (string == null) {
            return "null";
        } else {
            final StringBuilder sb = new StringBuilder(string.length() + 16);
            encodeString(string, sb);
            return sb.toString();
        }
    }

    /**
     * Same encoding with a leading '#', so x becomes #"x". parseStringLiteral reads it back
     * through its '#' branch.
     */
    public static String createSymbolLiteral(final String string) {
        if (string == null) {
            return "null";
        } else {
            final StringBuilder sb = new StringBuilder(string.length() + 16);
            sb.append('#');
            encodeString(string, sb);
            return sb.toString();
        }
    }

    /**
     * Wraps the text in double quotes and doubles each embedded double quote. No other character
     * is escaped, so line breaks and similar characters pass through unchanged.
     */
    private static void encodeString(final String string, final StringBuilder sb) {
        sb.append('"');
        for (int i = 0; i < string.length(); i++) {
            final char c = string.charAt(i);
            sb.append(c);
            if (c == '"') {
                sb.append('"');
            }
        }
        sb.append('"');
    }

    /**
     * Accepts three forms: "..." for a plain string, #"..." for a symbol, and #digits for a single
     * character given by its code point. Any other first character ends in a ValidationException.
     * The text must be non-empty, because charAt(0) is read first.
     */
    public static String parseStringLiteral(final String text) throws ValidationException {
        final char c0 = text.charAt(0);
        if (c0 == '"') {
            return decodeString(text, 1, text.length() - 1);
        } else if (c0 == '#') {
            if (text.charAt(1) == '"') {
                return decodeString(text, 2, text.length() - 1);
            } else {
                // Unicode character by declaring its code point in decimal or hexadecimal system.
                try {
                    final int code;
                    // Hex form: in "#0x41", substring(3) is "41", giving 65 and the string "A".
                    // Decimal form: in "#65", substring(1) is "65", giving the same result.
                    if (text.startsWith("0x", 1) || text.startsWith("0X", 1)) {
                        code = Integer.parseInt(text.substring(3), 16);
                    } else {
                        code = Integer.parseInt(text.substring(1));
                    }
                    // A single Java char can hold at most 0xFFFF, so larger code points are
                    // rejected instead of being truncated by the cast below.
                    if (code > 0xFFFF) {
                        throw new ValidationException("Invalid string literal: " + text);
                    }
                    // Narrows the code point to a char and boxes it, producing a one-character
                    // string.
                    return ((Character) (char) code).toString();
                } catch (final NumberFormatException nfe) {
                    throw new ValidationException("Invalid string literal: " + text);
                }
            }
        }
        throw new ValidationException("Invalid string literal: " + text);
    }

    /**
     * Copies text[beginIndex, endIndex), keeping the first quote of each pair and skipping the
     * character right after it. Example: for "a""b" in quotes, with begin 1 and end 6, the result
     * is a"b. The character after a quote is skipped without being checked, so the input must be
     * well-formed literal text.
     */
    private static String decodeString(final String text, final int beginIndex, final int endIndex) {
        final StringBuilder sb = new StringBuilder(endIndex - beginIndex);
        boolean suppressDoubleQuote = false;
        for (int i = beginIndex; i < endIndex; i++) {
            if (suppressDoubleQuote) {
                suppressDoubleQuote = false;
            } else {
                final char c = text.charAt(i);
                sb.append(c);
                if (c == '"') {
                    suppressDoubleQuote = true;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Takes the long fast path first and falls back to arbitrary precision when the value
     * overflows. Example: "0xFF" gives 255. A decimal string above Long.MAX_VALUE goes to new
     * Decimal(str). Malformed hex digits make BigInteger throw NumberFormatException, which is not
     * caught.
     */
    public static Decimal parseIntegerLiteral(final String str) {
        if (str.startsWith("0x") || str.startsWith("0X")) {
            try {
                final long l = Long.parseLong(str.substring(2), 16);
                return Decimal.valueOf(l);
            } catch (final NumberFormatException nef) {
                return new Decimal(new BigInteger(str.substring(2), 16));
            }
        } else {
            try {
                final long l = Long.parseLong(str);
                return Decimal.valueOf(l);
            } catch (final NumberFormatException nef) {
                return new Decimal(str);
            }
        }
    }

    /**
     * Wraps the ISO-8601 text from LocalDate.toString in ld'...'. parseLocalDateLiteral accepts
     * this form.
     */
    public static String createLocalDateLiteral(LocalDate localDate) {
        return "ld'" + localDate.toString() + "'";
    }

    public static LocalDate parseLocalDateLiteral(final String text) throws ValidationException {
        // The minimum length of 4 makes sure the closing quote is a different character from the
        // prefix's quote. "ld'" alone (length 3) both starts with ld' and ends with ', yet it has
        // no closing quote. "ld''" passes, and its empty body then fails in LocalDate.parse.
        if (text.startsWith("ld'") && text.endsWith("'") && (text.length() >= 4)) {
            final String source = text.substring(3, text.length() - 1);
            try {
                return LocalDate.parse(source);
            } catch (final DateTimeParseException e) {
                throw new ValidationException("Invalid local date literal: " + e.getLocalizedMessage(), e);
            }
        } else {
            throw new ValidationException("Invalid local date literal: " + text);
        }
    }

    public static String createLocalDateTimeLiteral(LocalDateTime localDateTime) {
        return "ldt'" + localDateTime.toString() + "'";
    }

    public static LocalDateTime parseLocalDateTimeLiteral(final String text) throws ValidationException {
        // Same rule as the date literal, with the longer prefix ldt': at least 5 characters, so
        // "ldt'" alone is rejected.
        if (text.startsWith("ldt'") && text.endsWith("'") && (text.length() >= 5)) {
            final String source = text.substring(4, text.length() - 1);
            try {
                return LocalDateTime.parse(source);
            } catch (final DateTimeParseException e) {
                throw new ValidationException("Invalid local date time literal: " + e.getLocalizedMessage(), e);
            }
        } else {
            throw new ValidationException("Invalid local date time literal: " + text);
        }
    }

    /**
     * Returns plain identifiers unchanged. Any other name is single-quoted, with each embedded
     * single quote doubled: if becomes 'if', and it's becomes 'it''s'. id must not be null,
     * because the quoting branch reads its length. parseIdentifier(String) reverses this encoding.
     */
    public static String encodeIdentifier(final String id) {
        if (isLanguageIdentifier((id))) {
            return id;
        } else {
            final StringBuilder sb = new StringBuilder(id.length() + 16);
            sb.append('\'');
            for (int i = 0; i < id.length(); i++) {
                final char c = id.charAt(i);
                sb.append(c);
                if (c == '\'') {
                    sb.append('\'');
                }
            }
            sb.append('\'');
            return sb.toString();
        }
    }

    /**
     * Uses Java's identifier character rules and then excludes every language and reserved
     * keyword. Examples: x1 gives true, 1x gives false, and foreach gives false. Null and empty
     * input give false.
     */
    public static boolean isLanguageIdentifier(String id) {
        if ((id == null) || (id.length() == 0)) {
            return false;
        }
        if (!Character.isJavaIdentifierStart(id.charAt(0))) {
            return false;
        }
        for (int i = 1; i < id.length(); i++) {
            if (!Character.isJavaIdentifierPart(id.charAt(i))) {
                return false;
            }
        }
        return !isKeyword(id);
    }

    private static boolean isKeyword(String id) {
        return ALL_KEYWORDS.contains(id);
    }

    /**
     * Reverses encodeIdentifier. A leading single quote means the outer quotes are dropped and
     * each doubled quote collapses, so 'it''s' gives it's. Any other text is returned unchanged.
     * The text must be non-empty.
     */
    public static String parseIdentifier(final String text) {
        if (text.charAt(0) == '\'') {
            final StringBuilder sb = new StringBuilder(text.length() - 2);
            boolean suppressSingleQuote = false;
            final int endIndex = text.length() - 1;
            for (int i = 1; i < endIndex; i++) {
                if (suppressSingleQuote) {
                    suppressSingleQuote = false;
                } else {
                    final char c = text.charAt(i);
                    sb.append(c);
                    if (c == '\'') {
                        suppressSingleQuote = true;
                    }
                }
            }
            return sb.toString();
        } else {
            return text;
        }
    }

    /**
     * Throws IllegalArgumentException unless the node has the identifier tree type, then decodes
     * the node's text.
     */
    public static String parseIdentifier(final Tree tree) {
        checkTreeType(tree, 51);
        final String text = tree.getText();
        return parseIdentifier(text);
    }

    /**
     * Null or blank input is empty. Otherwise the text is lexed, and the method returns false at
     * the first token on the default channel. Tokens on other channels are skipped, so text made
     * only of those counts as empty. Lexer errors are not checked here.
     */
    public static boolean isEmptyExpression(final String source) {
        if ((source == null) || (source.trim().length() == 0)) {
            return true;
        }
        final CharStream stringStream = new ParserStringStream(source);
        final ANTLRLangLexer lexer = new ANTLRLangLexer(stringStream);
        Token t = lexer.nextToken();
        while ((t != null) && (t.getType() != Token.EOF)) {
            if (t.getChannel() == Token.DEFAULT_CHANNEL) {
                return false;
            }
            t = lexer.nextToken();
        }
        return true;
    }

    /**
     * Returns the same tree so callers can chain it. The error message shows token names rather
     * than bare numbers.
     */
    static Tree checkTreeType(final Tree tree, final int expectedType) {
        if (tree.getType() != expectedType) {
            throw new IllegalArgumentException("Invalid tree type, expected "
                    + getTokenName(expectedType) + " but was " + getTokenName(tree.getType()));
        } else {
            return tree;
        }
    }

    /**
     * ANTLR's EOF type is -1, which would fall outside the tokenNames array, so it gets its own
     * label. Any other number outside the array is printed as the number itself.
     */
    private static String getTokenName(final int type) {
        if (type == Token.EOF) {
            return "<EOF>";
        } else if ((type < 0) || (type >= ANTLRLangParser.tokenNames.length)) {
            return String.valueOf(type);
        } else {
            return ANTLRLangParser.tokenNames[type];
        }
    }

    /**
     * Unlike the list parsers, there is no blank-input shortcut: empty text goes to the parser and
     * ends in a syntax error. A RecognitionException becomes a ValidationException. A
     * RewriteCardinalityException is swallowed so that the null-tree check can report it.
     */
    public static List<String> parseIdentifierPath(final String string) throws ValidationException {
        final ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(string));
        final TokenStream tokenStream = new CommonTokenStream(lexer);
        final ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
        Tree tree = null;
        try {
            final ANTLRLangParser.identifierPathMain_return r = parser.identifierPathMain();
            tree = (Tree) r.getTree();
        } catch (final RewriteCardinalityException rce) {
            // Ignored; a missing tree is reported as a syntax error below.
        } catch (final RecognitionException re) {
            throw new ValidationException("Syntax error: " + re.getMessage(), re);
        }

        // Recorded lexer and parser errors are checked before the null-tree test, so their
        // specific messages are raised ahead of the generic "Syntax error".
        handleExceptions(lexer, parser);

        if (tree == null) {
            throw new ValidationException("Syntax error");
        } else {
            return parseIdentifierPath(tree);
        }
    }

    /**
     * Every child must have the identifier tree type, or parseIdentifier throws
     * IllegalArgumentException. The segments keep the order in which they appear in the tree.
     */
    public static List<String> parseIdentifierPath(final Tree tree) {
        checkTreeType(tree, 151);

        final List<String> list = new ArrayList<String>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            final Tree child = tree.getChild(i);
            final String id = parseIdentifier(child);
            list.add(id);
        }
        return list;
    }

    /**
     * Blank input returns an immutable empty list without parsing. Other input follows the same
     * lex, parse and validate sequence as parseIdentifierPath, using the identifier-list rule.
     */
    public static List<String> parseIdentifierList(final String string) throws ValidationException {
        if ((string == null) || (string.trim().length() == 0)) {
            return Collections.emptyList();
        }
        final ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(string));
        final TokenStream tokenStream = new CommonTokenStream(lexer);
        final ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
        Tree tree = null;
        try {
            final ANTLRLangParser.identifierListMain_return r = parser.identifierListMain();
            tree = (Tree) r.getTree();
        } catch (final RewriteCardinalityException rce) {
            // Ignored; a missing tree is reported as a syntax error below.
        } catch (final RecognitionException re) {
            throw new ValidationException("Syntax error: " + re.getMessage(), re);
        }

        handleExceptions(lexer, parser);

        if (tree == null) {
            throw new ValidationException("Syntax error");
        } else {
            return parseIdentifierList(tree);
        }
    }

    /**
     * Decodes each child as an identifier, in order. A child of another type throws
     * IllegalArgumentException.
     */
    private static List<String> parseIdentifierList(final Tree tree) {
        checkTreeType(tree, 150);

        final List<String> list = new ArrayList<String>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            final Tree child = tree.getChild(i);
            final String id = parseIdentifier(child);
            list.add(id);
        }
        return list;
    }

    /**
     * Works like parseIdentifierList but keeps source positions. The token ranges are recomputed
     * before AST nodes are created, so each IdentifierAst carries the span of its child. The
     * AstNodeProvider is built on the original string for this reason.
     */
    public static List<IdentifierAst> parseIdentifierListAst(final String string) throws ValidationException {
        if ((string == null) || (string.trim().length() == 0)) {
            return Collections.emptyList();
        }
        final ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(string));
        final TokenStream tokenStream = new CommonTokenStream(lexer);
        final ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
        Tree tree = null;
        try {
            final ANTLRLangParser.identifierListMain_return r = parser.identifierListMain();
            tree = (Tree) r.getTree();
        } catch (final RewriteCardinalityException rce) {
            // Ignored; a missing tree is reported as a syntax error below.
        } catch (final RecognitionException re) {
            throw new ValidationException("Syntax error: " + re.getMessage(), re);
        }

        handleExceptions(lexer, parser);

        if (tree == null) {
            throw new ValidationException("Syntax error");
        } else {
            // expand range to whole text if possible
            updateTokenRanges((CommonTree) tree);

            return parseIdentifierListAst(tree, new AstNodeProvider(string));
        }
    }

    /**
     * Pairs each decoded name with the AST node that AstNodeProvider gives for the same child, so
     * a name and its position stay together.
     */
    private static List<IdentifierAst> parseIdentifierListAst(final Tree tree, final AstNodeProvider astNodeProvider) {
        checkTreeType(tree, 150);

        final List<IdentifierAst> list = new ArrayList<IdentifierAst>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            final Tree child = tree.getChild(i);
            final String id = parseIdentifier(child);
            list.add(new IdentifierAst(astNodeProvider.getASTNode(child), id));
        }
        return list;
    }

    /**
     * Blank input returns an immutable empty list. Otherwise the qualified-identifier-list rule is
     * parsed, and each child is converted by QID.parse.
     */
    public static List<QID> parseQualifiedIdentifierList(final String string) throws ValidationException {
        if ((string == null) || (string.trim().length() == 0)) {
            return Collections.emptyList();
        }

        final ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(string));
        final TokenStream tokenStream = new CommonTokenStream(lexer);
        final ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
        Tree tree = null;
        try {
            final ANTLRLangParser.qualifiedIdentifierList_return r = parser.qualifiedIdentifierList();
            tree = (Tree) r.getTree();
        } catch (final RewriteCardinalityException rce) {
            // Ignored; a missing tree is reported as a syntax error below.
        } catch (final RecognitionException re) {
            throw new ValidationException("Syntax error: " + re.getMessage(), re);
        }

        handleExceptions(lexer, parser);

        if (tree == null) {
            throw new ValidationException("Syntax error");
        } else {
            return parseQualifiedIdentifierList(tree);
        }
    }

    /**
     * Converts each child with QID.parse, keeping the order of the tree.
     */
    private static List<QID> parseQualifiedIdentifierList(final Tree tree) {
        checkTreeType(tree, 170);

        final List<QID> list = new ArrayList<QID>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            final Tree child = tree.getChild(i);
            final QID qid = QID.parse(child);
            list.add(qid);
        }
        return list;
    }

    /**
     * Positional variant of parseQualifiedIdentifierList. Ranges are updated first so that each
     * QIDAst gets its child's full span.
     */
    public static List<QIDAst> parseQualifiedIdentifierListAst(final String string) throws ValidationException {
        if ((string == null) || (string.trim().length() == 0)) {
            return Collections.emptyList();
        }

        final ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(string));
        final TokenStream tokenStream = new CommonTokenStream(lexer);
        final ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
        Tree tree = null;
        try {
            final ANTLRLangParser.qualifiedIdentifierList_return r = parser.qualifiedIdentifierList();
            tree = (Tree) r.getTree();
        } catch (final RewriteCardinalityException rce) {
            // Ignored; a missing tree is reported as a syntax error below.
        } catch (final RecognitionException re) {
            throw new ValidationException("Syntax error: " + re.getMessage(), re);
        }

        handleExceptions(lexer, parser);

        if (tree == null) {
            throw new ValidationException("Syntax error");
        } else {
            // expand range to whole text if possible
            updateTokenRanges((CommonTree) tree);

            return parseQualifiedIdentifierListAst(tree, new AstNodeProvider(string));
        }
    }

    /**
     * Pairs each parsed QID with the AST node for the same child.
     */
    private static List<QIDAst> parseQualifiedIdentifierListAst(final Tree tree, final AstNodeProvider astNodeProvider) {
        checkTreeType(tree, 170);

        final List<QIDAst> list = new ArrayList<QIDAst>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            final Tree child = tree.getChild(i);
            final QID qid = QID.parse(child);
            list.add(new QIDAst(astNodeProvider.getASTNode(child), qid));
        }
        return list;
    }


    /**
     * Parser errors are validated before lexer errors. Any ValidationException raised by validate
     * passes straight to the caller, so the second collection is not reached in that case.
     */
    private static void handleExceptions(
            final ANTLRLangLexer lexer,
            final ANTLRLangParser parser
    ) throws ValidationException {
        parser.getErrors().validate();
        lexer.getErrors().validate();
    }

    /**
     * Returns class type if the provided argument is a class type or a reference to it, and
     * null otherwise.
     *
     * @param type the type to be recognized.
     * @return class type or null
     */
    public static ClassType getReferencedClassType(final Type type) {
        // Unwraps only one level of reference; a reference to a reference gives null. A null type
        // also gives null, because instanceof is false for null.
        if (type instanceof ClassType) {
            return (ClassType) type;
        } else if ((type instanceof ReferenceType) && ((ReferenceType) type).getReferencedType() instanceof ClassType) {
            return (ClassType) ((ReferenceType) type).getReferencedType();
        } else {
            return null;
        }
    }

    /**
     * Folds from SimpleType.NULL, widening the result with each expression's type, so an empty
     * collection yields SimpleType.NULL.
     */
    public static Type findCommonExpressionSupertype(final Collection<? extends Expression> expressions) {
        Type common = SimpleType.NULL;
        for (final Expression expr : expressions) {
            common = common.findCommonSupertype(expr.getType());
        }
        return common;
    }

    /**
     * Narrows from SimpleType.VOID through each mapped closure type using findCommonSubtype. An
     * empty collection yields VOID.
     */
    static Type getCommonSignatureSubtype(final Collection<SignatureMapping> mappings) {
        Type result = SimpleType.VOID;
        for (final SignatureMapping mapping : mappings) {
            final ClosureType closureType = mapping.getMappedType();
            result = result.findCommonSubtype(closureType);
        }
        return result;
    }

    /**
     * If any signature has free types, the result is SimpleType.NULL at once and the remaining
     * signatures are not examined. Otherwise the closure types for argCount are narrowed starting
     * from VOID, so an empty collection yields VOID.
     */
    static Type getCommonSignatureSubtype(final Collection<FunctionSignature> signatures, final int argCount) {
        Type common = SimpleType.VOID;
        for (final FunctionSignature signature : signatures) {
            if (!signature.getFreeTypes().isEmpty()) {
                common = SimpleType.NULL;
                break;
            }
            common = common.findCommonSubtype(signature.getClosureType(argCount));
        }
        return common;
    }

    /**
     * Same fold as getCommonSignatureSubtype, but over return types: it starts at VOID and narrows
     * with findCommonSubtype.
     */
    static Type getCommonReturnType(final Collection<SignatureMapping> mappings) {
        Type result = SimpleType.VOID;
        for (final SignatureMapping mapping : mappings) {
            final Type returnType = mapping.getReturnType();
            result = result.findCommonSubtype(returnType);
        }
        return result;
    }


    /**
     * Structure is changed before ranges are recomputed, because ranges are derived from the
     * children as they stand when updated. A null tree is accepted: transformStructure returns at
     * once and the range update is skipped.
     */
    public static void transform(CommonTree tree) {
        transformStructure(tree);

        if (tree != null) {
            updateTokenRanges(tree);
        }
    }

    /**
     * Reduces singular subtree levels and turns flat operand/operator child lists into
     * left-nested subtrees, e.g. children {@code a op b op c} become {@code (a op b) op c}.
     */
    static void transformStructure(CommonTree tree) {
        if (tree == null) {
            return;
        }

        final int type = tree.getType();
        // For the listed types, a node with exactly one child absorbs that child. It takes the
        // child's token and token indexes, drops the child and adopts the child's children, then
        // re-runs on itself so that chains of single children collapse fully. Example: X over Y,
        // where Y has children a and b, becomes one node with Y's token over a and b.
        if (((type == 165)
                || (type == 118)
                || (type == 168)
                || (type == 123)
                || (type == 184)
                || (type == 152)
                || (type == 194)
                || (type == 122)
                || (type == 154)
        ) && (tree.getChildCount() == 1)
        ) {
            final CommonTree child = (CommonTree) tree.getChild(0);

            // The node now shares the child's token object, so a later updateTokenRanges on this
            // node changes that same token.
            tree.token = child.token;
            tree.setTokenStartIndex(child.getTokenStartIndex());
            tree.setTokenStopIndex(child.getTokenStopIndex());

            tree.deleteChild(0);

            for (int i = 0; i < child.getChildCount(); i++) {
                tree.addChild(child.getChild(i));
            }
            // reiterate
            transformStructure(tree);
        } else if (((type == 165)
                || (type == 118)
                || (type == 152)) && (tree.getChildCount() >= 5)
        ) {
            // Example with children [a, +, b, -, c]. The two deletes move a and + into the new
            // node, and b is added while still at index 0. setChild then replaces b there with the
            // new node, giving [(a + b), -, c]. Recursion repeats this while five or more children
            // remain, which produces left nesting.
            final CommonTree newRangeNode = createCommonTree(tree);
            newRangeNode.addChild((Tree) tree.deleteChild(0));
            newRangeNode.addChild((Tree) tree.deleteChild(0));
            newRangeNode.addChild(tree.getChild(0));

            tree.setChild(0, newRangeNode);

            // reiterate
            transformStructure(tree);
        } else if ((type == 184) && (tree.getChildCount() >= 3)) {
            // For this type, pairs are grouped instead of triples. [a, b, c] becomes [(a b), c],
            // and recursion continues while three or more children remain.
            final CommonTree newRangeNode = createCommonTree(tree);
            newRangeNode.addChild((Tree) tree.deleteChild(0));
            newRangeNode.addChild(tree.getChild(0));

            tree.setChild(0, newRangeNode);

            // reiterate
            transformStructure(tree);
        } else {
            // The node's shape is now settled, so its children are processed, including any
            // grouping nodes just built. Those nodes fall through to this branch as well, since
            // they have fewer children than the thresholds.
            for (int i = 0; i < tree.getChildCount(); i++) {
                transformStructure((CommonTree) tree.getChild(i));
            }
        }
    }

    /**
     * The copy starts with no children and with the original's token reference. That token is then
     * replaced by a CommonToken copy, so a later range update on the grouping node does not change
     * the original node's token.
     */
    private static CommonTree createCommonTree(final CommonTree original) {
        final CommonTree result = new CommonTree(original);
        final Token originalToken = original.getToken();
        if (originalToken != null) {
            result.token = new CommonToken(original.getToken());
        }
        result.setTokenStartIndex(original.getTokenStartIndex());
        result.setTokenStopIndex(original.getTokenStopIndex());
        return result;
    }

    /**
     * Updates the range of tokens covered by tree nodes. The method works recursively from the
     * leaves to the roots. The token boundaries of nodes that have a token and children are
     * obtained from the token ranges of all children.
     *
     * @param tree the root node that represent the subtree to be processed
     */
    public static void updateTokenRanges(final CommonTree tree) {
        // Children are processed first, so their token spans are final before this node reads
        // them.
        for (int i = 0; i < tree.getChildCount(); i++) {
            updateTokenRanges((CommonTree) tree.getChild(i));
        }

        final CommonToken token = (CommonToken) tree.getToken();
        // Leaves and nodes without a token keep their spans. The node's own token position is
        // ignored. Example: an operator node whose children cover characters 0..0 and 4..4 ends up
        // covering 0..4. Synthetic leaves (token index below zero) are skipped. If no child
        // qualifies, the MAX_VALUE and MIN_VALUE starting values are stored as they are.
        if ((token != null) && (tree.getChildCount() > 0)) {
            int start = Integer.MAX_VALUE;
            int stop = Integer.MIN_VALUE;
            int line = Integer.MAX_VALUE;
            for (int i = 0; i < tree.getChildCount(); i++) {
                final CommonTree child = (CommonTree) tree.getChild(i);
                final CommonToken childToken = (CommonToken) child.getToken();
                if ((childToken != null) && !isSyntheticWithNoChildren(child)) {
                    start = Math.min(start, childToken.getStartIndex());
                    stop = Math.max(stop, childToken.getStopIndex());
                    line = Math.min(line, childToken.getLine());
                }
            }
            token.setStartIndex(start);
            token.setStopIndex(stop);
            token.setLine(line);
        }
    }

    /**
     * Returns true if the token of provided tree node is synthetic and the node has no children.
     */
    private static boolean isSyntheticWithNoChildren(final CommonTree tree) {
        // The token must be non-null; the only caller checks this before calling.
        return (tree.getToken().getTokenIndex() < 0) && (tree.getChildCount() == 0);
    }

    /**
     * Returns 0 for a node without a token. The tree must be a CommonTree and its token a
     * CommonToken, or the casts throw ClassCastException.
     */
    public static int getBeginIndex(final Tree tree) {
        final CommonToken token = (CommonToken) ((CommonTree) tree).getToken();
        if (token != null) {
            return getBeginIndex(token);
        } else {
            return 0;
        }
    }

    public static int getBeginIndex(final CommonToken token) {
        return token.getStartIndex();
    }

    /**
     * The end is exclusive: a token spanning characters 3..5 gives begin 3 and end 6, a length of
     * 3.
     */
    public static int getEndIndex(final Tree tree) {
        final CommonToken token = (CommonToken) ((CommonTree) tree).getToken();
        if (token != null) {
            return getEndIndex(token);
        } else {
            return 0;
        }
    }

    public static int getEndIndex(final CommonToken token) {
        return token.getStopIndex() + 1;
    }

    /**
     * Returns 0 for a node without a token, which is the same value returned for a token on the
     * first line.
     */
    public static int getLine(final Tree tree) {
        final CommonToken token = (CommonToken) ((CommonTree) tree).getToken();
        if (token != null) {
            return getLine(token);
        } else {
            return 0;
        }
    }

    public static int getLine(final CommonToken token) {
        return token.getLine() - 1;
    }

    /**
     * Unlike getBeginIndex(Tree), there is no null check here, so the node must have a token.
     */
    public static ASTRange getASTRange(final Tree tree) {
        final CommonToken token = (CommonToken) ((CommonTree) tree).getToken();
        return new ASTRangeImpl(getBeginIndex(token), getEndIndex(token));
    }

    /**
     * Same span as getASTRange, plus the 0-based line. The node must have a token.
     */
    public static LocalVarRange getLocalVarRange(final Tree tree) {
        final CommonToken token = (CommonToken) ((CommonTree) tree).getToken();
        return new LocalVarRange(getBeginIndex(token), getEndIndex(token), getLine(token));
    }

    /**
     * Finds the class type that locally declares the given non-public method, starting at the
     * given class type and walking up its record supertypes.
     *
     * @param method the considered method
     * @param classType the class type from which the scanning should start
     * @return the declaring class type, or null if none is found
     */
    public static ClassType getMethodDeclarationType(FunctionSignature method, ClassType classType) {
        // Public methods are rejected with IllegalArgumentException before any lookup. The loop
        // follows getRecordSupertype upward, checking both the instance and the static local
        // methods of each type, and returns null once the chain ends.
        if (method.isPublic()) {
            throw new IllegalArgumentException("Cannot be used for public methods");
        }

        while (classType != null) {
            if (classType.getLocalMethods().contains(method) || classType.getLocalStaticMethods().contains(method)) {
                return classType;
            } else {
                classType = classType.getRecordSupertype();
            }
        }
        return null;
    }

    /**
     * Collects metadata associated with given AST node.
     *
     * @param tree the tree node to be processed
     * @param errors the collector of reported errors
     * @return the name-to-value metadata collection
     */
    public static Map<String, String> parseMetadata(final Tree tree, final Errors errors) {
        // A HashMap, so the order of entries is not kept.
        final Map<String, String> result = new HashMap<String, String>();

        // Only children from index 2 up to, but not including, the last child are inspected. Among
        // them, only nodes of the metadata-entry type are read, with the key in child 0 and the
        // value in child 1.
        for (int i = 2; i < tree.getChildCount() - 1; i++) {
            final Tree item = tree.getChild(i);
            if (item.getType() == 160) {
                String key = null;
                try {
                    key = ParserUtil.parseStringLiteral(item.getChild(0).getText());
                } catch (final ValidationException ve) {
                    // Errors are collected rather than thrown, so one pass reports every bad
                    // entry. A key that fails to parse leaves key null, and the entry is skipped
                    // below.
                    errors.add(error(ve.getMessage(), item.getChild(0)));
                }
                String value = null;
                try {
                    value = ParserUtil.parseStringLiteral(item.getChild(1).getText());
                } catch (final ValidationException ve) {
                    errors.add(error(ve.getMessage(), item.getChild(1)));
                }
                if ((key != null) && (value != null)) {
                    // The first occurrence of a key wins. A later duplicate is reported at its key
                    // node and its value is discarded.
                    if (result.containsKey(key)) {
                        errors.add(error("Duplicate metadata key", item.getChild(0)));
                    } else {
                        result.put(key, value);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Converts a node's position into a ValidationException carrying begin, length and 0-based
     * line. Example: begin 10 and end 15 give a length of 5. A node without a token gives 0, 0, 0.
     */
    private static ValidationException error(final String message, final Tree tree) {
        final int begin = getBeginIndex(tree);
        final int end = getEndIndex(tree);
        final int line = getLine(tree);

        return new ValidationException(message, Integer.valueOf(begin), Integer.valueOf(end - begin),
                Integer.valueOf(line));
    }

    /**
     * Throwing here means even reflective instantiation fails; the class is used only through its
     * static members.
     */
    private ParserUtil() {
        throw new AssertionError();
    }

}
