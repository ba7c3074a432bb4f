/*
 * Parser of the expression language. It builds ANTLR trees that lang.parser (Parser,
 * FunctionParser, MethodParser, TypeParser, ...) turn into lang.ast nodes. Those classes address
 * the tree nodes by token type number and child index: the imaginary token names below are
 * numbered alphabetically after the lexer tokens (from 116 on), and every rule keeps its tokens
 * in the tree unless a reader skips them (marked with !).
 */
parser grammar ANTLRLangParser;

options {
    tokenVocab = ANTLRLangLexer;
    output = AST;
    superClass = ANTLRLangParserBase;
    // speculative parses of nested list, map and closure literals are remembered, not repeated
    memoize = true;
}

tokens {
    ANNOTATIONS; ARGS; ASSIGNMENT; BLOCK; BRACKET; CASE_CLAUSE; CAST; CHAINED; CLOSURE;
    CLOSURE_ARGS; CLOSURE_ARGS_ITEM; CLOSURE_TYPE; CONSTRAINT; CONSTRAINTS; CONSTRAINT_DEF;
    CONSTRAINT_ID; CONSTRUCTOR; CONSTRUCTOR_BODY; CONSTRUCTOR_SIGNATURE; DEBUG_EXPR; DEBUG_ITEM;
    DECIMAL_TYPE; DEF_EXPR; DOT_SELECTOR; EMPTY; FOREACH_EXPR; FOR_COND; FOR_EXPR; FOR_INIT;
    FOR_UPDATE; FREE_TYPE; FREE_TYPES; FUNCTION; FUNCTIONS; IDENTIFIER_LIST; IDENTIFIER_PATH;
    IFNULL; IF_EXPR; INSTANCEOF_EXPR; INTERSECTION_TYPE; LIST_EXPR; MAP_EXPR; MAP_ITEM; METADATA;
    METADATA_ITEM; METHOD; METHODS; NAMED_ARGS; NAMED_TYPE; OPERATOR; PARAMETRIZED_TYPE; PARENS;
    POSTFIX; QID; QID_LIST; QUALIFIED; RECORD_ARGS; RECORD_EMPTY; RECORD_FIELDS; RECORD_ITEM;
    SAFE_DOT_SELECTOR; SET_EXPR; SIGNATURE; SIGNATURE_ARG; SIGNATURE_ARGS; SIGNATURE_BODY_EMPTY;
    SIGNATURE_BODY_EXPR; SIGNATURE_BODY_NATIVE; SIMPLE; STATUS_ANNOTATION; SUPER_CONSTRUCTOR;
    SUPER_EXPR; SWITCH_EXPR; TAG_AND; TAG_NOT; TAG_OR; TASK_PARAMETER; TASK_PARAMETERS; TERNARY;
    THIS_CONSTRUCTOR; TRY_CATCH; TYPE_EXPR; TYPE_LIST; VALIDATION_TARGET; WHILE_EXPR;
}

@header {
package com.dratania.lsps.lang.parser.antlr;
}

@members {
    /**
     * Puts the rule's tree under a new node of the given imaginary type; a list result gives the
     * node its elements as children. Wrappers with a single child are collapsed later by
     * ParserUtil.transform where the readers expect it.
     */
    private Object wrap(int type, ParserRuleReturnScope scope) {
        Object tree = scope.getTree();
        if (state.backtracking > 0) {
            return tree;
        }
        Object root = adaptor.create(type, tokenNames[type]);
        adaptor.addChild(root, tree);
        adaptor.setTokenBoundaries(root, scope.start, scope.stop);
        return root;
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

// ---------------------------------------------------------------- entry rules

expressionMain
    : EOF -> EMPTY
    | expression EOF -> expression
    ;

typeMain : type EOF! ;

typeListMain : typeList EOF! ;

freeTypeListMain @after { retval.tree = wrap(FREE_TYPES, retval); }
    : (LT! freeType (COMMA! freeType)* GT! | freeType (COMMA! freeType)*) EOF!
    ;

identifierListMain @after { retval.tree = wrap(IDENTIFIER_LIST, retval); }
    : (IDENTIFIER (COMMA! IDENTIFIER)*)? EOF!
    ;

identifierPathMain : identifierPath EOF! ;

qualifiedIdentifierList @after { retval.tree = wrap(QID_LIST, retval); }
    : (qid (COMMA! qid)*)? EOF!
    ;

taskParametersMain @after { retval.tree = wrap(TASK_PARAMETERS, retval); }
    : (taskParameter (COMMA taskParameter)*)? EOF!
    ;

constraintMain : constraint EOF! ;

validationTargetMain : validationTarget EOF! ;

validationTagMain
    : EOF -> EMPTY
    | tagOr EOF -> tagOr
    ;

nameAndArguments : IDENTIFIER LPAR signatureArgList RPAR EOF! ;

functions @after { retval.tree = wrap(FUNCTIONS, retval); }
    : functionDef* EOF!
    ;

methods @after { retval.tree = wrap(METHODS, retval); }
    : DISABLED? IDENTIFIER LBRACE! member* RBRACE! EOF!
    ;

constraintDefs @after { retval.tree = wrap(CONSTRAINTS, retval); }
    : constraintDef* EOF!
    ;

// ---------------------------------------------------------------- identifiers

qid @after { retval.tree = wrap(QID, retval); }
    : IDENTIFIER (MODULE_SEPARATOR! IDENTIFIER)*
    ;

identifierPath @after { retval.tree = wrap(IDENTIFIER_PATH, retval); }
    : IDENTIFIER (DOT! IDENTIFIER)*
    ;

// ---------------------------------------------------------------- types

type
    : (qid AMP) => intersectionType
    | VOID
    | closureType
    | (IDENTIFIER LPAR INTEGER_LITERAL) => decimalType
    | (IDENTIFIER LT) => parametrizedType
    | namedType
    ;

typeList @after { retval.tree = wrap(TYPE_LIST, retval); }
    : (type (COMMA! type)*)?
    ;

namedType @after { retval.tree = wrap(NAMED_TYPE, retval); }
    : qid
    ;

intersectionType @after { retval.tree = wrap(INTERSECTION_TYPE, retval); }
    : qid (AMP! qid)+
    ;

parametrizedType @after { retval.tree = wrap(PARAMETRIZED_TYPE, retval); }
    : IDENTIFIER LT typeList GT
    ;

// Decimal(scale) or Decimal(scale, roundingMode)
decimalType @after { retval.tree = wrap(DECIMAL_TYPE, retval); }
    : IDENTIFIER LPAR INTEGER_LITERAL (COMMA! IDENTIFIER)? RPAR
    ;

closureType @after { retval.tree = wrap(CLOSURE_TYPE, retval); }
    : LBRACE typeList COLON! type RBRACE
    ;

freeType @after { retval.tree = wrap(FREE_TYPE, retval); }
    : IDENTIFIER (EXTENDS! type)?
    ;

// ---------------------------------------------------------------- expressions

expression
@init { boolean debug = false; }
@after { if (debug) { retval.tree = wrap(DEBUG_EXPR, retval); } }
    : DEBUG { debug = true; } LPAR (debugItem (COMMA debugItem)*)? RPAR expression
    | chainedExpression
    ;

debugItem @after { retval.tree = wrap(DEBUG_ITEM, retval); }
    : IDENTIFIER ARROW! STRING_LITERAL
    ;

chainedExpression @after { retval.tree = wrap(CHAINED, retval); }
    : assignmentExpression (SEMICOLON! assignmentExpression?)*
    ;

assignmentExpression @after { retval.tree = wrap(ASSIGNMENT, retval); }
    : ternaryExpression
      ((ASSIGN | PLUS_EQ | MINUS_EQ | STAR_EQ | SLASH_EQ | PERCENT_EQ) assignmentExpression)?
    ;

ternaryExpression @after { retval.tree = wrap(TERNARY, retval); }
    : ifnullExpression (QUESTION ternaryExpression COLON ternaryExpression)?
    ;

ifnullExpression @after { retval.tree = wrap(IFNULL, retval); }
    : orExpression (QUESTION_QUESTION orExpression)*
    ;

orExpression @after { retval.tree = wrap(OPERATOR, retval); }
    : andExpression ((OR | BAR_BAR | XOR) andExpression)*
    ;

andExpression @after { retval.tree = wrap(OPERATOR, retval); }
    : relationalExpression ((AND | AMP_AMP) relationalExpression)*
    ;

relationalExpression @after { retval.tree = wrap(OPERATOR, retval); }
    : instanceofExpression
      ((EQUALS | EQUALS_EQUALS | NOT_EQUALS | NOT_EQUALS2 | LT | LTE | GT | GTE | SPACESHIP | LIKE | IN)
       instanceofExpression)*
    ;

instanceofExpression @after { retval.tree = wrap(INSTANCEOF_EXPR, retval); }
    : rangeExpression (INSTANCEOF type)?
    ;

rangeExpression @after { retval.tree = wrap(OPERATOR, retval); }
    : additiveExpression (RANGE additiveExpression)?
    ;

additiveExpression @after { retval.tree = wrap(OPERATOR, retval); }
    : multiplicativeExpression ((PLUS | MINUS) multiplicativeExpression)*
    ;

multiplicativeExpression @after { retval.tree = wrap(OPERATOR, retval); }
    : powerExpression ((STAR | SLASH | PERCENT) powerExpression)*
    ;

powerExpression @after { retval.tree = wrap(OPERATOR, retval); }
    : castExpression (STARSTAR castExpression)*
    ;

castExpression @after { retval.tree = wrap(CAST, retval); }
    : unaryExpression (AS type)?
    ;

unaryExpression
@init { boolean unary = false; }
@after { if (unary) { retval.tree = wrap(OPERATOR, retval); } }
    : (PLUS | MINUS | BANG | NOT | AMP | STAR | PLUS_PLUS | MINUS_MINUS) { unary = true; } unaryExpression
    | postfixExpression
    ;

postfixExpression @after { retval.tree = wrap(POSTFIX, retval); }
    : simpleExpression (PLUS_PLUS | MINUS_MINUS)?
    ;

simpleExpression @after { retval.tree = wrap(SIMPLE, retval); }
    : primary selector*
    ;

selector
    : dotSelector
    | safeDotSelector
    | bracketSelector
    | (LPAR IDENTIFIER ARROW) => namedArgsSelector
    | argsSelector
    ;

dotSelector @after { retval.tree = wrap(DOT_SELECTOR, retval); }
    : DOT IDENTIFIER
    ;

safeDotSelector @after { retval.tree = wrap(SAFE_DOT_SELECTOR, retval); }
    : SAFE_DOT IDENTIFIER
    ;

bracketSelector @after { retval.tree = wrap(BRACKET, retval); }
    : LBRACKET assignmentExpression (COMMA assignmentExpression)* RBRACKET
    ;

argsSelector @after { retval.tree = wrap(ARGS, retval); }
    : LPAR (assignmentExpression (COMMA assignmentExpression)*)? RPAR
    ;

namedArgsSelector @after { retval.tree = wrap(NAMED_ARGS, retval); }
    : LPAR recordItem (COMMA! recordItem)* RPAR
    ;

recordItem @after { retval.tree = wrap(RECORD_ITEM, retval); }
    : IDENTIFIER ARROW! assignmentExpression
    ;

primary
    : INTEGER_LITERAL
    | FLOATING_POINT_LITERAL
    | STRING_LITERAL
    | BOOLEAN_LITERAL
    | NULL_LITERAL
    | DATE_LITERAL
    | LOCAL_DATE_LITERAL
    | LOCAL_DATE_TIME_LITERAL
    | (THIS LPAR) => thisConstructor
    | THIS
    | (SUPER LPAR) => superConstructor
    | superExpression
    | BREAK
    | CONTINUE
    | qualifiedExpression
    | parenthesizedExpression
    | (LBRACKET ARROW) => emptyMapExpression
    | (LBRACKET assignmentExpression ARROW) => mapExpression
    | listExpression
    | (LBRACE closureArgs ARROW) => closure
    | setExpression
    | blockExpression
    | ifThenElseExpression
    | switchExpression
    | tryCatchExpression
    | foreachExpression
    | forExpression
    | whileExpression
    | defExpression
    | recordExpression
    | typeExpression
    ;

thisConstructor @after { retval.tree = wrap(THIS_CONSTRUCTOR, retval); }
    : THIS argsSelector
    ;

superConstructor @after { retval.tree = wrap(SUPER_CONSTRUCTOR, retval); }
    : SUPER argsSelector
    ;

superExpression @after { retval.tree = wrap(SUPER_EXPR, retval); }
    : SUPER dotSelector argsSelector
    ;

qualifiedExpression @after { retval.tree = wrap(QUALIFIED, retval); }
    : qid (BAR typeList BAR)?
    ;

parenthesizedExpression @after { retval.tree = wrap(PARENS, retval); }
    : LPAR expression RPAR
    ;

emptyMapExpression @after { retval.tree = wrap(MAP_EXPR, retval); }
    : LBRACKET ARROW RBRACKET
    ;

mapExpression @after { retval.tree = wrap(MAP_EXPR, retval); }
    : LBRACKET mapItem (COMMA mapItem)* RBRACKET
    ;

mapItem @after { retval.tree = wrap(MAP_ITEM, retval); }
    : assignmentExpression ARROW! assignmentExpression
    ;

listExpression @after { retval.tree = wrap(LIST_EXPR, retval); }
    : LBRACKET (assignmentExpression (COMMA assignmentExpression)*)? RBRACKET
    ;

setExpression @after { retval.tree = wrap(SET_EXPR, retval); }
    : LBRACE (assignmentExpression (COMMA assignmentExpression)*)? RBRACE
    ;

closure @after { retval.tree = wrap(CLOSURE, retval); }
    : LBRACE closureArgs ARROW expression RBRACE
    ;

closureArgs @after { retval.tree = wrap(CLOSURE_ARGS, retval); }
    : (closureArg (COMMA closureArg)*)?
    ;

closureArg @after { retval.tree = wrap(CLOSURE_ARGS_ITEM, retval); }
    : IDENTIFIER (COLON type)?
    ;

body
    : expression
    | -> EMPTY
    ;

blockExpression @after { retval.tree = wrap(BLOCK, retval); }
    : BEGIN body END
    ;

ifThenElseExpression @after { retval.tree = wrap(IF_EXPR, retval); }
    : IF expression THEN expression (ELSIF expression THEN expression)* (ELSE expression)? END
    ;

switchExpression @after { retval.tree = wrap(SWITCH_EXPR, retval); }
    : SWITCH expression (caseClause ARROW expression | DEFAULT ARROW expression)* END
    ;

caseClause @after { retval.tree = wrap(CASE_CLAUSE, retval); }
    : CASE assignmentExpression (COMMA assignmentExpression)*
    ;

tryCatchExpression @after { retval.tree = wrap(TRY_CATCH, retval); }
    : TRY expression (catchClause ARROW! expression)* END
    ;

catchClause
    : CATCH^ (assignmentExpression (COMMA! assignmentExpression)*)?
    ;

foreachExpression @after { retval.tree = wrap(FOREACH_EXPR, retval); }
    : FOREACH type IDENTIFIER IN expression DO body END
    ;

forExpression @after { retval.tree = wrap(FOR_EXPR, retval); }
    : FOR LPAR! forInit SEMICOLON! forCondition SEMICOLON! forUpdate RPAR! DO! body END
    ;

forInit @after { retval.tree = wrap(FOR_INIT, retval); }
    : assignmentExpression?
    ;

forCondition @after { retval.tree = wrap(FOR_COND, retval); }
    : assignmentExpression?
    ;

forUpdate @after { retval.tree = wrap(FOR_UPDATE, retval); }
    : assignmentExpression?
    ;

whileExpression @after { retval.tree = wrap(WHILE_EXPR, retval); }
    : WHILE expression DO body END
    ;

defExpression @after { retval.tree = wrap(DEF_EXPR, retval); }
    : (DEF | FINAL) type IDENTIFIER
    ;

recordExpression
@init { int type = RECORD_ARGS; }
@after { retval.tree = wrap(type, retval); }
    : (NEW namedType LPAR RPAR) => NEW namedType LPAR RPAR { type = RECORD_EMPTY; }
    | (NEW namedType LPAR IDENTIFIER ARROW) => NEW namedType LPAR recordItem (COMMA! recordItem)* RPAR { type = RECORD_FIELDS; }
    | NEW namedType LPAR assignmentExpression (COMMA assignmentExpression)* RPAR
    ;

typeExpression @after { retval.tree = wrap(TYPE_EXPR, retval); }
    : TYPE LPAR type RPAR
    ;

// ---------------------------------------------------------------- task parameters

taskParameter @after { retval.tree = wrap(TASK_PARAMETER, retval); }
    : IDENTIFIER (ARROW! assignmentExpression)?
    ;

// ---------------------------------------------------------------- functions and methods

functionDef @after { retval.tree = wrap(FUNCTION, retval); consumeExtraTokensFunctions(); }
    : annotations visibility signature functionBody
    ;

member @after { consumeExtraTokensMembers(); }
    : annotations visibility
      ( (IDENTIFIER LPAR signatureArgList RPAR LBRACE) => constructorSignature constructorBody
        -> ^(CONSTRUCTOR annotations visibility constructorSignature constructorBody)
      | methodModifier? signature (functionBody | SEMICOLON)
        -> ^(METHOD annotations visibility methodModifier? signature functionBody?)
      )
    ;

annotations @after { retval.tree = wrap(ANNOTATIONS, retval); }
    : annotation*
    ;

annotation
    : DEPRECATED
    | DISABLED
    | EXTENSION_METHOD
    | SIDE_EFFECT
    | metadata
    | statusAnnotation
    ;

metadata @after { retval.tree = wrap(METADATA, retval); }
    : META LPAR (metadataItem (COMMA metadataItem)*)? RPAR
    ;

metadataItem @after { retval.tree = wrap(METADATA_ITEM, retval); }
    : STRING_LITERAL ARROW! STRING_LITERAL
    ;

statusAnnotation @after { retval.tree = wrap(STATUS_ANNOTATION, retval); }
    : STATUS LPAR IDENTIFIER RPAR
    ;

visibility
    : PRIVATE
    | PROTECTED
    | PUBLIC
    | -> EMPTY
    ;

methodModifier
    : ABSTRACT
    | STATIC
    ;

signature @after { retval.tree = wrap(SIGNATURE, retval); }
    : signatureFreeTypes type IDENTIFIER LPAR! signatureArgList RPAR!
    ;

signatureFreeTypes @after { retval.tree = wrap(FREE_TYPES, retval); }
    : (LT! freeType (COMMA! freeType)* GT!)?
    ;

signatureArgList @after { retval.tree = wrap(SIGNATURE_ARGS, retval); }
    : (signatureArg (COMMA! signatureArg)*)?
    ;

signatureArg @after { retval.tree = wrap(SIGNATURE_ARG, retval); }
    : type ELLIPSIS? IDENTIFIER STAR? (ASSIGN! assignmentExpression)?
    ;

functionBody
@init { int type = SIGNATURE_BODY_EXPR; }
@after { retval.tree = wrap(type, retval); }
    : (LBRACE RBRACE) => LBRACE RBRACE { type = SIGNATURE_BODY_EMPTY; }
    | LBRACE expression RBRACE
    | NATIVE! identifierPath SEMICOLON! { type = SIGNATURE_BODY_NATIVE; }
    ;

constructorSignature @after { retval.tree = wrap(CONSTRUCTOR_SIGNATURE, retval); }
    : IDENTIFIER LPAR! signatureArgList RPAR!
    ;

constructorBody @after { retval.tree = wrap(CONSTRUCTOR_BODY, retval); }
    : LBRACE
      ( (THIS LPAR | SUPER LPAR) => constructorInvocation (SEMICOLON! expression?)?
      | expression
      )?
      RBRACE
    ;

constructorInvocation
    : thisConstructor
    | superConstructor
    ;

// ---------------------------------------------------------------- constraints

constraint @after { retval.tree = wrap(CONSTRAINT, retval); }
    : qid (LPAR (recordItem (COMMA recordItem)*)? RPAR)?
    ;

constraintDef @after { retval.tree = wrap(CONSTRAINT_DEF, retval); }
    : annotations constraintId LPAR! validationTarget RPAR! (LBRACKET! tagOr RBRACKET!)? COLON! constraint SEMICOLON!?
    ;

constraintId @after { retval.tree = wrap(CONSTRAINT_ID, retval); }
    : IDENTIFIER (DOT! IDENTIFIER)*
    ;

validationTarget @after { retval.tree = wrap(VALIDATION_TARGET, retval); }
    : qid (DOT! IDENTIFIER)?
    ;

tagOr @after { retval.tree = wrap(TAG_OR, retval); }
    : tagAnd ((OR! | BAR_BAR!) tagAnd)*
    ;

tagAnd @after { retval.tree = wrap(TAG_AND, retval); }
    : tagNot ((AND! | AMP_AMP!) tagNot)*
    ;

tagNot @after { retval.tree = wrap(TAG_NOT, retval); }
    : (NOT | BANG) tagPrimary
    | tagPrimary
    ;

tagPrimary
    : qid
    | tagParens
    ;

tagParens @after { retval.tree = wrap(PARENS, retval); }
    : LPAR tagOr RPAR
    ;
