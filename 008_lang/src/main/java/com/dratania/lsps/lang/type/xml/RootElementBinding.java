package com.dratania.lsps.lang.type.xml;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.namespace.QName;

/**
 * Element binding definition.
 *
 */
public class RootElementBinding implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String namespace;
    private final String name;
    private final boolean nilable;

    /**
     * Constructor.
     *
     * @param namespace namespace of the input or output element
     * @param name name of the input or output element
     * @param nillable optionality of the element
     */
    public RootElementBinding(String namespace, String name, boolean nillable) {
        // Only the namespace is normalized, so getNamespace never returns null, while getName may.
        this.namespace = normalize(namespace);
        this.name = name;
        this.nilable = nillable;
    }

    /**
     * Returns namespace value that has equivalent meaning to the provided value.
     *
     * In particular, nulls becomes empty strings for literal namespaces.
     *
     * @param namespace value to be converted to always present namespace
     * @return normalized namespace
     */
    private String normalize(String namespace) {
        // Null and "" are treated as the same namespace, which is what QName itself uses for no
        // namespace.
        return (namespace == null) ? "" : namespace;
    }

    /**
     * Returns namespace of the input element.
     *
     * @return namespace of the input element
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * Returns name of the input element.
     *
     * @return name of the input element
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the QName of the root element
     *
     * @return QName of the root element
     */
    public QName getQName() {
        // Without a name there is no QName, so callers must handle a null result; the namespace is
        // always non-null at this point.
        return name == null ? null : new QName(getNamespace(), getName());
    }

    /**
     * Returns the nillable flag value for the root element
     *
     * @return nillable flag value for the root element
     */
    public boolean isNilable() {
        return nilable;
    }

    /**
     * Checks whether QName of the root element binding matches of the given namespece and name
     *
     * @param namespace namespace to be matched
     * @param name name to be matched
     * @return true if namespace and name matches QName of the root element, false otherwise
     */
    public boolean matches(String namespace, String name) {
        // The argument namespace is normalized the same way as the stored one, so a null namespace
        // matches a binding built with "" and the other way round. Names compare null-safely, so
        // two null names match.
        return getNamespace().equals(normalize(namespace)) && Objects.equals(getName(), name);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("REB=(");
        s.append(this.getQName() == null ? "[noname]" : this.getQName().toString());
        // Inverted flag: "0" means the element is nillable and "1" means it is not.
        s.append(this.isNilable() ? ";0" : ";1");
        s.append(")");
        return s.toString();
    }

}
