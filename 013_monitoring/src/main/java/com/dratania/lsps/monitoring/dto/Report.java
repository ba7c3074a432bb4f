/*
 * Serializable value describing one report or widget of a module for a client: its ids, qualified
 * name, type, texts, default size, refresh rate, design bytes and metadata. All fields are final
 * and set only by the constructor, and there are no setters. The content array and the metadata
 * map are kept and returned as they were passed, so whoever changes them changes this report's
 * view of them too.
 */
package com.dratania.lsps.monitoring.dto;

import com.dratania.lsps.lang.type.QID;

import java.io.Serializable;
import java.util.Map;

/**
 * A report or widget of a module as the monitoring service hands it out; the content (the report design) is
 * filled only when a single report is fetched.
 */
public class Report implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long id;
    private final long moduleId;
    /**
     * The service test reads this through toString in the form module::report, for example
     * sales::new.
     */
    private final QID qid;
    private final ReportType type;
    private final String title;
    private final String description;
    /**
     * Width and height are Integers and may be null.
     */
    private final Integer defaultWidth;
    private final Integer defaultHeight;
    private final RefreshRate refreshRate;
    private final byte[] content;
    private final Map<String, String> metadata;

    public Report(long id, long moduleId, QID qid, ReportType type, String title, String description,
                  Integer defaultWidth, Integer defaultHeight, RefreshRate refreshRate, byte[] content,
                  Map<String, String> metadata) {
        this.id = id;
        this.moduleId = moduleId;
        this.qid = qid;
        this.type = type;
        this.title = title;
        this.description = description;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.refreshRate = refreshRate;
        this.content = content;
        this.metadata = metadata;
    }

    public long getId() {
        return id;
    }

    public long getModuleId() {
        return moduleId;
    }

    public QID getQid() {
        return qid;
    }

    public ReportType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDefaultWidth() {
        return defaultWidth;
    }

    public Integer getDefaultHeight() {
        return defaultHeight;
    }

    public RefreshRate getRefreshRate() {
        return refreshRate;
    }

    public byte[] getContent() {
        return content;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }
}
