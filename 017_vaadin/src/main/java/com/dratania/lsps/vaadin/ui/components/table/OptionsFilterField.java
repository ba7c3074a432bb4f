/*
 * Builds the filter input for a table column whose filter is an options filter: a plain combo box
 * when only one value may be chosen, otherwise a custom field whose value is a set of option
 * values picked in a multi-select list shown inside a popup button. Both kinds are filled from the
 * "options" property of the column's standard filter record, each option giving a value and a
 * label. In the popup, the set button copies the list selection into the field value and the clear
 * button sets an empty set. Every value change also rewrites the popup caption from the captions
 * of the chosen options.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.vaadin.ui.AbstractField;
import com.vaadin.ui.AbstractSelect;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomField;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.ListSelect;
import com.vaadin.ui.VerticalLayout;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.util.Utils;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.vaadin.hene.popupbutton.PopupButton;

public class OptionsFilterField extends CustomField<Set<Object>> {
  private static final Logger log = LoggerFactory.getLogger(OptionsFilterField.class);

  /**
   * Holds the options and the pending selection; its selection only becomes the field value when
   * the set button is clicked.
   */
  private final ListSelect list = new ListSelect();
  private final PopupButton popup = new PopupButton();
  private final Button ok = new Button();
  private final Button cancel = new Button();

  @Override
  protected Component initContent() {
    return popup;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Class<? extends Set<Object>> getType() {
    // Raw cast, because a class literal for Set<Object> cannot be written in Java.
    return (Class) Set.class;
  }

  @Override
  public void attach() {
    super.attach();

    // Captions are taken with the field's locale each time the field is attached, not in the
    // constructor.
    ok.setCaption(Utils.getLocalizedString(getLocale(), "filter.set"));
    cancel.setCaption(Utils.getLocalizedString(getLocale(), "filter.clear"));
  }

  @Override
  public void setValue(Set<Object> newFieldValue) {
    super.setValue(newFieldValue);
    // Keeps the popup list in step with the field, so after a clear or an outside setValue the
    // list shows the same selection when reopened.
    list.setValue(newFieldValue);

    // popup caption lists the captions of the selected options
    List<String> selected = new LinkedList<>();
    if (newFieldValue != null) {
      // Walks the list's items rather than the set, so captions follow option order and values in
      // the set that are not options are left out.
      for (Object o : list.getItemIds()) {
        if (newFieldValue.contains(o)) {
          String caption = list.getItemCaption(o);
          if (caption != null) {
            selected.add(caption);
          }
        }
      }
    }
    // Uses List.toString, e.g. "[High, Low]", and "[]" when the value is null or empty.
    popup.setCaption("" + selected);
  }

  public static AbstractField<?> createVaadinComponent(UITableColumn owner) {
    // Callers must pass a column whose filter is an options filter; otherwise this throws
    // IllegalArgumentException.
    if (!owner.getFilterUI().isOptionsFilter()) {
      throw new IllegalArgumentException("Parameter owner: invalid value " + owner.getFilterUI() + ": not an options filter");
    }

    final Variant.RecordVariant optionFilterUI = owner.getFilterUI().getStandardFilterUI();
    final boolean multiselect = owner.getFilterUI().isOptionsMultiselectFilter();

    if (!multiselect) {
      ComboBox combo = new ComboBox();
      fillWithOptions(optionFilterUI, combo);
      return combo;
    }

    return new OptionsFilterField(owner);
  }

  /**
   * A null option value is still added as an item; with no label its caption becomes
   * String.valueOf(value), i.e. "null". Values that are not Serializable are logged and skipped.
   */
  private static void fillWithOptions(Variant.RecordVariant optionFilterUI, AbstractSelect target) {
    final Variant.ListVariant<RecordHolder> options = optionFilterUI.getPropertyValue("options").listOf(RecordHolder.class).orEmptyList();

    for (Variant<RecordHolder> o : options) {
      final Variant.RecordVariant option = o.record().checkSubtypeOf("ui::Option");
      Object value = option.getPropertyValue("value").valueOrNull();
      String label = option.getPropertyValue("label").string().valueOrNull();

      if (value == null || value instanceof Serializable) {
        target.addItem(value);
        target.setItemCaption(value, label == null ? String.valueOf(value) : label);
      } else {
        log.info("Skipping " + value + " - not serializable");
      }
    }
  }

  /**
   * Private: reached only through createVaadinComponent for multiselect columns.
   */
  private OptionsFilterField(UITableColumn owner) {
    list.setMultiSelect(true);
    list.setSizeFull();
    fillWithOptions(owner.getFilterUI().getStandardFilterUI(), list);

    popup.setSizeFull();

    final VerticalLayout layout = new VerticalLayout();
    layout.setWidth("200px");
    layout.setHeight("200px");
    popup.setContent(layout);
    layout.addComponent(list);
    // The list takes all height left in the fixed 200px layout, with the button row below it.
    layout.setExpandRatio(list, 1.0f);

    final HorizontalLayout buttons = new HorizontalLayout();

    buttons.setWidth("100%");
    ok.setWidth("100%");
    ok.addClickListener(new Button.ClickListener() {
      @Override @SuppressWarnings("unchecked")
      public void buttonClick(Button.ClickEvent event) {
        // The list is multi-select, so its value is a set and the cast holds.
        setValue((Set<Object>)list.getValue());
        popup.setPopupVisible(false);
      }
    });
    buttons.addComponent(ok);

    cancel.setWidth("100%");
    cancel.addClickListener(new Button.ClickListener() {
      @Override
      public void buttonClick(Button.ClickEvent event) {
        // Clearing sets an empty set, not null, so the caption becomes "[]".
        setValue(new HashSet<Object>());
        popup.setPopupVisible(false);
      }
    });
    buttons.addComponent(cancel);

    layout.addComponent(buttons);
  }
}
