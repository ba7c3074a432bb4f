package com.dratania.lsps.engine;

import com.dratania.lsps.engine.lang.ExternalTypeFactory;

import javax.ejb.Local;

/**
 * Type factory of the external record types, whose entities come from the model's
 * {@link ExternalTypeProvider}.
 */
@Local
public interface ExternalRecordTypeFactory extends ExternalTypeFactory {
}
