/*
 * Horizontal paging bar with a page-size combo on the left and first, previous, page number,
 * total, next and last controls on the right. Clicks and value changes all go through
 * processPagerEvent, which works out the target page and asks the PagedComponent to load it
 * through refreshPageData. The pager does not move itself: the owner is expected to call update
 * with the shown page index and record count, which rewrites the controls. Page indexes are
 * zero-based inside, while the text field shows them one-based.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.vaadin.data.Property;
import com.vaadin.data.util.ObjectProperty;
import com.vaadin.server.FontAwesome;
import com.vaadin.server.Sizeable;
import com.vaadin.ui.Alignment;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.TextField;
import com.dratania.lsps.vaadin.LspsAppConnector;
import com.dratania.lsps.vaadin.ui.components.UIComponent;

public class Pager
    extends HorizontalLayout
    implements Button.ClickListener, Property.ValueChangeListener
{
  private static final long serialVersionUID = 1L;

  private final ComboBox itemsPerPage = new ComboBox();
  private final Button firstPage, previousPage, nextPage, lastPage;
  private final Label totalPages;
  /**
   * Data source of the page text field; holds the one-based page number.
   */
  private final ObjectProperty<Integer> pageProperty = new ObjectProperty<Integer>(0);
  private final TextField page;
  private final PagedComponent component;

  /**
   * True only while update writes to the controls, so the change events this causes are ignored.
   */
  private boolean ignoreChanges;
  private int pageIndex;
  private int pageSize;
  private int recordCount;

  /**
   * Only pageSize is set here; pageIndex and recordCount stay 0 until the first update call.
   */
  public Pager(PagedComponent component, int pageSize, int[] pageSizeOptions) {
    this.component = component;
    this.pageSize = pageSize;

    setWidth(100, Sizeable.Unit.PERCENTAGE);
    addStyleName("ui-pager");

    LspsAppConnector connector = component.getComponentData().getScreen().getContextHolder().getAppConnector();

    HorizontalLayout itemsPerPageLayout = new HorizontalLayout();
    itemsPerPageLayout.setSpacing(true);
    Label itemPerPageLabel = new Label(connector.getApplicationMessage("renderer.paginator.itemsPerPage"));
    itemsPerPageLayout.addComponent(itemPerPageLabel);
    itemsPerPageLayout.setComponentAlignment(itemPerPageLabel, Alignment.MIDDLE_LEFT);
    itemsPerPage.setWidth(6, Unit.EM);
    itemsPerPage.setNullSelectionAllowed(false);
    itemsPerPage.setImmediate(true);

    for (int option : pageSizeOptions) {
      itemsPerPage.addItem(option);
    }
    // The initial selection is set before the listener is added, so it does not trigger a refresh.
    itemsPerPage.setValue(pageSize);
    itemsPerPage.addValueChangeListener(this);
    itemsPerPageLayout.addComponent(itemsPerPage);
    itemsPerPageLayout.setComponentAlignment(itemsPerPage, Alignment.MIDDLE_LEFT);

    addComponent(itemsPerPageLayout);
    setExpandRatio(itemsPerPageLayout, 1.0f);

    HorizontalLayout pages = new HorizontalLayout();
    pages.setSpacing(true);

    firstPage = new Button("");
    firstPage.setIcon(FontAwesome.ANGLE_DOUBLE_LEFT);
    firstPage.addStyleName("l-table-pager-firstPage");
    firstPage.addClickListener(this);
    pages.addComponent(firstPage);
    pages.setComponentAlignment(firstPage, Alignment.MIDDLE_LEFT);

    previousPage = new Button("");
    previousPage.setIcon(FontAwesome.ANGLE_LEFT);
    previousPage.addStyleName("l-table-pager-previousPage");
    previousPage.addClickListener(this);
    pages.addComponent(previousPage);
    pages.setComponentAlignment(previousPage, Alignment.MIDDLE_LEFT);

    page = new TextField(pageProperty);
    page.setWidth(3, Unit.EM);
    // Text that is not an integer is rejected with the conversion error message set below.
    page.setConverter(Integer.class);
    page.setConversionError(connector.getApplicationMessage("app.invalidValueMessage"));
    page.addValueChangeListener(this);
    page.setImmediate(true);
    pages.addComponent(page);
    pages.setComponentAlignment(page, Alignment.MIDDLE_LEFT);

    totalPages = new Label();
    pages.addComponent(totalPages);
    pages.setComponentAlignment(totalPages, Alignment.MIDDLE_LEFT);

    nextPage = new Button("");
    nextPage.addStyleName("l-table-pager-nextPage");
    nextPage.setIcon(FontAwesome.ANGLE_RIGHT);
    nextPage.addClickListener(this);
    pages.addComponent(nextPage);
    pages.setComponentAlignment(nextPage, Alignment.MIDDLE_LEFT);

    lastPage = new Button("");
    lastPage.setIcon(FontAwesome.ANGLE_DOUBLE_RIGHT);
    lastPage.addStyleName("l-table-pager-lastPage");
    lastPage.addClickListener(this);
    pages.addComponent(lastPage);
    pages.setComponentAlignment(lastPage, Alignment.MIDDLE_LEFT);
    addComponent(pages);
    setComponentAlignment(pages, Alignment.TOP_RIGHT);
  }

  public void update(int pageIndex, int recordCount) {
    this.pageIndex = pageIndex;
    this.recordCount = recordCount;
    // Integer division: 25 records at 10 per page give (24)/10 = 2, shown as " / 3"; 0 records
    // give -1/10 = 0, so one page is shown with next and last disabled.
    int lastPageIndex = ((recordCount - 1) / pageSize);

    // Without the flag, writing pageProperty would fire the page field's listener and request the
    // same page again; finally clears it even if a setter throws.
    ignoreChanges = true;
    try {
      pageProperty.setValue(pageIndex + 1);

      totalPages.setValue(" / " + (lastPageIndex + 1));
      firstPage.setEnabled(pageIndex > 0);
      previousPage.setEnabled(pageIndex > 0);
      nextPage.setEnabled(pageIndex < lastPageIndex);
      lastPage.setEnabled(pageIndex < lastPageIndex);
    } finally {
      ignoreChanges = false;
    }
  }

  @Override
  public void buttonClick(Button.ClickEvent event) {
    processPagerEvent(event);
  }

  @Override
  public void valueChange(Property.ValueChangeEvent event) {
    processPagerEvent(event);
  }

  private void processPagerEvent(Object eventObject) {
    if (ignoreChanges) {
      // ignoring change event in progress
      return;
    }

    int lastPageIndex = ((recordCount - 1) / pageSize);

    if (eventObject instanceof Button.ClickEvent) {
      Button.ClickEvent event = (Button.ClickEvent)eventObject;
      int newPageIndex = -1;

      if (event.getSource() == firstPage) {
        newPageIndex = 0;
      } else if (event.getSource() == previousPage) {
        newPageIndex = Math.max(0, pageIndex - 1);
      } else if (event.getSource() == nextPage) {
        newPageIndex = Math.min(lastPageIndex, pageIndex + 1);
      } else if (event.getSource() == lastPage) {
        newPageIndex = lastPageIndex;
      }

      // No refresh when the target is the current page, e.g. next on the last page gives min(last,
      // last + 1) = last.
      if (newPageIndex != pageIndex) {
        component.refreshPageData(newPageIndex, pageSize);
      }
    } else if (eventObject instanceof Property.ValueChangeEvent) {
      Property.ValueChangeEvent event = (Property.ValueChangeEvent)eventObject;

      // A typed number is one-based and clamped: "0" gives -1 and loads page 0, "99" with last
      // index 2 loads page 2. The inequality test uses the unclamped value.
      if ((pageProperty.getValue() != null) && (event.getProperty() == page)) {
        Integer newPageIndex = pageProperty.getValue() - 1;

        if (!newPageIndex.equals(pageIndex)) {
          int pageIndex = Math.min(Math.max(0, newPageIndex), lastPageIndex);
          component.refreshPageData(pageIndex, pageSize);
        }
      } else if ((event.getProperty().getValue() != null) && (event.getProperty() == itemsPerPage)) {
        int newPageSize = (Integer)itemsPerPage.getValue();

        if (newPageSize != pageSize) {
          lastPageIndex = ((recordCount - 1) / newPageSize);
          // Keeps the current page if it still exists at the new size, else the last one: record
          // count 25 on page index 2 at size 10, switched to 50, gives last index 0 and page 0.
          int pageIndex = Math.min(lastPageIndex, this.pageIndex);
          int lastPageSize = pageSize;
          // The new size is stored before the refresh call, so it is in effect while the call
          // runs.
          this.pageSize = newPageSize;

          if (!component.refreshPageData(pageIndex, newPageSize)) {
            // failed to refresh data, restoring
            pageSize = lastPageSize;
            // Setting the combo fires valueChange again, but the value now equals pageSize, so
            // that event does nothing.
            itemsPerPage.setValue(pageSize);
          }
        }
      }
    }
  }

  public static interface PagedComponent extends UIComponent {
    /**
     * Returns whether the data was loaded; the pager reacts to false only for page-size changes.
     */
    boolean refreshPageData(int pageIndex, int pageSize);
  }
}
