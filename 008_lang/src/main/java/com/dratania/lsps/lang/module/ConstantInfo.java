/*
 * Describes a named constant declared in a module: its type, privacy, an optional literal value
 * and string metadata, plus a module link and a free data slot. The shorter constructors chain
 * down to the six-argument one, so every instance gets its metadata map from
 * LangUtil.createMetadataMap. Only module and data can change after construction.
 */
package com.dratania.lsps.lang.module;

import com.dratania.lsps.lang.LangElement;
import com.dratania.lsps.lang.LangUtil;
import com.dratania.lsps.lang.type.Type;

import java.util.Collections;
import java.util.Map;

public class ConstantInfo implements LangElement, Cloneable {
    private final String name;
    private final Type type;
    private final boolean isPrivate;
    private final boolean isLiteral;
    private final Object literalValue;
    private final Map<String, String> metadata;
    private Module module;
    private Object data;

    /**
     * The module is assigned after delegating because this(...) must be the first statement. The
     * other constructors leave module null until setModule is called from within the package.
     */
    public ConstantInfo(Module module, String name, Type type, boolean isPrivate) {
        this(name, type, isPrivate);
        this.module = module;
    }

    public ConstantInfo(String name, Type type, boolean isPrivate) {
        // Non-literal by default, with isLiteral false and literalValue null.
        this(name, type, isPrivate, false, null);
    }

    public ConstantInfo(String name, Type type, boolean isPrivate, boolean isLiteral, Object literalValue) {
        this(name, type, isPrivate, isLiteral, literalValue, null);
    }

    public ConstantInfo(String name, Type type, boolean isPrivate, boolean isLiteral, Object literalValue, Map<String, String> metadata) {
        this.name = name;
        this.type = type;
        this.isPrivate = isPrivate;
        this.isLiteral = isLiteral;
        this.literalValue = literalValue;
        this.metadata = LangUtil.createMetadataMap(metadata);
    }

    public Module getModule() {
        return module;
    }

    void setModule(Module module) {
        this.module = module;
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

    public boolean isLiteral() {
        return isLiteral;
    }

    public Object getLiteralValue() {
        return literalValue;
    }

    @Override
    public Map<String, String> getMetadata() {
        // Callers cannot change the map through this view, but the view still reflects the
        // internal map.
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

    @Override
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public ConstantInfo clone() {
        try {
            // Object.clone gives a shallow copy, so the clone shares the metadata map, module and
            // data references with this instance. Since the class implements Cloneable, the catch
            // only rewraps the checked exception as an unchecked one.
            return (ConstantInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
