package com.dratania.lsps.hibernate.envers;

import org.hibernate.envers.configuration.AuditConfiguration;
import org.hibernate.envers.event.EnversPreCollectionUpdateEventListenerImpl;

/**
 * Envers' pre-collection-update listener, created for the audit configuration of shared records when their session
 * factory is rebuilt.
 */
public class LspsEnversPreCollectionUpdateEventListenerImpl extends EnversPreCollectionUpdateEventListenerImpl {

    private static final long serialVersionUID = 1L;

    /**
     * Passes the audit configuration unchanged to Envers; the inherited pre-collection-update
     * handling is used as is.
     */
    public LspsEnversPreCollectionUpdateEventListenerImpl(final AuditConfiguration enversConfiguration) {
        super(enversConfiguration);
    }
}
