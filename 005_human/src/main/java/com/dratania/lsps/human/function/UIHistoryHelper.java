package com.dratania.lsps.human.function;

import com.dratania.lsps.lang.exec.MapHolder;

import java.util.concurrent.Callable;

/**
 * Provides helper functions for UI implementation to track history of UI screens.
 */
public interface UIHistoryHelper extends Callable<MapHolder> {
  
  /**
   * Per-thread holder: a thread sees only the helper it set itself, and null if none was set.
   */
  ThreadLocal<UIHistoryHelper> INSTANCE = new ThreadLocal<>();
  
}
