/*
 * Presents a record holder's properties as namespace variables: lookups, reads and writes go
 * through the record type's property list and the holder's getProperty and setProperty. Its base
 * part receives the holder's id and the module namespace that the given namespace returns for the
 * record type's module. Adding variables throws UnsupportedOperationException, so the variable set
 * is the one the record type declares.
 */
package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.MockNamespacePart;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.Type;

import java.util.HashSet;
import java.util.Set;

public class MockRecordNamespace extends MockNamespacePart {

    private final RecordHolder recordHolder;

    MockRecordNamespace(Namespace namespace, RecordHolder recordHolder) {
        super(recordHolder.getId(), namespace.getModuleNamespace(recordHolder.getType().getModuleName()));
        this.recordHolder = recordHolder;
    }

    @Override
    public RecordHolder getThis() {
        return recordHolder;
    }

    @Override
    public boolean containsVariable(String name) {
        // A name counts as a variable only if the record type declares it, whatever the holder's
        // map holds.
        return recordHolder.getType().getProperty(name) != null;
    }

    @Override
    public Set<String> getVariableNames() {
        // Returns a fresh set, so callers may change it without touching the type's property
        // names.
        return new HashSet<>(recordHolder.getType().getPropertyNames());
    }

    @Override
    public Object getVariableValue(String name) {
        return recordHolder.getProperty(name);
    }

    @Override
    public void setVariableValue(String name, Object value) {
        recordHolder.setProperty(name, value);
    }

    @Override
    public Type getVariableType(String name) {
        RecordProperty property = recordHolder.getType().getProperty(name);
        // Undeclared names yield null, matching the Namespace contract for unknown variables.
        return property != null ? property.getType() : null;
    }

    @Override
    public NamespaceModel getNamespaceModel() {
        // Needs a parent namespace; the record type derives its model from the parent's model.
        final NamespaceModel parent = getParentNamespace().getNamespaceModel();
        return recordHolder.getType().getNamespaceModel(parent, false, false);
    }

    @Override
    public void addNewVariable(String name, Type type, boolean isDefinedInExpression) {
        throw new UnsupportedOperationException();
    }

}
