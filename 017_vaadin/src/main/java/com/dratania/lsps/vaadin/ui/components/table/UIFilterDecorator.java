/*
 * Supplies the filter-table add-on with both its decorations (localized captions, date resolution,
 * number-popup prompts) and its filter generation for one UITableBase, looking up the column for
 * each property id by its name. registerTo installs one instance as both generator and decorator
 * on a CustomTable through FilterTableDelegate, and get and isSafeToSetDefaultFilterValues read it
 * back the same way. For each column, getCustomFilterComponent picks the filter field, and
 * generateFilter turns that field's value into a Container.Filter. Regexp and multi-select option
 * filters become FilterConverter filters, NumberFilterPopup2 intervals become Compare filters, and
 * a null result leaves the add-on's default filter in place. Custom filter fields are cached per
 * property id, so refresh and hideAllCustomFilterPopups reach each one created so far.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.server.Resource;
import com.vaadin.shared.ui.datefield.Resolution;
import com.vaadin.ui.AbstractField;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.Field;
import com.vaadin.ui.Notification;
import com.dratania.lsps.common.Strings;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.table.adapter.FilterConverter;
import com.dratania.lsps.vaadin.ui.components.table.filter.NumberFilterPopup2;
import com.dratania.lsps.vaadin.util.Utils;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.tepi.filtertable.FilterDecorator;
import org.tepi.filtertable.FilterGenerator;
import org.tepi.filtertable.numberfilter.NumberFilterPopupConfig;

public class UIFilterDecorator implements FilterDecorator, FilterGenerator, Serializable {

  /**
   * Table whose locale feeds every caption and whose columns are looked up for every property id.
   */
  private final UITableBase table;

  public UIFilterDecorator(UITableBase table) {
    this.table = table;
  }

  /**
   * A null display name makes createEnumField fall back to the raw constant name as the caption.
   */
  @Override
  public String getEnumFilterDisplayName(Object propertyId, Object value) {
    return null;
  }

  @Override
  public Resource getEnumFilterIcon(Object propertyId, Object value) {
    return null;
  }

  @Override
  public String getBooleanFilterDisplayName(Object propertyId, boolean value) {
    return null;
  }

  @Override
  public Resource getBooleanFilterIcon(Object propertyId, boolean value) {
    return null;
  }

  @Override
  public boolean isTextFilterImmediate(Object propertyId) {
    return false;
  }

  @Override
  public int getTextChangeTimeout(Object propertyId) {
    return 0;
  }

  @Override
  public String getFromCaption() {
    // Captions are resolved on each call from the table's current locale, so a locale change on
    // the table shows up the next time the add-on asks.
    return Utils.getLocalizedString(getLocale(), "filter.date.from");
  }

  @Override
  public String getToCaption() {
    return Utils.getLocalizedString(getLocale(), "filter.date.to");
  }

  @Override
  public String getSetCaption() {
    return Utils.getLocalizedString(getLocale(), "filter.set");
  }

  @Override
  public String getClearCaption() {
    return Utils.getLocalizedString(getLocale(), "filter.clear");
  }

  @Override
  public Resolution getDateFieldResolution(Object propertyId) {
    // Only a column whose standard filter UI is a DateFilterUI yields a resolution: the enum
    // constant in its "resolution" property is matched case-insensitively against Resolution, and
    // every other case gives null.
    final UITableColumn column = getColumn(propertyId);
    final Variant.RecordVariant ui = column.getFilterUI().getStandardFilterUI();
    if (ui != null && ui.isSubtypeOf("ui::DateFilterUI")) {
      return ui.getPropertyValue("resolution")
          .enumerationConstant().enumValueOfIgnoreCase(Resolution.class)
          .valueOrNull();
    }
    return null;
  }

  @Override
  public String getDateFormatPattern(Object propertyId) {
    return null;
  }

  @Override
  public Locale getLocale() {
    return table.getLocale();
  }

  @Override
  public String getAllItemsVisibleString() {
    return null;
  }

  @Override
  public NumberFilterPopupConfig getNumberFilterPopupConfig() {
    // A new config is built on each call, so its prompts follow the table's locale at that moment.
    NumberFilterPopupConfig cfg = new NumberFilterPopupConfig();
    cfg.setOkCaption(Utils.getLocalizedString(getLocale(), "filter.set"));
    cfg.setResetCaption(Utils.getLocalizedString(getLocale(), "filter.clear"));
    cfg.setEqPrompt(Utils.getLocalizedString(getLocale(), "filter.eq.prompt"));
    cfg.setLtPrompt(Utils.getLocalizedString(getLocale(), "filter.lt.prompt"));
    cfg.setGtPrompt(Utils.getLocalizedString(getLocale(), "filter.gt.prompt"));
    return cfg;
  }

  /**
   * Property ids are column names; a non-String id fails here with a ClassCastException.
   */
  private UITableColumn getColumn(Object propertyId) {
    return table.getColumn(((String) propertyId));
  }

  @Override
  public boolean usePopupForNumericProperty(Object propertyId) {
    // The popup is used only when the column has a filter value provider and that provider's value
    // type maps to a Java class that extends Number.
    final UITableColumn col = getColumn(propertyId);
    return col.filterValueProvider != null &&
        Number.class.isAssignableFrom(col.filterValueProvider.getValueType().getJavaClass());
  }

  private static final Logger log = LoggerFactory.getLogger(UIFilterDecorator.class);

  @Override
  public Container.Filter generateFilter(Object propertyId, Object value) {
    final UITableColumn col = getColumn(propertyId);
    // For regexp columns, an empty pattern matches every row through AllFilter instead of
    // compiling an empty expression.
    if (col.getFilterUI().isRegexpFilter()) {
      if (Strings.isEmpty((String) value)) {
        return new FilterConverter.AllFilter(propertyId);
      } else {
        // An unparsable pattern is caught, the user is warned through the screen's form connector,
        // and the column falls back to AllFilter, so typing a half-finished expression unfilters
        // the column instead of breaking the table.
        try {
          return new FilterConverter.RegexpFilter(propertyId, (String) value);
        } catch (PatternSyntaxException ex) {
          log.debug("Couldn't parse " + value, ex);
          final Notification notif = new Notification("Invalid regular expression",
              "Regular expression '" + value + "' couldn't be parsed: " + ex.getMessage(),
              Notification.Type.WARNING_MESSAGE);
          table.getComponentData().getScreen().getContextHolder().getFormConnector().showNotification(notif);
          return new FilterConverter.AllFilter(propertyId);
        }
      }
    } else if (col.getFilterUI().isOptionsMultiselectFilter()) {
      // The value is the set of selected options; each element is cast to Serializable for
      // ContainsFilter, and an empty or null selection shows all rows.
      Set<?> values = (Set<?>) value;
      if (values == null || values.isEmpty()) {
        return new FilterConverter.AllFilter(propertyId);
      } else {
        HashSet<Serializable> options = new HashSet<>();
        for (Object o : values) {
          options.add((Serializable) o);
        }
        return new FilterConverter.ContainsFilter(propertyId, options);
      }
    } else {
      // default filter
      return null;
    }
  }

  /**
   * The equals value takes precedence over both bounds, and two bounds form an open interval. For
   * example, lt=10 and gt=2 give And(Less 10, Greater 2), which keeps 2 < v < 10; eq=5 together
   * with lt=10 gives just Equal 5; no values at all give AllFilter.
   */
  private Container.Filter generateNumberFilter(Object propertyId, Object value) {
    // builds the filter from the interval of a number filter popup
    final NumberFilterPopup2.NumberInterval interval = (NumberFilterPopup2.NumberInterval) value;
    if (interval == null) {
      return new FilterConverter.AllFilter(propertyId);
    }
    final Decimal ltValue = interval.getLessThanValue();
    final Decimal gtValue = interval.getGreaterThanValue();
    final Decimal eqValue = interval.getEqualsValue();
    if (eqValue != null) {
      return new Compare.Equal(propertyId, eqValue);
    }
    if (ltValue != null && gtValue != null) {
      return new And(
          new Compare.Less(propertyId, ltValue),
          new Compare.Greater(propertyId, gtValue)
      );
    } else if (ltValue != null) {
      return new Compare.Less(propertyId, ltValue);
    } else if (gtValue != null) {
      return new Compare.Greater(propertyId, gtValue);
    } else {
      return new FilterConverter.AllFilter(propertyId);
    }
  }

  @Override
  public Container.Filter generateFilter(Object propertyId, Field<?> originatingField) {
    // Number popups hold a NumberInterval rather than a plain value, so they go to
    // generateNumberFilter; every other field's value goes through the regexp and options
    // handling.
    if (originatingField instanceof NumberFilterPopup2) {
      return generateNumberFilter(propertyId, originatingField.getValue());
    } else {
      return generateFilter(propertyId, originatingField.getValue());
    }
  }

  /**
   * Keyed by property id, so repeated requests for the same column return the same
   * CustomFilterField with its state; entries are kept for the lifetime of the decorator.
   */
  private final Map<String, CustomFilterField> customFilters = new HashMap<>();

  @Override
  public AbstractField<?> getCustomFilterComponent(Object propertyId) {
    final UITableColumn col = getColumn(propertyId);
    // Columns that cannot be filtered get no filter component at all.
    if (!col.isFiltrable()) {
      return null;
    }
    // Dataset-backed tables receive only custom filter fields, and every other column gets null so
    // that the add-on builds its default field. Other tables choose among an options field, an
    // enum combo box, a field based on the standard filter UI type, and a number popup for numeric
    // simple types.
    if (table.dataDataset) {
      if (col.getFilterUI().hasCustomFilter()) {
        CustomFilterField f = customFilters.get(propertyId);
        if (f == null) {
          f = new CustomFilterField(col);
          customFilters.put((String) propertyId, f);
        }
        return f;
      } else {
        return null;
      }
    } else {
      if (col.getFilterUI().isOptionsFilter()) {
        return OptionsFilterField.createVaadinComponent(col);
      }
      // This relies on every filterable non-options column having a value provider; with
      // assertions disabled, a null provider fails on the next line with a NullPointerException.
      assert col.filterValueProvider != null;
      if (col.filterValueProvider.getValueType() instanceof EnumerationType) {
        return createEnumField(((EnumerationType) col.filterValueProvider.getValueType()), propertyId);
      } else if (col.getFilterUI().hasStandardFilter()) {
        Variant.RecordVariant standardFilterUI = col.getFilterUI().getStandardFilterUI();
        assert standardFilterUI != null;
        // Only NumericFilterUI needs a component of its own; substring, regexp and date filters
        // return null and use the add-on's default fields, with regexp values later handled by
        // generateFilter. Any other subtype fails.
        if (standardFilterUI.isSubtypeOf("ui::NumericFilterUI")) {
          return new NumberFilterPopup2(this);
        } else if (standardFilterUI.isSubtypeOf("ui::SubstringFilterUI")) {
          // the default implementation suffices
          return null;
        } else if (standardFilterUI.isSubtypeOf("ui::RegExpFilterUI")) {
          // the default implementation suffices;
          // we already can generate regexp filters
          return null;
        } else if (standardFilterUI.isSubtypeOf("ui::DateFilterUI")) {
          // the default implementation suffices
          return null;
        } else {
          throw standardFilterUI.fail("Unsupported UI type");
        }
      } else if (col.filterValueProvider.getValueType() == SimpleType.INTEGER
          || col.filterValueProvider.getValueType() == SimpleType.DECIMAL) {
        // Without a standard filter UI, INTEGER and DECIMAL columns still get the number popup.
        return new NumberFilterPopup2(this);
      } else {
        return null;
      }
    }
  }

  /**
   * Item ids are EnumerationImpl instances, so the selected value is an enumeration value of the
   * column's type rather than a string. Because getAllItemsVisibleString returns null, no explicit
   * "all items" entry is added.
   */
  private AbstractField<?> createEnumField(EnumerationType type, Object propertyId) {
    final ComboBox enumSelect = new ComboBox();
    if (getAllItemsVisibleString() != null) {
      Object nullItem = enumSelect.addItem();
      enumSelect.setNullSelectionItemId(nullItem);
      enumSelect.setItemCaption(nullItem, getAllItemsVisibleString());
    }
    for (String o : type.getConstants()) {
      EnumerationImpl constant = new EnumerationImpl(type, o);
      enumSelect.addItem(constant);
      String caption = getEnumFilterDisplayName(propertyId, o);
      enumSelect.setItemCaption(constant, caption == null ? o : caption);
      Resource icon = getEnumFilterIcon(propertyId, o);
      if (icon != null) {
        enumSelect.setItemIcon(constant, icon);
      }
    }
    return enumSelect;
  }

  @Override
  public void filterRemoved(Object propertyId) {
    // no-op
    // here we can handle removal of filtering and reset filter value in adapter
  }

  @Override
  public void filterAdded(Object propertyId, Class<? extends Container.Filter> filterType, Object value) {
    // no-op
    // here we can automatically apply filter value in adapter
  }

  @Override
  public Container.Filter filterGeneratorFailed(Exception reason, Object propertyId, Object value) {
    // Any exception from filter generation is rethrown wrapped, naming the column, instead of
    // returning a fallback filter.
    throw new RuntimeException("Filter for column " + table.getColumn((String) propertyId) + " failed", reason);
  }

  /**
   * Forwards to every cached custom filter field so they pick up new state.
   */
  public void refresh() {
    for (CustomFilterField f : customFilters.values()) {
      f.refresh();
    }
  }

  /**
   * Only fields whose custom filter UI has already been created contribute to the list.
   */
  public List<UIComponent> getCustomFilterComponents() {
    List<UIComponent> list = new ArrayList<>();
    for (CustomFilterField components : customFilters.values()) {
      if (components.getCustomFilterUIIfCreated() != null) {
        list.add(components.getCustomFilterUIIfCreated());
      }
    }
    return list;
  }

  public void hideAllCustomFilterPopups() {
    for (CustomFilterField f : customFilters.values()) {
      f.hidePopup();
    }
  }

  /**
   * The same instance is installed as both generator and decorator, because it serves both add-on
   * interfaces.
   */
  public void registerTo(CustomTable table) {
    FilterTableDelegate d = new FilterTableDelegate(table);
    d.setFilterGenerator(this);
    d.setFilterDecorator(this);
  }

  /**
   * The cast fails with a ClassCastException if the table carries a decorator of another class.
   */
  public static UIFilterDecorator get(CustomTable table){
    return (UIFilterDecorator) new FilterTableDelegate(table).getFilterDecorator();
  }

  /**
   * True only when the container already has property ids and this class is the installed
   * decorator, which is also the case in which get can cast without failing.
   */
  public static boolean isSafeToSetDefaultFilterValues(CustomTable table) {
    return !table.getContainerDataSource().getContainerPropertyIds().isEmpty() &&
        (new FilterTableDelegate(table).getFilterDecorator()) instanceof UIFilterDecorator;
  }
}
