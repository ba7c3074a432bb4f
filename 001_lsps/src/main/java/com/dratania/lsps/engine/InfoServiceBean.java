/*
 * Stateless EJB, open to any caller, that on each call reads version.properties from this class's
 * package on the classpath and returns its MAVEN_VERSION entry, or null when the entry is absent.
 * SUPPORTS joins the caller's transaction if there is one and runs without a transaction
 * otherwise.
 */
package com.dratania.lsps.engine;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

@Stateless
@PermitAll
public class InfoServiceBean implements InfoServiceLocal {

    private static final String MAVEN_VERSION = "MAVEN_VERSION";

    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public String getMavenVersion() {
        final InputStream stream = InfoServiceBean.class.getResourceAsStream("version.properties");

        try {
            final Properties properties = new Properties();

            properties.load(stream);

            final String result = properties.getProperty(MAVEN_VERSION);

            return result;
        } catch (final IOException e) {
            // Read failures are rethrown unchecked, while failures during close are ignored.
            throw new RuntimeException(e.getMessage(), e);
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (final IOException e) {
                // ignore this exception
            }
        }
    }

}
