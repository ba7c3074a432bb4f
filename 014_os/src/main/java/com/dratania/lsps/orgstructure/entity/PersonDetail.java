/*
 * A named string value of one person, stored in LSPS_PERSON_DETAILS. Its constructor and setValue
 * are package-private, so other packages create and change details through Person.setDetail.
 */
package com.dratania.lsps.orgstructure.entity;

import com.dratania.lsps.common.AbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A named detail of a person, e.g. its department.
 */
@Entity
@Table(name = "LSPS_PERSON_DETAILS")
public class PersonDetail extends AbstractEntity {

    /**
     * The person and the name are not updatable, so a detail never moves to another person or gets
     * renamed; a new name gets a new detail.
     */
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "PERSON_ID", nullable = false, updatable = false)
    private Person person;

    @Column(name = "NAME", nullable = false, updatable = false)
    private String name;

    @Column(name = "DETAIL_VALUE", length = 4000)
    private String value;

    protected PersonDetail() {
    }

    PersonDetail(Person person, String name, String value) {
        this.person = person;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    void setValue(String value) {
        this.value = value;
    }
}
