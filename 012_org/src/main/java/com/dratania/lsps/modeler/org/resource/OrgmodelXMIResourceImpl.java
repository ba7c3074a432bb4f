package com.dratania.lsps.modeler.org.resource;

import com.dratania.lsps.modeler.util.ModelerXMIResource;
import com.dratania.lsps.modeler.util.ModelerXMIResourceImpl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.impl.XMILoadImpl;
import org.xml.sax.helpers.DefaultHandler;

public class OrgmodelXMIResourceImpl extends ModelerXMIResourceImpl {

	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public OrgmodelXMIResourceImpl() {
		super();
	}

	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated NOT
	 */
	public OrgmodelXMIResourceImpl(URI uri) {
		super(uri);
	}

	@Override
	protected ModelerXMIResource createInstanceForCopy() {
		return new OrgmodelXMIResourceImpl(getURI());
	}

	@Override
	protected void init() {
		super.init();
		getDefaultLoadOptions().put(OPTION_RESOURCE_HANDLER, new OrgmodelResourceHandler());
		getDefaultSaveOptions().put(OPTION_RESOURCE_HANDLER, new OrgmodelResourceHandler());
	}

	@Override
	protected XMLLoad createXMLLoad() {
		return new XMILoadImpl(createXMLHelper()) {
			@Override
			protected DefaultHandler makeDefaultHandler() {
				return  new OrgmodelSAXXMIHandler(resource, helper, options);
			}
		};
	}

	@Override
	protected XMLHelper createXMLHelper() {
		return new OrgmodelXMIHelperImpl(this);
	}
}
