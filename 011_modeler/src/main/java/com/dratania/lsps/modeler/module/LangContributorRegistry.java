/*
 * Keyed registry of language contributors, with one shared instance created when the interface is
 * initialized.
 */
package com.dratania.lsps.modeler.module;

public interface LangContributorRegistry {
	public static LangContributorRegistry INSTANCE = new LangContributorRegistryImpl();
	
	ILangContributor get(String key);
	void put(String key, ILangContributor contributor);
	ILangContributor[] getContributors();
}
