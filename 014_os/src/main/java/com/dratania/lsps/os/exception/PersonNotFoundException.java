/*
 * Reports a missing person, found by either numeric id or login, by passing the label "Person" and
 * that key to ObjectNotFoundException.
 */
package com.dratania.lsps.os.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception thrown when attempting to find a nonexistent person.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PersonNotFoundException extends ObjectNotFoundException {

    private static final long serialVersionUID = 1L;

    /**
     * Each constructor sets only one of these two fields and the other stays null, so callers tell
     * which lookup failed by which getter is non-null.
     */
    private Long id;
    private String login;

    public PersonNotFoundException(Long id) {
        super("Person", id);
        this.id = id;
    }

    public PersonNotFoundException(String login) {
        super("Person", login);
        this.login = login;
    }

    public Long getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }
}
