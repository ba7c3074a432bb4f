/*
 * Checks that module hashes cover every module reached through imports and follow the import
 * graph. The hash of an importer is expected to change when a module it imports changes, while
 * unrelated modules keep theirs. The provider adapts the small M record to the IHashDataProvider
 * callbacks.
 */
package com.dratania.lsps.common.hash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ModuleHashTest {

    /** A module: name, version, one resource, imports. */
    private static final class M {
        final String name;
        final String version;
        final List<M> imports;

        M(String name, String version, M... imports) {
            this.name = name;
            this.version = version;
            this.imports = Arrays.asList(imports);
        }
    }

    /**
     * Each module gets one resource named after it, with content built from that name, so the
     * content differs only between modules of different names.
     */
    private static final IHashDataProvider PROVIDER = new IHashDataProvider() {
        public String getModuleName(Object module) {
            return ((M) module).name;
        }

        public String getModuleVersion(Object module) {
            return ((M) module).version;
        }

        public Collection<?> getModuleResources(Object module) {
            return Collections.singletonList(((M) module).name + ".vars");
        }

        public Collection<?> getImportedModules(Object module) {
            return ((M) module).imports;
        }

        public byte[] getResourceContent(Object resource) {
            return ("content of " + resource).getBytes(StandardCharsets.UTF_8);
        }

        public String getResourcePath(Object resource) {
            return (String) resource;
        }
    };

    @Test
    public void importedModuleChangesImporterHashOnly() {
        M base = new M("base", "1.0");
        M mid = new M("mid", "1.0", base);
        M top = new M("top", "1.0", mid, base);
        M other = new M("other", "1.0");
        // the importer comes first, so the hashes must follow the import graph, not the input order
        Map<String, String> hashes = ModuleHash.computeHash(Arrays.asList(top, other), PROVIDER);
        // Only top and other are passed in, but mid and base are reached through imports, which
        // gives four entries.
        assertEquals(4, hashes.size());

        // Only the version of base changes here. Mid and top keep their own versions but import
        // base, directly or through mid.
        M base2 = new M("base", "2.0");
        M mid2 = new M("mid", "1.0", base2);
        M top2 = new M("top", "1.0", mid2, base2);
        // The input order is reversed here, so the equal hash for other also shows that the input
        // order does not matter.
        Map<String, String> changed = ModuleHash.computeHash(Arrays.asList(other, top2), PROVIDER);

        assertNotEquals(hashes.get("base"), changed.get("base"));
        assertNotEquals(hashes.get("mid"), changed.get("mid"));
        assertNotEquals(hashes.get("top"), changed.get("top"));
        assertEquals(hashes.get("other"), changed.get("other"));
    }
}
