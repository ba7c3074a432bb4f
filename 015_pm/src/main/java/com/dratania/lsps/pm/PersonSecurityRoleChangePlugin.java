package com.dratania.lsps.pm;

import com.dratania.lsps.orgstructure.dao.PersonDao;
import com.dratania.lsps.orgstructure.entity.Person;
import com.dratania.lsps.orgstructure.entity.SecurityRole;
import com.dratania.lsps.orgstructure.entity.SecurityRoleChange;
import com.dratania.lsps.orgstructure.entity.SecurityRoleChangePlugin;
import com.dratania.lsps.orgstructure.entity.SecurityRoleRemovedChange;

import java.util.Collection;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Implementation of SecurityRoleChangePlugin that delete security role from every person that uses it.
 *
 * @see SecurityRoleChangePlugin
 */
@Stateless
@PermitAll
public class PersonSecurityRoleChangePlugin implements SecurityRoleChangePlugin {
    @EJB
    private PersonDao personDao;

    public PersonSecurityRoleChangePlugin() {
    }

    /**
     * Creates a new instance with given {@code personDao}. This constructor is used mostly for testing.
     *
     * @param personDao the given person dao.
     */
    public PersonSecurityRoleChangePlugin(PersonDao personDao) {
        this.personDao = personDao;
    }

    /**
     * Changes are applied in list order.
     */
    public void onChanges(List<SecurityRoleChange> changes) {
        for (SecurityRoleChange change : changes) {
            onChange(change);
        }
    }

    private void onChange(SecurityRoleChange change) {
        // Only removals are handled. Other change kinds are ignored.
        if (change instanceof SecurityRoleRemovedChange) {
            SecurityRole securityRole = change.getSecurityRole();
            // Each person holding the removed role loses it, so no person keeps a reference to it.
            Collection<Person> persons = personDao.findForSecuirityRole(securityRole);

            for (Person person : persons) {
                person.removeSecurityRole(securityRole);
            }
        }
    }
}
