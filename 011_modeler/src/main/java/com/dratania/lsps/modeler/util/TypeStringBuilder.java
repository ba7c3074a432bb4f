/*
 * Turns a type into its source-language text by visiting it recursively. Record and enumeration
 * names are encoded as identifiers, and collection, map, reference, type and closure types are
 * written in generic-bracket syntax around their rendered parts. Any other type falls back to its
 * toString.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleTypeVisitor;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeType;

public class TypeStringBuilder extends SimpleTypeVisitor<String, RuntimeException> {

    @Override
    public String visitType(Type type) {
        // Fallback for every type kind without its own visit method below.
        return type.toString();
    }

    @Override
    public String visit(RecordType recordType) {
        // Only the name is passed through encodeIdentifier; no module qualifier is added here.
        return Parser.encodeIdentifier(recordType.getName());
    }

    @Override
    public String visit(EnumerationType enumerationType) {
        return Parser.encodeIdentifier(enumerationType.getName());
    }

    @Override
    public String visit(SetType setType) {
        return "Set<" + setType.getItemType().accept(this) + '>';
    }

    @Override
    public String visit(ListType listType) {
        return "List<" + listType.getItemType().accept(this) + '>';
    }

    @Override
    public String visit(MapType mapType) {
        // Index type first, then item type, separated by ", ", for example "Map<K, V>" when the
        // parts render as K and V.
        return "Map<" + mapType.getIndexType().accept(this) + ", " + mapType.getItemType().accept(this) + '>';
    }

    /**
     * Arguments are comma-separated, followed by " : " and the return type. Arguments rendering as
     * A and B with return C give "{A, B : C}", and a closure with no arguments gives "{ : C}".
     */
    @Override
    public String visit(ClosureType closureType) {
        StringBuilder inside = new StringBuilder();
        int count = closureType.getArgumentCount();
        for (int i = 0; i < count; i++) {
            inside.append(closureType.getArgumentType(i).accept(this));
            if (i < count - 1) {
                inside.append(", ");
            }
        }
        inside.append(" : " + closureType.getReturnType().accept(this));
        return "{" + inside.toString() + "}";
    }

    @Override
    public String visit(ReferenceType referenceType) {
        return "Reference<" + referenceType.getReferencedType().accept(this) + '>';
    }

    @Override
    public String visit(TypeType typeType) {
        return "Type<" + typeType.getType().accept(this) + '>';
    }

    @Override
    public String visit(CollectionType collectionType) {
        return "Collection<" + collectionType.getItemType().accept(this) + '>';
    }

}
