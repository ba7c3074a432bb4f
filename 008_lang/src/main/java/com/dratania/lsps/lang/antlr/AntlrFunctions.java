/*
 * Holds an ordered, read-only collection of functions that can be iterated directly.
 */
package com.dratania.lsps.lang.antlr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AntlrFunctions implements Iterable<AntlrFunction> {
    
    private final List<AntlrFunction> functions;
    
    /**
     * Copies the list, so the caller keeps its own original; a null list throws
     * NullPointerException.
     */
    public AntlrFunctions(List<AntlrFunction> functions) {
        this.functions = new ArrayList<>(functions);
    }
    
    public AntlrFunctions() {
        this(Collections.emptyList());
    }

    public List<AntlrFunction> getFunctions() {
        return Collections.unmodifiableList(this.functions);
    }

    @Override
    public Iterator<AntlrFunction> iterator() {
        return this.getFunctions().iterator();
    }
}
