package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.Lock;

public interface LockService {

    Lock acquireLock(String lockName, String message);

    void releaseLock(String lockName);

    boolean isLocked(String lockName);
}

