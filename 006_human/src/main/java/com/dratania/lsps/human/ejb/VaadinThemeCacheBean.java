package com.dratania.lsps.human.ejb;

import javax.annotation.security.PermitAll;
import javax.ejb.Singleton;

/**
 * Theme cache of the form renderer. Nothing in this build uploads zipped themes, so the cache
 * holds none and the Vaadin servlet serves the themes on its class path.
 */
@Singleton
@PermitAll
public class VaadinThemeCacheBean implements VaadinThemeCacheLocal {

    /**
     * Always null, so every theme name counts as having no zipped theme.
     */
    @Override
    public byte[] getZip(String themeName) {
        return null;
    }
}
