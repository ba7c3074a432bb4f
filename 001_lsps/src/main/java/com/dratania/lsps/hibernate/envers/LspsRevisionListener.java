package com.dratania.lsps.hibernate.envers;

import org.hibernate.envers.RevisionListener;

/**
 * The revision listener of a shared record revision entity that names no listener class of its
 * own: Envers fills the revision number and timestamp, and nothing else is added.
 */
public class LspsRevisionListener implements RevisionListener {

    /**
     * The empty body leaves the revision entity exactly as Envers filled it.
     */
    @Override
    public void newRevision(Object revisionEntity) {
    }
}
