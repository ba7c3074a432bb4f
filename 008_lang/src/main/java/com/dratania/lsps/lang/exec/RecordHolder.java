package com.dratania.lsps.lang.exec;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.RecordType;

import java.util.Map;

/**
 * An interface for a record holder that is used mainly for record objects. Its main purpose is to
 * provide access to a properties and methods of a record object. Also, it hides from it records
 * that may be used for manipulation with record objects such as logging records, proxies etc.
 */
public interface RecordHolder extends ValueHolder, AssociationHandler {

    /**
     * Narrows the return type so that record holders always report a record type.
     */
    @Override
    RecordType getType();

    /**
     * Gets the property with a given name.
     *
     * @param propertyName
     *            name of the property
     * @return property
     */
    Object getProperty(String propertyName);

    /**
     * Sets the property with a given name.
     *
     * @param propertyName
     *            name of the property
     * @param value
     *            value to set
     */
    void setProperty(String propertyName, Object value);

    /**
     * Gets an identification that is usually used in the string format of entities.
     *
     * @return identification string
     */
    String getIdentificationString();

    /**
     * Gets the version. The non-null value should be provided for entity and mixin.
     *
     * @return version
     */
    Long getVersion();

    /**
     * Gets the java identification that is completely handled by a given java object.
     *
     * @return Java identification
     */
    Object getJavaIdentification();

    /**
     * Returns a map that allows iteration of all property values. It is provided mainly for the need of persistence and Iterable
     * interface.
     *
     * @return map of the property values
     */
    Map<String, Object> asMap();

    /**
     * Removes the object.
     *
     * @param simpleRemoval
     *            indicates whether a lazy removal is possible
     */
    void remove(boolean simpleRemoval);

    /**
     * Gets the evaluation level.
     *
     * @return evaluation level
     */
    String getEvaluationLevel();

    /**
     * Gets the base level entity id.
     *
     * @return base level entity id
     */
    long getBaseLevelEntityId();

    /**
     * Gets the record holder for the base level.
     *
     * @return base level holder
     */
    RecordHolder getBaseLevelHolder();

    /**
     * Indicates whether the record has any relevant changes to skip an optimistic lock check, i.e. whether it was changed in current
     * transaction or whether it is necessary to initialize certain resources to detect changes. Unlike in case of entity, relevant
     * changes for a record are all changes and therefore in LSPS the term has mainly meaning for entities and entity mixins.
     *
     * @return {@code true} if there are changes otherwise {@code false}
     */
    boolean hasOptimisticLockRelevantChanges();

    /**
     * Gets information whether the entity has been removed.
     *
     * @return {@code true} if the entity has been removed otherwise {@code false}
     */
    boolean isRemoved();

    /**
     * Gets the particular namespace.
     *
     * @param stepRoot
     *            root of the section
     * @return namespace for a given section if any, otherwise outer namespace
     */
    Namespace getNamespace(Namespace stepRoot);

    /**
     * The main purpose of this method is to get underlying Java representation of LSPS record. It needs to reflect proxies which is
     * different from proxy holder which do not behave a record holder.
     *
     * @return underlying Java object
     */
    Object getJavaObject();

    /**
     * Creates a value with change notification.
     *
     * @param convertedRecord
     *            the record that will be proxied
     * @param createForEachProperty
     *            the {@code true} if the proxy is for each property, otherwise {@code false}
     * @return change proxy value
     */
    RecordHolder createChangeProxy(RecordHolder convertedRecord, boolean createForEachProperty);

    /**
     * Merges the original record with the proxy record. It is mainly used for mixing the original entity mixin's version with its new
     * version.
     *
     * @param currentNamespace
     *            current namespace
     * @param closure
     *            structure used for null values
     * @return record holder representing the record
     * @throws LspsException
     *             if a error occurs
     */
    RecordHolder mergeChanges(Namespace currentNamespace, boolean closure) throws LspsException;

    /**
     * Gets the proxy level (if the value is proxy, otherwise {@code 0}).
     *
     * @return proxy level
     */
    int getProxyLevel();

    /**
     * Gets the original record.
     *
     * @return the original record if the record is proxy, otherwise {@code null}
     */
    RecordHolder getOriginalRecord();

    /**
     * Gets the proxied object.
     *
     * @return the proxied object if the record is proxy, otherwise itself
     */
    RecordHolder getProxiedRecord();

    /**
     * Gets the proxy set.
     *
     * @return proxy set
     * @see #createPropertyProxy(HolderFactory, String, RecordHolder)
     */
    RecordHolder getProxySet();

    /**
     * Gets the record for a given proxy level.
     *
     * @param proxyLevel
     *            proxy level
     * @return record for the proxy level
     */
    RecordHolder getRecordOnProxyLevel(int proxyLevel);

    /**
     * Creates the record proxy where the given proxy is used only for an appropriate property. This proxy is also known as a property
     * proxy.
     *
     * @param holderFactory
     *            holder factory
     * @param propertyName
     *            property name of the proxied record property
     * @param proxyValue
     *            modified proxy value
     */
    void createPropertyProxy(HolderFactory holderFactory, String propertyName, RecordHolder proxyValue);

    /**
     * Gets the indication whether the record is proxy value.
     *
     * @return {@code true} if the value is a proxy value otherwise {@code false}
     */
    boolean isProxy();

    /**
     * The main purpose of this method is the need for calling methods from the Java application.
     *
     * @param currentNamespace
     *            the most nested namespace
     * @param functionSignature
     *            function signature
     * @param arguments
     *            argument array
     * @return return value by the method otherwise {@code null}
     * @throws ErrorException
     *             if there was any error
     */
    Object executeMethod(Namespace currentNamespace, FunctionSignature functionSignature, Object... arguments) throws ErrorException;

    /**
     * The main purpose of this method is compiling records in the scope of one transaction. This is especially important for entities
     * that are uniquely recognized among compiled records by its unique identificator.
     *
     * @param key
     *            key for access to the compiling information, usually transaction
     * @return underlying default record or compiled record for a given key
     */
    RecordHolder getCompiled(Object key);

    /**
     * Sets the compiled record.
     * <p>
     * Method must be able to store multiple compiled records (by multiple mvm threads) for a given key. However, once a record is
     * compiled the not-compiled should no longer be returned.
     *
     * @param compiledRecord
     *            the compiled record that shares the same rID
     */
    void setCompiled(RecordHolder compiledRecord);
}
