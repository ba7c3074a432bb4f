/*
 * Registry backed by a HashMap. put replaces any contributor under the same key, and get returns
 * null for an unknown key. getContributors copies the values into a new array in no fixed order.
 */
package com.dratania.lsps.modeler.module;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

class LangContributorRegistryImpl implements LangContributorRegistry {

	private Map<String,ILangContributor> map = new HashMap<String,ILangContributor>();
	
	public LangContributorRegistryImpl() {
	}

	@Override
	public ILangContributor get(String key) {
		return map.get(key);
	}

	@Override
	public ILangContributor[] getContributors() {
		Collection<ILangContributor> collection = map.values(); 
		return collection.toArray(new ILangContributor[collection.size()]);
	}

	@Override
	public void put(String key, ILangContributor contributor) {
		map.put(key, contributor);
	}

}
