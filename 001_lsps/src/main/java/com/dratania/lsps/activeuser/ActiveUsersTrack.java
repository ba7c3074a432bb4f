/*
 * Groups ActiveUserRecord objects under a start and end Date and is marshalled by JAXB as a root
 * element, with the fields bound directly.
 */
package com.dratania.lsps.activeuser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The user activity records of the period [start, end]; stored marshalled in ActiveUsersTrackEntity.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ActiveUsersTrack implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date start;
	private Date end;
	/**
	 * Each record is written as its own userRecord element instead of under the field name.
	 */
	@XmlElement(name = "userRecord")
	private List<ActiveUserRecord> userRecords = new ArrayList<ActiveUserRecord>();

	/* Used by JAXB */
	protected ActiveUsersTrack() {
	}

	public ActiveUsersTrack(Date start, Date end, List<ActiveUserRecord> userRecords) {
		this.start = start;
		this.end = end;
		// The caller's list is kept as it is, not copied, so later changes to it show in this
		// track, and a null argument replaces the empty default list.
		this.userRecords = userRecords;
	}

	public Date getStart() {
		return start;
	}

	public Date getEnd() {
		return end;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller also change this track.
	 */
	public List<ActiveUserRecord> getUserRecords() {
		return userRecords;
	}
}
