/*
 * Turns each local constraint of the context into a ConstraintModel and adds it to the validation
 * module. The module is taken from the result with no null check, so it must already be there, and
 * the tags and constraint types it looks up must already be set on it. For each constraint, the
 * target is parsed first. The constraint expression is then parsed against the target's type, with
 * constraint type lookups going through the validation module. Its parameter expressions are
 * collected and the tags it names are resolved. The first failing constraint ends the run with a
 * GenerationException.
 */
package com.dratania.lsps.generation.validation;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.lang.ast.ConstraintAst;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.ParameterAst;
import com.dratania.lsps.lang.ast.ValidationTagExpression;
import com.dratania.lsps.lang.ast.ValidationTargetAst;
import com.dratania.lsps.lang.exception.AmbiguousTypeException;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.ConstraintTypeInfo;
import com.dratania.lsps.lang.parser.ConstraintParser;
import com.dratania.lsps.lang.parser.ValidationTagParser;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.validation.ConstraintModel;
import com.dratania.lsps.model.validation.ConstraintTypeModel;
import com.dratania.lsps.model.validation.TagModel;
import com.dratania.lsps.model.validation.ValidationModule;
import com.dratania.lsps.modeler.validation.Constraint;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Compiles the constraints of the module into the validation module: the record type and field a
 * constraint validates, its constraint type (of this module or an imported one) with the compiled
 * parameter values, and the tags that select it.
 */
public class ConstraintGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		// Used without a null check: if the module is absent, the first constraint fails with a
		// NullPointerException.
		final ValidationModule validationModule = result.getModule(ValidationModule.class);
		for (Constraint constraint : context.getLocalConstraints()) {
			try {
				validationModule.addConstraint(create(constraint, validationModule));
			} catch (ValidationException e) {
				// Only ValidationException is wrapped here. The message uses the constraint's own
				// id, which may be empty because the generated fallback id is used only inside the
				// model.
				throw new GenerationException("Invalid constraint " + constraint.getId() + ": " + e.getMessage(), e);
			}
		}
	}

	private ConstraintModel create(Constraint constraint, final ValidationModule validationModule)
			throws ValidationException, GenerationException {
		// The target is parsed first because its target type is what the constraint expression is
		// parsed against.
		ValidationTargetAst target = factory.createParser(result.getLangModule()).parseValidationTarget(constraint.getTarget());
		// The anonymous parser resolves constraint type names through the validation module, so
		// types of this module and of imported validation modules can both be named.
		ConstraintParser parser = new ConstraintParser(result.getLangModule(), null) {
			@Override
			protected ConstraintTypeInfo findConstraintType(QID qid) throws AmbiguousTypeException {
				try {
					ConstraintTypeModel type = validationModule.findConstraintType(qid);
					// Returning null for an unknown name leaves it to the parser to report the
					// missing type.
					return type == null ? null : toInfo(type);
				} catch (ValidationException e) {
					// A lookup failure reaches the parser as an ambiguous type, keeping the
					// message and the cause.
					throw new AmbiguousTypeException(e.getMessage(), e);
				}
			}
		};
		ConstraintAst ast = parser.parseConstraint(constraint.getConstraint(), target.getTargetType());
		// A LinkedHashMap keeps the parameters in the order they were written. A repeated name
		// keeps its first position but takes the last expression.
		Map<String, Expression> parameters = new LinkedHashMap<String, Expression>();
		for (ParameterAst parameter : ast.getParameters()) {
			parameters.put(parameter.getName(), parameter.getExpression());
		}
		// With no tags, the expression stays null and the tag map stays empty.
		ValidationTagExpression tagExpression = null;
		Map<QID, TagModel> tags = new HashMap<QID, TagModel>();
		if (!GeneratorUtils.isEmpty(constraint.getTags())) {
			tagExpression = new ValidationTagParser().parse(constraint.getTags());
			for (QID tag : tagExpression.getTags()) {
				TagModel tagModel = validationModule.findTag(tag);
				// An unknown tag fails as a GenerationException, which execute passes on unchanged
				// rather than wrapping.
				if (tagModel == null) {
					throw new GenerationException("Tag " + tag + " of constraint " + constraint.getId() + " not found");
				}
				tags.put(tag, tagModel);
			}
		}
		// An empty id is replaced by an id derived from the constraint's model object.
		String id = GeneratorUtils.isEmpty(constraint.getId()) ? GeneratorUtils.getModelId(constraint) : constraint.getId();
		// The constraint type is looked up again by the QID the parser resolved, so the model gets
		// the ConstraintTypeModel itself rather than the parser's info.
		return new ConstraintModel(id, result.getModuleName(), target.getRecordType(), target.getFieldName(),
				validationModule.findConstraintType(ast.getConstraintType()), parameters, ast.getTypeMapping(),
				tagExpression, tags);
	}

	/**
	 * What the constraint parser needs of a constraint type: the type it applies to and the
	 * parameters a constraint may set.
	 */
	private static ConstraintTypeInfo toInfo(ConstraintTypeModel type) {
		// A HashMap does not keep the declared order of the parameters.
		Map<String, Type> parameters = new HashMap<String, Type>();
		for (Field field : type.getParameters()) {
			parameters.put(field.getName(), field.getType());
		}
		ConstraintTypeInfo info = new ConstraintTypeInfo(type.getModuleName(), type.getName(), type.getAppliedTo(),
				parameters, type.getGenericBounds());
		// Attaching the model to the info lets whatever reads the info reach the
		// ConstraintTypeModel it was built from.
		info.setData(type);
		return info;
	}
}
