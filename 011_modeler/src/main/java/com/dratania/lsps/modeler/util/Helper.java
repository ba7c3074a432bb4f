package com.dratania.lsps.modeler.util;

import com.dratania.lsps.common.text.TextDocument;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.parser.ParserStringStream;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.type.Type;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.Token;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Miscellaneous helper methods.
 */
public class Helper {

    private Helper() {
        // intentionally empty
    }

    /** List of all collection types which can be used in models */
    public static final Collection<String> TYPES = Collections.unmodifiableList(Arrays.asList("Collection", "List", "Set", "Map", "Reference", "Type"));

    /**
     * Tag denoting that at end of a comment placed behind the tag are side-effects of user defined methods.
     */
    public static final String SIDE_EFFECT_TAG = "$SIDE-EFFECT$";

    /**
     * Checks if the string begins with a white space.
     */
    public static boolean startsWithWhitespace(String string) {
        if (string == null || string.length() == 0) {
            return false;
        }
        return Character.isWhitespace(string.charAt(0));
    }

    /**
     * Checks if the string ends with a white space.
     */
    public static boolean endsWithWhitespace(String string) {
        if (string == null || string.length() == 0) {
            return false;
        }
        return Character.isWhitespace(string.charAt(string.length() - 1));
    }

    /**
     * Validates if the eObject fragment ID within its resource is unique.
     * 
     * @param eObject
     *            the EObject to validate
     * @param diagnostics
     *            validation diagnostics chain receiving an error on duplicate ID, or null
     * @return true if ID is unique or if could not obtain resource for the eObject
     */
    public static boolean validateUniqueID(EObject eObject, DiagnosticChain diagnostics) {
        final Resource res = eObject.eResource();
        if (res != null) {
            String uriFragment = res.getURIFragment(eObject);
            if (uriFragment != null) {
                EObject anotherOneWithSameID = res.getEObject(uriFragment);
                // The fragment resolving to a different object means another object shares this
                // ID. A null lookup counts as unique.
                if (eObject != anotherOneWithSameID && anotherOneWithSameID != null) {
                    String msg = MessageFormat.format("Duplicate element ID detected (ID=''{0}'').", uriFragment);
                    if (diagnostics != null) {
                        // severity 4 is an error
                        final ModelerDiagnostic diagnostic = new ModelerDiagnostic(4, msg, new ValidationData(eObject));
                        diagnostics.add(diagnostic);
                    }
                    // False is returned even when diagnostics is null, so callers can use just the
                    // boolean result.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks if given string is valid Java identifier.
     * 
     * @param string
     */
    public static boolean isJavaIdentifier(String string) {
        if (string == null || string.length() == 0) {
            return false;
        }

        if (!Character.isJavaIdentifierStart(string.charAt(0))) {
            return false;
        }

        for (int i = 1; i < string.length(); i++) {
            if (!Character.isJavaIdentifierPart(string.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Creates error message for the validation exception of the given expression. Line info is added to the message, if offset information is available.
     */
    public static String createErrorMessage(String expression, ValidationException ve) {
        // Without an offset, the message is returned with no line info added.
        if (ve.getOffset() != null) {
            int position = ve.getOffset();
            return ve.getLocalizedMessage() + ' ' + getLineInfo(expression, position);
        } else {
            return ve.getLocalizedMessage();
        }
    }

    /**
     * Returns the line and column information for the given position in the given text document.
     */
    public static String getLineInfo(String expression, int position) {
        final TextDocument doc = new TextDocument(expression);

        int lineNumber;

        try {
            lineNumber = doc.getLineOfOffset(position);

            int offset = doc.getLineOffset(lineNumber);

            int column = 0;

            // Columns are counted from the line start, with a tab adding 4. For example, "\tx" at
            // position 2 gives column 5, shown as 6 because the output is 1-based.
            for (int i = offset; i < position; i++) {
                char ch = expression.charAt(i);
                if (ch == '\t') {
                    // a tab counts as four columns
                    column += 4;
                } else {
                    column++;
                }
            }

            return MessageFormat.format("(line {0}:{1})", lineNumber + 1, column + 1);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * This method returns string equivalent for the given type in SimplifiedForm
     */
    public static String simplifyType(String type) {
        try {
            Type compiledType = new SimpleTypeParser().parseType(type);
            return compiledType.accept(new TypeStringBuilder());
        } catch (ValidationException e) {
            // Text that cannot be parsed is returned unchanged, so this method never throws on bad
            // input.
            return type;
        }
    }

    /**
     * Checks if given string contains a comment which contains the tag.
     */
    public static boolean commentContainsTag(String expression, String targetTag) {
        final CharStream stringStream = new ParserStringStream(expression);
        final ANTLRLangLexer lexer = new ANTLRLangLexer(stringStream);
        Token token = lexer.nextToken();
        String tokenText;
        // A null token is handled the same as end of input.
        while (token != null && token.getType() != Token.EOF) {

            if (token.getType() == ANTLRLangLexer.COMMENT || token.getType() == ANTLRLangLexer.LINE_COMMENT) {
                tokenText = token.getText();
                if (tokenText != null && tokenText.contains(targetTag)) {
                    return true;
                }
            }

            token = lexer.nextToken();
        }

        return false;
    }

    public static String appendExpressions(String baseExpresion, String toAppend) {
        // Blank or null inputs are checked before the others, so if both are blank, toAppend is
        // returned as given, even when null.
        if (baseExpresion == null || baseExpresion.trim().length() == 0) {
            return toAppend;
        } else if (toAppend == null || toAppend.trim().length() == 0) {
            return baseExpresion;
        } else if (!Parser.isEmptyExpression(baseExpresion) && !endsWithSemicolon(baseExpresion)) {
            return baseExpresion + "\n;\n\n" + toAppend;
        } else {
            return baseExpresion + "\n\n" + toAppend;
        }
    }

    private static boolean endsWithSemicolon(String expression) {
        // If there is no ";" character anywhere, the lexer run is skipped.
        if (!expression.contains(";")) {
            return false;
        }
        ANTLRStringStream antlrStringStream = new ANTLRStringStream(expression);
        ANTLRLangLexer lexer = new ANTLRLangLexer(antlrStringStream);
        Token lastToken = null;
        for (Token t = lexer.nextToken(); t.getType() != Token.EOF; t = lexer.nextToken()) {
            // Only tokens on the default channel count, so trailing comments or whitespace after a
            // semicolon still count as ending with one.
            if (t.getChannel() == Token.DEFAULT_CHANNEL) {
                lastToken = t;
            }
        }

        if (lastToken != null && lastToken.getType() == ANTLRLangLexer.SEMICOLON) {
            return true;
        }
        return false;
    }

    /**
     * Returns preferences stored in context.
     */
    public static ValidationPreferences getValidationPreferences(Map<?, ?> context) {
        // With no preferences in the context, the all-zero defaults are used.
        final ValidationPreferences prefs = (ValidationPreferences) context.get(ValidationPreferences.CONTEXT_KEY);
        if (prefs == null) {
            return DefaultValidationPreferences.INSTANCE;
        } else {
            return prefs;
        }
    }
}
