/*
 * Shortens pie section labels row by row. The standard generator builds the label, and the label
 * is split on newlines. Each row longer than the allowed length is cut, trimmed and given a
 * suffix, which is three dots by default.
 */
package com.dratania.lsps.jasperreports.theme.simple;

import java.text.NumberFormat;

import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.data.general.PieDataset;

/**
 * Class represents label generator for cutting long labels in pie charts.
 * Cut label is defined by allowed label row-length parameter.
 *
 */
public class ExpPieSectionLabelGenerator extends StandardPieSectionLabelGenerator {
    private final int labelRowLength;
    private final String appendEndString;

    public ExpPieSectionLabelGenerator(String labelFormat, NumberFormat numberFormat, NumberFormat percentFormat, int labelRowLength, String appendEndString) {
        super(labelFormat, numberFormat, percentFormat);
        this.labelRowLength = labelRowLength;
        this.appendEndString = appendEndString;
    }

    public ExpPieSectionLabelGenerator(String labelFormat, NumberFormat numberFormat, NumberFormat percentFormat, int labelRowLength) {
        this(labelFormat, numberFormat, percentFormat, labelRowLength, "...");
    }

    @Override
    public String generateSectionLabel(PieDataset dataset, Comparable key) {
        String label = super.generateSectionLabel(dataset, key);
        String[] labelRows = label.split("\n");
        StringBuilder sb = new StringBuilder();
        for (String labelRow : labelRows) {
            // A labelRowLength of 0 turns every non-empty row into just the suffix, and a negative
            // one makes substring throw.
            if (labelRow.length() > labelRowLength) {
                sb.append(labelRow.substring(0, labelRowLength).trim()).append(appendEndString);
            } else {
                sb.append(labelRow);
            }
            // Only multi-row labels get a newline after each row, including the last. With length
            // 5, "Revenue total\n12%" becomes "Reven...\n12%\n", while a single row is returned
            // without one.
            if (labelRows.length > 1) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
