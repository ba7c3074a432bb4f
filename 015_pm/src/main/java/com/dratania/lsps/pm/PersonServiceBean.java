package com.dratania.lsps.pm;

import com.dratania.lsps.orgstructure.dao.PersonDao;
import com.dratania.lsps.os.ejb.PersonServiceLocal;
import com.dratania.lsps.os.ejb.PersonServiceRemote;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Default implementation of {@code PersonServiceLocal}.
 *
 * @see PersonServiceLocal
 * @see PersonService
 * @see PersonServiceRemote
 * @see PersonManagementServiceBean
 */
@Stateless
@PermitAll
public class PersonServiceBean
extends PersonServiceBase
implements PersonServiceLocal, PersonServiceRemote {
    /**
     * Protected and injected. The no-arg constructor leaves it to the container.
     */
    @EJB
    protected PersonDao personDao;

    public PersonServiceBean() {
    }

    /**
     * Creates a new instance with the given {@code personDao}.
     * This constructor is used mostly for testing.
     *
     * @param personDao the given person dao.
     */
    public PersonServiceBean(PersonDao personDao) {
        // Unlike PersonManagementServiceBean, this constructor does not null-check its argument.
        this.personDao = personDao;
    }

    @Override
    protected PersonDao getPersonDao() {
        return personDao;
    }
}
