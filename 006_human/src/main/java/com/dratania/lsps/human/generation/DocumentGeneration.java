/*
 * Turns the module's document models into one Documents module of the process model. Each
 * documents model is either of the new UI, whose enabled docs become DocumentDefinitions with
 * their title, UI definition and access rights parsed as closures, or of the form-item UI, whose
 * enabled documents become FormItemDocuments with their variables, expressions and detail access
 * rights. Types and expressions are parsed in the namespace of their model feature, and each parse
 * error is rethrown as a GenerationException naming the element's model id.
 */
package com.dratania.lsps.human.generation;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.human.UIImplementationType;
import com.dratania.lsps.human.model.DocumentDefinition;
import com.dratania.lsps.human.model.Documents;
import com.dratania.lsps.human.model.FormItemDocument;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.Variable;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.document.AccessRight;
import com.dratania.lsps.modeler.document.DocDefinition;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.document.DocumentVariable;
import com.dratania.lsps.modeler.document.TypeOfDocument;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Generates the documents of the module's document models ({@link Documents}), named with the
 * module name. For the documents of the new UI, the title, UI definition and access rights become
 * closures without parameters; the navigation is a closure of the created todos already. The
 * documents of the form-item UI become {@link FormItemDocument}s with their expressions.
 */
public class DocumentGeneration extends AbstractGenerationOperation {

    /**
     * The document features whose sources are parsed for a form-item document; each non-empty one
     * ends up in the expressions map under the feature's name.
     */
    private static final EAttribute[] EXPRESSIONS = { DocumentPackage.Literals.DOCUMENT__TITLE,
            DocumentPackage.Literals.DOCUMENT__FORM, DocumentPackage.Literals.DOCUMENT__ACTION,
            DocumentPackage.Literals.DOCUMENT__CREATE_RIGHTS, DocumentPackage.Literals.DOCUMENT__SIMPLE_ACCESS_RIGHTS,
            DocumentPackage.Literals.DOCUMENT__LIST_ACCESS_RIGHTS, DocumentPackage.Literals.DOCUMENT__DELETE_RIGHTS,
            DocumentPackage.Literals.DOCUMENT__QUERY_FORM, DocumentPackage.Literals.DOCUMENT__QUERY_EXPRESSION,
            DocumentPackage.Literals.DOCUMENT__LIST_DETAIL_FORM };

    @Override
    public void execute() throws GenerationException {
        List<DocumentDefinition> documents = new ArrayList<DocumentDefinition>();
        List<FormItemDocument> formItemDocuments = new ArrayList<FormItemDocument>();
        for (com.dratania.lsps.modeler.document.Documents model : getModels(ModuleNamespaceContext.EXT_DOCUMENTS,
                com.dratania.lsps.modeler.document.Documents.class)) {
            // A model is handled as a whole, so within one model either all its docs become
            // DocumentDefinitions or all its documents become FormItemDocuments.
            if (model.isNewUI()) {
                for (DocDefinition document : model.getEnabledDocs()) {
                    documents.add(createDocument(document));
                }
            } else {
                for (Document document : model.getEnabledDocuments()) {
                    formItemDocuments.add(createFormItemDocument(document));
                }
            }
        }
        // Both lists go into one Documents module, even when they are empty.
        result.addModule(new Documents(documents, formItemDocuments));
    }

    /**
     * The document's context holds its parameters, its iterator of the data type (but for a simple
     * document) and its variables.
     */
    private FormItemDocument createFormItemDocument(Document document) throws GenerationException {
        String modelId = GeneratorUtils.getModelId(document);
        // The parameter names are read off this list before the iterator and the variables are
        // added below, so parameterNames holds the parameters only.
        List<Variable> variables = parameters(document.getEnabledParameters(), getNamespace(document, null), modelId);
        List<String> parameterNames = new ArrayList<String>();
        for (Variable parameter : variables) {
            parameterNames.add(parameter.getName());
        }
        String iterator = null;
        String dataType = null;
        // Non-simple documents get the iterator as an extra context variable of the parsed data
        // type. For example, model id "m1" and iterator "row" give the variable id "m1/row", and
        // dataType keeps the type's string form.
        if (document.getType() != TypeOfDocument.SIMPLE) {
            iterator = document.getIterator();
            Type data = type(getNamespace(document, DocumentPackage.Literals.DOCUMENT__DATA), document, document.getData());
            dataType = data.toString();
            variables.add(new Variable(iterator, data, null, modelId + "/" + iterator, modelId));
        }
        for (DocumentVariable variable : document.getVariables()) {
            variables.add(createVariable(variable, modelId));
        }
        Map<String, Expression> expressions = new HashMap<String, Expression>();
        for (EAttribute feature : EXPRESSIONS) {
            Expression expression = parseExpression(document, feature, null);
            // Features whose parse yields null are left out of the map, so
            // FormItemDocument.getExpression returns null for them.
            if (expression != null) {
                expressions.put(feature.getName(), expression);
            }
        }
        List<Expression[]> accessRights = new ArrayList<Expression[]>();
        for (AccessRight right : document.getDetailAccessRights()) {
            // Each access right becomes a two-element array of performers then query expression,
            // and either element may be null.
            accessRights.add(new Expression[] {
                    parseExpression(right, DocumentPackage.Literals.ACCESS_RIGHT__PERFORMERS, null),
                    parseExpression(right, DocumentPackage.Literals.ACCESS_RIGHT__QUERY_EXPRESSION, null) });
        }
        // The document's full name is the namespace name and the document name joined by "::".
        return new FormItemDocument(context.getNamespaceName() + "::" + document.getName(),
                GeneratorUtils.getMetaData(document), modelId, variables,
                getNamespace(document, DocumentPackage.Literals.DOCUMENT__FORM), document.getType(), parameterNames,
                iterator, dataType, expressions, accessRights);
    }

    private List<Variable> parameters(List<GoParameter> goParameters, NamespaceModel namespace, String modelId)
            throws GenerationException {
        List<Variable> parameters = new ArrayList<Variable>();
        for (GoParameter parameter : goParameters) {
            // Each parameter's variable carries the parameter's own model id plus the document's
            // model id.
            parameters.add(new Variable(parameter.getName(), type(namespace, parameter, parameter.getParameterType()), null,
                    GeneratorUtils.getModelId(parameter), modelId));
        }
        return parameters;
    }

    private Type type(NamespaceModel namespace, EObject element, String source) throws GenerationException {
        try {
            // A new parser is created for every type, in the namespace passed in.
            return factory.createParser(namespace).parseType(source);
        } catch (ValidationException e) {
            throw new GenerationException("Invalid type " + source + " of " + GeneratorUtils.getModelId(element) + ": "
                    + e.getMessage(), e);
        }
    }

    private DocumentDefinition createDocument(DocDefinition document) throws GenerationException {
        String modelId = GeneratorUtils.getModelId(document);
        NamespaceModel namespace = getNamespace(document, null);
        List<Variable> parameters = parameters(document.getEnabledParameters(), namespace, modelId);
        // The UI definition is parsed only once, and the same expression both goes into the
        // definition and decides its implementation type.
        Expression uiDefinition = parseClosure(document, DocumentPackage.Literals.DOC_DEFINITION__UI_DEFINITION);
        return new DocumentDefinition(context.getNamespaceName() + "::" + document.getName(),
                GeneratorUtils.getMetaData(document), modelId, parameters, namespace,
                parseClosure(document, DocumentPackage.Literals.DOC_DEFINITION__TITLE), uiDefinition,
                parseExpression(document, DocumentPackage.Literals.DOC_DEFINITION__NAVIGATION, null),
                parseClosure(document, DocumentPackage.Literals.DOC_DEFINITION__ACCESS_RIGHTS),
                getImplementationType(uiDefinition));
    }

    /**
     * @return the closure without parameters of the expression of the feature, or null when the
     *         feature has no expression
     */
    private Expression parseClosure(DocDefinition document, EStructuralFeature feature) throws GenerationException {
        // The source is read straight from the EMF feature, so the feature must hold a String.
        String source = (String) document.eGet(feature);
        if (GeneratorUtils.isEmpty(source)) {
            return null;
        }
        try {
            // the line break ends a comment on the last line of the source
            return factory.createParser(getNamespace(document, feature)).parse("{ -> " + source + "\n}", SimpleType.OBJECT);
        } catch (ValidationException e) {
            throw new GenerationException("Invalid expression '" + source + "' of " + GeneratorUtils.getModelId(document)
                    + ": " + e.getMessage(), e);
        }
    }

    /**
     * A UI definition that names a Vaadin class (uiClass) is a custom UI, one that also gives the
     * UI closures (closures) is a custom UI with context; any other is rendered from the model.
     */
    static UIImplementationType getImplementationType(Expression uiDefinition) {
        // Only a closure whose return type is a record is inspected. For example, a closure
        // returning a record with uiClass and closures gives VAADIN_CUSTOM_UI_WITH_CONTEXT, one
        // with uiClass alone gives VAADIN_CUSTOM_UI, and a null definition or a record without
        // uiClass falls through to VAADIN_MODEL_UI.
        if (uiDefinition != null && uiDefinition.getType() instanceof ClosureType
                && ((ClosureType) uiDefinition.getType()).getReturnType() instanceof RecordType) {
            RecordType type = (RecordType) ((ClosureType) uiDefinition.getType()).getReturnType();
            if (type.getProperty("uiClass") != null) {
                return type.getProperty("closures") != null ? UIImplementationType.VAADIN_CUSTOM_UI_WITH_CONTEXT
                        : UIImplementationType.VAADIN_CUSTOM_UI;
            }
        }
        return UIImplementationType.VAADIN_MODEL_UI;
    }
}
