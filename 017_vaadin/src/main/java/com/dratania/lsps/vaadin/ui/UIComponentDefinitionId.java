/*
 * Identifies a component definition by the string form of its base-level entity id, so components
 * created from the same definition share one key. Equality and hash code depend only on that
 * string, which lets UIComponentScope use it as a map key grouping such components.
 */
package com.dratania.lsps.vaadin.ui;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;

import java.io.Serializable;

public final class UIComponentDefinitionId implements Serializable {
    public final String id;
    
    private UIComponentDefinitionId(String id) {
        Preconditions.checkNotNull(id);
        this.id = id;
    }
    
    @Override
    public String toString() {
        return "UIComponentDefinitionId{" + id + '}';
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Since the class is final, comparing getClass() rejects only null and objects of other
        // types.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UIComponentDefinitionId that = (UIComponentDefinitionId) o;

        if (!id.equals(that.id)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public static UIComponentDefinitionId get(UIComponent component) {
        return get(component.getComponentData().getScreen(), component.getComponentData().getComponentDefinition());
    }
    
    public static UIComponentDefinitionId get(LspsScreen screen, RecordHolder componentDefinition) {
        // Appending "" converts the entity id to its String form, so any id type produces a usable
        // key string.
        String id = componentDefinition.getBaseLevelEntityId() + "";
        return new UIComponentDefinitionId(id);
    }
}
