/*
 * Holds one constraint type declared in a named module: the type it applies to, its named
 * parameter types and generic bounds, and a mutable data slot. The module is kept only as a name
 * string.
 */
package com.dratania.lsps.lang.module;

import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.Type;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConstraintTypeInfo {
    private final String moduleName;
    private final String name;
    private final Type appliedTo;
    private final Map<String, Type> parameters;
    private final Map<String, Type> genericBounds;
    private Object data;

    public ConstraintTypeInfo(String moduleName, String name,
                              Type appliedTo,
                              Map<String, Type> parameters,
                              Map<String, Type> genericBounds) {
        this.moduleName = moduleName;
        this.name = name;
        this.appliedTo = appliedTo;
        // Both maps are copied, so later changes to the caller's maps do not reach this object. A
        // null map makes the HashMap constructor throw NullPointerException.
        this.parameters = new HashMap<>(parameters);
        this.genericBounds = new HashMap<>(genericBounds);
    }

    public String getName() {
        return name;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getFullName() {
        return QID.getFullName(moduleName, name);
    }

    public Type getAppliedTo() {
        return appliedTo;
    }

    public Map<String, Type> getParameters() {
        return Collections.unmodifiableMap(parameters);
    }

    public Map<String, Type> getGenericBounds() {
        return Collections.unmodifiableMap(genericBounds);
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
