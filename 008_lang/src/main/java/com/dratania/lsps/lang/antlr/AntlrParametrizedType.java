/*
 * Reads a generic type application such as List<Integer>, taking the base name from child 0 and
 * the type arguments from child 2. It renders the type back as Name<A, B>.
 */
package com.dratania.lsps.lang.antlr;

import com.dratania.lsps.common.Strings;
import com.dratania.lsps.lang.parser.ParserUtil;

import java.util.Collections;
import java.util.List;

import org.antlr.runtime.tree.Tree;

public class AntlrParametrizedType extends AntlrType {

    private final String name;
    private final List<AntlrType> args;
    
    public AntlrParametrizedType(Tree tree) {
        super(tree);
        // Child 1 is not read. Argument trees of invalid token type are dropped by parseTypeList.
        this.name = ParserUtil.parseIdentifier(tree.getChild(0));
        this.args = AntlrType.parseTypeList(tree.getChild(2));
    }

    @Override
    public String toString() {
        // If no arguments remain after filtering, the brackets are still printed, for example
        // Name<>.
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append('<');
        Strings.join(sb, this.args, ", ");
        sb.append('>');
        return sb.toString();
    }
    
    @Override
    public <T, E extends Exception> T accept(AntlrTypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
    
    public String getName() {
        return this.name;
    }

    public List<AntlrType> getArgs() {
        return Collections.unmodifiableList(this.args);
    }
}
