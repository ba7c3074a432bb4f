package com.dratania.lsps.modeler.util;

import org.eclipse.emf.ecore.xmi.XMIResource;

/**
 * Custom interface for {@link org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl}
 * specialization {@link ModelerXMIResourceImpl}
 * 
 */
public interface ModelerXMIResource extends XMIResource {

	/**
	 * Character encoding used when this resource is saved.
	 */
	String DEFAULT_ENCODING = "UTF-8";

	/**
	 * @return <code>Object</code> assigned to this resource as an 'external file'.
	 */
	Object getExternalFile();
	
	/**
	 * @param externalFile object assigned to this resource as an 'external file'
	 */
	void setExternalFile(Object externalFile);
	
	/**
	 * @return Copy of this <code>ModelerXMIResource</code>
	 */
	ModelerXMIResource copyResource();
}
