/*
 * Defines the attribute names that chart components use to read their settings, together with the
 * fixed values allowed for line style and marker settings. Each entry is an implicitly public
 * static final String constant, so callers compare or look up keys by these names rather than by
 * literal strings.
 */
package com.dratania.lsps.vaadin.ui.components;

/**
 * Names of UI component fields (attributes).
 */
public interface ChartFieldNames {
    /**
     * Constants from here to OPACITY name attributes; each value is the exact key string, so
     * renaming a value changes which attribute is read.
     */
    String TITLE = "title";
    String SUBTITLE = "subtitle";
    String LABEL = "label";
    String OPTIONS = "options";
    String X_AXIS_INDEX = "xAxisIndex";
    String Y_AXIS_INDEX = "yAxisIndex";
    String VALUES = "values";
    String VALUE = "value";
    String VALUE2 = "value2";
    String PAYLOAD = "payload";
    String KEY = "key";
    String SERIES = "series";
    String SLICES = "slices";
    String SHOW_LEGEND = "showLegend";
    String AXIS = "axis";
    String ROTATE_AXES = "rotateAxes";
    String X_AXES = "xAxes";
    String Y_AXES = "yAxes";
    String MIN = "min";
    String MAX = "max";
    String OPPOSITE = "opposite";
    String BANDS = "bands";
    String START_ANGLE = "startAngle";
    String END_ANGLE = "endAngle";
    String CENTER_Y = "centerY";
    String FROM = "from";
    String TO = "to";
    String COLOR = "color";
    String SHOW_LABELS = "showLabels";
    String SPLINE = "spline";
    String RANGE = "range";
    String STACKED = "stacked";
    String OPACITY = "opacity";
    String LINE_WIDTH = "lineWidth";
    String LINE_STYLE = "lineStyle";
    /**
     * The LINE_STYLE_* constants are values for the lineStyle attribute, not attribute names.
     */
    String LINE_STYLE_SOLID = "solid";
    String LINE_STYLE_DOT = "dot";
    String LINE_STYLE_DASH = "dash";
    String LINE_STYLE_DASH_DOT = "dashDot";
    String LINE_STYLE_DASH_DOT_DOT = "dashDotDot";
    String MARKER = "marker";
    /**
     * The MARKER_* constants are values for the marker attribute; note that the last value
     * contains a hyphen.
     */
    String MARKER_CIRCLE = "circle";
    String MARKER_SQUARE = "square";
    String MARKER_DIAMOND = "diamond";
    String MARKER_TRIANGLE = "triangle";
    String MARKER_TRIANGLE_DOWN = "triangle-down";
}
