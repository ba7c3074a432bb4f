/*
 * Persistent grant that lets someone see a dashboard tab, in one of three kinds: a specific person
 * id, a role with positional parameters, or any performer. Outside the no-argument constructor for
 * JPA, instances come from static factories that fill the fields of their kind and pass null for
 * the rest. The tab link is set by DashboardTab.addPerformer. isPersonPermitted checks one person
 * in memory, while the dashboard DAO applies matching rules in a query over the indexed TYPE,
 * PERSON_ID, ROLE_NAME and PARAM_VALUE0 to PARAM_VALUE9 columns.
 */
package com.dratania.lsps.monitoring.entity;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.os.dto.PerformerType;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.dto.RoleUnitParameter;

import java.util.Arrays;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.Index;
import org.hibernate.annotations.Table;

@Entity
@Table(appliesTo = "LSPS_MONITORING_PERFORMERS",
    indexes = {
        @Index(name = "FK_MOPE_RONA", columnNames = "ROLE_NAME"),
        @Index(name = "IDX_MONPERF_ROLE", columnNames = {"TYPE", "ROLE_NAME", "PARAM_VALUE0", "PARAM_VALUE1",
            "PARAM_VALUE2", "PARAM_VALUE3", "PARAM_VALUE4", "PARAM_VALUE5", "PARAM_VALUE6", "PARAM_VALUE7", "PARAM_VALUE8", "PARAM_VALUE9"}),
        @Index(name = "IDX_MONPERF_PERS", columnNames = {"TYPE", "PERSON_ID"})
})
public class MonitoringPerformer extends AbstractEntity {

    // Required and not updatable, so a performer stays tied to the tab it was first saved with.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(nullable = false, updatable = false)
    @Index(name = "FK_MOPE_MOSE")
    private DashboardTab dashboardTab;

    @Enumerated(EnumType.STRING)
    @Column(nullable = false, updatable = false, length = 20)
    private PerformerType type;

    // Filled only for PERSON grants; the other factories leave it null.
    @Column(name = "person_id", updatable = false)
    private String personId;

    // Always built by the private constructor, even for person and any-performer grants, where its
    // name and parameters are null.
    @Embedded
    private RoleWithParameters role;

    /**
     * Creates an empty report permittance for JPA use.
     */
    protected MonitoringPerformer() {
    }

    // Every factory funnels through here; the type decides which of personId and role carry data.
    private MonitoringPerformer(PerformerType type, String personId, String roleName, List<RoleUnitParameter> paramValues) {
        this.type = type;
        this.personId = personId;
        this.role = new RoleWithParameters(roleName, paramValues);
    }

    /**
     * @param personId must not be null
     */
    public static MonitoringPerformer newPerson(String personId) {
        return new MonitoringPerformer(PerformerType.PERSON, Assert.checkNotNull(personId, "personId"), null, null);
    }

    /**
     * @param roleName must not be null
     */
    public static MonitoringPerformer newRole(String roleName, RoleUnitParameter ... paramValues) {
        // Arrays.asList wraps the varargs array as a fixed-size list; with no extra arguments that
        // list is empty.
        return newRole(roleName, Arrays.asList(paramValues));
    }

    public static MonitoringPerformer newRole(String roleName, List<RoleUnitParameter> paramValues) {
        return new MonitoringPerformer(PerformerType.ROLE, null, Assert.checkNotNull(roleName, "roleName"), paramValues);
    }

    // Copies the name and parameters from the given role, so it applies the same null check on the
    // name as the other role factories.
    public static MonitoringPerformer newRole(RoleUnitName role) {
        return newRole(role.getName(), role.getParameters());
    }

    public static MonitoringPerformer newAny() {
        return new MonitoringPerformer(PerformerType.ANY_PERFORMER, null, null, null);
    }

    // Builds the same PERSON grant as newPerson, with a different argument name in its null check.
    public static MonitoringPerformer allocation(String person) {
        return new MonitoringPerformer(PerformerType.PERSON, Assert.checkNotNull(person, "person"), null, null);
    }

    public PerformerType getType() {
        return type;
    }

    public String getPersonId() {
        return personId;
    }

    public RoleUnitName getRoleName() {
        // Rebuilds the full role name from the embedded role; for PERSON and ANY_PERFORMER grants
        // that role has no name.
        return role.getFullName();
    }

    void setDashboardTab(DashboardTab dashboardTab) {
        this.dashboardTab = dashboardTab;
    }

    public DashboardTab getDashboardTab() {
        return dashboardTab;
    }

    /**
     * Tests whether the performer allows the specified person, based on the person's id and roles.
     *
     * @param person the person to test
     * @return 'true' if the performer allows the person
     */
    public boolean isPersonPermitted(Person person) {
        // PERSON compares ids exactly, ROLE defers to the person's own role check, and
        // ANY_PERFORMER admits everyone. A null type makes the switch throw NullPointerException.
        switch (type) {
            case PERSON: return personId.equals(person.getId());
            case ROLE: return person.isInRole(getRoleName());
            case ANY_PERFORMER: return true;
            default: throw new AssertionError();
        }
    }

    @Override
    public String toString() {
        // Produces the label for each kind: "person " plus the id, the role name's own text, or
        // "anyPerformer".
        switch (type) {
        case PERSON: return "person " + personId;
        case ROLE: return getRoleName().toString();
        case ANY_PERFORMER: return "anyPerformer";
        default: throw new AssertionError();
        }
    }

}
