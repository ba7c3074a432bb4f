package com.dratania.lsps.generation;

import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.MetadataAware;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Helpers shared by the generators.
 */
public final class GeneratorUtils {

	private GeneratorUtils() {
	}

	/**
	 * Id of a design-time element in the executable model: its EMF URI (resource URI and fragment),
	 * the same key the visualization uses to find runtime data of a diagram element.
	 */
	public static String getModelId(Object element) {
		// The element must be an EObject; the id is the resource URI followed by "#" and the
		// fragment.
		return EcoreUtil.getURI((EObject) element).toString();
	}

	/**
	 * Metadata of an element as a name to value map; empty for elements without metadata.
	 */
	public static Map<String, String> getMetaData(Object element) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		if (element instanceof MetadataAware) {
			for (Metadata metadata : ((MetadataAware) element).getMetadata()) {
				// With duplicate names the later value wins, while the first name's position is
				// kept.
				result.put(metadata.getName(), metadata.getValue());
			}
		}
		return result;
	}

	public static boolean isEmpty(String source) {
		// trim also removes control characters, so text of only spaces, tabs or newlines is empty.
		return source == null || source.trim().isEmpty();
	}
}
