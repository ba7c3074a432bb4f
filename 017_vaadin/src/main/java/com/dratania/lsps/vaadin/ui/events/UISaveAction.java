package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

/**
 * Listener action which invokes the save closure, if any, and marks the screen for save.
 */
public class UISaveAction implements UIListenerAction {

    private static final long serialVersionUID = 1L;
    private final UIComponent scope;
    private final Variant.RecordVariant def;
    private final UIListener owner;

    public UISaveAction(UIComponent scope, Variant.RecordVariant definition, UIListener owner) {
        this.scope = Preconditions.checkNotNull(scope);
        this.def = definition.checkPresent();
        this.owner = Preconditions.checkNotNull(owner);
    }

    @Override
    public void processAction(UIScreen screen) {
        UIComponents.addToTracker(scope, "Listener saving; Listener " + owner + " defined on " + owner.getComponent());
        Variant.ClosureVariant saveAction = def.getPropertyValue("saveAction").closure();
        if (saveAction.isPresent()) {
            RecordHolder todo = null;
            RecordHolder savedDocument = null;
            RecordHolder reflectionHolder = screen.getContextHolder().createSavedStateHolder();
            // A null holder leaves both arguments null, so the closure is called as call(null,
            // null).
            if (reflectionHolder != null) {
                String savedStateHolderType = reflectionHolder.getType().getFullName();
                if ("human::Todo".equals(savedStateHolderType)) {
                    todo = reflectionHolder;
                } else if ("human::SavedDocument".equals(savedStateHolderType)) {
                    savedDocument = reflectionHolder;
                } else {
                    // Any other type throws before the closure runs and before markForSave, so the
                    // screen is not marked.
                    throw new IllegalStateException("Unsupported saved state holder: " + savedStateHolderType + ", expected either " + "human::Todo" + " or " + "human::SavedDocument");
                }
            }
            saveAction.inScope(scope).call(todo, savedDocument);
        }
        screen.markForSave();
    }

}
