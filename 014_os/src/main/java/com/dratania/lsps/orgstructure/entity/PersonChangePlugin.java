package com.dratania.lsps.orgstructure.entity;

import java.util.List;

import javax.ejb.Local;

/**
 * Told of the changes of a person after they are made.
 */
@Local
public interface PersonChangePlugin {

    /**
     * Every change carries its person, and the changes are already applied.
     */
    void onChanges(List<PersonChange> changes);
}
