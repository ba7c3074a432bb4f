package com.dratania.lsps.common;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Version;

/**
 * Abstraktný supertyp verziovaných entít.
 */
@MappedSuperclass
public abstract class VersionedAbstractEntity extends AbstractEntity {

	/**
	 * JPA optimistic-lock counter. A conflicting update fails, which RetryOptimisticLockException
	 * methods can retry.
	 */
	@Version
	@Column(nullable = false)
	private long entityVersion;

	/**
	 * Konstruktor.
	 */
	protected VersionedAbstractEntity() {
		super();
	}

	/**
	 * Vráti verziu entity.
	 *
	 * @return verzia entity
	 */
	public long getEntityVersion() {
		return entityVersion;
	}

	/**
	 * Priradí verziu entity.
	 *
	 * @param entityVersion -- verzia entity
	 */
	public void setEntityVersion(final long entityVersion) {
		this.entityVersion = entityVersion;
	}
}
