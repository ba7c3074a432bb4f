package com.dratania.lsps.lang.parser;

import org.antlr.runtime.ANTLRStringStream;

/**
 * Character stream over the source text handed to the language lexer.
 */
public class ParserStringStream extends ANTLRStringStream {

    public ParserStringStream(String input) {
        // The ANTLR stream holds the whole input in memory.
        super(input);
    }
}
