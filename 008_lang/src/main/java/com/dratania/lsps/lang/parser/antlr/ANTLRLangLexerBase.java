package com.dratania.lsps.lang.parser.antlr;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Errors;

import java.util.ArrayDeque;
import java.util.Deque;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonToken;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;

/**
 * Base class for ANTLR-generated lexers.
 */
public abstract class ANTLRLangLexerBase extends Lexer {
    /**
     * Tokens emitted during one lexer rule are queued here so a single rule may emit several
     * tokens; nextToken hands them out in emission order.
     */
    private final Deque<Token> tokens = new ArrayDeque<>();
    private final Errors errors = new Errors();

    public ANTLRLangLexerBase() {
        super();
    }

    public ANTLRLangLexerBase(final CharStream input, final RecognizerSharedState state) {
        super(input, state);
    }

    public ANTLRLangLexerBase(final CharStream input) {
        super(input);
    }

    /**
     * Emits token.
     * @param token token
     */
    @Override
    public void emit(final Token token) {
        // Setting state.token keeps the runtime from emitting its own default token for the rule.
        state.token = token;
        tokens.addLast(token);
    }

    /**
     * Returns token to parser.
     * @return next token
     */
    @Override
    public Token nextToken() {
        // Runs lexer rules until a token is emitted or input ends; the result is ignored because
        // emitted tokens come from the queue.
        super.nextToken();

        // Empty queue means the runtime found end of input without emitting anything.
        if (tokens.isEmpty()) {
            return getEOFToken();
        }

        return tokens.removeFirst();
    }

    /**
     * @return gathered errors from the lexer
     */
    public Errors getErrors() {
        // Returns a copy, so callers cannot alter the lexer's collected errors.
        return new Errors(errors);
    }

    /**
     * Rewrites the default method to only display exceptions instead of writing to console.
     * @param tokenNames the token names
     * @param e the recognition exception
     */
    @Override
    public void displayRecognitionError(final String[] tokenNames, final RecognitionException e) {
        String message = getErrorMessage(e, tokenNames);

        if (e.token instanceof CommonToken) {
            CommonToken commonToken = (CommonToken)e.token;

            // Length is inclusive of both ends, e.g. start 10 and stop 12 give 3; line is made
            // zero-based.
            errors.add(new ValidationException(
                    message,
                    e,
                    commonToken.getStartIndex(),
                    commonToken.getStopIndex() - commonToken.getStartIndex() + 1,
                    commonToken.getLine() - 1));
        } else {
            // Without a token only the start of the current token is known, so the length is 1.
            errors.add(new ValidationException(message, e, state.tokenStartCharIndex, 1, e.line - 1));
        }
    }
}
