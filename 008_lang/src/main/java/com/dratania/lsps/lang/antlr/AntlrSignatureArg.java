/*
 * Describes one argument of a signature: its type, its name tree, whether it is variadic or
 * required, and an optional default value tree. create reads all of these from fixed child
 * positions.
 */
package com.dratania.lsps.lang.antlr;

import org.antlr.runtime.Token;
import org.antlr.runtime.tree.Tree;

public class AntlrSignatureArg extends AntlrNode {

    /**
     * Returns null when child 0 has invalid token type, which makes AntlrSignature drop the
     * argument.
     */
    public static AntlrSignatureArg create(Tree tree) {
        Tree typeTree = tree.getChild(0);
        if (typeTree.getType() == Token.INVALID_TOKEN_TYPE) {
            return null;
        }
        
        AntlrType type = AntlrType.parseType(typeTree);
        
        // A child of type 33 at position 1 makes the argument variadic and moves the name from
        // child 1 to child 2.
        boolean variadic = tree.getChild(1).getType() == 33;
        int index = variadic ? 2 : 1;
        
        Tree name = tree.getChild(index++);
        // After the name, an optional child of type 100 marks the argument required and is
        // skipped, and any child that follows is taken as the default value. For children [type,
        // 33, name, 100, value] this gives variadic, required and a default value at child 4. For
        // [type, name] neither flag is set and the default is null.
        boolean required = index < tree.getChildCount() && tree.getChild(index).getType() == 100;
        if (required) {
            index++;
        }
        
        Tree defaultValue = null;
        if (index < tree.getChildCount()) {
            defaultValue = tree.getChild(index);
        }
        
        return new AntlrSignatureArg(tree, type, name, variadic, required, defaultValue);
    }
    
    private final AntlrType type;
    private final Tree name;
    private final boolean variadic;
    private final boolean required;
    private final Tree defaultValue;
    
    private AntlrSignatureArg(Tree tree, AntlrType type, Tree name, boolean variadic, boolean required, Tree defaultValue) {
        super(tree);
        this.type = type;
        this.name = name;
        this.variadic = variadic;
        this.required = required;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        // For type Integer and name x, variadic and required, this gives Integer... x*; the
        // default value is not shown.
        StringBuilder sb = new StringBuilder();
        sb.append(this.type);
        if (this.variadic) {
            sb.append("...");
        }
        sb.append(' ');
        sb.append(this.name);
        if (this.required) {
            sb.append('*');
        }
        return sb.toString();
    }

    public AntlrType getType() {
        return this.type;
    }

    public Tree getName() {
        return this.name;
    }

    public boolean isVariadic() {
        return this.variadic;
    }

    public boolean isRequired() {
        return this.required;
    }

    public Tree getDefaultValue() {
        return this.defaultValue;
    }
}
