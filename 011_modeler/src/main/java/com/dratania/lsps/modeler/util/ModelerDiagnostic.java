/*
 * Builds a BasicDiagnostic whose source is always this package name and whose code is always 0,
 * carrying the given ValidationData as its only data entry.
 */
package com.dratania.lsps.modeler.util;

import org.eclipse.emf.common.util.BasicDiagnostic;

/**
 * Custom BasicDiagnostic with predefined source value.
 *
 */
public class ModelerDiagnostic extends BasicDiagnostic {
	private static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler";	
	
	public ModelerDiagnostic(int severity, String message, ValidationData data) {
		super(severity, DIAGNOSTIC_SOURCE, 0, message, new Object[]{data});		
	}	
}
