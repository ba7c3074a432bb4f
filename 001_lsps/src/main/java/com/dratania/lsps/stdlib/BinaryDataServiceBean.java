/*
 * Stores, reads and deletes binary entries kept as BinaryData entities. Incoming bytes are turned
 * into a JDBC Blob through Hibernate's LobCreator on the session behind the injected
 * EntityManager. The Blob is wrapped in a BinaryData entity and persisted through the DAO, and the
 * entity's id is returned. Reads look the entity up by id and copy the Blob's whole content into a
 * BinaryEntry DTO. Bulk deletes are passed straight to the DAO, and metadata tagging loops over
 * the entities the DAO returns.
 */
package com.dratania.lsps.stdlib;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.ErrorRuntimeException;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.engine.BinaryDataMetadata;
import com.dratania.lsps.engine.dto.BinaryEntry;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.ejb.BinaryDataServiceRemote;
import com.dratania.lsps.engine.exception.BinaryEntryNotFoundException;
import com.dratania.lsps.engine.state.BinaryData;
import com.dratania.lsps.stdlib.dao.BinaryDataDao;

import java.sql.Blob;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Hibernate;
import org.hibernate.Session;

@Stateless @PermitAll
public class BinaryDataServiceBean extends SecureAndLoggingService implements BinaryDataServiceLocal, BinaryDataServiceRemote {
    @EJB
    private BinaryDataDao dao;

    @PersistenceContext(unitName = "lsps-engine")
    private EntityManager entityManager;

    public BinaryDataServiceBean() {
    }

    /**
     * Used for wiring without container injection; both collaborators must be non-null or
     * construction fails.
     */
    public BinaryDataServiceBean(EntityManager entityManager, BinaryDataDao dao) {
        this.dao = Assert.checkNotNull(dao, "dao");
        this.entityManager = Assert.checkNotNull(entityManager, "entityManager");
    }

    @RightsAllowed("Binary:Add") @Override
    public long addBinaryEntry(String fileName, String description, com.dratania.lsps.common.ByteData data) {
        // Only converts the bytes to a Blob and leaves persisting to the Blob overload; a null
        // byte array becomes an empty Blob in createBlob.
        return addBinaryEntry(fileName, description, createBlob(data.getData()));
    }

    @RightsAllowed("Binary:Add")
    public long addBinaryEntry(String fileName, String description, Blob data) {
        BinaryData entry = new BinaryData(fileName, description, data);
        dao.persist(entry);
        return entry.getId();
    }

    @RightsAllowed("Binary:Add") @Override
    public Blob createBlob(byte[] data) {
        try {
            // LobCreator needs the Hibernate Session, so it is unwrapped from the JPA
            // EntityManager and the Blob is created for that persistence context.
            Session session = entityManager.unwrap(Session.class);
            // A null array gives an empty Blob instead of an error.
            return Hibernate.getLobCreator(session).createBlob(data != null ? data : new byte[0]);
        } catch (Exception e) {
            throw new ErrorRuntimeException("BinaryDataError", e);
        }
    }

    @RightsAllowed("Binary:Add")
    public long addBinaryEntryWithMetadata(String fileName, String description, com.dratania.lsps.common.ByteData data, List<BinaryDataMetadata> metadata) {
        Blob blob = createBlob(data.getData());

        // The metadata list is given to the entity before the single persist call, so it goes with
        // the new entry.
        BinaryData entry = new BinaryData(fileName, description, null, blob, metadata);
        dao.persist(entry);
        return entry.getId();
    }

    @RightsAllowed("Binary:Read") @Override
    public BinaryEntry getBinaryEntry(long entryId) {
        BinaryData entry = dao.findById(entryId);
        // An unknown id returns null here, while deleteBinaryEntry throws for the same case.
        if (entry == null) { return null; }
        // The whole Blob content is read into memory to build the DTO.
        return new BinaryEntry(entry.getId(), entry.getFilename(), entry.getMime(), entry.getSize(), entry.getDescription(), getData(entry.getContent()));
    }

    @RightsAllowed("Binary:Delete") @Override
    public void deleteBinaryEntry(long entryId) throws BinaryEntryNotFoundException {
        BinaryData entry = dao.findById(entryId);
        // A missing entry is reported with the checked BinaryEntryNotFoundException, not ignored.
        if (entry == null) {
            throw new BinaryEntryNotFoundException(entryId);
        }

        dao.remove(entry);
    }

    private byte[] getData(Blob blob) {
        try {
            // JDBC Blob positions start at 1, so this reads from the first byte for the full
            // length.
            return blob.getBytes(1, (int) blob.length());
        } catch (SQLException e) {
            throw new ErrorRuntimeException("BinaryDataError",e);
        }
    }

    public void deleteForIds(List<Long> ids) {
        // In the JPA DAO, a null or empty list returns without running a query.
        dao.deleteForIds(ids);
    }

    public void deleteBinaryDataLoadedByDocument(long savedDocumentId) {
        dao.deleteBinaryDataLoadedByDocument(savedDocumentId);
    }

    public void deleteBinaryDataLoadedByTodo(long todoId) {
        dao.deleteBinaryDataLoadedByTodo(todoId);
    }

    /**
     * Fetches the entities for the ids and calls addMetadata on each; no separate save call
     * follows.
     */
    public void addMetadata(List<Long> binaryDataIds, String name, String value) {
        Collection<BinaryData> data = dao.findByIds(binaryDataIds);
        for (BinaryData binaryData : data) {
            binaryData.addMetadata(name, value);
        }
    }
}
