/*
 * Describes a task type: its implementing class name, module name, typed parameters, which of them
 * are dynamic, a public flag and metadata. The constructor checks that the dynamic names are all
 * declared parameters. It then copies the parameter map, dynamic set and metadata, so later
 * changes to the caller's collections do not reach this object.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.lang.type.Type;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TaskInfo extends AbstractModelElement implements ParametrizedDescription {
			
    private final String className;
    private final String moduleName;
    private final Map<String, Type> parameters;
    private final Set<String> dynamicParameters;
    private final boolean isPublic;
    private final Map<String, String> metadata;

	public TaskInfo(String name, String moduleName, String classname, Map<String, Type> parameters, Set<String> dynamicParameters, boolean isPublic, Map<String, String> metadata) {
		super(name);
        this.moduleName = moduleName;
		this.className = classname;
        // Both parameters and dynamicParameters are dereferenced here, so neither may be null.
        // Example: parameters {a, b} with dynamic {b} passes, with dynamic {c} throws, and an
        // empty dynamic set always passes.
        if (!parameters.keySet().containsAll(dynamicParameters)) {
            throw new IllegalArgumentException("Dynamic parameters must be a subset of parameters");
        }
        this.parameters = new HashMap<String, Type>(parameters);
        this.dynamicParameters = new HashSet<String>(dynamicParameters);
        this.isPublic = isPublic;
        // Null metadata leaves an empty map.
        this.metadata = new HashMap<String, String>();
		if (metadata != null) {
			this.metadata.putAll(metadata);
		}
    }

	public String getModuleName() {
        return moduleName;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public Collection<String> getParameters() {
        // Names come in HashMap order, which is not defined.
        return Collections.unmodifiableCollection(parameters.keySet());
    }

    @Override
    public Type getParameterType(String name) {
        // Returns null for a name that is not a parameter.
        return parameters.get(name);
    }

    public boolean isPublic() {
        return isPublic;
    }

	public Map<String, String> getMetadata() {
		return Collections.unmodifiableMap(metadata);
	}

    @Override
    public boolean isDynamicParameter(String name) {
        return dynamicParameters.contains(name);
    }
}
