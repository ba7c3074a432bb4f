/*
 * Presents conditional content inside a Vaadin window outside the normal layout. Content goes into
 * a margined, spaced vertical wrapper that is the window's content. The window is added to the
 * current UI on attach or refresh and removed on detach. Its visibility follows whether this
 * component is shown, modality is read from isModal each time it becomes visible, and its close
 * action fires a close-request event.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.server.Sizeable;
import com.vaadin.ui.Component;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentListeningOnRefresh;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.events.UIPopupCloseRequestEvent;
import com.dratania.lsps.vaadin.util.Hints;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UIPopup extends UIConditional implements UIComponentWithHints2, UIComponentListeningOnRefresh, UIComponentWithWrappers {
    private static final long serialVersionUID = 1L;

    protected final Window uiWindow;

    private boolean visibilityChangedToTrue;

    private VerticalLayout wrapper;
	  
	public boolean forceVisible = false;

    public UIPopup(final UIComponentData componentData) {
        super(componentData);
        this.uiWindow = createWindow();
    }

    @Override
    public void setId(final String id) {
        // The id is set on the window, not on this component.
        this.uiWindow.setId(id);
    }

    protected Window createWindow() {
    	wrapper = new VerticalLayout();
    	wrapper.setMargin(true);
    	wrapper.setSpacing(true);
        final Window uiWindow = new Window() {
            @Override
            public void close() {
                // The window's own close behavior is replaced: the request is handed on as an
                // event and the window itself is left as it is.
                UIComponents.fireAndProcess(new UIPopupCloseRequestEvent(UIPopup.this));
            }
        };
        uiWindow.setVisible(false);
        // The close button appears only when the component has listeners of the close-request
        // type.
        uiWindow.setClosable(this.getComponentData().hasListenersOfType("ui::PopupCloseRequestListener"));
        uiWindow.setContent(wrapper);
        return uiWindow;
    }

    @Override
    protected void attachContent(final UIComponent content) {
        if (content != null) {
	    this.wrapper.addComponent(content);
        }
    }

    @Override
    public void attach() {
        super.attach();
        // Checking getUI keeps the window from being added twice when attach and refresh both run.
        if (uiWindow.getUI() == null) {
            UI.getCurrent().addWindow(uiWindow);
        }
    }

    /**
     * Removes the managed window from the UI, if the window is already part
     * of one and the UI is not being closed.
     */
    public void removeWindow() {
        if (uiWindow.getUI() != null && !uiWindow.getUI().isClosing()) {
            uiWindow.getUI().removeWindow(uiWindow);
        }
    }

    @Override
    public void detach() {
        removeWindow();
        super.detach();
    }

    @Override
    public void refresh() {
    	if (uiWindow.getUI() == null) {
    		UI.getCurrent().addWindow(uiWindow);
    	}
        super.refresh();
        // The title is evaluated only while the window is visible, so a hidden popup keeps its
        // last caption.
        if (uiWindow.isVisible()) {
            final String title = Variant.definitionOf(this).getPropertyValue("title").closure().inScope(this).call().string().valueOrNull();
            uiWindow.setCaption(this.getComponentData().getLocalizedString(title, this));
        }
    }

    @Override
    public void markAsDirty() {
        super.markAsDirty();
        // uiWindow is null until the constructor assigns it, so calls made during parent
        // construction skip the visibility update.
        if (uiWindow != null && uiWindow.getUI() != null) {
        	updateContentVisibility();
        }
    }

    // The popup is shown in a separate window, so its visibility follows the visibility of this component;
    // modality is applied whenever the window becomes visible.
    @Override
    protected void updateContentVisibility() {
        super.updateContentVisibility();
        final boolean shouldBeVisible = UIComponents.isShown(this);
        final boolean wasVisible = uiWindow.isVisible();

        // The flag is true only on a hidden-to-shown change, so modality is set once per showing
        // rather than on every update.
        this.visibilityChangedToTrue = shouldBeVisible && !wasVisible;

        uiWindow.setVisible(shouldBeVisible);

        if (this.visibilityChangedToTrue) {
            final boolean modal = isModal();
            uiWindow.setModal(modal);
        }
    }
    
    protected boolean isModal() {
        // A missing or null isModal result counts as false.
        return Variant.definitionOf(this).getPropertyValue("isModal").closure().inScope(this).call().bool().or(false);
    }

    @Override
    public boolean applyHint(final String hintName, final Variant<Object> newValue, final Variant<Object> oldValue) {
        boolean result;

        // Width and height are skipped while the window is hidden, yet still reported as handled.
        if (("width".equals(hintName) || "height".equals(hintName)) && !uiWindow.isVisible()) {
            result = true;
        } else {
            result = Hints.applyGenericHints(uiWindow, this.getComponentData(), hintName, newValue, oldValue);
        }

        // The resizable hint is checked after the generic hints and sets the result itself; a null
        // value, as on unapply, makes the window resizable.
        if ("resizable".equals(hintName)) {
            uiWindow.setResizable(newValue.bool().or(true));
            result = true;
        }
        
    	// Margin and spacing hints apply to the wrapper, not to the window.
    	if (Hints.applyMarginSpacing(wrapper, hintName, newValue)) {
    		result = true;
    	}

        return result;
    }

    @Override
    public boolean unapplyHint(final String hintName, final Variant<Object> oldValue) {
        // Unapplying replays applyHint with a null new value, so each hint falls back to its
        // default, e.g. resizable becomes true.
        return applyHint(hintName, oldValue.toNull(), oldValue);
    }

    @Override
    public void onChildRefresh(final UIComponent child) {
        final Component wrapper = uiWindow.getContent();
        // A child sized in percent needs the wrapper to fill the window on that axis; otherwise
        // the wrapper is left undefined so it fits its content.
        if (child.getHeightUnits() == Sizeable.Unit.PERCENTAGE) {
            wrapper.setHeight(100, Sizeable.Unit.PERCENTAGE);
        } else {
            wrapper.setHeight(null);
        }
        if (child.getWidthUnits() == Sizeable.Unit.PERCENTAGE) {
            wrapper.setWidth(100, Sizeable.Unit.PERCENTAGE);
        } else {
            wrapper.setWidth(null);
        }
    }

    @Override
    public boolean isShown() {
    	// Setting forceVisible shows the popup even when the inherited check would hide it.
    	return forceVisible || super.isShown();
    }

    @Override
    public Component getWrapper() {
    	// The window counts as the wrapper only while visible; a hidden popup reports none.
    	return uiWindow.isVisible() ? uiWindow : null;
    }
}
