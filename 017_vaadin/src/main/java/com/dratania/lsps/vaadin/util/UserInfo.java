/*
 * Holds the current user's Person, the set of rights granted to the current principal, and
 * per-user settings stored as bytes through the person services. The constructor injects the EJB
 * fields and then calls reload, which resolves the login name and loads the person; setPerson
 * rebuilds the rights on each call. Settings are read from a local map first and from
 * personService otherwise, while writes go to personManagementService and then into that map.
 * Strings are stored as UTF-8, booleans as single bytes and other values through Serialization.
 */
package com.dratania.lsps.vaadin.util;

import com.vaadin.server.VaadinService;
import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.Locales;
import com.dratania.lsps.common.Serialization;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.ejb.PersonManagementServiceLocal;
import com.dratania.lsps.os.ejb.PersonServiceLocal;
import com.dratania.lsps.os.exception.PersonNotFoundException;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.ejb.EJB;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class encapsulates the 'current' user.
 * 
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger log = LoggerFactory.getLogger(UserInfo.class.getName());
    
    /**
     * Key under which the locale is stored as a string.
     */
    private static final String SETTING_LOCALE = "lsps.locale";
    
    /**
     * Boolean settings are one byte each; any other stored content reads back as the caller's
     * default.
     */
    private static final byte[] TRUE = {(byte)'y'};
    private static final byte[] FALSE = {(byte)'n'};
    
    private Person user = null;
    /**
     * Holds only true entries, so rights that were not granted are simply missing.
     */
    private final Map<String, Boolean> rightsMap = new HashMap<>();
    /**
     * Filled only by writes through this object; a null entry marks a deleted setting and reads as
     * absent without asking the service.
     */
    private final Map<String, byte[]> settings = new HashMap<>();
    
    @EJB
    private PersonManagementServiceLocal personManagementService;
    @EJB
    private PersonServiceLocal personService;
    @EJB
    private SecurityManagerServiceLocal securityService;

    public UserInfo(Injector injector) {
        // Injection must come first, because reload uses the injected services.
        injector.inject(this);
        reload();
    }
    
    public Person reload() {
        String loginName = securityService.getOriginalPrincipalName();
        // A literal "null" principal name is treated like a missing one.
        if (loginName == null || "null".equals(loginName)) {
            // fall back to the user name of the current request
            loginName = VaadinService.getCurrentRequest().getRemoteUser();
        }
        setPerson(personService.getPersonByLogin(loginName));
        return getPerson();
    }
    
    /**
     * @return the user
     */
    public Person getPerson() {
        return user;
    }
    
    /**
     * @param user the user to set
     */
    public void setPerson(Person user) {
        this.user = user;
        
        // Rights come from the security service's current principal, not from the given Person,
        // and are rebuilt from scratch each time.
        rightsMap.clear();
        for (final String right : securityService.getPrincipalRights()) {
            rightsMap.put(right, true);
        }
    }
    
    public boolean hasRight(String right) {
        // Rights that are unknown or missing give false.
        return Boolean.TRUE.equals(rightsMap.get(right));
    }
    
    // Locale
    
    public Locale getLocale() {
        String localeSetting = getSettingString(SETTING_LOCALE, null);
        // An absent setting gives a null locale rather than a default.
        return localeSetting == null ? null : Locales.toLocale(localeSetting);
    }
    
    public void setLocale(Locale locale) {
        setSetting(SETTING_LOCALE, locale == null ? null : locale.toString());
    }
    
    
    // Settings
    
    public String getSettingString(String key, String defaultValue) {
        // Any failure, including decoding, is rethrown unchecked with the key in the message.
        try {
            byte[] setting = readSetting(key);
            if (setting == null) return defaultValue;
            return new String(setting, "UTF-8");
        } catch (Exception ex) {
            throw new RuntimeException("could not load user setting " + key, ex);
        }
    }
    
    public boolean getSettingBoolean(String key, boolean defaultValue) {
        try {
            byte[] setting = readSetting(key);
            // Arrays.equals is false for a null array, so a missing setting falls through to the
            // default.
            if (Arrays.equals(TRUE, setting)) return true;
            if (Arrays.equals(FALSE, setting)) return false;
            return defaultValue;
        } catch (Exception ex) {
            throw new RuntimeException("could not load user setting " + key, ex);
        }
    }
    
    public Serializable getSettingObject(String key, Serializable defaultValue) {
        try {
            byte[] setting = readSetting(key);
            if (setting == null) return defaultValue;
            return Serialization.deserialize(setting);
        } catch (Exception ex) {
            throw new RuntimeException("could not load user setting " + key, ex);
        }
    }
    
    private byte[] readSetting(String key) throws PersonNotFoundException {
        // containsKey tells a cached deletion (null value) apart from a key never cached, so
        // deletions are not read back from the service.
        if (settings.containsKey(key)) {
            return settings.get(key);
        }
        
        // Needs a loaded user; reads from the service are not put into the cache.
        ByteData setting = personService.getSetting(user.getId(), key);
        return setting == null ? null : setting.getData();
    }
    
    
    
    public void setSetting(String key, Boolean value) {
        // A null value deletes the setting.
        setSetting(key, value == null ? null : value ? TRUE : FALSE);
    }
    
    public void setSetting(String key, String value) {
        setSetting(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }
    
    public void setSetting(String key, Serializable value) {
        setSetting(key, Serialization.serialize(value));
    }
    
    /**
     * The cache is updated only after the service call succeeds; a null value deletes the stored
     * setting and caches the deletion.
     */
    private void setSetting(String key, byte[] value) {
        try {
            if (value != null) {
                personManagementService.setSetting(user.getId(), key, new ByteData(value));
            } else {
                personManagementService.deleteSetting(user.getId(), key);
            }

            settings.put(key, value);
        } catch (PersonNotFoundException ex) {
            throw new RuntimeException("could not save user setting " + key, ex);
        }
    }
}
