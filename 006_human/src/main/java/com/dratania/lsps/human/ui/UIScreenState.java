package com.dratania.lsps.human.ui;

import java.io.Serializable;

/**
 * Carries a screen's definition id and evaluation level together with its saved state.
 */
public class UIScreenState implements Serializable {
  private static final long serialVersionUID = 1L;

  /** The definition id of the screen this state belongs to. */
  private final String definitionId;

  /** The evaluation level of the screen. */
  private final String evaluationLevel;

  /**
   * Saved state of the screen, may be null.
   */
  private final Serializable screenState;

  public UIScreenState(final String definitionId, final String evaluationLevel, final Serializable screenState) {
    this.definitionId = definitionId;
    this.evaluationLevel = evaluationLevel;
    // The state is stored as given; getContent() returns it unchanged, or null when none was
    // saved.
    this.screenState = screenState;
  }

  public String getDefinitionId() {
    return definitionId;
  }

  public String getEvaluationLevel() {
    return evaluationLevel;
  }

  public Serializable getContent() {
    return screenState;
  }
}
