/*
 * Turns report and widget models into one generated Reports module. execute sorts the source
 * provider's models into Reports and Widgets containers, ignoring any other kind. It then runs a
 * ReportGenerator for each enabled report and a WidgetGenerator for each enabled widget, reports
 * first. Entries that came back null are dropped before the list is wrapped and added to the
 * result.
 */
package com.dratania.lsps.monitoring.generation;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.SourceProvider;
import com.dratania.lsps.modeler.monitoring.reports.Reports;
import com.dratania.lsps.modeler.monitoring.widgets.Widget;
import com.dratania.lsps.modeler.monitoring.widgets.Widgets;
import com.dratania.lsps.monitoring.model.Report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportGeneration extends AbstractGenerationOperation {
	
	/**
	 * One provider per operation instance; execute reads its models from here.
	 */
	private final ReportsSourceProvider sourceProvider = new ReportsSourceProvider();
	
	@Override
	public SourceProvider<?> getSourceProvider() {
		return sourceProvider;
	}
	
	@Override
	public void execute() throws GenerationException {
		List<Reports> reports = new ArrayList<>();
		List<Widgets> widgets = new ArrayList<>();
		
		for (Object elem : sourceProvider.getModels()) {
			if (elem instanceof Reports) {
				reports.add((Reports) elem);
			} else if (elem instanceof Widgets) {
				widgets.add((Widgets) elem);
			}
		}
		
		List<Report> resultReports = new ArrayList<>();

		for (Reports item : reports) {
			for (com.dratania.lsps.modeler.monitoring.reports.Report report : item.getEnabledReports()) {
				ReportGenerator g = new ReportGenerator(report, parent, factory);
				// generateModel returns null when the "human" module is not imported; such reports
				// and widgets are left out below.
				resultReports.add(g.generateModel());
			}
		}
		
		for (Widgets item : widgets) {
			for (Widget widget : item.getEnabledWidgets()) {
				WidgetGenerator g = new WidgetGenerator(widget, parent, factory);
				resultReports.add(g.generateModel());
			}
		}
		
		// Removes every null entry, not only the first. If all entries are null, an empty Reports
		// module is still added.
		resultReports.removeAll(Collections.singleton(null));
		result.addModule(new com.dratania.lsps.monitoring.model.Reports(resultReports));
	}
	
}
