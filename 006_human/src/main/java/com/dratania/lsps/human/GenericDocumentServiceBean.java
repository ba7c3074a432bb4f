/*
 * Lists, creates, saves, reopens and submits generic documents drawn from the latest upload of
 * each module. A new document is evaluated in a child context of a fresh evaluation model
 * instance, and its parameters and closures are gathered into its DOCUMENT_INFO map. Saving
 * serializes a DocumentEvaluationContent that holds the ZIP1 model instance state, the document
 * context id and the screen state, and stores it in a SavedDocumentEntity with the title evaluated
 * at that moment. Opening reverses this and synchronizes the restored instance with the live one.
 * Submitting merges the level and then deletes the entry. Saved documents are reached only through
 * find, which limits them to the current person.
 */
package com.dratania.lsps.human;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.Serialization;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.engine.ModelInstanceUtilsService;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.MarshallerConfig;
import com.dratania.lsps.engine.state.ModelInstanceMarshaller;
import com.dratania.lsps.engine.state.PersistentIdAllocator;
import com.dratania.lsps.engine.state.StateType;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.human.dao.SavedDocumentDao;
import com.dratania.lsps.human.dto.DocumentInfo;
import com.dratania.lsps.human.dto.DocumentParameters;
import com.dratania.lsps.human.dto.GenericDocument;
import com.dratania.lsps.human.dto.SavedDocument;
import com.dratania.lsps.human.dto.SavedDocumentCriteria;
import com.dratania.lsps.human.dto.SavedDocumentList;
import com.dratania.lsps.human.ejb.GenericDocumentServiceLocal;
import com.dratania.lsps.human.ejb.GenericDocumentServiceRemote;
import com.dratania.lsps.human.entity.SavedDocumentEntity;
import com.dratania.lsps.human.exception.DocumentNotFoundException;
import com.dratania.lsps.human.exception.SavedDocumentNotFoundException;
import com.dratania.lsps.human.model.DocumentDefinition;
import com.dratania.lsps.human.model.Documents;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.Variable;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.ejb.PersonServiceLocal;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.xml.bind.JAXBException;

/**
 * Generic documents and their journal of saved documents. A saved document keeps the state of the
 * document's model instance (ZIP1) with the document's context and screen state
 * ({@link DocumentEvaluationContent}); opening it brings the state up to date with the live model
 * instance, submitting it merges its evaluation level into the model instance.
 * <p>
 * The documents are those the modules define ({@link Documents}), of the latest upload of each
 * module.
 */
@Stateless
@PermitAll
@WebService(endpointInterface = "com.dratania.lsps.human.GenericDocumentService", serviceName = "GenericDocumentService")
public class GenericDocumentServiceBean implements GenericDocumentServiceLocal, GenericDocumentServiceRemote {

    /**
     * Filled by the container, or by the five-argument constructor when the bean is built
     * directly.
     */
    @EJB
    private SavedDocumentDao savedDocumentDao;
    @EJB
    private PersonServiceLocal personService;
    @EJB
    private SecurityManagerServiceLocal securityManagerService;
    @EJB
    private ModelProviderService modelProviderService;
    @EJB
    private ModelInstanceUtilsService modelInstanceUtilsService;

    /**
     * Needed so the container can create the bean and then inject the fields.
     */
    public GenericDocumentServiceBean() {
    }

    /**
     * Lets the collaborators be supplied directly, without injection.
     */
    public GenericDocumentServiceBean(SavedDocumentDao savedDocumentDao, PersonServiceLocal personService,
            SecurityManagerServiceLocal securityManagerService, ModelProviderService modelProviderService,
            ModelInstanceUtilsService modelInstanceUtilsService) {
        this.savedDocumentDao = savedDocumentDao;
        this.personService = personService;
        this.securityManagerService = securityManagerService;
        this.modelProviderService = modelProviderService;
        this.modelInstanceUtilsService = modelInstanceUtilsService;
    }

    @Override
    public List<DocumentInfo> getAllDocuments() {
        List<DocumentInfo> result = new ArrayList<DocumentInfo>();
        // Only the latest upload of each module counts, so older uploads never show up in the
        // list.
        for (DocumentDefinition document : latestDocuments()) {
            result.add(new DocumentInfo(DocumentType.GENERIC, document.getDocumentId(), null));
        }
        return result;
    }

    /**
     * The documents that declare every parameter given.
     */
    @Override
    public List<DocumentInfo> getDocuments(DocumentParameters parameters) {
        List<DocumentInfo> result = new ArrayList<DocumentInfo>();
        for (DocumentDefinition document : latestDocuments()) {
            boolean matches = true;
            // The &= does not stop early, and with no parameters at all every document matches;
            // with parameter names {a, b}, giving a matches while giving a and c does not.
            for (DocumentParameters.Parameter parameter : parameters.getParameters()) {
                matches &= document.getParameterNames().contains(parameter.getName());
            }
            if (matches) {
                result.add(new DocumentInfo(DocumentType.GENERIC, document.getDocumentId(), null));
            }
        }
        return result;
    }

    /**
     * The document is evaluated in a context of its own in a new model instance of the latest
     * upload of its module: the parameters are set to its parameter variables, and its
     * {@link GenericDocument#DOCUMENT_INFO} map holds its closures bound to that context.
     */
    @Override
    public GenericDocument createGenericDocument(String name, Map<String, Object> parameters) throws DocumentNotFoundException {
        // Throws DocumentNotFoundException if no latest module defines the name.
        Map.Entry<DocumentDefinition, Long> found = findDocument(name);
        DocumentDefinition definition = found.getKey();
        long moduleId = found.getValue();
        // A persistent evaluation model instance of the module at the base level; the document
        // gets a child context under that module's context.
        ExecutionContext moduleContext = modelProviderService.getPersistentExecutionContext(moduleId,
                ModelInstanceType.EVALUATION, EvaluationLevelUtils.baseLevel());
        ModelInstance modelInstance = moduleContext.getModelInstance();
        Context context = modelInstance.getContext(moduleContext.getContextId()).addNewChildContext(definition);
        ExecutionContext documentContext = new ExecutionContextImpl(context, modelProviderService);
        RuntimeToJavaConverter converter = new RuntimeToJavaConverter(modelProviderService, modelInstance);
        Map<String, Object> parameterValues = new LinkedHashMap<String, Object>();
        // Only variables listed as parameter names are set. The LinkedHashMap keeps them in the
        // order the definition's variables are iterated, and a parameter that was not given is
        // looked up as null and passed to toRuntime as is.
        for (Variable parameter : definition.getVariables().values()) {
            if (definition.getParameterNames().contains(parameter.getName())) {
                Object value = toRuntime(converter, parameter.getType(), parameters.get(parameter.getName()));
                documentContext.setVariableValue(parameter.getName(), value);
                parameterValues.put(parameter.getName(), value);
            }
        }
        Map<String, Object> info = new HashMap<String, Object>();
        info.put(GenericDocument.DOCUMENT_ID, name);
        // The module id is stored as a Decimal, which is the runtime number form.
        info.put(GenericDocument.MODEL_ID, Decimal.valueOf(moduleId));
        info.put(GenericDocument.PARAMETERS, documentContext.getNamespace().createMap(parameterValues));
        info.put(GenericDocument.METADATA, documentContext.getNamespace().createMap(definition.getMetadata()));
        info.put(GenericDocument.DOCUMENT_TYPE, documentContext.getNamespace().createRecord(HumanTypes.DOCUMENT_TYPE,
                Collections.singletonMap("name", name)));
        // A failure while evaluating any of the four features is reported as the document not
        // being found, with the ErrorException as its cause.
        try {
            info.put(GenericDocument.TITLE, closure(documentContext, definition.getTitle(), name));
            info.put(GenericDocument.GUI_DEFINITION, closure(documentContext, definition.getUiDefinition(), name));
            info.put(GenericDocument.NAVIGATION, closure(documentContext, definition.getNavigation(), name));
            info.put(GenericDocument.ACCESS, closure(documentContext, definition.getAccessRights(), name));
        } catch (ErrorException e) {
            throw new DocumentNotFoundException(name, e);
        }
        // Set last, once every entry is in the map, so the closures are already bound to
        // documentContext when the map is created.
        documentContext.setVariableValue(GenericDocument.DOCUMENT_INFO, documentContext.getNamespace().createMap(info));
        // A new document has no screen state yet.
        return new GenericDocument(documentContext, null);
    }

    @Override
    public String getImplementationType(String documentType) throws DocumentNotFoundException {
        return findDocument(documentType).getKey().getImplementationType().name();
    }

    @Override
    public String getImplementationType(long documentId) throws DocumentNotFoundException {
        // Looks the entity up directly rather than through find, then resolves the implementation
        // type from the document id the entity stores.
        SavedDocumentEntity saved = savedDocumentDao.findById(documentId);
        if (saved == null) {
            throw new DocumentNotFoundException(String.valueOf(documentId));
        }
        return getImplementationType(saved.getDocumentId());
    }

    @Override
    public long saveDocument(GenericDocument document) {
        ExecutionContext context = document.getDocumentExecutionContext();
        // The entity records the document, its module upload and the model instance it was
        // evaluated in; openSavedDocument later uses that instance id to reach the live instance.
        SavedDocumentEntity saved = new SavedDocumentEntity(document.getDocumentId(), document.getModuleId(),
                context.getModelInstance().getId());
        // Fills the title, owner and content before persisting, so the entity is complete when it
        // is first written.
        store(saved, document);
        savedDocumentDao.persist(saved);
        return saved.getId();
    }

    @Override
    public void saveDocument(long documentId, GenericDocument document) throws SavedDocumentNotFoundException {
        // find rejects a missing id and another person's document. The entity found is updated in
        // place and persist is not called again.
        store(find(documentId), document);
    }

    @Override
    public void deleteDocument(long documentId) throws SavedDocumentNotFoundException {
        savedDocumentDao.remove(find(documentId));
    }

    @Override
    public GenericDocument openSavedDocument(long documentId) throws SavedDocumentNotFoundException {
        SavedDocumentEntity saved = find(documentId);
        // Reverses the Serialization.serialize call in store; the cast holds only for content that
        // store wrote.
        DocumentEvaluationContent content = (DocumentEvaluationContent) Serialization.deserialize(saved.getContent());
        ModelInstance savedInstance;
        try {
            // Uses the same ZIP1 format that store writes, and allocates ids through the model
            // provider.
            savedInstance = new ModelInstanceMarshaller(StateType.ZIP1)
                    .getState(content.getEvaluationState(), new PersistentIdAllocator(modelProviderService));
        } catch (JAXBException e) {
            throw new LspsRuntimeException("Saved document " + documentId + " cannot be read", e);
        } catch (IOException e) {
            throw new LspsRuntimeException("Saved document " + documentId + " cannot be read", e);
        }
        // The live model instance comes first and the restored one second, so the saved state is
        // brought up to date with what the instance holds now.
        EvaluationLevelUtils.synchronize(
                modelProviderService.getExecutionContext(saved.getModelInstanceId()).getModelInstance(), savedInstance);
        // Puts back the document's own child context by the id stored at save time.
        ExecutionContext context = new ExecutionContextImpl(savedInstance.getContext(content.getDocumentContextId()),
                modelProviderService);
        return new GenericDocument(context, content.getUIState());
    }

    /**
     * The document's evaluation level (base level when it was saved with no screen state) is merged
     * into its model instance, and the saved document is removed from the journal.
     */
    @Override
    public void submitSavedDocument(long documentId) throws SavedDocumentNotFoundException, LspsException {
        // Opening first applies find's owner check and the synchronization with the live instance,
        // so the merge works on current state.
        GenericDocument document = openSavedDocument(documentId);
        String level = document.getUIState() == null ? EvaluationLevelUtils.baseLevel()
                : document.getUIState().getEvaluationLevel();
        // The merge runs before the delete, so if merging throws, the saved document stays in the
        // journal.
        modelInstanceUtilsService.attachAndMergeLevel(document.getDocumentExecutionContext().getModelInstance(), level);
        deleteDocument(documentId);
    }

    /**
     * The documents of the current person, or of criteria's createdBy; the title pattern is as in
     * {@link TodoServiceBean#matches(String, String, boolean)}.
     */
    @Override
    public SavedDocumentList getSavedDocuments(SavedDocumentCriteria criteria) {
        // A createdBy in the criteria replaces the current person; without it a caller sees only
        // their own documents.
        String savedBy = criteria.getCreatedBy() != null ? criteria.getCreatedBy() : currentPersonId();
        List<SavedDocument> result = new ArrayList<SavedDocument>();
        for (SavedDocumentEntity saved : savedDocumentDao.find(savedBy, null)) {
            // A null title is matched as the empty string.
            if (!TodoServiceBean.matches(saved.getTitle() == null ? "" : saved.getTitle(), criteria.getTitlePattern(),
                    criteria.isTitlePatternCaseInsensitive())) {
                continue;
            }
            // Both bounds are inclusive: before and after are strict, so a save date equal to
            // savedFrom or savedTo is kept.
            if ((criteria.getSavedFrom() != null && saved.getSaveDate().before(criteria.getSavedFrom()))
                    || (criteria.getSavedTo() != null && saved.getSaveDate().after(criteria.getSavedTo()))) {
                continue;
            }
            // Content, which can be large, is copied only when the criteria ask for it.
            result.add(new SavedDocument(saved.getId(), saved.getDocumentId(), saved.getTitle(), saved.getSaveDate(),
                    saved.getSavedBy(), criteria.isIncludeContent() ? saved.getContent() : null));
        }
        // Without an ordering the DAO's order is kept. Paging always comes after filtering and
        // sorting, so pages count only the documents that matched.
        if (criteria.getOrdering() != null) {
            sort(result, criteria);
        }
        return new SavedDocumentList(TodoServiceBean.page(result, criteria));
    }

    private static void sort(List<SavedDocument> documents, SavedDocumentCriteria criteria) {
        final com.dratania.lsps.human.dto.SavedDocumentColumn column = criteria.getOrdering().getColumn();
        // Applied to every comparison, so descending reverses the whole order, nulls included.
        final int sign = criteria.getOrdering().getDirection() == OrderDirection.DESCENDING ? -1 : 1;
        Collections.sort(documents, new Comparator<SavedDocument>() {
            @Override
            public int compare(SavedDocument d1, SavedDocument d2) {
                return sign * compareValues(key(d1), key(d2));
            }

            @SuppressWarnings({ "unchecked", "rawtypes" })
            private int compareValues(Comparable v1, Comparable v2) {
                // A null sorts before any value when ascending. With sign -1 it sorts after, so
                // titles (null, "b", "a") come out as "a", "b", null going up and "b", "a", null
                // going down.
                return v1 == null ? (v2 == null ? 0 : -1) : (v2 == null ? 1 : v1.compareTo(v2));
            }

            // Unknown columns fall back to the saved document id, which keeps the sort defined.
            private Comparable<?> key(SavedDocument d) {
                switch (column) {
                case DOCUMENT_ID:
                    return d.getDocumentId();
                case TITLE:
                    return d.getTitle();
                case SAVE_DATE:
                    return d.getSaveDate();
                case CREATED_BY:
                    return d.getSavedBy();
                default:
                    return d.getId();
                }
            }
        });
    }

    /**
     * Stores the state of the document's model instance, its context and screen state, and its
     * title as the document evaluates it now.
     */
    private void store(SavedDocumentEntity saved, GenericDocument document) {
        // The context id and screen state are stored next to the model instance state, because
        // openSavedDocument needs both to rebuild the document.
        ExecutionContext context = document.getDocumentExecutionContext();
        DocumentEvaluationContent content = new DocumentEvaluationContent();
        content.setDocumentContextId(context.getContextId());
        content.setUIState(document.getUIState());
        String title;
        try {
            // Marshals the whole model instance the document context belongs to, not only that
            // context.
            content.setEvaluationState(new ModelInstanceMarshaller(StateType.ZIP1)
                    .storeState(context.getModelInstance(), new MarshallerConfig(false)));
            // The title is evaluated at save time, so the journal shows the title as of the latest
            // save.
            title = (String) document.getTitle().execute(
                    InterpreterStackTrace.create("title", document.getDocumentId(), "Document", null));
        } catch (JAXBException e) {
            throw new LspsRuntimeException("Document " + document.getDocumentId() + " cannot be saved", e);
        } catch (IOException e) {
            throw new LspsRuntimeException("Document " + document.getDocumentId() + " cannot be saved", e);
        } catch (ErrorException e) {
            throw new LspsRuntimeException("Title of document " + document.getDocumentId() + " failed", e);
        }
        // Every save stamps the current person as owner, which find later checks against.
        saved.save(title, currentPersonId(), Serialization.serialize(content));
    }

    /**
     * @return what the expression gives in the document's context (a generic document's features give closures), or
     *         null without an expression
     */
    static Object closure(ExecutionContext context, Expression expression, String name) throws ErrorException {
        // Each feature is evaluated once in the document's namespace, and the value it gives is
        // what goes into DOCUMENT_INFO.
        return expression == null ? null : new Interpreter(context.getNamespace()).interpret(expression,
                InterpreterStackTrace.create("document", name, "Document", null));
    }

    /**
     * Parameters given as text (as in a URL) are read as the numbers or truth values their
     * variables hold.
     */
    static Object toRuntime(RuntimeToJavaConverter converter, Type type, Object value) {
        // Text for an Integer or Decimal variable is parsed as a BigDecimal, so "12" becomes
        // Decimal 12 and "1.5" becomes 1.5; text that is not a number makes new BigDecimal throw
        // NumberFormatException.
        if (value instanceof String && (SimpleType.INTEGER.equals(type) || SimpleType.DECIMAL.equals(type))) {
            return new Decimal(new BigDecimal((String) value));
        }
        // Boolean.valueOf gives true only for "true", in any letter case, so "yes" or "1" gives
        // false.
        if (value instanceof String && SimpleType.BOOLEAN.equals(type)) {
            return Boolean.valueOf((String) value);
        }
        // Any other value, and any value whose type is not one of those three, is left to the
        // converter.
        return converter.convertToRuntime(type, value);
    }

    /**
     * @return the document of the name with the id of its module
     */
    private Map.Entry<DocumentDefinition, Long> findDocument(String name) throws DocumentNotFoundException {
        // A name with a module prefix searches only that module; a name without one searches every
        // module, and the first one that defines it wins.
        for (Map.Entry<Documents, Long> documents : latestDocumentModules(modelProviderService, moduleName(name)).entrySet()) {
            DocumentDefinition document = documents.getKey().getDocument(name);
            if (document != null) {
                return new AbstractMap.SimpleImmutableEntry<DocumentDefinition, Long>(document, documents.getValue());
            }
        }
        throw new DocumentNotFoundException(name);
    }

    /**
     * @return the module of the document's full name (module::name); null for a name without a module
     */
    static String moduleName(String documentId) {
        // "orders::Invoice" gives "orders", and "Invoice" gives null. Only the first "::" counts,
        // so "a::b::c" gives "a".
        int separator = documentId.indexOf("::");
        return separator < 0 ? null : documentId.substring(0, separator);
    }

    /**
     * @return the documents of the latest upload of each module
     */
    private List<DocumentDefinition> latestDocuments() {
        List<DocumentDefinition> result = new ArrayList<DocumentDefinition>();
        // Passes null for the module name so documents of every module are gathered.
        for (Documents documents : latestDocumentModules(modelProviderService, null).keySet()) {
            result.addAll(documents.getDocuments());
        }
        return result;
    }

    /**
     * @param moduleName the module, null for all modules
     * @return the documents of the latest upload of each module that has documents, with the id of the upload
     */
    static Map<Documents, Long> latestDocumentModules(ModelProviderService modelProviderService, String moduleName) {
        Map<Documents, Long> result = new LinkedHashMap<Documents, Long>();
        // Modules with no process model, or whose model has no Documents module, are skipped.
        for (Long moduleId : ModelProviderImpl.getLatestModuleIds(moduleName, modelProviderService).values()) {
            ProcessModel processModel = ModelProviderImpl.getProcessModel(moduleId, modelProviderService);
            Documents documents = processModel == null ? null : processModel.getModule(Documents.class);
            if (documents != null) {
                result.put(documents, moduleId);
            }
        }
        return result;
    }

    /**
     * @return the saved document of the current person; another person's is not found
     */
    private SavedDocumentEntity find(long documentId) throws SavedDocumentNotFoundException {
        SavedDocumentEntity saved = savedDocumentDao.findById(documentId);
        // An id that is not found and an id owned by someone else fail the same way.
        // Objects.equals treats two nulls as equal.
        if (saved == null || !Objects.equals(saved.getSavedBy(), currentPersonId())) {
            throw new SavedDocumentNotFoundException(documentId);
        }
        return saved;
    }

    private String currentPersonId() {
        // No principal, or no person for that login, gives null.
        String login = securityManagerService.getPrincipalName();
        Person person = login == null ? null : personService.getPersonByLogin(login);
        return person == null ? null : person.getId();
    }
}
