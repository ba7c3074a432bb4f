/*
 * Serves persons as read-only shared records under a single entity name derived from the Person
 * class. getEntity writes pending changes and loads the person at once. getEntityProxy returns an
 * empty proxy and registers it for lazy loading under a key built from this class and that entity
 * name. loadProxies later fetches every registered person in one query, fills the proxies and
 * clears the registry. Both lookups reject any other entity name, and the proxy answers column
 * reads from its loaded person but can give its id before loading.
 */
package com.dratania.lsps.orgstructure.context;

import com.dratania.lsps.common.jta.QualifiedKey;
import com.dratania.lsps.common.jta.TransactionSynchronizationUtil;
import com.dratania.lsps.engine.sharedrecord.AbstractSharedRecordPlugin;
import com.dratania.lsps.engine.sharedrecord.SharedRecordPluginEntityProxy;
import com.dratania.lsps.generation.sharedrecord.MapSharedRecordNameEncoder;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.SharedRecordPlugin;
import com.dratania.lsps.orgstructure.dao.PersonDao;
import com.dratania.lsps.orgstructure.entity.Person;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Exposes persons as read-only shared records. Persons are keyed by their String id, so this plugin
 * does not build on the Long-keyed DAO map of {@link AbstractSharedRecordPlugin}.
 */
@Stateless
@PermitAll
public class OrgSharedRecordPlugin implements SharedRecordPlugin {

    /**
     * Computed once from the Person class; the supported-name checks, the selective flush and the
     * proxy key all compare against this value.
     */
    private static final String PERSON_ENTITY_NAME = MapSharedRecordNameEncoder.INSTANCE.getEntityNameForClass(Person.class);

    @EJB
    private PersonDao personDao;

    @Override
    public Collection<String> getSupportedEntityNames() {
        return Collections.singleton(PERSON_ENTITY_NAME);
    }

    @Override
    public ExternalRecordEntity getEntity(String entityName, Serializable primaryKey) {
        checkSupported(entityName);
        // Pending person changes are written out before the lookup.
        personDao.flush();
        // The key is cast to String, so a key of another type throws ClassCastException.
        Person person = personDao.findById((String) primaryKey);
        // A missing person gives null rather than an empty record.
        return (person == null) ? null : new PersonSharedRecordEntity(entityName, primaryKey, person);
    }

    @Override
    public ExternalRecordEntity getEntityProxy(String entityName, Serializable primaryKey) {
        checkSupported(entityName);
        // The proxy starts without a person; until loadProxies fills it, get answers only the ID
        // column.
        PersonSharedRecordEntity entity = new PersonSharedRecordEntity(entityName, primaryKey, null);
        // Registered under getKey, the same key that loadProxies reads back in this transaction.
        AbstractSharedRecordPlugin.registerProxyForLazyLoad(getKey(), (String) primaryKey, entity);
        return entity;
    }

    @Override
    public void flush() {
        personDao.flush();
    }

    @Override
    public void flush(Set<String> entityNames) {
        // Flushes only when persons are among the named entities.
        if (entityNames.contains(PERSON_ENTITY_NAME)) {
            personDao.flush();
        }
    }

    /**
     * Loads the persons of the proxies made by getEntityProxy in this transaction.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void loadProxies() {
        // The resource maps person ids to the proxies registered under this plugin's key in the
        // current transaction; it is null when none were registered.
        Map<String, PersonSharedRecordEntity> proxies = (Map<String, PersonSharedRecordEntity>)
            TransactionSynchronizationUtil.getTransactionSynchronization().getResource(getKey());
        if (proxies != null && !proxies.isEmpty()) {
            // A single query covers all ids; an id with no stored person is not returned, so its
            // proxy keeps a null entity and reads as empty.
            for (Person person : personDao.findByIds(new ArrayList<String>(proxies.keySet()))) {
                // Every returned person's id is a key of the map, because the query was limited to
                // those ids.
                proxies.get(person.getId()).setEntity(person);
            }
            // Clearing the map keeps a later call from loading the same proxies again.
            proxies.clear();
        }
    }

    private QualifiedKey getKey() {
        // Built afresh on each call from the class name and entity name, so registration and
        // loadProxies use equal values.
        return new QualifiedKey(getClass().getName(), PERSON_ENTITY_NAME);
    }

    private void checkSupported(String entityName) {
        // Only the person entity name passes; null also fails, because equals is called on the
        // constant.
        if (!PERSON_ENTITY_NAME.equals(entityName)) {
            throw new UnsupportedOperationException("Unsupported type " + entityName);
        }
    }

    /**
     * Read-only shared record view of a person.
     */
    private static final class PersonSharedRecordEntity extends SharedRecordPluginEntityProxy<Person> {
        private static final long serialVersionUID = 1L;

        private PersonSharedRecordEntity(String entityName, Serializable id, Person entity) {
            super(entityName, id, entity);
        }

        @Override
        public Object get(String name) {
            // The ID column comes from the proxy's own id, so it can be read before the person is
            // loaded.
            String columnName = getColumnName(name);
            if ("ID".equals(columnName)) {
                return getId();
            } else if (getEntity() == null) {
                // Any other column of an unloaded proxy reads as null.
                return null;
            } else if ("LOGIN_NAME".equals(columnName)) {
                return getEntity().getLoginName();
            } else if ("FIRST_NAME".equals(columnName)) {
                return getEntity().getFirstName();
            } else if ("LAST_NAME".equals(columnName)) {
                return getEntity().getLastName();
            } else if ("EMAIL".equals(columnName)) {
                return getEntity().getEmail();
            } else if ("PHONE".equals(columnName)) {
                return getEntity().getPhone();
            } else if ("ACTIVE".equals(columnName)) {
                return getEntity().isActive();
            } else if ("SUBSTITUTION_ACTIVE".equals(columnName)) {
                return getEntity().isSubstitutionActive();
            }
            // Unknown columns read as null rather than failing.
            return null;
        }
    }
}
