package com.dratania.lsps.hibernate.envers;

import org.hibernate.envers.configuration.AuditConfiguration;
import org.hibernate.envers.event.EnversPostCollectionRecreateEventListenerImpl;

/**
 * Envers' post-collection-recreate listener, created for the audit configuration of shared records when their session
 * factory is rebuilt.
 */
public class LspsEnversPostCollectionRecreateEventListenerImpl extends EnversPostCollectionRecreateEventListenerImpl {

    private static final long serialVersionUID = 1L;

    /**
     * Adds nothing to the Envers listener but this constructor. The listener works with the audit
     * configuration given here.
     */
    public LspsEnversPostCollectionRecreateEventListenerImpl(final AuditConfiguration enversConfiguration) {
        super(enversConfiguration);
    }
}
