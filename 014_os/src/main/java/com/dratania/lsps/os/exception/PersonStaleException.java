package com.dratania.lsps.os.exception;

import com.dratania.lsps.common.StaleObjectException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The PersonStaleException is thrown when a newer version of the object exist in the database.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PersonStaleException extends StaleObjectException {

    private static final long serialVersionUID = 1L;

    /**
     * Serialized as a field for JAXB clients, which receive the login of the outdated person.
     */
    private String loginName;

    /**
     * The stale object is identified by login name, not id.
     */
    public PersonStaleException(String loginName) {
        super("Person", loginName);
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }
}
