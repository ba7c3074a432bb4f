/*
 * In-memory component registry that indexes each registered object under one or more string names
 * and under every interface its class implements, directly or through superclasses and
 * superinterfaces. Names must be unique. Interface lookups keep registration order, so the first
 * registrant wins in single-component queries.
 */
package com.dratania.lsps.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.security.PermitAll;

@PermitAll
public class ComponentServiceSupport {

	private final Map<String, Object> componentsByName = new HashMap<String, Object>(); 
	private final Map<Class<?>, List<Object>> componentsByClass = new HashMap<Class<?>,List<Object>>(); 
	
	public void registerRemote(Object component, Class<?> clazz) {
		// Remote views are keyed by the class name plus #Remote, e.g. com.x.Foo#Remote, so they
		// can sit beside the local com.x.Foo entry.
		register(component, clazz.getName() + "#Remote");
	}	
	
	public final void register(Object component, Class<?> classAsName) {
		register(component, classAsName.getName());
	}
	
	public void register(Object component, String... names) {

		for (String name : names) {

			if (componentsByName.containsKey(name)) {
				throw new LspsSettingsException("Duplicate component " + name);
			}
	
			componentsByName.put(name, component);
		}
		
		// Only interfaces become keys, never the concrete class or its superclasses, so
		// getComponent(SomeClass.class) with a class argument returns null.
		for (Class<?> intf : getAllInterfaces(component.getClass())) {

			List<Object> list = componentsByClass.get(intf);
			if (list == null) {
				list = new ArrayList<Object>();
				componentsByClass.put(intf, list);
			}
			
			list.add(component);
		}
	}

	private Set<Class<?>> getAllInterfaces(Class<?> clazz) {
		final HashSet<Class<?>> result = new HashSet<Class<?>>();
		getAllInterfaces(clazz, result);
		return result;
	}
	
	private void getAllInterfaces(Class<?> clazz, Set<Class<?>> result) {

		if (clazz != null) {
			for (Class<?> intf : clazz.getInterfaces()) {
				result.add(intf);
				// Recurses into superinterfaces; the Set drops an interface reached by several
				// paths.
				getAllInterfaces(intf, result);
			}
			
			getAllInterfaces(clazz.getSuperclass(), result);
		}
}
	
	public Object getComponent(String name) {
		return componentsByName.get(name);
	}

	public <T> T getComponent(String name, Class<T> clazz) {
		return clazz.cast(getComponent(name));
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getComponent(Class<T> clazz) {
		List<T> list = (List<T>) componentsByClass.get(clazz);
		// Returns the first component registered for that interface, or null when there is none.
		return (list == null) ? null : list.get(0);
	}
	
	@SuppressWarnings("unchecked")
	public <T> List<T> getComponents(Class<T> clazz) {
		List<T> list = (List<T>) componentsByClass.get(clazz);
		return (list == null) ? Collections.<T>emptyList() : list;
	}
}
