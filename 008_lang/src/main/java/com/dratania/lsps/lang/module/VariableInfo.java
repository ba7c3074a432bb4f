/*
 * Describes a variable declared in a namespace: its name, type, privacy and read-only flags and
 * string metadata, together with a mutable data slot. All three constructors end in the
 * six-argument one, which rejects a null namespace, name or type.
 */
package com.dratania.lsps.lang.module;

import com.dratania.lsps.lang.LangElement;
import com.dratania.lsps.lang.LangUtil;
import com.dratania.lsps.lang.type.Type;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public class VariableInfo implements LangElement {
    private final String name;
    private final Type type;
    private final boolean isPrivate;
    private final boolean isReadOnly;
    private final NamespaceModel namespaceModel;
    private final Map<String, String> metadata;
    private Object data;

    public VariableInfo(NamespaceModel namespaceModel, String name, Type type) {
        // Defaults to a public, writable variable with no metadata.
        this(namespaceModel, name, type, false, false);
    }

    public VariableInfo(NamespaceModel namespaceModel, String name, Type type, boolean isPrivate, boolean isReadOnly) {
        this(namespaceModel, name, type, isPrivate, isReadOnly, null);
    }

    public VariableInfo(NamespaceModel namespaceModel, String name, Type type, boolean isPrivate, boolean isReadOnly, Map<String, String> metadata) {
        this.namespaceModel = Objects.requireNonNull(namespaceModel, "namespaceModel must not be null");
        this.name = Objects.requireNonNull(name, "name must not be null");
        this.type = Objects.requireNonNull(type, "type must not be null");
        this.isPrivate = isPrivate;
        this.isReadOnly = isReadOnly;
        // Metadata may be null here; the stored map always comes from LangUtil.createMetadataMap.
        this.metadata = LangUtil.createMetadataMap(metadata);
    }

    public NamespaceModel getNamespaceModel() {
        return namespaceModel;
    }

    @Override
    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    @Override
    public String toString() {
        // For a private variable named count whose type prints as Integer, this gives "private
        // Integer count". Metadata and data are not shown.
        return (isPrivate ? "private " : "public ") + type.toString() + ' ' + name;
    }

    @Override
    public Map<String, String> getMetadata() {
        // Callers get a read-only view over the internal map.
        return Collections.unmodifiableMap(metadata);
    }

    @Override
    public String getMetadata(String key) {
        return metadata.get(key);
    }

    @Override
    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public void setData(Object data) {
        // data is the only field that can change after construction.
        this.data = data;
    }

    @Override
    public Object getData() {
        return data;
    }
}
