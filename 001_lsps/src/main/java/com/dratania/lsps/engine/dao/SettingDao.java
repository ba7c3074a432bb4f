/*
 * BasicDao typed to EntityWithId<String> with String keys, plus getSetting, which looks a Setting
 * up by key.
 */
package com.dratania.lsps.engine.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.common.EntityWithId;
import com.dratania.lsps.engine.state.Setting;

import javax.ejb.Local;

/**
 * Setting data access object.
 * 
 */
@Local
public interface SettingDao extends BasicDao<EntityWithId<String>, String> {
    Setting getSetting(String key);
}
