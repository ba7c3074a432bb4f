/*
 * Mapped superclass giving each subclassed entity a Long primary key drawn from one database
 * sequence, exposed through EntityWithId.
 */
package com.dratania.lsps.common;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.SequenceGenerator;

@MappedSuperclass
public abstract class AbstractEntity implements EntityWithId<Long> {

	public static final String SEQUENCE_NAME = "LSPS_SEQ";

	/**
	 * All subclasses share LSPS_SEQ; ids start at 2000, and the allocation size lets the provider
	 * reserve blocks of 1000 ids per sequence fetch.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@SequenceGenerator(name = SEQUENCE_NAME, initialValue = 2000, allocationSize = 1000, sequenceName = SEQUENCE_NAME)
	private Long id;

	/**
	 * Konstruktor
	 */
	protected AbstractEntity() {
		super();
	}

	/**
	 * Vr√°ti ID entity.
	 * 
	 * @return ID entity
	 */
	@Override
	public Long getId() {
		return id;
	}

	/**
	 * Priradi ID entite.
	 * 
	 * @param id - ID entity.
	 */
	public void setId(Long id) {
		this.id = id;
	}
}
