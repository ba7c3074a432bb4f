/*
 * Contract for custom UI code to write values through references, one at a time or in batches. It
 * also resolves external records to their objects, singly, as a list or as a set, and looks up
 * providers by external type name.
 */
package com.dratania.lsps.human.ejb;

import com.dratania.lsps.engine.ExternalTypeProvider;
import com.dratania.lsps.engine.dto.ExternalRecord;
import com.dratania.lsps.engine.dto.Reference;
import com.dratania.lsps.human.custom.ReferenceAndValue;

import java.util.List;
import java.util.Set;

public interface CustomUIService {
	void setToReference(Reference ref, Object value);
	
	void setToReferences(ReferenceAndValue... referenceAndValue);
	
	<T> T getExternalRecord(ExternalRecord<T> referenceToObject);
	
	<T> List<T> getExternalRecords(List<ExternalRecord<T>> referenceToObjects);
	
	<T> Set<T> getExternalRecords(Set<ExternalRecord<T>> referenceToObjects);
	
	ExternalTypeProvider getExternalTypeProvider(String externalTypeName);
}
