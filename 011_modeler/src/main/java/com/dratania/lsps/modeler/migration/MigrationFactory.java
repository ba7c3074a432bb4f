/*
 * Creates instances of the eight migration classes, one create method per EClass in
 * MigrationPackage, with no method for the Map data type; eINSTANCE comes from
 * MigrationFactoryImpl.init() when the interface is first initialized.
 */
package com.dratania.lsps.modeler.migration;

import com.dratania.lsps.modeler.migration.impl.MigrationFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface MigrationFactory extends EFactory {
    MigrationFactory eINSTANCE = MigrationFactoryImpl.init();

    MigrationConfig createMigrationConfig();
    MigrationItem createMigrationItem();
    MigrationResource createMigrationResource();
    MigrationSet createMigrationSet();
    MigrationProcess createMigrationProcess();
    MigrationProcessContext createMigrationProcessContext();
    MigrationModule createMigrationModule();
    MigrationModuleImport createMigrationModuleImport();

    MigrationPackage getMigrationPackage();
}
