package com.dratania.lsps.os.exception;

import com.dratania.lsps.common.LspsException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception thrown when attempting to create a Person with a duplicate login name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PersonAlreadyExistsException extends LspsException {

    private static final long serialVersionUID = 1L;

    /**
     * Error message template is  "Person with the login name '%s' already exists"
     */
    private static final String PERSON_ALREADY_EXISTS = "Person with the login name '%s' already exists";

    /**
     * Kept as a field so callers can read the duplicate login without parsing the message.
     */
    private String loginName;

    /**
     * The message is formatted once here, so a later change to loginName is not reflected in
     * getMessage(). A null login renders as "null" in the text.
     */
    public PersonAlreadyExistsException(String loginName) {
        super(String.format(PERSON_ALREADY_EXISTS, loginName));
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }
}
