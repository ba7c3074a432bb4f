/*
 * Immutable holder that MigrationConfigParser.parseMigrationConfig fills from a loaded muc. It
 * holds the source and destination model hash and version, plus the hashes of the modules imported
 * by the pre- and post-processing contexts, in import order.
 */
package com.dratania.lsps.generation.migration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the server needs of a migration configuration before it generates it: the models it
 * migrates between and the modules its pre- and post-processing import, by hash.
 */
public class ConvertedMigrationConfig {

	private final String sourceModelHash;
	private final String sourceModelVersion;
	private final String destinationModelHash;
	private final String destinationModelVersion;
	private final List<String> preProcessingImports;
	private final List<String> postProcessingImports;

	public ConvertedMigrationConfig(String sourceModelHash, String sourceModelVersion, String destinationModelHash,
			String destinationModelVersion, List<String> preProcessingImports, List<String> postProcessingImports) {
		this.sourceModelHash = sourceModelHash;
		this.sourceModelVersion = sourceModelVersion;
		this.destinationModelHash = destinationModelHash;
		this.destinationModelVersion = destinationModelVersion;
		// Both import lists are copied, so later changes to the caller's lists do not reach this
		// object; a null list fails here with a NullPointerException.
		this.preProcessingImports = new ArrayList<String>(preProcessingImports);
		this.postProcessingImports = new ArrayList<String>(postProcessingImports);
	}

	public String getSourceModelHash() {
		return sourceModelHash;
	}

	public String getSourceModelVersion() {
		return sourceModelVersion;
	}

	public String getDestinationModelHash() {
		return destinationModelHash;
	}

	public String getDestinationModelVersion() {
		return destinationModelVersion;
	}

	public List<String> getPreProcessingImports() {
		// Callers get read-only views, and adding to them throws UnsupportedOperationException.
		return Collections.unmodifiableList(preProcessingImports);
	}

	public List<String> getPostProcessingImports() {
		return Collections.unmodifiableList(postProcessingImports);
	}
}
