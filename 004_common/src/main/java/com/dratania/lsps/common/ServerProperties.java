/*
 * Reads server.properties from the classpath on each call, with no caching, and returns either the
 * whole set or one value.
 */
package com.dratania.lsps.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerProperties {

    public static final String PROPERTY_FILENAME = "server.properties";
    private static final Logger logger = LoggerFactory.getLogger(ServerProperties.class);

    /**
     * Reloads the file each time; returns null when the file or the key is missing.
     */
    public static String getProperty(String properyName) {
        Properties props = load();
        return props.getProperty(properyName);
    }

    public static Properties load() {
        Properties properties = new Properties();
        InputStream is = null;
        // Tries four lookups in turn: the context class loader with the plain name and then with a
        // leading slash, then this class's own lookup, where the plain name resolves inside this
        // class's package and the slashed one from the classpath root.
        try {
            is = Thread.currentThread().getContextClassLoader().getResourceAsStream(PROPERTY_FILENAME);
            if (is == null) {
                is = Thread.currentThread().getContextClassLoader().getResourceAsStream("/" + PROPERTY_FILENAME);
            }
            if (is == null) {
                is = ServerProperties.class.getResourceAsStream(PROPERTY_FILENAME);
            }
            if (is == null) {
                is = ServerProperties.class.getResourceAsStream("/" + PROPERTY_FILENAME);
            }

            // A missing file leaves the properties empty instead of failing.
            if(is != null) {
                properties.load(is);
            }
        } catch (IOException e) {
            // A read error is only logged; the returned set may then be empty or partial.
            logger.error("Cannot read " + PROPERTY_FILENAME + " property file !", e);
        } finally {
            // Close failures are ignored, so they cannot replace the result already loaded.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return properties;
    }

}
