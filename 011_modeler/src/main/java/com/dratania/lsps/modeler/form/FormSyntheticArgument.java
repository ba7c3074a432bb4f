/*
 * Models one parameter of a synthetic function: a name and a type, optionally linked to another
 * argument. A referencing argument takes the ReferenceType of the referenced argument's type, and
 * at call sites it is passed as '&' plus the referenced name.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.Type;

public class FormSyntheticArgument {
    private final String name;
    private final Type type;
    private final FormSyntheticArgument referencedArgument;

    public FormSyntheticArgument(String name, Type type) {
        this(name, type, null);
    }

    /**
     * The referenced argument must be non-null, because its type is read to build the
     * ReferenceType.
     */
    public FormSyntheticArgument(String name, FormSyntheticArgument referencedArgument) {
        this(name, new ReferenceType(referencedArgument.getType()), referencedArgument);
    }

    private FormSyntheticArgument(String name, Type type, FormSyntheticArgument referencedArgument) {
        this.name = name;
        this.type = type;
        this.referencedArgument = referencedArgument;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public boolean isReference() {
        return referencedArgument != null;
    }

    public FormSyntheticArgument getReferencedArgument() {
        return referencedArgument;
    }

    /**
     * Valid only when isReference() is true; otherwise referencedArgument is null.
     */
    public String getReferencedArgumentName() {
        return referencedArgument.getName();
    }

    /**
     * Example: an argument r referencing x yields '&' followed by the encoded x, while a plain
     * argument x yields the encoded x.
     */
    public String getCallArgument() {
        if (isReference()) {
            return '&' + Parser.encodeIdentifier(getReferencedArgumentName());
        } else {
            return Parser.encodeIdentifier(getName());
        }
    }

    @Override
    public String toString() {
        return String.valueOf(type) + ' ' + name;
    }
}
