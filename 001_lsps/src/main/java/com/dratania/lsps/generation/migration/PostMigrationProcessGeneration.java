/*
 * Reuses the pre-processing generation and overrides its hooks: the post-processing source type,
 * the destination model name and context, the post processes, and each item's destination path and
 * guid. As a result, the elements that processes are registered under are looked up in the
 * destination model.
 */
package com.dratania.lsps.generation.migration;

import com.dratania.lsps.model.migration.MigrationConstants;
import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationItem;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.MigrationProcessContext;
import com.dratania.lsps.modeler.migration.MigrationUtils;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.util.MigrationContextCreator;

import java.util.Collection;

/**
 * Generates the post-processing of a migration into the post-processing module (system._post),
 * which imports the destination model; its processes are registered under the ids of the
 * destination model's elements.
 */
public class PostMigrationProcessGeneration extends PreMigrationProcessGeneration {

	@Override
	protected String getSourceType() {
		return MigrationConstants.POST_PROCESSING_EXT;
	}

	@Override
	protected String getModelName(MigrationConfig config) {
		return config.getDestModelName();
	}

	@Override
	protected MigrationProcessContext getProcessContext(MigrationConfig config) {
		return config.getPostProcessingContext();
	}

	@Override
	protected Collection<MigrationProcess> getProcesses(MigrationConfig config) {
		return config.getAllPostProcesses();
	}

	@Override
	protected String getPath(MigrationItem item) {
		// Read by getElementId, so a post process is registered under the destination element's
		// id.
		return MigrationUtils.getDestPath(item);
	}

	@Override
	protected String getGuid(MigrationItem item) {
		return item.getDestItemGuid();
	}

	@Override
	protected MigrationContextCreator createContextCreator(ModuleNamespaceContext modelContext) {
		// The model context goes in the second argument and null in the first, the mirror of the
		// pre-processing creator; the model provider is built the same way on both sides.
		return new MigrationContextCreator(null, modelContext, createModelProvider(modelContext));
	}
}
