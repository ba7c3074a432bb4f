/*
 * Declares a new variable when interpreted and evaluates to null. It also parses its own source
 * text again to find the spans of its keyword, type and identifier for tooling. Because
 * requiresNewNamespace returns true, Expression.interpret evaluates it inside a fresh child
 * namespace, so the variable is added to that child rather than to the caller's namespace.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.Type;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

public final class DefExpression extends Expression {
  private final String identifier;
  private final boolean isFinal;

  public DefExpression( ASTInfo astInfo, Type type, String identifier, boolean isFinal ) {
    super( astInfo, type );
    this.identifier = identifier;
    this.isFinal = isFinal;
  }

  public String getIdentifier() {
    return identifier;
  }

  @Override
  public boolean requiresNewNamespace() {
    return true;
  }

  @Override
  public <T, E extends Throwable> T accept( ExpressionVisitor<T, E> visitor ) throws E {
    return visitor.visit( this );
  }

  @Override
  protected Object basicInterpret( Interpreter interpreter, InterpreterStackTrace stackTrace ) {
    // The declared type may still contain free type variables, so they are first replaced using
    // the interpreter's current mapping and the variable is registered with the resulting type.
    interpreter.getNamespace().addNewVariable(
        identifier,
        getType().substituteFreeTypes( interpreter.currentMapping() ),
        true,
        isFinal );
    return null;
  }

  public ASTNode getKeywordRange() {
    return getRange( 0 );
  }

  public ASTNode getTypeRange() {
    return getRange( 1 );
  }

  public ASTNode getIdentifierRange() {
    return getRange( 2 );
  }

  /**
   * The index selects a child of the defExpression parse tree: 0 is the keyword, 1 the type and 2
   * the identifier, matching the three getters above. A RecognitionException is rethrown
   * unchecked, so those getters need no checked-exception handling.
   */
  private ASTNode getRange( int index ) {
    try {

      ANTLRLangParser parser = createANTLRParser();

      final Tree tree = (Tree) parser.defExpression().getTree();

      return getRange( (CommonTree) tree.getChild( index ) );

    } catch ( final RecognitionException e ) {
      throw new IllegalStateException( e.getMessage(), e );
    }
  }

}
