/*
 * Local EJB contract for rebuilding the shared-record configuration, with failures reported as
 * SharedRecordConfigurationException.
 */
package com.dratania.lsps.engine.sharedrecord;

import javax.ejb.Local;

@Local
public interface SharedRecordConfigurationService {

    public void rebuildConfiguration() throws SharedRecordConfigurationException;

}
