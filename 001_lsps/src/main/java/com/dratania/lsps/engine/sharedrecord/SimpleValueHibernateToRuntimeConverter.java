/*
 * Converts single values between the engine's runtime representation and the plain Java values
 * that Hibernate reads and writes, choosing each conversion by visiting the declared language
 * Type. Reading goes through convertToRuntime. It creates a ToRuntimeConverter that can use the
 * enclosing instance's model provider, model instance and evaluation level, because types,
 * enumerations, serialized objects and binaries need the model to rebuild. Writing goes through
 * the static convertToHibernate. Its ToHibernateConverter needs no model state and calls back into
 * convertToHibernate for collection items. Types without a mapping in a given direction throw
 * LspsRuntimeException instead of returning a value.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.lang.BinaryHolderImpl;
import com.dratania.lsps.engine.state.xml.BinaryValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ValueSerializer;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.ast.EnumerationExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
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
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeType;
import com.dratania.lsps.lang.type.TypeVisitor;
import com.dratania.lsps.model.ProcessModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

public class SimpleValueHibernateToRuntimeConverter {
	private final ModelProviderService modelProviderService;
	/**
	 * Shared by the read-side visitor to deserialize object values, to identify the model for type
	 * and enumeration lookup, and to build binary values.
	 */
	private final ModelInstance modelInstance;
	/**
	 * Used only when a binary column is turned into a BinaryValue; no other conversion reads it.
	 */
	private String evaluationLevel;

	public SimpleValueHibernateToRuntimeConverter(final ModelProviderService modelProviderService, final ModelInstance 
	        modelInstance, String evaluationLevel) {
		this.modelProviderService = modelProviderService;
		this.modelInstance = modelInstance;
		this.evaluationLevel = evaluationLevel;
	}

	/**
	 * A new visitor is created per call, so the converted value lives in that visitor and separate
	 * calls do not interfere; the result type depends on which visit method the type dispatches
	 * to.
	 */
	public Object convertToRuntime(final Type type, final Object object) {
		return type.accept(new ToRuntimeConverter(object));
	}

	/**
	 * Static because writing needs no model context; the nested visitor re-enters this method to
	 * convert set and list items with their item type.
	 */
	public static Object convertToHibernate(final Type type, final Object object) {
		return type.accept(new ToHibernateConverter(object));
	}

	/**
	 * Non-static inner class so its visit methods can reach the enclosing converter's model
	 * instance, provider service and evaluation level.
	 */
	private class ToRuntimeConverter implements TypeVisitor<Object, RuntimeException> {
		private final Object object;

		public ToRuntimeConverter(final Object object) {
			this.object = object;
		}

		@Override
		public Object visit(final BooleanType booleanType) {
			return this.object;
		}

		/**
		 * Integer columns may come back as any of several numeric classes depending on the
		 * database and mapping, so each is normalised to Decimal; for example a Long 42 becomes
		 * Decimal.valueOf(42).
		 */
		@Override
		public Object visit(final IntegerType integerType) {
			if (this.object == null) {
				return null;
			} else if (this.object instanceof BigInteger) {
				return new Decimal((BigInteger)this.object);
			} else if (this.object instanceof BigDecimal) {
				// toBigIntegerExact throws ArithmeticException when the value has a non-zero
				// fraction, so 3.0 becomes 3 but 3.5 fails instead of being truncated.
				return new Decimal(((BigDecimal)this.object).toBigIntegerExact());
			} else if (this.object instanceof Long) {
				return Decimal.valueOf((Long)this.object);
			} else if (this.object instanceof Integer) {
				return Decimal.valueOf((Integer)this.object);
			} else {
				// Any other class, such as a Short, yields null rather than an error.
				return null;
			}
		}

		@Override
		public Object visit(final DecimalType decimalType) {
			if (this.object == null) {
				return null;
			} else if (this.object instanceof BigInteger) {
				return new Decimal((BigInteger)this.object);
			} else if (this.object instanceof BigDecimal) {
				// BigDecimal keeps its scale here, unlike the integer branch, so 2.50 reaches
				// Decimal unchanged.
				return new Decimal((BigDecimal)this.object);
			} else if (this.object instanceof Double) {
				return Decimal.valueOf((Double)this.object);
			} else if (this.object instanceof Float) {
				return Decimal.valueOf((Float)this.object);
			} else {
				return null;
			}
		}

		@Override
		public Object visit(final DateType dateType) {
			// Rebuilding from getTime yields a plain java.util.Date even when the driver returned
			// a subclass, and the caller never shares the instance Hibernate holds.
			return this.object == null ? null : new Date(((Date)this.object).getTime());
		}

		@Override
		public Object visit(final StringType stringType) {
			return this.object;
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
			return this.object;
		}

		@Override
		public Object visit(LocalDateTimeType localDateTimeType) {
			return this.object;
		}

		@Override
		public Object visit(InterfaceType interfaceType) {
			throw new LspsRuntimeException("Type " + interfaceType + " not supported");
		}

		@Override
		public Object visit(IntersectionType intersectionType) {
			throw new LspsRuntimeException("Type " + intersectionType + " not supported");
		}

		@Override
		public Object visit(PropertyPathType propertyPathType) {
			throw new LspsRuntimeException("Type " + propertyPathType + " not supported");
		}

		@Override
		public Object visit(SetType setType) {
			throw new LspsRuntimeException("Type " + setType + " not supported");
		}

		@Override
		public Object visit(ListType listType) {
			throw new LspsRuntimeException("Type " + listType + " not supported");
		}

		@Override
		public Object visit(RecordType recordType) {
			throw new LspsRuntimeException("Type " + recordType + " not supported");
		}

		@Override
		public Object visit(RecordBaseType recordType) {
			throw new LspsRuntimeException("Type " + recordType + " not supported");
		}

		@Override
		public Object visit(MapType mapType) {
			throw new LspsRuntimeException("Type " + mapType + " not supported");
		}

		/**
		 * Object values are stored as a serialized byte array; holder and type values cannot be
		 * represented this way and are rejected before deserialization.
		 */
		@Override
		public Object visit(ObjectType objectType) {
			if (this.object == null) {
				return null;
			} else if (this.object instanceof ClosureHolder) {
				throw new LspsRuntimeException("Type " + ((ClosureHolder)this.object).getType() + " not supported");
			} else if (this.object instanceof ReferenceHolder) {
				throw new LspsRuntimeException("Type " + ((ReferenceHolder)this.object).getType() + " not supported");
			} else if (this.object instanceof Type) {
				throw new LspsRuntimeException("Type " + ((ReferenceHolder)this.object).getType() + " not supported");
			} else {
				// A fresh serializer per value, bound to this model instance.
				final ValueSerializer valueSerializer = new ValueSerializer(modelInstance);
				try {
					return valueSerializer.deserializeValue((byte[])this.object, false);
				} catch (Exception e) {
					// Any exception from the first attempt triggers one retry with the flag set to
					// true; an exception from the retry propagates to the caller.
					return valueSerializer.deserializeValue((byte[])this.object, true);
				}
			}
		}

		@Override
		public Object visit(ClosureType closureType) {
			throw new LspsRuntimeException("Type " + closureType + " not supported");
		}

		@Override
		public Object visit(ReferenceType referenceType) {
			throw new LspsRuntimeException("Type " + referenceType + " not supported");
		}

		/**
		 * Type values are stored as their String form and resolved back into a Type against the
		 * model of the current instance.
		 */
		@Override
		public Object visit(TypeType typeType) {
			return this.object == null ? null : ModelProviderImpl.resolveType(modelInstance.getModelId(),
					(String) this.object, modelProviderService);
		}

		@Override
		public Object visit(FreeType freeType) {
			throw new LspsRuntimeException("Type " + freeType + " not supported");
		}

		@Override
		public Object visit(CollectionType collectionType) {
			throw new LspsRuntimeException("Type " + collectionType + " not supported");
		}

		/**
		 * Only the constant name is stored, because the visited enumeration type already supplies
		 * the rest.
		 */
		@Override
		public Object visit(EnumerationType enumerationType) {
			if (this.object == null) {
				return null;
			}
			final String constant = (String) this.object;
			return new EnumerationImpl(enumerationType, constant);
		}

		/**
		 * For the base enumeration type the column holds a full enumeration expression, which must
		 * be parsed with the model's language module to learn both the concrete type and the
		 * constant.
		 */
		@Override
		public Serializable visit(EnumerationBaseType enumerationType) {
			if (this.object == null) {
				return null;
			}
			final ProcessModel processModel = ModelProviderImpl.getProcessModel(
					modelInstance.getModelId(), modelProviderService);
			final Parser parser = new Parser(processModel.getLangModule());
			final EnumerationExpression expression;
			try {
				// The double cast lets a parse result that is not an EnumerationExpression surface
				// as ClassCastException, which is wrapped below like a validation error.
				expression = (EnumerationExpression)(Object)parser.parse((String)this.object, SimpleType.OBJECT);
			} catch (final ValidationException e) {
				throw new LspsRuntimeException("Invalid enumeration expression: " + e.getMessage(), e);
			} catch (final ClassCastException e) {
				throw new LspsRuntimeException("Invalid enumeration expression: " + e.getMessage(), e);
			}
			return new EnumerationImpl(expression.getType(), expression.getConstant());
		}

		/**
		 * The column arrives as a JDBC Blob and is read fully into memory, then wrapped with the
		 * model instance and evaluation level.
		 */
		@Override
		public Object visit(final BinaryType binaryType) {
			if (this.object == null) {
				return null;
			}
			final Blob blob = (Blob)this.object;
			try {
				// Blob positions in JDBC start at 1, so this reads from the first byte for the
				// whole length.
				return new BinaryHolderImpl(new BinaryValue(modelInstance, evaluationLevel, blob.getBytes(1, 
				        (int) blob.length())));
			} catch (final SQLException e) {
				throw new LspsRuntimeException("Exception to load binary data: " + e.getMessage(), e);
			}
		}

		@Override
		public Object visit(PropertyType propertyType) {
			throw new LspsRuntimeException("Type " + propertyType + " not supported");
		}
	}

	/**
	 * Static because it needs no model context; its casts assume the runtime value matches the
	 * visited type, for example a Decimal for IntegerType or a SetHolder for SetType.
	 */
	private static final class ToHibernateConverter implements TypeVisitor<Object, RuntimeException> {
		private final Object object;

		private ToHibernateConverter(final Object object) {
			this.object = object;
		}

		@Override
		public Serializable visit(final BooleanType booleanType) {
			return (Boolean)this.object;
		}

		@Override
		public Serializable visit(final IntegerType integerType) {
			// longValueExact rejects values with a fraction or outside the long range instead of
			// silently rounding or wrapping.
			return this.object == null ? null : ((Decimal)this.object).longValueExact();
		}

		@Override
		public Serializable visit(final DecimalType decimalType) {
			// Decimals are written as BigDecimal so scale and precision carry over to the column.
			return this.object == null ? null : ((Decimal)this.object).toBigDecimal();
		}

		@Override
		public Serializable visit(final DateType dateType) {
			// Copied into a new Date so the value handed to Hibernate is independent of the
			// runtime object.
			return this.object == null ? null : new Date(((java.util.Date)this.object).getTime());
		}

		@Override
		public Serializable visit(final StringType stringType) {
			return (String)this.object;
		}

		@Override
		public Serializable visit(final NullType nullType) {
			return null;
		}

		@Override
		public Serializable visit(final VoidType voidType) {
			return null;
		}

		@Override
		public Object visit(LocalDateType localDateType) {
			return this.object;
		}

		@Override
		public Object visit(LocalDateTimeType localDateTimeType) {
			return this.object;
		}

		@Override
		public Object visit(InterfaceType interfaceType) {
			throw new LspsRuntimeException("Type " + interfaceType + " not supported");
		}

		@Override
		public Object visit(IntersectionType intersectionType) {
			throw new LspsRuntimeException("Type " + intersectionType + " not supported");
		}

		@Override
		public Object visit(PropertyPathType propertyPathType) {
			throw new LspsRuntimeException("Type " + propertyPathType + " not supported");
		}

		/**
		 * The item type comes from the holder's own type rather than the visited SetType, and each
		 * item goes through convertToHibernate, so a set of Decimal integers becomes a HashSet of
		 * Long.
		 */
		@Override
		public Serializable visit(final SetType setType) {
			final HashSet<Object> result = new HashSet<Object>();
			final SetHolder holder = (SetHolder)this.object;
			final Type itemType = holder.getType().getItemType();
			for (final Object item : holder) {
				result.add(convertToHibernate(itemType, item));
			}
			return result;
		}

		/**
		 * Same as the set case with insertion order preserved; for example a list holding Decimal
		 * 1 and Decimal 2 of integer type becomes an ArrayList of 1L and 2L.
		 */
		@Override
		public Serializable visit(final ListType listType) {
			final ArrayList<Object> result = new ArrayList<Object>();
			final ListHolder holder = (ListHolder)this.object;
			final Type itemType = holder.getType().getItemType();
			for (final Object item : holder) {
				result.add(convertToHibernate(itemType, item));
			}
			return result;
		}

		@Override
		public Serializable visit(final RecordType recordType) {
			throw new LspsRuntimeException("Type " + recordType + " not supported");
		}

        @Override
        public Object visit(RecordBaseType recordType) {
            throw new LspsRuntimeException("Type " + recordType + " not supported");
        }
		
		@Override
		public Serializable visit(final MapType mapType) {
			throw new LspsRuntimeException("Type " + mapType + " not supported");
		}

		@Override
		public Serializable visit(final ObjectType objectType) {
			throw new LspsRuntimeException("Type " + objectType + " not supported");
		}

		@Override
		public Serializable visit(ClosureType closureType) {
			throw new LspsRuntimeException("Type " + closureType + " not supported");
		}

		@Override
		public Serializable visit(ReferenceType referenceType) {
			throw new LspsRuntimeException("Type " + referenceType + " not supported");
		}

		@Override
		public Serializable visit(TypeType typeType) {
			throw new LspsRuntimeException("Type " + typeType + " not supported");
		}

		@Override
		public Serializable visit(FreeType freeType) {
			throw new LspsRuntimeException("Type " + freeType + " not supported");
		}

		/**
		 * A generic collection type does not say whether it is a list or a set, so the concrete
		 * holder decides; dispatching on the holder's own type routes it to the list or set branch
		 * above.
		 */
		@Override
		public Object visit(CollectionType collectionType) {
			if (this.object == null) {
				return null;
			} else if (this.object instanceof ListHolder) {
				return convertToHibernate(((ListHolder) this.object).getType(), this.object);
			} else if (this.object instanceof SetHolder) {
				return convertToHibernate(((SetHolder) this.object).getType(), this.object);
			} else {
				// Reached for any non-null value that is neither a ListHolder nor a SetHolder.
				throw new LspsRuntimeException("Invalid collection type.");
			}
		}

		@Override
		public Serializable visit(EnumerationType enumerationType) {
			throw new LspsRuntimeException("Type " + enumerationType + " not supported");
		}

		@Override
		public Serializable visit(EnumerationBaseType enumerationType) {
			throw new LspsRuntimeException("Type " + enumerationType + " not supported");
		}

		@Override
		public Object visit(BinaryType binaryType) {
			throw new LspsRuntimeException("Type " + binaryType + " not supported");
		}

		@Override
		public Object visit(PropertyType propertyType) {
			throw new LspsRuntimeException("Type " + propertyType + " not supported");
		}
	}
}
