/*
 * Extends ExternalRecordEntity with access to an attached external data object.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;

public interface ExternalDataRecordEntity extends ExternalRecordEntity {
    Object getExternalData();
}
