/*
 * Resolves the requested module IDs to modules, drops each module that another requested module
 * imports directly, and runs the chosen schema strategy for each remaining module through the
 * shared record service, concatenating the results. Drop-create runs only when the
 * ENABLE_DROP_CREATE setting parses as true. Schema errors become ModelUploadException, and a
 * missing module is raised as an AssertionError.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.engine.dao.SettingDao;
import com.dratania.lsps.engine.dto.SchemaOperationResult;
import com.dratania.lsps.engine.dto.SchemaUpdateStrategy;
import com.dratania.lsps.engine.ejb.SharedRecordServiceLocal;
import com.dratania.lsps.engine.exception.ModelUploadException;
import com.dratania.lsps.engine.exception.ModuleNotFoundException;
import com.dratania.lsps.engine.exception.SchemaException;
import com.dratania.lsps.engine.state.Setting;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;
import com.dratania.lsps.modulemanager.entity.Module;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
@PermitAll
public class SchemaUpdateServiceBean implements SchemaUpdateService {

    @EJB
    private SharedRecordServiceLocal sharedRecordService;
    @EJB
    private ModelManagementDao modelManagementDao;
    @EJB
    private SettingDao settingDao;

    @Override
    public List<SchemaOperationResult> updateModules(Collection<Long> moduleIds, SchemaUpdateStrategy strategy, boolean execute)
        throws ModelUploadException {

        List<SchemaOperationResult> results = new ArrayList<>();

        Set<Module> modules = new HashSet<>();
        for (Long id : moduleIds) {
            // Duplicate IDs collapse into a single set entry, as far as Module equality treats
            // them as equal.
            modules.add(modelManagementDao.findModuleById(id));
        }

        // keep only modules that are not imported by another requested module
        for (Module module : new ArrayList<>(modules)) {
            // A copy is iterated so that removals do not disturb the loop. Only direct imports are
            // removed: requesting A, B and C where A imports B and B imports C leaves only A.
            for (Module imported : module.getModuleImports()) {
                modules.remove(imported);
            }
        }

        // HashSet order applies, so the modules are updated in no fixed order.
        for (Module module : modules) {
            results.addAll(update(module.getId(), strategy, execute));
        }
        return results;
    }

    private List<SchemaOperationResult> update(long moduleId, SchemaUpdateStrategy strategy, boolean execute) throws ModelUploadException {
        try {
            switch (strategy) {
                case DROP_CREATE:
                    // A missing setting, a null value, or any text that Boolean.parseBoolean does
                    // not read as true keeps drop-create disabled; "yes", for example, disables
                    // it.
                    Setting setting = settingDao.getSetting("ENABLE_DROP_CREATE");
                    boolean dropCreateEnabled = setting != null && setting.getValue() != null && Boolean.parseBoolean(setting.getValue());
                    if (dropCreateEnabled) {
                        return sharedRecordService.dropCreateSchema(moduleId, execute);
                    } else {
                        throw new ModelUploadException("Setting ENABLE_DROP_CREATE"
                                + " is not set to true. Models cannot be uploaded with 'Drop Create schema'");
                    }
                case VALIDATE:
                    // Validation ignores the execute flag.
                    return sharedRecordService.validateSchema(moduleId);
                case UPDATE:
                    return sharedRecordService.updateSchema(moduleId, execute);
                // Both DO_NOTHING and any other strategy yield an empty list without calling the
                // service.
                case DO_NOTHING:
                    return Collections.<SchemaOperationResult> emptyList();
                default:
                    return Collections.<SchemaOperationResult> emptyList();
            }
        } catch (ModuleNotFoundException e) {
            // The IDs came from modules just loaded, so a missing module is raised as an
            // AssertionError instead of a checked exception.
            throw new AssertionError(e);
        } catch (SchemaException e) {
            // The schema error's message is kept and the error itself is attached as the cause.
            throw new ModelUploadException(e.getMessage(), e);
        }
    }
}
