/*
 * Key and value pair that JAXB reads and writes by field; only the value can change after
 * construction.
 */
package com.dratania.lsps.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One key and value of StringProperties.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class StringProperty implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	private String value;

	/**
	 * No-argument constructor for JAXB, which then fills the fields directly.
	 */
	protected StringProperty() {
	}

	public StringProperty(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Returns the previous value, as Map.put and Entry.setValue expect.
	 */
	public String setValue(String value) {
		String old = this.value;
		this.value = value;
		return old;
	}
}
