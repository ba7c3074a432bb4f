package com.dratania.lsps.modulemanager;

import com.dratania.lsps.engine.exception.ModelUnloadException;
import com.dratania.lsps.engine.exception.ModelUploadException;

import java.util.Collection;
import java.util.Map;

import javax.ejb.Local;

/**
 * Plugin interface to extend the functionality of the Module Manager module.
 *
 */
@Local
public interface ModelManagerPlugin {

	/**
	 * Invoked after a given module is uploaded to the execution
	 * engine.
	 *
	 * @param moduleId
	 *            Identifies the uploaded module
	 * @param properties
	 *            the upload properties
	 *
	 * @throws ModelUploadException
	 */
	void postUploadModule(long moduleId, Map<String, String> properties) throws ModelUploadException;

	/**
	 * Invoked after the modules from a given archive are uploaded to the
	 * execution engine.
	 *
	 * @param moduleIds
	 *            identifies uploaded modules
	 * @param properties
	 *            the upload properties
	 *
	 * @throws ModelUploadException
	 */
	void postUpload(Collection<Long> moduleIds, Map<String, String> properties) throws ModelUploadException;

	/**
	 * Invoked when a module is unloaded
	 *
	 * @param moduleId
	 *            identifies unloaded module
	 *
	 * @throws ModelUnloadException
	 */
	void preRemoveModule(long moduleId) throws ModelUnloadException;

}
