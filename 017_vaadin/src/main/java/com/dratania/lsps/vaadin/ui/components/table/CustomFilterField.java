/*
 * Shows a column's custom filter record either behind a popup button or inline in the column
 * header, creating the filter component lazily. The constructor reads the record's "popup" flag,
 * which is true when unset. In popup mode it wires a click listener that forces creation and a
 * visibility listener that initializes and refreshes the component each time the popup opens.
 * initContent returns the button, or in inline mode creates the component at once. refresh updates
 * the button caption from the "filterText" closure, and in inline mode also refreshes the
 * component tree. The customFilterUI field is shared by all these paths and is filled on first
 * request by getCustomFilterUI.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomField;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Collections;
import java.util.HashSet;

import org.vaadin.hene.popupbutton.PopupButton;

/**
 * {@link CustomField} displayed in the column header which pops up the
 * column's configured custom filter component on click.
 *
 */
public class CustomFilterField extends CustomField<Void> {
    private final PopupButton popup;
    private final Variant.ScopedClosureVariant filterTextClosure;
    private final UITableColumn owner;
    private final Variant.RecordVariant customFilter;
    private UIComponent customFilterUI;
    //whether the popup is being shown for the first time
    private boolean isFirstLoad = true;

    public CustomFilterField(final UITableColumn owner) {
        // Fails with NullPointerException when the column's filter UI carries no custom filter
        // record, before any field is assigned.
        this(Preconditions.checkNotNull(owner.getFilterUI().getCustomFilterUI()), owner);
    }

    private CustomFilterField(final Variant.RecordVariant customFilter, final UITableColumn owner) {
        this.owner = owner;
        this.customFilter = customFilter;

        // The record must be present and of subtype ui::CustomFilter; otherwise the check throws
        // and neither popup nor closure is set up.
        customFilter.checkPresent().checkSubtypeOf("ui::CustomFilter");
        if ((boolean) customFilter.getPropertyValue("popup").bool().or(true)) {
            popup = new PopupButton();
            popup.setSizeFull();

            // In popup mode a filterText property is required. Its closure is bound to the owner's
            // scope so that updateFilterText can call it later to produce the button caption.
            filterTextClosure = customFilter.
                  getPropertyValue("filterText").checkPresent().
                  closure().
                  inScope(owner);

            popup.addPopupVisibilityListener(new PopupButton.PopupVisibilityListener() {
                @Override
                public void popupVisibilityChange(PopupButton.PopupVisibilityEvent popupVisibilityEvent) {
                    if (popupVisibilityEvent.isPopupVisible()) {
                        //inner UI may not be created yet
                        UIComponents.initChildren(Collections.singletonList(getCustomFilterUI()), isFirstLoad);
                        isFirstLoad = false;
                        // A new empty HashSet is passed on each opening, so the component tree is
                        // refreshed every time the popup becomes visible.
                        UIComponents.refreshRecursively(Collections.singletonList(getCustomFilterUI()), new HashSet<>());
                    }
                }
            });

            popup.addClickListener(new Button.ClickListener() {
                @Override
                public void buttonClick(Button.ClickEvent clickEvent) {
                    getCustomFilterUI(); //create the inner component on first click
                }
            });
        }
        else { //non-popup version displays the component directly without the button
            popup = null;
            filterTextClosure = null;
        }
    }

    /**
     * Returns the component without creating it. Callers get null until the first click, the first
     * popup opening, or initContent in inline mode.
     */
    UIComponent getCustomFilterUIIfCreated() {
        return customFilterUI;
    }

    private UIComponent getCustomFilterUI() {
        if (customFilterUI == null) {
            // The component is built from the record's ui property in the owner's scope and then
            // registered. In popup mode it only becomes the popup content. In inline mode it is
            // initialized and refreshed, and a screen event-processing pass is triggered right
            // away.
            customFilterUI = owner.getComponentData().getScreen().createUIComponent(
                owner,
                customFilter.getPropertyValue("ui").record().get(),
                owner.getComponentData().getScope());
            UIComponents.register(Collections.singleton(customFilterUI));
            if (popup != null)
                popup.setContent(customFilterUI);
            else {
                UIComponents.initAndRefreshChildren(Collections.singletonList(customFilterUI), true);
                owner.getComponentData().getScreen().triggerEventProcessing(null);
            }
        }
        return customFilterUI;
    }

    private void updateFilterText() {
        if (filterTextClosure == null)
            return;

        // A null result from the closure is passed on to localization as is.
        String filterText = filterTextClosure.call().string().valueOrNull();
        filterText = owner.getComponentData().getLocalizedString(filterText, owner);

        // popup is non-null whenever filterTextClosure is, since the constructor sets both or
        // neither.
        assert popup != null;
        popup.setCaption(filterText);
    }

    @Override
    protected Component getContent() {
        return super.getContent();
    }

    @Override
    protected Component initContent() {
        updateFilterText();

        // Inline mode creates the custom component here, so the field's content is the filter
        // itself.
        return popup != null ? popup : getCustomFilterUI();
    }

    @Override
    public Class<? extends Void> getType() {
        return Void.class;
    }

    public void refresh() {
        updateFilterText();
        // In popup mode the tree is refreshed by the visibility listener instead, when the popup
        // opens.
        if (popup == null) //nonpopup filter
            UIComponents.refreshRecursively(Collections.singletonList(getCustomFilterUI()), new HashSet<>());
    }

    /**
     * Hide any visible popup, if it exists
     */
    public void hidePopup() {
        if (popup != null)
            popup.setPopupVisible(false);
    }
}
