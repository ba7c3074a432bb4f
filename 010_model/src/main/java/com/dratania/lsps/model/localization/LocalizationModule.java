package com.dratania.lsps.model.localization;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.engine.dto.LocalizationResourceBundle.Bundle;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class LocalizationModule {

    /**
     * Map of all localizations.
     */
    private final Map<Locale, Bundle> bundles = new HashMap<Locale, Bundle>();

    /**
     * Default localization bundle.
     */
    private final Bundle defaultBundle;

    /**
     * Constructor.
     *
     * @param bundles a collection of localization bundles
     * @param defaultBundle a default localization bundle
     */
    public LocalizationModule(Collection<Bundle> bundles, Bundle defaultBundle) {
        // A null collection yields a module with only the default bundle. If two bundles share a
        // locale, the last one wins.
        if (bundles != null)
            for (Bundle bundle : bundles)
                this.bundles.put(bundle.getLocale(), bundle);

        // Only the default bundle is required, so lookups always have something to fall back to
        // outside this class.
        this.defaultBundle = Assert.checkNotNull(defaultBundle, "defaultBundle");
    }

    /**
     * Returns a bundle for provided locale.
     *
     * @param locale a locale
     * @return localization bundle for given locale, may be <code>null</code>, if there is no such bundle
     */
    public Bundle getBundle(Locale locale) {
        // An exact match is tried first, so a bundle for de_CH takes precedence over the plain de
        // bundle.
        Bundle bundle = bundles.get(locale);

        // Falls back to the language-only locale; for example, de_AT resolves to the de bundle. It
        // still returns null if neither exists, and a null locale throws here.
        if (bundle == null)
            bundle = bundles.get(new Locale(locale.getLanguage()));

        return bundle;
    }

    /**
     * Returns a default localization bundle.
     *
     * @return a default localization bundle
     */
    public Bundle getDefaultBundle() {
        return defaultBundle;
    }
}
