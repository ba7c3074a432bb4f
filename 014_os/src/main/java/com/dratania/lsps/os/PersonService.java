package com.dratania.lsps.os;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.PersonCriteria;
import com.dratania.lsps.os.dto.PersonList;
import com.dratania.lsps.os.exception.PersonNotFoundException;

import java.util.List;

/**
 * Reads persons and keeps their personal settings.
 */
public interface PersonService {

    /**
     * @return the person with the given id, or null if there is none
     */
    Person getPerson(String personId);

    /**
     * @return the person with the given login name, or null if there is none
     */
    Person getPersonByLogin(String loginName);

    /**
     * @param criteria filter, ordering and paging; null finds the active persons
     */
    PersonList findPersons(PersonCriteria criteria);

    /**
     * @return the setting's content, or null if the person has no such setting
     */
    ByteData getSetting(String personId, String settingName) throws PersonNotFoundException;

    /**
     * Stores the content under the setting name for that person only. getSetting returns it until
     * it is deleted.
     */
    void setSetting(String personId, String settingName, ByteData settingContent) throws PersonNotFoundException;

    /**
     * After deletion, getSetting returns null for that name.
     */
    void deleteSetting(String personId, String settingName) throws PersonNotFoundException;

    /**
     * @return true if the person exists, is active and has one of the rights; an empty list of rights needs none
     */
    boolean hasPersonAnyRight(String loginName, List<String> rights);
}
