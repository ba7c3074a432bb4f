/*
 * Builds a ConstraintTypeModel for each local constraint type and sets the resulting list on the
 * validation module, replacing whatever constraint types it held. Each parameter name is resolved
 * against the namespace of the constraint type's expression context, and the variable found there
 * gives the field its type. A name with no variable there fails the whole generation. The role
 * parameters are added to the same list as the declared ones and also kept as separate fields, so
 * the model has both the full order and the field that plays each role.
 */
package com.dratania.lsps.generation.validation;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.validation.ConstraintTypeModel;
import com.dratania.lsps.model.validation.ValidationModule;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.module.ConstraintTypeExpressionContext;
import com.dratania.lsps.modeler.validation.ConstraintType;
import com.dratania.lsps.modeler.validation.ConstraintTypeType;
import com.dratania.lsps.modeler.validation.ValidationPackage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Compiles the constraint types of the module into the validation module: the parameters, in the
 * order their values are passed (declared parameters, then value, context, constraint id and, for
 * complex types, tags, record and property), the type a constraint applies to and the compiled
 * validation expression.
 */
public class ConstraintTypeGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		List<ConstraintTypeModel> models = new ArrayList<ConstraintTypeModel>();
		for (ConstraintType constraintType : context.getLocalConstraintTypes()) {
			models.add(create(constraintType));
		}
		// The validation module is taken from the result without a null check, so it must be added
		// before this runs.
		result.getModule(ValidationModule.class).setConstraintTypes(models);
	}

	private ConstraintTypeModel create(ConstraintType constraintType) throws GenerationException {
		// Parameter types come from this namespace's variables, not from the declared parameters
		// themselves.
		NamespaceModel namespace = new ConstraintTypeExpressionContext(constraintType, context).getLanguageModule();
		List<Field> parameters = new ArrayList<Field>();
		// Disabled parameters get no field and so take no place in the order.
		for (GoParameter parameter : constraintType.getEnabledParameters()) {
			parameters.add(field(namespace, parameter.getName(), constraintType));
		}
		boolean complex = constraintType.getType() == ConstraintTypeType.COMPLEX;
		// addField adds nothing and returns null for a null name. Without a value parameter,
		// valueParam is null and the type applied to falls back to OBJECT.
		Field valueParam = addField(parameters, namespace, constraintType.getValueParamName(), constraintType);
		Field contextParam = addField(parameters, namespace, constraintType.getContextParamName(), constraintType);
		Field constraintParam = addField(parameters, namespace, constraintType.getConstraintIdParamName(), constraintType);
		// For a simple type these three stay null, even when names for them are set.
		Field tagsParam = complex ? addField(parameters, namespace, constraintType.getTagsParamName(), constraintType) : null;
		Field recordParam = complex ? addField(parameters, namespace, constraintType.getRecordParamName(), constraintType)
				: null;
		Field propertyParam = complex
				? addField(parameters, namespace, constraintType.getPropertyParamName(), constraintType) : null;
		// Every generic type is bounded by OBJECT. The LinkedHashMap keeps the order of the
		// generic type list.
		Map<String, Type> genericBounds = new LinkedHashMap<String, Type>();
		for (String genericType : constraintType.getGenericTypeList()) {
			genericBounds.put(genericType, SimpleType.OBJECT);
		}
		// For example, a value parameter whose variable has a string type makes the constraint
		// type apply to strings; with no value parameter it applies to OBJECT.
		Type appliedTo = valueParam == null ? SimpleType.OBJECT : valueParam.getType();
		// The expression is compiled from the constraint type's expression feature through the
		// inherited parseExpression.
		return new ConstraintTypeModel(constraintType.getName(), result.getModuleName(), appliedTo,
				parseExpression(constraintType, ValidationPackage.Literals.CONSTRAINT_TYPE__EXPRESSION, null), valueParam,
				contextParam, constraintParam, tagsParam, recordParam, propertyParam, parameters, genericBounds, complex);
	}

	private Field addField(List<Field> parameters, NamespaceModel namespace, String name, ConstraintType constraintType)
			throws GenerationException {
		if (name == null) {
			return null;
		}
		// The field is appended only after its variable is found, so a failing name leaves the
		// list unchanged before the exception.
		Field field = field(namespace, name, constraintType);
		parameters.add(field);
		return field;
	}

	private Field field(NamespaceModel namespace, String name, ConstraintType constraintType)
			throws GenerationException {
		VariableInfo variable = namespace.getVariable(name);
		if (variable == null) {
			// The error names the parameter and the constraint type, and aborts the generation of
			// all constraint types.
			throw new GenerationException("Invalid parameter " + name + " of constraint type " + constraintType.getName());
		}
		return new Field(name, variable.getType(), true);
	}
}
