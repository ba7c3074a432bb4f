package com.dratania.lsps.common.hash;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.graph.DirectedGraph;
import com.dratania.lsps.common.graph.Edge;
import com.dratania.lsps.common.graph.GraphUtils;
import com.dratania.lsps.common.text.TextDocument;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Algorithm for support of modules due to their hash.
 * The algorithm is attached to modules and its results are always unique,
 * if the module is modified. The algorithm is designed in the way,
 * that it is deterministic and independent on the order of processing modules.
 * <p/>
 * The biggest problem arises with the import of modules.
 * The solution is to calculate hashes in topological sort of dependency graph of modules.
 * <p/>
 * Resources of LSPS models are hashed line by line, skipping empty lines.
 */
public class ModuleHash {

    private static final String HASH_ALGORITHM = "SHA-1";

    private static final char[] HEX_ARRAY = "0123456789abcdef".toCharArray();

    /*
     * Supported extensions of LSPS model resources.
     * Any other file extension is supposed to be not functionally important for the hash.
     */
    private static final Set<String> LSPS_EXTENSIONS = new HashSet<>(Arrays.asList(

            // module
            "cache-regions", "constraints", "constrtypes", "consts", "datatypes",
            "docs", "export", "form", "funcs", "gobpmn", "hints", "loc", "methods", "module", "muc",
            "orgmodel", "queries", "reports", "tags", "tasks", "txt", "vars", "widgets", "wsd"
    ));

    /**
     * Computes the hash for all information of modules.
     *
     * @param modules Whole loaded project.
     * @param provider Provides access to relevant module resources.
     * @return Hashes of modules.
     */
    public static Map<String,String> computeHash(Collection<?> modules, IHashDataProvider provider) {

        ModuleHash instance = new ModuleHash(provider);

        for(Object module : modules) {
            instance.addModule(module);
        }

        instance.computeHash();

        return instance.getHashMap();
    }

    /**
     * Map between the names and objects of modules.
     */
    private final Map<String,Object> moduleMap = new HashMap<>();

    /**
     * Represents directed graph of module imports.
     */
    private final DirectedGraph<String> digraph = new DirectedGraph<>();

    /**
     * Map between the names and hashes of modules.
     */
    private final Map<String,String> hashMap = new HashMap<>();

    /**
     * Provides access to module data.
     */
    private final IHashDataProvider provider;

    private ModuleHash(IHashDataProvider provider) {
        this.provider = provider;
    }

    /**
     * Computes the hashes for all added modules.
     */
    private void computeHash() {

        List<String> sorted = GraphUtils.topologicalSort(digraph);
        // The sort lists importers before their imports; reversing it makes every imported module
        // hashed before any module that imports it, which computeHash(String) relies on when
        // reading hashMap.
        Collections.reverse(sorted); // hashes must be computed in the inverted order

        for(String name : sorted) {
            // Each module is hashed once, after all its imports, so a change in an imported module
            // changes the hash of every module that imports it.
            hashMap.put(name, computeHash(name));
        }
    }

    /**
     * Returns computed hashes.
     * <p/>
     * Note: computeHash must be invoked prior calling this method.
     *
     * @return Computed module hashes.
     */
    private Map<String, String> getHashMap() {
        return hashMap;
    }

    /**
     * Adds module into computing hash.
     */
    private void addModule(Object module) {

        String moduleName = provider.getModuleName(module);

        // module has been already added
        if(moduleMap.containsKey(moduleName)) {
            return;
        }

        moduleMap.put(moduleName, module);

        digraph.addVertex(moduleName);

        // recursively, process all imports of the module
        for(Object importedModule : provider.getImportedModules(module)) {

            // let's go recursively into import
            addModule(importedModule);

            String importedModuleName = provider.getModuleName(importedModule);

            digraph.addEdge(moduleName, importedModuleName);
        }
    }

    /**
     * Computes hash of the module, including its import.
     * <p/>
     * The new hash is computed as a sum of following hashes:
     * 1) Its own hash.
     * 2) Hashes of ordered list of hashes of direct module imports.
     *
     * @param moduleName The name of the module.
     * @return The hash computed for the module.
     */
    private String computeHash(String moduleName) {
        MessageDigest digest = newDigest();

        Object module = moduleMap.get(moduleName);

        // The module's own hash goes in first, then import hashes in name order, so the result
        // does not depend on edge set iteration order.
        String moduleHash = computeSimpleHash(module);
        digest.update(moduleHash.getBytes(StandardCharsets.UTF_8));

        Set<Edge<String>> edges = digraph.getEdgesFrom(moduleName);

        List<String> imports = new ArrayList<>(edges.size());
        for(Edge<String> edge: edges) {
            imports.add(edge.getTarget());
        }

        // sort imports due to their names
        Collections.sort(imports);

        // do import in the order of the module name
        for(String importName : imports) {
            // Expects the import to be hashed already; that holds only when modules are visited in
            // reversed topological order.
            String importHash = hashMap.get(importName);
            digest.update(importHash.getBytes(StandardCharsets.UTF_8));
        }

        return toHex(digest.digest());
    }

    /**
     * Computes hash of the module itself.
     * <p/>
     * The hash is computed as hash of concatenation of following fields:
     * 1) Module name.
     * 2) Module version.
     * 3) Module content.
     * <p/>
     * Resources of LSPS models are hashed line by line, skipping empty lines.
     * See the method processFile for more information.
     *
     * @param module The module to be hashed.
     * @return String containing hexadecimal representation of the hash.
     */
    private String computeSimpleHash(Object module) {

        MessageDigest digest = newDigest();

        String moduleName = provider.getModuleName(module);
        digest.update(moduleName.getBytes(StandardCharsets.UTF_8));

        String moduleVersion = provider.getModuleVersion(module);
        digest.update(moduleVersion.getBytes(StandardCharsets.UTF_8));

        // Copied into a list because the provided collection may not be sortable and must not be
        // reordered in place.
        List<Object> resources = new ArrayList<>(provider.getModuleResources(module));

        // let's sort all module resources in the same order everytime
        Collections.sort(resources, new ModuleResourceComparator());

        for(Object moduleResource : resources) {

            String resourcePath = provider.getResourcePath(moduleResource);
            // The path is hashed even when content is null, so renaming a resource changes the
            // hash.
            digest.update(resourcePath.getBytes(StandardCharsets.UTF_8));

            byte[] fileContent = provider.getResourceContent(moduleResource);

            if(fileContent != null) { // sanity check
                processFile(digest, fileContent, resourcePath);
            }
        }

        return toHex(digest.digest());
    }

    /**
     * Processes the input module resource of some resource path.
     * This method process one module resource in a way,
     * that hashing is independent on some changes performed on the file.
     *
     * @param digest &emsp; Digest used to process the file content.
     * @param fileContent &emsp; Content of the module resource to be hashed.
     * @param resourcePath &emsp; Path of the module resource to be hashed.
     */
    private void processFile(MessageDigest digest, byte[] fileContent, String resourcePath) {

        if(isModelResource(resourcePath)) {

            String text = new String(fileContent, StandardCharsets.UTF_8);

            TextDocument doc = new TextDocument(text);

            for(int i = 0; i < doc.getNumberOfLines(); i++) {
                // Lines are hashed without their terminators, so line ending style and blank lines
                // do not affect the hash.
                String line = doc.getLineText(i, false);
                if(!line.isEmpty()) {
                    digest.update(line.getBytes(StandardCharsets.UTF_8));
                }
            }

        } else {
            // Non-model files are hashed byte for byte, so any change to them changes the hash.
            digest.update(fileContent);
        }
    }

    /**
     * Returns true if the file represents the resource of the module model.
     */
    private boolean isModelResource(String resourcePath) {

        String fileExtension = getFileExtension(resourcePath);
        if(fileExtension == null) {
            return false;
        }

        // Comparison is case-insensitive, so "Module.FUNCS" counts as a model resource.
        return LSPS_EXTENSIONS.contains(fileExtension.toLowerCase());
    }

    /**
     * Gets file extension without leading dot.
     */
    private String getFileExtension(String resourcePath) {

        // Only the last path segment is examined, so a dot in a folder name is not taken as an
        // extension.
        int i = resourcePath.lastIndexOf('/');

        String fileName = (i < 0) ? resourcePath : resourcePath.substring(i + 1);

        int j = fileName.lastIndexOf('.');

        // Returns null when there is no dot; "name." yields an empty extension, which is not in
        // the set.
        return (j < 0) ? null : fileName.substring(j + 1);
    }

    /**
     * Returns new instance of the digest, which is used to run hashing algorithm.
     *
     * @return New instance of the MessageDigest.
     * @throws LspsRuntimeException If the constant HASH_ALGORITHM refers to illegal algorithm.
     */
    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance(HASH_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide SHA-1, so this is not expected in
            // practice.
            throw new LspsRuntimeException("Algorithm for computing module hash is not found", e);
        }
    }

    /**
     * Converts hash value to human-readable string representation.
     */
    private String toHex(byte[] bytes) {

        char[] result = new char[bytes.length * 2];

        for(int i = 0; i < bytes.length; i++) {

            // Masking removes sign extension; byte -1 becomes 255 and is written as "ff".
            int v = bytes[i] & 0xFF; // convert sig byte to "unsigned"

            // High nibble first: 0xAB gives 'a' then 'b', so a 20-byte SHA-1 digest becomes 40
            // characters.
            result[i*2] = HEX_ARRAY[v >>> 4];
            result[i*2+1] = HEX_ARRAY[v & 0x0F];
        }

        return new String(result);
    }

    /**
     * The comparator is used in order to sort all module resources the same way all the time.
     * Sorting is performed based on resource paths.
     */
    private class ModuleResourceComparator implements Comparator<Object> {

        @Override
        public int compare(Object o1, Object o2) {

            String path1 = provider.getResourcePath(o1);
            String path2 = provider.getResourcePath(o2);

            // Paths are assumed unique; equal paths would leave their relative order to the sort,
            // which is stable.
            return path1.compareTo(path2);
        }
    }
}
