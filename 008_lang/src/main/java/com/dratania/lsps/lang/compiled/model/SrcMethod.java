/*
 * Builds a method declaration piece by piece through chained setters and renders it. toCodeString
 * emits the modifiers, the signature, the throws clause, and either a body block or ";".
 * toJavaString adds the annotations, then rewrites the text with string replacements and with
 * positional "$n" parameter placeholders. getHeaderString gives the annotated signature alone.
 * setBody also drops ABSTRACT, so the result depends on whether addModifier(ABSTRACT) was called
 * before or after it.
 */
package com.dratania.lsps.lang.compiled.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SrcMethod extends SrcObject {

    private List<SrcAnnotation> annotations = new ArrayList<>();
    private List<SrcModifier> modifiers = new ArrayList<>();
    private String returnType;
    private String name;
    private List<SrcParameter> parameters = new ArrayList<>();
    private List<String> exceptions = new ArrayList<>();
    /**
     * This stays null until setBody is called. A null body makes the method render as a signature
     * ending in ";".
     */
    private SrcExpression body;
    /**
     * Literal text substitutions that toJavaString applies to the whole rendered method. A
     * repeated key overwrites the earlier replacement.
     */
    private Map<String, String> replacements = new HashMap<>();

    public SrcMethod() {
        super();
        // Every method starts with this rewrite of "$Closure" to ".Closure".
        addReplacement("$Closure", ".Closure");
    }

    public SrcMethod addAnnotation(final SrcAnnotation annotation) {
        this.annotations.add(annotation);
        return this;
    }

    public SrcMethod addModifier(final SrcModifier modifier) {
        this.modifiers.add(modifier);
        return this;
    }

    public SrcMethod setReturnType(final String type) {
        this.returnType = type;
        return this;
    }

    public String getName() {
        return name;
    }

    public SrcMethod setName(final String name) {
        this.name = name;
        return this;
    }

    public SrcMethod addParameter(final SrcParameter parameter) {
        this.parameters.add(parameter);
        return this;
    }

    public SrcMethod addParameter(final String type, final String name) {
        this.parameters.add(new SrcParameter(type, name));
        return this;
    }

    public SrcMethod addException(final String exception) {
        this.exceptions.add(exception);
        return this;
    }

    public SrcExpression getBody() {
        return body;
    }

    public SrcMethod setBody(final SrcExpression exp) {
        // Expressions that report needsToBeWraped are first put into a SrcChainedExpression. The
        // result is then converted with toBlock, so the body always renders as a block.
        if (exp.needsToBeWraped()) {
            this.body = new SrcChainedExpression(exp);
        } else {
            this.body = exp;
        }
        this.body = (this.body).toBlock();
        // A method with a body cannot be abstract. List.remove drops only the first ABSTRACT
        // entry, and an ABSTRACT added after this call is kept.
        this.modifiers.remove(SrcModifier.ABSTRACT);
        return this;
    }

    public SrcMethod addReplacement(final String originString, final String replacementString) {
        this.replacements.put(originString, replacementString);
        return this;
    }

    @Override
    public String toCodeString() {
        final StringBuilder sb = new StringBuilder();
        for (final SrcModifier modifier : modifiers) {
            sb.append(modifier.toCodeString());
            sb.append(" ");
        }
        sb.append(returnType);
        // A null name leaves only the return type in front of the parameter list.
        if (name != null) {
            sb.append(" ");
            sb.append(name);
        }
        sb.append("(");
        boolean addComma = false;
        for (final SrcParameter parameter : parameters) {
            if (addComma) {
                sb.append(", ");
            }
            sb.append(parameter.toCodeString());
            addComma = true;
        }
        sb.append(")");

        // The keyword is emitted only for a non-empty list. The comma loop below then separates
        // the names, e.g. " throws A, B".
        if (!exceptions.isEmpty()) {
            sb.append(" throws ");
        }
        addComma = false;
        for (final String exception : exceptions) {
            if (addComma) {
                sb.append(", ");
            }
            sb.append(exception);
            addComma = true;
        }

        if (body != null) {
            sb.append(lineSeparator());
            sb.append(body.toCodeString());
        } else {
            sb.append(";");
        }

        return sb.toString();
    }

    @Override
    public String toJavaString() {
        final StringBuilder sb = new StringBuilder();
        for (final SrcAnnotation annotation : annotations) {
            sb.append(annotation.toCodeString());
            sb.append(lineSeparator());
        }

        sb.append(toCodeString());

        // Replacements run first, then the placeholders. Positions are 1-based: "$1" becomes the
        // first parameter's name, "$2" the second's, and so on.
        String result = sb.toString();
        for (final Map.Entry<String, String> entry : replacements.entrySet()) {
            result = result.replace(entry.getKey(), entry.getValue());
        }

        // replace from the last index so that e.g. "$10" is handled before "$1"
        for (int i = parameters.size() - 1; i >= 0; --i) {
            final SrcParameter param = parameters.get(i);
            result = result.replace("$" + (i + 1), param.getName());
        }
        return result;
    }

    /**
     * Produces the same signature text as toCodeString, preceded by the annotations. It has no
     * body or ";", and applies no replacements or placeholder substitution.
     */
    public String getHeaderString() {
        final StringBuilder sb = new StringBuilder();
        for (final SrcAnnotation annotation : annotations) {
            sb.append(annotation.toCodeString());
            sb.append(lineSeparator());
        }
        for (final SrcModifier modifier : modifiers) {
            sb.append(modifier.toCodeString());
            sb.append(" ");
        }
        sb.append(returnType);
        if (name != null) {
            sb.append(" ");
            sb.append(name);
        }
        sb.append("(");
        boolean addComma = false;
        for (final SrcParameter parameter : parameters) {
            if (addComma) {
                sb.append(", ");
            }
            sb.append(parameter.toCodeString());
            addComma = true;
        }
        sb.append(")");

        if (!exceptions.isEmpty()) {
            sb.append(" throws ");
        }
        addComma = false;
        for (final String exception : exceptions) {
            if (addComma) {
                sb.append(", ");
            }
            sb.append(exception);
            addComma = true;
        }

        return sb.toString();
    }

}
