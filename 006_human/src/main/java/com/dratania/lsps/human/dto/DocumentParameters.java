/*
 * Wraps a set of name and value string pairs for JAXB transfer. The nested Parameter class is the
 * element type and cannot be changed after construction except through JAXB field binding.
 */
package com.dratania.lsps.human.dto;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Used by application to send user initiated parameter changes back into UIApplication.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DocumentParameters implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This annotation applies to the parameters field below despite the blank line, so each set
     * entry is written as its own parameter element.
     */
    @XmlElement(name = "parameter")

    private Set<Parameter> parameters;

    /* Used by JAXB */
    @SuppressWarnings("unused")
    protected DocumentParameters() {
    }

    public DocumentParameters(Set<Parameter> parameters) {
        super();
        // The set is kept by reference, not copied.
        this.parameters = parameters;
    }

    /**
     * Returns a read-only view rather than a copy, so later changes to the set passed to the
     * constructor still show through. A null set makes this call throw NullPointerException.
     */
    public Set<Parameter> getParameters() {
        return Collections.unmodifiableSet(parameters);
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Parameter implements Serializable {

        private static final long serialVersionUID = 1L;

        private String name;

        private String value;

        /* Used by JAXB */
        @SuppressWarnings("unused")
        protected Parameter() {
        }

        public Parameter(final String name, final String value) {
            super();
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

}
