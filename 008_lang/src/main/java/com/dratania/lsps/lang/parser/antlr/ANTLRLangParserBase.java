/*
 * Collects recognition errors as ValidationException entries and does not print them, turning each
 * offending token into a start offset, a length and a zero-based line in the input. getErrors
 * hands out the same Errors instance, so errors added later show up in it. getErrorMessage gives a
 * custom message for UnexpectedTokenException. Mismatched tokens throw rather than being repaired.
 * Two helpers skip tokens up to the current follow set and report just one error for the whole
 * skipped run.
 */
package com.dratania.lsps.lang.parser.antlr;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Errors;

import java.text.MessageFormat;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonToken;
import org.antlr.runtime.IntStream;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.MismatchedTokenException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenSource;
import org.antlr.runtime.TokenStream;

/**
 * Base class for ANTLR-generated parsers.
 */
public class ANTLRLangParserBase extends Parser {
    private final Errors errors = new Errors();

    public ANTLRLangParserBase(final TokenStream input) {
        super(input);
    }

    public ANTLRLangParserBase(final TokenStream input, RecognizerSharedState state) {
        super(input, state);
    }

    /**
     * @return gathered errors from the parser
     */
    public Errors getErrors() {
        return errors;
    }

    /**
     * Rewrites the default method to only display exceptions instead of writing to console.
     * @param tokenNames the token names
     * @param e the recognition exception
     */
    @Override
    public void displayRecognitionError(String[] tokenNames, RecognitionException e) {
        String message = getErrorMessage(e, tokenNames);

        // token type 92 is a reserved keyword
        if (e.token != null && e.token.getType() == 92) {
            message = "The keyword " + getTokenErrorDisplay(e.token) + " is reserved for future use";
        }

        if (e.token instanceof CommonToken) {
            if (e.token.getType() == Token.EOF) {
                // An error at end of input sits at the character count of the lexer's input, with
                // length 0 and no line; if the token source is not a Lexer the offset stays 0.
                int size = 0;

                TokenSource tokenSource = getTokenStream().getTokenSource();
                if (tokenSource instanceof Lexer) {
                    Lexer lexer = (Lexer) tokenSource;
                    CharStream charStream = lexer.getCharStream();
                    size = charStream.size();
                }

                errors.add(new ValidationException(message, e, size, 0, null));
            } else {
                CommonToken commonToken = (CommonToken)e.token;

                // Stop index is inclusive, so a token with start 10 and stop 14 gives length 5;
                // the token line is 1-based and is stored 0-based.
                int start = commonToken.getStartIndex();
                int stop = commonToken.getStopIndex();

                errors.add(new ValidationException(
                        message,
                        e,
                        start,
                        stop - start + 1,
                        commonToken.getLine() - 1));
            }
        } else {
            // Without a CommonToken there are no token offsets, so the error uses the lexer's
            // recorded token start with length 1.
            errors.add(new ValidationException(message, e, state.tokenStartCharIndex, 1, null));
        }
    }

    @Override
    public String getErrorMessage(RecognitionException e, String[] tokenNames) {
        // For example, this gives "mismatched input ')', expecting one of {...}", listing the
        // whole follow set by token name.
        if (e instanceof UnexpectedTokenException) {
            UnexpectedTokenException ute = (UnexpectedTokenException) e;

            return MessageFormat.format(
                    "mismatched input {0}, expecting one of {1}",
                    getTokenErrorDisplay(e.token),
                    ute.getExpected().toString(getTokenNames()));
        }

        return super.getErrorMessage(e, tokenNames);
    }

    /**
     * Overriding the default recovery means no missing token is inserted and no extra token is
     * deleted, so the calling rule fails with the exception.
     */
    @Override
    protected Object recoverFromMismatchedToken(
            IntStream input,
            int ttype,
            BitSet follow) throws RecognitionException {
        // MISSING TOKENS ARE NOT SUPPORTED
        throw new MismatchedTokenException(ttype, input);
    }

    /**
     * Uses the follow set on top of the follow stack and consumes tokens until EOF or a token in
     * that set. For input X Y ; with ';' in the follow set, X and Y are consumed and one error is
     * reported for X.
     */
    protected void consumeExtraTokensFunctions() {
        final BitSet follow = state.following[state._fsp];

        RecognitionException firstException = null;

        int ttype = input.LA(1);

        while (ttype != Token.EOF && !follow.member(ttype)) {
            if (firstException == null) {
                // Built before the first consume, so the exception points at the first skipped
                // token.
                firstException = new UnexpectedTokenException(follow, input);
                firstException.fillInStackTrace();
            }

            input.consume();
            ttype = input.LA(1);
        }

        if (firstException != null) {
            displayRecognitionError(getTokenNames(), firstException);
        }
    }


    /**
     * Like the functions variant, but it marks the input first. If EOF comes before a follow
     * token, the input is rewound so nothing is consumed and no error is reported. Exceptions are
     * swallowed.
     */
    protected void consumeExtraTokensMembers() {
        final BitSet follow = state.following[state._fsp];

        RecognitionException firstException = null;
        int mark = -1;
        try {
            mark = input.mark();
            while ((!follow.member(input.LA(1)))) {
                // stop at token type 90 directly before the end of input
                if (input.LA(1) == 90 && input.LA(2) == Token.EOF) {
                    break;
                } else if (input.LA(1) == Token.EOF) {
                    // The mark is set to -1 after the rewind, so the finally block does not
                    // release it.
                    input.rewind();
                    // clear marking for finally block
                    mark = -1;
                    return;
                } else {
                    if (firstException == null) {
                        firstException = new UnexpectedTokenException(follow, input);
                        firstException.fillInStackTrace();
                    }
                    // consume
                    input.consume();
                }
            }

            if (firstException != null) {
                displayRecognitionError(getTokenNames(), firstException);
            }
        } catch(Exception ignore) {
            // ignore any exceptions
        } finally {
            // make sure we release the mark
            if (mark != -1) {
                // Any path that still holds the mark releases it here, including the path where an
                // exception was swallowed.
                input.release(mark);
            }
        }
    }
}
