/*
 * Base of the type nodes. Its static helpers choose the subclass from a tree's token type, and
 * each subclass implements the visitor hook by calling the matching visit overload.
 */
package com.dratania.lsps.lang.antlr;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.Token;
import org.antlr.runtime.tree.Tree;

public abstract class AntlrType extends AntlrNode {
    
    /**
     * Type 164 wraps the name, so its child 0 is passed to AntlrNamedType. The other known types
     * get the whole tree, and an unknown type throws IllegalArgumentException with the type number
     * in the message.
     */
    public static AntlrType parseType(Tree tree) {
        switch (tree.getType()) {
            case 164:
                return new AntlrNamedType(tree.getChild(0));
            case 166:
                return new AntlrParametrizedType(tree);
            case 112:
                return new AntlrVoidType(tree);
            case 137:
                return new AntlrDecimalType(tree);
            case 155:
                return new AntlrIntersectionType(tree);
            case 127:
                return new AntlrClosureType(tree);
            default:
                throw new IllegalArgumentException("Invalid tree type: " + tree.getType());
        }
    }
    
    /**
     * Children of invalid token type are skipped, so the result can be shorter than the child
     * count or empty. Any other unknown type still makes parseType throw.
     */
    public static List<AntlrType> parseTypeList(Tree tree) {
        List<AntlrType> result = new ArrayList<>();
        
        for (int i = 0; i < tree.getChildCount(); i++) {
            Tree child = tree.getChild(i);
            if (child.getType() != Token.INVALID_TOKEN_TYPE) {
                result.add(AntlrType.parseType(child));
            }
        }
        
        return result;
    }

    protected AntlrType(Tree tree) {
        super(tree);
    }
    
    public abstract <T, E extends Exception> T accept(AntlrTypeVisitor<T, E> visitor) throws E;
}
