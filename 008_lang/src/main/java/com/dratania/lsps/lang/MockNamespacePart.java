/*
 * Child namespace layered over a required parent: it owns a mutable map of free type bindings
 * keyed by free type name and forwards module, type, constant and this-record queries to the
 * parent. Free type lookups read only the local map, while getAllFreeTypeNames merges local names
 * with the parent's. It has no namespace model of its own.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.Type;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Extends a parent namespace with free type mappings; everything else is delegated
 * to the parent namespace.
 */
public class MockNamespacePart extends AbstractMockNamespace {
	private final Namespace parent;
	private final Map<String, Type> freeTypes;

	public MockNamespacePart(String name, Namespace parent) {
		this(name, parent, Collections.emptyMap());
	}

	/**
	 * Keys are turned from FreeType into its name, so two free types with the same name collapse
	 * into one entry, the later one in iteration order winning. The map is created even when the
	 * mapping is empty, because setFreeType adds to it later.
	 */
	MockNamespacePart(String name, Namespace parent, Map<FreeType, Type> freeTypeMapping) {
		super(name);
		this.parent = Objects.requireNonNull(parent, "parent must not be null");
		int freeTypeSize = freeTypeMapping.size();
		if (freeTypeSize > 0) {
			freeTypes = new HashMap<>(freeTypeSize);
			for (Map.Entry<FreeType, Type> entry : freeTypeMapping.entrySet()) {
				freeTypes.put(entry.getKey().getName(), entry.getValue());
			}
		}
		else {
			freeTypes = new HashMap<>();
		}
	}

	@Override
	public void setFreeType(FreeType freeType, Type type) {
		// Binding a name that is already bound replaces the earlier type.
		freeTypes.put(freeType.getName(), type);
	}

	@Override
	public Collection<String> getModuleNames() {
		return parent.getModuleNames();
	}

	@Override
	public Namespace getModuleNamespace(String name) {
		return parent.getModuleNamespace(name);
	}

	@Override
	public Namespace getParentNamespace() {
		return parent;
	}

	@Override
	public Type resolveType(String typeName) {
		return parent.resolveType(typeName);
	}

	@Override
	public Object getConstantValue(String moduleName, String constantName) {
		return parent.getConstantValue(moduleName, constantName);
	}

	@Override
	public NamespaceModel getNamespaceModel() {
		return null;
	}

	@Override
	public RecordHolder getThis() {
		return parent.getThis();
	}

	@Override
	JavaOperationExecutorFactory getJavaOperationExecutorFactory() {
		// Only AbstractMockNamespace parents expose the package-private factory getter; any other
		// parent gives null.
		if (parent instanceof AbstractMockNamespace) {
			return ((AbstractMockNamespace)parent).getJavaOperationExecutorFactory();
		}
		return null;
	}

    @Override
    public Type getFreeType(FreeType type) {
        // The parent is not consulted, so a free type bound only in an ancestor reads as null
        // here.
        return freeTypes != null ? freeTypes.get(type.getName()) : null;
    }

    @Override
    public Set<String> getAllFreeTypeNames() {
        Set<String> result = new HashSet<>();
        if (freeTypes != null) {
            result.addAll(freeTypes.keySet());
        }
        // Parent names are added after local ones, and the set keeps a name bound at both levels
        // only once.
        result.addAll(parent.getAllFreeTypeNames());
        return result;
    }
}
