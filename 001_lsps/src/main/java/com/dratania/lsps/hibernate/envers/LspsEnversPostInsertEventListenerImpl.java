package com.dratania.lsps.hibernate.envers;

import org.hibernate.envers.configuration.AuditConfiguration;
import org.hibernate.envers.event.EnversPostInsertEventListenerImpl;

/**
 * Envers' post-insert listener, created for the audit configuration of shared records when their session
 * factory is rebuilt.
 */
public class LspsEnversPostInsertEventListenerImpl extends EnversPostInsertEventListenerImpl {

    private static final long serialVersionUID = 1L;

    /**
     * Passes the audit configuration unchanged to Envers; the inherited post-insert handling is
     * used as is.
     */
    public LspsEnversPostInsertEventListenerImpl(final AuditConfiguration enversConfiguration) {
        super(enversConfiguration);
    }
}
