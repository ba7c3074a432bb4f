/*
 * One file of a module, giving its module-relative path, name and extension, raw bytes, URI and
 * loaded model object.
 */
package com.dratania.lsps.modeler.module;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

public interface IModuleResource {

	public IPath getModuleRelativePath();

	public String getFileExtension();
	
	public String getFileName();
	
	public EObject getModel();

	public byte[] getFileContent();

	public URI getURI();

}
