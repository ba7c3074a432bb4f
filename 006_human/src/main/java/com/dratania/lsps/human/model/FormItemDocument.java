package com.dratania.lsps.human.model;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.model.SimpleContextModelElement;
import com.dratania.lsps.model.Variable;
import com.dratania.lsps.modeler.document.TypeOfDocument;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Executable document of the form-item UI (the modeler's {@link com.dratania.lsps.modeler.document.Document}): the
 * context a document is evaluated in, with its parameters, its iterator over the data record and its variables, and the
 * expressions of the document by the names of their modeler features (title, form, action, createRights, ...).
 */
public class FormItemDocument extends SimpleContextModelElement {

    private final String documentId;
    private final TypeOfDocument type;
    private final List<String> parameterNames;
    private final String iterator;
    private final String dataType;
    private final Map<String, Expression> expressions;
    private final List<Expression[]> detailAccessRights;

    /**
     * @param iterator name of the variable that holds the data record; null for a simple document
     * @param dataType name of the data record type; null for a simple document
     * @param detailAccessRights the performers and the query of each access right of a detail document
     */
    public FormItemDocument(String documentId, Map<String, String> metadata, String modelId,
            Collection<Variable> variables, NamespaceModel namespace, TypeOfDocument type, List<String> parameterNames,
            String iterator, String dataType, Map<String, Expression> expressions, List<Expression[]> detailAccessRights) {
        // The variables are passed on as given, in order: parameters, iterator, document
        // variables.
        super(metadata, modelId, variables, namespace);
        this.documentId = documentId;
        this.type = type;
        // The list and map are stored as given, so later changes by the caller show through the
        // getters.
        this.parameterNames = parameterNames;
        this.iterator = iterator;
        this.dataType = dataType;
        this.expressions = expressions;
        this.detailAccessRights = detailAccessRights;
    }

    public String getDocumentId() {
        return documentId;
    }

    public TypeOfDocument getType() {
        return type;
    }

    public List<String> getParameterNames() {
        return Collections.unmodifiableList(parameterNames);
    }

    public String getIterator() {
        return iterator;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * @param feature name of the document's feature in the modeler, e.g. "form"
     * @return the expression, or null when the document has none
     */
    public Expression getExpression(String feature) {
        return expressions.get(feature);
    }

    public List<Expression[]> getDetailAccessRights() {
        // The list is read-only, but its arrays can still be changed.
        return Collections.unmodifiableList(detailAccessRights);
    }
}
