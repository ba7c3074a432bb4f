/*
 * Entity holding one name and value pair attached to a BinaryData row, stored in
 * binary_data_metadata; it has no setters, so it only changes through the persistence provider.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.Assert;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A name and value stored with binary data.
 */
@Entity
@Table(name = "binary_data_metadata")
public class BinaryDataMetadata extends AbstractEntity {

    /**
     * The owning binary data is required, and it cannot change after the row is inserted because
     * the column is not updatable.
     */
    @ManyToOne
    @JoinColumn(nullable = false, updatable = false)
    private BinaryData binaryData;

    @Column(nullable = false)
    private String name;

    /**
     * The value may be null and its column holds up to 4000 characters.
     */
    @Column(length = 4000)
    private String value;

    /**
     * Constructor for persistence providers.
     */
    protected BinaryDataMetadata() {
    }

    public BinaryDataMetadata(final BinaryData binaryData, final String name, final String value) {
        // The owner and name are checked because their columns are not nullable; the value is
        // stored as given.
        this.binaryData = Assert.checkNotNull(binaryData, "binaryData");
        this.name = Assert.checkNotNull(name, "name");
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
