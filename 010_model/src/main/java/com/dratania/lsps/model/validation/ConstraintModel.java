package com.dratania.lsps.model.validation;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.ValidationTagExpression;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.TypeMapping;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Instance of ConstraintType with concrete parameter values.
 * 
 */
public class ConstraintModel implements TagResolver {

	/** ConstraintType from which this constraint is created. */
	private final ConstraintTypeModel constraintType;

	/**
	 * Parameter values copied in the constructor, so later changes to the caller's map do not show
	 * here; insertion order is kept.
	 */
	private final Map<String, Expression> parameters;

	/** ID of constraint within its module. */
	private final String id;
	
	/** GUID = global unique identifier consisting from module and ID. */
	private final String guid;
	
	private final String moduleName;
	
	private final RecordType recordType;
	
	private final String fieldName;
	
	private final ValidationTagExpression tagExpression;
	
	/** Map of tags used to resolve validation tags of this constraint. */ 
	private final Map<QID, TagModel> tags;

	private final TypeMapping typeMapping;

	public ConstraintModel(String id, String moduleName, RecordType recordType, String fieldName,
			ConstraintTypeModel constraintType, Map<String, Expression> parameters, TypeMapping typeMapping,
			ValidationTagExpression tagExpression, Map<QID, TagModel> tags) {
		this.id = id;
		// Computed once from module and id; later lookups by GUID rely on this value never
		// changing.
		this.guid = QID.getFullName(moduleName, id);
		this.moduleName = moduleName;
		this.recordType = recordType;
		this.fieldName = fieldName;
		this.constraintType = constraintType;
		this.typeMapping = typeMapping;
		// Stored without copying, so tag lookups see whatever the caller's map holds.
		this.tags = tags;

		this.parameters = new LinkedHashMap<String, Expression>(parameters);
		this.tagExpression = tagExpression;
	}

	public String getId() {
		return id;
	}
	
	public String getGuid() {
		return guid;
	}

	public String getModuleName() {
		return moduleName;
	}

	public RecordType getRecordType() {
		return recordType;
	}

	public String getFieldName() {
		return fieldName;
	}

	public ConstraintTypeModel getConstraintType() {
		return constraintType;
	}

	public Map<String, Expression> getParameters() {
		// Read-only view of the internal copy; callers cannot add or replace parameter values.
		return Collections.unmodifiableMap(parameters);
	}
	
	public ValidationTagExpression getTagExpression() {
		return tagExpression;
	}

	/**
	 * Get real (non-abstract) validation tags resolving all abstract ones to their children.
	 * @param validationTag tag to resolve
	 * @return resolved tags of the given tag
	 */
	@Override
	public Set<QID> getResolvedTags(QID validationTag) {
		// Only tags present in this constraint's map can be resolved; an unknown tag gives null
		// here and the next call then fails with a NullPointerException. The tag must also have
		// had its resolved set assigned, or TagModel throws IllegalStateException.
		TagModel tagModel = tags.get(validationTag);
		return tagModel.getResolvedTags();
	}

	public TypeMapping getTypeMapping() {
		return typeMapping;
	}

	@Override
	public String toString() {
		return this.id;
	}
}
