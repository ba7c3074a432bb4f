/*
 * Keeps a serializable reference to an execution context by storing only the context holder and
 * the evaluation level. After deserialization the context is fetched again from the holder for
 * that level. Model instance and namespace lookups go through this context, and value holders are
 * mapped into the same evaluation level by the holder.
 */
package com.dratania.lsps.vaadin.wrapper;

import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.vaadin.LspsContextHolder;

import java.io.Serializable;

public class ContextWrapper implements Serializable {

  private static final long serialVersionUID = 1L;

  private final LspsContextHolder holder;

  private final String evaluationLevel;

  // not serialized; resolved lazily from the holder by evaluation level
  private transient ExecutionContext context;

  /**
   * Reads the level from the given context so that a later fetch looks up the same level; the
   * context must not be null.
   */
  public ContextWrapper(LspsContextHolder holder, ExecutionContext context) {
    this.evaluationLevel = context.getEvaluationLevel();
    this.context = context;
    this.holder = holder;
  }

  /**
   * Leaves the context unset, so the first getContext call fetches it from the holder.
   */
  public ContextWrapper(LspsContextHolder holder, String evaluationLevel) {
    this.evaluationLevel = evaluationLevel;
    this.holder = holder;
  }

  public ExecutionContext getContext() {
    if (context == null) {
      context = holder.getExecutionContext(evaluationLevel);
    }
    return context;
  }

  public ModelInstance getModelInstance() {
    return getContext().getModelInstance();
  }

  public Namespace getNamespace() {
    return getContext().getNamespace();
  }

  public String getEvaluationLevel() {
    return evaluationLevel;
  }

  public <T extends ValueHolder> T getValueInLevel(T valueHolder) {
    return holder.getValueHolderInLevel(valueHolder, evaluationLevel);
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  public <T extends RecordHolder> RecordWrapper getRecordInLevel(ValueWrapper<T> wrapper) {
    // Maps the wrapped holder into this level before wrapping it, so the new wrapper gets the
    // handle of the mapped holder rather than the original.
    T valueHolder = (T) getValueInLevel((ValueHolder) wrapper.getValue());
    return new RecordWrapper(holder, valueHolder);
  }
}
