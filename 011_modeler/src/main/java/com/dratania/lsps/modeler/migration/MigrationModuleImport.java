package com.dratania.lsps.modeler.migration;

import org.eclipse.emf.ecore.EObject;

/**
 * Records an imported module by name and hash code so a change in that module can be noticed.
 */
public interface MigrationModuleImport  extends EObject {
    /**
     * Returns the module name.
     */
    String getModuleName();
    void setModuleName(String value);

    /**
     * Returns the module hash code.
     */
    String getModuleHashCode();
    void setModuleHashCode(String value);

    /**
     * Returns the migration phase.
     */
    MigrationProcessPhase getPhase();
}
