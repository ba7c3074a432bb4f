/*
 * Replacement for the ContextMenu add-on (org.vaadin.peter.contextmenu, not on Maven Central),
 * written from the calls of the form renderer and built on Vaadin's own components: an extension
 * that opens on a context click (right click) of the component it extends, and shows its items
 * as a MenuBar in a small window at the click position.
 */
package org.vaadin.peter.contextmenu;

import com.vaadin.event.ContextClickEvent;
import com.vaadin.server.AbstractClientConnector;
import com.vaadin.server.AbstractExtension;
import com.vaadin.ui.AbstractComponent;
import com.vaadin.ui.Component;
import com.vaadin.ui.MenuBar;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;
import com.vaadin.util.ReflectTools;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

public class ContextMenu extends AbstractExtension {
    private static final long serialVersionUID = 1L;

    private final List<ContextMenuItem> items = new ArrayList<ContextMenuItem>();
    private boolean openAutomatically = true;
    private Window window;
    private int lastX;
    private int lastY;

    public ContextMenuItem addItem(String caption) {
        final ContextMenuItem item = new ContextMenuItem(this, caption);
        items.add(item);
        return item;
    }

    public void removeAllItems() {
        items.clear();
    }

    public void setOpenAutomatically(boolean openAutomatically) {
        this.openAutomatically = openAutomatically;
    }

    /**
     * A context click on the target opens the menu when it opens automatically, and is told to
     * the component listeners either way.
     */
    public void setAsContextMenuOf(AbstractClientConnector target) {
        extend(target);
        // Only components get a listener: other targets are extended but never open the menu,
        // while the add-on catches the right click on the client for any target.
        if (target instanceof AbstractComponent) {
            ((AbstractComponent) target).addContextClickListener(new ContextClickEvent.ContextClickListener() {
                @Override
                public void contextClick(ContextClickEvent event) {
                    lastX = event.getClientX();
                    lastY = event.getClientY();
                    if (openAutomatically) open(event.getClientX(), event.getClientY());
                    fireEvent(new ContextMenuOpenedOnComponentEvent(ContextMenu.this, event.getClientX(), event.getClientY()));
                }
            });
        }
    }

    /**
     * The server does not know where the component is drawn, so the menu opens where the last
     * context click was.
     */
    public void open(Component component) {
        open(lastX, lastY);
    }

    public void open(int x, int y) {
        final UI ui = getUI();
        if (ui == null || items.isEmpty()) return;
        hide();
        final MenuBar menu = new MenuBar();
        for (ContextMenuItem item : items) item.addTo(menu.addItem(item.caption, item.command()));
        window = new Window(null, menu);
        window.setResizable(false);
        window.setDraggable(false);
        window.setClosable(true);
        window.addStyleName("context-menu");
        window.setPositionX(x);
        window.setPositionY(y);
        ui.addWindow(window);
    }

    void hide() {
        if (window != null) {
            window.close();
            window = null;
        }
    }

    public void addContextMenuComponentListener(ContextMenuOpenedListener.ComponentListener listener) {
        addListener(ContextMenuOpenedOnComponentEvent.class, listener, ContextMenuOpenedListener.ComponentListener.METHOD);
    }

    public void addItemClickListener(ContextMenuItemClickListener listener) {
        addListener(ContextMenuItemClickEvent.class, listener, ContextMenuItemClickListener.METHOD);
    }

    public static class ContextMenuItem implements Serializable {
        private static final long serialVersionUID = 1L;

        private final ContextMenu menu;
        private final String caption;
        private final List<ContextMenuItem> children = new ArrayList<ContextMenuItem>();
        private final List<String> styleNames = new ArrayList<String>();
        private Object data;

        ContextMenuItem(ContextMenu menu, String caption) {
            this.menu = menu;
            this.caption = caption;
        }

        public ContextMenuItem addItem(String caption) {
            final ContextMenuItem item = new ContextMenuItem(menu, caption);
            children.add(item);
            return item;
        }

        public void addStyleName(String styleName) {
            if (styleName != null) styleNames.add(styleName);
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        /**
         * Only items without children are clicked; an item with children opens them.
         */
        private MenuBar.Command command() {
            if (!children.isEmpty()) return null;
            return new MenuBar.Command() {
                @Override
                public void menuSelected(MenuBar.MenuItem selectedItem) {
                    menu.hide();
                    menu.fireEvent(new ContextMenuItemClickEvent(ContextMenuItem.this));
                }
            };
        }

        private void addTo(MenuBar.MenuItem menuItem) {
            for (String styleName : styleNames) {
                menuItem.setStyleName(menuItem.getStyleName() == null ? styleName : menuItem.getStyleName() + " " + styleName);
            }
            for (ContextMenuItem child : children) child.addTo(menuItem.addItem(child.caption, child.command()));
        }
    }

    public static class ContextMenuItemClickEvent extends EventObject {
        private static final long serialVersionUID = 1L;

        public ContextMenuItemClickEvent(ContextMenuItem source) {
            super(source);
        }
    }

    public interface ContextMenuItemClickListener extends Serializable {
        Method METHOD = ReflectTools.findMethod(ContextMenuItemClickListener.class, "contextMenuItemClicked", ContextMenuItemClickEvent.class);

        void contextMenuItemClicked(ContextMenuItemClickEvent event);
    }

    public static class ContextMenuOpenedOnComponentEvent extends EventObject {
        private static final long serialVersionUID = 1L;

        private final int x;
        private final int y;

        public ContextMenuOpenedOnComponentEvent(ContextMenu menu, int x, int y) {
            super(menu);
            this.x = x;
            this.y = y;
        }

        public ContextMenu getContextMenu() {
            return (ContextMenu) getSource();
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }

    public interface ContextMenuOpenedListener extends Serializable {
        interface ComponentListener extends Serializable {
            Method METHOD = ReflectTools.findMethod(ComponentListener.class, "onContextMenuOpenFromComponent", ContextMenuOpenedOnComponentEvent.class);

            void onContextMenuOpenFromComponent(ContextMenuOpenedOnComponentEvent event);
        }
    }
}
