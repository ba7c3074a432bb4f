/*
 * Describes one parameter of a function signature: its type, an optional name, variadic and
 * required flags, and an optional default value kept as source text. The default text is parsed
 * only on first request, against a namespace model, and the resulting expression is cached on the
 * instance. A variadic parameter's default is parsed as a list of the parameter type, not as the
 * element type.
 */
package com.dratania.lsps.lang.signature;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.Type;

/**
 * Single parameter in function signature.
 */
public class SignatureParameter {
    private final Type type;
    private final String name;

    private final boolean variadic;
    private final boolean isRequired;

    private final String defaultValue;
    private Expression defaultValueExpression;

    public SignatureParameter(Type type) {
        this(type, null, false, false, null);
    }

    public SignatureParameter(Type type, boolean variadic) {
        this(type, null, variadic, false, null);
    }

    public SignatureParameter(Type type, String name) {
        this(type, name, false, false, null);
    }

    public SignatureParameter(Type type, String name, boolean variadic) {
        this(type, name, variadic, false, null);
    }

    public SignatureParameter(Type type, String name, boolean variadic, boolean isRequired, String defaultValue) {
        super();

        this.type = type;
        // Names are interned, so equal names share one String instance.
        this.name = name != null ? name.intern() : null;
        this.variadic = variadic;
        this.isRequired = isRequired;

        // Default text that ParserUtil judges empty is stored as null, which makes isOptional
        // return false.
        if (!ParserUtil.isEmptyExpression(defaultValue)) {
            this.defaultValue = defaultValue;
        } else {
            this.defaultValue = null;
        }
    }

    /**
     * Copies the declared fields but not the cached parsed expression, so the copy parses its
     * default again on first use.
     */
    public SignatureParameter(SignatureParameter param) {
        this(param.type, param.name, param.variadic, param.isRequired, param.defaultValue);
    }

    public String getName() {
        return this.name;
    }

    public Type getType() {
        return this.type;
    }

    public boolean isVariadic() {
        return this.variadic;
    }

    public boolean isRequired() {
        return this.isRequired;
    }

    /**
     * Optional means a default text is present; this is independent of the isRequired flag.
     */
    public boolean isOptional() {
        return this.defaultValue != null;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        string.append(this.type);
        if (this.variadic) {
            string.append("...");
        }
        if (this.name != null) {
            string.append(' ');
            string.append(this.name);
        }
        return string.toString();
    }

    public Expression getDefaultValueExpression(NamespaceModel namespaceModel) {
        // Once cached, the same expression is returned even if a different namespace model is
        // passed later.
        if (defaultValueExpression != null) {
            return defaultValueExpression;
        }

        if (!isOptional()) {
            throw new IllegalStateException("Parameter " + this.name + " is not optional");
        }

        Parser parser = new Parser(namespaceModel);
        try {
            Type expectedType = this.variadic ? new ListType(type) : type;
            defaultValueExpression = parser.parse(defaultValue, expectedType);
            return defaultValueExpression;
        } catch (ValidationException e) {
            throw new LspsRuntimeException(e.getMessage(), e);
        }
    }

    public String getDefaultValueExpressionText() {
        return defaultValue;
    }
}
