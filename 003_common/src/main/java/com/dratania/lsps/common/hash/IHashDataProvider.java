/*
 * Reads module data through untyped Objects: name, version, resource and import methods take a
 * module, while content and path methods take an element from getModuleResources.
 */
package com.dratania.lsps.common.hash;

import java.util.Collection;

/**
 * Reads module informations for hash processing.
 */
public interface IHashDataProvider {
    String getModuleName(Object module);
    String getModuleVersion(Object module);
    Collection<?> getModuleResources(Object module);
    Collection<?> getImportedModules(Object module);
    byte[] getResourceContent(Object resource);
    String getResourcePath(Object resource);
}
