/*
 * Describes one kind of module resource: a name, a regular expression for file names, and three
 * flags. The pattern is compiled once in the constructor, so match can run repeatedly without
 * recompiling.
 */
package com.dratania.lsps.modeler.module;

import java.util.regex.Pattern;

/**
 * Provides description for module resource loaders. Description contains
 * information about resource name pattern to which loader is related and also
 * about type of tool.
 */
public class ModuleResourceLoaderDescription {

	private final String name;
	private final String namePattern;
	private final boolean containsDiagrams;
	private final boolean containsExpressions;
	private final Pattern compiledPattern;

	private final boolean isRootVisible;
	
	public ModuleResourceLoaderDescription(String name, String namePattern, boolean containsDiagrams, boolean containsExpressions, boolean isRootVisible) {
		this.name = name;
		this.namePattern = namePattern;
		this.containsDiagrams = containsDiagrams;
		this.containsExpressions = containsExpressions;
		this.isRootVisible = isRootVisible;
		// An invalid expression makes the constructor throw PatternSyntaxException.
		compiledPattern = Pattern.compile(namePattern);
	}

	public String getName() {
		return name;
	}

	public String getNamePattern() {
		return namePattern;
	}

	public boolean containsDiagrams() {
		return containsDiagrams;
	}
	
	/**
	 * matches() requires the whole name to fit the pattern. For example, ".*\\.x" accepts "a.x"
	 * but rejects "a.x.bak".
	 */
	public boolean match(String name) {
		return compiledPattern.matcher(name).matches();
	}
	
	@Override
	public String toString() {
		return "ModuleResourceLoaderDescription " + namePattern;
	}

	public boolean isRootVisible() {
		return isRootVisible;
	}
	
	public boolean containsExpressions() {
		return containsExpressions;
	}
}
