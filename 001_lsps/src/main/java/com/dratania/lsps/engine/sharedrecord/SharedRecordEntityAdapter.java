/*
 * Maps runtime record values to Hibernate-mapped entities for shared record types, on top of
 * ExternalRecordEntityAdapter. Reads first check the external value's cache of nonshared
 * associations and otherwise read the entity and convert the result with
 * RuntimeToHibernateConverter; writes convert the value back and hand it to the subclass's
 * setToEntity. Reads of non-identification fields register a wait, and writes register a change,
 * both keyed by getFieldNtf and stored in components of the current ExecutionTransactionData. The
 * Hibernate session is held in a field and replaced lazily once it closes. Replacing it clears the
 * entities of all shared record adapters in the same model instance, so they reload against the
 * new session.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorRuntimeException;
import com.dratania.lsps.common.ExecutionTransactionData;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.hibernate.SharedRecordUtils;
import com.dratania.lsps.engine.CurrentState;
import com.dratania.lsps.engine.ModelCache;
import com.dratania.lsps.engine.ModelInstanceTransactionStack;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.SharedRecordNotifierData;
import com.dratania.lsps.engine.lang.AssociationEnd;
import com.dratania.lsps.engine.lang.ExternalRecordEntityAdapter;
import com.dratania.lsps.engine.lang.ExternalRecordHolder;
import com.dratania.lsps.engine.lang.ExternalTypeFactory;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.ExternalRecordAssociation;
import com.dratania.lsps.lang.type.ExternalRecordType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.SharedRecordAssociation;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordField;
import com.dratania.lsps.model.sharedrecord.SharedRecordProperty;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.engine.spi.SessionImplementor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter for entity for shared record types from Hibernate
 * 
 */
public abstract class SharedRecordEntityAdapter extends ExternalRecordEntityAdapter {
	private static final Logger logger = LoggerFactory.getLogger(ExternalRecordEntityAdapter.class.getName());
	private static final String NULL_FIELD_ERROR = "NullFieldError";
	/**
	 * The %s receives the record type's full name, a dot and the property name, as built in
	 * validate.
	 */
	private static final String NULL_FIELD_MSG = "Not-null field %s is null";

	/**
	 * Supplies the JNDI name for the session factory, the type lookup in removeFromAllAssociations
	 * and the translation of HibernateExceptions.
	 */
	private final SharedRecordConfiguration configuration;
	/**
	 * Not final: getSession swaps in a fresh session when this one is closed, and
	 * clearEntity(Session) lets another adapter's getSession push its new session here.
	 */
	private Session session;
	/**
	 * When true, neither clearEntity variant drops the entity, so a session change does not force
	 * this adapter to reload.
	 */
	private boolean isAuxiliary = false;

	/**
	 * Assert.checkNotNull rejects a null configuration or session, so the adapter always starts
	 * with an open-or-closed session rather than none.
	 */
	public SharedRecordEntityAdapter(Object entity, ExternalValue externalValue, SharedRecordConfiguration configuration, RecordType type,
			ModelInstance modelInstance, ModelProviderClientService modelProviderService, Session session, boolean isAuxiliary) {
		super(entity, externalValue, type, modelInstance, modelProviderService);
		this.configuration = Assert.checkNotNull(configuration, "configuration");
		this.session = Assert.checkNotNull(session, "session");
		this.isAuxiliary = isAuxiliary;
	}

	/**
	 * True when the entity was cleared, for example by a session swap, or when the held session is
	 * missing or closed.
	 */
	public boolean needsToBeReloaded() {
		return getEntityInternal() == null || session == null || ((SessionImplementor) session).isClosed();
	}

	/**
	 * Return new hibernate session if previous is closed
	 * 
	 * @return new session or old session if was still open
	 */
	protected Session getSession() {
		// Only a missing or closed session is replaced. The field is assigned before the sweep, so
		// if this adapter's own holder is among the runtime values, clearEntity(Session) finds the
		// same session and only drops the entity.
		if (session == null || ((SessionImplementor) session).isClosed()) {
			session = SharedRecordUtils.getSessionFactory(configuration.getJndiName()).getCurrentSession();
			cleanLoadedEntitiesAndSetSession(session);
		}
		return session;
	}

	/**
	 * Visits every runtime value of the model instance, but only holders whose adapter is a
	 * SharedRecordEntityAdapter; each one adopts the new session and drops its entity unless it is
	 * auxiliary.
	 */
	private void cleanLoadedEntitiesAndSetSession(Session session) {
		for (Object value : getModelInstance().getRuntimeValues().values()) {
			if (value instanceof ExternalRecordHolder) {
				ExternalRecordEntityAdapter adapter = ((ExternalRecordHolder) value).getAdapter();
				if (adapter instanceof SharedRecordEntityAdapter) {
					((SharedRecordEntityAdapter) adapter).clearEntity(session);
				}
			}
		}
	}
	
	public void reloadEntity() {
		// Goes through getSession so the primary key is parsed and the entity loaded with an open
		// session.
		session = getSession();
		Serializable primaryKey = (Serializable) RuntimeToHibernateConverter.parsePrimaryKeyString(session, getType(),
				getEntityIdentificationString());

		setEntityInternal(SharedEntityLoader.getEntity(getModelProviderService(), getSharedRecordType(), primaryKey, getAuditRevisionId()));
		// A record that no longer exists clears every runtime value of the model instance, not
		// just this adapter's entity.
		if (getEntityInternal() == null) {
			getModelInstance().clearRuntimeValues();
		}
	}

	/**
	 * Get {@link SharedRecordType} of this class
	 */
	public SharedRecordType getSharedRecordType() {
		return getType().getExtension(SharedRecordType.class);
	}

	/**
	 * Get hibernate-aware converter
	 */
	protected RuntimeToHibernateConverter getHibernateConverter() {
		return RuntimeToHibernateConverter.get(getModelInstance(), getModelProviderService());
	}

	/**
	 * The value is read through super before any registration, and it is returned whether or not a
	 * wait was registered. Identification fields never register. Nothing is registered unless
	 * CurrentState asks for it and a current model instance transaction exists.
	 */
	@Override
	public Object getProperty(String name) {
		Object value = super.getProperty(name);
		if (!isIdentificationField(name) && CurrentState.isRegisterWaitingForSharedRecordChange()) {
			ModelInstanceTransactionStack modelInstanceTransactionStack = getCurrentTransactionData().getComponent(ModelInstanceTransactionStack.class);
			if (modelInstanceTransactionStack != null && modelInstanceTransactionStack.getCurrent() != null) {
				modelInstanceTransactionStack.getCurrent().registerWaitingForSharedRecordChange(getFieldNtf(name));
			}
		}

		return value;
	}

	/**
	 * Names without a SharedRecordField, such as associations, count as non-identification.
	 */
	private boolean isIdentificationField(String name) {
		SharedRecordField field = getSharedRecordType().getField(name);
		return field == null ? false : field.isIdentification();
	}

	protected Object getPropertyInternal(String name) {
		try {
			RecordProperty property = getType().getProperty(name);

			// check if we need to store value of non-shared association to cache
			boolean addToNonsharedAssociationCache = false;
			// The cache is consulted only once the external value exists and the property's field
			// carries a SharedRecordField. A hit is converted with the generic converter and never
			// touches the entity.
			if (isExternalValueCreated() && property.getField().getExtension(SharedRecordField.class) != null) {
				ComplexValue value = getExternalValue().getFromCachedNonsharedAssociations(property.getName());
				if (value != null) {
					return getConverter().convertToRuntime(value);
				}

				// A miss marks the value to be cached after it is read from the entity.
				addToNonsharedAssociationCache = true;
			}

			SharedRecordProperty sharedRecordProperty = property.getExtension(SharedRecordProperty.class);
			// A property without its own SharedRecordProperty extension is read through its field,
			// cast to RecordProperty.
			Object hibernateValue = getFromEntity(sharedRecordProperty != null ? property : (RecordProperty) property.getField());
			Object runtimeValue = convertToRuntime(property, hibernateValue);

			// store value of non-shared association to cache
			if (addToNonsharedAssociationCache) {
				addToNonSharedAssociationCache(property, runtimeValue);
			}

			return runtimeValue;
		} catch (HibernateException e) {
			// HibernateExceptions are turned into runtime exceptions based on the configuration,
			// the same way as in setPropertyInternal and remove.
			throw RuntimeToHibernateConverter.convertHibernateException(configuration, e);
		}
	}

	/**
	 * isUpdateNecessary passes the result straight to Hibernate.isInitialized to decide whether an
	 * association is loaded.
	 */
	protected abstract Object getRawFromEntity(RecordProperty property);

	/**
	 * Convert hibernate value to runtime object
	 */
	protected Object convertToRuntime(RecordProperty property, Object object) {
		// getSession may open a new session and clear other adapters' entities before the
		// conversion runs.
		return getHibernateConverter().convertToRuntime(getSession(), configuration, this, property.getName(), property.getType(), object, null);
	}

	private ExecutionTransactionData getCurrentTransactionData() {
		return ExecutionTransactionData.current(getModelProviderService().getTransactionSynchronizationRegistry(),
				null);
	}

	/**
	 * Convert runtime object to hibernate value
	 */
	private Object convertToHibernate(Type objectType, Object object) {
		// The JNDI name here comes from the record type's SharedRecordType extension, not from the
		// configuration field.
		return RuntimeToHibernateConverter.convertToHibernate(getSession(), getType().getExtension(SharedRecordType.class).getJndi(), objectType,
				object);
	}

	protected void setProperties(Map<?, ?> values) {
		for (RecordProperty property : getType().getPropertiesMap().values()) {
			SharedRecordProperty sharedRecordProperty = property.getExtension(SharedRecordProperty.class);
			
			if (sharedRecordProperty != null && sharedRecordProperty.isAutoGenerated()) {
				// auto generated properties
				continue;
			}

			Object val = values.get(property.getName());
			setPropertyInternal(property, processValueToSet(val, property), true);
		}
	}

	protected void setFieldsAndNotNullAssociations(Map<?, ?> values) {
		for (RecordProperty property : getType().getPropertiesMap().values()) {
			SharedRecordProperty sharedRecordProperty = property.getExtension(SharedRecordProperty.class);

			if (sharedRecordProperty != null && !sharedRecordProperty.isAutoGenerated() && (!sharedRecordProperty.isNullable() || (sharedRecordProperty instanceof SharedRecordField))) {
				Object val = values.get(property.getName());
				setPropertyInternal(property, processValueToSet(val, property), true);
			}
		}
	}

	protected void setNullableAssociations(Map<?, ?> values) {
		for (RecordProperty property : getType().getPropertiesMap().values()) {
			SharedRecordProperty sharedRecordProperty = property.getExtension(SharedRecordProperty.class);

			if (sharedRecordProperty != null && sharedRecordProperty instanceof SharedRecordAssociation && sharedRecordProperty.isNullable()) {
				Object val = values.get(property.getName());
				setPropertyInternal(property, processValueToSet(val, property), true);
			}
		}
	}
	
	@Override
	protected void setPropertyInternal(RecordProperty property, Object value, boolean ignoreCompositions) {
		try {
			// A change is recorded only after super returns normally, so a failing write produces
			// no notification.
			super.setPropertyInternal(property, value, ignoreCompositions);
			SharedRecordNotifierData sharedRecordNotifierData = getCurrentTransactionData().getComponent(SharedRecordNotifierData.class);
			if (sharedRecordNotifierData != null) {
				sharedRecordNotifierData.addSharedRecordChange(getFieldNtf(property.getName()));
			}
		} catch (HibernateException e) {
			throw RuntimeToHibernateConverter.convertHibernateException(configuration, e);
		}
	}

	/**
	 * Joins module, type name, entity identification string and property name through
	 * QID.getFullName. The same key serves both waits in getProperty and change notifications, so
	 * they match only for the same entity and property.
	 */
	private String getFieldNtf(String name) {
		return QID.getFullName(getType().getModuleName(), getType().getName(), getEntityIdentificationString(), name);
	}

	protected void validate(Object object, RecordProperty prop) {
		SharedRecordProperty property = prop.getExtension(SharedRecordProperty.class);
		if (property != null) {
			String fieldId = property.getProperty().getRecordType().getFullName() + "." + property.getProperty().getName();

			if (!property.isNullable() && !property.isAutoGenerated() && !property.isVersion()) {
				if (object == null) {
					if (property instanceof SharedRecordAssociation) {
						SharedRecordAssociation association = (SharedRecordAssociation) property;
						if (!association.getAssociation().isTargetComposition()) {
							throw new ErrorRuntimeException(NULL_FIELD_ERROR, String.format(NULL_FIELD_MSG, fieldId));
						}
					} else {
						throw new ErrorRuntimeException(NULL_FIELD_ERROR, String.format(NULL_FIELD_MSG, fieldId));
					}
				}
			}
		}
	}

	/**
	 * A string longer than its column is cut to the column length, with a warning that includes
	 * the full value. For example, with a column length of 10, a 14-character value keeps its
	 * first 10 characters. Non-strings and properties without a SharedRecordField pass through
	 * unchanged.
	 */
	protected Object processValueToSet(Object value, RecordProperty property) {
		SharedRecordField field = property.getExtension(SharedRecordField.class);

		// string value too long are stripped and accompanied with warning
		if (field != null && field.getField().getType() instanceof StringType && value instanceof String
				&& ((String) value).length() > field.getColumn().getLength()) {
			logger.warn(new StringBuilder().append("Setting field ").append(property.getName()).append(" of type ")
					.append(getSharedRecordType().getFullName()).append(": value exceed maximum allowed length ")
					.append(field.getColumn().getLength()).append(", it will be stripped.\n").append("Value : ").append(value).toString());
			value = ((String) value).substring(0, field.getColumn().getLength());
		}
		return value;
	}

	/**
	 * The converted value goes to the entity, while the runtime value goes to the cache that
	 * getPropertyInternal checks first.
	 */
	protected void setField(RecordProperty property, Object value) {
		Object hibernateValue = convertToHibernate(property.getType(), value);
		setToEntity(property, hibernateValue);

		//add value of shared field to cache
		addToNonSharedAssociationCache(property, value);
	}

	/**
	 * Unlike setPropertyInternal, this does not translate HibernateExceptions; it records the
	 * change only after super returns.
	 */
	@Override
	public void setThisSideOfAssociation(String name, Object value) {
		super.setThisSideOfAssociation(name, value);
		SharedRecordNotifierData sharedRecordNotifierData = getCurrentTransactionData().getComponent(SharedRecordNotifierData.class);
		if (sharedRecordNotifierData != null) {
			sharedRecordNotifierData.addSharedRecordChange(getFieldNtf(name));
		}
	}

	/**
	 * Receives a value already converted by convertToHibernate.
	 */
	protected abstract void setToEntity(RecordProperty property, Object value);

	@Override
	public void remove(boolean isCascaded) {
		try {
			super.remove(isCascaded);
		} catch (HibernateException e) {
			throw RuntimeToHibernateConverter.convertHibernateException(configuration, e);
		}
	}

	/**
	 * The empty body means nothing is detached from previous parents for shared records.
	 */
	protected void removeAddedFromOldParents(RecordAssociation association, RecordAssociation reverseAssociation, RecordHolder added) {
	}

	protected void removeFromAllAssociations(Set<ExternalRecordAssociation> ignoreAssociations) {
		RuntimeToPersistentConverter converter = getConverter();
		// The entities already in the session's persistence context are copied, so the loop works
		// on a snapshot. Entities not yet loaded are never examined. This adapter's own entity is
		// excluded.
		Collection<Object> allEntities = new ArrayList<Object>(((SessionImplementor) getSession()).getPersistenceContext().getEntitiesByKey()
				.values());
		allEntities.remove(getEntity());

		for (Object entity : allEntities) {
			RecordType entityType = configuration.getTypes().getTypeForEntityName(getEntityName(entity), new SharedRecordAncestorLookup())
					.getRecordType();
			ExternalRecordHolder holder = null;
			if (ModelCache.INSTANCE.canBeReferencedBy(getType(), entityType)) {
				ExternalTypeFactory typeFactory = converter.getTypeFactory(entityType);
				for (RecordAssociation assoc : entityType.getAssociations()) {
					SharedRecordAssociation sharedRecordAssociation = assoc.getExtension(SharedRecordAssociation.class);
					// Only nullable shared associations that can reference this type and are not
					// in ignoreAssociations are touched, so a non-nullable reference is never set
					// to null here.
					if (ModelCache.INSTANCE.canBeReferencedBy(getType(), assoc) && sharedRecordAssociation != null &&
						sharedRecordAssociation.isNullable() && !ignoreAssociations.contains(sharedRecordAssociation)) {
						// The holder is looked up, or built from the entity, only when the first
						// matching association of that entity is found, and is then reused for its
						// other associations.
						if (holder == null) {
							holder = getModelInstance().getHolderForEntity(entity);
							if (holder == null) {
								holder = (ExternalRecordHolder) typeFactory.convertJavaObjectToHolder(getModelInstance(), entityType, entity);
							}
						}
						if (holder == null) {
							throw new LspsRuntimeException("Holder for entity not found " + entity);
						}

						// Ends that are removed or not yet initialized are skipped, so no entity
						// is loaded just to drop the reference.
						if (holder.isUpdateNecessary(assoc.getName())) {
							AssociationEnd.get(holder, assoc).removeEntity(getHolder());
						}
					}
				}
			}
		}
	}

	private String getEntityName(Object entity) {
		// Entities implementing ExternalRecordEntity report their own entity name; any other
		// entity falls back to its Java class name.
		if (entity instanceof ExternalRecordEntity) {
			return ((ExternalRecordEntity) entity).getEntityName();
		}

		return entity.getClass().getName();
	}

	protected void removeEntity(Object entity) {
		// Schedules deletion in the current, possibly reopened, session.
		getSession().delete(entity);
	}

	/**
	 * Checks run in order: a non-shared association is always updated; with version tracking, a
	 * versioned target type is always updated; a removed entity is never updated; an uninitialized
	 * raw value is not updated; anything else is.
	 */
	public boolean isUpdateNecessary(String property) {
		RecordAssociation association = getType().getAssociation(property);
		

		if (association.getExtension(SharedRecordAssociation.class) == null) {
			// no shared record => can be updated
			return true;
		}
		
		if (getModelInstance().isTrackingVersions()) {
			RecordType targetSharedRecordType = association.getTargetRecordType();
	
			ExternalRecordType externalRecordType = targetSharedRecordType
					.getExtension(ExternalRecordType.class);
			if (externalRecordType != null && externalRecordType.isVersioned()) {
				return true;
			}
		}

		if (getExternalValue().isRemoved()) {
			// removed entity => do not load it
			return false;
		}

		// an uninitialized proxy is not loaded just for the update
		Object object = getRawFromEntity(association);
		if (!Hibernate.isInitialized(object)) {
			return false;
		}

		return true;
	}

	/**
	 * Auxiliary adapters keep their entity, so needsToBeReloaded stays false for them.
	 */
	public void clearEntity() {
		if (!isAuxiliary) {
			setEntityInternal(null);
		}
	}
	
	/**
	 * The new session is adopted even by auxiliary adapters; only dropping the entity depends on
	 * the flag.
	 */
	private void clearEntity(Session session) {
		if (this.session != session) {
			this.session = session;
		}
		
		if (!isAuxiliary) {
			setEntityInternal(null);
		}
	}

	/**
	 * Get configuration for this class
	 */
	protected SharedRecordConfiguration getConfiguration() {
		return configuration;
	}

}
