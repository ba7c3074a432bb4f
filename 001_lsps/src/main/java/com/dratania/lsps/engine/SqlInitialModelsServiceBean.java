/*
 * Provides the ids of the models to load at start-up by running the SQL text stored in the
 * INITIAL_MODELS_SQL setting against the jdbc/LSPS_DS datasource. The first column of each row is
 * read as a long. A missing setting, or an SQLException, yields an empty set.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.InitialModelsService;
import com.dratania.lsps.engine.dao.SettingDao;
import com.dratania.lsps.engine.state.Setting;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@PermitAll
@Stateless
public class SqlInitialModelsServiceBean implements InitialModelsService {
    private static final Logger log = LoggerFactory.getLogger(SqlInitialModelsServiceBean.class.getName());

    @EJB
    private SettingDao settingDao;

    @Resource(name = "jdbc/LSPS_DS")
    private DataSource dataSource;

    @Override
    public Set<Long> getInitalModelIds() {
        Setting setting = settingDao.getSetting("INITIAL_MODELS_SQL");
        if (setting == null) {
            return Collections.emptySet();
        }
        Set<Long> modelIds = new HashSet<Long>();
        // try-with-resources closes the result set, the statement and the connection in that
        // order, whether the loop ends normally or by an exception.
        try (Connection connection = dataSource.getConnection();
                PreparedStatement prepareStatement = connection.prepareStatement(setting.getValue());
                ResultSet resultSet = prepareStatement.executeQuery()) {
            while (resultSet.next()) {
                // Per JDBC, an SQL NULL in the first column is read as 0. Repeated ids collapse
                // into a single entry of the set.
                modelIds.add(resultSet.getLong(1));
            }
            return modelIds;
        } catch (SQLException e) {
            // The error is logged and not rethrown, so the caller gets an empty set.
            log.error("Exception to execute query for initial models. Loading of model ignored.", e);
        }
        return Collections.emptySet();
    }
}
