/*
 * Module-level namespace for tests, backed by a Module that also serves as its namespace model.
 * Imported namespaces, if any, are searched depth-first for module names and module lookups, types
 * are parsed from strings against the module, and constants come from modules the module imports.
 * It has no parent, no this-record and no free types; binding a free type here throws.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.TypeParser;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Simple implementation of {@link Namespace} that could be used for testing purposes.
 */
public class MockNamespace extends AbstractMockNamespace {
	private final Module module;
	private Collection<Namespace> imports;
	private final JavaOperationExecutorFactory executorFactory;

	public MockNamespace(String name) {
		this(new BasicModule(name));
	}

	public MockNamespace(Module module) {
		this(module, null);
	}

	public MockNamespace(Module module, Collection<Namespace> imports) {
		this(module, imports, null);
	}

	public MockNamespace(Module module, Collection<Namespace> imports, JavaOperationExecutorFactory executorFactory) {
		super(module.getName());
		this.module = module;
		// The copy keeps later changes to the caller's collection out; null stays null and means
		// no imports.
		this.imports = imports != null ? new ArrayList<>(imports) : null;
		this.executorFactory = executorFactory;
	}

	@Override
	public Collection<String> getModuleNames() {
		// A HashSet collapses names reached through several import paths into one entry.
		Collection<String> result = new HashSet<>();
		result.add(getName());
		if (imports != null) {
			for (Namespace imp : imports) {
				result.addAll(imp.getModuleNames());
			}
		}
		return result;
	}

	@Override
	public Namespace getModuleNamespace(String name) {
		// The own module wins; otherwise the first import, in iteration order, that resolves the
		// name is used, and null means no match. A null name throws NullPointerException here.
		if (name.equals(getName())) {
			return this;
		}
		if (imports != null) {
			for (Namespace imp : imports) {
				Namespace found = imp.getModuleNamespace(name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Override
	public Namespace getParentNamespace() {
		return null;
	}

	@Override
	public Type resolveType(String typeName) {
		Objects.requireNonNull(typeName, "type must not be null");
		try {
			// A new parser is made per call, and its ValidationException is rethrown as
			// IllegalArgumentException with the same message and cause.
			return new TypeParser(getNamespaceModel(), false).parseType(typeName);
		}
		catch (ValidationException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	@Override
	public Object getConstantValue(String moduleName, String constantName) {
		// The module is looked up with getImportedModuleByName; when that gives null the constant
		// is null rather than an error.
		Module constModule = module.getImportedModuleByName(moduleName);
		if (constModule == null) {
			return null;
		}
		return constModule.getConstantValue(constantName);
	}

	@Override
	public NamespaceModel getNamespaceModel() {
		return module;
	}

	@Override
	public RecordHolder getThis() {
		return null;
	}

	@Override
	JavaOperationExecutorFactory getJavaOperationExecutorFactory() {
		return this.executorFactory;
	}

    @Override
    public Type getFreeType(FreeType type) {
        // No free types are bound at this level, so every lookup gives null.
        return null;
    }

    @Override
    public void setFreeType(FreeType type, Type value) {
        // Free types are bound in the child namespaces.
        throw new UnsupportedOperationException("Free types cannot be bound in a module namespace");
    }

    @Override
    public Set<String> getAllFreeTypeNames() {
        return Collections.emptySet();
    }
}
