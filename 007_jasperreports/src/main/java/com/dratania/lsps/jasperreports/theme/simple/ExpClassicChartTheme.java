/*
 * Restyles the charts that the generic JasperReports chart theme builds. Each create method first
 * calls the superclass factory and then runs shared helpers on the chart it gets back. Category
 * and pie plots get thin black outlines, transparent backgrounds and a replacement legend; line,
 * bar and Gantt charts get adjusted axes, margins and label fonts; XY charts get thin black series
 * outlines. A second group of helpers handles period time axes: setPeriodAxis installs an
 * ExpPeriodAxis, apply reshapes its first and last periods from a context chosen by the span in
 * months, and the alignment helpers snap series x values to points inside minor periods. Grid line
 * visibility comes from parameters of the chart's input dataset, and other settings from the
 * JRChart property map.
 */
package com.dratania.lsps.jasperreports.theme.simple;

import com.dratania.lsps.jasperreports.theme.simple.hrp.MultipleYear;
import com.dratania.lsps.jasperreports.theme.simple.hrp.MultipleYearPeriodAxisLabelInfo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.sf.jasperreports.charts.JRBar3DPlot;
import net.sf.jasperreports.charts.JRBarPlot;
import net.sf.jasperreports.charts.JRItemLabel;
import net.sf.jasperreports.charts.JRPieDataset;
import net.sf.jasperreports.charts.JRPiePlot;
import net.sf.jasperreports.charts.JRPieSeries;
import net.sf.jasperreports.charts.JRXySeries;
import net.sf.jasperreports.charts.fill.JRFillXyDataset;
import net.sf.jasperreports.charts.util.XYDatasetLabelGenerator;
import net.sf.jasperreports.chartthemes.spring.ChartThemesConstants;
import net.sf.jasperreports.chartthemes.spring.GenericChartTheme;
import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartDataset;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRFont;
import net.sf.jasperreports.engine.JRPropertiesMap;
import net.sf.jasperreports.engine.base.JRBaseFont;
import net.sf.jasperreports.engine.fill.JRFillChartDataset;
import net.sf.jasperreports.engine.fill.JRFillDataset;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItemSource;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPosition;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.CategoryLabelWidthType;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.PeriodAxis;
import org.jfree.chart.axis.PeriodAxisLabelInfo;
import org.jfree.chart.axis.SymbolAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.PieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.PieLabelLinkStyle;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.RingPlot;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.GanttRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.time.DateRange;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.xy.XYBarDataset;
import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;
import org.jfree.util.UnitType;

public class ExpClassicChartTheme extends GenericChartTheme

{
    /**
     * Stroke width for the outlines of XY series shapes; setThinBlackSeriesOutline casts it to
     * float.
     */
    protected final static double BORDER_THICKNESS = 0.1D;
    /**
     * Stroke width for bar and pie section outlines and for category range grid lines.
     */
    protected final static float OUTLINE_STROKE = 0.25F;
    /**
     * Thicker outline width, used only when the category renderer is a GanttRenderer.
     */
    protected final static float GANTT_OUTLINE_STROKE = 2.0F;
    /**
     * Relative top and bottom inset, as a fraction of the plot area, given to the replacement 3D
     * pie plot; its left and right insets stay zero.
     */
    protected final static double INSETS = 0.23D;
    /**
     * Cap on bar width as a fraction of the available axis length, applied to bar and stacked bar
     * charts.
     */
    protected final static double DEFAULT_MAX_BAR_WIDTH = 0.25D;
    /**
     * Row length handed to ExpPieSectionLabelGenerator when ring chart labels are generated.
     */
    protected final static int PIE_SECTION_LABEL_ROW_LENGTH = 30;
    /**
     * Shared stroke for the zero baseline marker that is added when range grid lines are hidden;
     * BasicStroke is immutable, so one instance can be reused.
     */
    protected final static Stroke BASIC_STROKE_0_5 = new BasicStroke(0.5F);

    /**
     * Chart property key read by setRangeAxisAboutValue; its value is parsed as a double and
     * becomes the centre of a numeric range axis.
     */
    protected static final String RANGE_AXIS_ABOUT_VALUE = "net.sf.jasperreports.chart.range.axis.about.value";
    
    /**
     * Restyles a category or pie chart and returns the chart to use. For a 3D pie the returned
     * chart is a new JFreeChart built around an ExpPiePlot3D, so callers must keep the return
     * value. Any other plot type only has its legend replaced. The category branch requires a
     * BarRenderer; Gantt and 3D bar renderers are subclasses of it and qualify.
     */
    private JFreeChart applyClassicProperties(JFreeChart chart)
    {
        // The legend is captured before any change because the 3D pie branch replaces the chart
        // but still needs this legend and its item font.
        LegendTitle origLegend = chart.getLegend();
        
        if (chart.getPlot() instanceof CategoryPlot)
        {
            CategoryPlot categoryPlot = chart.getCategoryPlot();
            
            categoryPlot.setBackgroundPaint(ChartThemesConstants.TRANSPARENT_PAINT);
            categoryPlot.setOutlineVisible(true);
            // no margins
            categoryPlot.setAxisOffset(RectangleInsets.ZERO_INSETS);            
            // Any range markers already on the plot are discarded before the grid lines are
            // restyled.
            categoryPlot.clearRangeMarkers();
            categoryPlot.setRangeGridlinePaint(ChartThemesConstants.GRAY_PAINT_134);
            categoryPlot.setRangeGridlineStroke(new BasicStroke(OUTLINE_STROKE));

            BarRenderer barRenderer = (BarRenderer) categoryPlot.getRenderer();
            // Outlines are switched on here and then given paint and stroke per series below;
            // per-series settings take precedence over the base outline paint in JFreeChart
            // renderers.
            barRenderer.setDrawBarOutline(true);
            barRenderer.setBaseOutlinePaint(Color.BLACK);

            if (barRenderer instanceof BarRenderer3D)
            {
                BarRenderer3D barRenderer3D = (BarRenderer3D) barRenderer;
                barRenderer3D.setWallPaint(ChartThemesConstants.TRANSPARENT_PAINT);
            }

            // Renderer legend text reuses the legend's item font, so legend entries keep the font
            // the base theme gave them.
            if (origLegend != null) {
                barRenderer.setBaseLegendTextFont(origLegend.getItemFont());
            }

            CategoryDataset categoryDataset = categoryPlot.getDataset();
            if (categoryDataset != null)
            {
                // One pass per dataset row, that is per series. With three series, indices 0 to 2
                // each get a black outline that is 2.0 wide for a Gantt renderer and 0.25 wide
                // otherwise.
                for (int i = 0; i < categoryDataset.getRowCount(); i++)
                {
                    barRenderer.setSeriesOutlinePaint(i, Color.BLACK);
                    
                    if ( barRenderer instanceof GanttRenderer)
                    {
                        barRenderer.setSeriesOutlineStroke(i, new BasicStroke(GANTT_OUTLINE_STROKE));
                    }
                    else
                    {
                        barRenderer.setSeriesOutlineStroke(i, new BasicStroke(OUTLINE_STROKE));
                    }
                }
            }

            // The category margin is the gap between category groups. Bar charts drop it to zero,
            // while Gantt charts keep it and instead remove the gap between items within a
            // category.
            CategoryAxis axis = categoryPlot.getDomainAxis();
            axis.setAxisLineVisible(false);
            axis.setVisible(true);
            if (!(barRenderer instanceof GanttRenderer)) {
                axis.setCategoryMargin(0);
            } else {
                //GANTT
                barRenderer.setItemMargin(0);
            }

            ValueAxis valueAxis = categoryPlot.getRangeAxis();
            valueAxis.setAxisLineVisible(false);
            valueAxis.setTickMarkPaint(Color.WHITE);
        }
        else if (chart.getPlot() instanceof PiePlot)
        {
            PiePlot origPlot = (PiePlot) chart.getPlot();
            PiePlot plot = origPlot;
            
            // A 3D pie is rebuilt: a new chart wraps an ExpPiePlot3D over the same dataset, and
            // the original chart's background, title and padding are copied across. At the end of
            // this branch the local chart refers to the new one.
            if (origPlot instanceof PiePlot3D)
            {
                ExpPiePlot3D expPlot = new ExpPiePlot3D(origPlot.getDataset());
                // The legend flag true makes the new chart create a default legend whose item
                // sources point at the new plot.
                JFreeChart expChart = new JFreeChart(null, null, expPlot, true);

                expChart.setBackgroundPaint(chart.getBackgroundPaint());
                expChart.setTitle(chart.getTitle());
                expChart.setPadding(chart.getPadding());

                expPlot.setCircular(false);
                // Insets of 0.23 relative at top and bottom, zero on the left and right.
                expPlot.setInsets(new RectangleInsets(UnitType.RELATIVE, INSETS, 0, INSETS, 0));

                // The original legend is kept for its styling but redirected to the new plot's
                // legend item sources, then swapped in for the default legend that the new chart
                // created.
                if (origLegend != null) {
                    origLegend.setSources(expChart.getLegend().getSources());
                    expChart.removeLegend();
                    expChart.addLegend(chart.getLegend());
                }

                PieDataset pieDataset = expPlot.getDataset();
                if (pieDataset != null)
                {
                    // Outlines are set per section key, so they stay with each key rather than
                    // with its position.
                    for (int i = 0; i < pieDataset.getItemCount(); i++)
                    {
                        expPlot.setSectionOutlinePaint(pieDataset.getKey(i), Color.BLACK);
                        expPlot.setSectionOutlineStroke(pieDataset.getKey(i), new BasicStroke(OUTLINE_STROKE));
                    }
                }

                // The fresh plot starts with library defaults, so label paint and font are copied
                // from the plot the base theme built.
                expPlot.setLabelPaint(origPlot.getLabelPaint());
                expPlot.setLabelFont(origPlot.getLabelFont());

                plot = expPlot;
                chart = expChart;
            }
            else
            {
                // Flat pies hide their shadow by making it transparent with zero offsets.
                plot.setShadowPaint(ChartThemesConstants.TRANSPARENT_PAINT);
                plot.setShadowXOffset(0d);
                plot.setShadowYOffset(0d);
            }

            // Both pie branches share the settings from here on. plot is either the original
            // PiePlot or the new 3D plot, while origPlot is always the plot the base theme built
            // and supplies the label font and generator.
            plot.setOutlineVisible(false);
            plot.setLegendItemShape(Plot.DEFAULT_LEGEND_ITEM_BOX);
            plot.setBackgroundPaint(ChartThemesConstants.TRANSPARENT_PAINT);
            plot.setLabelLinkStyle(PieLabelLinkStyle.STANDARD);
            plot.setLabelBackgroundPaint(ChartThemesConstants.TRANSPARENT_PAINT);
            plot.setLabelOutlinePaint(ChartThemesConstants.TRANSPARENT_PAINT);
            plot.setLabelShadowPaint(ChartThemesConstants.TRANSPARENT_PAINT);
            plot.setLabelFont(origPlot.getLabelFont());
            // Label gap 0.01 and maximum label width 0.15 are fractions of the plot width,
            // following JFreeChart PiePlot conventions.
            plot.setLabelGap(0.01);
            plot.setLabelLinkMargin(0.05D);
            plot.setLabelGenerator(origPlot.getLabelGenerator());
            plot.setLabelPadding(new RectangleInsets(2D, 2D, 2D, 2D));
            plot.setMaximumLabelWidth(0.15D);
            // With simple labels off, labels are placed beside the pie with link lines, using the
            // link style and margin set above.
            plot.setSimpleLabels(false);
            plot.setInteriorGap(0.08D);
        }

        // Runs for every plot type, including charts that matched neither branch.
        setExpLegendTitle(chart);

        return chart;
    }

    /**
     * Returns null when the chart has no such property.
     */
    protected String getJRChartProperty(String propName)
    {
        return getJRChartProperty(propName, null);
    }
    
    protected String getJRChartProperty(String propName, String defaultValue)
    {
        JRChart jrChart = getChart();

        // hasProperties is checked first, so a chart without properties yields the default without
        // its properties map being queried.
        String propertyValue = jrChart.hasProperties() ? jrChart.getPropertiesMap().getProperty(propName) : null;

        return (propertyValue != null) ? propertyValue : defaultValue;
    }

    /**
     * Swaps the chart's legend for an ExpLegendTitle built on the first legend item source and
     * leaves charts without a legend untouched. setLegend then copies the remaining styling and
     * the full array of sources.
     */
    protected void setExpLegendTitle(JFreeChart chart)
    {
        LegendTitle origLegend = chart.getLegend();

        if (origLegend != null)
        {
            LegendItemSource[] sources = origLegend.getSources();
            // Only the first source goes to the constructor; setLegend restores the complete
            // sources array.
            ExpLegendTitle expLegend = new ExpLegendTitle(sources[0]);

            setLegend(chart, expLegend);
        }
    }

    /**
     * Replaces the chart's legend with the given one. When an old legend exists, its margin, item
     * paint and font, position, frame and sources are copied first; otherwise the new legend is
     * added as it is. The legend must not be null, which is checked only when assertions are
     * enabled.
     */
    protected static void setLegend(JFreeChart chart, LegendTitle legend) {

        assert (legend != null);

        LegendTitle origLegend = chart.getLegend();
        if (origLegend != null) {

            legend.setMargin(origLegend.getMargin());

            legend.setItemPaint(origLegend.getItemPaint());

            legend.setItemFont(origLegend.getItemFont());

            legend.setPosition(origLegend.getPosition());
            legend.setFrame(origLegend.getFrame());

            legend.setSources(origLegend.getSources());
        }

        // The old legend is removed before the new one is added, so the replacement does not
        // appear alongside the original.
        chart.removeLegend();
        chart.addLegend(legend);
    }


    /**
     * Lets category tick labels wrap onto at most two lines and leaves other plots unchanged. It
     * returns the same chart, so it can close a create method's return statement.
     */
    private JFreeChart setMaximum2CategoryLabelLines(JFreeChart chart)
    {
        Plot plot = chart.getPlot();
        
        if (plot instanceof CategoryPlot)
        {
            ((CategoryPlot) plot).getDomainAxis().setMaximumCategoryLabelLines(2);
        }

        return chart;
    }

    /**
     * @see BarRenderer#setMaximumBarWidth(double)
     */
    protected void setMaximumBarWidth(JFreeChart chart, double maximumBarWidth)
    {
        // Plots other than category plots, and renderers other than BarRenderer, are left
        // unchanged.
        Plot plot = chart.getPlot();
        if (plot instanceof CategoryPlot)
        {
            CategoryItemRenderer renderer = ((CategoryPlot) chart.getPlot()).getRenderer();

            if (renderer instanceof BarRenderer) {
                ((BarRenderer) renderer).setMaximumBarWidth(maximumBarWidth);
            }
        }
    }

    /**
     * Builds the bottom-edge category label position for a label rotated by angle radians. The
     * label hangs from the top-left of its category area, its text block anchor is chosen from the
     * angle, it rotates about the text centre, and its width is limited by the range measure with
     * a ratio of 0.90.
     */
    protected CategoryLabelPosition getCategoryLabelPositionFromAngle(double angle)
    {
        CategoryLabelPosition result = new CategoryLabelPosition(
                RectangleAnchor.TOP_LEFT,
                getTextblockAnchorFromAngle(angle),
                TextAnchor.CENTER,
                angle,
                CategoryLabelWidthType.RANGE,
                0.90f);
        
        return result;
    }
    
    /**
     * Picks which corner or edge of a rotated label block is pinned to the axis. Zero or any whole
     * turn keeps TOP_CENTER. Positive and negative angles mirror each other: pi/4 radians becomes
     * 45 degrees and falls in the first band, giving TOP_LEFT, while -pi/4 gives TOP_RIGHT; pi/2
     * becomes 90 and gives CENTER_LEFT; exactly 180 gives BOTTOM_CENTER.
     */
    protected TextBlockAnchor getTextblockAnchorFromAngle(double angle)
    {
        // TOP_LEFT | TOP_CENTER | TOP_RIGHT
        // CENTER_LEFT | CENTER | CENTER_RIGHT
        // BOTTOM_LEFT | BOTTOM_CENTER | BOTTOM_RIGHT

        // converts the angle given in radians to degrees
        TextBlockAnchor tba = TextBlockAnchor.TOP_CENTER;
        
        angle = angle / Math.PI * 180;

        // The band edges in degrees are: up to 45, below 135, below 180, exactly 180, below 225,
        // below 315 and below 360.
        if (Math.abs(angle) % 360 > 0) {
            if (Math.abs(angle) % 360 <= 45) {
                tba = angle > 0 ? TextBlockAnchor.TOP_LEFT : TextBlockAnchor.TOP_RIGHT;
            } else if (Math.abs(angle) % 360 < 135) {
                tba = angle > 0 ? TextBlockAnchor.CENTER_LEFT : TextBlockAnchor.CENTER_RIGHT;
            } else if (Math.abs(angle % 360) < 180) {
                tba = angle > 0 ? TextBlockAnchor.BOTTOM_LEFT : TextBlockAnchor.BOTTOM_RIGHT;
            } else if (Math.abs(angle) % 360 == 180) {
                tba = TextBlockAnchor.BOTTOM_CENTER;
            } else if (Math.abs(angle) % 360 < 225) {
                tba = angle > 0 ? TextBlockAnchor.BOTTOM_RIGHT : TextBlockAnchor.BOTTOM_LEFT;
            } else if (Math.abs(angle) % 360 < 315) {
                tba = angle > 0 ? TextBlockAnchor.CENTER_RIGHT : TextBlockAnchor.CENTER_LEFT;
            } else if (Math.abs(angle) % 360 < 360) {
                tba = angle > 0 ? TextBlockAnchor.TOP_RIGHT : TextBlockAnchor.TOP_LEFT;
            }
        }
        
        return tba;
    }

    /**
     * Sets font and forecolor of the item labels in the CategoryPlot, when the item labels are visible.
     * 
     * @param chart
     */
    protected void setItemLabelFont(JFreeChart chart)
    {
        // Non-category charts are ignored; for category charts the renderer must be a BarRenderer.
        if (!(chart.getPlot() instanceof CategoryPlot)) return;

        BarRenderer categoryRenderer = (BarRenderer) chart.getCategoryPlot().getRenderer();

        // Nothing is set unless item labels were made visible explicitly; a null visibility flag
        // counts as hidden.
        if (!Boolean.TRUE.equals(categoryRenderer.getBaseItemLabelsVisible()))
        {
            return;
        }

        // The JRItemLabel is taken from the report's bar or 3D bar plot. Any other plot type
        // leaves it null, so the theme font and the chart forecolor are used.
        JRItemLabel itemLabel = null;
        if (getPlot() instanceof JRBarPlot)
        {
            itemLabel = ((JRBarPlot) getPlot()).getItemLabel();
        }
        else if (getPlot() instanceof JRBar3DPlot)
        {
            itemLabel = ((JRBar3DPlot) getPlot()).getItemLabel();
        }

        // The theme's base font size from the default chart properties sizes the fallback font;
        // when it is absent, the theme font gets no size.
        Integer baseFontSize = (Integer) getDefaultValue(defaultChartPropertiesMap, "baseFontSize");

        JRFont font = itemLabel != null && itemLabel.getFont() != null ? itemLabel.getFont() : null;

        JRFont themeFont = new JRBaseFont(getChart());
        themeFont.setFontSize(baseFontSize == null ? null : baseFontSize.floatValue());

        // The theme font and the report's item label font, which is null when none is set, are
        // passed together with the base size to the inherited getFont.
        categoryRenderer.setBaseItemLabelFont(getFont(themeFont, font, baseFontSize));

        // The label colour comes from the item label when it has one and otherwise from the
        // chart's forecolor.
        if (itemLabel != null && itemLabel.getColor() != null)
        {
            categoryRenderer.setBaseItemLabelPaint(itemLabel.getColor());
        }
        else
        {
            categoryRenderer.setBaseItemLabelPaint(getChart().getForecolor());
        }
    }

    /**
     * Removes the gap between bars of the same category. Non-category charts are ignored, and the
     * renderer must be a BarRenderer.
     */
    protected static void setNoMarginBetweenItems(JFreeChart chart)
    {
        if (chart.getPlot() instanceof CategoryPlot)
        {
            CategoryPlot plot = (CategoryPlot)chart.getPlot();
            BarRenderer barRenderer = (BarRenderer)plot.getRenderer();
            barRenderer.setItemMargin(0);
        }
    }

    @Override
    protected JFreeChart createLineChart() throws JRException
    {
        // Line charts do not go through applyClassicProperties; instead this method adjusts the
        // axis margins, the category axis, the shape of a single point and the grid lines. The
        // plot must be a CategoryPlot.
        JFreeChart chart = super.createLineChart();
        
        CategoryPlot catPlot = (CategoryPlot)chart.getPlot();

        CategoryAxis origCategoryAxis = catPlot.getDomainAxis();
        
        if (origCategoryAxis != null)
        {
            // Zero lower and upper margins make the first and last categories reach the ends of
            // the axis. These values are copied into the replacement axis below.
            origCategoryAxis.setLowerMargin(0);
            origCategoryAxis.setUpperMargin(0);

            // When the hook returns true, the original axis is replaced by an ExpCategoryAxis that
            // copies its offsets, margins, insets, label and tick styling, line styling and
            // visibility one property at a time.
            if (useExpCategoryAxisInLineChart()) {

                ExpCategoryAxis expCategoryAxis = new ExpCategoryAxis();
    
                expCategoryAxis.setCategoryLabelPositionOffset(origCategoryAxis.getCategoryLabelPositionOffset());
                expCategoryAxis.setCategoryMargin(origCategoryAxis.getCategoryMargin());
                expCategoryAxis.setFixedDimension(origCategoryAxis.getFixedDimension());
                expCategoryAxis.setLabelInsets(origCategoryAxis.getLabelInsets());
                expCategoryAxis.setPlot(origCategoryAxis.getPlot());
                expCategoryAxis.setTickLabelInsets(origCategoryAxis.getTickLabelInsets());
    
                expCategoryAxis.setLabel(origCategoryAxis.getLabel());
                expCategoryAxis.setLabelFont(origCategoryAxis.getLabelFont());
                expCategoryAxis.setLabelAngle(origCategoryAxis.getLabelAngle());
    
                expCategoryAxis.setTickLabelFont(origCategoryAxis.getTickLabelFont());
                expCategoryAxis.setTickLabelPaint(origCategoryAxis.getTickLabelPaint());
                expCategoryAxis.setTickLabelsVisible(origCategoryAxis.isTickLabelsVisible());
                expCategoryAxis.setTickMarksVisible(origCategoryAxis.isTickMarksVisible());
    
                expCategoryAxis.setVisible(origCategoryAxis.isVisible());
                
                expCategoryAxis.setLowerMargin(origCategoryAxis.getLowerMargin());
                expCategoryAxis.setUpperMargin(origCategoryAxis.getUpperMargin());
                expCategoryAxis.setMaximumCategoryLabelLines(origCategoryAxis.getMaximumCategoryLabelLines());
                
                expCategoryAxis.setAxisLinePaint(origCategoryAxis.getAxisLinePaint());
                
                expCategoryAxis.setAxisLineStroke(origCategoryAxis.getAxisLineStroke());
    
                expCategoryAxis.setAxisLineVisible(origCategoryAxis.isAxisLineVisible());
              
                 // The rotation of the original bottom-edge labels is kept, but the bottom
                 // position is rebuilt by getCategoryLabelPositionFromAngle so that the text
                 // anchor matches the angle. Positions on the other edges are carried over
                 // unchanged.
                 double angle =
                        origCategoryAxis.getCategoryLabelPositions().getLabelPosition(RectangleEdge.BOTTOM).getAngle();
                
                expCategoryAxis.setCategoryLabelPositions(
                        CategoryLabelPositions.replaceBottomPosition(
                                catPlot.getDomainAxis().getCategoryLabelPositions(),
                                getCategoryLabelPositionFromAngle(angle)));
                
                catPlot.setDomainAxis(expCategoryAxis);
            }
        }
        
        CategoryDataset catDataset = catPlot.getDataset();
        // With exactly one category there is no segment to connect, which is why shapes are turned
        // on. The renderer must be a LineAndShapeRenderer.
        if (catDataset != null && catDataset.getColumnCount() == 1) {
            
            LineAndShapeRenderer renderer = (LineAndShapeRenderer)catPlot.getRenderer();
            
            //show the shape of the only point
            renderer.setBaseShapesVisible(true);    
        }
        
        // Grid lines follow the input dataset parameters read in setGridlinesVisibility.
        setGridlinesVisibility(catPlot);
        
        // setMaximum2CategoryLabelLines returns the same chart instance it is given.
        return setMaximum2CategoryLabelLines(chart);
    }

    /**
     * Decides whether createLineChart swaps in an ExpCategoryAxis; a subclass can override it to
     * return false and keep the base axis.
     */
    protected boolean useExpCategoryAxisInLineChart()
    {
        return true;
    }

    @Override
    protected JFreeChart createBarChart() throws JRException
    {
        // Caps the bar width, widens the range when labels are shown, removes gaps between items,
        // limits category labels to two lines, styles item labels and applies the grid line
        // parameters, in that order.
        JFreeChart chart = super.createBarChart();

        setMaximumBarWidth(chart, DEFAULT_MAX_BAR_WIDTH);

        // The report plot must be a JRBarPlot. When labels are shown, the range axis is widened
        // twice by its margins. With margins of 5 percent and a range of 0 to 100, the first call
        // gives -5 to 105 and the second gives -10.5 to 110.5.
        if (Boolean.TRUE.equals(((JRBarPlot)getPlot()).getShowLabels()))
        {
            CategoryPlot plot = (CategoryPlot) chart.getPlot();

            ValueAxis axis = plot.getRangeAxis();
            axis.setRangeWithMargins(axis.getRange());
            axis.setRangeWithMargins(axis.getRange()); //each call widens the range by the margins again
        }

        setNoMarginBetweenItems(chart);
        setMaximum2CategoryLabelLines(chart);
        setItemLabelFont(chart);
        setGridlinesVisibility(chart.getCategoryPlot());
        
        return chart;
    }

    @Override
    protected JFreeChart createPieChart() throws JRException
    {
        // configureChart is applied to the base pie chart before the classic restyling, and the
        // restyled chart is returned.
        JFreeChart chart = super.createPieChart();
        
        configureChart(chart, getPlot());

        return applyClassicProperties(chart);
    }

    @Override
    protected JFreeChart createPie3DChart() throws JRException
    {
        // For a 3D pie, applyClassicProperties returns a new chart built around ExpPiePlot3D, so
        // its result is returned rather than the local variable.
        JFreeChart chart = super.createPie3DChart();

        configureChart(chart, getPlot());

        return applyClassicProperties(chart);
    }
    
    /**
     * Builds a ring chart directly with ChartFactory from the evaluated title and the pie dataset,
     * with tooltips on and URLs off, then applies configureChart and transparent styling. Section
     * labels are either hidden or produced by setLabelGenerator, and every section outline is made
     * transparent.
     */
    protected JFreeChart createRingChart()  throws JRException
    {
        String title = (String) evaluateExpression(getChart().getTitleExpression());
        // This method requires the fill dataset to be a PieDataset and the report plot to be a
        // JRPiePlot.
        PieDataset jrDataset = (PieDataset) getDataset();
        JFreeChart ringChart = ChartFactory.createRingChart(title, jrDataset, isShowLegend(), true, false);
        JRPiePlot jrPlot = (JRPiePlot) getPlot();
        configureChart(ringChart, jrPlot);
        ringChart.setBackgroundPaint(ChartThemesConstants.TRANSPARENT_PAINT);
        
        // super.createPieChart builds a whole chart that is then discarded; only its legend label
        // generator is used below.
        PiePlot superPlot = (PiePlot) super.createPieChart().getPlot();
        
        RingPlot plot = (RingPlot) ringChart.getPlot();
        plot.setBackgroundPaint(ChartThemesConstants.TRANSPARENT_PAINT);
        plot.setOutlineVisible(false);
        plot.setLabelBackgroundPaint(ChartThemesConstants.TRANSPARENT_PAINT);
        plot.setLabelShadowPaint(ChartThemesConstants.TRANSPARENT_PAINT);
        plot.setLabelOutlinePaint(ChartThemesConstants.TRANSPARENT_PAINT);
        plot.setLegendItemShape(Plot.DEFAULT_LEGEND_ITEM_BOX);
        plot.setLegendLabelGenerator(superPlot.getLegendLabelGenerator());
        plot.setCircular(true);
        // A null shadow paint turns off the section shadow.
        plot.setShadowPaint(null);
        plot.setSeparatorsVisible(false);
        
        JRItemLabel itemLabel = jrPlot.getItemLabel();
        setLabelFont(plot, itemLabel);

        // Labels are hidden only when showLabels is explicitly false; a null value keeps them.
        boolean hidePlotLabels = Boolean.FALSE.equals(jrPlot.getShowLabels());
        if (hidePlotLabels)
        {
            hidePlotLabels(plot);
        }
        else
        {
           setLabelGenerator(plot, PIE_SECTION_LABEL_ROW_LENGTH);
        }
        
        // Runs last and covers every section key in the dataset at that point.
        setSectionOutlinePaint(plot, ChartThemesConstants.TRANSPARENT_PAINT);
        return ringChart;
    }

    /**
     * Sets the pie label font from the item label font when one is given, otherwise from a theme
     * font sized by the base font size; the inherited getFont combines them.
     */
    protected void setLabelFont(PiePlot plot, JRItemLabel itemLabel)
    {
        Integer baseFontSize = (Integer) getDefaultValue(defaultChartPropertiesMap, "baseFontSize");

        JRFont themeFont = new JRBaseFont(getChart());
        themeFont.setFontSize(baseFontSize == null ? null : baseFontSize.floatValue());

        JRFont itemLabelFont = 
            itemLabel != null && itemLabel.getFont() != null ? itemLabel.getFont() : null;

        Font labelFont = getFont(themeFont, itemLabelFont, baseFontSize);
        
        plot.setLabelFont(labelFont);
    }

    /**
     * A null label generator stops section labels from being drawn, and the label link lines are
     * hidden as well.
     */
    protected void hidePlotLabels(PiePlot plot)
    {
        plot.setLabelLinksVisible(false);
        plot.setLabelGenerator(null);
        plot.setSimpleLabels(false);
    }

    /**
     * Applies one paint to each section key currently in the dataset; a plot without a dataset is
     * left unchanged.
     */
    protected void setSectionOutlinePaint(PiePlot piePlot, Paint color)
    {
        PieDataset pieDataset = piePlot.getDataset();
        if (pieDataset != null)
        {
            for (int i = 0; i < pieDataset.getItemCount(); i++)
            {
                piePlot.setSectionOutlinePaint(pieDataset.getKey(i), color);
            }
        }
    }
    
    /**
     * When the report's first pie series has a label expression, the inherited label generator is
     * used. Otherwise an ExpPieSectionLabelGenerator is built from the plot's label format, or {0}
     * when there is none, from number and percent formats for the report locale and from the given
     * row length.
     */
    protected void setLabelGenerator(RingPlot plot, int labelRowMaxLenght)
    {
        if (hasLabelExpression((JRPieDataset)getChart().getDataset()))
        {
            plot.setLabelGenerator((PieSectionLabelGenerator) super.getLabelGenerator());
        }
        else
        {
            String labelFormat = ((JRPiePlot)getPlot()).getLabelFormat();
            Locale locale = getLocale();

            // Both formats allow at most one fraction digit: with an English locale, 12.345 prints
            // as 12.3 and a share of 0.4567 prints as 45.7%.
            java.text.NumberFormat numberFormat = java.text.NumberFormat.getNumberInstance(locale);
            numberFormat.setMaximumFractionDigits(1);
            java.text.NumberFormat percentFormat = java.text.NumberFormat.getPercentInstance(locale);
            percentFormat.setMaximumFractionDigits(1);
            plot.setLabelGenerator(
                    new ExpPieSectionLabelGenerator(
                        labelFormat == null ? "{0}" : labelFormat,
                        numberFormat,
                        percentFormat,
                        labelRowMaxLenght));
        }
    }

    /**
     * Only the first series is checked. A null dataset, an empty series array or a null first
     * series counts as having no label expression.
     */
    private boolean hasLabelExpression(JRPieDataset jrPieDataset)
    {
        if (jrPieDataset != null) 
        {
            JRPieSeries[] series = jrPieDataset.getSeries();
            if (series.length > 0)
            {
                JRPieSeries s = series[0];
                if (s != null) {
                    return s.getLabelExpression() != null;
                }
            }
        }
        
        return false;
    }
    
    @Override
    protected JFreeChart createStackedBarChart() throws JRException
    {
        // Stacked bars get item label styling, two-line category labels and the capped bar width,
        // but not the classic outline styling.
        JFreeChart chart = super.createStackedBarChart();
        setItemLabelFont(chart);
        setMaximum2CategoryLabelLines(chart);
        setMaximumBarWidth(chart, DEFAULT_MAX_BAR_WIDTH);
        
        return chart;
    }

    @Override
    protected JFreeChart createStackedBar3DChart() throws JRException
    {
        // For category plots, applyClassicProperties changes the chart in place and returns the
        // same instance, so its return value can be ignored here.
        JFreeChart chart = super.createStackedBar3DChart();
        setItemLabelFont(chart);
        applyClassicProperties(chart);
        setMaximum2CategoryLabelLines(chart);

        return chart;
    }

    @Override
    protected JFreeChart createGanttChart() throws JRException
    {
        JFreeChart chart = super.createGanttChart();
        setItemLabelFont(chart);
        
        // --- replace the range axis with a NumberAxis
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        // With setRange true, label, tick and margin styling and the current range are carried
        // onto the new axis; tick units are copied only if the old axis is also exactly a
        // NumberAxis.
        ValueAxis oldAxis = plot.getRangeAxis();
        NumberAxis newAxis = new NumberAxis();
        copyAxisProperties(oldAxis, newAxis, true);
        
        // The new axis is installed before applyClassicProperties runs, so the classic range axis
        // styling lands on it.
        plot.setRangeAxis(newAxis);
        // ---
        
        applyClassicProperties(chart);
        setMaximum2CategoryLabelLines(chart);
        
        return chart;
    }

    /**
     * @see org.jfree.chart.axis.SymbolAxis
     */
    @Override
    protected JFreeChart createXyLineChart() throws JRException
    {
        // When any XY series has a label expression, the domain axis becomes a SymbolAxis whose
        // symbols are the labels generated for that series, so x value n shows symbol n. Grid line
        // visibility comes from the VERTICAL_GRID_LINES_VISIBLE and HORIZONTAL_GRID_LINES_VISIBLE
        // parameters of the input dataset. Every series then gets a thin black outline; the
        // renderer must be an XYLineAndShapeRenderer.
        JFreeChart chart = super.createXyLineChart();

        XYPlot plot = (XYPlot)chart.getPlot();
        
        List<String> labels = new ArrayList<String>();

        JRChartDataset jrDataset = getChart().getDataset();
        if (jrDataset instanceof JRFillXyDataset)
        {
            JRFillXyDataset fillXyDataset = (JRFillXyDataset) jrDataset;
            
            // Only the first series that has a label expression supplies labels.
            Integer id = getIdOfFirstSeriesWithLabelExpression(fillXyDataset);
            
            if (id != null)
            {
                labels.addAll(getLabels(plot.getDataset(), id, (XYDatasetLabelGenerator) fillXyDataset.getLabelGenerator()));
            }

            JRFillDataset fillDataset = fillXyDataset.getInputDataset();
            // A null parameter value leaves the base theme's grid line setting for that direction
            // unchanged.
            Boolean verticalLineVisible = 
                    (Boolean) fillDataset.getParameterValue("VERTICAL_GRID_LINES_VISIBLE", true);
            Boolean horizontalLineVisible = 
                    (Boolean) fillDataset.getParameterValue("HORIZONTAL_GRID_LINES_VISIBLE", true);
            if (verticalLineVisible != null)
            {
                plot.setDomainGridlinesVisible(verticalLineVisible);
            }
            if (horizontalLineVisible != null)
            {
                plot.setRangeGridlinesVisible(horizontalLineVisible);
            }
        }
        
        if (labels.size() > 0)
        {      
            ValueAxis oldAxis = plot.getDomainAxis();
            // An empty symbol is inserted at index 0, so the first generated label sits at x = 1.
            // For labels A and B, the symbols are empty, A and B for x values 0, 1 and 2.
            labels.add(0, "");
        
            SymbolAxis newAxis = new SymbolAxis(oldAxis.getLabel(), labels.toArray(new String[labels.size()]));
            copyAxisProperties(oldAxis, newAxis, true);

            // SymbolAxis draws alternating grid bands by default; they are turned off here.
            newAxis.setGridBandsVisible(false);

            plot.setDomainAxis(newAxis);
        }

        setThinBlackSeriesOutline((XYLineAndShapeRenderer)plot.getRenderer(), plot.getDataset());

        return chart;
    }

    @Override
    protected JFreeChart createScatterChart() throws JRException
    {
        // Scatter charts only receive the thin black series outlines, and their renderer must be
        // an XYLineAndShapeRenderer.
        JFreeChart chart = super.createScatterChart();

        XYPlot xyPlot = (XYPlot) chart.getPlot();
        XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) xyPlot.getRenderer();
        XYDataset dataset = xyPlot.getDataset();
        setThinBlackSeriesOutline(renderer, dataset);

        return chart;
    }

    @Override
    protected JFreeChart createTimeSeriesChart() throws JRException
    {
        // Time series charts likewise only receive the thin black series outlines and need an
        // XYLineAndShapeRenderer.
        JFreeChart chart = super.createTimeSeriesChart();

        XYPlot xyPlot = (XYPlot) chart.getPlot();
        XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) xyPlot.getRenderer();
        XYDataset dataset = xyPlot.getDataset();
        setThinBlackSeriesOutline(renderer, dataset);
        
        return chart;
    }
    
    /**
     * Enables outline paint on the renderer and gives each series in the dataset a black outline
     * 0.1 wide; with a null dataset only the flag is set.
     */
    private void setThinBlackSeriesOutline(XYLineAndShapeRenderer renderer, XYDataset dataset)
    {
        renderer.setUseOutlinePaint(true);
        if (dataset != null)
        {
            for (int seriesId = 0; seriesId < dataset.getSeriesCount(); seriesId++)
            {
                renderer.setSeriesOutlineStroke(seriesId, new BasicStroke((float) BORDER_THICKNESS));
                renderer.setSeriesOutlinePaint(seriesId, Color.BLACK);
            }
        }
    }
 
    /**
     * Applies the DOMAIN_GRID_LINES_VISIBLE and RANGE_GRID_LINES_VISIBLE parameters of the chart's
     * input dataset to a category plot; when there is no input dataset, nothing changes.
     */
    protected void setGridlinesVisibility(CategoryPlot plot)
    {
        JRFillDataset fillDataset = getInputDataset();
        if (fillDataset != null)
        {
            setGridlinesVisibility(plot, fillDataset);
        }
    }
    
    /**
     * @param plot
     * @param fillDataset
     */
    private void setGridlinesVisibility(CategoryPlot plot, JRFillDataset fillDataset)
    {
        Boolean domainGridlinesVisible = isDomainGridlinesVisible(fillDataset);
        Boolean rangeGridlinesVisible = isRangeGridlinesVisible(fillDataset);
        setGridlinesVisibility(plot, domainGridlinesVisible, rangeGridlinesVisible);
    }

    private Boolean isDomainGridlinesVisible(JRFillDataset fillDataset)
    {
        return (Boolean) fillDataset.getParameterValue(
                        "DOMAIN_GRID_LINES_VISIBLE",
                        true);
    }

    private Boolean isRangeGridlinesVisible(JRFillDataset fillDataset)
    {
        return (Boolean) fillDataset.getParameterValue(
                "RANGE_GRID_LINES_VISIBLE",
                true);
    }
    
    /**
     * A null value leaves grid lines in that direction as they are.
     */
    private void setGridlinesVisibility(CategoryPlot plot, Boolean domainGridlinesVisible, Boolean rangeGridlinesVisible)
    {
        if (domainGridlinesVisible != null)
        {
            plot.setDomainGridlinesVisible(domainGridlinesVisible);
        }
        if (rangeGridlinesVisible != null)
        {
            // Range grid lines that are hidden still get a zero baseline, drawn in the plot's
            // current range grid line paint with a stroke 0.5 wide.
            setRangeGridlinesVisible(plot, rangeGridlinesVisible, plot.getRangeGridlinePaint(), BASIC_STROKE_0_5);
        }
    }

    /**
     * @param plot
     * @param rangeGridlinesVisible
     * @param paint
     * @param stroke
     */
    protected void setRangeGridlinesVisible(
            CategoryPlot plot,
            boolean rangeGridlinesVisible,
            Paint paint,
            Stroke stroke)
    {

        plot.setRangeGridlinesVisible(rangeGridlinesVisible);

        if (!rangeGridlinesVisible)
        {
            //keep the y = 0 line visible
            Marker baseline = new ValueMarker(0D, paint, stroke);
            // The marker sits in the background layer, so the data is drawn over the baseline.
            plot.addRangeMarker(baseline, Layer.BACKGROUND);
        }
    }
    
    /**
     * Returns the index of the first series whose label expression is set, or null when there are
     * no series or none of them has one. If only the third series has an expression, the result is
     * 2.
     */
    private Integer getIdOfFirstSeriesWithLabelExpression(JRFillXyDataset fillXyDataset)
    {
        JRXySeries[] series = fillXyDataset.getSeries();
        if (series != null && series.length > 0)
        {
            for (int i = 0; i < series.length; i++)
            {
                if (series[i].getLabelExpression() != null)
                {
                    return Integer.valueOf(i);
                }
            }
        }
        return null;
    }

    /**
     * Generates labels for the chosen series in item order and drops null labels. It returns an
     * empty list when the generator or the dataset is null or the series index is out of range.
     */
    private List<String> getLabels(XYDataset xyDataset, int seriesId, XYDatasetLabelGenerator labelGenerator)
    {
        List<String> labels = new ArrayList<String>();

        if (labelGenerator != null && xyDataset!= null && (seriesId < xyDataset.getSeriesCount()) )
        {
             for (int itemId = 0; itemId < xyDataset.getItemCount(seriesId); itemId++)
             {
                 String label = labelGenerator.generateLabel(xyDataset, seriesId, itemId);
                 if (label != null)
                 {
                     labels.add(label);
                 }
             }
        }

        return labels;
    }

    /**
     * Copy axis properties from source to target. Do not copy
     * <LI> visible -> to have ExpPeriodAxis visible
     * <LI> range -> only when setRange is true.
     * @param source
     * @param target
     */
    protected void copyAxisProperties(ValueAxis source, ValueAxis target, boolean setRange)
    {
        target.setAxisLinePaint(source.getAxisLinePaint());
        target.setAxisLineStroke(source.getAxisLineStroke());
        
        target.setLabel(source.getLabel());
        target.setLabelAngle(source.getLabelAngle());
        target.setLabelFont(source.getLabelFont());
        target.setLabelPaint(source.getLabelPaint());
        target.setLabelInsets(source.getLabelInsets());

        target.setTickLabelFont(source.getTickLabelFont());
        target.setTickLabelPaint(source.getTickLabelPaint());
        target.setTickLabelInsets(source.getTickLabelInsets());
        target.setTickMarkPaint(source.getTickMarkPaint());
        target.setTickMarkStroke(source.getTickMarkStroke());

        // Margins and both bounds are copied even when setRange is false; only the final setRange
        // call depends on that flag.
        target.setLowerMargin(source.getLowerMargin());
        target.setUpperMargin(source.getUpperMargin());
        target.setLowerBound(source.getLowerBound());
        target.setUpperBound(source.getUpperBound());

        target.setMinorTickCount(source.getMinorTickCount());

        // tick units are copied only between axes of the same class
        if (target.getClass().equals(source.getClass()))
        {
            target.setStandardTickUnits(source.getStandardTickUnits());
        }
        // The auto tick unit flag is copied whatever the classes of the two axes.
        target.setAutoTickUnitSelection(source.isAutoTickUnitSelection());

        target.setAutoRange(source.isAutoRange());
        target.setAutoRangeMinimumSize(source.getAutoRangeMinimumSize());
        if (setRange)
        {
            target.setRange(source.getRange());
        }
    }

    /**
     * Replaces the domain axis of the plot with an ExpPeriodAxis.
     *
     * @param plot
     */
    public PeriodAxis setPeriodAxis(XYPlot plot, Locale locale)
    {
        // The new ExpPeriodAxis takes the old label and the given locale. setRange false means the
        // old axis range is not forced onto it. The returned axis is the one now installed on the
        // plot.
        ValueAxis originalDomainAxis = plot.getDomainAxis();
        PeriodAxis periodAxis = new ExpPeriodAxis(originalDomainAxis.getLabel(), locale);
        copyAxisProperties(originalDomainAxis, periodAxis, false);
        plot.setDomainAxis(periodAxis);
        return periodAxis;
    }


    /**
     *
     * @param periodAxis
     * @param contextProvider Ignored when null.
     */
    public void apply(PeriodAxis periodAxis, PeriodAxisContextProvider contextProvider)
    {
        // The span from the start of the first period to the end of the last period selects,
        // through the context provider, which period classes and label info to use.
        Date start = periodAxis.getFirst().getStart();
        Date end = periodAxis.getLast().getEnd();

        if (contextProvider != null)
        {
            int period = getPeriodInMonths(start, end);
            setPeriodClassAndAxisLabelInfo(periodAxis, contextProvider.getPeriodAxisContext(period));
        }

        //preserve data
        Date axisFirstStart = periodAxis.getFirst().getStart();
        // First and last are read again because setPeriodClassAndAxisLabelInfo may have replaced
        // them; the new range then covers exactly the final periods.
        Date axisLastEnd = periodAxis.getLast().getEnd();
        periodAxis.setRange(new DateRange(axisFirstStart, axisLastEnd));
    }

    /**
     * Counts calendar-month steps between the two dates in the default time zone and ignores days,
     * except that one month is added when both dates fall in the same month of the year and the
     * end day is later. Examples: day 15 of January to day 10 of March gives 2; day 10 to day 20
     * of one January gives 1; the same days a year apart give 13.
     */
    public int getPeriodInMonths(Date start, Date end)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        int fromYear = cal.get(Calendar.YEAR);
        int fromMonth = cal.get(Calendar.MONTH);
        int fromDay = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(end);
        int toYear = cal.get(Calendar.YEAR);
        int toMonth = cal.get(Calendar.MONTH);
        int toDay = cal.get(Calendar.DAY_OF_MONTH);

        int months = (toYear - fromYear) * 12 + (toMonth - fromMonth);
        if (fromMonth == toMonth && fromDay < toDay) {
            months++;
        }

        return months;
    }

    /**
     * Sets up minor ticks from the context and then takes one of two paths. With label info, major
     * ticks and a single label row are set, and the first and last periods are rebuilt by that
     * label info. Without label info, ticks and labels are hidden, and a first period that starts
     * and ends on the same day is advanced by one.
     */
    private void setPeriodClassAndAxisLabelInfo(PeriodAxis periodAxis, PeriodAxisContext context)
    {
        Class periodClass = context.minorPeriodClass;
        
        periodAxis.setMinorTickMarksVisible(false);
        periodAxis.setMinorTickTimePeriodClass(periodClass);

        PeriodAxisLabelInfo labelInfo = context.labelInfo;

        if (labelInfo != null)
        {
            periodAxis.setTickMarksVisible(true);
            periodAxis.setMajorTickTimePeriodClass(labelInfo.getPeriodClass());
            periodAxis.setLabelInfo(new PeriodAxisLabelInfo[]{ labelInfo });

            RegularTimePeriod initialPeriod = periodAxis.getFirst();
            Date initialDate = initialPeriod.getStart();
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(initialDate);

            // A start on the last day of its year, for multiple-year labels, or on the last day of
            // its month, for other labels, moves one day forward into the next year or month. For
            // example, the last day of January becomes the first day of February.
            if (labelInfo instanceof MultipleYearPeriodAxisLabelInfo) {

                if (startDate.get(Calendar.DAY_OF_YEAR) == startDate.getActualMaximum(Calendar.DAY_OF_YEAR)) {

                    startDate.add(Calendar.DAY_OF_YEAR, 1);
                }
            } else {

                if (startDate.get(Calendar.DAY_OF_MONTH) == startDate.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    
                    startDate.add(Calendar.DAY_OF_MONTH, 1);
                }
            }

            initialDate = startDate.getTime();

            // The first and last periods are created by the label info from the adjusted start
            // date and from the end of the old last period, in the axis time zone.
            RegularTimePeriod first = labelInfo.createInstance(initialDate, periodAxis.getTimeZone());
            periodAxis.setFirst(first);

            RegularTimePeriod finalPeriod = periodAxis.getLast();
            RegularTimePeriod last = labelInfo.createInstance(
                    finalPeriod.getEnd(), periodAxis.getTimeZone());
            if (labelInfo instanceof MultipleYearPeriodAxisLabelInfo) {

                int firstYear = ((MultipleYear) first).getYear();
                int lastYear = ((MultipleYear) last).getYear();
                byte multiple = ((MultipleYear) first).getMultiple();
                MultipleYear.YearPosition yearPosition = ((MultipleYear) first).getYearPosition();

                //fix last when needed

                int balance = (lastYear - firstYear) % multiple;
                // The last multiple-year period moves back so that its distance from the first is
                // a whole number of multiples. With a multiple of 5, first year 2000 and last year
                // 2013, balance is 3 and last becomes 2010.
                if (balance > 0) {

                    last = new MultipleYear(multiple, lastYear - balance, yearPosition);
                }
            }
            periodAxis.setLast(last);
        }
        else
        {
            //a special case:
            // 1 period on x axis is visible (for example a single day).
            // In this case no periodAxisLabelInfo is available.

            periodAxis.setTickMarksVisible(false);
            periodAxis.setTickLabelsVisible(false);
            periodAxis.setAutoRangeTimePeriodClass(periodClass);

            RegularTimePeriod firstPeriod = periodAxis.getFirst();

            // When the first period starts and ends on the same calendar day, the axis starts from
            // the following period instead. If that starts after the last period, the last is set
            // to the same period so the axis never runs backwards.
            if (isSameDay(firstPeriod.getStart(), firstPeriod.getEnd())) {
                RegularTimePeriod nextPeriod = firstPeriod.next();
                periodAxis.setFirst(nextPeriod);

                Date firstPeriodStart = periodAxis.getFirst().getStart();
                Date lastPeriodStart = periodAxis.getLast().getStart();
                if (firstPeriodStart.after(lastPeriodStart)) {

                    periodAxis.setLast(periodAxis.getFirst());
                }
            }
        }
    }


    /**
     * Compares year and day of year in the default time zone and ignores the time of day.
     */
    private boolean isSameDay(Date date1, Date date2)
    {
        Calendar cal1  = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTime(date1);
        cal2.setTime(date2);

        return  (
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
                );
    }

    /**
     * @param jrChart
     * @return the value of the REPORT_LOCALE parameter from the specified <code>jrChart</code>'s dataset,
     *         or the default locale when there is no input dataset.
     */
    protected Locale getReportLocale(JRChart jrChart)
    {
        JRFillDataset fillDataset = getInputDataset(jrChart);
        return (fillDataset == null) ? Locale.getDefault() : (Locale) fillDataset.getParameterValue("REPORT_LOCALE", true);
    }
     
    protected JRFillDataset getInputDataset()
    {
        JRChart jrChart = getChart();
        return getInputDataset(jrChart);
    }

    /**
     * @param jrChart
     * @return the JRFillDataset object from the specified <code>jrChart</code>'s dataset.
     */
    protected JRFillDataset getInputDataset(JRChart jrChart)
    {
        // Returns null for a null chart, or for a chart whose dataset is not a JRFillChartDataset.
        if (jrChart != null)
        {
            JRChartDataset dataset = jrChart.getDataset();
            if ((dataset != null) && (dataset instanceof JRFillChartDataset))
            {
                return ((JRFillChartDataset) dataset).getInputDataset();
            }
        }

        return null;
    }

    /**
     * Builds a new list with one series per series in the collection, in the same order and with
     * the same keys, whose x values are aligned to minor periods; the collection itself is not
     * modified here.
     */
    protected List<XYSeries> getAlignedTimePeriodSeriesCollection(XYSeriesCollection seriesCollection,
            byte chartType, Class minorTickTimePeriodClass, TimeZone timeZone)
    {
        List<XYSeries> xySeriesCollectionList = new ArrayList<XYSeries>();
        for (int i = 0; i < seriesCollection.getSeriesCount(); i++)
        {
            XYSeries xySeries = seriesCollection.getSeries(i);
            List<XYDataItem> alignedDataItems = getAlignedXYDataItems(xySeries, chartType, minorTickTimePeriodClass, timeZone);
            XYSeries alignedSeries = getNewXYSeries(xySeries.getKey(), alignedDataItems);
            xySeriesCollectionList.add(alignedSeries);
        }
        return xySeriesCollectionList;
    }

    /**
     * Aligns the items in order. When chartType is 14 and an item aligns to the same x as the item
     * before it, it overwrites that item, so only the last value in each period remains; for other
     * chart types every aligned item is kept. With daily periods and chartType 14, two readings on
     * the same day leave one item holding the second reading.
     */
    private List<XYDataItem> getAlignedXYDataItems(XYSeries xySeries, byte chartType,
            Class minorTickTimePeriodClass, TimeZone timeZone)
    {
        List<XYDataItem> alignedDataItems = new ArrayList<XYDataItem>();
        double lastDate = 0D;
        for (int j = 0; j < xySeries.getItemCount(); j++)
        {
            XYDataItem originalDataItem = xySeries.getDataItem(j);
            XYDataItem alignedDataItem = getAlignedXYDataItem(originalDataItem,
                    minorTickTimePeriodClass, timeZone, chartType);
            double newDate = alignedDataItem.getXValue();
            if ((newDate == lastDate) && (chartType == 14))
                alignedDataItems.set(alignedDataItems.size() - 1, alignedDataItem);
            else
                alignedDataItems.add(alignedDataItem);
            // lastDate tracks the previous aligned x whether that item was added or replaced.
            lastDate = newDate;
        }
        return alignedDataItems;
    }

    /**
     * Items are added in list order; an XYSeries built with this constructor sorts by x and allows
     * duplicate x values.
     */
    private XYSeries getNewXYSeries(Comparable key, List<XYDataItem> xyDataItems)
    {
        XYSeries newSeries = new XYSeries(key);
        for (XYDataItem dataItem : xyDataItems)
        {
            newSeries.add(dataItem);
        }
        return newSeries;
    }

    /**
     * Keeps the y value and replaces x with the aligned millisecond.
     */
    private XYDataItem getAlignedXYDataItem(XYDataItem dataItem, Class minorTickTimePeriodClass, TimeZone timeZone, byte chartType)
    {
        long alignedXValue = getAlignedXValue(dataItem, minorTickTimePeriodClass, timeZone, chartType);
        Number yValue = dataItem.getY();
        return new XYDataItem(alignedXValue, yValue);
    }

    /**
     * The x value is read as epoch milliseconds, turned into the minor-tick period that contains
     * it in the given zone, and passed to getAlignedTimeMillisecond.
     */
    private long getAlignedXValue(XYDataItem dataItem, Class minorTickTimePeriodClass, TimeZone timeZone, byte chartType)
    {
        Date date = new Date(dataItem.getX().longValue());
        RegularTimePeriod timePeriod = RegularTimePeriod.createInstance(minorTickTimePeriodClass, date, timeZone);
        return getAlignedTimeMillisecond(chartType, timePeriod);
    }

    /**
     * Aligns to the middle millisecond of the period, so every x within one day maps to that day's
     * midpoint; subclasses may override this to pick another point per chart type.
     */
    protected long getAlignedTimeMillisecond(byte chartType, RegularTimePeriod timePeriod)
    {
        return timePeriod.getMiddleMillisecond();
    }

    /**
     * Replaces all series in the collection with the given list; a null or empty list leaves the
     * collection unchanged.
     */
    protected void setXYSeries(XYSeriesCollection seriesCollection, List<XYSeries> xySeriesList)
    {
        if (xySeriesList != null && xySeriesList.size() > 0)
        {
            seriesCollection.removeAllSeries();
            for (XYSeries xySeries : xySeriesList)
            {
                seriesCollection.addSeries(xySeries);
            }
        }
    }

    /**
     * Only XYSeriesCollection datasets are aligned, and other datasets are left as they are. The
     * axis's minor tick period class and time zone at call time decide the alignment, including
     * any class set earlier by apply.
     */
    protected void setAlignedTimePeriodSeriesCollection(XYDataset dataset, byte chartType, PeriodAxis periodAxis)
    {
        if (dataset instanceof XYSeriesCollection)
        {
            XYSeriesCollection seriesCollection = (XYSeriesCollection) dataset;
            List<XYSeries> alignedSeries = getAlignedTimePeriodSeriesCollection(seriesCollection,
                chartType, periodAxis.getMinorTickTimePeriodClass(), periodAxis.getTimeZone());
            setXYSeries(seriesCollection, alignedSeries);
        }
    }

    /**
     * Derives a bar or interval width from the bounds, the first series' item count and the number
     * of series, then applies it; a dataset with no series is left alone. Bounds 0 and 1000 with
     * 10 items and 2 series give (1000 / 20) / 2 = 25.
     */
    protected void setWidth(XYDataset dataset, double upperBound, double lowerBound)
    {
        int seriesCount = dataset.getSeriesCount();
        if (seriesCount > 0)
        {
            double width = getWidth(upperBound, lowerBound, dataset.getItemCount(0), seriesCount);
            setWidth(dataset, width);
        }
    }

    /**
     * Centres a numeric range axis on the RANGE_AXIS_ABOUT_VALUE chart property when it is set; a
     * value that is not a number throws NumberFormatException.
     */
    protected void setRangeAxisAboutValue(NumberAxis axis)
    {
        String rangeAxisAboutValue = getChartProperty(RANGE_AXIS_ABOUT_VALUE);
        if (rangeAxisAboutValue != null)
        {
            double aboutValue = Double.valueOf(rangeAxisAboutValue).doubleValue();
            setRangeAboutValue(aboutValue, axis);
        }
    }

    /**
     * Unlike getJRChartProperty, this reads the properties map without checking hasProperties and
     * offers no default.
     */
    protected String getChartProperty(String propName)
    {
        JRPropertiesMap propertiesMap = getChart().getPropertiesMap();
        return (propertiesMap == null) ? null : propertiesMap.getProperty(propName);
    }

    //centres the axis range on aboutValue, keeping both current bounds visible
    private double setRangeAboutValue(double aboutValue, ValueAxis axis)
    {
        // The length is twice the larger distance from the centre to either bound: bounds -20 and
        // 100 about 0 give 2 * 100 = 200, so the axis runs from -100 to 100.
        double lenght = 2d * Math.max(Math.abs(aboutValue - axis.getUpperBound()), Math.abs(aboutValue - axis.getLowerBound()));
        axis.setRangeAboutValue(aboutValue, lenght);
        return lenght;
    }

    /**
     * Sets the current tick unit again; NumberAxis.setTickUnit with one argument also turns off
     * automatic tick unit selection and notifies listeners.
     */
    protected void refreshTickUnit(NumberAxis axis)
    {
        axis.setTickUnit(axis.getTickUnit());
    }

    /**
     * Gives half the spacing per item, divided among the series. The arithmetic is in doubles, so
     * an item count of 0 yields infinity, or NaN when the bounds are equal.
     */
    private double getWidth(double upperBound, double lowerBound, int itemCount, int seriesCount)
    {
        return ((upperBound - lowerBound) / (itemCount * 2)) / seriesCount;
    }

    /**
     * Only XYBarDataset and XYSeriesCollection take a width; any other dataset is ignored.
     */
    private void setWidth(XYDataset dataset, double width)
    {
        if (dataset instanceof XYBarDataset)
        {
            XYBarDataset barDataset = (XYBarDataset) dataset;
            barDataset.setBarWidth(width);
        }
        else if (dataset instanceof XYSeriesCollection)
        {
            XYSeriesCollection seriesCollection = (XYSeriesCollection) dataset;
            seriesCollection.setIntervalWidth(width);
        }
    }

    @Override
    protected Locale getLocale()
    {
        // Falls back to the JVM default locale when the base theme has none, so the number formats
        // in setLabelGenerator always get a locale.
        Locale locale = super.getLocale();
        return (locale == null) ? Locale.getDefault() : locale;
    }

    //--- classes ------------------------------------------

    public class PeriodAxisContext
    {

        /**
         * Minor tick period class for the axis; when labelInfo is null it also becomes the auto
         * range period class.
         */
        public Class minorPeriodClass;
        /**
         * A null labelInfo selects the single-period path, which hides ticks and labels.
         */
        public PeriodAxisLabelInfo labelInfo; //can be null
    }

    protected interface PeriodAxisContextProvider
    {
        /**
         * Receives the span computed by getPeriodInMonths and returns the context for it; apply
         * does not call this when no provider is given.
         */
        PeriodAxisContext getPeriodAxisContext(int periodInMonths);
    }
}
