package com.dratania.lsps.lang.type.xml;

import com.dratania.lsps.common.collections.ImmutableArrayList;

import java.util.Collections;
import java.util.List;

/**
 * Metadata about XML mapping of the particular node (element or attribute).
 *
 */
public class RecordXmlMapping extends XmlMapping {
    private static final long serialVersionUID = 1L;

    private final String[] fieldsOrder;

    /**
     * Constructor for RecordXmlMapping
     * @param xsdType is a name of XSDType
     * @param xmlNamespace is a value of the node XML namespace
     * @param nodeName is a value of the node name
     * @param nillable is the node element element nillable (ie has or may have zero value, "xsi:nil=true")
     * @param fieldsOrder inner record type field order. It could be null or empty list,
     * in this case order considered as non defined (arbitrary)
     */
    public RecordXmlMapping(String xsdType, String xmlNamespace, String nodeName, boolean nillable,
            List<String> fieldsOrder) {
        super(xsdType, xmlNamespace, nodeName, nillable);
        // Both null and an empty list mean the order is undefined, so both are stored as null and
        // behave the same afterwards.
        if (fieldsOrder != null && !fieldsOrder.isEmpty()) {
            // The list is copied into an array, so later changes to the caller's list do not
            // affect this mapping.
            this.fieldsOrder = fieldsOrder.toArray(new String[fieldsOrder.size()]);
        } else {
            this.fieldsOrder = null;
        }
    }

    public List<String> getFieldsOrder() {
        // Each call wraps the stored array in a new immutable list, so callers cannot reorder the
        // fields; an undefined order is returned as an empty list, never null.
        if (this.fieldsOrder != null) {
            return new ImmutableArrayList<>(this.fieldsOrder);
        }
        return Collections.emptyList();
    }
}
