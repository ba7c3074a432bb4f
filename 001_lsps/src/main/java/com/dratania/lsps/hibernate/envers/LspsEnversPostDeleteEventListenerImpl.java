package com.dratania.lsps.hibernate.envers;

import org.hibernate.envers.configuration.AuditConfiguration;
import org.hibernate.envers.event.EnversPostDeleteEventListenerImpl;

/**
 * Envers' post-delete listener, created for the audit configuration of shared records when their session
 * factory is rebuilt.
 */
public class LspsEnversPostDeleteEventListenerImpl extends EnversPostDeleteEventListenerImpl {

    private static final long serialVersionUID = 1L;

    /**
     * Passes the audit configuration unchanged to Envers; the inherited post-delete handling is
     * used as is.
     */
    public LspsEnversPostDeleteEventListenerImpl(final AuditConfiguration enversConfiguration) {
        super(enversConfiguration);
    }
}
