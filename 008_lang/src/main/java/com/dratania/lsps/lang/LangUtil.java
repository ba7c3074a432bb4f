/*
 * Static helper that copies metadata maps into the smallest fitting map form.
 */
package com.dratania.lsps.lang;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LangUtil {
	private LangUtil() {
		// no op
	}

	/**
	 * Null or empty input gives the shared immutable empty map and one entry gives an immutable
	 * singleton; only larger maps become a mutable HashMap copy.
	 */
	public static Map<String, String> createMetadataMap(Map<String, String> data) {
		if (data == null || data.isEmpty()) {
			return Collections.emptyMap();
		}

		if (data.size() == 1) {
			Map.Entry<String, String> entry = data.entrySet().iterator().next();
			return Collections.singletonMap(entry.getKey(), entry.getValue());
		}
		else {
			return new HashMap<>(data);
		}
	}
}
