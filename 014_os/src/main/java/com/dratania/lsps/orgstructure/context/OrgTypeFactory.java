package com.dratania.lsps.orgstructure.context;

import com.dratania.lsps.engine.lang.ExternalTypeFactory;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.os.dto.Performer;

import java.util.Collection;

import javax.ejb.Local;

/**
 * Local factory for the role-unit record types, and the resolution of performer sets.
 */
@Local
public interface OrgTypeFactory extends ExternalTypeFactory {

    /**
     * These are the only two record types of role-units that this factory serves.
     */
    String ROLE = "human::Role";
    String ORGANIZATION_UNIT = "human::OrganizationUnit";

    /**
     * @param performers role-unit and person records; null gives no performers
     * @return a performer for each role-unit and each existing person of the set
     */
    Collection<Performer> resolvePerformers(SetHolder performers);
}
