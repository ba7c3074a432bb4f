package com.dratania.lsps.pm;

import com.dratania.lsps.orgstructure.dao.PersonDao;
import com.dratania.lsps.orgstructure.entity.Person;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache for converting a person's login name to the id of the {@link com.dratania.lsps.orgstructure.entity.Person}.
 */
public enum PersonLoginToIdCache {
    /**
     * The single enum constant holds one map that is shared by every caller in the JVM.
     */
    INSTANCE;

    /**
     * Maps login name to person id. ConcurrentHashMap rejects null keys, so callers must not pass
     * a null login.
     */
    private Map<String, String> personLoginToIdMapping = new ConcurrentHashMap<String, String>();

    public String getIdFromCache(final String login, PersonDao personDao) {
        // Only existing persons are cached (we do not want to clutter cache with non-existing Persons)

        // First try cache
        String id = personLoginToIdMapping.get(login);
        // Even a cache hit costs one findById below, because each hit is checked against the
        // stored login name.
        if (id == null) { // Not in cache
            // For non-cached call look up the person
            Person person = personDao.findByLoginName(login);
            // Unknown logins are never stored, so a login created later is found on its next
            // lookup.
            if (person == null) { // Non-existing person -> do not cache
                return null;
            }

            // We found the Person -> cache it
            id = person.getId();
            personLoginToIdMapping.put(login, person.getId());
            return id;
        } else {
            // Cached -> check against person's login name
            // If the login name does not match -> force cache refresh for entered login name
            Person person = personDao.findById(id);
            // A person renamed or deleted since the entry was cached fails this check, and the
            // entry is then discarded.
            if (person != null && login.equals(person.getLoginName())) {
                return id;
            } else {
                // login name-id mapping has changed -> force cache update
                // this can be handled by dropping that particular login name from cache and invoking recursion
                personLoginToIdMapping.remove(login);
                // The entry was just removed, so the retry normally takes the miss branch and
                // recurses no deeper.
                return getIdFromCache(login, personDao);
            }
        }
    }
}
