/*
 * Builds Hibernate Envers reflection metadata from shared record definitions rather than from Java
 * classes. toXClass(PersistentClass) turns the shared record types of an entity into an LspsXClass
 * with a superclass chain, properties and Envers annotation instances: audited, not audited, audit
 * table, audit overrides, revision entity, revision number and timestamp, and modified entity
 * names. Member types go through toXType and the ToXClassConverter visitor, which calls back into
 * toXClass for records that carry a shared record extension. Built classes are cached by entity
 * name and by type string, and currentlyProcessing lets cyclic record references reuse a class
 * that is not finished yet.
 */
package com.dratania.lsps.hibernate.envers;

import com.dratania.lsps.common.JavaReflectionCache;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.type.BinaryType;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.NullType;
import com.dratania.lsps.lang.type.VoidType;
import com.dratania.lsps.lang.type.LocalDateType;
import com.dratania.lsps.lang.type.LocalDateTimeType;
import com.dratania.lsps.lang.type.InterfaceType;
import com.dratania.lsps.lang.type.IntersectionType;
import com.dratania.lsps.lang.type.PropertyPathType;
import com.dratania.lsps.lang.type.ObjectType;
import com.dratania.lsps.lang.type.PropertyType;
import com.dratania.lsps.lang.type.RecordBaseType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeType;
import com.dratania.lsps.lang.type.TypeVisitor;
import com.dratania.lsps.model.sharedrecord.SharedRecordAssociation;
import com.dratania.lsps.model.sharedrecord.SharedRecordField;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.annotations.common.reflection.AnnotationReader;
import org.hibernate.annotations.common.reflection.ReflectionManager;
import org.hibernate.annotations.common.reflection.XClass;
import org.hibernate.annotations.common.reflection.XMethod;
import org.hibernate.annotations.common.reflection.XPackage;
import org.hibernate.annotations.common.reflection.XProperty;
import org.hibernate.envers.AuditJoinTable;
import org.hibernate.envers.AuditOverride;
import org.hibernate.envers.AuditOverrides;
import org.hibernate.envers.AuditTable;
import org.hibernate.envers.Audited;
import org.hibernate.envers.ModificationStore;
import org.hibernate.envers.ModifiedEntityNames;
import org.hibernate.envers.NotAudited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.envers.RevisionEntity;
import org.hibernate.envers.RevisionListener;
import org.hibernate.envers.RevisionNumber;
import org.hibernate.envers.RevisionTimestamp;
import org.hibernate.mapping.PersistentClass;

public class LspsReflectionManager implements ReflectionManager {
	/**
	 * Maps an entity name to every shared record type stored under that entity; the caller
	 * supplies it and this class only reads it.
	 */
	private Map<String, Set<SharedRecordType>> sharedRecords;
	/**
	 * Maps a shared record full name to its entity name and is filled on each
	 * toXClass(SharedRecordType) call. auditOverride's forParent is resolved through this map, so
	 * the parent record must have been processed first.
	 */
	private Map<String, String> sharedRecordToEntities = new HashMap<String, String>();
	/**
	 * Caches built classes by entity name. An entry is added before the supertype and the members
	 * are resolved, so a re-entrant call for the same entity reuses it.
	 */
	private Map<String, LspsXClass> entityNameToXClasses = new HashMap<String, LspsXClass>();
	/**
	 * Caches toXType results under the type's toString, so types that print the same share one
	 * LspsXClass.
	 */
	private Map<String, LspsXClass> typeNameToXClasses = new HashMap<String, LspsXClass>();
	/**
	 * Maps the marker classes returned by AuditOverride.forClass to the parent entity name that
	 * getXClass resolves.
	 */
	private Map<Class,String> auxClassToEntityName = new HashMap<Class, String>();

	/**
	 * Holds the records whose class is being built, keyed by record type. toXType returns the
	 * unfinished class for them, so a record field that refers back to its own record does not
	 * recurse without end.
	 */
	private Map<RecordType,LspsXClass> currentlyProcessing = new HashMap<RecordType, LspsXClass>();

	public LspsReflectionManager(Map<String, Set<SharedRecordType>> sharedRecords) {
		this.sharedRecords = sharedRecords;
	}

	/**
	 * Reverse lookup by a linear scan using equals. It returns null when no entity maps to the
	 * class; if several names map to it, the one returned depends on HashMap iteration order.
	 */
	public String getPersistentClassName(LspsXClass xClass) {
		for (Map.Entry<String,LspsXClass> entry : entityNameToXClasses.entrySet()) {
			if (entry.getValue().equals(xClass)) {
				return entry.getKey();
			}
		}
		return null;
	}

	/**
	 * Returns the cached class for the entity, or builds it from all shared record types
	 * registered under its entity name. The entity must have an entry in sharedRecords; an empty
	 * set yields null, and nothing is cached.
	 */
	public <T> XClass toXClass(PersistentClass pc) {
		String entityName = pc.getEntityName();
		LspsXClass xClass = entityNameToXClasses.get(entityName);
		if (xClass != null) {
			return xClass;
		}

		Set<SharedRecordType> set = sharedRecords.get(entityName);
		xClass = toXClass(set);
		if (xClass != null) {
			entityNameToXClasses.put(entityName,xClass);
		}

		return xClass;
	}

	/**
	 * Processes every shared record type in the set for its side effects (registration,
	 * annotations, properties) but returns only the class of the last one in the set's iteration
	 * order.
	 */
	@SuppressWarnings("unchecked")
	private <T> LspsXClass toXClass(Set<SharedRecordType> sharedRecordTypes) {
		LspsXClass xClass = null;
		for (SharedRecordType sharedRecordType : sharedRecordTypes) {
			xClass = toXClass(sharedRecordType);
		}

		return xClass;
	}

	/**
	 * Builds or reuses the class for one shared record type, then adds its annotations and any
	 * missing properties. The annotation steps run on every call, also for a class that already
	 * existed, so each shared record type of an entity adds its own annotations to the shared
	 * class.
	 */
	private <T> LspsXClass toXClass(SharedRecordType sharedRecordType) {
		String entityName = sharedRecordType.getEntityName();
		// Recorded on every call and before anything else, so that a later auditOverride naming
		// this record as forParent can find its entity.
		sharedRecordToEntities.put(sharedRecordType.getFullName(), entityName);
		LspsXClass xClass = entityNameToXClasses.get(entityName);
		if (xClass == null) {
			xClass = new LspsXClass(sharedRecordType.getName());
			// Cached before the supertype and member types are resolved, so a recursive call for
			// the same entity name returns this class instead of building a second one.
			entityNameToXClasses.put(entityName,xClass);

			// Registered so that toXType hands back this class when a field of this record refers
			// back to it; the entry is removed at the end of the method.
			currentlyProcessing.put(sharedRecordType.getRecordType(),xClass);

			SharedRecordType supertype = sharedRecordType.getSupertype();
			// Supertypes are built first and recursively, which also records their names in
			// sharedRecordToEntities. A record without a supertype sits below RECORD_SUPERCLASS,
			// which in turn sits below COMMON_SUPERCLASS.
			LspsXClass xClassSuperclass = supertype != null ? toXClass(supertype) : RECORD_SUPERCLASS;
			xClass.setSuperclass(xClassSuperclass);
		}

		if (sharedRecordType.isRevisionEntity()) {
			String revisionListenerClassName = sharedRecordType.getRevisionListenerClassName();
			// Defaults to LspsRevisionListener when no listener class name is set or the name is
			// empty. A named class is loaded through JavaReflectionCache, and a missing class
			// aborts with LspsRuntimeException.
			Class<? extends RevisionListener> revisionListenerClass = (Class<? extends RevisionListener>) LspsRevisionListener.class;
			if (revisionListenerClassName != null && ! revisionListenerClassName.isEmpty()) {
				try {
					revisionListenerClass = (Class<? extends RevisionListener>)JavaReflectionCache.INSTANCE.getClass(revisionListenerClassName);
				} catch (ClassNotFoundException e) {
					throw new LspsRuntimeException("Revision listener class "+revisionListenerClassName+" not found.",e);
				}
			}

			xClass.addAnnotation(new LspsRevisionEntity(revisionListenerClass).getAnnotation());
		}

		if (sharedRecordType.isAuditModifiedEntityNames()) {
			xClass.addAnnotation(MODIFIED_ENTITY_NAMES);
		}

		if (sharedRecordType.isAudited()) {
			// The class-level modified flag comes from the record; per-field exceptions are added
			// in the field loop below.
			xClass.addAnnotation(new LspsAudited(RelationTargetAuditMode.AUDITED, sharedRecordType.isAuditedWithModifiedFlag()).getAnnotation());
		}

		// Only the table name is taken from the record; schema and catalog stay null.
		if (sharedRecordType.getAuditTableName() != null) {
			String value = sharedRecordType.getAuditTableName();
			String schema = null;
			String catalog = null;
			xClass.addAnnotation(new LspsAuditTable(value,schema,catalog).getAnnotation());
		}

		if (sharedRecordType.getRecordType().getMetadata().containsKey("auditOverride")) {
			// The metadata value uses the parseValue format. For example,
			// isAudited->false;forParent->P;name->items gives isAudited false, parent record P and
			// member name items. A missing isAudited reads as false, because Boolean.parseBoolean
			// returns false for null.
			Map<String, String> values = parseValue(sharedRecordType.getRecordType().getMetadata().get("auditOverride"));
			boolean isAudited = Boolean.parseBoolean(values.get("isAudited"));

			String sharedRecordName = values.get("forParent");
			// forParent holds a shared record full name and is mapped to its entity name. The
			// parent must already have passed through toXClass(SharedRecordType), for example as a
			// supertype of this record.
			String forParentEntityName = sharedRecordToEntities.get(sharedRecordName);

			String name = values.get("name");

			String entityPropertyName = null;

			// Searches each shared record type of the parent entity for a field with that member
			// name, then for an association. It stops at the first match that has an entity field
			// name; if nothing matches, the override carries a null name.
			Set<SharedRecordType> set  = sharedRecords.get(forParentEntityName);
			for(SharedRecordType srt : set) {
				SharedRecordField field = srt.getField(name);
				if(field !=  null) {
					entityPropertyName = field.getEntityFieldName();
					if (entityPropertyName != null) {
						break;
					}
				}

				SharedRecordAssociation association = srt.getAssociation(name);
				if(association != null) {
					entityPropertyName = association.getEntityFieldName();
					if (entityPropertyName != null) {
						break;
					}
				}

			}

			// Wraps a single AuditOverride in AuditOverrides. Its forClass resolves back to the
			// parent entity's class through auxClassToEntityName.
			xClass.addAnnotation(new LspsAuditOverrides(
					new AuditOverride[] {
							new LspsAuditOverride(this, entityPropertyName, isAudited, forParentEntityName).getAnnotation()
					}
			).getAnnotation());
		}
		// The same modifier value is passed to every property built below.
		int modifier = 1;

		for (SharedRecordField field : sharedRecordType.getFields()) {
			// An existing property with the same entity field name is reused. A field shared by
			// several record types of one entity is therefore created once, but it can receive
			// annotations from each of them.
			LspsXProperty property = getProperty(xClass, field.getEntityFieldName());
			if (property == null) {
				Type type = field.getField().getType();
				LspsXClass propertyXClass = toXType(type);
				LspsXClass elementXClass = propertyXClass;
				// For collection types the element class comes from the item type; for all other
				// types the element class equals the property class.
				if (type instanceof CollectionType) {
					Type eleType = ((CollectionType) type).getItemType();
					elementXClass = toXType(eleType);
				}
				LspsXClass keyXClass = null;
				// Only map types get a key class, taken from their index type; for all other types
				// the key class stays null.
				if (type instanceof MapType) {
					Type keyType = ((MapType) type).getIndexType();
					keyXClass = toXType(keyType);
				}
				List<Annotation> annotations = new ArrayList<Annotation>();

				property = new LspsXProperty(field.getEntityFieldName(), propertyXClass, elementXClass, keyXClass, modifier, annotations);
				xClass.addProperty(property);
			}

			if (sharedRecordType.isAudited() && field.isNotAudited()) {
				property.addAnnotation(NOT_AUDITED);
			}
			// A field's own modified flag only matters when it differs from the record's. If the
			// record flag is on and the field is set to false, the field gets an Audited without
			// the flag; the reverse case adds one with the flag. A null field flag inherits the
			// record setting.
			if (sharedRecordType.isAudited() && sharedRecordType.isAuditedWithModifiedFlag() && field.isAuditedWithModifiedFlag() != null && !field.isAuditedWithModifiedFlag()) {
				property.addAnnotation(new LspsAudited(RelationTargetAuditMode.AUDITED, false).getAnnotation());
			} else if (sharedRecordType.isAudited() && !sharedRecordType.isAuditedWithModifiedFlag() && field.isAuditedWithModifiedFlag() != null && field.isAuditedWithModifiedFlag()) {
				property.addAnnotation(new LspsAudited(RelationTargetAuditMode.AUDITED, true).getAnnotation());
			}

			// The revision number and timestamp marks are added whether or not the record is
			// audited.
			if (field.isRevisonNumber()) {
				property.addAnnotation(REVISION_NUMBER);
			}
			if (field.isRevisonTimestamp()) {
				property.addAnnotation(REVISION_TIMESTAMP);
			}
		}

		// Associations follow the field pattern, but only set and list types get a separate
		// element class. Any other association type keeps the property class as its element class.
		for (SharedRecordAssociation association : sharedRecordType.getAssociations()) {
			LspsXProperty property = getProperty(xClass, association.getEntityFieldName());
			if (property == null) {
				Type type = association.getAssociation().getType();
				LspsXClass propertyXClass = toXType(type);
				LspsXClass elementXClass = propertyXClass;
				if (type instanceof SetType) {
					Type eleType = ((SetType) type).getItemType();
					elementXClass = toXType(eleType);
				} else if (type instanceof ListType) {
					Type eleType = ((ListType) type).getItemType();
					elementXClass = toXType(eleType);
				}
				LspsXClass keyXClass = null;
				if (type instanceof MapType) {
					Type keyType = ((MapType) type).getIndexType();
					keyXClass = toXType(keyType);
				}
				List<Annotation> annotations = new ArrayList<Annotation>();

				property = new LspsXProperty(association.getEntityFieldName(), propertyXClass, elementXClass, keyXClass, modifier, annotations);
				xClass.addProperty(property);
			}

			// Associations take only the not-audited mark; modified flags and revision marks apply
			// to fields alone.
			if (sharedRecordType.isAudited() && association.isNotAudited()) {
				property.addAnnotation(NOT_AUDITED);
			}
		}

		// Ends the window in which toXType returns this class for references to the record.
		currentlyProcessing.remove(sharedRecordType.getRecordType());
		return xClass;
	}

	// Parses "key->value" pairs separated by ';'
	public static Map<String,String> parseValue(String text) {
		// An item whose split on -> does not give exactly two parts is dropped, and a repeated key
		// keeps its last value. For example, a->1;b;c->2->3 yields only a=1, and a-> is dropped
		// because split discards trailing empty strings. An empty string yields an empty map, and
		// the text must not be null.
		Map<String,String> result = new HashMap<String, String>();

		String[] items = text.split(";");
		for (String item : items) {
			String[] pair = item.split("->");
			if (pair.length == 2) {
				result.put(pair[0],pair[1]);
			}
		}

		return result;
	}

	private LspsXProperty getProperty(LspsXClass xClass, String entityFieldName) {
		// Searches the declared properties, read through the shared entity map accessor, for an
		// exact name match. It returns null when none matches, and entityFieldName must be
		// non-null.
		for (XProperty property : xClass.getDeclaredProperties(LspsAuditConfiguration.SHARED_ENTITY_MAP_PROPERTY_ACCESSOR)) {
			if (entityFieldName.equals(property.getName())) {
				return (LspsXProperty) property;
			}
		}
		return null;
	}

	/**
	 * Only the marker classes of AuditOverride.forClass resolve, to the XClass of their entity. The
	 * remaining ReflectionManager operations are not backed by Java classes. They return null or
	 * false.
	 */
	@Override
	public <T> XClass toXClass(Class<T> clazz) {
		return getXClass(clazz);
	}

	@Override
	public Class toClass(XClass xClazz) {
		return null;
	}

	@Override
	public Method toMethod(XMethod method) {
		return null;
	}

	@Override
	public <T> XClass classForName(String name, Class<T> caller) throws ClassNotFoundException {
		return null;
	}

	@Override
	public XPackage packageForName(String packageName) throws ClassNotFoundException {
		return null;
	}

	@Override
	public <T> boolean equals(XClass xClass, Class<T> clazz) {
		return false;
	}

	/**
	 * Matches when the class name equals the type's toString; this overload is not part of the
	 * ReflectionManager interface.
	 */
	public boolean equals(XClass xClass, Type type) {
		return xClass.getName().equals(type.toString());
	}

	@Override
	public AnnotationReader buildAnnotationReader(AnnotatedElement annotatedElement) {
		return null;
	}

	@Override
	public Map getDefaults() {
		return null;
	}

	/**
	 * Resolution order is the type-string cache, then the records under construction, then a new
	 * conversion through ToXClassConverter. Only the conversion result is cached, so a record that
	 * was returned unfinished is looked up again through the visitor later.
	 */
	private LspsXClass toXType(Type type) {
		LspsXClass lspsXClass = typeNameToXClasses.get(type.toString());
		if (lspsXClass != null) {
			return lspsXClass;
		}

		lspsXClass = currentlyProcessing.get(type);
		if (lspsXClass != null) {
			return lspsXClass;
		}

		lspsXClass = (LspsXClass) type.accept(new ToXClassConverter(this));
		typeNameToXClasses.put(type.toString(),lspsXClass);
		return lspsXClass;
	}

	/**
	 * Maps each language type to an LspsXClass: scalar and date types by getName, most composite
	 * types by toString, and ObjectType to COMMON_SUPERCLASS. Set and list types pass true as the
	 * third constructor argument, map and other collection types pass false, and all four use
	 * COMMON_SUPERCLASS as their superclass.
	 */
	private static class ToXClassConverter implements TypeVisitor<XClass, RuntimeException> {
		private LspsReflectionManager reflectionManager;

		public ToXClassConverter(LspsReflectionManager reflectionManager) {
			this.reflectionManager = reflectionManager;
		}

		@Override
		public XClass visit(BooleanType booleanType) throws RuntimeException {
			return new LspsXClass(booleanType.getName());
		}

		@Override
		public XClass visit(IntegerType integerType) throws RuntimeException {
			return new LspsXClass(integerType.getName());
		}

		@Override
		public XClass visit(DecimalType decimalType) throws RuntimeException {
			return new LspsXClass(decimalType.getName());
		}

		@Override
		public XClass visit(DateType dateType) throws RuntimeException {
			return new LspsXClass(dateType.getName());
		}

		@Override
		public XClass visit(StringType stringType) throws RuntimeException {
			return new LspsXClass(stringType.getName());
		}

		@Override
		public XClass visit(ObjectType objectType) throws RuntimeException {
			// Every ObjectType maps to the one shared COMMON_SUPERCLASS instance rather than to a
			// new class.
			return COMMON_SUPERCLASS;
		}

		@Override
		public XClass visit(NullType nullType) throws RuntimeException {
			return new LspsXClass(nullType.getName());
		}

		@Override
		public XClass visit(VoidType voidType) throws RuntimeException {
			return new LspsXClass(voidType.getName());
		}

		@Override
		public XClass visit(SetType setType) throws RuntimeException {
			return new LspsXClass(setType.toString(), COMMON_SUPERCLASS, true);
		}

		@Override
		public XClass visit(ListType listType) throws RuntimeException {
			return new LspsXClass(listType.toString(), COMMON_SUPERCLASS, true);
		}

		@Override
		public XClass visit(MapType mapType) throws RuntimeException {
			return new LspsXClass(mapType.toString(), COMMON_SUPERCLASS, false);
		}

		@Override
		public XClass visit(RecordType recordType) throws RuntimeException {
			// A record type with a SharedRecordType extension is built as a full entity class
			// through toXClass, which may recurse back into this visitor. A plain record becomes a
			// bare class named after the record.
			SharedRecordType sharedRecordType = recordType.getExtension(SharedRecordType.class);
			if (sharedRecordType != null) {
				return reflectionManager.toXClass(sharedRecordType);
			}

			return new LspsXClass(recordType.getName());
		}

		@Override
		public XClass visit(ClosureType closureType) throws RuntimeException {
			return new LspsXClass(closureType.toString());
		}

		@Override
		public XClass visit(ReferenceType referenceType) throws RuntimeException {
			return new LspsXClass(referenceType.toString());
		}

		@Override
		public XClass visit(TypeType typeType) throws RuntimeException {
			return new LspsXClass(typeType.toString());
		}

		@Override
		public XClass visit(FreeType freeType) throws RuntimeException {
			return new LspsXClass(freeType.toString());
		}

		@Override
		public XClass visit(CollectionType collectionType) throws RuntimeException {
			return new LspsXClass(collectionType.toString(), COMMON_SUPERCLASS, false);
		}

		@Override
		public XClass visit(EnumerationType enumerationType) throws RuntimeException {
			return new LspsXClass(enumerationType.toString());
		}

		@Override
		public XClass visit(EnumerationBaseType enumerationType) throws RuntimeException {
			return new LspsXClass(enumerationType.toString());
		}

		@Override
		public XClass visit(BinaryType binaryType) throws RuntimeException {
			return new LspsXClass(binaryType.toString());
		}

		@Override
		public XClass visit(RecordBaseType recordType) throws RuntimeException {
			return new LspsXClass(recordType.toString());
		}

		@Override
		public XClass visit(PropertyType propertyType) throws RuntimeException {
			return new LspsXClass(propertyType.toString());
		}

		@Override
		public XClass visit(LocalDateType localDateType) throws RuntimeException {
			return new LspsXClass(localDateType.getName());
		}

		@Override
		public XClass visit(LocalDateTimeType localDateTimeType) throws RuntimeException {
			return new LspsXClass(localDateTimeType.getName());
		}

		@Override
		public XClass visit(InterfaceType interfaceType) throws RuntimeException {
			return new LspsXClass(interfaceType.toString());
		}

		@Override
		public XClass visit(IntersectionType intersectionType) throws RuntimeException {
			return new LspsXClass(intersectionType.toString());
		}

		@Override
		public XClass visit(PropertyPathType propertyPathType) throws RuntimeException {
			return new LspsXClass(propertyPathType.toString());
		}
	}

	/**
	 * True when sharedRecords has an entry for the entity, even if that entry is an empty set.
	 */
	public boolean hasSharedRecords(PersistentClass pc) {
		return sharedRecords.containsKey(pc.getEntityName());
	}

	/**
	 * Returns whichever element of the entity's set its iterator yields first. It returns null
	 * when the entity is unknown or its set is empty.
	 */
	public SharedRecordType getSharedRecordType(String entityName) {
		Set<SharedRecordType> set = sharedRecords.get(entityName);
		if (set != null && !set.isEmpty()) {
			return set.iterator().next();
		}
		return null;
	}

	/**
	 * Builds Audited instances with full modification storage and no audit parents; only the
	 * relation target mode and the modified flag vary.
	 */
	private static class LspsAudited {
		private RelationTargetAuditMode auditMode;
		private boolean withModifiedFlag;

		public LspsAudited(RelationTargetAuditMode auditMode, boolean withModifiedFlag) {
			this.auditMode = auditMode;
			this.withModifiedFlag = withModifiedFlag;
		}

		private Audited getAnnotation() {
			return new Audited() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return this.getClass();
				}

				@Override
				public boolean withModifiedFlag() {
					return withModifiedFlag;
				}

				@Override
				public RelationTargetAuditMode targetAuditMode() {
					return auditMode;
				}

				@Override
				public ModificationStore modStore() {
					return ModificationStore.FULL;
				}

				@Override
				public Class[] auditParents() {
					return new Class[]{};
				}
			};
		}
	}

	/**
	 * Produces an AuditTable instance; the only caller passes null for schema and catalog.
	 */
	private static class LspsAuditTable {
		private String value;
		private String schema;
		private String catalog;

		public LspsAuditTable(String value, String schema, String catalog) {
			this.value = value;
			this.schema = schema;
			this.catalog = catalog;
		}

		private AuditTable getAnnotation() {
			return new AuditTable() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return this.getClass();
				}

				@Override
				public String value() {
					return value;
				}

				public String schema() {
					return schema;
				}

				public String catalog() {
					return catalog;
				}
			};
		}
	}

	/**
	 * value() returns the array given to the constructor as is.
	 */
	private static class LspsAuditOverrides {
		private AuditOverride[] values;

		public LspsAuditOverrides(AuditOverride[] values) {
			this.values = values;
		}

		private AuditOverrides getAnnotation() {
			return new AuditOverrides() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return this.getClass();
				}

				@Override
				public AuditOverride[] value() {
					return values;
				}
			};
		}
	}

	/**
	 * Backs one AuditOverride. name is the parent's entity property name and may be null;
	 * sharedRecordEntityName is the parent entity that forClass resolves to.
	 */
	private static class LspsAuditOverride {
		private LspsReflectionManager reflectionManager;
		private String name;
		private boolean isAudited;
		private String sharedRecordEntityName;

		public LspsAuditOverride(LspsReflectionManager reflectionManager, String name, boolean isAudited, String sharedRecordEntityName) {
			this.reflectionManager = reflectionManager;
			this.name = name;
			this.isAudited = isAudited;
			this.sharedRecordEntityName = sharedRecordEntityName;
		}

		private AuditOverride getAnnotation() {
			return new AuditOverride() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return this.getClass();
				}

				@Override
				public String name() {
					return name;
				}

				@Override
				public boolean isAudited() {
					return isAudited;
				}

				@Override
				public Class forClass() {
					// A fresh marker class stands in for the parent entity and is resolved via getXClass
					AuxClass aux = new AuxClass(){};
					// An anonymous class is a single Class shared by all its instances. Each call
					// therefore rewrites the same map key to this override's entity name, and
					// resolving that class yields the entity of whichever forClass call ran last.
					Class clazz = aux.getClass();
					reflectionManager.addClassToSharedRecordEntityNameMapping(clazz,sharedRecordEntityName);
					return clazz;
				}

				@Override
				public AuditJoinTable auditJoinTable() {
					return null;
				}
			};
		}
	}

	/**
	 * Marker interface; its anonymous subclass is handed out as AuditOverride.forClass and looked
	 * up again in getXClass.
	 */
	public static interface AuxClass{}

	/**
	 * Produces a RevisionEntity instance naming the listener class chosen in
	 * toXClass(SharedRecordType).
	 */
	private static class LspsRevisionEntity {
		private Class<? extends RevisionListener> revisionListenerClass;

		public LspsRevisionEntity(Class<? extends RevisionListener> revisionListenerClass) {
			this.revisionListenerClass = revisionListenerClass;
		}

		private RevisionEntity getAnnotation() {
			return new RevisionEntity() {
				@Override
				public Class<? extends Annotation> annotationType() {
					return this.getClass();
				}

				@Override
				public Class<? extends RevisionListener> value() {
					return revisionListenerClass;
				}
			};
		}
	}

	protected void addClassToSharedRecordEntityNameMapping(Class clazz, String sharedRecordEntityName) {
		// A class that is registered again replaces its earlier entity name.
		auxClassToEntityName.put(clazz,sharedRecordEntityName);
	}

	public LspsXClass getXClass(Class auxClass) {
		// Two-step lookup, from marker class to entity name and then from entity name to cached
		// class. It returns null when that entity's class has not been built yet.
		String entityName = auxClassToEntityName.get(auxClass);
		return entityNameToXClasses.get(entityName);
	}

	private static Audited DEFAULT_AUDITED = new Audited() {
		@Override
		public ModificationStore modStore() {
			return ModificationStore.FULL;
		}

		@Override
		public RelationTargetAuditMode targetAuditMode() {
			return RelationTargetAuditMode.AUDITED;
		}

		@Override
		public Class[] auditParents() {
			return new Class[0];
		}

		@Override
		public boolean withModifiedFlag() {
			return false;
		}

		@Override
		public Class<? extends Annotation> annotationType() {
			return this.getClass();
		}
	};

	/**
	 * These annotation instances carry no state, so one instance serves every class or property
	 * they are added to.
	 */
	private static NotAudited NOT_AUDITED = new NotAudited() {
		@Override
		public Class<? extends Annotation> annotationType() {
			return this.getClass();
		}
	};


	private static RevisionNumber REVISION_NUMBER = new RevisionNumber() {
		@Override
		public Class<? extends Annotation> annotationType() {
			return this.getClass();
		}
	};

	private static RevisionTimestamp REVISION_TIMESTAMP = new RevisionTimestamp() {
		@Override
		public Class<? extends Annotation> annotationType() {
			return this.getClass();
		}
	};

	private static ModifiedEntityNames MODIFIED_ENTITY_NAMES = new ModifiedEntityNames() {
		@Override
		public Class<? extends Annotation> annotationType() {
			return this.getClass();
		}
	};

	/**
	 * Root of every synthetic hierarchy, named after java.lang.Object and without a superclass. It
	 * also serves as the class for ObjectType and as the superclass of set, list, map and
	 * collection classes.
	 */
	public static LspsXClass COMMON_SUPERCLASS = new LspsXClass(Object.class.getName(),null,false);
	/**
	 * Superclass of shared records that declare no supertype.
	 */
	public static LspsXClass RECORD_SUPERCLASS = new LspsXClass(SimpleType.RECORD.getName(),COMMON_SUPERCLASS,false);
}
