/*
 * Parses a type expression in the language module of a namespace context and reports the problems
 * to an EMF diagnostic chain. A parse failure becomes one ERROR diagnostic and a null result. A
 * parsed type is then walked to report deprecated records and enumerations at the severity set in
 * the validation preferences. All diagnostics carry the same ValidationData.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.TraversingTypeVisitor;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.GoEnumType;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.module.NamespaceContext;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;

public class TypeValidator {
    private final NamespaceContext namespaceContext;
    private final DiagnosticChain diagnostics;
    private final ValidationData data;
    /**
     * Read from the preferences once, in the constructor. A value of Diagnostic.OK or lower turns
     * the deprecation check off.
     */
    private final int deprecationSeverity;

    public TypeValidator(NamespaceContext namespaceContext, DiagnosticChain diagnostics, Map<Object, Object> context,
            ValidationData data) {
        this.namespaceContext = namespaceContext;
        this.diagnostics = diagnostics;
        this.data = data;

        ValidationPreferences prefs = Helper.getValidationPreferences(context);
        this.deprecationSeverity = prefs.getUsageDeprecatedElementsSeverity();
    }

    /**
     * Validates a type. This includes parsing the type and doing an additional validation.
     *
     * @param type
     * @param freeTypes
     * @return parsed type when succeeded; <code>null</code> otherwise
     */
    public Type validate(String type, Collection<String> freeTypes) {
        try {
            // Free type names are passed to the parser so it accepts them as type names.
            Type result = new Parser(namespaceContext.getLanguageModule(), freeTypes).parseType(type);
            performAdditionalValidation(result);
            return result;
        } catch (ValidationException e) {
            // The diagnostics chain may be null. The method then only reports failure through its
            // null return.
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, e.getLocalizedMessage(), data));
            }
            return null;
        }
    }

    private void performAdditionalValidation(Type type) {
        // Deprecation warnings are collected only when there is a chain to add them to and the
        // severity preference is above OK.
        if (diagnostics != null && deprecationSeverity > Diagnostic.OK) {
            type.accept(new DeprecationCheckingTypeVisitor());
        }
    }

    private class DeprecationCheckingTypeVisitor extends TraversingTypeVisitor {

        @Override
        public Object visit(RecordType recordType) {
            // The inherited visit runs first so that its traversal still takes place before this
            // type is checked.
            super.visit(recordType);
            // A null data object means there is nothing to check, so no warning is added.
            GoRecordType rec = (GoRecordType) recordType.getData();
            if (rec != null && rec.isDeprecated()) {
                diagnostics.add(new ModelerDiagnostic(deprecationSeverity,
                    MessageFormat.format("Record type {0} is deprecated.", recordType.getFullName()), data));
            }
            return null;
        }

        @Override
        public Object visit(EnumerationType enumerationType) {
            super.visit(enumerationType);
            Object typeData = enumerationType.getData();
            // Enumeration data is checked with instanceof, so data of any other kind is skipped
            // silently.
            if (typeData instanceof GoEnumType) {
                GoEnumType rec = (GoEnumType) typeData;
                if (rec.isDeprecated()) {
                    diagnostics.add(new ModelerDiagnostic(deprecationSeverity,
                        MessageFormat.format("Enumeration type {0} is deprecated.", enumerationType.getFullName()), data));
                }
            }
            return null;
        }

    }

}
