package com.dratania.lsps.os.ejb;

import com.dratania.lsps.os.PersonService;

import javax.ejb.Local;

/**
 * The interface of the {@link PersonService} bean.
 */
@Local
public interface PersonServiceLocal extends PersonService {
}
