package com.dratania.lsps.human.context;

import com.dratania.lsps.engine.lang.ExternalTypeFactory;

import javax.ejb.Local;

/**
 * Local factory for the record types of the human aspect ({@link com.dratania.lsps.human.HumanTypes}).
 */
@Local
public interface HumanTypeFactory extends ExternalTypeFactory {
}
