package com.dratania.lsps.lang.doc;

/**
 * Part of a comment found by {@link CommentTokenizer}: a block tag with its value, or plain
 * description text.
 *
 */
class Token {

    /** Kind of a token */
    enum TokenType {
        /**
         * A TAG token is a block tag with its value; DESCRIPTION is the plain text.
         */
        DESCRIPTION, TAG
    }

    final TokenType type;

    /** Text of the token */
    final String content;

    /** Start offset in the comment */
    final int begin;

    /** End offset in the comment, exclusive */
    final int end;

    /**
     * end is exclusive, so a token from 3 to 8 covers five characters.
     */
    Token(TokenType type, String content, int begin, int end) {
        this.type = type;
        this.content = content;
        this.begin = begin;
        this.end = end;
    }

    @Override
    public String toString() {
        // E.g. "TAG[3, 8]: @param x".
        return type + "[" + begin + ", " + end + "]: " + content;
    }
}
