package com.dratania.lsps.lang.type.xml;

import com.dratania.lsps.lang.type.Type;

/**
 * NodeBinding.
 * <p>Metadata about an XML node: its name, requiredness, type and XSD mapping.
 *
 */
public class NodeBinding extends RootElementBinding {
    private static final long serialVersionUID = 1L;

    private final boolean required;
    private final Type type;
    private final String xsdTypeName;
    private final String xsdTypeNamespace;
    private final BaseXSDType mappedAs;

    /**
     * Construct NodeBinding with the given initial parameters.
     * @param namespace XML namespace
     * @param name XML element name
     * @param nillable is value of the XML node nillable
     * @param required is XML node required
     * @param type internal node type.
     * Unlike {@link #mappedAs} attribute, {@link #type} may be a complex type, for e.g. record.
     * @param xsdTypeName XSD type name
     * @param xsdTypeNamespace XSD namespace
     * @param mappedAs {@link BaseXSDType}
     */
    public NodeBinding(String namespace, String name, boolean nillable
            , boolean required, Type type
            , String xsdTypeName, String xsdTypeNamespace, BaseXSDType mappedAs) {
        // The superclass turns a null namespace into an empty string; the name may stay null.
        super(namespace, name, nillable);
        this.required = required;
        this.type = type;
        this.xsdTypeName = xsdTypeName;
        this.xsdTypeNamespace = xsdTypeNamespace;
        this.mappedAs = mappedAs;
    }

    public boolean isRequired() {
        return required;
    }

    public Type getType() {
        return type;
    }

    public String getXsdTypeName() {
        return xsdTypeName;
    }

    public String getXsdTypeNamespace() {
        return xsdTypeNamespace;
    }

    public BaseXSDType getMappedAs() {
        return mappedAs;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("NB=(");
        // Compact debug form: "!" marks a required node and "?" an optional one.
        s.append(this.isRequired() ? "!;" : "?;");
        s.append(this.getQName() == null ? "[noname]" : this.getQName().toString());
        // The flag is inverted: "0" means the node is nillable and "1" means it is not, matching
        // RootElementBinding.toString.
        s.append(this.isNilable() ? ";0;" : ";1;");
        // The type may be null because the constructor does not check it, so the placeholder keeps
        // toString from failing.
        s.append(this.getType() == null ? "[notype]" : this.getType().toString());
        s.append(")");
        return s.toString();
    }
}
