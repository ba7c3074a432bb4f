/*
 * Groups migration resources under one module name and lets each module carry its own pre-process
 * and post-process. Its four features have IDs 0 to 3 in MigrationPackage, while getMigrationSet
 * has no feature ID.
 */
package com.dratania.lsps.modeler.migration;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MigrationModule extends EObject {
    /**
     * Returns the name.
     */
    String getModuleName();
    void setModuleName(String value);

    /**
     * Returns the resources.
     */
    EList<MigrationResource> getResources();

    /**
     * Returns the pre-process.
     */
    MigrationProcess getPreProcess();
    void setPreProcess(MigrationProcess value);

    /**
     * Returns the post-process.
     */
    MigrationProcess getPostProcess();
    void setPostProcess(MigrationProcess value);

    MigrationSet getMigrationSet();
}
