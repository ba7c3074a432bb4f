/*
 * Creates the objects of the document model and converts its data types to and from strings for
 * EMF. init returns the factory already registered for DocumentPackage's namespace URI, or a new
 * instance when there is none. create maps classifier IDs 0 to 4 to the five typed create methods.
 * createFromString and convertToString map IDs 5 to 7: TypeOfDocument goes through its own lookup,
 * while Map and Set go to EFactoryImpl's generic conversion.
 */
package com.dratania.lsps.modeler.document.impl;

import com.dratania.lsps.modeler.document.AccessRight;
import com.dratania.lsps.modeler.document.DocDefinition;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.document.DocumentFactory;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.document.DocumentVariable;
import com.dratania.lsps.modeler.document.Documents;
import com.dratania.lsps.modeler.document.TypeOfDocument;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class DocumentFactoryImpl extends EFactoryImpl implements DocumentFactory {
	/**
	 * Prefers the registered factory so that callers share the instance the registry holds. A new
	 * instance is built only when the lookup finds nothing or fails.
	 */
	public static DocumentFactory init() {
		try {
			DocumentFactory theDocumentFactory = (DocumentFactory) EPackage.Registry.INSTANCE.getEFactory(DocumentPackage.eNS_URI);
			if (theDocumentFactory != null) {
				return theDocumentFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is logged and the code falls through to building a factory. This
			// includes a registered factory that is not a DocumentFactory and so fails the cast.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DocumentFactoryImpl();
	}

	public DocumentFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatch goes by the classifier ID of the requested class. Any ID other than 0 to 4
		// throws, and that includes the data type IDs 5 to 7, which are not classes.
		switch (eClass.getClassifierID()) {
			case 0: return createDocument();
			case 1: return createDocuments();
			case 2: return createAccessRight();
			case 3: return createDocumentVariable();
			case 4: return createDocDefinition();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the data type IDs 5, 6 and 7 are handled here. Class IDs or any other ID throw an
		// IllegalArgumentException that names the data type.
		switch (eDataType.getClassifierID()) {
			case 5:
				return createTypeOfDocumentFromString(eDataType, initialValue);
			case 6:
				return createMapFromString(eDataType, initialValue);
			case 7:
				return createSetFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// This mirrors createFromString ID for ID, so each data type is converted in both
		// directions by a matching pair of methods.
		switch (eDataType.getClassifierID()) {
			case 5:
				return convertTypeOfDocumentToString(eDataType, instanceValue);
			case 6:
				return convertMapToString(eDataType, instanceValue);
			case 7:
				return convertSetToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Document createDocument() {
		DocumentImpl document = new DocumentImpl();
		return document;
	}

	@Override
	public Documents createDocuments() {
		DocumentsImpl documents = new DocumentsImpl();
		return documents;
	}

	@Override
	public AccessRight createAccessRight() {
		AccessRightImpl accessRight = new AccessRightImpl();
		return accessRight;
	}

	@Override
	public DocumentVariable createDocumentVariable() {
		DocumentVariableImpl documentVariable = new DocumentVariableImpl();
		return documentVariable;
	}

	@Override
	public DocDefinition createDocDefinition() {
		DocDefinitionImpl docDefinition = new DocDefinitionImpl();
		return docDefinition;
	}

	public TypeOfDocument createTypeOfDocumentFromString(EDataType eDataType, String initialValue) {
		// TypeOfDocument.get returns null for text it does not accept. That null becomes an
		// IllegalArgumentException quoting both the text and the data type name.
		TypeOfDocument result = TypeOfDocument.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTypeOfDocumentToString(EDataType eDataType, Object instanceValue) {
		// Null stays null, and any other value is written with toString. Such text reads back
		// through createTypeOfDocumentFromString only if TypeOfDocument.get accepts it.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Object createMapFromString(EDataType eDataType, String initialValue) {
		// Map has no format of its own and is handed to EFactoryImpl's generic conversion. The
		// three methods below do the same for the other direction and for Set.
		return super.createFromString(eDataType, initialValue);
	}

	public String convertMapToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public Object createSetFromString(EDataType eDataType, String initialValue) {
		return super.createFromString(eDataType, initialValue);
	}

	public String convertSetToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public DocumentPackage getDocumentPackage() {
		// This is the package the factory is attached to in EMF, cast to the typed DocumentPackage
		// interface.
		return (DocumentPackage) getEPackage();
	}

} //DocumentFactoryImpl
