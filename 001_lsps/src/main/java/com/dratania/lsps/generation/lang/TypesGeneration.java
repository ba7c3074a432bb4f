package com.dratania.lsps.generation.lang;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.RecElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks that every record and enumeration type of the module's data type models is in the
 * language module.
 */
public class TypesGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		List<NamedElement> types = new ArrayList<NamedElement>();
		for (RecElement type : context.getLocalRecordTypes()) {
			if (type instanceof GoRecordType) {
				types.add((GoRecordType) type);
			}
		}
		types.addAll(context.getLocalEnumTypes());
		for (NamedElement type : types) {
			if (result.getLangModule().getTypeForName(type.getName()) == null) {
				throw new GenerationException("Type " + type.getName() + " of module " + result.getModuleName()
						+ " could not be created");
			}
		}
	}

}
