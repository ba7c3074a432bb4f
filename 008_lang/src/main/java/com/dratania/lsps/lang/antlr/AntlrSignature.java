/*
 * Turns a signature tree into its parts: optional type parameters, an optional return type, the
 * name tree and the list of arguments. parse picks the child layout from the root token type. The
 * private constructor then builds the typed pieces and drops arguments that cannot be typed.
 */
package com.dratania.lsps.lang.antlr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.antlr.runtime.Token;
import org.antlr.runtime.tree.Tree;

public class AntlrSignature extends AntlrNode {
    
    /**
     * A tree of invalid token type yields null. Type 134 has only name and argument children, type
     * 178 has type parameters, return type, name and arguments in that order, and any other type
     * throws IllegalArgumentException.
     */
    public static AntlrSignature parse(Tree tree) {
        switch (tree.getType()) {
            case Token.INVALID_TOKEN_TYPE:
                return null;
            case 134:
                return new AntlrSignature(tree, null, null, tree.getChild(0), tree.getChild(1));
            case 178:
                return new AntlrSignature(tree, tree.getChild(0), tree.getChild(1), tree.getChild(2), tree.getChild(3));
            default:
                throw new IllegalArgumentException();
        }
    }
    
    private final AntlrTypeParameters typeParameters;
    private final AntlrType returnType;
    private final Tree nameTree;
    private final List<AntlrSignatureArg> args;
    
    private AntlrSignature(Tree tree, Tree typeParametersTree, Tree returnTypeTree, Tree nameTree, Tree argsTree) {
        super(tree);
        
        // Only the type-178 layout supplies this tree; type 134 leaves typeParameters null.
        if (typeParametersTree != null) {
            this.typeParameters = new AntlrTypeParameters(typeParametersTree);
        }
        else {
            this.typeParameters = null;
        }
        
        // A return type tree of invalid token type is read as no return type, which leaves
        // returnType null.
        if (returnTypeTree != null && returnTypeTree.getType() != Token.INVALID_TOKEN_TYPE) {
            this.returnType = AntlrType.parseType(returnTypeTree);
        }
        else {
            this.returnType = null;
        }
        
        this.nameTree = nameTree;
        
        this.args = new ArrayList<>();
        // Only children of type 179 are read as arguments. create returns null for an argument
        // whose type tree is invalid, so such entries are left out and the rest keep their order.
        for (int i = 0; i < argsTree.getChildCount(); i++) {
            Tree child = argsTree.getChild(i);
            if (child.getType() == 179) {
                AntlrSignatureArg arg = AntlrSignatureArg.create(child);
                if (arg != null) {
                    this.args.add(arg);
                }
            }
        }
    }

    public AntlrTypeParameters getTypeParameters() {
        return this.typeParameters;
    }

    public AntlrType getReturnType() {
        return this.returnType;
    }

    public Tree getNameTree() {
        return this.nameTree;
    }

    public List<AntlrSignatureArg> getArgs() {
        return Collections.unmodifiableList(this.args);
    }
}
