/*
 * Stores one name/value property of a model instance as a row whose columns cannot be updated once
 * written. ModelInstanceEntity builds these rows from a map in createProps and addProperty, and
 * reads them back into a map in getProperties. The unique constraint on owner and name keeps each
 * property name at most once per model instance.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.Assert;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Index;

/**
 * Property of a model instance.
 */
@Entity
@Table(
        uniqueConstraints = {@UniqueConstraint(columnNames = {"model_instance_id", "name"})}
)
public class ModelInstanceProperty extends AbstractEntity {

    @ManyToOne
    @JoinColumn(nullable = false, updatable = false)
    private ModelInstanceEntity modelInstance;

    @Column(nullable = false, updatable = false)
    @Index(name = "IDX_MOINPROP_001")
    private String name;

    @Column(updatable = false)
    @Index(name = "IDX_MOINPROP_001")
    private String value;

    /**
     * Constructor for persistence providers.
     */
    protected ModelInstanceProperty() {
    }

    /**
     * Constructor.
     *
     * @param modelInstanceEntity the model instance entity.
     * @param name                the name.
     * @param value               the optional value.
     */
    public ModelInstanceProperty(ModelInstanceEntity modelInstanceEntity, String name, String value) {
        // The owner and the name are required, matching their non-null columns; only the value may
        // be null.
        this.modelInstance = Assert.checkNotNull(modelInstanceEntity);
        this.name = Assert.checkNotNull(name, "name");
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public ModelInstanceEntity getModelInstanceEntity() {
        return modelInstance;
    }
}
