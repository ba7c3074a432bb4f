/*
 * Holds one user id with a start and an end time in milliseconds; JAXB reads and writes the fields
 * directly and uses the protected no-argument constructor to create an instance before filling it.
 */
package com.dratania.lsps.activeuser;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One user's activity interval [start, end] in milliseconds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ActiveUserRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;
	private long start;
	private long end;

	/* Used by JAXB */
	protected ActiveUserRecord() {
	}

	/**
	 * Stores the values as given; nothing here checks that start comes before end.
	 */
	public ActiveUserRecord(String userId, long start, long end) {
		this.userId = userId;
		this.start = start;
		this.end = end;
	}

	public String getUserId() {
		return userId;
	}

	public long getStart() {
		return start;
	}

	public long getEnd() {
		return end;
	}

	/**
	 * Only the end can change after construction, so an open interval can be extended in place
	 * while the user id and start stay fixed.
	 */
	public void setEnd(long end) {
		this.end = end;
	}
}
