/*
 * Converts between Java access levels and the lowercase strings used in XML, either by parsing
 * text or by reading reflection modifier bits.
 */
package com.dratania.lsps.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public enum VisibilityEnum {
	Private("private"), Protected("protected"), Package("package"), Public("public");

	private final String xmlString;
		
	private VisibilityEnum(String xmlString) {
		this.xmlString = xmlString;
	}
	
	/**
	 * Built once as "[private, protected, package, public]" for the error message in fromXML.
	 */
	private static final String XML_MODES;
	
	static {
		StringBuilder b = new StringBuilder("[");
		for (VisibilityEnum vis : values()) {
			// A length of 1 means only "[" is present, so no separator goes before the first name.
			if (b.length() != 1) {
				b.append(", ");
			}
			b.append(vis.xmlString);
		}
		b.append("]");
		XML_MODES = b.toString();
	}
	
	public static VisibilityEnum fromXML(String xmlString) {
		Assert.checkNotNull(xmlString, "xmlString");
		
		// Whitespace around the value is ignored but case is not, so " public " matches and
		// "Public" throws.
		String string = xmlString.trim();
		
		for (VisibilityEnum vis : values()) {
			if (vis.xmlString.equals(string)) {
				return vis;
			}
		}
		
		throw new IllegalArgumentException("Unsupported visibility mode: " + string + "; supported modes: " + XML_MODES);
	}
	public static VisibilityEnum fromMethod(Method m) {
		return fromModifiers(m.getModifiers());
	}
	
	/**
	 * When none of the public, protected or private bits are set, the level is package, so
	 * modifiers 0 give Package.
	 */
	public static VisibilityEnum fromModifiers(int modifiers) {
		if (Modifier.isPublic(modifiers)) {
			return Public;
		} else if (Modifier.isProtected(modifiers)) {
			return Protected;
		} else if (Modifier.isPrivate(modifiers)) {
			return Private;
		} else {
			return Package;
		}		
	}
	
	public String getXmlString() {
		return xmlString;
	}
}
