package com.dratania.lsps.os.dto;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.PagingCriteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Spetialized paging criteria for person filtering. Null values are valid in filter criteria
 * and do not impose any limitation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PersonCriteria extends PagingCriteria {
    private static final long serialVersionUID = 1L;

    private String loginNamePattern;
    private boolean loginNamePatternCaseInsensitive;
    /**
     * Both id lists start empty and their setters refill them in place, so the getters wrap the
     * same list objects.
     */
    @XmlElement(name="includePersonIds")
    private List<String> includePersonIds = new ArrayList<String>();
    @XmlElement(name="excludePersonIds")
    private List<String> excludePersonIds = new ArrayList<String>();
    private String firstNamePattern;
    private boolean firstNamePatternCaseInsensitive;
    private String lastNamePattern;
    private boolean lastNamePatternCaseInsensitive;
    private String emailPattern;
    private String phonePattern;
    /**
     * Starts as true, so new criteria limit results by the active flag until setActive(null)
     * removes that limit.
     */
    private Boolean active = true;
    private StringProperties detailPatterns = new StringProperties();
    private PersonOrdering ordering;
    private RoleUnitName inRole;
    private RoleUnitName strictlyInRole;
    /**
     * Starts as false and its setter takes a primitive, so isIncludeSubstitution can unbox it.
     */
    private Boolean includeSubstitution = false;
    private String id;
    private Boolean enabled;

    public PersonCriteria() {
    }

    /**
     * Creates new filter criteria
     * @param size maximum number of items accepted
     */
    public PersonCriteria(int size) {
        super(size);
    }

    /**
     * Creates new filter criteria
     * @param index index of first selected object
     * @param size maximum number of items accepted
     */
    public PersonCriteria(int index, int size) {
        super(index, size);
    }

    public String getLoginNamePattern() {
        return loginNamePattern;
    }

    public Boolean isActive() {
        return active;
    }

    /**
     * Sets loginName pattern. Only persons with login names matching this pattern
     * are added to result. Null value disables the filter.
     */
    public void setLoginNamePattern(String loginNamePattern) {
        // Blank patterns are stored as null, so "" or "  " disables the filter instead of matching
        // an empty value.
        this.loginNamePattern = normalize(loginNamePattern);
    }

    public boolean isLoginNamePatternCaseInsensitive() {
        return loginNamePatternCaseInsensitive;
    }

    public void setLoginNamePatternCaseInsensitive(boolean value) {
        this.loginNamePatternCaseInsensitive = value;
    }

    public String getFirstNamePattern() {
        return firstNamePattern;
    }

    /**
     * Sets firstName pattern. Only persons with firstName matching this pattern
     * are added to result. Null value disables the filter.
     */
    public void setFirstNamePattern(String firstNamePattern) {
        this.firstNamePattern = normalize(firstNamePattern);
    }

    public boolean isFirstNamePatternCaseInsensitive() {
        return firstNamePatternCaseInsensitive;
    }

    public void setFirstNamePatternCaseInsensitive(boolean firstNamePatternCaseInsensitive) {
        this.firstNamePatternCaseInsensitive = firstNamePatternCaseInsensitive;
    }

    public String getLastNamePattern() {
        return lastNamePattern;
    }

    /**
     * Sets lastName pattern. Only persons with lastName matching this pattern
     * are added to result. Null value disables the filter.
     */
    public void setLastNamePattern(String lastNamePattern) {
        this.lastNamePattern = normalize(lastNamePattern);
    }

    public boolean isLastNamePatternCaseInsensitive() {
        return lastNamePatternCaseInsensitive;
    }

    public void setLastNamePatternCaseInsensitive(boolean lastNamePatternCaseInsensitive) {
        this.lastNamePatternCaseInsensitive = lastNamePatternCaseInsensitive;
    }

    public String getEmailPattern() {
        return emailPattern;
    }

    /**
     * Sets email pattern. Only persons with email matching this pattern
     * are added to result. Null value disables the filter.
     */
    public void setEmailPattern(String emailPattern) {
        this.emailPattern = normalize(emailPattern);
    }

    public String getPhonePattern() {
        return phonePattern;
    }

    /**
     * Sets phone pattern. Only persons with phone matching this pattern
     * are added to result. Null value disables the filter.
     */
    public void setPhonePattern(String phonePattern) {
        this.phonePattern = normalize(phonePattern);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Map<String,String> getDetailPatterns() {
        return detailPatterns.getMap();
    }

    public String getDetailPattern(String detailName) {
        return detailPatterns.get(Assert.checkNotNull(detailName, "detailName"));
    }

    /**
     * A null or blank pattern removes the entry for detailName, so the map only holds non-blank
     * patterns. Returns this so calls can be chained.
     */
    public PersonCriteria setDetailPattern(String detailName, String detailPattern) {
        Assert.checkNotNull(detailName, "detailName");
        if (isEmpty(detailPattern)) {
            detailPatterns.remove(detailName);
        } else {
            detailPatterns.put(detailName, detailPattern);
        }
        return this;
    }

    public Collection<String> getIncludePersonIds() {
        // Read-only view over the live list, so later calls to setIncludePersonIds show through
        // it.
        return Collections.unmodifiableList(this.includePersonIds);
    }

    public Collection<String> getExcludePersonIds() {
        return Collections.unmodifiableList(this.excludePersonIds);
    }

    /**
     * Sets accepted person ids. Persons with different IDs are rejected.
     * Filter is disabled with <code>null</code> value.
     */
    public void setIncludePersonIds(Collection<String> loginNames) {
        // Cleared before copying, so each call replaces the earlier ids. Null and an empty
        // collection both leave the list empty.
        this.includePersonIds.clear();
        if(loginNames != null){
            this.includePersonIds.addAll(loginNames);
        }
    }



    /**
     * Sets rejected person ids. Persons with different IDs are accepted.
     * Filter is disabled with <code>null</code> value.
     */
    public void setExcludeLoginNames(Collection<String> loginNames) {
        // Same replacement rule as setIncludePersonIds: earlier ids are dropped, and null leaves
        // the list empty.
        this.excludePersonIds.clear();
        if (loginNames != null) {
            this.excludePersonIds.addAll(loginNames);
        }
    }

    public RoleUnitName getInRole() {
        return inRole;
    }

    /**
     * Sets role-unit name. Returned persons are those who are part of given role. Role unit may or may not be quantified.
     * If it does not, persons are part of role regardless of quantifications.
     * @param role {@link RoleUnitName}
     */
    public void setInRole(RoleUnitName role) {
        this.inRole = role;
    }

    /**
     * Returned persons are those who are part of given role and whose role-unit name quantification exactly matches
     * filtering critera.
     * @return {@link RoleUnitName}
     */
    public RoleUnitName getStrictlyInRole() {
        return strictlyInRole;
    }

    /**
     * Sets role unit name. Returned persons are those who are part of given role and whose role-unit name quantification
     * exactly matches filtering criteria
     * @param role {@link RoleUnitName}
     */
    public void setStrictlyInRole(RoleUnitName role) {
        this.strictlyInRole = role;
    }

    /**
     * @return Returns true if substitution should be included
     */
    public boolean isIncludeSubstitution() {
        return this.includeSubstitution;
    }

    /**
     * Sets substitution switch
     * @param cond True if substitution should be added to result, otherwise false
     */
    public void setIncludeSubstitution(boolean cond) {
        this.includeSubstitution = cond;
    }



    @Override
    public String toString() {
        return String.format("PersonCriteria(loginNamePattern=%s, enabled=%s, detailPatterns=%s)",
                String.valueOf(this.loginNamePattern), this.active, this.detailPatterns);
    }

    public PersonOrdering getOrdering() {
        return ordering;
    }

    public void setOrdering(PersonOrdering ordering) {
        this.ordering = ordering;
    }

    public void setOrdering(PersonColumn column) {
        // The direction defaults to ascending.
        setOrdering(column, OrderDirection.ASCENDING);
    }

    public void setOrdering(PersonColumn column, OrderDirection direction) {
        // A null column clears the ordering, whatever the direction.
        this.ordering = column == null ? null : new PersonOrdering(column, direction);
    }

    private String normalize(String pattern) {
        return isEmpty(pattern) ? null : pattern;
    }

    private boolean isEmpty(String pattern) {
        // Whitespace-only counts as empty, e.g. " \t" trims to "" and is treated as no pattern.
        return pattern == null || pattern.trim().equals("");
    }

    public void setId(String loginName) {
        this.id = loginName;
    }

    public String getId() {
        return this.id;
    }

    public void setEnabled(Boolean value) {
        this.enabled = value;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }
}
