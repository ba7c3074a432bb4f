package com.dratania.lsps.lang;

import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.ast.MethodExpression;
import com.dratania.lsps.lang.ast.ReferenceExpression;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;

import java.sql.Blob;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * This factory is needed for proper creation of holders during the Interpreter execution. It provides
 * encapsulation of the actual source of holders while preserving the interface agnostic to the storage.
 */
public interface HolderFactory {
	/**
	 * Creates a new instance of RecordHolder of the specified type. It is expected to fill all necessary
	 * defaults, default values (since default values may calculate values of other attribute, the
	 * values gotten defaults could be used as default values for other attributes.)
	 */
	default RecordHolder createRecord(RecordType type) {
		// With no data supplied, every property value comes from the implementation's defaults.
		return createRecord(type, Collections.emptyMap());
	}

	/**
	 * Creates an external {@link RecordHolder} that fetches property values via the supplied proxy
	 * record set as its data.
	 */
	RecordHolder createExternalRecordProxy(RecordType type, RecordHolder proxySet);

	/**
	 * Creates a new instance of RecordHolder of the specified type populated with the specified
	 * property values. It is expected to fill all necessary defaults, default values (since 
	 * default values may calculate values of other attribute, the values gotten defaults could 
	 * be used as default values for other attributes.)
	 * 
	 * @param recordType  type of the record
	 * @param data the property values of the record
	 */
	RecordHolder createRecord(RecordType recordType, Map<String, ?> data);

	/**
	 * Creates a new instance of RecordHolder of the specified type populated with the specified
	 * property values. It is expected to fill all necessary defaults, default values (since 
	 * default values may calculate values of other attribute, the values gotten defaults could 
	 * be used as default values for other attributes.)
	 * 
	 * @param recordType  type of the record
	 * @param data the property values of the record
	 */
	RecordHolder createNonSharedRecord(RecordType recordType, Map<String, ?> data);

	/**
	 * Creates a new instance of RecordHolder of the specified type. It is expected to fill all necessary
	 * defaults, default values (since default values may calculate values of other attribute, the
	 * values gotten defaults could be used as default values for other attributes.)
	 */
	default RecordHolder createRecord(String typeName) {
		// The name is resolved to a record type by the implementation, and no explicit property
		// values are passed.
		return createRecord(typeName, Collections.emptyMap());
	}

	/**
	 * Creates a new instance of RecordHolder of the specified type populated with the specified
	 * property values. It is expected to fill all necessary defaults, default values (since 
	 * default values may check and recalculate values of the other attributes, then default 
	 * values could use values of their siblings.)
	 * 
	 * @param typeName  name of the type of the new record
	 * @param data the property values of the record
	 */
	RecordHolder createRecord(String typeName, Map<String, ?> data);

	/**
	 * Creates a ListHolder from the collection it gets.
	 */
	ListHolder createList(Collection<?> values);

    /**
     * Declares no inclusivity for the end bound; the mock hands both values straight to
     * RangeHolder.
     */
    ListHolder createRange(long start, long end);

    /**
	 * Creates a SetHolder from the collection it gets.
	 */
	SetHolder createSet(Collection<?> values);

	/**
	 * Creates a MapHolder from the collections it gets providing map from keys to the corresponding values.
	 */
	MapHolder createMap(List<?> keys, List<?> values);

	/**
	 * Splits the map into two parallel lists, so the key at index i pairs with the value at index
	 * i. Iterating one entry set for both lists keeps that pairing even for unordered maps.
	 */
	default MapHolder createMap(Map<?,?> map) {
		// Presized to the map's size, because exactly one element per entry is appended to each
		// list.
		List<Object> keys = new ArrayList<>(map.size());
		List<Object> values = new ArrayList<>(map.size());
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			keys.add(entry.getKey());
			values.add(entry.getValue());
		}
		return createMap(keys, values);
	}

	/**
	 * Creates a ClosureHolder from the closure expression.
	 */
	ClosureHolder createClosure(ClosureType closureType, ClosureExpression closureExpression, ClosureOrigin origin);

	/**
	 * Wraps an arbitrary expression as a closure, unlike the overloads that take a closure,
	 * function or method expression.
	 */
	ClosureHolder createClosureFromExpression(ClosureType closureType, Expression expression, ClosureOrigin origin);

	/**
	 * Wraps an expression of unknown origin as a closure.
	 */
	default ClosureHolder createClosureFromExpression(ClosureType closureType, Expression expression) {
		return createClosureFromExpression(closureType, expression, ClosureOrigin.UNKNOWN);
	}

	/**
	 * Creates a ClosureHolder from the function to reference.
	 * @param closureType the type information
	 * @param operationExpression the expression of the function to wrap
	 * @param origin the origin of the closure
	 */
	ClosureHolder createClosure(ClosureType closureType, FunctionExpression operationExpression, ClosureOrigin origin);

	/**
	 * Wraps a function as a closure of unknown origin.
	 */
	default ClosureHolder createClosure(ClosureType closureType, FunctionExpression operationExpression) {
		return createClosure(closureType, operationExpression, ClosureOrigin.UNKNOWN);
	}

	/**
	 * Creates a ClosureHolder from the method to reference.
	 * @param closureType the type information
	 * @param operationExpression the expression of the method to wrap
	 * @param origin the origin of the closure
	 */
	ClosureHolder createClosure(ClosureType closureType, MethodExpression operationExpression, ClosureOrigin origin);

	/**
	 * The properties list is passed along with the reference expression and the origin into the
	 * created holder.
	 */
	ReferenceHolder createReference(ReferenceType typeName, ReferenceExpression referenceExpression, List<Property> properties, ClosureOrigin origin);

	/**
	 * Creates a binary holder from in-memory bytes.
	 */
	BinaryHolder createBinaryHolder(byte[] data);

    /**
     * Creates a binary holder from a JDBC Blob; the other arguments identify where the data is
     * stored.
     */
    BinaryHolder createBinaryHolder(
        String datasourceJndi, String unmappedTypeName, String primaryKeyString, String unmappedPropName, Blob data);
}
