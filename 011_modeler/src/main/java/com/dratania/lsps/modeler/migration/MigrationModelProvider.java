/*
 * Supplies the source and target model objects that match a migration item, plus a path and a
 * module's imported namespace context looked up by module name.
 */
package com.dratania.lsps.modeler.migration;

import com.dratania.lsps.modeler.module.ModuleNamespaceContext;

import org.eclipse.emf.ecore.EObject;

public interface MigrationModelProvider {
    String getPath();

    EObject getSourceObject(final MigrationItem item);
    EObject getTargetObject(final MigrationItem item);

    ModuleNamespaceContext getImportedContext(final String moduleName);
}
