package com.dratania.lsps.orgstructure.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.orgstructure.entity.Person;
import com.dratania.lsps.orgstructure.entity.PersonDetail;
import com.dratania.lsps.orgstructure.entity.SecurityRole;
import com.dratania.lsps.os.dto.PersonCriteria;

import java.util.Collection;

import javax.ejb.Local;

/**
 * Persons are keyed by their String id.
 */
@Local
public interface PersonDao extends BasicDao<Person, String> {

    /**
     * @return the person with the login name, or null
     */
    Person findByLoginName(String loginName);

    /**
     * @return one page of the persons matching the criteria, with the count of all matches
     */
    QueryResult<Person> findAll(PersonCriteria criteria);

    /**
     * @param pattern an SQL LIKE pattern
     * @return the ids matching the pattern
     */
    Collection<String> findLikeId(String pattern);

    void removeDetail(PersonDetail detail);

    /**
     * @return the persons that have the security role
     */
    Collection<Person> findForSecuirityRole(SecurityRole securityRole);
}
