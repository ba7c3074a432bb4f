/*
 * Declares the local EJB interface of functions that model tests call to reach engine internals.
 * Most methods take the ExecutionContext of the calling evaluation first, while the
 * reference-related ones and compareModelInstances take none. Results come back as the engine's
 * holder and Decimal types rather than plain Java collections or numbers. Failures surface as
 * ErrorException or its broader relatives.
 */
package com.dratania.lsps.engine.tester;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.type.Type;

import javax.ejb.Local;

/**
 * Functions of the library that tests of models use: access to internals of the engine, such as
 * evaluation levels, dirty tracking, optimistic lock conflicts and dynamic queries.
 */
@Local
public interface TestFunctions {

    /**
     * This method and the next share one signature and both declare ErrorException, so a test can
     * call them side by side and compare the outcomes.
     */
    String throwWithoutInterceptor(ExecutionContext ctx) throws ErrorException;

    String throwWithInterceptor(ExecutionContext ctx) throws ErrorException;

    BinaryHolder toBinary(ExecutionContext ctx, String str);

    String fromBinaryToString(ExecutionContext ctx, BinaryHolder binaryHolder);

    SetHolder findAllInSession(ExecutionContext ctx, Type type) throws ErrorException;

    /**
     * Dirty tracking is reached through the next four methods; setDirty and setIsTrackingDirty
     * take Boolean objects as model code passes them.
     */
    void addIsDirtyListener(ExecutionContext ctx);

    boolean isDirty(ExecutionContext ctx);

    void setDirty(ExecutionContext ctx, Boolean isDirty);

    void setIsTrackingDirty(ExecutionContext ctx, Boolean isTracking);

    String validationExceptionString(ExecutionContext ctx, Type type);

    Property getProperty(ExecutionContext ctx, ReferenceHolder ref);

    RecordHolder getPropertyRecord(ExecutionContext ctx, ReferenceHolder ref) throws ErrorException;

    /**
     * Takes no ExecutionContext; it works from the reference holder alone.
     */
    boolean isReferenceChanged(ReferenceHolder ref);

    SetHolder getOptimisticLockConflicts(ExecutionContext ctx, ListHolder levels, Boolean resetVersionForUnchanged);

    Object getReferencedValue(ReferenceHolder ref, String evaluationLevel) throws ErrorException;

    RecordHolder getReadOnlyRecord(ExecutionContext ctx, RecordHolder holder, String level);

    Object getClosureInLevelAndEvaluate(ExecutionContext ctx, Object holder, ListHolder arguments, String level);

    /**
     * This method and the three after it are the dynamic query entry points: two start from a
     * record type and two from a closure holding a query. The paging index and count arrive as
     * Decimal.
     */
    ListHolder dynamicQuery(ExecutionContext ctx, Type recordType, String iterator, String where, ListHolder ordering, Decimal index, Decimal count) throws ErrorException, ValidationException;

    /**
     * Extends the record-type query with a revision and a list of audit criteria.
     */
    ListHolder dynamicAuditQuery(ExecutionContext ctx, Type recordType, String iterator, String where, ListHolder ordering, Decimal index, Decimal count, Decimal revision, ListHolder auditCriteria) throws ErrorException, ValidationException;

    ListHolder dynamicQuery(ExecutionContext ctx, ClosureHolder closureWithQuery, String iterator, String where, ListHolder ordering, Decimal index, Decimal count) throws ErrorException, ValidationException;

    Decimal dynamicCountQuery(ExecutionContext ctx, Type recordType, String iterator, String where) throws ErrorException, ValidationException;

    Decimal dynamicCountQuery(ExecutionContext ctx, ClosureHolder closureWithQuery, String iterator, String where) throws ErrorException, ValidationException;

    /**
     * Declared with LspsException, which is broader than the ErrorException the other methods use.
     */
    void merge(ExecutionContext ctx, String evaluationLevel) throws LspsException;

    void setStringVar(ExecutionContext ctx, String name, String val);

    void setCompatibilityVersion(ExecutionContext ctx, String version, CollectionHolder moduleIds);

    Object getForeignKey(ExecutionContext ctx, RecordHolder record, Property property);

    /**
     * Compares two model instances by their ids, passed as Decimal with no ExecutionContext, and
     * returns the result as a String.
     */
    String compareModelInstances(Decimal modelInstanceId1, Decimal modelInstanceId2);
}
