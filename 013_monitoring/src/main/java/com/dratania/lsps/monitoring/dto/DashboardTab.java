package com.dratania.lsps.monitoring.dto;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.os.dto.Performer;

import java.io.Serializable;
import java.util.Set;

/**
 * A tab of the monitoring dashboard: its title, its configuration (the widgets and their layout) and the
 * performers who see it. A new tab has no id.
 */
public class DashboardTab implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until the tab is stored.
     */
    private final Long id;
    private final String title;
    private final ByteData configuration;
    /**
     * Held as given, not copied; later changes by the caller show through.
     */
    private final Set<Performer> performers;

    public DashboardTab(Long id, String title, ByteData configuration, Set<Performer> performers) {
        this.id = id;
        this.title = title;
        this.configuration = configuration;
        this.performers = performers;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The configuration as bytes; null when none is set.
     */
    public byte[] getConfiguration() {
        return configuration == null ? null : configuration.getData();
    }

    public Set<Performer> getPerformers() {
        return performers;
    }
}
