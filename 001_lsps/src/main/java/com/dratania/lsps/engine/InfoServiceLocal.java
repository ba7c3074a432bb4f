package com.dratania.lsps.engine;

import javax.ejb.Local;

/**
 * Information about the running engine.
 */
@Local
public interface InfoServiceLocal {

    String getMavenVersion();
}
