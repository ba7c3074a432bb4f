package com.dratania.lsps.generation.lang;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.RecElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks that every record and enumeration type of the module's data type models is in the
 * language module, and registers the types and record fields under their design-time ids.
 */
public class TypesGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		// Only record elements that are GoRecordType are collected; other kinds of record element
		// get no check and no id mapping.
		List<NamedElement> types = new ArrayList<NamedElement>();
		for (RecElement type : context.getLocalRecordTypes()) {
			if (type instanceof GoRecordType) {
				types.add((GoRecordType) type);
			}
		}
		types.addAll(context.getLocalEnumTypes());
		for (NamedElement type : types) {
			// Types are looked up by name only, so a model type and a language type of the same
			// name are taken as the same type.
			Type created = result.getLangModule().getTypeForName(type.getName());
			// A type missing from the language module fails the whole generation instead of being
			// skipped.
			if (created == null) {
				throw new GenerationException("Type " + type.getName() + " of module " + result.getModuleName()
						+ " could not be created");
			}
			// migration configurations find record types and their fields by design-time id
			result.addGuidMapping(GeneratorUtils.getModelId(type), created);
			// Field ids are registered only when both sides are records; a model field with no
			// language field of that name is skipped without an error.
			if (type instanceof GoRecordType && created instanceof RecordType) {
				for (GoField field : ((GoRecordType) type).getFields()) {
					RecordField recordField = ((RecordType) created).getField(field.getName());
					if (recordField != null) {
						result.addGuidMapping(GeneratorUtils.getModelId(field), recordField);
					}
				}
			}
		}
	}

}
