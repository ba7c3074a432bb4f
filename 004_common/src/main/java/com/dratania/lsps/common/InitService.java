/*
 * Local EJB contract for starting timers and the engine and for loading models.
 */
package com.dratania.lsps.common;

import javax.ejb.Local;

@Local
public interface InitService {

    void initTimers();

    void initEngine();

    void loadModels();

}
