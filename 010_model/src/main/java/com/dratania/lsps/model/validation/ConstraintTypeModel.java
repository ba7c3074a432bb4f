package com.dratania.lsps.model.validation;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ConstraintType -- supertype of concrete constraint.
 *
 */
public class ConstraintTypeModel {

	private final String name;

	private final String fullName;
	
	/**
	 * Type corresponding to property for which this constraint is valid.
	 */
	private final Type appliedTo;

	/**
	 * Copied in the constructor, so the list order is the order of user parameters passed in.
	 */
	private final List<Field> parameters;

	/** Expression which represents constraint implementation -- validation expression. */
	private final Expression expression;

	/** Map of generic bounds.<br>
	 *  key: String name of bound<br>
	 *  value: Type of bound used as supertype.
	 */
	private final Map<String, Type> genericBounds;

	private final String moduleName;

	/** Only a complex constraint type has the tags, record and property parameters. */
	private final boolean complex;

	// instances of fixed system fields in constraint
	private final Field valueParam;
	private final Field contextParam;
	private final Field constraintParam;
	private final Field tagsParam;
	private final Field recordParam;
	private final Field propertyParam;

	public ConstraintTypeModel(String name, String moduleName, Type appliedTo, Expression expression,
							   Field valueParam, Field contextParam, Field constraintParam, Field tagsParam,
							   Field recordParam, Field propertyParam, List<Field> parameters,
							   Map<String, Type> genericBounds, boolean complex) {
		this.name = name;
		this.appliedTo = appliedTo;
		this.expression = expression;
		this.valueParam = valueParam;
		this.contextParam = contextParam;
		this.constraintParam = constraintParam;
		this.tagsParam = tagsParam;
		this.recordParam = recordParam;
		this.propertyParam = propertyParam;
		// Defensive copy, so bounds cannot change after construction.
		this.genericBounds = new HashMap<String, Type>(genericBounds);

		this.moduleName = moduleName;
		this.parameters = new ArrayList<Field>(parameters);
		this.complex = complex;
		// Full name is fixed at construction and also serves as toString().
		this.fullName = QID.getFullName(moduleName, name);
	}

	/**
	 * Type corresponding to property for which this constraint is valid.
	 */
	public Type getAppliedTo() {
		return appliedTo;
	}

	/**
	 * @return the expression which represents the implementation of the constraint type
	 */
	public Expression getExpression() {
		return expression;
	}

	public List<Field> getParameters() {
		return Collections.unmodifiableList(parameters);
	}

	public boolean isComplex() {
		return complex;
	}

	public String getModuleName() {
		return moduleName;
	}
	
	public String getName() {
		return name;
	}

	/**
	 * @return a full name consisting of module name and name
	 */
	public String getFullName() {
		return fullName;
	}

	public String getValueParamName() {
		return valueParam.getName();
	}

	public String getContextParamName() {
		return contextParam.getName();
	}

	public String getConstraintParamName() {
		return constraintParam.getName();
	}

	/**
	 * Tags, record and property parameters exist only for complex constraint types; asking a
	 * simple type for them is a usage error, so these getters throw instead of returning a
	 * possibly null field.
	 */
	public String getTagsParamName() {
		if (!complex) {
			throw new IllegalStateException("tags parameter is only in complex constraint type");
		}
		return tagsParam.getName();
	}

	public String getRecordParamName() {
		if (!complex) {
			throw new IllegalStateException("record parameter is only in complex constraint type");
		}
		return recordParam.getName();
	}

	public String getPropertyParamName() {
		if (!complex) {
			throw new IllegalStateException("property parameter is only in complex constraint type");
		}
		return propertyParam.getName();
	}


	/**
	 * Builds a new map on each call, so callers may modify it freely. If two parameters share a
	 * name, the later one wins.
	 */
	public Map<String, Type> getParameterMap() {
		Map<String, Type> map = new HashMap<String, Type>();
		for (Field param : this.parameters) {
			map.put(param.getName(), param.getType());
		}
		return map;
	}
	
	/**
	 * Read-only view of the copied bounds.
	 */
	public Map<String, Type> getGenericBounds() {
		return Collections.unmodifiableMap(genericBounds);
	}

	@Override
	public String toString() {
		return fullName;
	}
}
