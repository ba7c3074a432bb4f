/*
 * Builds the XML mapping objects for a record and for a record field out of flat maps of string
 * metadata. Per-node settings use keys made of the node prefix, a property name and an index
 * starting at one, such as node_name_1. Both builders count nodes by collecting the last character
 * of every key that starts with node. A missing flag reads as false through Boolean.valueOf, and a
 * missing kind or ordering falls back to ELEMENT or DEFAULT.
 */
package com.dratania.lsps.lang.type.xml;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Helper class for creating XMLMapping instances from metadata.
 *
 */
@Deprecated
public class TemporaryXMLMappingHelper {
    @Deprecated
    public static final String NAME = "name";
    @Deprecated
    public static final String NAMESPACE = "namespace";
    @Deprecated
    public static final String ORDERING = "ordering";
    private static final String NODE = "node";
    @Deprecated
    public static final String FIELDORDER = "fieldorder";
    @Deprecated
    public static final String NODE_NAME = NODE + "_name_";
    @Deprecated
    public static final String NODE_NAMESPACE = NODE + "_namespace_";
    @Deprecated
    public static final String NODE_NILLABLE = NODE + "_nillable_";
    @Deprecated
    public static final String TRANSIENT = "transient";
    @Deprecated
    public static final String KIND = "kind";
    @Deprecated
    private static final String UNINTERPRETED = "uninterpreted";
    @Deprecated
    public static final String WILDCARD = "wildcard";
    @Deprecated
    public static final String REQUIRED = "required";
    @Deprecated
    public static final String NODE_REQUIRED = NODE + "_required_";
    @Deprecated
    public static final String NODE_TYPE = NODE + "_type_";
    @Deprecated
    public static final String NODE_XSD_TYPE_NAME = NODE + "_XSD_type_name_";
    @Deprecated
    public static final String NODE_XSD_TYPE_NAMESPACE = NODE + "_XSD_type_namespace_";
    @Deprecated
    public static final String NODE_MAPPED_AS = NODE + "_mapped_as_";

    @Deprecated
    public static RecordXMLMappingNew createForRecord(Map<String, String> metadata) {
        String fieldorder = metadata.get(FIELDORDER);

        List<String> order;
        // A blank or missing fieldorder gives an empty order. Otherwise the names are split on
        // commas without trimming, so "a,b" gives a and b, but "a, b" keeps the leading space in
        // the second name.
        if (fieldorder == null || fieldorder.trim().isEmpty()) {
            order = Collections.<String> emptyList();
        } else {
            String[] split = fieldorder.split(","); //$NON-NLS-1$
            order = Arrays.asList(split);
        }

        // The number of distinct trailing characters is taken as the node count. For example, keys
        // node_name_1, node_nillable_1 and node_name_2 give the set {1, 2}, so indices 1 and 2 are
        // read below.
        Set<Character> uniqueBindings = new HashSet<>();

        for (Entry<String, String> entry : metadata.entrySet()) {
            String key = entry.getKey();

            if (key != null && key.startsWith(NODE)) {
                uniqueBindings.add(key.charAt(key.length() - 1));
            }
        }

        List<RootElementBinding> rootElementBindings = new ArrayList<>();
        // If an index has no keys, that binding gets a null name and namespace and a false
        // nillable flag.
        for (int i = 1; i <= uniqueBindings.size(); i++) {
            RootElementBinding reb = new RootElementBinding(metadata.get(NODE_NAMESPACE + i),
                    metadata.get(NODE_NAME + i), Boolean.valueOf(metadata.get(NODE_NILLABLE + i)));
            rootElementBindings.add(reb);
        }

        // ORDERING must hold the exact name of a RecordXMLFieldOrdering constant, or valueOf
        // throws IllegalArgumentException.
        RecordXMLMappingNew m = new RecordXMLMappingNew(metadata.get(NAMESPACE), metadata.get(NAME),
                (metadata.get(ORDERING) == null) ? RecordXMLFieldOrdering.DEFAULT : RecordXMLFieldOrdering
                        .valueOf(metadata.get(ORDERING)), order, rootElementBindings);

        return m;
    }

    public static FieldXMLMapping createForField(Map<String, String> metadata, Module mainModule)
            throws ValidationException {
        // Counts nodes by trailing key character, the same way createForRecord does.
        Set<Character> uniqueBindings = new HashSet<>();

        for (Entry<String, String> entry : metadata.entrySet()) {
            String key = entry.getKey();

            if (key != null && key.startsWith(NODE)) {
                uniqueBindings.add(key.charAt(key.length() - 1));
            }
        }

        List<NodeBinding> elementBindings = new ArrayList<>();

        for (int i = 1; i <= uniqueBindings.size(); i++) {
            String typeDef = metadata.get(NODE_TYPE + i);

            Type type = null;
            // Null or empty type text leaves the type null. Otherwise a new Parser built on
            // mainModule parses the text for each node.
            if (typeDef != null && !typeDef.isEmpty()) {
                type = new Parser(mainModule).parseType(typeDef);
            }

            NodeBinding eb = new NodeBinding(metadata.get(NODE_NAMESPACE + i), metadata.get(NODE_NAME + i),
                    Boolean.valueOf(metadata.get(NODE_NILLABLE + i)), Boolean.valueOf(metadata.get(NODE_REQUIRED + i)),
                    type, metadata.get(NODE_XSD_TYPE_NAME + i), metadata.get(NODE_XSD_TYPE_NAMESPACE + i),
                    BaseXSDType.getByName(metadata.get(NODE_MAPPED_AS + i)));

            elementBindings.add(eb);
        }

        // Each flag is true only when its key holds the text true in any letter case. KIND must
        // name a NodeXMLKind constant, or valueOf throws IllegalArgumentException.
        FieldXMLMapping m = new FieldXMLMapping(Boolean.valueOf(metadata.get(TRANSIENT)), (metadata.get(KIND) == null)
                ? NodeXMLKind.ELEMENT : NodeXMLKind.valueOf(metadata.get(KIND)),
                Boolean.valueOf(metadata.get(UNINTERPRETED)), Boolean.valueOf(metadata.get(WILDCARD)),
                Boolean.valueOf(metadata.get(REQUIRED)), elementBindings);

        return m;
    }
}
