/*
 * Lexer of the expression language. Token types are numbered alphabetically by ANTLR; the
 * hand-written code (ANTLRDataParser, ParserUtil, Parser, ...) relies on these numbers, so the
 * set of token names must stay as it is.
 */
lexer grammar ANTLRLangLexer;

options {
    superClass = ANTLRLangLexerBase;
}

tokens {
    ABSTRACT; AND; AS; BEGIN; BOOLEAN_LITERAL; BREAK; CASE; CATCH; CONTINUE; DEBUG; DEF; DEFAULT;
    DEPRECATED; DISABLED; DO; ELSE; ELSIF; END; EXTENDS; EXTENSION_METHOD; FINAL;
    FLOATING_POINT_LITERAL; FOR; FOREACH; IF; IN; INSTANCEOF; LIKE; META; NATIVE; NEW; NOT;
    NULL_LITERAL; OR; PRIVATE; PROTECTED; PUBLIC; RESERVED; SIDE_EFFECT; STATIC; STATUS; SUPER;
    SWITCH; THEN; THIS; TRY; TYPE; VOID; WHILE; XOR;
}

@header {
package com.dratania.lsps.lang.parser.antlr;

import java.util.HashMap;
import java.util.Map;
}

@members {
    private static final Map<String, Integer> KEYWORDS = new HashMap<String, Integer>();

    static {
        KEYWORDS.put("abstract", ABSTRACT);
        KEYWORDS.put("and", AND);
        KEYWORDS.put("as", AS);
        KEYWORDS.put("begin", BEGIN);
        KEYWORDS.put("break", BREAK);
        KEYWORDS.put("case", CASE);
        KEYWORDS.put("catch", CATCH);
        KEYWORDS.put("continue", CONTINUE);
        KEYWORDS.put("def", DEF);
        KEYWORDS.put("default", DEFAULT);
        KEYWORDS.put("do", DO);
        KEYWORDS.put("else", ELSE);
        KEYWORDS.put("elsif", ELSIF);
        KEYWORDS.put("end", END);
        KEYWORDS.put("extends", EXTENDS);
        KEYWORDS.put("false", BOOLEAN_LITERAL);
        KEYWORDS.put("final", FINAL);
        KEYWORDS.put("for", FOR);
        KEYWORDS.put("foreach", FOREACH);
        KEYWORDS.put("if", IF);
        KEYWORDS.put("in", IN);
        KEYWORDS.put("instanceof", INSTANCEOF);
        KEYWORDS.put("like", LIKE);
        KEYWORDS.put("native", NATIVE);
        KEYWORDS.put("new", NEW);
        KEYWORDS.put("not", NOT);
        KEYWORDS.put("null", NULL_LITERAL);
        KEYWORDS.put("or", OR);
        KEYWORDS.put("private", PRIVATE);
        KEYWORDS.put("protected", PROTECTED);
        KEYWORDS.put("public", PUBLIC);
        KEYWORDS.put("static", STATIC);
        KEYWORDS.put("switch", SWITCH);
        KEYWORDS.put("super", SUPER);
        KEYWORDS.put("then", THEN);
        KEYWORDS.put("this", THIS);
        KEYWORDS.put("true", BOOLEAN_LITERAL);
        KEYWORDS.put("try", TRY);
        KEYWORDS.put("type", TYPE);
        KEYWORDS.put("void", VOID);
        KEYWORDS.put("while", WHILE);
        KEYWORDS.put("xor", XOR);
        KEYWORDS.put("repeat", RESERVED);
        KEYWORDS.put("return", RESERVED);
        KEYWORDS.put("until", RESERVED);
        KEYWORDS.put("@Deprecated", DEPRECATED);
        KEYWORDS.put("@Disabled", DISABLED);
        KEYWORDS.put("@ExtensionMethod", EXTENSION_METHOD);
        KEYWORDS.put("@Meta", META);
        KEYWORDS.put("@SideEffect", SIDE_EFFECT);
        KEYWORDS.put("@Status", STATUS);
        KEYWORDS.put("@debug", DEBUG);
    }

    /** Gives the keyword token type of the matched word, or the rule's own type for other words. */
    private int keyword(int type) {
        Integer keywordType = KEYWORDS.get(getText());
        return keywordType != null ? keywordType : type;
    }

    /** The errors as a list, in the order they were found. */
    public java.util.List<com.dratania.lsps.lang.exception.ValidationException> getExceptions() {
        java.util.List<com.dratania.lsps.lang.exception.ValidationException> list =
                new java.util.ArrayList<com.dratania.lsps.lang.exception.ValidationException>();
        for (com.dratania.lsps.lang.exception.ValidationException e : getErrors()) {
            list.add(e);
        }
        return list;
    }
}

// an unknown annotation keeps the type ANNOTATION, which no parser rule accepts
ANNOTATION : '@' LETTER (LETTER | IDDIGIT)* { $type = keyword($type); } ;

DATE_LITERAL : 'd\'' (~'\'')* '\'' ;
LOCAL_DATE_LITERAL : 'ld\'' (~'\'')* '\'' ;
LOCAL_DATE_TIME_LITERAL : 'ldt\'' (~'\'')* '\'' ;

IDENTIFIER
    : LETTER (LETTER | IDDIGIT)* { $type = keyword($type); }
    | '\'' (~'\'' | '\'\'')* '\''
    ;

STRING_LITERAL
    : '"' (~'"' | '""')* '"'
    | '#' ( '"' (~'"' | '""')* '"' | HEX_INTEGER | DECIMAL )
    ;

// "1..2" is an integer followed by a range, "1.5" and "1e3" are floating point literals
INTEGER_LITERAL
    : HEX_INTEGER
    | DECIMAL
      ( ('.' IDDIGIT) => '.' DECIMAL EXPONENT? { $type = FLOATING_POINT_LITERAL; }
      | EXPONENT { $type = FLOATING_POINT_LITERAL; }
      )?
    ;

AMP : '&' ;
AMP_AMP : '&&' ;
ARROW : '->' ;
ASSIGN : ':=' ;
BANG : '!' ;
BAR : '|' ;
BAR_BAR : '||' ;
COLON : ':' ;
COMMA : ',' ;
DOT : '.' ;
ELLIPSIS : '...' ;
EQUALS : '=' ;
EQUALS_EQUALS : '==' ;
GT : '>' ;
GTE : '>=' ;
LBRACE : '{' ;
LBRACKET : '[' ;
LPAR : '(' ;
LT : '<' ;
LTE : '<=' ;
MINUS : '-' ;
MINUS_EQ : '-=' ;
MINUS_MINUS : '--' ;
MODULE_SEPARATOR : '::' ;
NOT_EQUALS : '!=' ;
NOT_EQUALS2 : '<>' ;
PERCENT : '%' ;
PERCENT_EQ : '%=' ;
PLUS : '+' ;
PLUS_EQ : '+=' ;
PLUS_PLUS : '++' ;
QUESTION : '?' ;
QUESTION_QUESTION : '??' ;
RANGE : '..' ;
RBRACE : '}' ;
RBRACKET : ']' ;
RPAR : ')' ;
SAFE_DOT : '?.' ;
SEMICOLON : ';' ;
SLASH : '/' ;
SLASH_EQ : '/=' ;
SPACESHIP : '<=>' ;
STAR : '*' ;
STARSTAR : '**' ;
STAR_EQ : '*=' ;

WHITESPACE : (' ' | '\t' | '\r' | '\n' | '\f')+ { $channel = HIDDEN; } ;

// block comments stay in the token stream (hidden), doc comments "/** ... */" are read from them
COMMENT : '/*' (options { greedy = false; } : .)* '*/' { $channel = HIDDEN; } ;

LINE_COMMENT : '//' ~('\n' | '\r')* { $channel = HIDDEN; } ;

fragment LETTER : 'a'..'z' | 'A'..'Z' | '_' | '$' | '\u00c0'..'\ufffe' ;
fragment IDDIGIT : '0'..'9' ;
fragment DECIMAL : IDDIGIT+ ;
// INTEGER is matched by no token rule; it only keeps its place in the token numbering
fragment INTEGER : DECIMAL ;
fragment HEX_DIGIT : IDDIGIT | 'a'..'f' | 'A'..'F' ;
fragment HEX_INTEGER : '0' ('x' | 'X') HEX_DIGIT+ ;
fragment EXPONENT : ('e' | 'E') ('+' | '-')? DECIMAL ;
