package com.dratania.lsps.generation.lang;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.util.AmbiguousNameException;

/**
 * Checks that the record types imported into the module's data type models (records of other
 * modules shown in a diagram) resolve to language types.
 */
public class ExternalRecordTypesGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		for (RecElement type : context.getLocalRecordTypes()) {
			// Only imported records are checked; records defined in this module are skipped.
			if (type instanceof ImportedRecord) {
				ImportedRecord record = (ImportedRecord) type;
				try {
					// A name matching no record fails here, and a name matching several fails
					// through AmbiguousNameException, with the lookup's message.
					if (context.findRecordType(record.getName()) == null) {
						throw new GenerationException("Imported record " + record.getName() + " of module "
								+ result.getModuleName() + " cannot be resolved");
					}
				} catch (AmbiguousNameException e) {
					throw new GenerationException(e.getMessage(), e);
				}
			}
		}
	}
}
