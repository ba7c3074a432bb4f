/*
 * Immutable, cached entity for a predefined report in a module. It holds the report id, type,
 * name, title, optional description and default size, refresh rate, module and module entry ids,
 * and a list of name/value metadata rows. The full constructor copies a metadata map into
 * ReportMetadata children that point back to the report and cascade with it. The named queries
 * return report ids sorted by title, either for all reports or for one module, and the report DAO
 * then loads each id.
 */
package com.dratania.lsps.monitoring.entity;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.hibernate.SimpleForeignKey;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.monitoring.dto.ReportType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Immutable;

/**
 * Represents a predefined report included in a module.
 */
@Entity
@NamedQueries({
    // Both queries sort by title rather than by id, so report listings come out in title order.
    @NamedQuery(name = Report.GET_ALL_REPORT_IDS, query = "select r.id from Report r order by r.title"),
    @NamedQuery(name = Report.GET_REPORTS_IDS_FOR_MODULE, query = "select r.id from Report r where r.moduleId = :moduleId order by r.title"),
})
@Immutable
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "reports")
public class Report extends AbstractEntity {

    public static final String GET_ALL_REPORT_IDS = "Report.getAllReportIds";

    public static final String GET_REPORTS_IDS_FOR_MODULE = "Report.getReportIdsForModule";

    // Kept as a plain long column rather than a mapped relation to Module, which lets the
    // module-filter query compare it directly.
    @Column(nullable = false)
    @SimpleForeignKey(referencedClass = Module.class)
    private long moduleId;

    @Column(nullable = false)
    private String reportId;

    @Enumerated(EnumType.STRING)
    @Column(nullable = false, length = 20)
    private ReportType type;

    @Column(nullable = false, length = 50)
    private String name;

    @Column(nullable = false, length = 255)
    private String title;

    @Column(length = 255)
    private String description;

    // Width and height are boxed, so null is allowed and is stored as no default.
    @Column
    private Integer defaultWidth;

    @Column
    private Integer defaultHeight;

    @Embedded
    private RefreshRate refreshRate;

    @Column(nullable = false)
    private long moduleEntryId;

    // Cascade means saving or removing a report does the same to its metadata rows.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "report")
    private List<ReportMetadata> metadata;

    public Report() {
    }

    public Report(
        long moduleId,
        String reportId, ReportType type, String name, String title,
        String description, Integer defaultWidth, Integer defaultHeight, RefreshRate refreshRate,
        long moduleEntryId,
        Map<String, String> metadata
    ) {
        this.moduleId = moduleId;
        // moduleId and moduleEntryId are primitives, so they need no null check. reportId, type,
        // name and title must be non-null, while description, the sizes and refreshRate may be
        // null.
        this.reportId = Assert.checkNotNull(reportId, "reportId");
        this.type = Assert.checkNotNull(type, "type");
        this.name = Assert.checkNotNull(name, "name");
        this.title = Assert.checkNotNull(title, "title");
        this.description = description;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.refreshRate = refreshRate;
        this.moduleEntryId = moduleEntryId;
        // The map must not be null because createMetadata iterates over it; an empty map gives an
        // empty list.
        this.metadata = createMetadata(metadata);
    }

    // Each map entry becomes one child row linked to this report, in the map's iteration order.
    // Map keys are unique, which matches the unique constraint on report and name.
    private List<ReportMetadata> createMetadata(Map<String, String> metadataMap) {
        List<ReportMetadata> result = new ArrayList<>();
        for (Map.Entry<String, String> entry : metadataMap.entrySet()) {
            result.add(new ReportMetadata(this, entry.getKey(), entry.getValue()));
        }
        return result;
    }

    public long getModuleId() {
        return moduleId;
    }

    public String getReportId() {
        return reportId;
    }

    public ReportType getType() {
        return type;
    }

    public String getName() {
        return name;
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

    public long getModuleEntryId() {
        return moduleEntryId;
    }

    /**
     * Gets the report metadata map.
     *
     * @return immutable metadata map keyed by attribute names
     */
    public Map<String, String> getMetadata() {
        // Rebuilt from the child rows on every call, so each call returns a new unmodifiable copy.
        Map<String, String> result = new HashMap<>();
        for (ReportMetadata item : metadata) {
            result.put(item.getName(), item.getValue());
        }
        return Collections.unmodifiableMap(result);
    }

}
