/*
 * Builds a right-click menu for a UI component from the "contextMenuStatic" list and the
 * "contextMenuDynamic" closure of its definition, where each entry is a ui::MenuItem record.
 * attach creates the menu once. A static-only menu is filled right away, while a menu with a
 * dynamic part is rebuilt from both sources every time it opens. The menu is hooked to the
 * component, or to the inner table of table components. Clicking a leaf item fires a UIMenuEvent
 * with that item's id. Records stored on leaf items are registered with the screen for retention
 * and released when the menu is cleared.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.google.gwt.thirdparty.guava.common.annotations.VisibleForTesting;
import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.event.ItemClickEvent;
import com.vaadin.event.LayoutEvents;
import com.vaadin.server.AbstractClientConnector;
import com.vaadin.server.Extension;
import com.vaadin.shared.MouseEventDetails;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.components.table.UITableBase;
import com.dratania.lsps.vaadin.ui.events.UIMenuEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.vaadin.peter.contextmenu.ContextMenu;

public class UIContextMenu implements Serializable {
    private final UIComponent component;
    private final LspsScreen screen;
    /**
     * Null until attach builds the menu. attach returns early once it is set, so repeated calls
     * add no duplicate listeners.
     */
    private ContextMenu contextMenu;

    public UIContextMenu(UIComponent component) {
        this.component = Preconditions.checkNotNull(component);
        this.screen = component.getComponentData().getScreen();
    }

    public void attach() {
        if (contextMenu != null || !hasMenu()) {
            return;
        }
        contextMenu = new ContextMenu();
        if (!hasDynamic()) {
            fillMenu(contextMenu, getStatic());
        } else {
            // Automatic opening is turned off so the listener can rebuild the entries before
            // opening the menu itself.
            contextMenu.setOpenAutomatically(false);
            contextMenu.addContextMenuComponentListener(new ContextMenu.ContextMenuOpenedListener.ComponentListener() {
                @Override
                public void onContextMenuOpenFromComponent(ContextMenu.ContextMenuOpenedOnComponentEvent contextMenuOpenedOnComponentEvent) {
                    clearMenu();
                    // Static entries come first, then dynamic ones. Example: 2 static and 0
                    // dynamic gives 2 items, so the menu opens; 0 and 0 keeps it closed.
                    int items = fillMenu(contextMenu, getStatic());
                    items += fillMenu(contextMenu, getDynamic());
                    if (items > 0) {
                        contextMenu.open(component);
                    }
                }
            });
        }

        AbstractClientConnector target = getAttachTargetComponent(component);
        // Tables get explicit right-click listeners on rows, header and footer, which open the
        // menu at the click position.
        if (target instanceof CustomTable) {
            setAsTableContextMenu(contextMenu, (CustomTable) target);
        } else {
            contextMenu.setAsContextMenuOf(target);
        }

        if (component instanceof LayoutEvents.LayoutClickNotifier) {
            ((LayoutEvents.LayoutClickNotifier) component).addLayoutClickListener(new LayoutEvents.LayoutClickListener() {
                @Override
                public void layoutClick(LayoutEvents.LayoutClickEvent layoutClickEvent) {
                    // On a layout, right-clicking a child UI component opens this menu unless that
                    // child, or an ancestor below this layout, has its own menu, so the nearest
                    // menu wins.
                    if (contextMenu != null
                            && layoutClickEvent.getButton() == MouseEventDetails.MouseButton.RIGHT
                            && layoutClickEvent.getClickedComponent() instanceof UIComponent
                            && !hasContextMenu((UIComponent) layoutClickEvent.getClickedComponent(), component)) {
                        contextMenu.open(layoutClickEvent.getClientX(), layoutClickEvent.getClientY());
                    }
                }
            });
        }

        contextMenu.addItemClickListener(new ContextMenu.ContextMenuItemClickListener() {
            @Override
            public void contextMenuItemClicked(ContextMenu.ContextMenuItemClickEvent e) {
                ContextMenu.ContextMenuItem item = (ContextMenu.ContextMenuItem) e.getSource();
                Variant.RecordVariant menuItem = (Variant.RecordVariant) item.getData();
                // Items that have submenus carry no data, so clicking them fires nothing.
                if (menuItem == null) {
                    return; // if the menu only contains submenus
                }
                Object id = menuItem.getPropertyValue("id");
                // The stored id is wrapped with the screen's context holder before the event is
                // fired and processed.
                UIMenuEvent event = new UIMenuEvent(component, Variant.wrap(id, screen.getContextHolder()));
                UIComponents.fireAndProcess(event);
            }
        });
    }

    private static AbstractClientConnector getAttachTargetComponent(Component attachMenuTo) {
        // For table components the menu lives on the inner table, which is also where
        // getContextMenu looks for it.
        if (attachMenuTo instanceof UITableBase) {
            return ((UITableBase) attachMenuTo).getTable();
        }

        return (AbstractClientConnector) attachMenuTo;
    }

    @VisibleForTesting
    static ContextMenu getContextMenu(UIComponent c) {
        Component examine = (Component) getAttachTargetComponent(c);
        // Returns the first ContextMenu among the target's extensions, or null if there is none.
        for (Extension extension : examine.getExtensions()) {
            if (extension instanceof ContextMenu) {
                return (ContextMenu) extension;
            }
        }
        return null;
    }

    private static boolean hasContextMenu(UIComponent clicked, UIComponent layout) {
        // Walks up the parent chain from the clicked component and stops on reaching the layout,
        // which is not checked itself. The layout must be an ancestor of the clicked component.
        for (UIComponent c = clicked; !c.equals(layout); c = c.getComponentData().getParent()) {
            if (getContextMenu(c) != null) {
                return true;
            }
        }
        return false;
    }

    private void setAsTableContextMenu(final ContextMenu menu, CustomTable table) {
        menu.setAsContextMenuOf(table);
        menu.setOpenAutomatically(false);

        table.addItemClickListener(new ItemClickEvent.ItemClickListener() {
            private static final long serialVersionUID = -348059189217149508L;

            @Override
            public void itemClick(ItemClickEvent event) {
                if (event.getButton() == MouseEventDetails.MouseButton.RIGHT) {
                    menu.open(event.getClientX(), event.getClientY());
                }
            }
        });
        table.addHeaderClickListener(new CustomTable.HeaderClickListener() {
            private static final long serialVersionUID = -5880755689414670581L;

            @Override
            public void headerClick(CustomTable.HeaderClickEvent event) {
                if (event.getButton() == MouseEventDetails.MouseButton.RIGHT) {
                    menu.open(event.getClientX(), event.getClientY());
                }
            }
        });
        table.addFooterClickListener(new CustomTable.FooterClickListener() {
            private static final long serialVersionUID = 2884227013964132482L;

            @Override
            public void footerClick(CustomTable.FooterClickEvent event) {
                if (event.getButton() == MouseEventDetails.MouseButton.RIGHT) {
                    menu.open(event.getClientX(), event.getClientY());
                }
            }
        });
    }

    private void clearMenu() {
        contextMenu.removeAllItems();
        // Releases every record retained by the previous opening, so only the current leaf records
        // stay registered.
        for (Variant.RecordVariant recordWrapper : preventGC) {
            screen.unregisterValueToRetain(recordWrapper.getHandle());
        }
        preventGC.clear();
    }

    /**
     * Leaf menu records currently attached as item data and registered with the screen for
     * retention.
     */
    private final Set<Variant.RecordVariant> preventGC = new HashSet<>();

    /**
     * Adds entries to either the root ContextMenu or a parent item, recursing into submenus. It
     * returns the number of entries at this level, or 0 when the list is absent. An entry whose
     * submenu count is 0 becomes a clickable leaf.
     */
    private int fillMenu(Object menu, Variant.ListVariant<RecordHolder> contents) {
        if (contents.isAbsent()) return 0;
        for (Variant<RecordHolder> content : contents) {
            // Each entry must have type ui::MenuItem and a caption; htmlClass and submenu are
            // optional.
            Variant.RecordVariant menuItem = content.record().checkType("ui::MenuItem");
            String caption = menuItem.getPropertyValue("caption").string().get();
            String htmlClass = menuItem.getPropertyValue("htmlClass").string().valueOrNull();
            Variant.ListVariant<RecordHolder> submenu =
                    menuItem.getPropertyValue("submenu").listOf(RecordHolder.class);
            ContextMenu.ContextMenuItem item;
            if (menu instanceof ContextMenu) {
                item = ((ContextMenu) menu).addItem(caption);
            } else {
                item = ((ContextMenu.ContextMenuItem) menu).addItem(caption);
            }
            item.addStyleName(htmlClass);
            int submenuItemsCount = fillMenu(item, submenu);
            if (submenuItemsCount == 0) {
                preventGC.add(menuItem);
                screen.registerValueToRetain(menuItem.getHandle());
                item.setData(menuItem);
            }
        }
        return contents.size();
    }

    public boolean hasMenu() {
        return hasDynamic() || getStatic().isPresent();
    }

    private boolean hasDynamic() {
        return getDynamicClosure().isPresent();
    }

    private Variant.ScopedClosureVariant getDynamicClosure() {
        return Variant.definitionOf(component).getPropertyValue("contextMenuDynamic", true).closure().inScope(component);
    }

    /**
     * Calls the closure afresh each time, so the dynamic entries reflect the component's current
     * state when the menu opens.
     */
    private Variant.ListVariant<RecordHolder> getDynamic() {
        return getDynamicClosure().call().listOf(RecordHolder.class);
    }

    private Variant.ListVariant<RecordHolder> getStatic() {
        return Variant.definitionOf(component).getPropertyValue("contextMenuStatic", true).listOf(RecordHolder.class);
    }
}
