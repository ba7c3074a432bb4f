/*
 * Reads a decimal type from a parse tree, taking an optional scale and mode from fixed child
 * positions. It renders them as Decimal, Decimal(s) or Decimal(s, m).
 */
package com.dratania.lsps.lang.antlr;

import org.antlr.runtime.tree.Tree;

public class AntlrDecimalType extends AntlrType {
    
    private final Tree scale;
    private final Tree mode;
    
    public AntlrDecimalType(Tree tree) {
        super(tree);
        
        // Two or fewer children give neither scale nor mode. Three or four give a scale at child 2
        // only, and exactly five also give a mode at child 3.
        if (tree.getChildCount() > 2) {
            this.scale = tree.getChild(2);
            if (tree.getChildCount() == 5) {
                this.mode = tree.getChild(3);
            }
            else {
                this.mode = null;
            }
        }
        else {
            this.scale = null;
            this.mode = null;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Decimal");
        
        // mode is only ever set together with scale, so it is checked inside this branch.
        if (this.scale != null) {
            sb.append('(');
            sb.append(this.scale.getText());
            if (this.mode != null) {
                sb.append(", ");
                sb.append(this.mode.getText());
            }
            sb.append(')');
        }
        
        return sb.toString();
    }
    
    @Override
    public <T, E extends Exception> T accept(AntlrTypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    public Tree getScale() {
        return this.scale;
    }

    public Tree getMode() {
        return this.mode;
    }
}
