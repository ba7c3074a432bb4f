/*
 * Builds a monitoring Report of type REPORT from one modeler report element. It needs the human
 * module imported into the parent namespace's module, because the performers expression is typed
 * as a set of that module's Performer type. The title is parsed as a string expression, while the
 * description and design file name are copied unchanged.
 */
package com.dratania.lsps.monitoring.generation;

import com.dratania.lsps.generation.AbstractGenerator;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.Generator;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.generation.lang.LanguageGenerationFactory;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.monitoring.dto.ReportType;
import com.dratania.lsps.monitoring.model.Report;

public class ReportGenerator extends AbstractGenerator {

	public ReportGenerator(Object element, Generator parent, LanguageGenerationFactory factory) {
		super(element, parent, factory);
	}

	@Override
	public Report generateModel() throws GenerationException {
		Module stdLib = getParentNamespace().getModule().getImportedModuleByName("human");
		if (stdLib == null) {
			return null;
		}
		return new Report(GeneratorUtils.getModelId(getElement()),
				ReportType.REPORT, getElement().getName(),
				parseExpression(getParentNamespace(), SimpleType.STRING, getElement().getTitle()),
				getElement().getDescription(),
				getElement().getDesignFileName(),
				parseExpression(getParentNamespace(), new SetType(stdLib.getTypeForName("Performer")), getElement().getPerformers()),
				null, null,
				null,
				getMetaData());
	}

	@Override
	public com.dratania.lsps.modeler.monitoring.reports.Report getElement() {
		// Narrows the stored element; an element of another type fails here with
		// ClassCastException.
		return (com.dratania.lsps.modeler.monitoring.reports.Report) super.getElement();
	}
}
