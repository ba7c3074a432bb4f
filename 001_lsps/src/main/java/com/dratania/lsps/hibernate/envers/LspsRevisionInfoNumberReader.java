/*
 * Reads revision numbers from map-backed revision entities. The property name is taken once from
 * the revision id data, and getRevisionNumber looks it up in the MapSharedRecordEntity and casts
 * the value to Number.
 */
package com.dratania.lsps.hibernate.envers;

import com.dratania.lsps.model.sharedrecord.MapSharedRecordEntity;

import org.hibernate.envers.entities.PropertyData;
import org.hibernate.envers.revisioninfo.RevisionInfoNumberReader;

public class LspsRevisionInfoNumberReader extends RevisionInfoNumberReader {
	private final String revisionIdPropertyName;

	public LspsRevisionInfoNumberReader(PropertyData revisionInfoIdData) {
		super(null,revisionInfoIdData);
		this.revisionIdPropertyName = revisionInfoIdData.getName();
	}

	public Number getRevisionNumber(Object revision) {
		return (Number) ((MapSharedRecordEntity)revision).get(revisionIdPropertyName);
	}
}
