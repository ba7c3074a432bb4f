/*
 * Holds the compiled constraint types, constraints and validation tags of one module, and resolves
 * names against this module and the modules it imports. Each constraint is kept twice: in a list
 * in insertion order and in lists grouped by its record type. getConstraints(type, property) walks
 * up the record supertype chain over these groups. findTag and findConstraintType resolve names
 * the same way. A simple name is tried locally first, then across all imports, where two hits are
 * an error. A qualified name picks this module or one import by its module name.
 */
package com.dratania.lsps.model.validation;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Compiled ConstraintModel & ConstraintTypeModel from compiled module AST.
 *
 */
public class ValidationModule {

	private final String moduleName;
	private final Map<String, ValidationModule> importedModules;

	/**
	 * Keyed by simple name, so a later type with the same name replaces an earlier one passed to
	 * setConstraintTypes.
	 */
	private Map<String, ConstraintTypeModel> constraintTypes = new HashMap<String, ConstraintTypeModel>();

	/**
	 * Keyed by the exact record type each constraint was declared on; constraints inherited from
	 * supertypes are gathered only at query time in getConstraints.
	 */
	private Map<RecordType, List<ConstraintModel>> constraintMap = new HashMap<RecordType, List<ConstraintModel>>();
	private List<ConstraintModel> constraints = new ArrayList<ConstraintModel>();
	
	private Map<String, TagModel> tags = new HashMap<String, TagModel>();

	public ValidationModule(String moduleName, Map<String, ValidationModule> importedModules) {
		this.moduleName = moduleName;
		this.importedModules = importedModules;
	}

	public void setConstraintTypes(List<ConstraintTypeModel> constraintTypes) {
		for (ConstraintTypeModel constraintType : constraintTypes) {
			this.constraintTypes.put(constraintType.getName(), constraintType);
		}
	}

	public void addConstraint(ConstraintModel constraintModel) {
		constraints.add(constraintModel);

		RecordType recordType = constraintModel.getRecordType();
		List<ConstraintModel> recordConstraints = constraintMap.get(recordType);
		if (recordConstraints == null) {
			recordConstraints = new ArrayList<ConstraintModel>();
			constraintMap.put(recordType, recordConstraints);
		}
		recordConstraints.add(constraintModel);
	}

	public Collection<ConstraintModel> getConstraints() {
		return Collections.unmodifiableList(constraints);
	}

	public ConstraintTypeModel getConstraintType(String name) {
		return constraintTypes.get(name);
	}

	public void setTags(Map<String, TagModel> tagMap) {
		// The map is copied, so later changes to the caller's map do not reach this module; any
		// earlier tags are discarded.
		this.tags = new HashMap<String, TagModel>(tagMap);
	}
	
	public TagModel getTag(String name) {
		return tags.get(name);
	}
	
	public TagModel findTag(QID qid) throws ValidationException {
		// A local match wins outright, even when an imported module also defines the same name.
		if (qid.isSimple()) {
			TagModel result = getTag(qid.getId());
			if (result != null) {
				return result;
			}

			// Every import is scanned so that a second match can be detected: if imports A and B
			// both define "x", the lookup throws; if none does, it returns null.
			for (ValidationModule imported : importedModules.values()) {
				TagModel type = imported.getTag(qid.getId());
				if (type != null) {
					if (result != null) {
						throw new ValidationException("Ambiguous tag name: " + qid.getId());
					}
					result = type;
				}
			}

			return result;
		} else {
			ValidationModule validationModule;
			// The module's own name is checked first because this module is not itself an entry of
			// importedModules; a module name that is neither yields null rather than an exception.
			if (qid.getModule().equals(moduleName)) {
				validationModule = this;
			} else {
				validationModule = importedModules.get(qid.getModule());
			}
			if (validationModule == null) {
				return null;
			}
			return validationModule.getTag(qid.getId());
		}
	}

	public ConstraintTypeModel findConstraintType(QID qid) throws ValidationException {
		if (qid.isSimple()) {
			ConstraintTypeModel result = getConstraintType(qid.getId());
			if (result != null) {
				return result;
			}

			for (ValidationModule imported : importedModules.values()) {
				ConstraintTypeModel type = imported.getConstraintType(qid.getId());
				if (type != null) {
					if (result != null) {
						throw new ValidationException("Ambiguous constraint type name: " + qid.getId());
					}
					result = type;
				}
			}

			return result;
		} else {
			ValidationModule validationModule;
			if (qid.getModule().equals(moduleName)) {
				validationModule = this;
			} else {
				validationModule = importedModules.get(qid.getModule());
			}
			if (validationModule == null) {
				return null;
			}
			return validationModule.getConstraintType(qid.getId());
		}
	}

	/**
	 * @param type record type whose constraints, including those of its supertypes, should be returned
	 * @param propertyName optional parameter which if not null caused only constraints for that property to be returned
	 * @return the matching constraints
	 */
	public Collection<? extends ConstraintModel> getConstraints(RecordType type, String propertyName) {
		Collection<ConstraintModel> result = new ArrayList<ConstraintModel>();
		// Nothing is stored yet, so the supertype walk is skipped.
		if (constraintMap.isEmpty()) {
			return result;
		}
		// Visits the given type first and then each supertype up to the root, so more specific
		// constraints come before inherited ones, each group in insertion order.
		while (type != null) {
			List<ConstraintModel> recordConstraints = constraintMap.get(type);
			if (recordConstraints != null) {
				// A null property name selects every constraint of the record; otherwise only
				// those whose field name equals it exactly.
				if (propertyName == null) {
					result.addAll(recordConstraints);
				} else {
					for (ConstraintModel constraint : recordConstraints) {
						if (propertyName.equals(constraint.getFieldName())) {
							result.add(constraint);
						}
					}
				}
			}
			type = type.getRecordSupertype();
		}
		return result;
	}
}
