package com.dratania.lsps.hibernate.envers;

import org.hibernate.envers.configuration.AuditConfiguration;
import org.hibernate.envers.event.EnversPostUpdateEventListenerImpl;

/**
 * Envers' post-update listener, created for the audit configuration of shared records when their session
 * factory is rebuilt.
 */
public class LspsEnversPostUpdateEventListenerImpl extends EnversPostUpdateEventListenerImpl {

    private static final long serialVersionUID = 1L;

    /**
     * Passes the audit configuration unchanged to Envers; the inherited post-update handling is
     * used as is.
     */
    public LspsEnversPostUpdateEventListenerImpl(final AuditConfiguration enversConfiguration) {
        super(enversConfiguration);
    }
}
