package com.dratania.lsps.tools.ejb;

import com.dratania.lsps.common.InitService;

import javax.annotation.PostConstruct;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Singleton;
import javax.ejb.Startup;

/**
 * Starts the engine when the application is deployed: settings, timers, the initial modules and the MBeans.
 */
@Singleton
@Startup
@PermitAll
public class EngineStartupBean {

    @EJB
    private InitService initService;

    @PostConstruct
    void start() {
        initService.initEngine();
    }

}
