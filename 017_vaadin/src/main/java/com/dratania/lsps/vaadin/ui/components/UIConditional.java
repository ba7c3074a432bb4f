/*
 * Wraps one child component and shows it only while a condition from its definition holds. Each
 * refresh evaluates the "visible" closure, or the required "show" closure when "visible" is
 * absent, and creates the child the first time the wrapper is shown. It then either initializes
 * and refreshes the child when the wrapper becomes shown, marks the subtree dirty when it becomes
 * hidden, or refreshes a child that stays shown. The wrapper's own Vaadin visibility is recomputed
 * last, from the condition and the child's visibility.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.server.Sizeable;
import com.vaadin.ui.CssLayout;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentListeningOnRefresh;
import com.dratania.lsps.vaadin.ui.UIComponentWithCustomVisibility;
import com.dratania.lsps.vaadin.ui.components.table.UITableColumn;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class displays its child UI component only if it's condition returns true
 */
public class UIConditional extends CssLayout implements UIComponentWithCustomVisibility, UIRefreshHandler,
        UIComponentListeningOnRefresh {
    private static final long serialVersionUID = 1L;
    private final UIComponentData componentData;
    private UIComponent content;
    /**
     * Stays true until the content is first shown, so only that first transition passes true to
     * initAndRefreshChildren.
     */
    private boolean firstLoad = true;
    /**
     * Set by initChildren while shown. The next refresh then re-initializes the children instead
     * of refreshing them, and clears the flag.
     */
    private boolean initializationPending;
    /**
     * Last non-null condition result, which isShown returns. A null closure result leaves it
     * unchanged.
     */
    private boolean shouldBeVisible;
    /**
     * Emptied at the start of each refresh, passed to refreshRecursively and exposed through
     * getRefreshedComponents.
     */
    private final Set<UIComponent> refreshedComponents = new HashSet<>();

    public UIConditional(UIComponentData componentData) {
        setWidth("100%");
        this.componentData = componentData;
        addStyleName("ui-conditional ui-allow-overflow");
        // Stays hidden until a refresh evaluates the condition and updateContentVisibility turns
        // it on.
        setVisible(false); // by default, conditional doesn't show itself
        UIComponents.afterCreate(this);
    }

    /**
     * Attaches content to this component. May be overwritten.
     */
    protected void attachContent(UIComponent content) {
        if (content != null) {
            addComponent(content);
            UITableColumn.patchCssLayoutToShowErrorMessagesCorrectly(this, content);
        }
    }

    /**
     * Builds the child once and registers it before attaching it. If the definition has no child,
     * content stays null and creation is tried again on each later refresh while shown.
     */
    private UIComponent lazilyCreateContent() {
        if (content == null) {
            RecordHolder child = getChildDefinition();
            if (child != null) {
                content = componentData.getScreen().createUIComponent(this, child, null);
                UIComponents.register(Collections.singletonList(content));
                attachContent(content);
            }
        }
        return content;
    }

    protected RecordHolder getChildDefinition() {
        return Variant.definitionOf(this).getPropertyValue("child").record().valueOrNull();
    }

    @Override
    public void initChildren(boolean isFirstLoad) {
        // Ignored while hidden, because refresh already initializes the children when the wrapper
        // becomes shown.
        if (isShown()) {
            initializationPending = true;
        }
    }

    @Override
    public void registerChildren() {
        UIComponents.register(getUIChildren());
    }

    @Override
    public void unregisterChildren() {
        UIComponents.unregister(getUIChildren());
    }

    @Override
    public void refresh() {
        boolean wasVisible = isShown();

        refreshedComponents.clear();

        Variant.RecordVariant def = Variant.definitionOf(this);
        Boolean showClosureResult;
        // "visible" takes precedence over "show". A null result from "visible" falls back to true,
        // while a null result from "show" skips the visibility-change handling for this refresh.
        if (def.getPropertyValue("visible", true).isPresent()) {
            showClosureResult = def.getPropertyValue("visible", true).closure()
                    .inScope(this).call().bool().or(true);
        } else {
            showClosureResult = def.getPropertyValue("show").closure().requireNonnullClosure()
                    .inScope(this).call().bool().valueOrNull();
        }
        if (showClosureResult != null) {
            shouldBeVisible = showClosureResult;

            // lazily instantiate the content
            if (isShown()) {
                lazilyCreateContent();
            }

            // Example: hidden before and the closure now returns true. The content is created,
            // then initialized with firstLoad true; any later transition to shown passes false.
            if (isShown() && !wasVisible) {
                // became visible, init children and refresh them
                UIComponents.initAndRefreshChildren(getUIChildren(), firstLoad);
                firstLoad = false;
            } else if (!isShown() && wasVisible) {
                // became invisible, mark the whole subtree as dirty
                markAsDirtyRecursive();
            }
        }

        // Needs wasVisible, so a child that has just been initialized above is not refreshed a
        // second time. This path also covers a null condition result while shown.
        if (isShown() && wasVisible) {
            if (initializationPending) {
                UIComponents.initAndRefreshChildren(getUIChildren(), false);
            } else {
                UIComponents.refreshRecursively(getUIChildren(), refreshedComponents);
            }
        }

        // Cleared on every path, including the one where the child was just initialized.
        initializationPending = false;

        updateContentVisibility();
    }

    private List<UIComponent> getUIChildren() {
        return content != null ? Collections.singletonList(content) : Collections.emptyList();
    }

    protected void updateContentVisibility() {
        // The wrapper shows only when the condition holds and a visible child exists. With no
        // child definition it stays hidden even when the condition is true.
        setVisible(isShown() && content != null && content.isVisible());
    }

    @Override
    public void onChildRefresh(UIComponent child) {
        // Lets the wrapper's visibility and height follow the child whenever the child refreshes
        // itself.
        updateContentVisibility();
        updatePlaceholderHeight(this, content);
    }

    @Override
    public boolean isShown() {
        return shouldBeVisible;
    }

    @Override
    public Set<UIComponent> getRefreshedComponents() {
        return refreshedComponents;
    }

    @Override
    public void fireUIEvent(UIEvent event) {
        fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    /**
     * Updates the height of a placeholder component, such as UIConditional or Container,
     * based on the height of the component it is wrapping.
     * <p/>
     * If the placeholder itself has an explicit height, it is not updated (so don't use this
     * method if it does).
     *
     * @param placeholder the placeholder component
     * @param child       DSL component wrapped in the placeholder
     */
    static void updatePlaceholderHeight(UIComponent placeholder, UIComponent child) {
        // An explicit "height" hint on the placeholder stops any change; the hints value is cast
        // to a Map. Example: a child at 100% height makes the placeholder 100%. A child with
        // undefined height (-1) or a pixel height makes setHeight(null), so the placeholder sizes
        // to its content.
        if (!((Map) placeholder.getComponentData().getHints().get()).containsKey("height")) {
            if (child != null && child.getHeightUnits() == Sizeable.Unit.PERCENTAGE && child.getHeight() >= 0) {
                placeholder.setHeight(100f, Sizeable.Unit.PERCENTAGE);
            } else {
                placeholder.setHeight(null);
            }
        }
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }

}
