/**
 * Places this package's JAXB classes in the ExternalDataMappings.SCHEMA_NAMESPACE namespace,
 * elements qualified.
 */
@XmlSchema(namespace = "http://www.dratania.com/lsps/externalDataMapping", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dratania.lsps.model.migration;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
