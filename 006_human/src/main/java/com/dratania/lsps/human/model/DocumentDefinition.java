package com.dratania.lsps.human.model;

import com.dratania.lsps.human.UIImplementationType;
import com.dratania.lsps.human.dto.GenericDocument;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.model.SimpleContextModelElement;
import com.dratania.lsps.model.Variable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Executable document: the context a document is evaluated in, with the document's parameters and
 * the {@link GenericDocument#DOCUMENT_INFO} map as its variables, and the closures of its title, UI
 * definition, navigation and access rights, each evaluated in that context.
 */
public class DocumentDefinition extends SimpleContextModelElement {

    private final String documentId;
    private final List<String> parameterNames = new ArrayList<String>();
    private final Expression title;
    private final Expression uiDefinition;
    private final Expression navigation;
    private final Expression accessRights;
    private final UIImplementationType implementationType;

    /**
     * @param documentId full name of the document (module::name)
     * @param title closure giving the title
     * @param uiDefinition closure giving the UI definition
     * @param navigation closure of the created todos giving the navigation after submission; may be null
     * @param accessRights closure telling whether the current user may open the document; may be null
     */
    public DocumentDefinition(String documentId, Map<String, String> metadata, String modelId,
            Collection<Variable> parameters, NamespaceModel namespace, Expression title, Expression uiDefinition,
            Expression navigation, Expression accessRights, UIImplementationType implementationType) {
        // The document info map is appended after the parameters, with model id modelId + "/" +
        // DOCUMENT_INFO.
        super(metadata, modelId, withDocumentInfo(parameters, modelId), namespace);
        this.documentId = documentId;
        // Names come from the parameters only, so the document info variable is never among them.
        for (Variable parameter : parameters) {
            parameterNames.add(parameter.getName());
        }
        this.title = title;
        this.uiDefinition = uiDefinition;
        this.navigation = navigation;
        this.accessRights = accessRights;
        this.implementationType = implementationType;
    }

    private static Collection<Variable> withDocumentInfo(Collection<Variable> parameters, String modelId) {
        // Copied so the caller's collection is left unchanged.
        List<Variable> variables = new ArrayList<Variable>(parameters);
        variables.add(new Variable(GenericDocument.DOCUMENT_INFO, new MapType(SimpleType.STRING, SimpleType.OBJECT), null,
                modelId + "/" + GenericDocument.DOCUMENT_INFO, modelId));
        return variables;
    }

    public String getDocumentId() {
        return documentId;
    }

    public List<String> getParameterNames() {
        // Read-only view; callers cannot add or remove names.
        return Collections.unmodifiableList(parameterNames);
    }

    public Expression getTitle() {
        return title;
    }

    public Expression getUiDefinition() {
        return uiDefinition;
    }

    public Expression getNavigation() {
        return navigation;
    }

    public Expression getAccessRights() {
        return accessRights;
    }

    public UIImplementationType getImplementationType() {
        return implementationType;
    }
}
