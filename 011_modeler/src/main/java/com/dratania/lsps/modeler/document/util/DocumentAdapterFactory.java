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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * @see com.dratania.lsps.modeler.document.DocumentPackage
 */
public class DocumentAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected static DocumentPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public DocumentAdapterFactory() {
		// The package singleton is cached in a static field that every instance shares; the first
		// construction fills it in.
		if (modelPackage == null) {
			modelPackage = DocumentPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The package object itself counts as a supported type, so the factory can be registered
		// by package.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Only objects whose EClass belongs to exactly this package match; instances from
			// other packages, subtypes included, are rejected.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected DocumentSwitch<Adapter> modelSwitch = new DocumentSwitch<Adapter>() {
		@Override
		public Adapter caseDocument(Document object) {
			return createDocumentAdapter();
		}

		@Override
		public Adapter caseDocuments(Documents object) {
			return createDocumentsAdapter();
		}

		@Override
		public Adapter caseAccessRight(AccessRight object) {
			return createAccessRightAdapter();
		}

		@Override
		public Adapter caseDocumentVariable(DocumentVariable object) {
			return createDocumentVariableAdapter();
		}

		@Override
		public Adapter caseDocDefinition(DocDefinition object) {
			return createDocDefinitionAdapter();
		}

		@Override
		public Adapter caseMetadataAware(MetadataAware object) {
			return createMetadataAwareAdapter();
		}

		@Override
		public Adapter caseStatusAware(StatusAware object) {
			return createStatusAwareAdapter();
		}

		@Override
		public Adapter caseNamedElement(NamedElement object) {
			return createNamedElementAdapter();
		}

		@Override
		public Adapter caseSearchableElement(SearchableElement object) {
			return createSearchableElementAdapter();
		}

		@Override
		public Adapter caseDisablingAware(DisablingAware object) {
			return createDisablingAwareAdapter();
		}

		@Override
		public Adapter caseVisibleElement(VisibleElement object) {
			return createVisibleElementAdapter();
		}

		@Override
		public Adapter caseContextVariable(ContextVariable object) {
			return createContextVariableAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// Non-EObject notifiers throw ClassCastException here, so callers should check
		// isFactoryForType first.
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.document.Document <em>Document</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.document.Document
	 */
	public Adapter createDocumentAdapter() {
		// Every createXXX method returns null, so the switch goes on to the next supertype case;
		// subclasses override only the cases they need.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.document.Documents <em>Documents</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.document.Documents
	 */
	public Adapter createDocumentsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.document.AccessRight
	 * <em>Access Right</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.document.AccessRight
	 */
	public Adapter createAccessRightAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.document.DocumentVariable
	 * <em>Variable</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.document.DocumentVariable
	 */
	public Adapter createDocumentVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.document.DocDefinition
	 * <em>Doc Definition</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.document.DocDefinition
	 */
	public Adapter createDocDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.common.MetadataAware
	 * <em>Metadata Aware</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.MetadataAware
	 */
	public Adapter createMetadataAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.common.StatusAware
	 * <em>Status Aware</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.StatusAware
	 */
	public Adapter createStatusAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.common.NamedElement
	 * <em>Named Element</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.NamedElement
	 */
	public Adapter createNamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.common.SearchableElement
	 * <em>Searchable Element</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.SearchableElement
	 */
	public Adapter createSearchableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.common.DisablingAware
	 * <em>Disabling Aware</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.DisablingAware
	 */
	public Adapter createDisablingAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.common.VisibleElement
	 * <em>Visible Element</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.VisibleElement
	 */
	public Adapter createVisibleElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dratania.lsps.modeler.vars.ContextVariable
	 * <em>Context Variable</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.vars.ContextVariable
	 */
	public Adapter createContextVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc -->
	 * This default implementation returns null. <!-- end-user-doc -->
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// When this too returns null, no adapter is created for the target.
		return null;
	}

} //DocumentAdapterFactory
