/*
 * Wraps a token source and passes every token through unchanged, while remembering each doc-style
 * block comment it sees. A caller can then look up the last such comment inside a character range.
 * Comments are recorded only as tokens are pulled, so a lookup sees only comments already read.
 */
package com.dratania.lsps.lang.parser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.CommonToken;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenSource;

class CommentTokenSource implements TokenSource {
    private final TokenSource tokenSource;
    private final List<CommonToken> descriptionTokens = new ArrayList<>();

    public CommentTokenSource(TokenSource tokenSource) {
        this.tokenSource = tokenSource;
    }

    @Override
    public Token nextToken() {
        Token token = tokenSource.nextToken();
        if (isDescriptionToken(token)) {
            descriptionTokens.add((CommonToken) token);
        }
        return token;
    }

    // a block comment token whose third character is '*', i.e. starting with "/**"
    private boolean isDescriptionToken(Token token) {
        if (token.getType() != 22) {
            return false;
        }
        String text = token.getText();
        return text.length() >= "/*x*/".length() && text.charAt(2) == '*';
    }

    @Override
    public String getSourceName() {
        return tokenSource.getSourceName();
    }

    /**
     * Returns the last recorded comment lying fully in the range, with start inclusive and the
     * token's stop index required to be below end; later matches overwrite earlier ones, and null
     * means none fits.
     */
    public CommonToken findLastDescriptionToken(int start, int end) {
        CommonToken result = null;

        for (CommonToken token : descriptionTokens) {
            if (start <= token.getStartIndex() && token.getStopIndex() < end) {
                result = token;
            }
        }
        return result;
    }
}
