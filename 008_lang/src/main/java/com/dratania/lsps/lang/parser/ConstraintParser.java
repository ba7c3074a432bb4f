/*
 * Turns constraint source text into syntax trees and then into typed constraint ASTs whose type
 * names are resolved through a constraint type module. A single constraint goes through
 * parseConstraintTree (lex, parse, tree transform) and then the private parseConstraint. That
 * method resolves the type name and checks the parameter names. It then guesses the argument
 * types, checks the target and argument types against one shared TypeMapping, and finally reparses
 * each argument against its substituted declared type. Definition sources go through
 * parseConstraintDefs, which splits the tree into AntlrConstraint records with their doc comments;
 * parseConstraintDef later turns one record into a ConstraintDefAst. Every entry point first calls
 * setFullText, so node positions and error ranges refer to the text set by the latest call.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.antlr.AntlrConstraint;
import com.dratania.lsps.lang.antlr.AntlrConstraints;
import com.dratania.lsps.lang.antlr.DocNode;
import com.dratania.lsps.lang.ast.ConstraintAst;
import com.dratania.lsps.lang.ast.ConstraintDefAst;
import com.dratania.lsps.lang.ast.ConstraintIdAst;
import com.dratania.lsps.lang.ast.IdentifierAst;
import com.dratania.lsps.lang.ast.ParameterAst;
import com.dratania.lsps.lang.ast.QIDAst;
import com.dratania.lsps.lang.ast.ValidationTagExpression;
import com.dratania.lsps.lang.ast.ValidationTargetAst;
import com.dratania.lsps.lang.exception.AmbiguousTypeException;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.ConstraintTypeInfo;
import com.dratania.lsps.lang.module.ConstraintTypeModule;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeMapping;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonToken;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;

public class ConstraintParser extends Parser {
  /**
   * Used only by findConstraintType; the no-argument constructor leaves it null.
   */
  private final ConstraintTypeModule constraintModule;

  public ConstraintParser() {
    this(null, null);
  }

  public ConstraintParser(NamespaceModel namespace, ConstraintTypeModule constraintModule) {
    super(namespace);
    this.constraintModule = constraintModule;
  }

  /**
   * Runs the same pipeline as parseConstraintLax and returns whatever getValid yields from the
   * collected errors and AST.
   */
  public ConstraintAst parseConstraint(String string, Type targetType) throws ValidationException {
    Parsed<ConstraintAst> parsed = parseConstraintLax(string, targetType);
    return parsed.getValid();
  }

  /**
   * Syntax errors end the parse with a null AST, because the tree is not usable then. Semantic
   * errors are returned alongside the AST, which is itself null when the type name does not
   * resolve. Blank input and unrecoverable recognition errors still throw.
   */
  public Parsed<ConstraintAst> parseConstraintLax(String string, Type targetType) throws ValidationException {
    Errors errors = new Errors();
    Tree tree = parseConstraintTree(string, errors);
    if (!errors.isEmpty()) {
      return new Parsed<ConstraintAst>(null, errors);
    }
    ConstraintAst ast = parseConstraint(tree, targetType, errors);
    return new Parsed<ConstraintAst>(ast, errors);
  }

  /**
   * Parses only the name of the constraint type of a constraint.
   */
  public QIDAst parseConstraintType(String string) throws ValidationException {
    Errors errors = new Errors();
    Tree tree = parseConstraintTree(string, errors);
    // validate throws the first collected syntax error, so the tree is read only when lexing and
    // parsing succeeded.
    errors.validate();
    // A root of type 0 carries no constraint and is rejected before child 0 is read.
    if (tree.getType() == 0) {
      throw new ValidationException("Invalid constraint");
    }
    // Child 0 of the root holds the constraint type name.
    return parseQIDAst(tree.getChild(0));
  }

  /**
   * Lexer and parser errors are added to the errors, and the tree is then not usable; only blank
   * input and an unrecoverable RecognitionException throw.
   */
  private Tree parseConstraintTree(String string, Errors errors) throws ValidationException {
    // Set before the blank check, so the full text always matches the latest input, even input
    // that is rejected.
    setFullText(string);
    if (string == null || string.trim().length() == 0) {
      throw new ValidationException("Invalid constraint");
    }
    ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(string));
    TokenStream tokenStream = new CommonTokenStream(lexer);
    ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
    Tree tree = null;
    try {
      // A RewriteCardinalityException leaves the tree null; the cause is expected to be in the
      // parser's error list, which is collected below.
      tree = (Tree) parser.constraintMain().getTree();
    } catch (RewriteCardinalityException activatorNotFound) {
      // process errors reported by parser
    } catch (RecognitionException e) {
      // Only this unrecoverable case escapes as an exception; all other syntax problems go into
      // errors.
      throw new ValidationException("Syntax error: " + e.getMessage(), e);
    }
    // errors reported by parser or by lexer - already stored
    errors.add(parser.getErrors());
    errors.add(lexer.getErrors());
    // The transform runs only on error-free trees, since a tree with errors may be partial or
    // null.
    if (errors.isEmpty()) {
      ParserUtil.transform((CommonTree) tree);
    }
    return tree;
  }

  /**
   * Returns null, without checking parameters, when the root has type 0 or the type name is
   * ambiguous or unresolved. Otherwise it returns an AST even when type errors were recorded.
   */
  private ConstraintAst parseConstraint(Tree tree, Type targetType, Errors errors) {
    if (tree.getType() == 0) {
      return null;
    }
    Tree constrTypeTree = tree.getChild(0);
    QIDAst constrTypeAst = parseQIDAst(constrTypeTree);
    QID constrTypeQID = constrTypeAst.getQID();
    ConstraintTypeInfo constraintType;
    try {
      // Both failure outcomes are reported on the type-name tree, and parsing stops there.
      constraintType = findConstraintType(constrTypeQID);
    } catch (AmbiguousTypeException e) {
      errors.add(error(MessageFormat.format("Constraint type name {0} is ambiguous", constrTypeQID), constrTypeTree));
      return null;
    }
    if (constraintType == null) {
      errors.add(error(MessageFormat.format("Constraint type {0} cannot be resolved", constrTypeQID), constrTypeTree));
      return null;
    }
    Type appliedTo = constraintType.getAppliedTo();
    Map<String, Type> parameterTypes = constraintType.getParameters();
    Map<String, Type> genericBounds = constraintType.getGenericBounds();

    List<String> names = new ArrayList<String>();
    Map<String, IdentifierAst> paramIdMap = new HashMap<String, IdentifierAst>();
    Map<String, Tree> paramTreeMap = new HashMap<String, Tree>();
    // Only children 2 through childCount-2 are examined as parameters; the first two and the last
    // child never are. For example, with 5 children only indexes 2 and 3 are visited.
    for (int i = 2; i < tree.getChildCount() - 1; i++) {
      Tree child = tree.getChild(i);
      // check for child is "= expression"
      if (child.getType() == 175) {
        IdentifierAst idAst = parseIdentifierAst(child.getChild(0));
        String name = idAst.getIdentifier();
        // check for duplicate parameter
        if (names.contains(name)) {
          errors.add(new ValidationException("Duplicate parameter " + ParserUtil.encodeIdentifier(name), idAst));
        } else if (!parameterTypes.containsKey(name)) {
          // check for parameter is declared in constraint type
          errors.add(new ValidationException(MessageFormat.format(
              "Parameter {0} is not declared in constraint type {1}", name, constrTypeQID), idAst));
        } else {
          // param is valid
          names.add(name);
          paramIdMap.put(name, idAst);
          paramTreeMap.put(name, child);
        }
      }
    }

    // guess types of parameters
    Map<String, Type> guessedArgs = new HashMap<String, Type>();
    for (String name : names) {
      Tree paramExprTree = paramTreeMap.get(name).getChild(1);
      // First pass: each argument is parsed against OBJECT only to learn its type. The errors of
      // this pass are not collected, because the same tree is parsed again below with the declared
      // type.
      ParsedExpression expr = parseInNewNamespace(paramExprTree, SimpleType.OBJECT);
      guessedArgs.put(name, expr.getType());
    }

    // create type mapping
    TypeMapping mapping = new TypeMapping();
    // The mapping starts from the declared generic bounds. The same instance is passed to every
    // check below and then to substituteFreeTypes, so what it holds after the checks shapes the
    // types used for the final parse.
    mapping.initBounds(getGenericBounds(genericBounds));

    // validate target type
    if (!appliedTo.matchesSupertype(targetType, mapping)) {
      errors.add(new ValidationException(MessageFormat.format("Value of type {0} is not assignable to {1}", targetType,
          appliedTo), constrTypeAst));
    }

    // validate parameters
    for (Map.Entry<String, Type> entry : guessedArgs.entrySet()) {
      String name = entry.getKey();
      Type guessedType = entry.getValue();
      Type paramType = parameterTypes.get(name);
      // names holds only declared keys, but the declared type may still be null; such parameters
      // skip this check.
      if (paramType != null && !paramType.matchesSupertype(guessedType, mapping)) {
        Tree paramExprTree = paramTreeMap.get(name).getChild(1);
        errors.add(error(MessageFormat.format("{0} is not assignable to {1}", guessedType, paramType), paramExprTree));
      }
    }

    // parse parameters
    List<ParameterAst> parameters = new ArrayList<ParameterAst>();
    for (String name : names) {
      Tree paramTree = paramTreeMap.get(name);
      Tree paramExprTree = paramTree.getChild(1);
      // Second pass: each argument is parsed against its declared type with free types substituted
      // from the mapping. Its parse errors and the findings of validateControlExpressions are both
      // collected.
      Type paramType = parameterTypes.get(name).substituteFreeTypes(mapping);
      ParsedExpression expr = parseInNewNamespace(paramExprTree, paramType);
      errors.add(expr.getErrors());
      errors.add(validateControlExpressions(expr.get()));
      ParameterAst param = new ParameterAst(
          getASTNode(paramTree), paramIdMap.get(name), begin(paramExprTree), end(paramExprTree), expr.get(),
          paramExprTree);
      parameters.add(param);
    }
    // Parameters appear in the order their names were first accepted.
    return new ConstraintAst(getASTNode(tree), constrTypeAst, parameters, mapping, constraintType);
  }

  /**
   * Finds the constraint type of a constraint in the constraint module.
   */
  protected ConstraintTypeInfo findConstraintType(QID qid) throws AmbiguousTypeException {
    // parseConstraint reports a null result as unresolved and an AmbiguousTypeException as
    // ambiguous.
    return constraintModule.findConstraintType(qid);
  }

  /**
   * Re-keys bounds by FreeType and drops entries whose bound is null. For example, {T->Number,
   * U->null} becomes {FreeType(T)->Number}. Empty input returns the shared immutable empty map.
   */
  private Map<FreeType, Type> getGenericBounds(Map<String, Type> bounds) {
    if (bounds.isEmpty()) {
      return Collections.emptyMap();
    }
    Map<FreeType, Type> result = new HashMap<FreeType, Type>();
    for (Map.Entry<String, Type> entry : bounds.entrySet()) {
      if (entry.getValue() != null) {
        result.put(new FreeType(entry.getKey()), entry.getValue());
      }
    }
    return result;
  }

  /**
   * Unlike parseConstraintTree, recognition errors are collected instead of thrown. Blank source
   * gives an empty result with no errors. Comments are routed through CommentTokenSource, so
   * description tokens can be looked up later by position.
   */
  public Parsed<AntlrConstraints> parseConstraintDefs(String source) {
    if (source == null || source.trim().length() == 0) {
      return new Parsed<AntlrConstraints>(new AntlrConstraints());
    }
    setFullText(source);
    Errors errors = new Errors();

    ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(source));
    CommentTokenSource commentTokenSource = new CommentTokenSource(lexer);
    TokenStream tokenStream = new CommonTokenStream(commentTokenSource);
    ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
    Tree tree = null;
    try {
      tree = (Tree) parser.constraintDefs().getTree();
    } catch (RewriteCardinalityException activatorNotFound) {
      // process errors reported by parser
    } catch (RecognitionException e) {
      errors.add(new ValidationException("Syntax error: " + e.getMessage(), e));
    }
    // errors reported by parser or by lexer - already stored
    errors.add(parser.getErrors());
    errors.add(lexer.getErrors());

    // Without a tree, only the collected errors are returned. When a tree exists it is transformed
    // even if errors were recorded, unlike in parseConstraintTree.
    if (tree == null) {
      return new Parsed<AntlrConstraints>(new AntlrConstraints(), errors);
    }
    ParserUtil.transform((CommonTree) tree);

    try {
      // create list of constraints
      List<AntlrConstraint> list = new ArrayList<AntlrConstraint>();
      // Each description is searched between the end of the previous constraint and the start of
      // the current one. A comment therefore attaches only to the constraint directly after it:
      // the first constraint searches from 0 to its begin, the second from the first's end to its
      // own begin.
      int lastEnd = 0;
      for (int i = 0; i < tree.getChildCount(); i++) {
        Tree constrTree = tree.getChild(i);
        CommonToken descriptionToken = commentTokenSource.findLastDescriptionToken(lastEnd, begin(constrTree));
        DocNode doc = getDescription(descriptionToken);
        lastEnd = end(constrTree);
        AntlrConstraint constraint = parseAntlrConstraint(constrTree, doc);
        // Children of type 0 yield null and are left out of the list.
        if (constraint != null) {
          list.add(constraint);
        }
      }
      return new Parsed<AntlrConstraints>(new AntlrConstraints(list), errors);
    } catch (RuntimeException e) {
      // if parse error occurred than return it
      if (errors.isEmpty()) {
        // in other case probably error - upper level should handle it
        throw e;
      } else {
        return new Parsed<AntlrConstraints>(new AntlrConstraints(), errors);
      }
    }
  }

  /**
   * Reads the children in a fixed order: annotations, id, target, an optional tag that is
   * recognised by type 191, and the constraint type. index advances past the tag only when the tag
   * is present. The constraint is marked disabled as soon as any annotation child has type 30.
   */
  private AntlrConstraint parseAntlrConstraint(Tree tree, DocNode doc) {
    if (tree.getType() == 0) {
      return null;
    }
    int index = 0;
    Tree annotTree = tree.getChild(index++);
    boolean disabled = false;
    for (int i = 0; i < annotTree.getChildCount(); i++) {
      if (annotTree.getChild(i).getType() == 30) {
        disabled = true;
        break;
      }
    }
    Tree idTree = tree.getChild(index++);
    Tree targetTree = tree.getChild(index++);
    Tree tagTree = null;
    if (tree.getChild(index).getType() == 191) {
      tagTree = tree.getChild(index++);
    }
    Tree constraintTypeTree = tree.getChild(index);
    String id = parseConstraintId(idTree);
    return new AntlrConstraint(getASTNode(tree), tree, annotTree, idTree, targetTree, tagTree, constraintTypeTree, id, disabled, doc);
  }

  /**
   * Joins the identifier children with dots. For example, children a, b and c give "a.b.c", and a
   * single child gives no dot. checkTreeType is applied with 131 first.
   */
  private String parseConstraintId(Tree tree) {
    checkTreeType(tree, 131);
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < tree.getChildCount(); i++) {
      if (i > 0) {
        sb.append('.');
      }
      sb.append(ParserUtil.parseIdentifier(tree.getChild(i)));
    }
    return sb.toString();
  }

  /**
   * The full text is reset to the constraint's own text so that the positions in its stored trees
   * match. If the target fails to parse, the error goes on the target tree and the target type
   * falls back to SimpleType.NULL, so the constraint body is still checked.
   */
  public Parsed<ConstraintDefAst> parseConstraintDef(AntlrConstraint constraint) {
    checkNamespace();
    setFullText(constraint.getFullText());
    Errors errors = new Errors();
    Map<String, String> metadata = parseMetadata(constraint.getAnnotTree(), errors);
    ConstraintIdAst constraintId = new ConstraintIdAst(getASTNode(constraint.getIdTree()), constraint.getId());
    Tree validationTargetTree = constraint.getTargetTree();
    ValidationTargetAst validationTarget;
    try {
      validationTarget = new ValidationTargetParser(getNamespace())
          .parse(validationTargetTree, new AstNodeProvider(getFullText()));
    } catch (ValidationException e) {
      errors.add(error(e.getMessage(), validationTargetTree));
      validationTarget = null;
    }
    ValidationTagExpression tagExpression = null;
    if (constraint.getTagTree() != null) {
      tagExpression = new ValidationTagParser().parse(constraint.getTagTree(), new AstNodeProvider(getFullText()));
    }
    Type targetType;
    if (validationTarget != null) {
      targetType = validationTarget.getTargetType();
    } else {
      targetType = SimpleType.NULL;
    }
    ConstraintAst constraintAst = parseConstraint(constraint.getConstraintTypeTree(), targetType, errors);
    ConstraintDefAst ast = new ConstraintDefAst(constraint, constraintId, validationTarget, tagExpression, constraintAst,
        metadata);
    return new Parsed<ConstraintDefAst>(ast, errors);
  }

  /**
   * The first child of type 159 supplies the metadata, and each later one is reported as a
   * duplicate. Returns null, not an empty map, when there is none.
   */
  private Map<String, String> parseMetadata(Tree tree, Errors errors) {
    Map<String, String> metadata = null;
    for (int i = 0; i < tree.getChildCount(); i++) {
      Tree child = tree.getChild(i);
      if (child.getType() == 159) {
        if (metadata == null) {
          metadata = ParserUtil.parseMetadata(child, errors);
        } else {
          errors.add(error("Duplicate metadata annotation", child));
        }
      }
    }
    return metadata;
  }

  /**
   * Builds the doc node from the token's span and line in the current full text; a missing token
   * gives null.
   */
  private DocNode getDescription(CommonToken docToken) {
    if (docToken != null) {
      return new DocNode(getFullText(), ParserUtil.getBeginIndex(docToken), ParserUtil.getEndIndex(docToken), ParserUtil.getLine(docToken));
    }
    return null;
  }
}
