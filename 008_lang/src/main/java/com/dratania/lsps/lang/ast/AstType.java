package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.type.NamedType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Type} but with location in source code information.
 */
public class AstType extends ASTNodeImpl {
    private final Type type;
    private final List<AstType> children;
    
    public AstType(ASTNode node, Type type, List<AstType> children) {
        super(node);
        this.type = type;
        this.children = new ArrayList<>(children);
    }

    public Type getType() {
        return type;
    }

    public void accept(AstTypeVisitor visitor) {
        visitor.visit(this);
        for (AstType child : children) {
            child.accept(visitor);
        }
    }

    /**
     * Returns named type with given offset or null if there is no named type with that offset.
     * @param offset
     * @return
     */
    public NamedType findNamedType(int offset) {
        if (contains(offset)) {
            if (type instanceof NamedType) {
                return (NamedType) type;
            }
            // not a named type, try to search children
            for (AstType child : children) {
                NamedType namedType = child.findNamedType(offset);
                if (namedType != null) {
                    return namedType;
                }
            }
        }
        return null;
    }
}
