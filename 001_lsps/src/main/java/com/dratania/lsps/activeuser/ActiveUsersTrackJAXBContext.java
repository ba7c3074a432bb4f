/*
 * Builds one JAXB context for the classes of the activeuser package when this class is first
 * loaded, and hands out that same instance; a creation failure is wrapped in LspsSettingsException
 * and aborts class initialization.
 */
package com.dratania.lsps.activeuser;

import com.dratania.lsps.common.LspsSettingsException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class ActiveUsersTrackJAXBContext {

	private static final JAXBContext activeUserTrackJAXBContext;
	static {
		try {
			activeUserTrackJAXBContext = JAXBContext.newInstance("com.dratania.lsps.activeuser");
		} catch (JAXBException e) {
			throw new LspsSettingsException("Error creating JAXB context", e);
		}
	}

	public static JAXBContext getActiveUserTrackJAXBContext() {
		return activeUserTrackJAXBContext;
	}

}
