/*
 * Implements person lookups with JPA over the lsps-pm persistence unit. findAll builds one select
 * through a SelectBuilder and adds a condition for each criterion that is set: LIKE patterns, id
 * and activity filters, include and exclude id lists, detail patterns and role membership. It
 * orders by the requested column and then by id. Role membership is resolved in memory first, by
 * reading roles with the same base name, comparing their full names and turning the matching
 * person ids into an IN condition. The other lookups are single queries.
 */
package com.dratania.lsps.orgstructure.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.common.jpa.JpaSelectBuilder;
import com.dratania.lsps.common.jpa.SelectBuilder;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.orgstructure.dao.PersonDao;
import com.dratania.lsps.orgstructure.entity.Person;
import com.dratania.lsps.orgstructure.entity.PersonDetail;
import com.dratania.lsps.orgstructure.entity.SecurityRole;
import com.dratania.lsps.os.dto.PersonCriteria;
import com.dratania.lsps.os.dto.RoleUnitName;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaPersonDao extends AbstractJpaBasicDao<Person, String> implements PersonDao {

    @PersistenceContext(unitName = "lsps-pm")
    private EntityManager em;

    /**
     * The container uses this constructor, and the entity manager then comes by injection.
     */
    public JpaPersonDao() {
        super(Person.class);
    }

    /**
     * Creates a DAO over the given entity manager. This constructor is used mostly for testing.
     */
    public JpaPersonDao(EntityManager em) {
        this();
        this.em = em;
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    @Override
    public Collection<Person> findByIds(Collection<String> ids) {
        // An empty id list returns at once, so no IN clause without values is built.
        if (ids.isEmpty()) {
            return Collections.emptyList();
        }
        SelectBuilder<Person> builder = new JpaSelectBuilder<Person>(em);
        builder.select("e").from("Person e").where().expr("e.id").inParams(ids);
        return builder.getResultList();
    }

    @Override
    public Person findByLoginName(String loginName) {
        List<Person> result = em.createQuery("select e from Person e where e.loginName = ?1", Person.class)
            .setParameter(1, loginName).getResultList();
        // Only the first row is used; no row gives null.
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public QueryResult<Person> findAll(PersonCriteria criteria) {
        SelectBuilder<Person> builder = new JpaSelectBuilder<Person>(em, criteria);
        builder.select("e").from("Person e");
        like(builder, "e.loginName", criteria.getLoginNamePattern(), criteria.isLoginNamePatternCaseInsensitive());
        like(builder, "e.firstName", criteria.getFirstNamePattern(), criteria.isFirstNamePatternCaseInsensitive());
        like(builder, "e.lastName", criteria.getLastNamePattern(), criteria.isLastNamePatternCaseInsensitive());
        // Email and phone patterns are always matched case-sensitively.
        like(builder, "e.email", criteria.getEmailPattern(), false);
        like(builder, "e.phone", criteria.getPhonePattern(), false);
        if (criteria.getId() != null) {
            builder.where().expr("e.id").eq().param(criteria.getId());
        }
        if (criteria.isActive() != null) {
            // isActive and getEnabled both filter the same active column.
            builder.where().expr("e.active").eq().param(criteria.isActive());
        }
        if (criteria.getEnabled() != null) {
            builder.where().expr("e.active").eq().param(criteria.getEnabled());
        }
        if (!criteria.getIncludePersonIds().isEmpty()) {
            builder.where().expr("e.id").inParams(criteria.getIncludePersonIds());
        }
        if (!criteria.getExcludePersonIds().isEmpty()) {
            // Excluded ids are applied in addition to any include list.
            builder.where().expr("e.id").not().inParams(criteria.getExcludePersonIds());
        }
        for (Map.Entry<String, String> detail : criteria.getDetailPatterns().entrySet()) {
            // Each detail entry needs a detail of the person with exactly that name whose value
            // matches the entry's LIKE pattern; rpar closes the subquery opened here.
            builder.where().expr("exists (select d from PersonDetail d where d.person = e and d.name =")
                .param(detail.getKey()).and().expr("d.value").like(detail.getValue()).rpar();
        }
        if (criteria.getInRole() != null) {
            // inRole also accepts subroles, while strictlyInRole accepts only roles equal to the
            // given name.
            inPersons(builder, findInRole(criteria.getInRole(), false));
        }
        if (criteria.getStrictlyInRole() != null) {
            inPersons(builder, findInRole(criteria.getStrictlyInRole(), true));
        }
        if (criteria.getOrdering() != null && criteria.getOrdering().getColumn() != null) {
            // The ordering column names an entity property that is appended to the alias.
            builder.orderBy("e." + criteria.getOrdering().getColumn().getProperty(), criteria.getOrdering().getDirection());
        }
        // Ordering by the primary key last makes the order total, so pages stay stable when the
        // requested column has equal values.
        builder.orderBy("e.id");
        return builder.getQueryResult();
    }

    private void like(SelectBuilder<Person> builder, String property, String pattern, boolean caseInsensitive) {
        if (pattern != null) {
            if (caseInsensitive) {
                // Both sides are lower-cased; for example the pattern "Jo%" becomes
                // lower(e.loginName) like "jo%".
                builder.where().expr("lower(" + property + ")").like(pattern.toLowerCase());
            } else {
                builder.where().expr(property).like(pattern);
            }
        }
    }

    private void inPersons(SelectBuilder<Person> builder, Set<String> personIds) {
        if (personIds.isEmpty()) {
            // A role filter that matches nobody becomes the always-false 0 = 1, so no persons are
            // returned instead of the filter being dropped or an empty IN list being built.
            builder.where().expr("0 = 1");
        } else {
            builder.where().expr("e.id").inParams(personIds);
        }
    }

    /**
     * @return ids of the persons with a role of exactly the given role-unit name (strict), or with
     * one that is its subrole
     */
    private Set<String> findInRole(RoleUnitName roleUnitName, boolean strict) {
        // The query matches only the base name; parameters are compared in Java through the parsed
        // full name.
        List<Object[]> rows = em.createQuery("select r.person.id, r.fullName from Role r where r.roleName.name = ?1", Object[].class)
            .setParameter(1, roleUnitName.getName()).getResultList();
        Set<String> result = new HashSet<String>();
        for (Object[] row : rows) {
            RoleUnitName role = RoleUnitName.valueOf((String) row[1]);
            // Strict mode needs equality, and otherwise isSubRole decides.
            if (strict ? role.equals(roleUnitName) : role.isSubRole(roleUnitName)) {
                result.add((String) row[0]);
            }
        }
        return result;
    }

    @Override
    public Collection<String> findLikeId(String pattern) {
        // The pattern is passed unchanged, so the caller supplies the % and _ wildcards.
        return em.createQuery("select e.id from Person e where e.id like ?1", String.class)
            .setParameter(1, pattern).getResultList();
    }

    @Override
    public void removeDetail(PersonDetail detail) {
        // A null detail is ignored.
        if (detail != null) {
            em.remove(detail);
        }
    }

    @Override
    public Collection<Person> findForSecuirityRole(SecurityRole securityRole) {
        // Matches persons whose security role collection contains the given role.
        return em.createQuery("select e from Person e where ?1 member of e.securityRoles", Person.class)
            .setParameter(1, securityRole).getResultList();
    }
}
