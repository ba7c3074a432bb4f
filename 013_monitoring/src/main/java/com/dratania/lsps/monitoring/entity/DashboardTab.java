/*
 * Persistent dashboard tab with a required title, an optional binary configuration of up to 256 *
 * 1024 = 262144 bytes, and the set of performer entries that decide who sees the tab. The
 * performers map the relation from their side and cascade all operations with the tab.
 * addPerformer sets each performer's back reference, which is what stores the link, so performers
 * should join a tab only through it.
 */
package com.dratania.lsps.monitoring.entity;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.VersionedAbstractEntity;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

@Entity
@NamedQueries({
    // Sorting by id is what gives the DAO's full tab list its id order.
    @NamedQuery(name = DashboardTab.GET_ALL_TAB_IDS, query = "select t.id from DashboardTab t order by t.id"),
})
public class DashboardTab extends VersionedAbstractEntity {

    public static final String GET_ALL_TAB_IDS = "DashboardTab.getAllDashboardTabIds";

    @Column(nullable = false, length = 255)
    private String title;

    @OneToMany(cascade = CascadeType.ALL, mappedBy = "dashboardTab")
    private Set<MonitoringPerformer> performers = new LinkedHashSet<>();

    @Column(length = 256 * 1024)
    @Lob
    private byte[] configuration;

    public DashboardTab() {
    }

    public DashboardTab(String title) {
        this.title = Assert.checkNotNull(title, "title");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public byte[] getConfiguration() {
        return configuration;
    }

    public void setConfiguration(byte[] configuration) {
        this.configuration = configuration;
    }

    // The returned view is read-only, so changes must go through addPerformer or removePerformer.
    public Collection<MonitoringPerformer> getPerformers() {
        return Collections.unmodifiableCollection(performers);
    }

    public void addPerformer(MonitoringPerformer performer) {
        // The back reference must be set first because the performer owns the join column; without
        // it the link would not be written.
        performer.setDashboardTab(this);
        performers.add(performer);
    }

    // Only drops the performer from the in-memory set; its reference back to this tab stays as it
    // is.
    public void removePerformer(MonitoringPerformer performer) {
        performers.remove(performer);
    }

}
