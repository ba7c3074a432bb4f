/*
 * Holds one monitoring report definition from a process model: its id, type and name, title and
 * performers as unevaluated expressions, description, default size, refresh rate, design file name
 * and a string metadata map. The monitoring plugin reads these getters after a module upload,
 * evaluates the title and stores a report entity built from them. The report reports itself as an
 * element of type OTHER with no children, so it is always a leaf.
 */
package com.dratania.lsps.monitoring.model;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.model.AbstractModelElement;
import com.dratania.lsps.model.ElementType;
import com.dratania.lsps.model.ElementWithId;
import com.dratania.lsps.monitoring.dto.RefreshRate;
import com.dratania.lsps.monitoring.dto.ReportType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * @see Reports
 */
public class Report extends AbstractModelElement implements ElementWithId {
    private final String id;
    /**
     * Kept as an expression rather than text; the monitoring plugin evaluates it at upload time to
     * get the stored title string.
     */
    private final Expression title;
    private final String description;
    private final Expression performers;
    private final Integer defaultWidth;
    private final Integer defaultHeight;
    private final RefreshRate refreshRate;
    private final ReportType type;
    // ModuleEntry filename to match with the Module
    private final String reportDesignName;
    /**
     * Filled by copying the constructor's map, so later changes to the caller's map do not reach
     * the report; a null map leaves it empty.
     */
    private final Map<String, String> metadata = new HashMap<>();

    public Report(final String id,
                  final ReportType type,
                  final String name,
                  final Expression title,
                  final String description,
                  final String reportDesingName,
                  final Expression performers,
                  final Integer defaultWidth,
                  final Integer defaultHeight,
                  final RefreshRate refreshRate,
                  final Map<String, String> metadata) {
        super(name);
        this.id = id;
        this.type = type;
        this.title = title;
        this.description = description;
        // Stored under reportDesignName; the monitoring plugin compares it with module entry file
        // names to find the design entry.
        this.reportDesignName = reportDesingName;
        this.performers = performers;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.refreshRate = refreshRate;
        if (metadata != null) {
            this.metadata.putAll(metadata);
        }
    }

    @Override
    public ElementType getElementType() {
        return ElementType.OTHER;
    }

    @Override
    public String getElementId() {
        return id;
    }

    public Expression getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getReportDesignName() {
        return reportDesignName;
    }

    public Expression getPerformers() {
        return performers;
    }

    public Integer getDefaultHeight() {
        return defaultHeight;
    }

    public Integer getDefaultWidth() {
        return defaultWidth;
    }

    public RefreshRate getRefreshRate() {
        return refreshRate;
    }

    public ReportType getType() {
        return type;
    }

    @Override
    public String getElementClass() {
        // Uses the runtime class, so a subclass reports its own simple name; the plugin passes
        // this into the interpreter stack trace for title errors.
        return getClass().getSimpleName();
    }

    @Override
    public Collection<? extends ElementWithId> getChildren() {
        return Collections.emptyList();
    }

    public Map<String, String> getMetadata() {
        // Read-only view over the internal copy, so callers cannot change the report's metadata.
        return Collections.unmodifiableMap(metadata);
    }
}
