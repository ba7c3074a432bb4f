package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.Visibility;
import com.dratania.lsps.lang.antlr.AntlrFunction;
import com.dratania.lsps.lang.antlr.AntlrMethods;
import com.dratania.lsps.lang.antlr.AntlrSignature;
import com.dratania.lsps.lang.antlr.DocNode;
import com.dratania.lsps.lang.ast.ASTInfo;
import com.dratania.lsps.lang.ast.ASTInfoImpl;
import com.dratania.lsps.lang.ast.Annotations;
import com.dratania.lsps.lang.ast.ChainedExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionAst;
import com.dratania.lsps.lang.ast.FunctionBody;
import com.dratania.lsps.lang.ast.FunctionParameterAst;
import com.dratania.lsps.lang.ast.IdentifierAst;
import com.dratania.lsps.lang.ast.PropertyExpression;
import com.dratania.lsps.lang.ast.SignatureAst;
import com.dratania.lsps.lang.ast.SuperConstructorExpression;
import com.dratania.lsps.lang.ast.ThisConstructorExpression;
import com.dratania.lsps.lang.ast.ThisExpression;
import com.dratania.lsps.lang.ast.TypeAst;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.signature.ClosureTypeSignatureMatcher;
import com.dratania.lsps.lang.signature.FunctionSignatures;
import com.dratania.lsps.lang.signature.SignatureMapping;
import com.dratania.lsps.lang.signature.SignatureMappings;
import com.dratania.lsps.lang.type.ClassType;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonToken;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;

/**
 * Parser for methods.
 */
public class MethodParser extends SignatureParser {

  /**
   * Set only while a constructor body is parsed; it lets assignments to this record's own fields
   * pass the read-only check.
   */
  private boolean constructor;

  /**
   * @see SignatureParser#SignatureParser()
   */
  public MethodParser() {
    super();
  }

  /**
   * @see SignatureParser#SignatureParser(NamespaceModel)
   */
  public MethodParser(NamespaceModel namespace) {
    super(namespace);
  }

  /**
   * Parses one or more methods from source code and returns the result
   * only if the parsing was error-free.
   *
   * @param source source code
   * @return valid methods object, or {@code null}
   * @throws com.dratania.lsps.lang.exception.ValidationException if the parsing fails
   */
  public AntlrMethods parseMethods(String source) throws ValidationException {
    Parsed<AntlrMethods> parsed = parseMethodsLax(source);
    return parsed.getValid();
  }

  /**
   * Parses one or more methods from source code. This implementation
   * tolerates validation errors: method definitions that cannot be
   * transformed into an ANTLR function are skipped.
   * Any errors are added to the error list of the returned {@link Parsed}
   * object. Therefore, in order to check whether the parsing was
   * error-free, invoke {@link Parsed#isValid()} before trying to obtain
   * the methods.
   *
   * @param source source code
   * @return Parsed object, possibly containing errors and an incomplete result
   */
  public Parsed<AntlrMethods> parseMethodsLax(String source) {
    // Unlike function parsing, null source is parsed as empty text, so lexer and parser errors for
    // the empty input are still reported.
    if (source == null) {
      source = "";
    }

    setFullText(source);
    Errors errors = new Errors();
    ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(source));
    CommentTokenSource commentTokenSource = new CommentTokenSource(lexer);
    TokenStream tokenStream = new CommonTokenStream(commentTokenSource);
    ANTLRLangParser parser = new ANTLRLangParser(tokenStream);

    Tree tree = null;
    try {
      tree = (Tree) parser.methods().getTree();
    } catch (RewriteCardinalityException e) {
      // The tree stays null
    } catch (RecognitionException e) {
      errors.add(new ValidationException("Syntax error: " + e.getMessage(), e));
    }

    errors.add(parser.getErrors());
    errors.add(lexer.getErrors());
    if (tree == null) {
      // Both a missing tree and an empty tree of type 0 give a null result rather than an empty
      // methods object.
      return new Parsed<AntlrMethods>(null, errors);
    } else if (tree.getType() == 0) {
      return new Parsed<AntlrMethods>(null, errors);
    }

    ParserUtil.transform((CommonTree) tree);

    try {
      List<AntlrFunction> list = new ArrayList<AntlrFunction>();
      int index = 0;
      boolean disabled = false;
      // A leading marker token flags the methods as disabled
      if (tree.getChild(0).getType() == 30) {
        disabled = true;
        ++index;
      }

      IdentifierAst nameAst = parseIdentifierAst(tree.getChild(index));
      // The search for the first member's doc comment starts after the type name, not at 0.
      int lastEnd = nameAst.getEndIndex();

      for (int i = index + 1; i < tree.getChildCount(); i++) {
        Tree funcTree = tree.getChild(i);
        CommonToken descriptionToken = commentTokenSource.findLastDescriptionToken(lastEnd, begin(funcTree));
        DocNode doc = getDescription(descriptionToken);
        lastEnd = end(funcTree);

        AntlrFunction member = parseAntlrMember(funcTree, doc, errors);
        if (member != null) {
          list.add(member);
        }
      }

      return new Parsed<AntlrMethods>(new AntlrMethods(disabled, nameAst, list), errors);
    } catch (RuntimeException e) {
      // If errors have been encountered, report those; otherwise, re-throw
      if (errors.isEmpty()) {
        throw e;
      } else {
        return new Parsed<AntlrMethods>(null, errors);
      }
    }
  }

  /**
   * This method may return {@code null} if the method definition cannot be
   * turned into an instance of {@link AntlrFunction}.
   *
   * @param tree tree
   * @param doc method documentation
   * @param errors error list
   * @return ANTLR method, or {@code null}
   */
  private AntlrFunction parseAntlrMember(Tree tree, DocNode doc, Errors errors) {
    // Type 161 is a method and 132 a constructor; any other type is a programming error and
    // throws.
    switch (tree.getType()) {
      case 0:
        return null;
      case 161:
        return parseAntlrMethod(tree, doc, errors);
      case 132:
        return parseAntlrConstructor(tree, doc, errors);
    }

    throw new IllegalArgumentException("Invalid tree type " + tree.getType());
  }

  /**
   * @param tree tree
   * @param doc method documentation
   * @param errors error list
   * @return ANTLR method, or {@code null}
   */
  private AntlrFunction parseAntlrMethod(Tree tree, DocNode doc, Errors errors) {
    Annotations annotations = parseAnnotations(tree.getChild(0), errors);
    Tree visibilityTree = tree.getChild(1);
    boolean isAbstract = false, isStatic = false;

    // An optional abstract (4) or static (103) modifier sits at index 2; when present, the
    // signature moves to index 3. Only one of the two is recognised.
    int index = 2;
    Tree modifier = tree.getChild(index);
    switch (modifier.getType()) {
      case 4:
        isAbstract = true;
        ++index;
        break;
      case 103:
        isStatic = true;
        ++index;
        break;
    }

    AntlrSignature signature = AntlrSignature.parse(tree.getChild(index++));
    if (signature == null) {
      // Do not proceed if the signature can't be parsed
      return null;
    }

    Tree last = tree.getChild(index);
    Tree bodyTree = null;
    // Only tree types 181 to 183 count as a body; anything else after the signature leaves the
    // method bodyless.
    if (last != null) {
      switch (last.getType()) {
        case 181:
        case 182:
        case 183:
          bodyTree = last;
          break;
      }
    }

    return AntlrFunction.createMethod(getASTNode(tree), tree, annotations, isAbstract,
        isStatic, visibilityTree, signature, bodyTree, doc);
  }

  /**
   * @param tree tree
   * @param doc method documentation
   * @param errors error list
   * @return ANTLR constructor, or {@code null}
   */
  private AntlrFunction parseAntlrConstructor(Tree tree, DocNode doc, Errors errors) {
    Annotations annotations = parseAnnotations(tree.getChild(0), errors);
    Tree visibilityTree = tree.getChild(1);
    Tree body = tree.getChild(3);

    AntlrSignature signature = AntlrSignature.parse(tree.getChild(2));
    if (signature == null) {
      // Do not proceed if the signature can't be parsed
      return null;
    }

    return AntlrFunction.createConstructor(getASTNode(tree), tree, annotations,
        visibilityTree, signature, body, doc);
  }

  /**
   * Parses a method definition from the given AST tree and returns the
   * result only if the parsing was error-free.
   *
   * @param fnc raw AST for the method
   * @return valid method object
   * @throws com.dratania.lsps.lang.exception.ValidationException if the parsing fails
   */
  public FunctionAst parseMember(AntlrFunction fnc) throws ValidationException {
    Parsed<FunctionAst> parsed = parseMemberLax(fnc);
    return parsed.getValid();
  }

  /**
   * Parses a method definition header from an ANTLR tree. This method
   * tolerates parsing errors and returns an instance of {@link Parsed}
   * containing a list of errors in case parsing fails. In order to
   * check if the parsing was error-free, invoke {@link Parsed#isValid()}
   * before obtaining the method.
   *
   * @param fnc raw AST for the method
   * @return Parsed object, possibly containing errors and an incomplete result
   */
  public Parsed<FunctionAst> parseMemberLax(AntlrFunction fnc) {
    checkNamespace();
    setFullText(fnc.getFullText());
    int type = fnc.getTree().getType();
    switch (type) {
      case 132:
        return parseConstructorLax(fnc);
      case 161:
        return parseMethodLax(fnc);
    }

    throw new IllegalArgumentException("Invalid tree type " + type);
  }

  private Parsed<FunctionAst> parseConstructorLax(AntlrFunction fnc) {
    Errors errors = new Errors();
    Visibility visibility = fnc.getVisibility();
    Tree nameTree = fnc.getSignature().getNameTree();
    IdentifierAst name = parseIdentifierAst(nameTree);

    List<FunctionParameterAst> args = parseSignatureArgs(fnc.getSignature().getArgs(), errors);
    boolean variadic = isVariadic(args);
    // A constructor signature always gets the object type as its return type, placed at the
    // constructor name.
    SignatureAst signature = new SignatureAst(name, args, variadic,
        new TypeAst(getASTNode(nameTree), SimpleType.OBJECT), null);

    return new Parsed<FunctionAst>(new FunctionAst(fnc, visibility, signature), errors);
  }

  private Parsed<FunctionAst> parseMethodLax(AntlrFunction fnc) {
    Errors errors = new Errors();
    Visibility visibility = fnc.getVisibility();
    // A method without explicit visibility defaults to public.
    if (visibility == null) {
      visibility = Visibility.PUBLIC;
    }

    SignatureAst signature = parseSignature(fnc.getSignature(), errors);
    // Both abstract checks are reported independently, so an abstract static method with a body
    // collects two errors.
    if (fnc.isAbstract()) {
      if (fnc.getBodyTree() != null) {
        errors.add(new ValidationException("Abstract method must not specify a body",
            signature.getNameAst()));
      }

      if (fnc.isStatic()) {
        errors.add(new ValidationException("Static method must not be abstract",
            signature.getNameAst()));
      }
    }

    return new Parsed<FunctionAst>(new FunctionAst(fnc, visibility, signature), errors);
  }

  @Override
  public Parsed<FunctionBody> parseBodyLax(FunctionAst ast) {
    // Body type 133 marks a constructor body, which needs the implicit super call and field-write
    // rules below.
    if (ast.getBodyTree().getType() == 133) {
      return parseConstructorBody(ast);
    } else {
      return super.parseBodyLax(ast);
    }
  }

  private Parsed<FunctionBody> parseConstructorBody(FunctionAst constructor) {
    setFullText(constructor.getFullText());
    Tree tree = constructor.getBodyTree();
    NamespaceModel bodyNamespace = createNamespace(constructor);

    Errors errors = new Errors();
    List<Expression> expressions = new ArrayList<Expression>();
    // The finally block resets the flag even if parsing throws, so later property checks are not
    // treated as being inside a constructor.
    try {
      this.constructor = true;
      // The first and last children are skipped; only the statements between them are parsed.
      for (int i = 1; i < tree.getChildCount() - 1; i++) {
        ParsedExpression expression = parseInNamespace(tree.getChild(i), SimpleType.VOID, bodyNamespace);
        expressions.add(expression.get());
        errors.add(expression.getErrors());
        errors.add(validateControlExpressions(expression.get()));
      }
    } finally {
      this.constructor = false;
    }

    // An explicit super or this constructor call must be the first statement to suppress the
    // implicit super call.
    if (!isExplicitSuperConstructorInvocation(expressions)) {
      // Prepend a default super constructor invocation as needed
      SuperConstructorExpression defaultSuper = createImplicitSuperConstructorInvocation(tree, errors);
      if (defaultSuper != null) {
        expressions.add(0, defaultSuper);
      }
    }

    // Collapse nested chained expressions into one
    List<Expression> flattened = flatten(expressions);
    // A constructor with no statements and no implicit super call yields a null body.
    if (flattened.isEmpty()) {
      return new Parsed<FunctionBody>(null, errors);
    }

    FunctionBody ast = new FunctionBody(new ChainedExpression(getAstInfo(tree), flattened, SimpleType.NULL), bodyNamespace);
    return new Parsed<FunctionBody>(ast, errors);
  }

  private boolean isExplicitSuperConstructorInvocation(List<Expression> expressions) {
    if (expressions.isEmpty()) {
      return false;
    }

    Expression first = expressions.get(0);
    return first instanceof SuperConstructorExpression || first instanceof ThisConstructorExpression;
  }

  private List<Expression> flatten(List<Expression> expressions) {
    List<Expression> result = new ArrayList<Expression>();
    for (Expression expression : expressions) {
      // Only one level is collapsed: chained expressions inside a chain are kept as they are.
      if (expression instanceof ChainedExpression) {
        ChainedExpression chained = (ChainedExpression) expression;
        result.addAll(chained.getExpressions());
      } else {
        result.add(expression);
      }
    }

    return result;
  }

  @Override
  protected boolean isPropertyReadonly(PropertyExpression pe) {
    // Only writes through this are exempt, and only for fields declared locally on a record type;
    // inherited fields fall back to the normal rule.
    if (constructor && pe.getRecordExpression() instanceof ThisExpression) {
      String property = pe.getProperty();
      ClassType thisType = getNamespace().getThisType();

      // Local record type fields are always mutable within a constructor
      if (thisType instanceof RecordType && ((RecordType) thisType).getLocalFields().containsKey(property)) {
        return false;
      }
    }

    return super.isPropertyReadonly(pe);
  }

  private SuperConstructorExpression createImplicitSuperConstructorInvocation(Tree tree, Errors errors) {
    ClassType type = getNamespace().getThisType();
    if (type == null) {
      // No enclosing type; no super constructor invocation
      return null;
    }

    RecordType supertype = type.getRecordSupertype();
    // Without a supertype that declares a constructor, a super call with no signature is
    // generated.
    if (supertype == null || !supertype.hasDeclaredConstructorInHierarchy()) {
      ASTInfo info = createDefaultSuperAstInfo(tree);
      return new SuperConstructorExpression(info, null);
    }

    // Matches supertype constructors callable with no arguments; exactly one match after purging
    // is required, otherwise an undefined or ambiguous error is recorded and no call is added.
    ClosureType closureType = new ClosureType(SimpleType.OBJECT);
    Collection<SignatureMapping> mappings = FunctionSignatures.filterSignatures(
        supertype.getConstructors(Visibility.PROTECTED), new ClosureTypeSignatureMatcher(closureType));
    mappings = SignatureMappings.purgeMappings(mappings);
    if (mappings.size() == 1) {
      SignatureMapping mapping = mappings.iterator().next();
      ASTInfo info = createDefaultSuperAstInfo(tree);
      return new SuperConstructorExpression(info, mapping.getSignature());
    } else {
      if (mappings.isEmpty()) {
        String msg = MessageFormat.format("Implicit super constructor {0}() is undefined. " +
            "Another constructor should be explicitly invoked", supertype);
        errors.add(error(msg, tree));
      } else {
        String msg = MessageFormat.format("Ambiguous super constructor {0}()", supertype);
        errors.add(error(msg, tree));
      }

      return null;
    }
  }

  private ASTInfo createDefaultSuperAstInfo(Tree tree) {
    ASTInfo body = getAstInfo(tree);
    // The implicit call spans a single character at the start of the body, so errors point to the
    // body's opening.
    return new ASTInfoImpl(getFullText(), body.getBeginIndex(),
        body.getBeginIndex() + 1, body.getLine(), body.getDebugLine());
  }

}
