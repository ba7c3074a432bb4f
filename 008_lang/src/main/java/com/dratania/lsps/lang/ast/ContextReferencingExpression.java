/*
 * Base for expressions that refer to a context, reporting whether that context is something other
 * than the module.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.type.Type;

public abstract class ContextReferencingExpression extends Expression {
    ContextReferencingExpression(ASTInfo info, Type type) {
        super(info, type);
    }

    public abstract boolean isReferencingNonModuleContext();
}
