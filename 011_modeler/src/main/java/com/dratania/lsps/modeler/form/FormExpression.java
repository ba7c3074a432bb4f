/*
 * Read-only holder that pairs a form's expression text with the synthetic functions that accompany
 * it; the list is stored as given, without copying.
 */
package com.dratania.lsps.modeler.form;

import java.util.List;

public class FormExpression {
    private String expression;
    private List<FormSyntheticFunction> syntheticFunctions;

    public FormExpression(String expression, List<FormSyntheticFunction> syntheticFunctions) {
        this.expression = expression;
        this.syntheticFunctions = syntheticFunctions;
    }

    public String getExpression() {
        return expression;
    }

    public List<FormSyntheticFunction> getSyntheticFunctions() {
        return syntheticFunctions;
    }
}
