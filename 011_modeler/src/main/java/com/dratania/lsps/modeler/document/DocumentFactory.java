/*
 * EMF factory with one create method for each of the five document model classes; eINSTANCE is
 * assigned by DocumentFactoryImpl.init() when this interface is first initialized.
 */
package com.dratania.lsps.modeler.document;

import com.dratania.lsps.modeler.document.impl.DocumentFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface DocumentFactory extends EFactory {

	DocumentFactory eINSTANCE = DocumentFactoryImpl.init();
	Document createDocument();
	Documents createDocuments();
	AccessRight createAccessRight();
	DocumentVariable createDocumentVariable();
	DocDefinition createDocDefinition();
	DocumentPackage getDocumentPackage();
}
