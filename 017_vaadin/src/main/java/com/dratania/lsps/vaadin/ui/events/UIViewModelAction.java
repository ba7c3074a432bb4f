/*
 * Registers itself with the screen through addViewModelAction after recording a tracker entry
 * against the owner's component. Its definition supplies three closures, each run in the scope
 * component: clearViewModel and mergeViewModel yield sets of records through the getters, and
 * viewModelInit runs from invokePostProcessAction. Nothing is cached, so each getter call runs its
 * closure again.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.SetVariant;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Set;

/**
 * Listener action which registers itself on the screen as a view model action.
 */
@SuppressWarnings("deprecation")
public class UIViewModelAction implements UIListenerAction {

    private static final long serialVersionUID = 1L;
    private final UIComponent scope;
    private final Variant.RecordVariant definition;
    private final UIListener owner;

    public Variant.RecordVariant getDefinition() {
        return definition;
    }

    public UIViewModelAction(UIComponent scope, Variant.RecordVariant definition, UIListener owner) {
        this.scope = Preconditions.checkNotNull(scope);
        // The stored value is the record view of the checked definition, and getDefinition returns
        // exactly that.
        this.definition = definition.checkPresent().record();
        this.owner = Preconditions.checkNotNull(owner);
    }

    @Override
    public void processAction(UIScreen screen) {
        UIComponents.addToTracker(owner.getComponent(), "Listener viewmodel; Listener " + owner + " defined on " + owner.getComponent());
        screen.addViewModelAction(this);
    }

    @Deprecated
    public Set<RecordHolder> getViewModelsToClear() {
        return getSetOfRecords("clearViewModel");
    }

    public SetVariant<RecordHolder> getViewModelsToClear2() {
        return getSetOfRecords2("clearViewModel");
    }

    @Deprecated
    public Set<RecordHolder> getViewModelsToMerge() {
        return getSetOfRecords("mergeViewModel");
    }

    public SetVariant<RecordHolder> getViewModelsToMerge2() {
        return getSetOfRecords2("mergeViewModel");
    }

    @Deprecated
    private Set<RecordHolder> getSetOfRecords(String propertyName) {
        // Raw cast of whatever valueOrNull yields for the set variant; the newer getters return
        // the SetVariant itself instead.
        return (Set) getSetOfRecords2(propertyName).valueOrNull();
    }

    private SetVariant<RecordHolder> getSetOfRecords2(String propertyName) {
        // The closure's result is read through setOf(RecordHolder.class), so it is treated as a
        // set of records.
        return definition.getPropertyValue(propertyName).closure()
            .inScope(scope)
            .call()
            .setOf(RecordHolder.class);
    }

    public void invokePostProcessAction(UIScreen screen) {
        definition.getPropertyValue("viewModelInit").closure()
            .inScope(scope)
            .call();
    }

}
