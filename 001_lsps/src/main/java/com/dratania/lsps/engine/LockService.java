package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.Lock;

/**
 * Named locks shared by model instances.
 */
public interface LockService {

    /**
     * Locks are identified by name, so equal names refer to the same lock.
     */
    Lock acquireLock(String lockName, String message);

    void releaseLock(String lockName);

    boolean isLocked(String lockName);
}
