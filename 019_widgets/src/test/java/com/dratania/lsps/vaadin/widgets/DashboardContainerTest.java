/*
 * Checks DashboardContainer with two widgets at different places, set up afresh for each test by
 * JUnit's new instance per test. Maximizing one restores the other, minimizing hides, closing the
 * maximized widget clears the container's noscroll style, and a client location change updates the
 * stored dimensions.
 */
package com.dratania.lsps.vaadin.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vaadin.ui.CssLayout;

import java.util.Collections;

import org.junit.Test;

public class DashboardContainerTest {

  /**
   * A bare component that is not mandatory, enough to be placed on the dashboard.
   */
  private static class Component extends CssLayout implements DashboardComponent {
    @Override
    public boolean isMandatory() {
      return false;
    }
  }

  private final DashboardContainer container = new DashboardContainer();
  private final DashboardWidget first = container.addWidget(new Component(), new WidgetDimensions(10, 20, 300, 200));
  private final DashboardWidget second = container.addWidget(new Component(), new WidgetDimensions(50, 60, 300, 200));

  @Test
  public void maximizingOneWidgetRestoresTheOtherAndKeepsItsPlace() {
    first.maximize();
    assertTrue(first.isReallyMaximized());
    assertTrue(first.getStyleName().contains("maximized"));

    second.maximize();
    assertFalse(first.isReallyMaximized());
    assertFalse(first.getStyleName().contains("maximized"));
    assertTrue(second.isReallyMaximized());
    // The maximized widget's stored left stays 60, and the restored widget is back at its left of
    // 20, so maximizing leaves the stored places intact.
    assertEquals(60, container.getDimensions(second).getLeft());
    assertEquals(20f, first.getPosition().getLeftValue(), 0f);
  }

  @Test
  public void minimizedWidgetIsHiddenAndNotMaximized() {
    second.maximize();
    second.minimize();
    assertFalse(second.isVisible());
    assertFalse(second.isReallyMaximized());
  }

  @Test
  public void closingTheMaximizedWidgetLetsTheDashboardScroll() {
    first.maximize();
    container.closeWidget(first);
    assertFalse(container.getStyleName().contains("noscroll"));
  }

  @Test
  public void draggedWidgetUpdatesTheModel() {
    // The location variable holds left, top, width and height as strings, so 100, 120, 400 and 300
    // become left 100, top 120, width 400 and height 300.
    second.changeVariables(null, Collections.<String, Object>singletonMap("location", new String[] { "100", "120", "400", "300" }));
    WidgetDimensions moved = container.getDimensions(second);
    assertEquals(100, moved.getLeft());
    assertEquals(120, moved.getTop());
    assertEquals(400, moved.getWidth());
    assertEquals(300, moved.getHeight());
  }
}
