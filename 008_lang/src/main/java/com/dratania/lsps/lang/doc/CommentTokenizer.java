package com.dratania.lsps.lang.doc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Divides input code containing documentation comments into sequence of tokens.
 * Each token represents part of comment that contains either plain text or comment tag.
 * Most common examples of plain text tokens are comment description before first tag,
 * or description of {@code @param} or {@code @return} tags.
 *
 */
class CommentTokenizer {

    /**
     * Regular expression for block comment tag. Comment tag needs to follow new line
     * in corresponding. It consists of {@code @} character followed directly by sequence
     * of {@code a-z} or {@code A-Z} characters.
     */
    private static final Pattern P_BLOCK_TAG = Pattern.compile("^[\\s&&[^\\n]]*@[a-zA-Z]+", Pattern.MULTILINE);

    /** Comment to parse */
    private final String comment;

    /** Start-offset for next token */
    private int nextTokenStart = 0;

    /** Start-offset for next search of block comment tag */
    private int searchOffset = 0;

    /** Matcher for block comment tags */
    private final Matcher matcher;

    /**
     * The matcher is created once and reused; every lookup restarts with find(offset), which
     * resets its state first.
     */
    CommentTokenizer(String comment) {
        this.comment = comment;
        matcher = P_BLOCK_TAG.matcher(comment);
    }

    /** Returns the next token, or {@code null} once the whole comment has been consumed. */
    Token next() {
        // The end is reached when searchOffset equals the comment length, so an empty comment
        // yields no tokens at all.
        if (isEOF()) return null;

        // Here the start of a tag line marks where the current token ends.
        if (matcher.find(searchOffset)) {
            // The current token begins at a tag line, so it runs to the next tag line, which has
            // to be looked up.
            if (nextTokenStart == matcher.start()) {
                // The search starts after the current tag's "@name", so the same match is not
                // found again.
                if (matcher.find(matcher.end())) {
                    int begin = nextTokenStart;
                    int end = matcher.start();
                    nextTokenStart = end;
                    searchOffset = matcher.end();
                    return createToken(begin, end);
                } else {
                    // This is the last tag, so its token runs to the end of the comment.
                    int begin = nextTokenStart;
                    int end = comment.length();
                    nextTokenStart = end;
                    searchOffset = end;
                    return createToken(begin, end);
                }
            } else {
                // Leading description text comes before the first tag. It ends where that tag line
                // starts, and the search resumes after that tag's name.
                int begin = nextTokenStart;
                int end = matcher.start();
                nextTokenStart = end;
                searchOffset = matcher.end();
                return createToken(begin, end);
            }
        } else {
            // With no tag left, the rest of the comment becomes one final token.
            int begin = nextTokenStart;
            int end = comment.length();
            nextTokenStart = end;
            searchOffset = end;
            return createToken(begin, end);
        }
    }

    private Token createToken(int begin, int end) {
        String text = comment.substring(begin, end);
        String trimmedText = text.trim();
        // An empty or all-whitespace token is a DESCRIPTION.
        boolean tag = trimmedText.length() > 0 && trimmedText.charAt(0) == '@';
        return new Token(
                tag ? Token.TokenType.TAG : Token.TokenType.DESCRIPTION,
                text, begin, end);
    }

    private boolean isEOF() {
        return searchOffset == comment.length();
    }

}
