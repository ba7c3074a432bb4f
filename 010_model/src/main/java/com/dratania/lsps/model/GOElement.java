package com.dratania.lsps.model;

import java.util.Map;

/**
 * Represents a Goal element within a goal model.
 *
 */
public abstract class GOElement extends ExecutableModelElement {

	/**
	 * Package-private, so goal model element types are defined only inside this package.
	 */
	GOElement(Map<String, String> metadata, String modelId, String name) {
		super(metadata, modelId, name);
	}
}
