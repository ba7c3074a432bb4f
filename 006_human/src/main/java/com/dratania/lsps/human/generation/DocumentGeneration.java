package com.dratania.lsps.human.generation;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.human.UIImplementationType;
import com.dratania.lsps.human.model.DocumentDefinition;
import com.dratania.lsps.human.model.Documents;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.model.Variable;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.document.DocDefinition;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Generates the documents of the module's document models ({@link Documents}), named with the
 * module name. Only the documents of the new UI are executable: the form item documents of the old
 * one are not generated. The title, UI definition and access rights become closures without
 * parameters; the navigation is a closure of the created todos already.
 */
public class DocumentGeneration extends AbstractGenerationOperation {

    @Override
    public void execute() throws GenerationException {
        List<DocumentDefinition> documents = new ArrayList<DocumentDefinition>();
        for (com.dratania.lsps.modeler.document.Documents model : getModels(ModuleNamespaceContext.EXT_DOCUMENTS,
                com.dratania.lsps.modeler.document.Documents.class)) {
            if (model.isNewUI()) {
                for (DocDefinition document : model.getEnabledDocs()) {
                    documents.add(createDocument(document));
                }
            }
        }
        result.addModule(new Documents(documents));
    }

    private DocumentDefinition createDocument(DocDefinition document) throws GenerationException {
        String modelId = GeneratorUtils.getModelId(document);
        NamespaceModel namespace = getNamespace(document, null);
        List<Variable> parameters = new ArrayList<Variable>();
        for (GoParameter parameter : document.getEnabledParameters()) {
            try {
                parameters.add(new Variable(parameter.getName(),
                        factory.createParser(namespace).parseType(parameter.getParameterType()), null,
                        GeneratorUtils.getModelId(parameter), modelId));
            } catch (ValidationException e) {
                throw new GenerationException("Invalid type of parameter " + parameter.getName() + ": " + e.getMessage(), e);
            }
        }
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
