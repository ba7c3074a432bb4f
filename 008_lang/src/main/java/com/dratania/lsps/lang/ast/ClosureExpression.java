/*
 * AST node for a closure literal. It holds the body expression and the argument names. At
 * construction it checks that the argument count matches its closure type, and it uses
 * ClosureContextHelper to work out once whether the closure needs only module context.
 * Interpreting the node does not run the body. Instead it asks the namespace's holder factory for
 * a closure value, with the type's free types resolved by the current mapping. Source ranges of
 * the arguments are recovered on demand by reparsing the node text.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.ClosureOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.Field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

public final class ClosureExpression extends ContextReferencingExpression {
    /**
     * Shared result of createFields for zero-argument closures, so no empty array is allocated per
     * call.
     */
    private static final Field[] EMPTY_FIELDS = new Field[0];
    private final Expression expression;
    private final String[] argNames;
    private final boolean moduleContextClosure;
    private final boolean creatingNonModuleContextObjects;
    private String nodeText;

    public ClosureExpression(ASTInfo info, ClosureType closureType, Expression expression, List<String> argNames) {
        super(info, closureType);
        this.expression = Objects.requireNonNull(expression);
        if (closureType.getArgumentCount() != argNames.size()) {
            throw new IllegalArgumentException("different closureType argument count and argNames size");
        }
        // toArray copies the names into a new array, so later changes to the caller's list do not
        // reach this node.
        this.argNames = argNames.toArray(new String[argNames.size()]);
        // This must run after expression and argNames are assigned, because the helper visits this
        // node and reads both through getExpression and getArgNames.
        this.moduleContextClosure = (new ClosureContextHelper()).isModuleContextClosure(this);
        // Taken from the body expression and kept separately from the module-context result.
        this.creatingNonModuleContextObjects = expression.isCreatingNonModuleContextObjects();
    }

    @Override
    public ClosureType getType() {
        return (ClosureType)super.getType();
    }

    public Expression getExpression() {
        return expression;
    }

    public int getArgumentCount() {
        return argNames.length;
    }

    public List<String> getArgNames() {
        return new ImmutableArrayList<String>(argNames);
    }

    public boolean isModuleContextClosure() {
        return moduleContextClosure;
    }

    @Override
    public boolean isReferencingNonModuleContext() {
        return !moduleContextClosure;
    }

    public boolean isBodyCreatingNonModuleContextObjects() {
        return creatingNonModuleContextObjects;
    }

    @Override
    public String getNodeText() {
        // Computed on first use and then reused.
        if (nodeText == null) {
            nodeText = super.getNodeText();
        }
        return nodeText;
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
        // Produces a closure value rather than evaluating the body. The origin records the
        // creating origin, the node's begin index and its debug line; ClosureInvocationExpression
        // later puts this origin in the stack-trace frame.
        return interpreter.getNamespace().getHolderFactory().createClosure(
            getType().substituteFreeTypes(interpreter.currentMapping()),
            this,
            new ClosureOrigin(interpreter.getOrigin(), getBeginIndex(), getDebugLine())
        );
    }

    public Field[] createFields(ClosureType closureType) {
        int argCount = argNames.length;
        // The given type may differ from this node's own type, but it must have the same number of
        // arguments.
        if (closureType.getArgumentCount() != argCount) {
            throw new IllegalArgumentException("invalid closureType argument count");
        }
        if (argCount == 0) {
            return EMPTY_FIELDS;
        }
        Field[] result = new Field[argCount];
        for (int i=0; i<argCount; ++i) {
            // Field i takes argument name i and the argument type at position i of the given type.
            // For example, names [a, b] give two fields typed by argument types 0 and 1.
            result[i] = new Field(argNames[i], closureType.getArgumentType(i), true);
        }
        return result;
    }

    public Map<String,ASTNode> getArgTypeRanges() {
        if (argNames.length == 0) {
            return Collections.emptyMap();
        }
        // A LinkedHashMap keeps argument declaration order. Arguments written without a type get
        // no entry.
        Map<String,ASTNode> result = new LinkedHashMap<>();
        for (ClosureArgAst ast : getArgAsts()) {
            if (ast.getType() != null) {
                result.put(ast.getName().getIdentifier(), ast.getType());
            }
        }
        return result;
    }

    public List<ClosureArgAst> getArgAsts() {
        if (argNames.length == 0) {
            return Collections.emptyList();
        }
        try {
            // Reparses this node's source text as a closure to recover token ranges, because this
            // node stores only the argument names.
            final ANTLRLangParser parser = this.createANTLRParser();
            final CommonTree tree = (CommonTree)parser.closure().getTree();
            ParserUtil.updateTokenRanges(tree);
            // Child 1 of the parsed closure tree holds the argument list.
            final Tree closureArgs = tree.getChild(1);
            final List<ClosureArgAst> result = new ArrayList<>();
            for (int i=0; i<closureArgs.getChildCount(); ++i) {
                Tree arg = closureArgs.getChild(i);
                // only argument declaration nodes are collected
                if (arg.getType() == 126) {
                    IdentifierAst name = getIdentifierAst((CommonTree)arg.getChild(0));
                    ASTNode colon = null;
                    ASTNode type = null;
                    // An argument node with more than two children has a colon and a type after
                    // the name. With two or fewer children, both stay null.
                    if (arg.getChildCount() > 2) {
                        colon = getRange((CommonTree)arg.getChild(1));
                        type = getRange((CommonTree)arg.getChild(2));
                    }
                    ASTNode range = getRange((CommonTree)arg);
                    result.add(new ClosureArgAst(range, name, colon, type));
                }
            }
            return result;
        } catch (RecognitionException e) {
            // A parse failure becomes an unchecked IllegalStateException that keeps the original
            // exception as its cause.
            throw new IllegalStateException(e.getMessage(), e);
        }

    }

    /**
     * Source ranges of one closure argument: the whole declaration, its name, and the colon and
     * type nodes, which are null when no type is written.
     */
    public static class ClosureArgAst extends ASTNodeImpl {
        private IdentifierAst name;
        private ASTNode colon;
        private ASTNode type;

        public ClosureArgAst(ASTNode node, IdentifierAst name, ASTNode colon, ASTNode type) {
            super(node);
            this.name = name;
            this.colon = colon;
            this.type = type;
        }

        public IdentifierAst getName() {
            return name;
        }

        public ASTNode getColon() {
            return colon;
        }

        public ASTNode getType() {
            return type;
        }
    }
}
