package com.dratania.lsps.modeler.document.util;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.document.AccessRight;
import com.dratania.lsps.modeler.document.DocDefinition;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.document.DocumentVariable;
import com.dratania.lsps.modeler.document.Documents;
import com.dratania.lsps.modeler.vars.ContextVariable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the
 * result of the switch. <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.document.DocumentPackage
 */
public class DocumentSwitch<T> extends Switch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected static DocumentPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	public DocumentSwitch() {
		// This fills the same kind of shared static cache as the adapter factory, on the first
		// construction.
		if (modelPackage == null) {
			modelPackage = DocumentPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity comparison: the switch handles only this exact package instance, and doSwitch
		// passes objects from other packages to the supertype handling.
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Classifier IDs 0 to 4 are Document, Documents, AccessRight, DocumentVariable and
		// DocDefinition; they must match the package's classifier order or the casts fail.
		switch (classifierID) {
			case 0: {
				Document document = (Document)theEObject;
				// Cases are tried from most specific to most general, and the first non-null
				// result wins; reordering them changes which handler answers for shared
				// supertypes.
				T result = caseDocument(document);
				if (result == null) result = caseNamedElement(document);
				if (result == null) result = caseSearchableElement(document);
				if (result == null) result = caseDisablingAware(document);
				if (result == null) result = caseMetadataAware(document);
				if (result == null) result = caseStatusAware(document);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				Documents documents = (Documents)theEObject;
				T result = caseDocuments(documents);
				// Documents and AccessRight have no model supertypes, so they go straight to
				// defaultCase.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				AccessRight accessRight = (AccessRight)theEObject;
				T result = caseAccessRight(accessRight);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				DocumentVariable documentVariable = (DocumentVariable)theEObject;
				T result = caseDocumentVariable(documentVariable);
				// ContextVariable is checked before NamedElement, so a context-variable handler
				// takes precedence over the generic name handling for DocumentVariable.
				if (result == null) result = caseContextVariable(documentVariable);
				if (result == null) result = caseNamedElement(documentVariable);
				if (result == null) result = caseVisibleElement(documentVariable);
				if (result == null) result = caseSearchableElement(documentVariable);
				if (result == null) result = caseDisablingAware(documentVariable);
				if (result == null) result = caseMetadataAware(documentVariable);
				if (result == null) result = caseStatusAware(documentVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				DocDefinition docDefinition = (DocDefinition)theEObject;
				T result = caseDocDefinition(docDefinition);
				if (result == null) result = caseNamedElement(docDefinition);
				if (result == null) result = caseSearchableElement(docDefinition);
				if (result == null) result = caseDisablingAware(docDefinition);
				if (result == null) result = caseMetadataAware(docDefinition);
				if (result == null) result = caseStatusAware(docDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Unknown classifier IDs go straight to defaultCase and skip every typed case.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.document.Document <em>Document</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.document.Document <em>Document</em>}'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDocument(Document object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.document.Documents <em>Documents</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.document.Documents <em>Documents</em>}
	 * '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDocuments(Documents object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.document.AccessRight <em>Access Right</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.document.AccessRight <em>Access Right</em>}
	 * '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAccessRight(AccessRight object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.document.DocumentVariable <em>Variable</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.document.DocumentVariable <em>Variable</em>}
	 * '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDocumentVariable(DocumentVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.document.DocDefinition <em>Doc Definition</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.document.DocDefinition <em>Doc Definition</em>}
	 * '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDocDefinition(DocDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.common.MetadataAware <em>Metadata Aware</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.common.MetadataAware <em>Metadata Aware</em>}
	 * '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMetadataAware(MetadataAware object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.common.StatusAware <em>Status Aware</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.common.StatusAware <em>Status Aware</em>}
	 * '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStatusAware(StatusAware object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.common.NamedElement <em>Named Element</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.common.NamedElement <em>Named Element</em>}
	 * '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNamedElement(NamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.common.SearchableElement <em>Searchable Element</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.common.SearchableElement <em>Searchable Element</em>}
	 * '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSearchableElement(SearchableElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.common.DisablingAware <em>Disabling Aware</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.common.DisablingAware <em>Disabling Aware</em>}
	 * '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDisablingAware(DisablingAware object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.common.VisibleElement <em>Visible Element</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.common.VisibleElement <em>Visible Element</em>}
	 * '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseVisibleElement(VisibleElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.vars.ContextVariable <em>Context Variable</em>}
	 * '. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * {@link com.dratania.lsps.modeler.vars.ContextVariable <em>Context Variable</em>}
	 * '.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseContextVariable(ContextVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>EObject</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 * <em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T defaultCase(EObject object) {
		// A null here becomes the overall switch result; DocumentAdapterFactory passes it on as
		// "no adapter".
		return null;
	}

} //DocumentSwitch
