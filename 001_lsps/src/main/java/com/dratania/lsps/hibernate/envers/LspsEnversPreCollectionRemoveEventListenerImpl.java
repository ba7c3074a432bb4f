package com.dratania.lsps.hibernate.envers;

import org.hibernate.envers.configuration.AuditConfiguration;
import org.hibernate.envers.event.EnversPreCollectionRemoveEventListenerImpl;

/**
 * Envers' pre-collection-remove listener, created for the audit configuration of shared records when their session
 * factory is rebuilt.
 */
public class LspsEnversPreCollectionRemoveEventListenerImpl extends EnversPreCollectionRemoveEventListenerImpl {

    private static final long serialVersionUID = 1L;

    /**
     * Passes the audit configuration unchanged to Envers; the inherited pre-collection-remove
     * handling is used as is.
     */
    public LspsEnversPreCollectionRemoveEventListenerImpl(final AuditConfiguration enversConfiguration) {
        super(enversConfiguration);
    }
}
