package com.dratania.lsps.monitoring.dto;

/**
 * Kind of a monitoring report: a full report or a dashboard widget.
 */
public enum ReportType {
    REPORT,
    WIDGET
}
