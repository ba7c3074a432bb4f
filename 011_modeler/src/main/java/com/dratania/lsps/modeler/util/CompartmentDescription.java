/*
 * Fixed set of compartment kinds, each pairing a display label, a symbol string and, where one
 * exists, the model feature that the compartment shows. Labels can repeat: PRE_CONDITION and
 * CONTEXT_CONDITION both read "Pre-condition", and two constants read "Name". Every symbol
 * differs, so the constant or its symbol is what tells compartments apart.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Descriptor for compartments.
 */
public enum CompartmentDescription {

    DESCRIPTION("Description", "DESCRIPTION", CommonPackage.Literals.NAMED_ELEMENT__DESCRIPTION),

    DEACTIVATE_CONDITION("Deactivate Condition", "DEACTIVATE_CONDITION", GbpmnPackage.Literals.ACHIEVE_GOAL__DEACTIVATE_CONDITION),

    PRE_CONDITION("Pre-condition", "PRE_CONDITION", GbpmnPackage.Literals.ACHIEVE_GOAL__PRE_CONDITION),

    MAINTAIN_CONDITION("Maintain Condition", "MAINTAIN_CONDITION", GbpmnPackage.Literals.MAINTAIN_GOAL__MAINTAIN_CONDITION),

    CONTEXT_CONDITION("Pre-condition", "CONTEXT_CONDITION", GbpmnPackage.Literals.PLAN__CONTEXT_CONDITION),

    FAILURE_ERROR_CODES("Failure Error Codes", "FAILURE_ERROR_CODES", GbpmnPackage.Literals.PLAN__FAILING_ERROR_CODES),

    /**
     * No feature is given here, so getStructuralFeature returns null; callers must handle null for
     * this and the other featureless constants.
     */
    DATA_TYPE_FIELDS("Fields", "DATA_TYPE_FIELDS", null),

    DATA_TYPE_INHERITED_FIELDS("Inherited Fields", "DATA_TYPE_INHERITED_FIELDS", null),

    /**
     * The symbol is NAME rather than the constant's own name, while FLOW_NAME keeps FLOW_NAME.
     */
    SWIMLANE_NAME("Name", "NAME", CommonPackage.Literals.NAMED_ELEMENT__NAME),

    SWIMLANE_PERFORMERS("Performers", "PERFORMERS", GbpmnPackage.Literals.SWIMLANE__PERFORMERS),

    TASK_TYPE("Type", "TYPE", GbpmnPackage.Literals.ABSTRACT_TASK__TYPE),

    FLOW_NAME("Name", "FLOW_NAME", null),

    FLOW_GUARD("Guard", "FLOW_GUARD", null),

    ENUM_CONSTANTS("Literals", "ENUM_CONSTANTS", null),
    
    FORM_COMPONENT_LISTENERS("Listeners", "FORM_COMPONENT_LISTENERS", null)

    ;

    private final String label;

    private final String symbol;

    private final EStructuralFeature structuralFeature;

    CompartmentDescription(String label, String symbol, EStructuralFeature structuralFeature) {
        this.label = label;
        this.symbol = symbol;
        this.structuralFeature = structuralFeature;
    }

    public String getLabel() {
        return label;
    }

    public String getSymbol() {
        return symbol;
    }

    public EStructuralFeature getStructuralFeature() {
        return structuralFeature;
    }

    /**
     * Compares by identity with the description feature, so only DESCRIPTION answers true;
     * constants whose feature is null compare false.
     */
    public boolean isElementDescription() {
        return structuralFeature == CommonPackage.Literals.NAMED_ELEMENT__DESCRIPTION;
    }
}
