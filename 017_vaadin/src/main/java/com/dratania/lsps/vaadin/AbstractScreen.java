/*
 * Supplies the two component lookups that screens share. Components for a definition are looked up
 * in the scope of the given component, and the full set comes from the root scope's registry.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentDefinitionId;
import com.dratania.lsps.vaadin.ui.components.UIComponent;

import java.util.Set;

public abstract class AbstractScreen implements LspsScreen {

	@Override
	public Set<UIComponent> getComponentsForDefinition(RecordHolder componentDefinition, UIComponent scopeComponent) {
		UIComponentDefinitionId definitionId = UIComponentDefinitionId.get(this, componentDefinition);
		return scopeComponent.getComponentData().getScope().getComponentsForDefinition(definitionId);
	}
	
	@Override
	public Set<UIComponent> getAllComponents() {
		return getRootScope().getRegisteredComponents();
	}
}
