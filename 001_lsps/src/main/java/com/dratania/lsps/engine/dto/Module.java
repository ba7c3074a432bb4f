/*
 * Describes one uploaded module as a read-only value: identity, hash, compatibility version,
 * upload and unload dates, flags, entries and direct imports, set by the constructor or by JAXB
 * field access. The compatibility version is kept as a string and turned into the enum only when
 * asked. getAllImports walks the import graph from this module, depth first, with the private
 * addImports helper, which shares one insertion-ordered map keyed by module id so that each module
 * is collected once.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.CompatibilityVersion;
import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * An uploaded module with its entries and imported modules.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Module implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String name;

    private String version;

    private String description;

    private String hash;

    private String compatibilityVersion;

    private Date uploadDate;

    private Date unloadDate;

    private boolean system;

    private boolean executable;

    private boolean createProcessLog;

    private List<ModuleEntry> entries;

    private List<Module> moduleImports;

    /* Used by JAXB */
    protected Module() {
    }

    public Module(final Long id, final String name, final String version, final String description,
            final String hash, final String compatibilityVersion, final Date uploadDate, final Date unloadDate,
            final boolean system, final boolean executable, final boolean createProcessLog,
            final List<ModuleEntry> entries, final List<Module> moduleImports) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.description = description;
        this.hash = hash;
        this.compatibilityVersion = compatibilityVersion;
        this.uploadDate = uploadDate;
        this.unloadDate = unloadDate;
        this.system = system;
        this.executable = executable;
        this.createProcessLog = createProcessLog;
        this.entries = entries;
        this.moduleImports = moduleImports;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getHash() {
        return hash;
    }

    /**
     * Converts the stored string with CompatibilityVersion.fromValue on every call; the enum
     * itself is never stored.
     */
    public CompatibilityVersion getCompatibilityVersionEnum() {
        return CompatibilityVersion.fromValue(compatibilityVersion);
    }

    public Date getUploadDate() {
        return uploadDate;
    }

    public Date getUnloadDate() {
        return unloadDate;
    }

    public boolean isSystem() {
        return system;
    }

    public boolean isExecutable() {
        return executable;
    }

    public boolean isCreateProcessLog() {
        return createProcessLog;
    }

    public List<ModuleEntry> getEntries() {
        return entries;
    }

    public List<Module> getModuleImports() {
        return moduleImports;
    }

    /**
     * Returns the modules this module imports directly or through other imports, each once.
     */
    public Collection<Module> getAllImports() {
        // Keyed by id and insertion ordered, so modules come out in the order they are first
        // reached: if this module imports B and C, and B also imports C, the walk yields B, then
        // C.
        final Map<Long, Module> result = new LinkedHashMap<Long, Module>();
        addImports(this, result);
        return result.values();
    }

    /**
     * Depth-first preorder step; every module reached must have a non-null import list, or
     * iterating it throws NullPointerException.
     */
    private static void addImports(final Module module, final Map<Long, Module> result) {
        for (final Module moduleImport : module.getModuleImports()) {
            // Checking the id before recursing stops the walk at modules already visited, so a
            // shared import is added once and a cycle of imports cannot recurse forever.
            if (!result.containsKey(moduleImport.getId())) {
                result.put(moduleImport.getId(), moduleImport);
                addImports(moduleImport, result);
            }
        }
    }
}
