/*
 * Builds a monitoring Report of type WIDGET from one modeler widget element. Like report
 * generation, it returns null unless the human module is imported, since the performers expression
 * is typed as a set of that module's Performer type. Unlike a report, it also carries the widget's
 * default width and height and a converted refresh rate.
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
import com.dratania.lsps.modeler.monitoring.widgets.Widget;
import com.dratania.lsps.monitoring.dto.RefreshRate;
import com.dratania.lsps.monitoring.dto.ReportType;
import com.dratania.lsps.monitoring.model.Report;

public class WidgetGenerator extends AbstractGenerator {

	public WidgetGenerator(Object element, Generator parent, LanguageGenerationFactory factory) {
		super(element, parent, factory);
	}

	@Override
	public Report generateModel() throws GenerationException {
		Module stdLib = getParentNamespace().getModule().getImportedModuleByName("human");
		if (stdLib == null) {
			return null;
		}
		return new Report(GeneratorUtils.getModelId(getElement()),
				ReportType.WIDGET, getElement().getName(),
				parseExpression(getParentNamespace(), SimpleType.STRING, getElement().getTitle()),
				getElement().getDescription(),
				getElement().getDesignFileName(),
				parseExpression(getParentNamespace(), new SetType(stdLib.getTypeForName("Performer")), getElement().getPerformers()),
				getElement().getDefaultWidth(), getElement().getDefaultHeight(),
				createRefreshRate(getElement().getRefreshRate()),
				getMetaData());
	}

	/**
	 * Converts the modeler refresh rate to the DTO field by field, passing years through seconds
	 * in that order. A widget without a refresh rate yields null rather than a zero rate.
	 */
	private RefreshRate createRefreshRate(com.dratania.lsps.modeler.monitoring.widgets.RefreshRate refreshRate) {
		return refreshRate == null ? null : new RefreshRate(refreshRate.getYears(), refreshRate.getMonths(),
				refreshRate.getWeeks(), refreshRate.getDays(),
				refreshRate.getHours(), refreshRate.getMinutes(), refreshRate.getSeconds());
	}

	@Override
	public Widget getElement() {
		// Narrowing cast; a generator built with an element that is not a Widget fails here with
		// ClassCastException.
		return (Widget) super.getElement();
	}
}
