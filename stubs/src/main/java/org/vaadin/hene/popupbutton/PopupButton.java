/*
 * Replacement for the PopupButton add-on (org.vaadin.hene.popupbutton, not on Maven Central),
 * written from the calls of the form renderer and built on Vaadin's own components: a Button
 * that, when clicked, shows its content in a Window of the UI, and hides it when clicked again.
 */
package org.vaadin.hene.popupbutton;

import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;
import com.vaadin.util.ReflectTools;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.vaadin.hene.popupbutton.widgetset.client.ui.PopupButtonState;

public class PopupButton extends Button {
    private static final long serialVersionUID = 1L;

    private Component content;
    private Window window;

    public PopupButton() {
        this(null);
    }

    public PopupButton(String caption) {
        super(caption);
        addClickListener(new ClickListener() {
            @Override
            public void buttonClick(ClickEvent event) {
                setPopupVisible(!isPopupVisible());
            }
        });
    }

    public Component getContent() {
        return content;
    }

    public void setContent(Component content) {
        this.content = content;
        if (window != null) window.setContent(content);
        else updateWindow();
    }

    public boolean isPopupVisible() {
        return getState(false).popupVisible;
    }

    /**
     * Opens or closes the popup and tells the visibility listeners. The window opens once the
     * button is attached and has content, so a listener may still set the content.
     */
    public void setPopupVisible(boolean popupVisible) {
        if (popupVisible == isPopupVisible()) return;
        getState().popupVisible = popupVisible;
        updateWindow();
        fireEvent(new PopupVisibilityEvent(this));
    }

    private void updateWindow() {
        final UI ui = getUI();
        if (isPopupVisible() && window == null && content != null && ui != null) {
            window = new Window(null, content);
            window.setResizable(false);
            window.setDraggable(false);
            window.addStyleName("popupbutton-popup");
            // Closing the window hides the popup; the add-on's popup instead closes on a click
            // outside it, when that is enabled.
            window.addCloseListener(new Window.CloseListener() {
                @Override
                public void windowClose(Window.CloseEvent e) {
                    if (e.getWindow() == window) {
                        window = null;
                        setPopupVisible(false);
                    }
                }
            });
            ui.addWindow(window);
        } else if (!isPopupVisible() && window != null) {
            final Window w = window;
            window = null;
            w.setContent(null);
            w.close();
        }
    }

    @Override
    public PopupButtonState getState() {
        return (PopupButtonState) super.getState();
    }

    @Override
    protected PopupButtonState getState(boolean markAsDirty) {
        return (PopupButtonState) super.getState(markAsDirty);
    }

    public void addPopupVisibilityListener(PopupVisibilityListener listener) {
        addListener(PopupVisibilityEvent.class, listener, PopupVisibilityListener.METHOD);
    }

    public static class PopupVisibilityEvent extends Component.Event {
        private static final long serialVersionUID = 1L;

        public PopupVisibilityEvent(PopupButton source) {
            super(source);
        }

        public PopupButton getPopupButton() {
            return (PopupButton) getSource();
        }

        public boolean isPopupVisible() {
            return getPopupButton().isPopupVisible();
        }
    }

    public interface PopupVisibilityListener extends Serializable {
        Method METHOD = ReflectTools.findMethod(PopupVisibilityListener.class, "popupVisibilityChange", PopupVisibilityEvent.class);

        void popupVisibilityChange(PopupVisibilityEvent event);
    }
}
