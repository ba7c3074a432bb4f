/*
 * Converts values between their runtime form (Decimal, EnumerationImpl, list, set and binary
 * holders, shared record holders) and the objects Hibernate stores in shared record entity
 * properties, in both directions. Each direction is a type visitor bound to one value:
 * ToHibernateConverter chooses a storage form from the declared type, and ToRuntimeConverter
 * rebuilds a runtime value from what Hibernate loaded. Shared records travel as their entities,
 * while non-shared records, maps and collections of non-shared items are serialized to bytes
 * through ValueSerializer and RuntimeToPersistentConverter. The runtime direction needs a
 * per-model-instance object obtained through get(), which caches it in the ModelInstance, while
 * the Hibernate direction and primary key parsing are static.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.ErrorRuntimeException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.lang.BinaryHolderImpl;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.lang.ExternalRecordHolder;
import com.dratania.lsps.engine.lang.RecordHolderBase;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.engine.state.xml.ValueSerializer;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.ast.EnumerationExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.parser.DataParser;
import com.dratania.lsps.lang.parser.Parser;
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
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeType;
import com.dratania.lsps.lang.type.TypeVisitor;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.MapSharedRecordEntityKey;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordField;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.PropertyValueException;
import org.hibernate.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RuntimeToHibernateConverter provides functionality to convert runtime values, types and primary keys to those accepted
 * by Hibernate for persistent purposes and vice-versa.
 */
public class RuntimeToHibernateConverter {
	private static final Logger logger = LoggerFactory.getLogger( RuntimeToHibernateConverter.class.getName() );
	private static final String DATABASE_ERROR = "DatabaseError";
	private static final String NULL_FIELD_ERROR = "NullFieldError";
	private static final String HIBERNATE_NULL_FIELD_MSG = "Not-null column in type %s is null";
	/**
	 * Application-data key under which get() caches the converter, so each ModelInstance holds at
	 * most one instance.
	 */
	private static final String KEY = RuntimeToHibernateConverter.class.getName();
	private final ModelProviderClientService modelProviderService;
	private final ModelInstance modelInstance;
	/**
	 * Namespace of an execution context over the main module instance; the runtime direction uses
	 * it to create the set, list and binary holders it returns.
	 */
	private final HolderFactory holderFactory;
	/**
	 * Taken from the model instance; turns deserialized Value trees back into runtime values in
	 * every branch of ToRuntimeConverter that reads bytes.
	 */
	private final RuntimeToPersistentConverter converter;

	/**
	 * The first call for a model instance builds the converter and stores it as application data;
	 * later calls return the stored one and ignore the modelProviderService passed in.
	 */
	public static RuntimeToHibernateConverter get(ModelInstance modelInstance, ModelProviderClientService modelProviderService) {
		RuntimeToHibernateConverter converter = (RuntimeToHibernateConverter) modelInstance.getApplicationData( KEY );
		if (converter == null) {
			converter = new RuntimeToHibernateConverter( modelProviderService, modelInstance );
			modelInstance.setApplicationData( KEY, converter );
		}
		return converter;
	}

	/**
	 * Private, so instances come only from get() and stay tied to one model instance.
	 */
	private RuntimeToHibernateConverter(ModelProviderClientService modelProviderService, ModelInstance modelInstance) {
		this.modelProviderService = modelProviderService;
		this.modelInstance = modelInstance;
		this.holderFactory = new ExecutionContextImpl( modelInstance.getMainModuleInstance().getContext(),
				modelProviderService ).getNamespace();
		this.converter = modelInstance.getConverter( modelProviderService );
	}

	/**
	 * Parses a string, which represents a primary key in LSPS and returns appropriate object for Hibernate.
	 * @param session Hibernate session.
	 * @param type Shared record type
	 * @param string String with primary key representation in LSPS
	 * @return Object, which can be used for Hibernate lookup.
	 */
	public static Object parsePrimaryKeyString(Session session, RecordType type, String string) {
		// Key layout comes from the SharedRecordType extension of the record type, which also
		// supplies the entity names and the JNDI used for conversion below.
		SharedRecordType sharedRecordType = type.getExtension( SharedRecordType.class );
		String rootEntityName = sharedRecordType.getRootEntityName();
		try {
			// DataParser reads the LSPS literal text; for a composite key the result has to be a
			// Map from record field name to value.
			Object object = new DataParser().parse( string );
			if (sharedRecordType.isCompositePrimaryKey()) {
				if (object instanceof Map) {
					Map<?, ?> map = (Map<?, ?>) object;
					// Each primary key field is read from the map by its record field name and
					// stored under its entity field name, converted with the field's declared
					// type. For example, key fields id and code give a key with two entries; a
					// field absent from the map is converted from null.
					MapSharedRecordEntityKey key = new MapSharedRecordEntityKey( sharedRecordType.getEntityName(),
							rootEntityName );
					for (RecordField field : sharedRecordType.getPrimaryKeyFields()) {
						String fieldName = field.getName();
						key.set( (field.getExtension( SharedRecordField.class )).getEntityFieldName(),
								convertToHibernate( session, sharedRecordType.getJndi(), field.getType(), map.get( fieldName ) ) );
					}
					return key;
				} else {
					throw new LspsRuntimeException( "Wrong object for composite primary key. Expected Map, found: " + object );
				}
			} else {
				// A single-field key is just the first primary key field's value in its Hibernate
				// form, with no wrapper object.
				return convertToHibernate( session, sharedRecordType.getJndi(), sharedRecordType.getPrimaryKeyFields().get( 0 ).getType(), object );
			}
		} catch (ValidationException e) {
			throw new LspsRuntimeException( "Invalid primary key representation: " + string, e );
		}
	}

	/**
	 * Generates an exception providing a error message from an Hibernate Exception.
	 * @param configuration SharedRecordConfiguration.
	 * @param exception HibernateException.
	 * @return LSPS runtime exception which wraps up a Hibernate Exception.
	 */
	static ErrorRuntimeException convertHibernateException(SharedRecordConfiguration configuration, HibernateException exception) {
		// A PropertyValueException names the entity whose not-null property was null, so the
		// shared record type is looked up by that entity name and reported as NullFieldError; any
		// other Hibernate exception becomes DatabaseError with the original message.
		if (exception instanceof PropertyValueException) {
			SharedRecordType type = configuration.getTypes().getTypeForEntityName(
					 ( (PropertyValueException) exception ).getEntityName(), new SharedRecordAncestorLookup() );
			return new ErrorRuntimeException( NULL_FIELD_ERROR, String.format( HIBERNATE_NULL_FIELD_MSG, type ), exception );
		}
		return new ErrorRuntimeException( DATABASE_ERROR, exception.getMessage(), exception );
	}

	/**
	 * @param session Hibernate session
	 * @param databaseJndi Jndi of database where the value is stored. If it differs from the datasource of a binary holder, then BLOB is copied.
	 * @param type Type
	 * @param object Object to be converted
	 * @return Hibernate object
	 */
	public static Object convertToHibernate(Session session, String databaseJndi, Type type, Object object) {
		// A fresh visitor is created per call because the visitor carries the value; collection
		// items recurse back through here with their item type.
		return type.accept( new ToHibernateConverter( session, databaseJndi, object ) );
	}

	/**
	 * Visitor that holds one runtime value and returns its Hibernate form for whichever type it is
	 * asked to visit; session and databaseJndi are only needed for binary values and nested shared
	 * records.
	 */
	private static final class ToHibernateConverter implements TypeVisitor<Object, RuntimeException> {
		private final Object object;
		private final Session session;
		private final String databaseJndi;

		private ToHibernateConverter(Session session, String databaseJndi, Object object) {
			this.session = session;
			this.databaseJndi = databaseJndi;
			this.object = object;
		}

		@Override
		public Serializable visit(BooleanType booleanType) {
			return (Boolean) object;
		}

		@Override
		public Serializable visit(IntegerType integerType) {
			// Integers are held as Decimal at runtime and stored as Long.
			return object == null? null : ( (Decimal) object ).longValueExact();
		}

		@Override
		public Serializable visit(DecimalType decimalType) {
			return object == null? null : ( (Decimal) object ).toBigDecimal();
		}

		@Override
		public Serializable visit(DateType dateType) {
			// A new java.util.Date is built from the millisecond value, so Hibernate never
			// receives the runtime instance itself.
			return object == null? null : new Date( ( (Date) object ).getTime() );
		}

		@Override
		public Serializable visit(StringType stringType) {
			return (String) object;
		}

		@Override
		public Serializable visit(NullType nullType) {
			return null;
		}

		@Override
		public Serializable visit(VoidType voidType) {
			return null;
		}

		@Override
		public Object visit(LocalDateType localDateType) {
			// Local dates and date-times are passed to Hibernate unchanged, in both directions.
			return object;
		}

		@Override
		public Object visit(LocalDateTimeType localDateTimeType) {
			return object;
		}

		@Override
		public Object visit(InterfaceType interfaceType) {
			throw new LspsRuntimeException("Type " + interfaceType + " not supported");
		}

		@Override
		public Object visit(IntersectionType intersectionType) {
			// An intersection is stored exactly as its record type would be, with the same value.
			return visit(intersectionType.getRecordType());
		}

		@Override
		public Object visit(PropertyPathType propertyPathType) {
			throw new LspsRuntimeException("Type " + propertyPathType + " not supported");
		}

		@Override
		public Serializable visit(SetType setType) {
			Type itemType = setType.getItemType();

			// Sets of shared records become sets of their entities; a null set yields an empty set
			// rather than null. Any other set is serialized whole into one value.
			if (itemType instanceof RecordType && ( (RecordType) itemType ).isShared()) {
				Set<Object> result = new LinkedHashSet<Object>();
				if (object != null) {
					for (Object item : (SetHolder) object)
						result.add( convertToHibernate( session, databaseJndi, setType.getItemType(), item ) );
				}
				// The cast to LinkedHashSet satisfies the Serializable return type and keeps item
				// order.
				return (LinkedHashSet<Object>) result;
			} else {
				return ValueSerializer.serializeValue( RuntimeToPersistentConverter.convertToPersistent( (ValueHolder) object ) );
			}
		}

		@Override
		public Serializable visit(ListType listType) {
			Type itemType = listType.getItemType();
			if (itemType instanceof RecordType && ( (RecordType) itemType ).isShared()) {
				List<Object> result = new ArrayList<Object>();
				if (object != null) {
					for (Object item : (ListHolder) object)
						result.add( convertToHibernate( session, databaseJndi, listType.getItemType(), item ) );
				}
				// As with sets, a null list of shared records yields an empty list, and the
				// ArrayList cast satisfies the Serializable return type.
				return (ArrayList<Object>) result;
			} else {
				return ValueSerializer.serializeValue( RuntimeToPersistentConverter.convertToPersistent( (ValueHolder) object ) );
			}
		}

		@Override
		public Object visit(RecordType recordType) {
			if (object == null) {
				return null;
			}
			if (recordType.isShared()) {
				// A shared record's base-level holder is the ExternalRecordHolder that owns the
				// entity, and that entity is what Hibernate stores; a record with no base-level
				// holder cannot be stored and raises LspsNoBaseLevelObject with the record's text.
				ExternalRecordHolder sharedRecordHolder = (ExternalRecordHolder) ( (RecordHolderBase) object ).getBaseLevelHolder();
				if (sharedRecordHolder != null) {
					return sharedRecordHolder.getEntity();
				} else {
					throw new LspsNoBaseLevelObject( String.valueOf( object ) );
				}
			} else {
				return ValueSerializer.serializeValue( RuntimeToPersistentConverter.convertToPersistent( (ValueHolder) object ) );
			}
		}

		@Override
		public Object visit(RecordBaseType recordType) {
			if (object == null) {
				return null;
			}
			// Non-null record base values are always serialized to bytes, since the declared type
			// does not say which record will be stored.
			return ValueSerializer.serializeValue( RuntimeToPersistentConverter.convertToPersistent( (ValueHolder) object ) );
		}

		@Override
		public Serializable visit(MapType mapType) {
			return object == null? null :
				ValueSerializer.serializeValue( RuntimeToPersistentConverter.convertToPersistent( (ValueHolder) object ) );
		}

		@Override
		public Serializable visit(ObjectType objectType) {
			// A holder is redispatched on its own runtime type, so, for example, a ListHolder
			// stored in an Object property goes through visit(ListType); other serializable
			// objects are serialized directly, and anything else, null included, is stored as
			// null.
			if (object instanceof ValueHolder) {
				return (Serializable) ( (ValueHolder) object ).getType().accept( this );
			} else if (object instanceof Serializable) {
				return ValueSerializer.serializeValue( object );
			}
			return null;
		}

		@Override
		public Serializable visit(ClosureType closureType) {
			throw new LspsRuntimeException( "Type " + closureType + " not supported" );
		}

		@Override
		public Serializable visit(ReferenceType referenceType) {
			throw new LspsRuntimeException( "Type " + referenceType + " not supported" );
		}

		@Override
		public Serializable visit(TypeType typeType) {
			// Types are stored as their string form; the runtime direction resolves the string
			// against the model again.
			return object == null? null : ( (Type) object ).toString();
		}

		@Override
		public Serializable visit(FreeType freeType) {
			throw new LspsRuntimeException( "Type " + freeType + " not supported" );
		}

		@Override
		public Object visit(CollectionType collectionType) {
			// A generic collection is redispatched with the holder's own list or set type, so that
			// the item-type checks above apply.
			if (object == null) {
				return null;
			}

			if (object instanceof ListHolder) {
				return convertToHibernate( session, databaseJndi, ( (ListHolder) object ).getType(), object );
			} else if (object instanceof SetHolder) {
				return convertToHibernate( session, databaseJndi, ( (SetHolder) object ).getType(), object );
			} else {
				throw new LspsRuntimeException( "Invalid collection type." );
			}
		}

		@Override
		public Serializable visit(EnumerationType enumerationType) {
			// Only the constant is stored; the runtime direction pairs it with the declared
			// enumeration type again.
			if (object == null)
				return null;

			//TODO the current implementation uses the constant as the Hibernate representation.
			//TODO Review if using the whole toString() wouldn't be a better choice.
			return ((EnumerationImpl)object).getConstant();
		}

		@Override
		public Serializable visit(EnumerationBaseType enumerationType) {
			// With only a base enumeration type declared, the whole toString() form is stored so
			// that the runtime direction can parse both the enumeration type and the constant back
			// from it.
			return object == null? null : ( (EnumerationImpl) object ).toString();
		}

		@Override
		public Object visit(BinaryType binaryType) {
			if (object == null) {
				return null;
			}
			// Three cases: a holder backed by a blob in the target datasource reuses that blob,
			// one backed by a blob elsewhere has it copied into a new blob for this session, and
			// one holding in-memory data gets a new blob from the bytes; a holder with neither
			// stores null.
			BinaryHolder holder = (BinaryHolder) object;

			if (holder.getBlob() != null) {
				// The source datasource JNDI is read from the BinaryHolderImpl, so the holder must
				// be of that class.
				String currentDatasourceIndi = ((BinaryHolderImpl) holder).getDatasourceJndi();
				if (isSameDatasource(databaseJndi, currentDatasourceIndi)) {
					return holder.getBlob(); // reuse
				}

				try {
					// The copy streams the source blob's whole length through the session's
					// LobCreator; SQL failures while reading it surface as BinaryDataError.
					return Hibernate.getLobCreator( session ).createBlob(holder.getBlob().getBinaryStream(), holder.getBlob().length());
				} catch (SQLException e) {
					throw new ErrorRuntimeException("BinaryDataError", e);
				}

			} else if (holder.getData() != null) {
				return Hibernate.getLobCreator( session ).createBlob( holder.getData() );
			} else {
				return null;
			}
		}

		/**
		 * Null-aware equality: two null JNDI names count as the same datasource, so (null, null)
		 * is true while ("a", null) and (null, "a") are false.
		 */
		private boolean isSameDatasource(String jndi1, String jndi2) {
			if (jndi1 == null) {
				return jndi2 == null;
			} else {
				return jndi1.equals( jndi2 );
			}
		}

		@Override
		public Object visit(PropertyType propertyType) {
			throw new LspsRuntimeException( "Type " + propertyType + " not supported" );
		}
	};

	/**
	 * Converts an object retrieved by Hibernate into its runtime representation.
	 * @return runtime representation of {@param object}
	 */
	@SuppressWarnings("unchecked")
	public Object convertToRuntime(Session session, SharedRecordConfiguration configuration, SharedRecordEntityAdapter adapter, String propertyName,
			Type type, Object object, Long auditRevisionId) {
		// An entity that implements ExternalRecordEntity is converted with the record type
		// registered for its own entity name rather than the declared type, so a subtype entity
		// held in a field declared with its supertype comes back as the subtype.
		if (object instanceof ExternalRecordEntity) {
			RecordType concreteType = getRecordType( configuration, (ExternalRecordEntity) object );
			return concreteType.accept( new ToRuntimeConverter( session, configuration, adapter, propertyName, object, auditRevisionId ) );
		} else {
			return type.accept( new ToRuntimeConverter( session, configuration, adapter, propertyName, object, auditRevisionId ) );
		}
	}

	/**
	 * Maps an entity to its record type through the configuration's entity-name lookup, with
	 * ancestor lookup enabled.
	 */
	private RecordType getRecordType(SharedRecordConfiguration configuration, ExternalRecordEntity record) {
		return configuration.getTypes().getTypeForEntityName(
				record.getEntityName(), new SharedRecordAncestorLookup() ).getRecordType();
	}

	/**
	 * Inner, not static, because it needs the outer converter's model instance, holder factory and
	 * persistent converter. A non-null auditRevisionId makes shared records load through audit
	 * adapters instead of the normal ones.
	 */
	private final class ToRuntimeConverter implements TypeVisitor<Object, RuntimeException> {
		private final Session session;

		private final SharedRecordConfiguration configuration;

		private final SharedRecordEntityAdapter adapter;

		private final String propertyName;

		private final Object object;

		private final Long auditRevisionId;

		private ToRuntimeConverter(Session session, SharedRecordConfiguration configuration, SharedRecordEntityAdapter adapter,
				String propertyName, Object object, Long auditRevisionId) {
			this.session = session;
			this.configuration = configuration;
			this.adapter = adapter;
			this.propertyName = propertyName;
			this.object = object;
			this.auditRevisionId = auditRevisionId;
		}

		/**
		 * Item conversions reuse every setting of this visitor and change only the value.
		 */
		private Object convertToRuntime(Type type, Object object) {
			return type.accept( new ToRuntimeConverter( session, configuration, adapter, propertyName, object, auditRevisionId ) );
		}

		@Override
		public Object visit(BooleanType booleanType) {
			return object;
		}

		@Override
		public Object visit(IntegerType integerType) {
			// Hibernate gives a Long for integer properties, which is wrapped back into a Decimal.
			return object == null? null : Decimal.valueOf( (Long) object );
		}

		@Override
		public Object visit(DecimalType decimalType) {
			// Decimal properties arrive as BigDecimal and are wrapped into a Decimal.
			return object == null? null : new Decimal( (BigDecimal) object );
		}

		@Override
		public Object visit(DateType dateType) {
			return object == null? null : new Date( ( (Date) object ).getTime() );
		}

		@Override
		public Object visit(StringType stringType) {
			return object;
		}

		@Override
		public Object visit(NullType nullType) {
			return null;
		}

		@Override
		public Object visit(VoidType voidType) {
			return null;
		}

		@Override
		public Object visit(LocalDateType localDateType) {
			return object;
		}

		@Override
		public Object visit(LocalDateTimeType localDateTimeType) {
			return object;
		}

		@Override
		public Object visit(InterfaceType interfaceType) {
			throw new LspsRuntimeException("Type " + interfaceType + " not supported");
		}

		@Override
		public Object visit(IntersectionType intersectionType) {
			return visit(intersectionType.getRecordType());
		}

		@Override
		public Object visit(PropertyPathType propertyPathType) {
			throw new LspsRuntimeException("Type " + propertyPathType + " not supported");
		}

		@Override
		public Object visit(SetType setType) {
			Type itemType = setType.getItemType();
			// Items are gathered into a list and handed to holderFactory.createSet. Null items are
			// skipped, and an item whose conversion yields null is logged and left out, so the
			// resulting set can be smaller than the stored one.
			if (itemType instanceof RecordType && ( (RecordType) itemType ).isShared()) {
				List<Object> result = new ArrayList<Object>();
				if (object != null) {
					for (Object item : (Set) object) {
						if (item != null) {
							// Each item's concrete record type comes from its entity name when it
							// is an ExternalRecordEntity; otherwise the declared item type is
							// used.
							RecordType concreteType = (item instanceof ExternalRecordEntity)? getRecordType( configuration, (ExternalRecordEntity) item ) :
								(RecordType) setType.getItemType();

							Object runtimeValue = convertToRuntime( concreteType, item );

							if (runtimeValue != null) {
								result.add( runtimeValue );
							} else {
								logger.error( "Null runtime value in set for entity " + item + " of type " + concreteType );
							}
						}
					}
				}
				return holderFactory.createSet( (List<?>) result );
			} else {
				// Sets of non-shared items were stored as serialized bytes, which are deserialized
				// into a Value and converted back through the model instance's converter.
				Value desecializeValue = (Value) new ValueSerializer( modelInstance ).deserializeValue( (byte[]) object, true );
				return converter.convertToRuntime( desecializeValue );
			}
		}

		@Override
		public Object visit(ListType listType) {
			Type itemType = listType.getItemType();
			if (itemType instanceof RecordType && ( (RecordType) itemType ).isShared()) {
				List<Object> result = new ArrayList<Object>();
				if (object != null) {
					// Unlike the set branch, a null conversion result is still added to the list;
					// only null items themselves are skipped.
					for (Object item : (List) object) {
						if (item != null) {
							RecordType concreteType = (item instanceof ExternalRecordEntity)? getRecordType( configuration, (ExternalRecordEntity) item ) :
								(RecordType) listType.getItemType();
							result.add( convertToRuntime( concreteType, item ) );
						}
					}
				}
				// The list holder keeps the stored order of the items.
				return holderFactory.createList( result );
			} else {
				Value desecializeValue = (Value) new ValueSerializer( modelInstance ).deserializeValue( (byte[]) object, true );
				return converter.convertToRuntime( desecializeValue );
			}
		}

		@Override
		public Object visit(RecordType recordType) {
			if (recordType.isShared()) {
				if (object == null) {
					return null;
				}
				// With an audit revision the record is wrapped in an audit adapter, and this takes
				// precedence over the map and POJO choice below; the object must be an
				// ExternalRecordEntity here.
				if (auditRevisionId != null) {
					AuditSharedRecordEntityAdapter adapter = new AuditSharedRecordEntityAdapter((ExternalRecordEntity) object, null, configuration, recordType, modelInstance, modelProviderService, session);
					return adapter.getHolder();
				}

				SharedRecordType sharedRecordType = recordType.getExtension( SharedRecordType.class );

				// Entities implementing ExternalRecordEntity are wrapped by the map adapter, and
				// any other object by the POJO adapter; both are built with no parent and a false
				// final flag, and the record holder is taken from the adapter.
				if (sharedRecordType.isImplementsExternalRecordEntity()) {
					MapSharedRecordEntityAdapter adapter = new MapSharedRecordEntityAdapter( (ExternalRecordEntity) object, null, configuration, recordType,
							modelInstance, modelProviderService, session, false );
					return adapter.getHolder();
				} else {
					PojoSharedRecordEntityAdapter adapter = new PojoSharedRecordEntityAdapter( object, null, configuration, recordType,
							modelInstance, modelProviderService, session, false );
					return adapter.getHolder();
				}
			}
			// A non-shared record may arrive as serialized bytes or already as a RecordValue; the
			// RecordValue is rebound to this model instance before conversion, and anything else,
			// null included, gives null.
			if (object instanceof byte[]) {
				Value desecializeValue = (Value) new ValueSerializer( modelInstance ).deserializeValue( (byte[]) object, true );
				return converter.convertToRuntime( desecializeValue );
			} else if (object instanceof RecordValue) {
				( (RecordValue) object ).rebind( modelInstance );
				return converter.convertToRuntime( (Value) object );
			}
			return null;
		}

		@Override
		public Object visit(RecordBaseType recordType) {
			// Record base values are always deserialized, matching how the Hibernate direction
			// serializes them.
			Value value = (Value) new ValueSerializer( modelInstance ).deserializeValue( (byte[]) object, true );
			return converter.convertToRuntime( value );
		}

		@Override
		public Object visit(MapType mapType) {
			if (object == null) {
				return null;
			}
			Value desecializeValue = (Value) new ValueSerializer( modelInstance ).deserializeValue( (byte[]) object, true );
			return converter.convertToRuntime( desecializeValue );
		}

		@Override
		public Object visit(ObjectType objectType) {
			// Closure and reference holders cannot be restored and raise an LspsRuntimeException
			// naming their type.
			if (object == null) {
				return null;
			}
			if (object instanceof ClosureHolder) {
				throw new LspsRuntimeException( "Type " + ( (ClosureHolder) object ).getType() + " not supported" );
			} else if (object instanceof ReferenceHolder) {
				throw new LspsRuntimeException( "Type " + ( (ReferenceHolder) object ).getType() + " not supported" );
			} else if (object instanceof Type) {
				throw new LspsRuntimeException( "Type " + ( (ReferenceHolder) object ).getType() + " not supported" );
			}

			ValueSerializer valueSerializer = new ValueSerializer( modelInstance );
			try {
				// The bytes are first deserialized with the false flag and returned as they are;
				// if that throws, they are deserialized again with the true flag and converted to
				// a runtime value through the converter.
				return valueSerializer.deserializeValue( (byte[]) object, false );
			} catch (Exception e) {
				Value desecializeValue = (Value) valueSerializer.deserializeValue( (byte[]) object, true );
				return converter.convertToRuntime( desecializeValue );
			}
		}

		@Override
		public Object visit(ClosureType closureType) {
			throw new LspsRuntimeException( "Type " + closureType + " not supported" );
		}

		@Override
		public Object visit(ReferenceType referenceType) {
			throw new LspsRuntimeException( "Type " + referenceType + " not supported" );
		}

		@Override
		public Object visit(TypeType typeType) {
			// The stored type string is resolved against the model instance's model through the
			// model provider service.
			return object == null? null : ModelProviderImpl.resolveType( modelInstance.getModelId(), (String) object, modelProviderService );
		}

		@Override
		public Object visit(FreeType freeType) {
			throw new LspsRuntimeException( "Type " + freeType + " not supported" );
		}

		@Override
		public Object visit(CollectionType collectionType) {
			//TODO when CollectionType is replaced either by ListType or SetType, this should be revised.
			Value desecializeValue = (Value) new ValueSerializer( modelInstance ).deserializeValue( (byte[]) object, true );
			// Generic collections are always read back from serialized bytes, whatever holder type
			// produced them.
			return converter.convertToRuntime( desecializeValue );
		}

		@Override
		public Object visit(EnumerationType enumerationType) {
			if (object == null) {
				return null;
			}
			String constant = (String) object;
			// The stored constant is paired with the declared enumeration type.
			return new EnumerationImpl( enumerationType, constant );
		}

		@Override
		public Serializable visit(EnumerationBaseType enumerationType) {
			if (object == null)
				return null;

			// The stored text is parsed as an expression of the process model's language module,
			// with Object as the expected type, and must produce an EnumerationExpression that
			// gives the enumeration type and the constant.
			ProcessModel processModel = ModelProviderImpl.getProcessModel( modelInstance.getModelId(), modelProviderService );

			//TODO creating a new parser everytime might be a bit expensive.
			Parser parser = new Parser( processModel.getLangModule() );
			EnumerationExpression expression;
			try {
				expression = (EnumerationExpression) parser.parse( (String) object, SimpleType.OBJECT );
			} catch (ValidationException e) {
				throw new LspsRuntimeException("Invalid enumeration expression: " + e.getMessage(), e);
			} catch (ClassCastException e) {
				throw new LspsRuntimeException("Invalid enumeration expression: " + e.getMessage(), e);
			}

			return new EnumerationImpl( expression.getType(), expression.getConstant() );
		}

		@Override
		public Object visit(BinaryType binaryType) {
			if (object == null) {
				return null;
			}

			// The blob is wrapped in a holder that records the owning record's JNDI, record type
			// name, entity identification string and this property name, all taken from the
			// adapter, so this branch needs a non-null adapter.
			return holderFactory.createBinaryHolder(adapter.getSharedRecordType().getJndi(), adapter.getType().toString(),
					adapter.getEntityIdentificationString(), propertyName, (Blob) object);
		}

		@Override
		public Object visit(PropertyType propertyType) {
			throw new LspsRuntimeException( "Type " + propertyType + " not supported" );
		}
	}
}
