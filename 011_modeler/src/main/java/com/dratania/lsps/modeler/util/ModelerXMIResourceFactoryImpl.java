/*
 * Factory that makes every resource it creates a `ModelerXMIResourceImpl`.
 */
package com.dratania.lsps.modeler.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Factory creating {@link ModelerXMIResourceImpl} resources.
 */
public class ModelerXMIResourceFactoryImpl extends XMIResourceFactoryImpl {
	
	/**
	 * A new resource is returned for each call, bound to the given URI.
	 */
	@Override
	public Resource createResource(URI uri) {
		return new ModelerXMIResourceImpl(uri);
	}
}
