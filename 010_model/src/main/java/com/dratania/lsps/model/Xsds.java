/*
 * Same as Wsdls for XSD strings: name lookup into the stored, uncopied map.
 */
package com.dratania.lsps.model;

import java.util.Map;

public class Xsds {

	private final Map<String, String> xsds;

	public Xsds(Map<String, String> xsds) {
		this.xsds = xsds;
	}

	public String getXsd(String name) {
		return xsds.get(name);
	}

	public Map<String, String> getXsds() {
		return xsds;
	}
}
