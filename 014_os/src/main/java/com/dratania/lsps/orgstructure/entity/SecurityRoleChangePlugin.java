package com.dratania.lsps.orgstructure.entity;

import java.util.List;

import javax.ejb.Local;

/**
 * Told of the changes of security roles.
 */
@Local
public interface SecurityRoleChangePlugin {

    /**
     * Receives the list of security role changes, each carrying its role.
     */
    void onChanges(List<SecurityRoleChange> changes);
}
