package com.dratania.lsps.os.ejb;

import com.dratania.lsps.os.PersonService;

import javax.ejb.Remote;

/**
 * The remote interface of the {@link PersonService} bean.
 */
@Remote
public interface PersonServiceRemote extends PersonService {
}
