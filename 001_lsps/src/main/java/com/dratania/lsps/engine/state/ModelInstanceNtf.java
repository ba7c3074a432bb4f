/*
 * Persists one notification string attached to a model instance, as an immutable row linked to its
 * owner. The owning ModelInstanceEntity keys these rows by notification text, creating them in
 * addNotification and setNotifications and dropping them through orphan removal, so a notification
 * is replaced rather than edited. The named query returns the ids of model instances that hold any
 * notification from a given list.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.Assert;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;

import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Index;

@Entity
@Immutable
@NamedQuery(
        name = ModelInstanceNtf.FIND_MODEL_INSTANCE_IDS_BY_NOTIFICATIONS,
        query = "select distinct mintf.modelInstance.id from ModelInstanceNtf mintf where notification in "
                + "(:notifications)")
@SuppressWarnings("JpaDataSourceORMInspection")
public class ModelInstanceNtf extends AbstractEntity {

    /**
     * Query name for the lookup above; its :notifications parameter is a collection, and distinct
     * collapses an instance matched by several notifications into a single id.
     */
    public static final String FIND_MODEL_INSTANCE_IDS_BY_NOTIFICATIONS =
            "ModelInstanceNtf.findModelInstanceIdsByNotifications";

    /**
     * The model instance.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(nullable = false)
    @Index(name = "FK_MINO_MOIN")
    private ModelInstanceEntity modelInstance;

    /**
     * The notification.
     */
    @Column(nullable = false, length = 512)
    @Index(name = "IDX_MINO_NTF")
    private String notification;

    /**
     * Used by the persistence providers.
     */
    protected ModelInstanceNtf() {
    }

    /**
     * Constructor.
     *
     * @param modelInstance the model instance.
     * @param notification  the notification.
     */
    public ModelInstanceNtf(final ModelInstanceEntity modelInstance, final String notification) {
        this.modelInstance = Assert.checkNotNull(modelInstance, "modelInstance");
        this.notification = Assert.checkNotNull(notification, "notification");
    }

    public ModelInstanceEntity getModelInstance() {
        return modelInstance;
    }

    public String getNotification() {
        return notification;
    }
}
