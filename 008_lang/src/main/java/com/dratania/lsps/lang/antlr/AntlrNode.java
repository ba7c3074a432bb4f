/*
 * Base for nodes that keep a reference to the ANTLR tree they were read from.
 */
package com.dratania.lsps.lang.antlr;

import org.antlr.runtime.tree.Tree;

public abstract class AntlrNode {
    
    private final Tree tree;
    
    AntlrNode(Tree tree) {
        this.tree = tree;
    }

    public Tree getTree() {
        return this.tree;
    }
}
