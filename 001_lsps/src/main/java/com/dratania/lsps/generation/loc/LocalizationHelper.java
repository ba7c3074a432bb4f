package com.dratania.lsps.generation.loc;

import com.dratania.lsps.common.Locales;
import com.dratania.lsps.engine.dto.LocalizationResourceBundle.Bundle;
import com.dratania.lsps.model.localization.LocalizationModule;
import com.dratania.lsps.modeler.loc.LocBundle;
import com.dratania.lsps.modeler.loc.LocIdentifier;
import com.dratania.lsps.modeler.loc.LocTranslation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the localization module of a module from its localization models: one bundle per
 * language, mapping each identifier to its translation. The bundle of the default language is
 * the default bundle and the parent of the others, so an identifier without a translation falls
 * back to the default text.
 */
public class LocalizationHelper {

	private final LocalizationSourceProvider sourceProvider;

	public LocalizationHelper(LocalizationSourceProvider sourceProvider) {
		this.sourceProvider = sourceProvider;
	}

	public LocalizationModule createLocalizationModule() {
		// A LinkedHashMap keeps the languages in the order they first appear, so the bundles after
		// the default one always come out in the same order.
		Map<String, Map<String, String>> textsByLanguage = new LinkedHashMap<String, Map<String, String>>();
		String defaultLanguage = null;
		for (LocBundle locBundle : sourceProvider.getModels()) {
			// Only the first loc model decides the default language; the default languages of
			// later models are ignored.
			if (defaultLanguage == null) {
				defaultLanguage = locBundle.getDefaultLanguage();
			}
			for (LocIdentifier identifier : locBundle.getEnabledIdentifiers()) {
				for (LocTranslation translation : identifier.getTranslations()) {
					Map<String, String> texts = textsByLanguage.get(translation.getLanguage());
					if (texts == null) {
						texts = new HashMap<String, String>();
						textsByLanguage.put(translation.getLanguage(), texts);
					}
					// A later translation of the same identifier into the same language overwrites
					// the earlier one, also across loc models.
					texts.put(identifier.getName(), translation.getText());
				}
			}
		}
		// With no loc models the default bundle is empty with Locale.ROOT; with a default language
		// that has no translations it is empty with that language's locale.
		Map<String, String> defaultTexts = defaultLanguage == null ? null : textsByLanguage.get(defaultLanguage);
		Locale defaultLocale = defaultLanguage == null ? Locale.ROOT : Locales.toLocale(defaultLanguage);
		Bundle defaultBundle = new Bundle(defaultTexts == null ? Collections.<String, String>emptyMap() : defaultTexts,
				defaultLocale, null);
		List<Bundle> bundles = new ArrayList<Bundle>();
		bundles.add(defaultBundle);
		for (Map.Entry<String, Map<String, String>> entry : textsByLanguage.entrySet()) {
			// The default language is skipped because it is already the first bundle; every other
			// bundle has the default bundle as parent.
			if (!entry.getKey().equals(defaultLanguage)) {
				bundles.add(new Bundle(entry.getValue(), Locales.toLocale(entry.getKey()), defaultBundle));
			}
		}
		return new LocalizationModule(bundles, defaultBundle);
	}
}
