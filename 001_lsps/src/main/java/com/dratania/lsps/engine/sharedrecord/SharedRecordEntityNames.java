/*
 * Chooses between the current and the audit Hibernate entity and property names for shared record
 * types; in the audit view, primary key properties sit under the originalId component.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.model.sharedrecord.SharedRecordProperty;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

public class SharedRecordEntityNames {
	public static String getEntityName(SharedRecordType sharedRecordType, boolean isAudit) {
		String entityName = sharedRecordType.getEntityName();
		if (isAudit) {
			entityName = sharedRecordType.getAuditEntityName();
		}
		return entityName;
	}

	public static String getEntityFieldName(SharedRecordProperty property, boolean isAudit) {
		String entityFieldName = property.getEntityFieldName();
		if (isAudit && property.isPrimaryKey()) {
			// For example, an audit primary key mapped to the entity field id becomes
			// originalId.id.
			entityFieldName = "originalId." + entityFieldName;
		}
		return entityFieldName;
	}

	public static String getAuditEntityPrimaryKeyPropertyName(String propertyName) {
		// Upper-cases the name, so id becomes originalId.ID, unlike getEntityFieldName, which
		// keeps the case.
		return "originalId." + propertyName.toUpperCase();
	}
}
