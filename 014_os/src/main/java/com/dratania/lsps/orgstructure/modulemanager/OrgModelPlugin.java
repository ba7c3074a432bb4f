package com.dratania.lsps.orgstructure.modulemanager;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.modulemanager.ModelManagerPlugin;
import com.dratania.lsps.orgstructure.dao.RoleNameDao;
import com.dratania.lsps.orgstructure.entity.RoleName;
import com.dratania.lsps.orgstructure.model.Role;
import com.dratania.lsps.orgstructure.model.RoleUnit;
import com.dratania.lsps.orgstructure.model.RoleUnits;

import java.util.Collection;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Stores the names of the roles of an uploaded module, so persons can be put in them. Role names
 * stay when the module is removed, since persons may still be in them.
 */
@Stateless
@PermitAll
public class OrgModelPlugin implements ModelManagerPlugin {

    @EJB
    private ModelProviderClientService modelProviderService;
    @EJB
    private RoleNameDao roleNameDao;

    @Override
    public void postUploadModule(long moduleId, Map<String, String> properties) {
        ProcessModel processModel = ModelProviderImpl.getProcessModel(moduleId, modelProviderService);
        // A module that has no process model, or no role-units, has nothing to store.
        RoleUnits roleUnits = processModel == null ? null : processModel.getModule(RoleUnits.class);
        if (roleUnits == null) {
            return;
        }
        for (RoleUnit roleUnit : roleUnits.getRoleUnits()) {
            // Only roles are stored and other role-units are skipped. Names already stored are
            // left alone, so uploading the same module again adds no duplicates.
            if (roleUnit instanceof Role && roleNameDao.findById(roleUnit.getName()) == null) {
                roleNameDao.persist(new RoleName(roleUnit.getName()));
            }
        }
    }

    /**
     * Nothing to do here, because postUploadModule already stored the names for each module.
     */
    @Override
    public void postUpload(Collection<Long> moduleIds, Map<String, String> properties) {
        // the role names are stored per module
    }

    @Override
    public void preRemoveModule(long moduleId) {
        // persons may still be in the roles of the module
    }
}
