package com.dratania.lsps.modeler.util;

import com.dratania.lsps.modeler.module.ModuleDescription;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Container class for module and its entries.
 */
public class ArchiveModule {
    private final String name; // name of module
    private final List<ArchiveModuleEntry> entries; // entries in module
    private ModuleDescription moduleDescription; // model representing module description

    /**
     * Creates new instance.
     * 
     * @param name
     *            name of module
     */
    public ArchiveModule(String name) {
        // The description stays null until getModuleDescription first loads it. After that, the
        // loaded value is reused.
        this.entries = new ArrayList<ArchiveModuleEntry>();
        this.moduleDescription = null;
        this.name = name;
    }

    /**
     * Returns name of this module.
     */
    public String getName() {
        return name;
    }

    /**
     * Adds entry to module with give name and content.
     * 
     * @param fileName
     *            name of entry
     * @param fileContent
     *            content of entry
     */
    public void addEntry(String fileName, byte[] fileContent) {
        entries.add(new ArchiveModuleEntry(fileName, fileContent));
    }

    /**
     * Return entries of this module.
     */
    public List<ArchiveModuleEntry> getEntries() {
        // This is a read-only view, not a copy. Entries added later with addEntry show up in it.
        return Collections.unmodifiableList(entries);
    }

    /**
     * Returns model representation of this module.
     * 
     * @throws IOException
     */
    public ModuleDescription getModuleDescription() throws IOException {
        // The cached result is returned even if entries were added after it was first loaded.
        if (moduleDescription != null) {
            return moduleDescription;
        }

        // for each file...
        for (ArchiveModuleEntry entry : entries) {
            // ...find entries type .module
            if (".module".equals(entry.getFileName())) {
                // ...load entry as model
                Resource resource = EMFModelLoader.loadResource(createUri(entry), entry.getFileContent());
                // take contents of model as module description
                moduleDescription = (ModuleDescription) resource.getContents().get(0);
                return moduleDescription;
            }
        }
        // Without a ".module" entry nothing is cached, so every call scans the entries again and
        // throws.
        final String msg = MessageFormat.format("Module {0} does not contain {1} file", name, ".module");
        throw new IOException(msg);
    }

    /**
     * Returns URI of model for specified file in this module.
     */
    private String createUri(ArchiveModuleEntry entry) {
        // The version is passed as null, so the URI holds the literal text "null". For example,
        // module "m" and file "a" give "m//null//a".
        return createUri(getName(), null, entry.getFileName());
    }

    /**
     * Creates URI of model with specified fileName of specified module.
     */
    public static String createUri(String moduleName, String moduleVersion, String fileName) {
        // A null argument is concatenated as the text "null" rather than being rejected.
        return moduleName + "//" + moduleVersion + "//" + fileName;
    }

}
