/*
 * Persistent name/value pair attached to a report. The unique constraint on report_id and name
 * allows at most one row per name for each report. Every field is set in the constructor and
 * mapped as not updatable, so a changed value must be stored as a new row.
 */
package com.dratania.lsps.monitoring.entity;

import com.dratania.lsps.common.AbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Index;

@Entity
@Table(uniqueConstraints = @UniqueConstraint(columnNames = {"report_id", "name"}))
public class ReportMetadata extends AbstractEntity {

    @ManyToOne
    @JoinColumn(nullable = false, updatable = false)
    private Report report;

    // Both name and value are annotated with the same index name, IDX_REPMETA_001.
    @Column(nullable = false, updatable = false)
    @Index(name = "IDX_REPMETA_001")
    private String name;

    // Unlike the name, the value column is nullable.
    @Column(updatable = false)
    @Index(name = "IDX_REPMETA_001")
    private String value;

    public ReportMetadata() {
    }

    public ReportMetadata(Report report, String name, String value) {
        this.report = report;
        this.name = name;
        this.value = value;
    }

    public Report getReport() {
        return report;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}
