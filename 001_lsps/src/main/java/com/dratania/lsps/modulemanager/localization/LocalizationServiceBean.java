/*
 * Serves localized strings and resource bundles for a module identified by its hash, as a
 * stateless EJB open to all callers. getBundle resolves the locale, then takes the localization
 * module from a cached process model when one exists. Otherwise it uses LocModuleCache and loads
 * the module found by hash on a miss. A bundle is chosen for the locale, falling back to the
 * module's default bundle. An empty bundle is returned when there is no localization module or
 * when loading fails.
 */
package com.dratania.lsps.modulemanager.localization;

import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.engine.ModelCache;
import com.dratania.lsps.engine.dto.LocaleValue;
import com.dratania.lsps.engine.dto.LocalizationResourceBundle.Bundle;
import com.dratania.lsps.engine.dto.ModuleResourceBundle;
import com.dratania.lsps.engine.ejb.LocalizationServiceLocal;
import com.dratania.lsps.engine.ejb.LocalizationServiceRemote;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.localization.LocalizationModule;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;

import java.util.Collections;
import java.util.Locale;
import java.util.MissingResourceException;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
@PermitAll
public class LocalizationServiceBean extends SecureAndLoggingService implements LocalizationServiceLocal,
        LocalizationServiceRemote {

    private static final Logger LOG = LoggerFactory.getLogger(LocalizationServiceBean.class);

    @EJB
    private ModelManagementDao modelManagementDao;

    /**
     * Wraps whatever getBundle returns, including the empty fallback bundle.
     */
    @Override
    public ModuleResourceBundle getResourceBundle(String moduleHash, LocaleValue locale) {
        return new ModuleResourceBundle(getBundle(moduleHash, locale));
    }

    @Override
    public String getResourceString(String moduleHash, LocaleValue locale, String identifier) {
        Bundle bundle = getBundle(moduleHash, locale);
        try {
            return bundle.getString(identifier);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    protected Bundle getBundle(String moduleHash, LocaleValue locale) {
        // A null locale falls back to the JVM's default locale.
        final Locale usedLocale = locale == null ? Locale.getDefault() : locale.toLocale();

        // A cached process model wins; if it has no localization module, the answer is an empty
        // bundle and LocModuleCache is not consulted.
        ProcessModel processModel = ModelCache.INSTANCE.getProcessModelIfCached(moduleHash);
        if (processModel != null) {
            LocalizationModule locMod = processModel.getModule(LocalizationModule.class);
            if (locMod != null) {
                return getBundle(usedLocale, locMod);
            } else {
                return createEmptyBundle(usedLocale);
            }
        }
        try {
            LocalizationModule locMod = LocModuleCache.INSTANCE.getLocalizationModule(moduleHash);
            // On a cache miss the module is fetched by hash, and its localization module is built
            // and cached for later calls.
            if (locMod == null) {
                locMod = LocModuleCache.INSTANCE.loadLocalizationModule(modelManagementDao.findModuleByHash(moduleHash));
            }

            if (locMod != null) {
                return getBundle(usedLocale, locMod);
            } else {
                return createEmptyBundle(usedLocale);
            }
        } catch (GenerationException e) {
            // Generation errors are logged and answered with an empty bundle, so callers see
            // missing strings rather than an exception.
            LOG.error(e.getMessage(), e);
            // swallow the exception and fall back to an empty bundle
        }
        return createEmptyBundle(usedLocale);
    }

    /**
     * Takes the bundle the module returns for the locale and uses the module's default bundle when
     * that is null.
     */
    private Bundle getBundle(Locale usedLocale, LocalizationModule localizationModule) {

        Bundle bundle = localizationModule.getBundle(usedLocale);

        if (bundle != null) {
            return bundle;
        } else {
            return localizationModule.getDefaultBundle();
        }
    }

    /**
     * Holds no strings but keeps the requested locale; the third constructor argument is passed as
     * null.
     */
    private Bundle createEmptyBundle(Locale usedLocale) {
        return new Bundle(Collections.emptyMap(), usedLocale, null);
    }
}
