package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.Type;

import java.util.Date;

import javax.ejb.Local;

/**
 * Interface for data query functions.
 */
@Local
public interface QueryFunctions {

    /**
     * Gets all records of the given type.
     * @param ctx Context
     * @param type The shared record type of records to get.
     * @return List of records.
     */
    public ListHolder findAll(final ExecutionContext ctx, Type type) throws ErrorException;

    /**
     * Gets the record with the given type and primary key.
     * @param ctx Context
     * @param id The primary key.
     * @param type The shared record type of the record to get.
     * @return the record with the given type and primary key.
     */
    public RecordHolder findById(final ExecutionContext ctx, final Object id, final Type type) throws ErrorException;

    /**
     * Gets the record with the given type and primary key.
     * @param ctx Context
     * @param id The primary key.
     * @param type The shared record type of the record to get.
     * @param revision Revision number or null if current.
     * @return the record with the given type and primary key.
     */
    public RecordHolder findById(final ExecutionContext ctx, final Object id, final Type type, Decimal revision) throws ErrorException;

    /**
     * Get list of audit revisions for given record in time interval.
     * @param ctx context
     * @param id id
     * @param type type
     * @param from from
     * @param to to
     * @return list of audit revisions for given record in time interval.
     * @throws ErrorException error
     */
    public ListHolder getRevisions(final ExecutionContext ctx, final Object id, final Type type, Date from, Date to) throws ErrorException;
}
