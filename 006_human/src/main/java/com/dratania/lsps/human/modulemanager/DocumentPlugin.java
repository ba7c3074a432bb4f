package com.dratania.lsps.human.modulemanager;

import com.dratania.lsps.human.dao.SavedDocumentDao;
import com.dratania.lsps.human.entity.SavedDocumentEntity;
import com.dratania.lsps.modulemanager.ModelManagerPlugin;

import java.util.Collection;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Removes the saved documents of a module that is removed: their state cannot be opened without
 * the module.
 */
@Stateless
@PermitAll
public class DocumentPlugin implements ModelManagerPlugin {

    @EJB
    private SavedDocumentDao savedDocumentDao;

    /**
     * The container uses this constructor and injects the DAO; the other sets it directly.
     */
    public DocumentPlugin() {
    }

    public DocumentPlugin(SavedDocumentDao savedDocumentDao) {
        this.savedDocumentDao = savedDocumentDao;
    }

    @Override
    public void postUploadModule(long moduleId, Map<String, String> properties) {
        // nothing is kept per module on upload
    }

    @Override
    public void postUpload(Collection<Long> moduleIds, Map<String, String> properties) {
        // nothing is kept per module on upload
    }

    @Override
    public void preRemoveModule(long moduleId) {
        // Every saved document found for the module is removed one by one before the module goes.
        for (SavedDocumentEntity saved : savedDocumentDao.find(null, moduleId)) {
            savedDocumentDao.remove(saved);
        }
    }
}
