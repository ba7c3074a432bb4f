/*
 * Base of all expression nodes. Each node holds its static result type, an optional compiled form
 * and its debug line, and all evaluation goes through one entry point. interpret may switch to a
 * child namespace; doInterpret then records the node on the stack trace, notifies any debugger,
 * and runs either the compiled form or the subclass's basicInterpret. On failure it attaches a
 * source excerpt to the error, and it always restores the stack trace and debugger state. The
 * range helpers parse the node's own text again with the ANTLR parser and shift the positions
 * found by the node's begin index and line.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.DebuggerInstance;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.SettingsCache;
import com.dratania.lsps.common.text.TextDocument;
import com.dratania.lsps.lang.ExpressionDebugger;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.LangSettings;
import com.dratania.lsps.lang.compiled.Compiled;
import com.dratania.lsps.lang.exception.BreakException;
import com.dratania.lsps.lang.exception.ContinueException;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

public abstract class Expression extends ASTNodeImpl implements ASTInfo {

  /**
   * The number of lines shown on each side of the expression when LangSettings is absent or
   * reports -1.
   */
  private static final int DEFAULT_LINES_OF_EXPRESSION_LOGGED = 5;
  private static final String START_MARKER = ">>>";
  private static final String STOP_MARKER = "<<<";
  private static final String DOTS = "...";
  /**
   * The platform line separator, so excerpts use the host's line endings.
   */
  private static final String LINE_SEPARATOR;

  static {
    LINE_SEPARATOR = System.getProperty( "line.separator" );
  }

  private final Type returnType;
  /**
   * Null until setCompiled is called. Once set, doInterpret runs the compiled form instead of
   * basicInterpret.
   */
  private Compiled compiled;
  private final int debugLine;

  Expression( ASTInfo astInfo, Type returnType ) {
    super( astInfo );
    this.returnType = Objects.requireNonNull( returnType, "returnType must not be null" );
    // The debug line is copied from astInfo once, at construction.
    debugLine = astInfo.getDebugLine();
  }

  public Type getType() {
    return returnType;
  }

  /**
   * A subclass that returns true gets a fresh child namespace on every interpret call;
   * DefExpression is one such subclass.
   */
  public boolean requiresNewNamespace() {
    return false;
  }

  @Override
  public int getDebugLine() {
    return debugLine;
  }

  public Expression getResultExpression() {
    return this;
  }

  public List<Expression> getResultExpressions() {
    return Collections.singletonList( this );
  }

  public boolean isParseTimeConstant() {
    return false;
  }

  /**
   * Callers must check isParseTimeConstant first; by default this throws.
   */
  public Object getParseTimeConstant() {
    throw new UnsupportedOperationException( "Not parse-time constant" );
  }

  public boolean isCreatingNonModuleContextObjects() {
    // The flag lives in a one-element array because the anonymous visitor cannot assign to a
    // captured local variable.
    final boolean[] result = {false};
    accept( new ChildrenExpressionVisitor() {
      @Override
      protected boolean visitEnter( Expression expression ) {
        // Once a match has been recorded, visitEnter answers false for every later node.
        return !result[0];
      }

      @Override
      public Object visit( ClosureExpression expression ) {
        // When a closure or reference reports a non-module context, the flag is set and its super
        // visit is not called.
        if ( expression.isReferencingNonModuleContext() ) {
          result[0] = true;
          return null;
        }
        return super.visit( expression );
      }

      @Override
      public Object visit( ReferenceExpression expression ) {
        if ( expression.isReferencingNonModuleContext() ) {
          result[0] = true;
          return null;
        }
        return super.visit( expression );
      }
    } );
    return result[0];
  }

  /**
   * Shows expression within text, together with a limited number of surrounding lines.
   * It uses {@link Expression#DEFAULT_LINES_OF_EXPRESSION_LOGGED} or property
   * from {@link LangSettings} if they are available. A non-positive setting shows the full text.
   *
   * @return String
   */
  public String showInText() {

    // -1 marks "not configured". Both a missing settings object and a setting of -1 fall back to 5
    // lines, while a setting of 0 or -3 shows the full text.
    int lines = -1;

    final LangSettings settings =
        SettingsCache.INSTANCE.getSettings( LangSettings.class );
    if ( settings != null ) {
      lines = settings.getLineOfExpressionLoggedAtException();
    }

    if ( lines == -1 ) {
      lines = Expression.DEFAULT_LINES_OF_EXPRESSION_LOGGED;
    }

    if ( lines > 0 ) {
      return showInSurroundingText( lines );
    } else {
      return showInFullText();
    }
  }

  /**
   * Shows whole text. Expression is marked with start and
   * stop marker.
   *
   * @return String
   */
  public String showInFullText() {
    final StringBuilder sb = new StringBuilder();
    // For example, in the text "a = b + c" with the expression "b + c" at indices 4..9, the result
    // is "a = >>>b + c<<<".
    sb.append( getFullText(), 0, getBeginIndex() );
    sb.append( START_MARKER );
    sb.append( getFullText(), getBeginIndex(), getEndIndex() );
    sb.append( STOP_MARKER );
    sb.append( getFullText(), getEndIndex(), getFullText().length() );
    return sb.toString();
  }

  /**
   * Shows the expression with the given number of lines before and after it.
   *
   * @param surroundingLinesCount number of lines shown before and after the expression
   * @return String
   */
  public String showInSurroundingText( int surroundingLinesCount ) {
    final TextDocument doc = new TextDocument( getFullText() );

    final int startLineIndex = Math.max( getLine() - surroundingLinesCount, 0 );
    final int startOffset = doc.getLineOffset( startLineIndex );

    // The end is measured from the line holding the expression's end offset, so a multi-line
    // expression is shown in full, plus N lines after it, clamped to the last line.
    final int endLineIndex =
        Math.min(
            doc.getLineOfOffset( getEndIndex() ) + surroundingLinesCount,
            doc.getNumberOfLines() - 1 );

    final int endOffset = doc.getLineOffset( endLineIndex ) + doc.getLineLength( endLineIndex );

    final StringBuilder sb = new StringBuilder();

    sb.append( Expression.LINE_SEPARATOR );
    // A leading "..." marks lines omitted above the window.
    if ( startLineIndex > 0 ) {
      sb.append( Expression.DOTS );
      sb.append( Expression.LINE_SEPARATOR );
    }
    sb.append( getFullText(), startOffset, getBeginIndex() );
    sb.append( START_MARKER );
    sb.append( getFullText(), getBeginIndex(), getEndIndex() );
    sb.append( STOP_MARKER );
    sb.append( getFullText(), getEndIndex(), endOffset );
    // When the last shown line has no delimiter of its own, a separator is appended so the excerpt
    // still ends with a line break.
    if ( doc.getLineDelimiter( endLineIndex ) == null ) {
      sb.append( Expression.LINE_SEPARATOR );
    }
    // A trailing "..." marks lines omitted below the window.
    if ( endLineIndex < doc.getNumberOfLines() - 1 ) {
      sb.append( Expression.DOTS );
      sb.append( Expression.LINE_SEPARATOR );
    }
    return sb.toString();
  }

  public abstract <T, E extends Throwable> T accept( ExpressionVisitor<T, E> visitor ) throws E;

  protected abstract Object basicInterpret( Interpreter interpreter, InterpreterStackTrace stackTrace ) throws ErrorException;

  /**
   * Executes the compiled representation of the expression in the interpreter's namespace.
   *
   * @param interpreter  instance
   * @param stackTrace   stack trace
   * @return Result object
   */
  protected Object executeCompiled( final Interpreter interpreter, final InterpreterStackTrace stackTrace ) throws ErrorException {
    // The compiled form runs against the interpreter's namespace with an empty argument list.
    return getCompiled().execute( interpreter.getNamespace(), stackTrace, Collections.emptyList() );
  }

  public final Object interpret( Interpreter interpreter, InterpreterStackTrace stackTrace ) throws ErrorException {
    // The child namespace has an empty name, empty lists and the same configuration, and the new
    // interpreter keeps the same origin. Variables added while evaluating therefore go into the
    // child.
    if ( requiresNewNamespace() ) {
      Namespace child = interpreter.getNamespace().createChildNamespace(
          "",
          Collections.emptyList(),
          Collections.emptyList(),
          interpreter.getConfiguration() );
      return doInterpret(
          new Interpreter( child, interpreter.getConfiguration(), interpreter.getOrigin() ),
          stackTrace );
    } else {
      return doInterpret( interpreter, stackTrace );
    }
  }

  /**
   * Calls basicInterpret directly, skipping namespace creation, stack-trace tracking, debugger
   * hooks, the compiled form and error wrapping.
   */
  public final Object interpretInCurrentNamespace( Interpreter interpreter, InterpreterStackTrace stackTrace ) throws ErrorException {
    return basicInterpret( interpreter, stackTrace );
  }

  protected final Object doInterpret( Interpreter interpreter, InterpreterStackTrace stackTrace ) throws ErrorException {
    // The previous current expression is saved so the finally block can restore it, which keeps
    // nested evaluations reporting the correct innermost node.
    Expression prevStackTraceExpression = stackTrace != null ? stackTrace.setCurrentExpression( this ) : null;
    ExpressionDebugger debugger = DebuggerInstance.getDebugger( ExpressionDebugger.class );
    try {
      if ( debugger != null ) {
        // The node is pushed before the breakpoint check so the debugger's stack includes it while
        // paused; the matching pop is in the finally block.
        debugger.pushToStack( this, interpreter, stackTrace );
        debugger.stopOnBreakpointOrStep( this, interpreter, stackTrace );
      }
      if ( getCompiled() != null ) {
        return executeCompiled( interpreter, stackTrace );
      } else {
        return basicInterpret( interpreter, stackTrace );
      }
    } catch ( BreakException | ContinueException e ) {
      throw e;
    } catch ( ErrorException e ) {
      // The source excerpt is attached through addContextIfIdNotExists under the fixed id
      // "Expression execution" as the error propagates through enclosing expressions.
      e.addContextIfIdNotExists( "Expression execution", showInText() );
      throw e;
    } catch ( RuntimeException e ) {
      final Namespace namespace = interpreter.getNamespace();
      // Unchecked exceptions, such as a failed cast inside basicInterpret, become an
      // ErrorException carrying the excerpt, stack-trace info, and the namespace's model-instance
      // and model ids.
      final ErrorException exception = ErrorException.wrap( e, "Expression execution", showInText(), Errors.getStackTraceInfo( stackTrace ) );
      exception.addModelInstanceContext( namespace.getModelInstanceId() );
      exception.addModelContext( namespace.getModelId() );
      throw exception;
    } finally {
      if ( debugger != null ) {
        debugger.popFromStack( this, interpreter, stackTrace );
      }
      if ( stackTrace != null ) {
        stackTrace.setCurrentExpression( prevStackTraceExpression );
      }
    }
  }

  protected final boolean evalCondition( Interpreter interpreter, InterpreterStackTrace stackTrace )
      throws ErrorException {
    // The condition must evaluate to a Boolean, and a null result raises the null-parameter error
    // instead of failing on unboxing.
    Boolean b = (Boolean) interpret( interpreter, stackTrace );
    if ( b == null ) {
      throw Errors.createNullParameterError( this, stackTrace );
    }
    return b;
  }

  protected final List<Expression> evaluateToExpressions(
      Expression[] expressions,
      Interpreter interpreter,
      InterpreterStackTrace stackTrace ) throws ErrorException {
    // Each expression is evaluated once, in array order, and its value is wrapped as a
    // SyntheticExpression so it can be passed where expressions are expected without evaluating it
    // again.
    List<Expression> result = new ArrayList<>( expressions.length );
    for ( Expression expr : expressions ) {
      Object value = expr.interpret( interpreter, stackTrace );
      result.add( new SyntheticExpression( value ) );
    }
    return result;
  }

  protected final List<Expression> toExpressions( List<?> values ) {
    List<Expression> result = new ArrayList<>( values.size() );
    for ( Object value : values ) {
      result.add( new SyntheticExpression( value ) );
    }
    return result;
  }

  public void setCompiled( Compiled compiled ) {
    this.compiled = compiled;
  }

  public Compiled getCompiled() {
    return compiled;
  }

  /**
   * The node's text is parsed as a simpleExpression and the first child is taken as the primary.
   * Its positions are relative to the node's text, so they are shifted by the node's begin index
   * and line.
   */
  protected ASTNode getPrimaryRange() {
    try {

      ANTLRLangParser parser = createANTLRParser();

      final Tree tree = (Tree) parser.simpleExpression().getTree();

      final CommonTree primary = (CommonTree) tree.getChild( 0 );
      ParserUtil.transform( primary );

      final int begin = ParserUtil.getBeginIndex( primary );
      final int end = ParserUtil.getEndIndex( primary );
      final int line = ParserUtil.getLine( primary );

      return new ASTNodeImpl( getFullText(), getBeginIndex() + begin, getBeginIndex() + end, getLine() + line );

    } catch ( final RecognitionException e ) {
      throw new IllegalStateException( e.getMessage(), e );
    }
  }

  protected ASTNode getPropertySelectorRange() {
    try {

      ANTLRLangParser parser = createANTLRParser();

      final CommonTree tree = (CommonTree) parser.simpleExpression().getTree();

      ParserUtil.transform( tree );

      // The selector is the last child of the transformed tree, and its child at index 1 is the
      // property whose range is returned.
      final CommonTree selector = (CommonTree) tree.getChild( tree.getChildCount() - 1 );

      final CommonTree property = (CommonTree) selector.getChild( 1 );

      return getRange( property );

    } catch ( final RecognitionException e ) {
      throw new IllegalStateException( e.getMessage(), e );
    }
  }

  protected ANTLRLangParser createANTLRParser() {
    // The lexer reads only this node's text, not the full document, which is why every range
    // helper adds getBeginIndex() and getLine() to the positions it finds.
    final ANTLRStringStream stringStream = new ANTLRStringStream( getNodeText() );
    final CommonTokenStream tokenStream = new CommonTokenStream(
        new ANTLRLangLexer( stringStream ) );

    return new ANTLRLangParser( tokenStream );
  }

  protected ASTNode getRange( CommonTree tree ) {
    // Token ranges are updated before begin, end and line are read from the tree.
    ParserUtil.updateTokenRanges( tree );

    final int begin = ParserUtil.getBeginIndex( tree );
    final int end = ParserUtil.getEndIndex( tree );
    final int line = ParserUtil.getLine( tree );

    return new ASTNodeImpl( getFullText(), getBeginIndex() + begin, getBeginIndex() + end, getLine() + line );
  }

  protected IdentifierAst getIdentifierAst( CommonTree tree ) {
    String identifier = ParserUtil.parseIdentifier( tree );
    return new IdentifierAst( getRange( tree ), identifier );
  }

}
