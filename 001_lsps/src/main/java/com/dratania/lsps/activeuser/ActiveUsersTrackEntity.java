/*
 * JPA entity storing one track: the zipped XML bytes produced by ActiveUsersTrackMarshaller
 * together with the start and end timestamps of the period they cover, in table
 * active_users_track.
 */
package com.dratania.lsps.activeuser;

import com.dratania.lsps.common.AbstractEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Active users in period given by startDate and endDate
 */
@Entity
@NamedQueries({
	// Matches tracks whose start or end lies inside [start,end], or which enclose the whole
	// interval; all bounds are inclusive, so a track ending exactly at start is included.
	@NamedQuery(name = ActiveUsersTrackEntity.FIND_TRACKS_FROM_TO, query = "select t from ActiveUsersTrackEntity t where (t.startDate >= :start and t.startDate <= :end) or (t.endDate >= :start  and t.endDate <= :end) "
			+ "or (t.startDate <= :start  and t.endDate >= :end) "),
})
@Table(name = "active_users_track")
public class ActiveUsersTrackEntity extends AbstractEntity {

	public static final String FIND_TRACKS_FROM_TO = "findTracksFromTo";

	/** Starting timestamp of submitting data */
	@Column
	@Temporal(TemporalType.TIMESTAMP)
	private Date startDate;

	/** Ending timestamp of submitting data */
	@Column
	@Temporal(TemporalType.TIMESTAMP)
	private Date endDate;

	/**
	 * active users data
	 */
	@Lob
	@Column(length = 10 * 1024 * 1024)
	private byte[] data = new byte[0];

	// Leaves data as the empty array until the JPA provider fills the fields.
	protected ActiveUsersTrackEntity() {
		// for JPA
	}

	// The byte array is assigned as passed, not copied.
	public ActiveUsersTrackEntity(Date startDate, Date endDate, byte[] data) {
		super();
		this.startDate = startDate;
		this.endDate = endDate;
		this.data = data;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public byte[] getData() {
		return data;
	}

}
