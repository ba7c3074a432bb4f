/*
 * Limits the inherited source loading to process files and makes sure the process metamodel exists
 * before any of them is read.
 */
package com.dratania.lsps.generation;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;

import java.util.Collection;
import java.util.Collections;

/**
 * Loads the GO-BPMN process files (gobpmn) of a module.
 */
public class ProcessSourceProvider extends AbstractSourceProvider<ProcessModel> {

	static {
		// Reading eINSTANCE initializes the generated EMF package when this class loads.
		GbpmnPackage.eINSTANCE.getClass();
	}

	@Override
	public Collection<String> acceptedTypes() {
		return Collections.singletonList(ModuleNamespaceContext.EXT_PROCESS);
	}
}
