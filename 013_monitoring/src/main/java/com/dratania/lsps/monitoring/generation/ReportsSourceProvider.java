/*
 * Supplies report generation with EMF models from reports, widgets and rptdesign sources.
 */
package com.dratania.lsps.monitoring.generation;

import com.dratania.lsps.generation.AbstractSourceProvider;
import com.dratania.lsps.modeler.monitoring.reports.ReportsPackage;
import com.dratania.lsps.modeler.monitoring.widgets.WidgetsPackage;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public class ReportsSourceProvider extends AbstractSourceProvider<EObject> {
	// touch the EMF packages so they are initialized and registered
	static {
		ReportsPackage.eINSTANCE.getClass();
		WidgetsPackage.eINSTANCE.getClass();
	}
	
	@Override
	public Collection<String> acceptedTypes() {
		return Arrays.asList("reports", "widgets", "rptdesign");
	}
}
