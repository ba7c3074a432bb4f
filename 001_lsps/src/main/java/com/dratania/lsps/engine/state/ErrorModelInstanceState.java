/*
 * Persists the serialized state of one model instance as bytes, tagged with the StateType they
 * were written in and linked to a RollbackItem.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.engine.Settings;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Document in which to dump models with errors
 *
 */
@Entity
@Table(name = "error_model_instances")
public class ErrorModelInstanceState extends AbstractEntity {

  @Column
  private long modelInstanceId;

  /**
   * Required and not updatable, yet no constructor sets it, so setRollbackItem must be called
   * before the entity is first persisted.
   */
  @ManyToOne
  @JoinColumn(nullable = false, updatable = false)
  private RollbackItem rollbackItem;
  
  /**
   * Defaults to the configured state type when the entity is built by the no-argument constructor;
   * stored as the enum name in at most 10 characters.
   */
  @Enumerated(value = EnumType.STRING)
  @Column(nullable = false, length = 10)
  private StateType type = Settings.getStateType();

  /**
   * Loaded lazily, so loading the entity need not read the blob; an empty array by default.
   */
  @Basic(fetch = FetchType.LAZY)
  @Lob
  @Column(length = 10*1024*1024)
  private byte[] data = new byte[0];

  public ErrorModelInstanceState() {
  }

  public ErrorModelInstanceState(long modelInstanceId, StateType type, byte[] data) {
    this.modelInstanceId = modelInstanceId;
    this.type = type;
    this.data = data;
  }

  public long getModelInstanceId() {
    return modelInstanceId;
  }

  public byte[] getData() {
    return data;
  }

  public StateType getType() {
    return type;
  }

  public RollbackItem getRollbackItem() {
    return rollbackItem;
  }

  public void setRollbackItem(RollbackItem rollbackItem) {
    this.rollbackItem = rollbackItem;
  }

}
