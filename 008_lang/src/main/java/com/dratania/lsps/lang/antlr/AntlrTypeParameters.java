/*
 * Holds the type parameters of a signature, one AntlrTypeParameter for each child of the tree, and
 * renders them in angle brackets for labels.
 */
package com.dratania.lsps.lang.antlr;

import com.dratania.lsps.common.Strings;
import com.dratania.lsps.lang.parser.ParserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.antlr.runtime.tree.Tree;

public class AntlrTypeParameters extends AntlrNode {

    private final List<AntlrTypeParameter> parameters;
    
    public AntlrTypeParameters(Tree tree) {
        super(tree);
        
        this.parameters = new ArrayList<>();
        
        for (int i = 0; i < tree.getChildCount(); i++) {
            this.parameters.add(new AntlrTypeParameter(tree.getChild(i)));
        }
    }

    public List<AntlrTypeParameter> getParameters() {
        return Collections.unmodifiableList(this.parameters);
    }
    
    /**
     * Builds a fresh, modifiable list on each call. It turns each name tree into a string through
     * ParserUtil.parseIdentifier and keeps declaration order.
     */
    public List<String> getParameterNames() {
        List<String> names = new ArrayList<>();
        
        for (AntlrTypeParameter parameter : this.parameters) {
            names.add(ParserUtil.parseIdentifier(parameter.getName()));
        }
        
        return names;
    }

    @Override
    public String toString() {
        if (this.parameters.isEmpty()) {
            return "";
        }
        
        StringBuilder sb = new StringBuilder();
        sb.append('<');
        Strings.join(sb, this.parameters, ", ");
        sb.append('>');
        return sb.toString();
    }
}
