package com.dratania.lsps.engine;

import javax.ejb.Local;

@Local
public interface InfoServiceLocal {

    String getMavenVersion();
}

