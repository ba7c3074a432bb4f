package com.dratania.lsps.engine;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.ProcessModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The compiled process models of the modules loaded on this server, with the types resolved in them.
 */
public final class ModelCache {

    public static final ModelCache INSTANCE = new ModelCache();

    /**
     * Both maps hold the same Entry objects. registerModule and removeModule change them together.
     */
    private final Map<Long, Entry> byId = new ConcurrentHashMap<>();

    private final Map<String, Entry> byHash = new ConcurrentHashMap<>();

    private ModelCache() {
    }

    /**
     * A cached module: its process model, when it was loaded, and the types resolved in it.
     */
    private static final class Entry {

        private final String hash;

        private final ProcessModel processModel;

        /**
         * Set when the entry is built, that is, when registerModule runs.
         */
        private final Date loadDate = new Date();

        /**
         * A concurrent map, because resolveType adds to it without any other locking.
         */
        private final Map<String, Type> types = new ConcurrentHashMap<>();

        private Entry(final String hash, final ProcessModel processModel) {
            this.hash = hash;
            this.processModel = processModel;
        }
    }

    /**
     * Registering an id again replaces its entry, so the types resolved under the old entry are
     * dropped.
     */
    public void registerModule(final long moduleId, final String moduleHash, final ProcessModel processModel) {
        final Entry entry = new Entry(moduleHash, processModel);
        byId.put(moduleId, entry);
        byHash.put(moduleHash, entry);
    }

    /**
     * @return whether the module was cached.
     */
    public boolean removeModule(final long moduleId) {
        final Entry entry = byId.remove(moduleId);
        if (entry == null) {
            return false;
        }
        // The hash comes from the removed entry, so callers only need the id.
        byHash.remove(entry.hash);
        return true;
    }

    public Collection<Long> getRegisteredModuleIds() {
        // A snapshot copy that later registrations or removals do not change.
        return new ArrayList<>(byId.keySet());
    }

    public ProcessModel getProcessModelIfCached(final long moduleId) {
        final Entry entry = byId.get(moduleId);
        return entry == null ? null : entry.processModel;
    }

    public ProcessModel getProcessModelIfCached(final String moduleHash) {
        final Entry entry = byHash.get(moduleHash);
        return entry == null ? null : entry.processModel;
    }

    /**
     * @return when the module was cached; null when it is not cached.
     */
    public Date getLoadDate(final long moduleId) {
        final Entry entry = byId.get(moduleId);
        // Returns a copy, since Date is mutable and the cached load date must not change.
        return entry == null ? null : new Date(entry.loadDate.getTime());
    }

    /**
     * Resolves the type name in the namespace of the module, loading the module when it is not
     * cached; a resolved type is kept with the module.
     */
    public Type resolveType(final String type, final long moduleId, final ModelProviderClientService modelProviderService) {
        // The process model is fetched before the entry is looked up. When no entry exists, the
        // type is parsed each time and not kept.
        final ProcessModel processModel = ModelProviderImpl.getProcessModel(moduleId, modelProviderService);
        final Entry entry = byId.get(moduleId);
        Type result = entry == null ? null : entry.types.get(type);
        if (result == null) {
            try {
                // The ValidationException becomes unchecked, with the type and module id in the
                // message.
                result = new Parser(processModel.getLangModule()).parseType(type);
            } catch (final ValidationException e) {
                throw new LspsRuntimeException("Type " + type + " cannot be resolved in module " + moduleId, e);
            }
            if (entry != null) {
                entry.types.put(type, result);
            }
        }
        return result;
    }

    /**
     * @return whether records of the referencing type can refer to records of the type: the module of
     * the referencing type is the module of the type or imports it. Unknown when the referencing module
     * is not cached, which counts as possible.
     */
    public boolean canBeReferencedBy(final RecordType type, final RecordType referencingType) {
        // The referencing module is matched by process model name, not id, and the first cached
        // entry with that name decides.
        for (final Entry entry : byId.values()) {
            if (entry.processModel.getName().equals(referencingType.getModuleName())) {
                return entry.processModel.getImport(type.getModuleName()) != null;
            }
        }
        return true;
    }

    /**
     * @return whether the association can refer to records of the type.
     */
    public boolean canBeReferencedBy(final RecordType type, final RecordAssociation association) {
        return canBeReferencedBy(type, association.getRecordType());
    }
}
