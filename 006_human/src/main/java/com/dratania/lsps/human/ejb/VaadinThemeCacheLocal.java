package com.dratania.lsps.human.ejb;

import javax.ejb.Local;

/**
 * Cache of the zipped Vaadin themes the form renderer serves.
 */
@Local
public interface VaadinThemeCacheLocal {

    /**
     * @param themeName name of the theme
     * @return the zipped theme, or null when there is no theme of that name
     */
    byte[] getZip(String themeName);
}
