package com.dratania.lsps.engine;

import java.io.Serializable;

/**
 * A restriction of an audit (revision history) query of shared records. The query functions
 * accept a list of them; no restriction is applied yet.
 */
public class AuditCriteria implements Serializable {

    /**
     * The class has no fields, so a serialized criterion carries no data.
     */
    private static final long serialVersionUID = 1L;
}
