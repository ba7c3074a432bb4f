/*
 * Groups a named set of methods together with a disabled flag. The name comes from an identifier
 * node, and the members are copied on construction and exposed only read-only.
 */
package com.dratania.lsps.lang.antlr;

import com.dratania.lsps.lang.ast.IdentifierAst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AntlrMethods implements Iterable<AntlrFunction> {
    
    private final boolean disabled;
    private final IdentifierAst nameAst;
    private final List<AntlrFunction> members;
    
    public AntlrMethods(boolean disabled, IdentifierAst nameAst, List<AntlrFunction> members) {
        this.disabled = disabled;
        this.nameAst = nameAst;
        this.members = new ArrayList<>(members);
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public IdentifierAst getNameAst() {
        return this.nameAst;
    }
    
    /**
     * nameAst must be non-null, since it is dereferenced directly.
     */
    public String getName() {
        return this.nameAst.getIdentifier();
    }

    public List<AntlrFunction> getMembers() {
        return Collections.unmodifiableList(this.members);
    }

    @Override
    public Iterator<AntlrFunction> iterator() {
        return this.getMembers().iterator();
    }
}
