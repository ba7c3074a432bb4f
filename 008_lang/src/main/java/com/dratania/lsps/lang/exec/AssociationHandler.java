/*
 * Contract for setting one side of a record association and asking whether a named property needs
 * an update.
 */
package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.RecordProperty;

public interface AssociationHandler {

    void setThisSideOfAssociation(RecordProperty property, Object object);

    boolean isUpdateNecessary(String property);

}
