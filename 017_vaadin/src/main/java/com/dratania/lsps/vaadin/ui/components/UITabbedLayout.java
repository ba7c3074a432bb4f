/*
 * Builds a Vaadin tab sheet from the definition's "tabs" list. Each tab's content component is
 * wrapped in a vertical layout with margin and spacing, and the tabs are kept in a map ordered by
 * insertion. refresh() rebuilds the visible sheet tabs from that map, evaluating each tab's
 * visibility and title closures, and restores the previous selection if that tab is still shown.
 * Only the selected tab's content is initialized and refreshed, and only when the selection
 * changes or children are initialized; screen event processing follows. Tabs can also be added,
 * removed and selected at runtime by their definition record.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.ui.Component;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.VerticalLayout;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.LspsLocalizer;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentListeningOnRefresh;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.Hints;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;
import com.dratania.lsps.vaadin.util.Variant.ListVariant;
import com.dratania.lsps.vaadin.util.Variant.RecordVariant;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class UITabbedLayout extends TabSheet implements
    UIRefreshHandler,
    UIComponentListeningOnRefresh,
    TabSheet.SelectedTabChangeListener,
    UIComponentWithHints2
{
  private static final long serialVersionUID = 1L;

  /**
   * Pairs one tab definition with its content component and the wrapper that is actually placed in
   * the sheet. initialized records whether the content has been loaded once; needsRefresh records
   * whether it must be refreshed again before it is next shown.
   */
  private static class UITab implements Serializable {
    private final UITabbedLayout owner;
    private final RecordVariant definition;
    public final UIComponent child;
    public final VerticalLayout wrapper;
    private boolean initialized = false;
    private boolean needsRefresh = true;

    public void needsRefresh() {
      needsRefresh = true;
    }

    /**
     * Returns null instead of failing when the definition has no "content" record, so such tabs
     * are skipped; both the constructor loop and addTab check for null.
     */
    public static UITab create(UITabbedLayout owner, RecordVariant definition) {
      if (definition.getPropertyValue("content").record().isAbsent())
        return null;
      return new UITab(owner, definition);
    }

    private UITab(UITabbedLayout owner, RecordVariant definition) {
      this.owner = owner;
      this.definition = definition.checkPresent();
      definition.checkSubtypeOf("ui::Tab");
      RecordHolder content = definition.getPropertyValue("content").record().get();
      this.child = owner.getComponentData().getScreen().createUIComponent(owner, content, null);
      this.wrapper = new VerticalLayout();
      this.wrapper.setMargin(true);
      this.wrapper.setSpacing(true);
      this.wrapper.addComponent(this.child);
    }

    /**
     * Prefers the "visible" property and falls back to "shown" only when "visible" is absent.
     * Either closure is evaluated in the content's scope, and a result that is not a boolean
     * counts as visible.
     */
    public boolean isVisible() {
      if (definition.getPropertyValue("visible", true).isPresent())
        return definition
            .getPropertyValue("visible", true)
            .closure()
            .inScope(child)
            .call()
            .bool()
            .or(true);
      else
        return definition
            .getPropertyValue("shown", true)
            .closure()
            .inScope(child)
            .call()
            .bool()
            .or(true);
    }

    /**
     * The "text" closure runs in the tab sheet's scope, unlike visibility, which uses the
     * content's scope. The possibly null title then goes through the application's localizer.
     */
    public String getLocalizedTitle() {
      String title = definition
          .getPropertyValue("text")
          .closure()
          .inScope(owner)
          .call()
          .string()
          .valueOrNull();

      LspsLocalizer localizer = owner
          .getComponentData()
          .getScreen()
          .getContextHolder()
          .getAppConnector()
          .getLocalizer();

      return localizer.getLocalizedString(title, owner);
    }

    /**
     * There are three cases. On first use, the content is initialized and refreshed with the
     * first-load flag set. After refresh() has marked the tab, it is refreshed again without that
     * flag. When the tab is already initialized and unmarked, its content is only initialized.
     * Clearing both flags afterwards means reselecting an unchanged tab takes the cheap path.
     */
    public void initializeRefresh() {
      if (initialized && !needsRefresh) {
        UIComponents.initChildren(Collections.singletonList(child), false);
      } else {
        UIComponents.initAndRefreshChildren(Collections.singletonList(child), !initialized);
      }
      initialized = true;
      needsRefresh = false;
    }

    /**
     * Only unregisters the content from its screen; removeTab detaches the wrapper from the sheet
     * before calling this.
     */
    public void destroy() {
      child.getComponentData().getScreen().unregisterUIComponent(child);
    }
  }

  private final UIComponentData componentData;
  /**
   * Handed out by getRefreshedComponents and emptied at the start of each refresh; this class adds
   * nothing to it itself.
   */
  private final Set<UIComponent> refreshedComponents = new HashSet<UIComponent>();
  /**
   * Suppresses selectedTabChange until the constructor has finished building the tab map.
   */
  private boolean addingTabs = true;
  /**
   * Keyed by the tab's definition record; insertion order is the order in which refresh() adds
   * tabs to the sheet.
   */
  private final Map<RecordVariant, UITab> tabs = new LinkedHashMap<RecordVariant, UITab>();

  public UITabbedLayout(UIComponentData componentData) {
    this.componentData = componentData;
    this.addStyleName("ui-tabbedLayout");

    // Only UITab objects are built here; sheet tabs are added by refresh() and addTab.
    final ListVariant<RecordHolder> tabs
        = Variant.definitionOf(this).getPropertyValue("tabs").listOf(RecordHolder.class).orEmptyList();
    for (final Variant<RecordHolder> object : tabs) {
      final UITab tab = UITab.create(this, object.record());
      if (tab != null)
        this.tabs.put(object.record(), tab);
    }

    addingTabs = false;
    UIComponents.afterCreate(this);
  }

  /**
   * Ignores records already present and tabs without content. Otherwise the new content is
   * registered and appended to the sheet unselected, and only if its visibility closure allows it.
   */
  public void addTab(final RecordVariant tab) {
    if (!tabs.containsKey(tab)) {
      UITab t = UITab.create(this, tab);
      if (t != null) {
        tabs.put(tab, t);
        UIComponents.register(Collections.singleton(t.child));
        addTab(t, false);
      }
    }
  }

  /**
   * Unknown records are ignored. A hidden tab has no sheet tab, so removal from the sheet happens
   * only when one is found, but the content is unregistered either way.
   */
  public void removeTab(final RecordVariant tab) {
    UITab uiTab = tabs.remove(tab);
    if (uiTab != null) {
      TabSheet.Tab t = getTab(uiTab);
      if (t != null)
        removeTab(t);
      uiTab.destroy();
    }
  }

  /**
   * An unknown record fails with "There is no such tab". For a known but hidden tab, the inner
   * lookup yields null, which is passed on unchanged.
   */
  public void selectTab(final RecordVariant tab) {
    setSelectedTab(getTab(getTab(tab)));
  }

  private UITab getTab(final RecordVariant tab) {
    final UITab uiTab = tabs.get(tab);
    if (uiTab == null) {
      throw tab.fail("There is no such tab");
    }
    return uiTab;
  }

  private Tab getTab(final UITab tab) {
    return getTab(tab.wrapper);
  }

  @Override
  public void registerChildren() {
    for (UITab tab : tabs.values()) {
      UIComponents.register(Collections.singleton(tab.child));
    }
  }

  @Override
  public void unregisterChildren() {
    for (UITab tab : tabs.values()) {
      UIComponents.unregister(Collections.singleton(tab.child));
    }
  }

  /**
   * Marks every tab for refresh and rebuilds the sheet from scratch. The listener is detached
   * first so that removing and re-adding tabs does not initialize content on each change. The
   * selected content is captured before removeAllComponents clears the selection. The explicit
   * selectedTabChange(null) initializes only the finally selected tab, and then the listener is
   * reattached.
   */
  @Override
  public void refresh() {
    refreshedComponents.clear();
    for (UITab tab : tabs.values()) {
      tab.needsRefresh();
    }
    removeSelectedTabChangeListener(this);
    UIComponent previouslySelectedTabContent = getSelectedTabContent();
    removeAllComponents();
    for (UITab tab : tabs.values()) {
      // For example, with tabs A, B and C and B selected, B is selected again if it is still
      // visible. If B is now hidden, nothing is selected explicitly and the sheet keeps whatever
      // selection it made while the tabs were added.
      addTab(tab, tab.child.equals(previouslySelectedTabContent));
    }
    selectedTabChange(null);
    addSelectedTabChangeListener(this);
  }

  private void addTab(UITab tab, boolean select) {
    if (tab.isVisible()) {
      String title = tab.getLocalizedTitle();
      Tab tab1 = addTab(tab.wrapper, title);
      if (select) {
        setSelectedTab(tab1);
      }
    }
  }

  @Override
  public Set<UIComponent> getRefreshedComponents() {
    return refreshedComponents;
  }

  @Override
  public void selectedTabChange(SelectedTabChangeEvent event) {
    // After construction, each selection change loads the newly selected content and asks the
    // screen to process pending events.
    if (!addingTabs) {
      initChildren(false);
      componentData.getScreen().triggerEventProcessing(null);
    }
  }

  /**
   * isFirstLoad is ignored; the selected UITab's own flags choose between first load, refresh and
   * plain initialization.
   */
  @Override
  public void initChildren(boolean isFirstLoad) {
    UITab tab = getSelectedUITab();
    if (tab != null)
      tab.initializeRefresh();
  }

  /**
   * Makes the child's parent, its wrapper layout, follow the child's sizing. A percentage-sized
   * child gets a wrapper filling the tab at 100%; any other child gets an undefined wrapper size,
   * so the wrapper shrinks to its content.
   */
  @Override
  public void onChildRefresh(UIComponent child) {
    Component wrapper = child.getParent();

    if (child.getHeightUnits() == Unit.PERCENTAGE) {
      wrapper.setHeight(100.0f, Unit.PERCENTAGE);
    } else {
      wrapper.setHeight((String) null);
    }

    if (child.getWidthUnits() == Unit.PERCENTAGE) {
      wrapper.setWidth(100.0f, Unit.PERCENTAGE);
    } else {
      wrapper.setWidth((String) null);
    }
  }

  /**
   * A linear scan that matches the sheet's selected component against each wrapper. It returns
   * null when nothing is selected or the selection is not one of the wrappers.
   */
  private UITab getSelectedUITab() {
    Component selectedTab = getSelectedTab();
    for (UITab tab : tabs.values()) {
      if (tab.wrapper.equals(selectedTab)) {
        return tab;
      }
    }
    return null;
  }

  public UIComponent getSelectedTabContent() {
    UITab tab = getSelectedUITab();
    return (tab == null)
        ? null
        : tab.child;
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
   * Handles only "margin" and "spacing", applying them to every tab wrapper rather than to the
   * sheet itself; any other hint is reported as not handled.
   */
  @Override
  public boolean applyHint(String hintName, Variant<Object> newValue, Variant<Object> oldValue) {
    if (!hintName.equals("margin") && !hintName.equals("spacing"))
      return false;

    for (UITab tab : tabs.values()) {
      Hints.applyMarginSpacing(tab.wrapper, hintName, newValue);
    }

    return true;
  }

  @Override
  public boolean unapplyHint(String hintName, Variant<Object> oldValue) {
    // Undoing a hint reapplies it with a null-valued variant.
    return applyHint(hintName, oldValue.toNull(), oldValue);
  }

  @Override
  public String toString() {
    return UIComponents.toString(this);
  }
}
