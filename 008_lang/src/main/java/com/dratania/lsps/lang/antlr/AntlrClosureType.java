/*
 * Represents a closure type read from a parse tree. Child 1 holds the argument types and child 2
 * the return type, and both become AntlrType nodes through the shared parse helpers. toString
 * renders them back as text.
 */
package com.dratania.lsps.lang.antlr;

import com.dratania.lsps.common.Strings;

import java.util.Collections;
import java.util.List;

import org.antlr.runtime.tree.Tree;

public class AntlrClosureType extends AntlrType {
    
    private final List<AntlrType> args;
    private final AntlrType returnType;
    
    /**
     * Child 0 is not read. Children of invalid token type in the argument list are skipped by
     * parseTypeList, so args can be empty.
     */
    public AntlrClosureType(Tree tree) {
        super(tree);
        this.args = AntlrType.parseTypeList(tree.getChild(1));
        this.returnType = AntlrType.parseType(tree.getChild(2));
    }

    @Override
    public String toString() {
        // For args Integer and String returning Boolean this yields {Integer, String : Boolean};
        // with no args it yields { : Boolean}.
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        Strings.join(sb, this.args, ", ");
        sb.append(" : ");
        sb.append(this.returnType);
        sb.append('}');
        return sb.toString();
    }
    
    @Override
    public <T, E extends Exception> T accept(AntlrTypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    public AntlrType getReturnType() {
        return this.returnType;
    }
    
    public List<AntlrType> getArgs() {
        return Collections.unmodifiableList(this.args);
    }
}
