package com.dratania.lsps.common.hibernate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.hibernate.engine.spi.SessionFactoryImplementor;

/**
 * Shared record utilities.
 */
public class SharedRecordUtils {

  /**
   * URL-encodes the cache region name so that it contains only allowed characters.
   */
  public static String encodeCacheRegionName(String cacheRegionName) {
    try {
      // UTF-8 is always supported, so the catch below is not expected to run.
      return URLEncoder.encode(cacheRegionName, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }

  public static SessionFactoryImplementor getSessionFactory(String jndiName) {
    // Looks up the context by JNDI name on each call.
    return SharedRecordContextProvider.INSTANCE.getSharedRecordContextByJndi(jndiName)
        .getSessionFactoryImplementor();
  }
}
