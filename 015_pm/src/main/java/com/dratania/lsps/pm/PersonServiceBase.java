/*
 * Provides the read and settings operations shared by the person service beans, with each subclass
 * supplying the DAO through getPersonDao. A lookup by login first resolves the id through
 * PersonLoginToIdCache, then loads and converts the person by id, so both paths return the same
 * DTO form. Missing persons give null in the read methods, while the settings methods and the
 * protected check helpers throw PersonNotFoundException instead.
 */
package com.dratania.lsps.pm;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.orgstructure.PersonConverter;
import com.dratania.lsps.orgstructure.dao.PersonDao;
import com.dratania.lsps.os.PersonService;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.PersonCriteria;
import com.dratania.lsps.os.dto.PersonList;
import com.dratania.lsps.os.exception.PersonNotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.security.PermitAll;

/**
 * Base class for classes with common methods for this component.
 *
 * @see PersonServiceBean
 * @see PersonManagementServiceBean
 * @see Person
 * @see PersonManagementService
 * @see PersonService
 */
@PermitAll
public abstract class PersonServiceBase
extends SecureAndLoggingService
implements PersonService {
    /**
     * Argument name for personId.
     */
    protected static final String ARGUMENT_PERSON_ID = "personId";

    /**
     * Argument name for the name of a person's setting.
     */
    protected static final String ARGUMENT_SETTING_NAME = "settingName";

    /**
     * Argument name for a person's setting.
     */
    private static final String ARGUMENT_SETTING_CONTENT = "settingContent";

    /**
     * Expose person dao to subclass so both of them can use it.
     *
     * @return {@link PersonDao}
     */
    protected abstract PersonDao getPersonDao();

    /** {@inheritDoc} */
    @RightsAllowed("Person:Read")
    public Person getPerson(String personId) {
        // A null id gives null without touching the DAO, and so does an id with no match.
        if (personId == null) {
            return null;
        }
        com.dratania.lsps.orgstructure.entity.Person personEntity
        = getPersonDao().findById(personId);
        return (personEntity != null) ? PersonConverter.FIRST_LEVEL_SUB.convert(personEntity) : null;
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Read")
    public Person getPersonByLogin(String loginName) {
        if (loginName == null) {
            return null;
        }
        // The cache checks its stored id against the person's current login, so a renamed login
        // resolves again. A login with no person gives a null id, and getPerson then returns null.
        String personId = PersonLoginToIdCache.INSTANCE.getIdFromCache(loginName, getPersonDao());
        return getPerson(personId);
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Read")
    public PersonList findPersons(PersonCriteria criteria) {
        // A null criteria means a default PersonCriteria. The DAO is flushed first so that changes
        // pending in this transaction are written before the query runs.
        if (criteria == null) {
            criteria = new PersonCriteria();
        }
        getPersonDao().flush();
        QueryResult<com.dratania.lsps.orgstructure.entity.Person> result
        = getPersonDao().findAll(criteria);
        // Substitutes are converted only when the criteria asks for them. The total comes from the
        // query result, not from the size of the page returned.
        PersonConverter conv = criteria.isIncludeSubstitution()
                ? PersonConverter.FIRST_LEVEL_SUB : PersonConverter.NO_SUB;
        List<com.dratania.lsps.orgstructure.entity.Person> data = result.getData();

        final List<com.dratania.lsps.orgstructure.entity.Person> list = new ArrayList<com.dratania.lsps.orgstructure.entity.Person>(data);

        return new PersonList(conv.convert(list),
                result.getTotal());
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Read")
    public ByteData getSetting(String personId, String settingName)
    throws PersonNotFoundException {
        // A setting that is not stored gives null rather than an empty ByteData.
        Assert.checkNotNull(personId, ARGUMENT_PERSON_ID);
        Assert.checkNotNull(settingName, ARGUMENT_SETTING_NAME);

        com.dratania.lsps.orgstructure.entity.Person personEntity = checkPersonWithIdExists(personId);

        byte[] data = personEntity.getSetting(settingName);
        return (data == null) ? null : new ByteData(data);
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Read")
    public void setSetting(String personId, String settingName, ByteData settingContent)
    throws PersonNotFoundException {
        // Settings are stored as raw bytes on the person entity and need only the Person:Read
        // right.
        Assert.checkNotNull(personId, ARGUMENT_PERSON_ID);
        Assert.checkNotNull(settingName, ARGUMENT_SETTING_NAME);
        Assert.checkNotNull(settingContent, ARGUMENT_SETTING_CONTENT);

        com.dratania.lsps.orgstructure.entity.Person personEntity = checkPersonWithIdExists(personId);
        personEntity.setSetting(settingName, settingContent.getData());
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Read")
    public void deleteSetting(String personId, String settingName)
    throws PersonNotFoundException {
        Assert.checkNotNull(personId, ARGUMENT_PERSON_ID);
        Assert.checkNotNull(settingName, ARGUMENT_SETTING_NAME);

        com.dratania.lsps.orgstructure.entity.Person personEntity = checkPersonWithIdExists(personId);
        personEntity.removeSetting(settingName);
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Read")
    public boolean hasPersonAnyRight(String loginName, List<String> rights) {
        // An unknown or inactive person has no rights. A null or empty list of rights then counts
        // as satisfied, and otherwise holding any one of the listed rights is enough.
        Person person = getPersonByLogin(loginName);
        if (person == null || !person.isActive()) {
            return false;
        }

        if (rights == null || rights.isEmpty()) {
            return true;
        }

        Set<String> personRights = person.getRights();
        for (String neededRight : rights) {
            if (personRights.contains(neededRight)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Shared by both beans: turns a missing id into PersonNotFoundException carrying that id.
     */
    protected com.dratania.lsps.orgstructure.entity.Person checkPersonWithIdExists(String personId) throws PersonNotFoundException {
        com.dratania.lsps.orgstructure.entity.Person person = null;
        person = getPersonDao().findById(personId);
        if (person == null) {
            throw new PersonNotFoundException(personId);
        }
        return person;
    }

    protected com.dratania.lsps.orgstructure.entity.Person checkPersonWithLoginExists(String name) throws PersonNotFoundException {
        // Same as the id check, but looks the person up by login and reports the login in the
        // exception.
        com.dratania.lsps.orgstructure.entity.Person person = getPersonDao().findByLoginName(name);
        if (person == null) {
            throw new PersonNotFoundException(name);
        }

        return person;
    }
}
