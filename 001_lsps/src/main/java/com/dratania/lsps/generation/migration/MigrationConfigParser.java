/*
 * Loads a migration configuration resource through an EMF source provider, checks that its root is
 * a MigrationConfig and converts it if needed. parseMigrationConfig then reduces it to a
 * ConvertedMigrationConfig of model hashes, versions and import hashes.
 */
package com.dratania.lsps.generation.migration;

import com.dratania.lsps.generation.AbstractSourceProvider;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.Source;
import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationModuleImport;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcessContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Reads a migration configuration (muc) or the pre-/post-processing part of one.
 */
public class MigrationConfigParser {

	static {
		// Initializes the EMF migration package, so its classes are registered before any
		// configuration file is loaded.
		MigrationPackage.eINSTANCE.getClass();
	}

	private static final class MigrationConfigSourceProvider extends AbstractSourceProvider<MigrationConfig> {
		@Override
		public Collection<String> acceptedTypes() {
			// Full configurations and their pre- and post-processing parts are all read as
			// MigrationConfig.
			return Arrays.asList("muc", "_pre", "_post");
		}
	}

	public ConvertedMigrationConfig parseMigrationConfig(Source source) throws GenerationException {
		MigrationConfig config = loadMigrationConfig(source);
		return new ConvertedMigrationConfig(config.getSourceModelHashCode(), config.getSourceModelVersion(),
				config.getDestModelHashCode(), config.getDestModelVersion(), getImports(config.getPreProcessingContext()),
				getImports(config.getPostProcessingContext()));
	}

	/**
	 * The design-time migration configuration of a source, with its resources in the modules of
	 * its migration sets.
	 */
	public MigrationConfig loadMigrationConfig(Source source) throws GenerationException {
		Resource resource = new MigrationConfigSourceProvider().loadSource(source);
		// Only the first root object is used; an empty resource or a root of another type fails
		// here.
		if (resource.getContents().isEmpty() || !(resource.getContents().get(0) instanceof MigrationConfig)) {
			throw new GenerationException(source.getUri() + " holds no migration configuration");
		}
		MigrationConfig config = (MigrationConfig) resource.getContents().get(0);
		// older configurations hold their resources in the sets rather than in the sets' modules
		config.doConversionIfNeeded();
		return config;
	}

	/**
	 * Returns the hashes of the imported modules in context order, with duplicates kept. A null
	 * context gives an empty list, which ConvertedMigrationConfig needs because it copies both
	 * lists.
	 */
	private List<String> getImports(MigrationProcessContext context) {
		List<String> result = new ArrayList<String>();
		if (context != null) {
			for (MigrationModuleImport moduleImport : context.getImports()) {
				result.add(moduleImport.getModuleHashCode());
			}
		}
		return result;
	}
}
