/*
 * Reads an intersection type by treating every child as a named type. It renders the parts joined
 * by ' & ', for example A & B.
 */
package com.dratania.lsps.lang.antlr;

import com.dratania.lsps.common.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.antlr.runtime.tree.Tree;

public class AntlrIntersectionType extends AntlrType {
    
    private final List<AntlrNamedType> types = new ArrayList<>();
    
    public AntlrIntersectionType(Tree tree) {
        super(tree);
        
        // Each child is passed straight to AntlrNamedType rather than to parseType, so children
        // must have the shape that constructor reads. A tree with no children gives an empty list.
        for (int i = 0; i < tree.getChildCount(); i++) {
            this.types.add(new AntlrNamedType(tree.getChild(i)));
        }
    }

    @Override
    public String toString() {
        return Strings.join(this.types, " & ");
    }
    
    @Override
    public <T, E extends Exception> T accept(AntlrTypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    public List<AntlrNamedType> getTypes() {
        return Collections.unmodifiableList(this.types);
    }
}
