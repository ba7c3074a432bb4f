package com.dratania.lsps.common.hibernate;

import org.hibernate.cfg.ImprovedNamingStrategy;

/**
 * Naming strategy of the LSPS tables: names not given in the mapping are derived in lower case
 * with underscores, as in model_instances or person_id.
 */
public class LSPSNamingStrategy extends ImprovedNamingStrategy {

  private static final long serialVersionUID = 1L;

}
