package com.dratania.lsps.vaadin.ui.components;

import com.google.gwt.thirdparty.guava.common.base.Strings;
import com.vaadin.server.FontAwesome;
import com.vaadin.ui.Button;
import com.vaadin.ui.Panel;
import com.vaadin.ui.VerticalLayout;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.Hints;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Collections;
import java.util.List;

/**
 * Vertical layout holding an optional toggle button above an inner Panel that wraps the single
 * child component.
 */
public class UIPanel extends VerticalLayout implements UIComponentContainer, UIComponentWithHints2 {
    private static final long serialVersionUID = 1L;

    private final Panel panel;

    private Button toggleLink;

    private final UIComponent content;

    // We need to remember the original height (and its units),
    // so that when a panel gets collapsed:
    //   1. We unset the height of the panel to prevent a giant panel captioned with "collapsed".
    //   2. We set the original height again once the panel gets expanded.
    private float hintHeight = -1;

    private Unit hintHeightUnits;

    private final UIComponentData componentData;

    public UIPanel(final UIComponentData componentData) {
        this.componentData = componentData;

        this.setStyleName("ui-panel");

        // The panel is collapsible only when a "collapsed" property is defined; this is fixed at
        // construction.
        final boolean isCollapsible = Variant.definitionOf(this).getPropertyValue("collapsed").isPresent();
        if (isCollapsible) {
            toggleLink = new Button();
            toggleLink.setStyleName("link ui-panel-toggle");
            toggleLink.addClickListener(new Button.ClickListener() {
                @Override
                public void buttonClick(final Button.ClickEvent event) {
                    updateCollapsedStateTo(toggleCollapsed());
                }
            });
            // HTML captions let the toggle button show its icon next to the title.
            toggleLink.setCaptionAsHtml(true);
            addComponent(toggleLink);
        }

        final RecordHolder child = Variant.definitionOf(this).getPropertyValue("child").record().valueOrNull();
        if (child != null) {
            content = componentData.getScreen().createUIComponent(this, child, null);
        } else {
            content = null;
        }

        // The panel is a separate (inner) component that manages content of this UIComponent.
        panel = new Panel(content);

        this.addComponent(panel);
        // The inner panel takes all remaining space left by the toggle button.
        this.setExpandRatio(panel, 1f);

        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
        final String titleRaw = Variant.definitionOf(this).getPropertyValue("title").closure().inScope(this).call().string().valueOrNull();
        final String title = componentData.getLocalizedString(titleRaw, this);

        // Both markers are cleared first so a changed title or toggle state does not leave stale
        // styles.
        panel.removeStyleName("ui-panel-has-toggle ui-panel-caption-blank");
        if (toggleLink != null) {
            panel.addStyleName("ui-panel-has-toggle");
            toggleLink.setCaption(title);
        } else {
            panel.setCaption(title);
            if (Strings.isNullOrEmpty(title)) {
                // Forcefully hide any margins used by the non-empty caption.
                panel.addStyleName("ui-panel-caption-blank");
            }
        }

        updateCollapsedStateTo(this.isCollapsed());
    }

    @Override
    public boolean applyHint(final String hintName, final Variant<Object> newValue, final Variant<Object> oldValue) {
        if ("height".equals(hintName)) {
            Hints.Size.heightOf(this).setHintValue(newValue);
            // The resolved height is stored after the hint applies it, so it can be restored after
            // expanding; -1 means no fixed height.
            hintHeight = this.getHeight();
            hintHeightUnits = this.getHeightUnits();
            updateHeight();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean unapplyHint(final String hintName, final Variant<Object> oldValue) {
        // Removing the hint applies a null height, which updateHeight treats as no fixed height
        // once getHeight reports a negative value.
        return applyHint(hintName, oldValue.toNull(), oldValue);
    }

    private void updateHeight() {
        // A negative hintHeight means undefined, so both this layout and the panel size to their
        // content.
        final boolean hasHeight = hintHeight >= 0;
        if (hasHeight) {
            // The panel needs to assume as much space as our container gives it.
            panel.setHeight(100, Unit.PERCENTAGE);

            // When the height gets changed when panel is collapsed, it would get desired size of the giant panel with "collapsed" caption in it.
            // So we unset the height in this case. It will get re-set when the panel gets uncollapsed.
            if (panel.isVisible()) {
                this.setHeight(hintHeight, hintHeightUnits);
            } else {
                this.setHeight(null);
            }
        } else {
            this.setHeight(null);
            panel.setHeight(null);
        }
    }

    @Override
    public List<UIComponent> getChildUIComponents() {
        return content != null
            ? Collections.singletonList(content)
            : Collections.<UIComponent>emptyList();
    }

    @Override
    public void fireUIEvent(final UIEvent event) {
        this.fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    /**
     * Null means not collapsible, or a collapsed value of null; true hides the panel and false
     * shows it. Height is recalculated afterwards because it depends on visibility.
     */
    private void updateCollapsedStateTo(final Boolean isCollapsed) {
        if (isCollapsed == null) {
            // Panel is not collapsible, so we make it visible along with the icon if toggle link exists.
            panel.setVisible(true);
            if (toggleLink != null) {
                toggleLink.setStyleName("link ui-panel-toggle");
                toggleLink.setIcon(FontAwesome.PLUS);
            }
        } else if (isCollapsed) {
            panel.setVisible(false);
            // Only reachable when toggleLink exists, since a non-null state requires the
            // "collapsed" property to be present.
            toggleLink.setStyleName("link ui-panel-toggle collapsed");
            toggleLink.setIcon(FontAwesome.PLUS);
        } else {
            panel.setVisible(true);
            toggleLink.setStyleName("link ui-panel-toggle collapsible");
            toggleLink.setIcon(FontAwesome.MINUS);

        }

        updateHeight();
    }

    private Boolean toggleCollapsed() {
        final Boolean currentCollapsed = isCollapsed();
        final Boolean toBeCollapsed;
        // A null state stays null instead of flipping, and that null is still written back to the
        // reference.
        if (currentCollapsed == null) {
            toBeCollapsed = null;
        } else {
            toBeCollapsed = !currentCollapsed;
        }

        final Variant<ReferenceHolder> collapsedRef = Variant.definitionOf(this).getPropertyValue("collapsed").reference();
        // The new state is written to the bound reference, so the model stays the source of truth
        // for the next refresh.
        collapsedRef.setReferencedValue(this, toBeCollapsed);

        return toBeCollapsed;
    }

    /**
     * Returns value of {@code collapsed} property.
     * <ul>
     *     <li>{@code null} if the property is not present, which means the panel is not collapsible, or if its value is {@code null}.</li>
     *     <li>{@code Boolean.TRUE} if the property is present and set to {@code true}, which means the panel is collapsible and is now collapsed.</li>
     *     <li>{@code Boolean.FALSE} if the property is present and set to {@code false}, which means the panel is collapsible and is now expanded.</li>
     * </ul>
     */
    private Boolean isCollapsed() {
        final Variant<ReferenceHolder> collapsedRef = Variant.definitionOf(this).getPropertyValue("collapsed").reference();
        if (collapsedRef.isAbsent()) {
            return null;
        } else {
            return collapsedRef.dereference(this).bool().valueOrNull();
        }
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }
}
