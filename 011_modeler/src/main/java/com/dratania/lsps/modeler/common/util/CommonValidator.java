/*
 * EMF validator for the common package. validate dispatches on classifier ID: named elements get
 * both the unique-metadata-name check and the identifier-name check, metadata-aware elements only
 * the first, and other classifiers pass. Each check returns false on failure and, only when a
 * diagnostic chain is passed, adds an error ModelerDiagnostic that points at the offending object
 * and feature.
 */
package com.dratania.lsps.modeler.common.util;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * The <b>Validator</b> for the model of {@link com.dratania.lsps.modeler.common.CommonPackage}; the
 * validators of the other packages call its two constraints for their named and metadata-aware
 * elements.
 */
public class CommonValidator extends EObjectValidator {

	/**
	 * Holds no per-call state, so one instance serves every caller.
	 */
	public static final CommonValidator INSTANCE = new CommonValidator();

	public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.common";

	@Override
	protected EPackage getEPackage() {
		return CommonPackage.eINSTANCE;
	}

	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			case CommonPackage.NAMED_ELEMENT:
				return validateNamedElement((NamedElement) value, diagnostics, context);
			case CommonPackage.METADATA_AWARE:
				return validateMetadataAware((MetadataAware) value, diagnostics, context);
			default:
				return true;
		}
	}

	public boolean validateNamedElement(NamedElement namedElement, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateMetadataAware_UniqueMetadataName(namedElement, diagnostics, context);
		// With no diagnostic chain the second check is skipped once the first fails, since the
		// result is already false; with a chain both run so every problem is reported.
		if (result || diagnostics != null) result &= validateNamedElement_IdentifierLikeName(namedElement, diagnostics, context);
		return result;
	}

	public boolean validateMetadataAware(MetadataAware metadataAware, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateMetadataAware_UniqueMetadataName(metadataAware, diagnostics, context);
	}

	/**
	 * Validates the IdentifierLikeName constraint: the name of an element whose name is an
	 * identifier must be a valid identifier.
	 */
	public boolean validateNamedElement_IdentifierLikeName(NamedElement namedElement, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = namedElement.getName();
		// A null name, or an element whose isNameIdentifier is false, passes; otherwise
		// Helper.isJavaIdentifier decides.
		if (name == null || !namedElement.isNameIdentifier() || Helper.isJavaIdentifier(name)) {
			return true;
		}
		if (diagnostics != null) {
			// MessageFormat needs the doubled single quotes to print literal quotes, so a rejected
			// name x gives The name 'x' is not a valid identifier.
			diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The name ''{0}'' is not a valid identifier.", name),
					new ValidationData(namedElement, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
		}
		return false;
	}

	/**
	 * Validates the UniqueMetadataName constraint: no two metadata entries of an element share a
	 * name.
	 */
	public boolean validateMetadataAware_UniqueMetadataName(MetadataAware metadataAware, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = true;
		Set<String> names = new HashSet<String>();
		for (Metadata metadata : metadataAware.getMetadata()) {
			// Set.add returns false for a name already seen, so each later entry with a repeated
			// name is reported while null names never clash; e.g. names a, b, a report only the
			// third entry.
			if (metadata.getName() != null && !names.add(metadata.getName())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate metadata name ''{0}''.", metadata.getName()),
							new ValidationData(metadata, CommonPackage.Literals.METADATA__NAME)));
				}
				// The loop goes on after a duplicate so every repeat gets its own diagnostic, not
				// just the first.
				result = false;
			}
		}
		return result;
	}

}
