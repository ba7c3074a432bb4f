/*
 * Creates every resource requested for a URI as an OrgmodelXMIResourceImpl, so loading uses the
 * org-specific helper and handlers.
 */
package com.dratania.lsps.modeler.org.resource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class OrgmodelXMIResourceFactoryImpl extends XMIResourceFactoryImpl {

	/**
	 * Creates an instance of the resource.
	 */
	@Override
	public Resource createResource(URI uri) {
		Resource result = new OrgmodelXMIResourceImpl(uri);
		return result;
	}

}
