/*
 * Constant type names for the built-in component definitions, every one a string in the "ui::"
 * namespace. They run from basic form widgets and layouts through charts, dashboards and frames to
 * trees, calendars, maps and table and grid helpers.
 */
package com.dratania.lsps.vaadin.ui.components;

/**
 * A list with constants with build-in component's type names
 */
public interface UIComponentNames {

    /**
     * Fields of an interface are implicitly public static final, so each one is a compile-time
     * constant. Code that uses it copies the literal into its own class files, so changing a value
     * means recompiling every user.
     */
    String ACTION_LINK_COMPONENT = "ui::ActionLink";
    String BUTTON_LINK_COMPONENT = "ui::Button";
    String CHECK_BOX_COMPONENT = "ui::CheckBox";
    String CHECK_BOX_LIST_COMPONENT = "ui::CheckBoxList";
    String COMBO_BOX_COMPONENT = "ui::ComboBox";
    String LAZY_COMBO_BOX= "ui::LazyComboBox";
    String CONDITIONAL_COMPONENT = "ui::Conditional";
    String CONTAINER_COMPONENT = "ui::Container";
    String FILE_UPLOAD_COMPONENT = "ui::FileUpload";
    String FILE_DOWNLOAD_COMPONENT = "ui::FileDownload";
    String GRID_LAYOUT_COMPONENT = "ui::GridLayout";
    String HORIZONTAL_LAYOUT_COMPONENT = "ui::HorizontalLayout";
    String IMAGE_COMPONENT = "ui::Image";
    String NAVIGATION_LINK_COMPONENT = "ui::NavigationLink";
    String MESSAGE_COMPONENT = "ui::Message";
    String MULTI_SELECT_LIST_COMPONENT = "ui::MultiSelectList";
    String OUTPUT_TEXT_COMPONENT = "ui::OutputText";
    String PANEL_COMPONENT = "ui::Panel";
    String POPUP_COMPONENT = "ui::Popup";
    String RADIO_BUTTON_LIST_COMPONENT = "ui::RadioButtonList";
    String REPEATER_COMPONENT = "ui::Repeater";
    String SINGLE_SELECT_LIST_COMPONENT = "ui::SingleSelectList";
    String TABBED_LAYOUT_COMPONENT = "ui::TabbedLayout";
    String TABLE_COMPONENT = "ui::Table";
    String TEXT_AREA_COMPONENT = "ui::TextArea";
    String TEXT_BOX_COMPONENT = "ui::TextBox";
    String VERTICAL_LAYOUT_COMPONENT = "ui::VerticalLayout";
    String VIEW_MODEL_COMPONENT = "ui::ViewModel";

    /**
     * The constants from here on drop the _COMPONENT suffix used above, but each value is still
     * the full "ui::" type name.
     */
    String DASHBOARD = "ui::Dashboard";
    String PIE_CHART = "ui::PieChart";
    String GAUGE_CHART = "ui::GaugeChart";
    String CARTESIAN_CHART = "ui::CartesianChart";
    String POLAR_CHART = "ui::PolarChart";
    String BROWSER_FRAME = "ui::BrowserFrame";

    String CALENDAR = "ui::Calendar";
    String TREE = "ui::Tree";
    /**
     * TREE2 and TREE_TABLE2 are type names of their own, distinct from TREE and TREE_TABLE, so
     * string comparison never treats one as the other.
     */
    String TREE2 = "ui::Tree2";
    String TREE_TABLE = "ui::TreeTable";
    String TREE_TABLE2 = "ui::TreeTable2";
    String MAP_DISPLAY = "ui::MapDisplay";
    String GEOLOCATOR = "ui::Geolocator";

    String FORM_LAYOUT = "ui::FormLayout";
    String PROCESS_DIAGRAM = "ui::ProcessDiagram";
    String TABLE_COLUMN = "ui::TableColumn";
    String GRID = "ui::Grid";
}
