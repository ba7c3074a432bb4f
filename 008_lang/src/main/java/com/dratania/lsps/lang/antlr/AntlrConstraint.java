/*
 * Holds one parsed constraint as an AST node. It keeps the constraint's whole tree, its
 * annotation, id, target, tag and constraint-type subtrees, its id string, a disabled flag and
 * optional documentation. All values come in through the constructor and are only read back;
 * getDescription reads through the doc node.
 */
package com.dratania.lsps.lang.antlr;

import com.dratania.lsps.lang.ast.ASTNode;
import com.dratania.lsps.lang.ast.ASTNodeImpl;

import org.antlr.runtime.tree.Tree;

public class AntlrConstraint extends ASTNodeImpl {
    
    private final Tree tree;
    private final Tree annotTree;
    private final Tree idTree;
    private final Tree targetTree;
    private final Tree tagTree;
    private final Tree constraintTypeTree;
    private final String id;
    private final boolean disabled;
    private final DocNode doc;
    
    /**
     * The subtrees are stored exactly as given, without checks, so any of them is null if the
     * caller passes null.
     */
    public AntlrConstraint(ASTNode astNode, Tree tree, Tree annotTree, Tree idTree, Tree targetTree, Tree tagTree, Tree constraintTypeTree, String id, boolean disabled, DocNode doc) {
        super(astNode);
        this.tree = tree;
        this.annotTree = annotTree;
        this.idTree = idTree;
        this.targetTree = targetTree;
        this.tagTree = tagTree;
        this.constraintTypeTree = constraintTypeTree;
        this.id = id;
        this.disabled = disabled;
        this.doc = doc;
    }
    
    public String getId() {
        return id;
    }
    
    public boolean isDisabled() {
        return this.disabled;
    }

    public Tree getTree() {
        return tree;
    }

    public Tree getAnnotTree() {
        return annotTree;
    }

    public Tree getIdTree() {
        return idTree;
    }

    public Tree getTargetTree() {
        return targetTree;
    }

    public Tree getTagTree() {
        return tagTree;
    }

    public Tree getConstraintTypeTree() {
        return constraintTypeTree;
    }
    
    public DocNode getDoc() {
        return this.doc;
    }
    
    /**
     * Returns null when no documentation was attached and otherwise defers to the doc node, so
     * callers must handle a null description.
     */
    public String getDescription() {
        if (this.doc == null) {
            return null;
        }
        return this.doc.getDescription();
    }
}
