package com.dratania.lsps.modeler.form;

import org.eclipse.emf.ecore.EPackage;

public interface FormPackage extends EPackage {

  public static final int FD_LINE_CHART_FORM_ITEM__EXTENSION_FIELDS = 22;

  public static final int FD_LINE_CHART_FORM_ITEM__LABEL = 23;

  public static final int FD_LINE_CHART_FORM_ITEM__INITIAL_VALUE = 24;

  public static final int FD_LINE_CHART_FORM_ITEM__SERIES_EXPRESSION = 25;

  public static final int FD_LINE_CHART_FORM_ITEM__STACKED = 26;

  public static final int FD_LINE_CHART_FORM_ITEM__XAXIS = 27;

  public static final int FD_LINE_CHART_FORM_ITEM__YAXIS = 28;

  public static final int FD_LINE_CHART_FORM_ITEM__ROTATE_DATA_SERIES = 29;

  public static final int FD_LINE_CHART_FORM_ITEM_FEATURE_COUNT = 30;

  public static final int FD_PIE_CHART_FORM_ITEM = 36;

  public static final int FD_PIE_CHART_FORM_ITEM__CHILDREN = 0;

  public static final int FD_PIE_CHART_FORM_ITEM__ELEMENT = 1;

  public static final int FD_PIE_CHART_FORM_ITEM__SOURCE_EDGES = 2;

  public static final int FD_PIE_CHART_FORM_ITEM__TARGET_EDGES = 3;

  public static final int FD_PIE_CHART_FORM_ITEM__HIDDEN_COMPARTMENTS = 4;

  public static final int FD_PIE_CHART_FORM_ITEM__VIEW_PROPS = 5;

  public static final int FD_PIE_CHART_FORM_ITEM__VIEW_PROXIES = 6;

  public static final int FD_PIE_CHART_FORM_ITEM__LAYOUT_CONSTRAINT = 7;

  public static final int FD_PIE_CHART_FORM_ITEM__NOTATION = 8;

  public static final int FD_PIE_CHART_FORM_ITEM__COLLAPSED = 9;

  public static final int FD_PIE_CHART_FORM_ITEM__FILL_COLOR = 10;

  public static final int FD_PIE_CHART_FORM_ITEM__OUTLINE_COLOR = 11;

  public static final int FD_PIE_CHART_FORM_ITEM__TEXT_COLOR = 12;

  public static final int FD_PIE_CHART_FORM_ITEM__TEXT_FONT = 13;

  public static final int FD_PIE_CHART_FORM_ITEM__VISIBLE = 14;

  public static final int FD_PIE_CHART_FORM_ITEM__STATUS = 15;

  public static final int FD_PIE_CHART_FORM_ITEM__DISABLED = 16;

  public static final int FD_PIE_CHART_FORM_ITEM__REFRESH_ITEMS = 17;

  public static final int FD_PIE_CHART_FORM_ITEM__HINTS = 18;

  public static final int FD_PIE_CHART_FORM_ITEM__READONLY_EXPRESSION = 19;

  public static final int FD_PIE_CHART_FORM_ITEM__REFRESH_ON_DISPLAY = 20;

  public static final int FD_PIE_CHART_FORM_ITEM__EXTENSION_TYPE = 21;

  public static final int FD_PIE_CHART_FORM_ITEM__EXTENSION_FIELDS = 22;

  public static final int FD_PIE_CHART_FORM_ITEM__LABEL = 23;

  public static final int FD_PIE_CHART_FORM_ITEM__INITIAL_VALUE = 24;

  public static final int FD_PIE_CHART_FORM_ITEM__SLICES_EXPRESSION = 25;

  public static final int FD_PIE_CHART_FORM_ITEM_FEATURE_COUNT = 26;

  public static final int FD_EXPRESSION_FORM_ITEM = 38;

  public static final int FD_EXPRESSION_FORM_ITEM__CHILDREN = 0;

  public static final int FD_EXPRESSION_FORM_ITEM__ELEMENT = 1;

  public static final int FD_EXPRESSION_FORM_ITEM__SOURCE_EDGES = 2;

  public static final int FD_EXPRESSION_FORM_ITEM__TARGET_EDGES = 3;

  public static final int FD_EXPRESSION_FORM_ITEM__HIDDEN_COMPARTMENTS = 4;

  public static final int FD_EXPRESSION_FORM_ITEM__VIEW_PROPS = 5;

  public static final int FD_EXPRESSION_FORM_ITEM__VIEW_PROXIES = 6;

  public static final int FD_EXPRESSION_FORM_ITEM__LAYOUT_CONSTRAINT = 7;

  public static final int FD_EXPRESSION_FORM_ITEM__NOTATION = 8;

  public static final int FD_EXPRESSION_FORM_ITEM__COLLAPSED = 9;

  public static final int FD_EXPRESSION_FORM_ITEM__FILL_COLOR = 10;

  public static final int FD_EXPRESSION_FORM_ITEM__OUTLINE_COLOR = 11;

  public static final int FD_EXPRESSION_FORM_ITEM__TEXT_COLOR = 12;

  public static final int FD_EXPRESSION_FORM_ITEM__TEXT_FONT = 13;

  public static final int FD_EXPRESSION_FORM_ITEM__VISIBLE = 14;

  public static final int FD_EXPRESSION_FORM_ITEM__STATUS = 15;

  public static final int FD_EXPRESSION_FORM_ITEM__DISABLED = 16;

  public static final int FD_EXPRESSION_FORM_ITEM__EXPRESSION = 17;

  public static final int FD_EXPRESSION_FORM_ITEM_FEATURE_COUNT = 18;

  public static final int FD_RECORD_FORM_ITEM = 39;

  public static final int FD_RECORD_FORM_ITEM__CHILDREN = 0;

  public static final int FD_RECORD_FORM_ITEM__ELEMENT = 1;

  public static final int FD_RECORD_FORM_ITEM__SOURCE_EDGES = 2;

  public static final int FD_RECORD_FORM_ITEM__TARGET_EDGES = 3;

  public static final int FD_RECORD_FORM_ITEM__HIDDEN_COMPARTMENTS = 4;

  public static final int FD_RECORD_FORM_ITEM__VIEW_PROPS = 5;

  public static final int FD_RECORD_FORM_ITEM__VIEW_PROXIES = 6;

  public static final int FD_RECORD_FORM_ITEM__LAYOUT_CONSTRAINT = 7;

  public static final int FD_RECORD_FORM_ITEM__NOTATION = 8;

  public static final int FD_RECORD_FORM_ITEM__COLLAPSED = 9;

  public static final int FD_RECORD_FORM_ITEM__FILL_COLOR = 10;

  public static final int FD_RECORD_FORM_ITEM__OUTLINE_COLOR = 11;

  public static final int FD_RECORD_FORM_ITEM__TEXT_COLOR = 12;

  public static final int FD_RECORD_FORM_ITEM__TEXT_FONT = 13;

  public static final int FD_RECORD_FORM_ITEM__VISIBLE = 14;

  public static final int FD_RECORD_FORM_ITEM__STATUS = 15;

  public static final int FD_RECORD_FORM_ITEM__DISABLED = 16;

  public static final int FD_RECORD_FORM_ITEM__REFRESH_ITEMS = 17;

  public static final int FD_RECORD_FORM_ITEM__HINTS = 18;

  public static final int FD_RECORD_FORM_ITEM__READONLY_EXPRESSION = 19;

  public static final int FD_RECORD_FORM_ITEM__REFRESH_ON_DISPLAY = 20;

  public static final int FD_RECORD_FORM_ITEM__EXTENSION_TYPE = 21;

  public static final int FD_RECORD_FORM_ITEM__EXTENSION_FIELDS = 22;

  public static final int FD_RECORD_FORM_ITEM__LABEL = 23;

  public static final int FD_RECORD_FORM_ITEM__INITIAL_VALUE = 24;

  public static final int FD_RECORD_FORM_ITEM__RESULT = 25;

  public static final int FD_RECORD_FORM_ITEM__VALIDATOR = 26;

  public static final int FD_RECORD_FORM_ITEM__HELP_TEXT = 27;

  public static final int FD_RECORD_FORM_ITEM__ID = 28;

  public static final int FD_RECORD_FORM_ITEM__AUTO_CREATE = 29;

  public static final int FD_RECORD_FORM_ITEM__ALLOW_REMOVE = 30;

  public static final int FD_RECORD_FORM_ITEM__ITEMS = 31;

  public static final int FD_RECORD_FORM_ITEM_FEATURE_COUNT = 32;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM = 40;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__CHILDREN = 0;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__ELEMENT = 1;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__SOURCE_EDGES = 2;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__TARGET_EDGES = 3;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__HIDDEN_COMPARTMENTS = 4;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__VIEW_PROPS = 5;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__VIEW_PROXIES = 6;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__LAYOUT_CONSTRAINT = 7;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__NOTATION = 8;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__COLLAPSED = 9;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__FILL_COLOR = 10;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__OUTLINE_COLOR = 11;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__TEXT_COLOR = 12;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__TEXT_FONT = 13;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__VISIBLE = 14;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__STATUS = 15;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__DISABLED = 16;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__REFRESH_ITEMS = 17;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__HINTS = 18;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__READONLY_EXPRESSION = 19;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__REFRESH_ON_DISPLAY = 20;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__EXTENSION_TYPE = 21;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__EXTENSION_FIELDS = 22;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__ID = 23;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM__LABEL = 24;

  public static final int FD_REFRESH_BUTTON_FORM_ITEM_FEATURE_COUNT = 25;

  public static final int FD_LABEL = 41;

  public static final int FD_LABEL__CHILDREN = 0;

  public static final int FD_LABEL__ELEMENT = 1;

  public static final int FD_LABEL__SOURCE_EDGES = 2;

  public static final int FD_LABEL__TARGET_EDGES = 3;

  public static final int FD_LABEL__HIDDEN_COMPARTMENTS = 4;

  public static final int FD_LABEL__VIEW_PROPS = 5;

  public static final int FD_LABEL__VIEW_PROXIES = 6;

  public static final int FD_LABEL__LAYOUT_CONSTRAINT = 7;

  public static final int FD_LABEL__NOTATION = 8;

  public static final int FD_LABEL__COLLAPSED = 9;

  public static final int FD_LABEL__FILL_COLOR = 10;

  public static final int FD_LABEL__OUTLINE_COLOR = 11;

  public static final int FD_LABEL__TEXT_COLOR = 12;

  public static final int FD_LABEL__TEXT_FONT = 13;

  public static final int FD_LABEL__VISIBLE = 14;

  public static final int FD_LABEL__STATUS = 15;

  public static final int FD_LABEL__DISABLED = 16;

  public static final int FD_LABEL__REFRESH_ITEMS = 17;

  public static final int FD_LABEL__HINTS = 18;

  public static final int FD_LABEL__READONLY_EXPRESSION = 19;

  public static final int FD_LABEL__REFRESH_ON_DISPLAY = 20;

  public static final int FD_LABEL__EXTENSION_TYPE = 21;

  public static final int FD_LABEL__EXTENSION_FIELDS = 22;

  public static final int FD_LABEL__TEXT = 23;

  public static final int FD_LABEL_FEATURE_COUNT = 24;

  public static final int PRESENTATION_HINT = 42;

  public static final int PRESENTATION_HINT__KEY = 0;

  public static final int PRESENTATION_HINT__VALUE = 1;

  public static final int PRESENTATION_HINT__OPTION = 2;

  public static final int PRESENTATION_HINT_FEATURE_COUNT = 3;

  public static final int FD_TODO_FORM_ITEM = 43;

  public static final int FD_TODO_FORM_ITEM__CHILDREN = 0;

  public static final int FD_TODO_FORM_ITEM__ELEMENT = 1;

  public static final int FD_TODO_FORM_ITEM__SOURCE_EDGES = 2;

  public static final int FD_TODO_FORM_ITEM__TARGET_EDGES = 3;

  public static final int FD_TODO_FORM_ITEM__HIDDEN_COMPARTMENTS = 4;

  public static final int FD_TODO_FORM_ITEM__VIEW_PROPS = 5;

  public static final int FD_TODO_FORM_ITEM__VIEW_PROXIES = 6;

  public static final int FD_TODO_FORM_ITEM__LAYOUT_CONSTRAINT = 7;

  public static final int FD_TODO_FORM_ITEM__NOTATION = 8;

  public static final int FD_TODO_FORM_ITEM__COLLAPSED = 9;

  public static final int FD_TODO_FORM_ITEM__FILL_COLOR = 10;

  public static final int FD_TODO_FORM_ITEM__OUTLINE_COLOR = 11;

  public static final int FD_TODO_FORM_ITEM__TEXT_COLOR = 12;

  public static final int FD_TODO_FORM_ITEM__TEXT_FONT = 13;

  public static final int FD_TODO_FORM_ITEM__VISIBLE = 14;

  public static final int FD_TODO_FORM_ITEM__STATUS = 15;

  public static final int FD_TODO_FORM_ITEM__DISABLED = 16;

  public static final int FD_TODO_FORM_ITEM__REFRESH_ITEMS = 17;

  public static final int FD_TODO_FORM_ITEM__HINTS = 18;

  public static final int FD_TODO_FORM_ITEM__READONLY_EXPRESSION = 19;

  public static final int FD_TODO_FORM_ITEM__REFRESH_ON_DISPLAY = 20;

  public static final int FD_TODO_FORM_ITEM__EXTENSION_TYPE = 21;

  public static final int FD_TODO_FORM_ITEM__EXTENSION_FIELDS = 22;

  public static final int FD_TODO_FORM_ITEM__LABEL = 23;

  public static final int FD_TODO_FORM_ITEM__INITIAL_VALUE = 24;

  public static final int FD_TODO_FORM_ITEM_FEATURE_COUNT = 25;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM = 44;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__CHILDREN = 0;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__ELEMENT = 1;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__SOURCE_EDGES = 2;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__TARGET_EDGES = 3;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__HIDDEN_COMPARTMENTS = 4;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__VIEW_PROPS = 5;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__VIEW_PROXIES = 6;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__LAYOUT_CONSTRAINT = 7;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__NOTATION = 8;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__COLLAPSED = 9;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__FILL_COLOR = 10;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__OUTLINE_COLOR = 11;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__TEXT_COLOR = 12;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__TEXT_FONT = 13;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__VISIBLE = 14;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__STATUS = 15;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__DISABLED = 16;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__REFRESH_ITEMS = 17;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__HINTS = 18;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__READONLY_EXPRESSION = 19;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__REFRESH_ON_DISPLAY = 20;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__EXTENSION_TYPE = 21;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__EXTENSION_FIELDS = 22;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__LABEL = 23;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__INITIAL_VALUE = 24;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__RESULT = 25;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__VALIDATOR = 26;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__HELP_TEXT = 27;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__ID = 28;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__ITERATOR = 29;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM__ITEMS = 30;

  public static final int FD_ITERATOR_RECORD_FORM_ITEM_FEATURE_COUNT = 31;

  public static final int FD_CALENDAR_FORM_ITEM = 45;

  public static final int FD_CALENDAR_FORM_ITEM__CHILDREN = 0;

  public static final int FD_CALENDAR_FORM_ITEM__ELEMENT = 1;

  public static final int FD_CALENDAR_FORM_ITEM__SOURCE_EDGES = 2;

  public static final int FD_CALENDAR_FORM_ITEM__TARGET_EDGES = 3;

  public static final int FD_CALENDAR_FORM_ITEM__HIDDEN_COMPARTMENTS = 4;

  public static final int FD_CALENDAR_FORM_ITEM__VIEW_PROPS = 5;

  public static final int FD_CALENDAR_FORM_ITEM__VIEW_PROXIES = 6;

  public static final int FD_CALENDAR_FORM_ITEM__LAYOUT_CONSTRAINT = 7;

  public static final int FD_CALENDAR_FORM_ITEM__NOTATION = 8;

  public static final int FD_CALENDAR_FORM_ITEM__COLLAPSED = 9;

  public static final int FD_CALENDAR_FORM_ITEM__FILL_COLOR = 10;

  public static final int FD_CALENDAR_FORM_ITEM__OUTLINE_COLOR = 11;

  public static final int FD_CALENDAR_FORM_ITEM__TEXT_COLOR = 12;

  public static final int FD_CALENDAR_FORM_ITEM__TEXT_FONT = 13;

  public static final int FD_CALENDAR_FORM_ITEM__VISIBLE = 14;

  public static final int FD_CALENDAR_FORM_ITEM__STATUS = 15;

  public static final int FD_CALENDAR_FORM_ITEM__DISABLED = 16;

  public static final int FD_CALENDAR_FORM_ITEM__REFRESH_ITEMS = 17;

  public static final int FD_CALENDAR_FORM_ITEM__HINTS = 18;

  public static final int FD_CALENDAR_FORM_ITEM__READONLY_EXPRESSION = 19;

  public static final int FD_CALENDAR_FORM_ITEM__REFRESH_ON_DISPLAY = 20;

  public static final int FD_CALENDAR_FORM_ITEM__EXTENSION_TYPE = 21;

  public static final int FD_CALENDAR_FORM_ITEM__EXTENSION_FIELDS = 22;

  public static final int FD_CALENDAR_FORM_ITEM__TO_EVENT = 23;

  public static final int FD_CALENDAR_FORM_ITEM__DETAIL_FORM = 24;

  public static final int FD_CALENDAR_FORM_ITEM__CREATE_EVENT = 25;

  public static final int FD_CALENDAR_FORM_ITEM__UPDATE_EVENT = 26;

  public static final int FD_CALENDAR_FORM_ITEM__ALLOW_REMOVE = 27;

  public static final int FD_CALENDAR_FORM_ITEM__EVENT_VALUES = 28;

  public static final int FD_CALENDAR_FORM_ITEM__ID = 29;

  public static final int FD_CALENDAR_FORM_ITEM__LABEL = 30;

  public static final int FD_CALENDAR_FORM_ITEM__RESULT = 31;

  public static final int FD_CALENDAR_FORM_ITEM__HELP_TEXT = 32;

  public static final int FD_CALENDAR_FORM_ITEM_FEATURE_COUNT = 33;

  public static final int FD_HIDDEN_FORM_ITEM = 46;

  public static final int FD_HIDDEN_FORM_ITEM__CHILDREN = 0;

  public static final int FD_HIDDEN_FORM_ITEM__ELEMENT = 1;

  public static final int FD_HIDDEN_FORM_ITEM__SOURCE_EDGES = 2;

  public static final int FD_HIDDEN_FORM_ITEM__TARGET_EDGES = 3;

  public static final int FD_HIDDEN_FORM_ITEM__HIDDEN_COMPARTMENTS = 4;

  public static final int FD_HIDDEN_FORM_ITEM__VIEW_PROPS = 5;

  public static final int FD_HIDDEN_FORM_ITEM__VIEW_PROXIES = 6;

  public static final int FD_HIDDEN_FORM_ITEM__LAYOUT_CONSTRAINT = 7;

  public static final int FD_HIDDEN_FORM_ITEM__NOTATION = 8;

  public static final int FD_HIDDEN_FORM_ITEM__COLLAPSED = 9;

  public static final int FD_HIDDEN_FORM_ITEM__FILL_COLOR = 10;

  public static final int FD_HIDDEN_FORM_ITEM__OUTLINE_COLOR = 11;

  public static final int FD_HIDDEN_FORM_ITEM__TEXT_COLOR = 12;

  public static final int FD_HIDDEN_FORM_ITEM__TEXT_FONT = 13;

  public static final int FD_HIDDEN_FORM_ITEM__VISIBLE = 14;

  public static final int FD_HIDDEN_FORM_ITEM__STATUS = 15;

  public static final int FD_HIDDEN_FORM_ITEM__DISABLED = 16;

  public static final int FD_HIDDEN_FORM_ITEM__REFRESH_ITEMS = 17;

  public static final int FD_HIDDEN_FORM_ITEM__HINTS = 18;

  public static final int FD_HIDDEN_FORM_ITEM__READONLY_EXPRESSION = 19;

}
