package com.dratania.lsps.human;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.common.Serialization;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.common.query.OrderingAndPagingCriteria;
import com.dratania.lsps.engine.ModelInstanceUtilsService;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.VariableInitializator;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.lang.ExternalRecordHolder;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.human.dto.CreateDocument;
import com.dratania.lsps.human.dto.DetailDocument;
import com.dratania.lsps.human.dto.Document;
import com.dratania.lsps.human.dto.DocumentInfo;
import com.dratania.lsps.human.dto.DocumentParameters;
import com.dratania.lsps.human.dto.FormItemAndValue;
import com.dratania.lsps.human.dto.FormItemHandleAndValue;
import com.dratania.lsps.human.dto.ListDocument;
import com.dratania.lsps.human.ejb.DocumentServiceLocal;
import com.dratania.lsps.human.ejb.DocumentServiceRemote;
import com.dratania.lsps.human.exception.DocumentNotFoundException;
import com.dratania.lsps.human.exception.DocumentStateException;
import com.dratania.lsps.human.exception.IncorrectDocumentTypeException;
import com.dratania.lsps.human.model.Documents;
import com.dratania.lsps.human.model.FormItemDocument;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.modeler.document.TypeOfDocument;
import com.dratania.lsps.orgstructure.context.OrgTypeFactory;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.ejb.PersonServiceLocal;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.jws.WebService;

/**
 * Create, detail, list and simple documents of the form-item UI ({@link FormItemDocument}), of the latest upload of
 * each module. A document is evaluated in a context of its own in a model instance of its module: its parameters (kept
 * as the document's context state), its iterator (a new record of its data type for a create document, the record of
 * the handle for a detail document, each record of the query for a list document) and its variables. Its form is
 * handed to the caller as a {@link FormItemAndValue} with the values of its input widgets by their ids; the values the
 * caller sends back are written through the widgets' result references. Only a submission keeps what the evaluation
 * changed: the other calls roll their transaction back. Who may use a document is given by its rights expressions
 * (sets of performers) and, for a detail document, its access rights.
 */
@Stateless
@PermitAll
@WebService(endpointInterface = "com.dratania.lsps.human.DocumentService", serviceName = "DocumentService")
public class DocumentServiceBean extends SecureAndLoggingService implements DocumentServiceLocal, DocumentServiceRemote {

    /**
     * Unlike the other rights names this is not one expression but the list of performers and
     * query pairs of getDetailAccessRights().
     */
    private static final String DETAIL_ACCESS_RIGHTS = "detailAccessRights";

    @EJB
    private ModelProviderService modelProviderService;
    @EJB
    private ModelInstanceUtilsService modelInstanceUtilsService;
    @EJB
    private ProcessServiceLocal processService;
    @EJB
    private SecurityManagerServiceLocal securityManagerService;
    @EJB
    private PersonServiceLocal personService;
    @EJB
    private OrgTypeFactory orgTypeFactory;
    @Resource
    private SessionContext sessionContext;

    @Override
    @RightsAllowed(HumanRights.ACCESS_DOCUMENTS)
    public CreateDocument getCreateDocument(String documentId, DocumentParameters parameters)
            throws DocumentNotFoundException, IncorrectDocumentTypeException, ErrorException {
        // The parameters arrive as text and the document is opened in a model instance that is not
        // kept.
        DocumentContext document = open(documentId, values(parameters), false, TypeOfDocument.CREATE);
        // A create document ignores the handle and gets a new record of its data type as its
        // iterator.
        document.setRecord(null);
        FormItemEvaluation form = document.form("form");
        // Marked only after the form is evaluated; the new record and all other changes are
        // dropped when the transaction ends.
        rollback();
        // The parameters are serialized as the context state, which later calls deserialize to
        // reopen the document.
        return new CreateDocument(documentId, document.name(), document.title(), form.toFormItemAndValue(),
                document.context.getContextId(), null, Serialization.serialize(document.parameters));
    }

    /**
     * The values are written to a new record of the data type, checked with the validators and the action is run, in
     * a new model instance of the document's module.
     */
    @Override
    @RightsAllowed(HumanRights.SUBMIT_DOCUMENTS)
    public CreateDocumentResult submitCreateDocument(Document document)
            throws DocumentNotFoundException, IncorrectDocumentTypeException, ErrorException, DocumentStateException {
        return submit(document, TypeOfDocument.CREATE);
    }

    /**
     * A simple document is opened with no handle, as a detail document without data.
     */
    @Override
    @RightsAllowed(HumanRights.ACCESS_DOCUMENTS)
    public DetailDocument getDetailDocument(String documentId, Handle businessObjectHandle, DocumentParameters parameters)
            throws DocumentNotFoundException, IncorrectDocumentTypeException, ErrorException, DocumentStateException {
        DocumentContext document = open(documentId, values(parameters), false, TypeOfDocument.DETAIL,
                TypeOfDocument.SIMPLE);
        // A simple document is neither create nor detail, so setRecord leaves its iterator unset.
        document.setRecord(businessObjectHandle);
        // A document without deleteRights allows no deletion.
        boolean allowDelete = document.permitted("deleteRights", document.person(), false);
        FormItemEvaluation form = document.form("form");
        rollback();
        return new DetailDocument(documentId, document.name(), document.title(), allowDelete, form.toFormItemAndValue(),
                document.context.getContextId(), businessObjectHandle, Serialization.serialize(document.parameters));
    }

    @Override
    @RightsAllowed(HumanRights.SUBMIT_DOCUMENTS)
    public CreateDocumentResult submitDetailDocument(Document detailDocument)
            throws DocumentNotFoundException, IncorrectDocumentTypeException, ErrorException, DocumentStateException {
        return submit(detailDocument, TypeOfDocument.DETAIL, TypeOfDocument.SIMPLE);
    }

    /**
     * The query form's values of the optimistic document are written to the document's variables before the query
     * runs; each record of the page is shown with the document's form and its handle.
     */
    @Override
    @RightsAllowed(HumanRights.ACCESS_DOCUMENTS)
    public ListDocument getListDocument(String documentId, DocumentParameters parameters,
            OrderingAndPagingCriteria criteria, Document optimisticDocument)
            throws DocumentNotFoundException, IncorrectDocumentTypeException, ErrorException {
        // With an optimistic document the parameters come from its context state, not from the
        // text parameters.
        HashMap<String, Serializable> values = optimisticDocument == null ? values(parameters)
                : parameters(optimisticDocument);
        DocumentContext document = open(documentId, values, false, TypeOfDocument.LIST);
        FormItemEvaluation queryForm = null;
        if (document.definition.getExpression("queryForm") != null) {
            queryForm = document.form("queryForm");
            // The sent values are written through the query form, which is then evaluated again so
            // it shows them.
            if (optimisticDocument instanceof ListDocument) {
                queryForm.apply(FormItemEvaluation.values(((ListDocument) optimisticDocument).getQueryFormItem()));
                queryForm = document.form("queryForm");
            }
        }
        // Evaluated after the query form's values are written to the variables.
        String title = document.title();
        List<Object> records = new ArrayList<Object>();
        Object query = document.interpret("queryExpression");
        // A null query result gives no rows.
        if (query != null) {
            records.addAll((Collection<?>) query);
        }
        // Sorted in memory before paging, so a page holds consecutive records of the whole
        // ordering.
        sort(records, criteria);
        ArrayList<FormItemHandleAndValue> rows = new ArrayList<FormItemHandleAndValue>();
        // Each row sets the iterator to its record before its form is evaluated.
        for (Object record : TodoServiceBean.page(records, criteria).getData()) {
            rows.add(document.row((RecordHolder) record, "form"));
        }
        rollback();
        return new ListDocument(documentId, document.name(), title, rows,
                queryForm == null ? null : queryForm.toFormItemAndValue(), document.context.getContextId(), null,
                Serialization.serialize(document.parameters));
    }

    /**
     * @return the record of the handle shown with the list document's detail form (its form without one)
     */
    @Override
    @RightsAllowed(HumanRights.ACCESS_DOCUMENTS)
    public Object getListDocumentDetail(Document optimisticDocument, Handle recordHandle)
            throws ErrorException, DocumentStateException, DocumentNotFoundException {
        // Reopened with the parameters of its context state; only a list document is accepted.
        DocumentContext document = reopen(optimisticDocument, TypeOfDocument.LIST);
        RecordHolder record = document.record(recordHandle);
        FormItemHandleAndValue detail = document.row(record,
                document.definition.getExpression("listDetailForm") != null ? "listDetailForm" : "form");
        rollback();
        return detail;
    }

    /**
     * The values are written through the result references and the form is evaluated again; the values of the
     * persistent properties are kept as the caller sent them.
     */
    @Override
    @RightsAllowed(HumanRights.ACCESS_DOCUMENTS)
    public Document refreshDocument(Document newDocument, Set<String> persistentPropertyNames)
            throws ErrorException, DocumentStateException {
        // A list document is rebuilt as a whole; lookup failures mean the caller's document no
        // longer matches and become DocumentStateException.
        if (newDocument instanceof ListDocument) {
            try {
                return getListDocument(newDocument.getId(), null, null, newDocument);
            } catch (DocumentNotFoundException e) {
                throw new DocumentStateException(newDocument.getId(), e);
            } catch (IncorrectDocumentTypeException e) {
                throw new DocumentStateException(newDocument.getId(), e);
            }
        }
        DocumentContext document = reopen(newDocument);
        Map<String, Serializable> sent = sentValues(newDocument);
        // Written first so the second evaluation below sees the values.
        document.form("form").apply(sent);
        FormItemEvaluation form = document.form("form");
        // The fresh evaluation's values stand, except the persistent properties the caller sent; a
        // name not sent keeps the evaluated value.
        for (String name : persistentPropertyNames) {
            if (sent.containsKey(name)) {
                form.getValues().put(name, sent.get(name));
            }
        }
        // The written values are not kept; only the evaluated form goes back to the caller.
        rollback();
        newDocument.setFormItem(form.toFormItemAndValue());
        return newDocument;
    }

    /**
     * The validators of the form's input widgets are marked failed or not for the values the caller sent.
     */
    @Override
    @RightsAllowed(HumanRights.ACCESS_DOCUMENTS)
    public Document validateDocument(Document document) throws ErrorException, DocumentStateException {
        DocumentContext context = reopen(document);
        Map<String, Serializable> sent = sentValues(document);
        FormItemEvaluation form = context.form("form");
        // The values are only checked, not written; they go back unchanged with the evaluated
        // form.
        form.validate(sent);
        rollback();
        document.setFormItem(new FormItemAndValue(form.getFormItem(), new HashMap<String, Serializable>(sent)));
        return document;
    }

    @Override
    @RightsAllowed(HumanRights.ACCESS_DOCUMENTS)
    public List<DocumentInfo> getAllCreateDocuments() {
        return infos(DocumentType.CREATE, TypeOfDocument.CREATE);
    }

    /**
     * Simple documents are opened as detail documents ({@link #getDetailDocument}).
     */
    @Override
    @RightsAllowed(HumanRights.ACCESS_DOCUMENTS)
    public List<DocumentInfo> getAllSimpleDocuments() {
        return infos(DocumentType.DETAIL, TypeOfDocument.SIMPLE);
    }

    @Override
    @RightsAllowed(HumanRights.ACCESS_DOCUMENTS)
    public List<DocumentInfo> getAllListDocuments() {
        return infos(DocumentType.LIST, TypeOfDocument.LIST);
    }

    @Override
    @RightsAllowed(HumanRights.SUBMIT_DOCUMENTS)
    public void deleteBusinessObject(String documentId, Handle businessObjectHandle)
            throws DocumentNotFoundException, ErrorException {
        // Opened without parameters; a wrong type is reported as DocumentNotFoundException by this
        // overload of open.
        DocumentContext document = open(documentId, TypeOfDocument.DETAIL, TypeOfDocument.LIST);
        RecordHolder record = document.record(businessObjectHandle);
        // No deleteRights means no deletion. This call does not mark the transaction for rollback
        // when permitted.
        if (!document.permitted("deleteRights", document.person(), false)) {
            throw denied(documentId);
        }
        ((ExternalRecordHolder) record).remove(true);
    }

    @Override
    @RightsAllowed(HumanRights.ACCESS_DOCUMENTS)
    public boolean hasRightForDocumentAndHandle(String documentId, String loginName, Handle recordHandle)
            throws DocumentNotFoundException, ErrorException {
        // Null types: any document type, and open does not check the current person; the check
        // below uses the given login.
        DocumentContext document = open(documentId, (TypeOfDocument[]) null);
        if (recordHandle != null) {
            // The record becomes the iterator so the rights expressions can refer to it.
            document.context.setVariableValue(document.definition.getIterator(), document.record(recordHandle));
        }
        // A document without the rights expression admits the person.
        boolean permitted = document.permitted(document.rights(), personService.getPersonByLogin(loginName), true);
        rollback();
        return permitted;
    }

    /**
     * @param right the name of the document's rights expression: createRights, simpleAccessRights, listAccessRights,
     *            deleteRights or detailAccessRights
     */
    @Override
    @RightsAllowed(HumanRights.ACCESS_DOCUMENTS)
    public boolean hasRightForDocument(String documentName, String right, RecordHolder rh)
            throws DocumentNotFoundException, ErrorException {
        DocumentContext document = open(documentName, (TypeOfDocument[]) null);
        if (rh != null) {
            document.context.setVariableValue(document.definition.getIterator(), rh);
        }
        // Missing deleteRights deny; any other missing rights admit.
        return document.permitted(right, document.person(), !"deleteRights".equals(right));
    }

    /**
     * The values are written through the result references, checked with the validators and the action is run.
     */
    private CreateDocumentResult submit(Document submitted, TypeOfDocument... types)
            throws DocumentNotFoundException, IncorrectDocumentTypeException, ErrorException, DocumentStateException {
        // A persistent model instance: the only call whose changes are kept.
        DocumentContext document = open(submitted.getId(), parameters(submitted), true, types);
        try {
            // A create document gets a new record; a detail document the record of the handle,
            // checked against its access rights.
            document.setRecord(submitted.getFormValueHandle());
            Map<String, Serializable> sent = sentValues(submitted);
            FormItemEvaluation form = document.form("form");
            // Written through the result references, then checked against the same sent values.
            form.apply(sent);
            // Any failed validator stops the submission before the action runs.
            if (!form.validate(sent)) {
                throw new ErrorException("ValidationError", "Invalid values of document " + submitted.getId());
            }
            document.interpret("action");
        } catch (ErrorException e) {
            // Validation or action errors roll back everything, the new model instance included.
            rollback();
            throw e;
        }
        // Saved only once the action ran without error.
        modelInstanceUtilsService.saveModelInstance(document.context.getModelInstance());
        CreateDocumentResult result = new CreateDocumentResult();
        result.setModelInstanceInfo(processService.getModelInstanceInfo(document.context.getModelInstance().getId()));
        // The caller's context state goes back unchanged.
        result.setContextState(submitted.getContextState());
        return result;
    }

    /**
     * Opens the document without parameters.
     */
    private DocumentContext open(String documentId, TypeOfDocument... types) throws DocumentNotFoundException, ErrorException {
        try {
            return open(documentId, new HashMap<String, Serializable>(), false, types);
        } catch (IncorrectDocumentTypeException e) {
            throw new DocumentNotFoundException(documentId, e);
        }
    }

    private DocumentContext reopen(Document document, TypeOfDocument... types) throws ErrorException, DocumentStateException {
        try {
            DocumentContext context = open(document.getId(), parameters(document), false, types);
            context.setRecord(document.getFormValueHandle());
            return context;
        } catch (DocumentNotFoundException e) {
            // The caller's document no longer matches a deployed one, so it is a state error.
            throw new DocumentStateException(document.getId(), e);
        } catch (IncorrectDocumentTypeException e) {
            throw new DocumentStateException(document.getId(), e);
        }
    }

    /**
     * Creates the document's context with its parameters set and its variables initialized, in a new model instance
     * of the document's module: a persistent one for a submission, else one that is not kept.
     *
     * @param types the types the document may have, none for any type; null for any type and no check of the rights
     */
    private DocumentContext open(String documentId, HashMap<String, Serializable> parameters, boolean persistent,
            TypeOfDocument... types) throws DocumentNotFoundException, IncorrectDocumentTypeException, ErrorException {
        // Only the latest upload of the document's module is searched.
        Map.Entry<FormItemDocument, Long> found = findDocument(documentId);
        FormItemDocument definition = found.getKey();
        // Null or empty types accept any type; the error names the first allowed one.
        if (types != null && types.length > 0 && !Arrays.asList(types).contains(definition.getType())) {
            throw new IncorrectDocumentTypeException(documentId, types[0].getName());
        }
        ExecutionContext moduleContext = persistent
                ? modelProviderService.getPersistentExecutionContext(found.getValue(), ModelInstanceType.EVALUATION,
                        EvaluationLevelUtils.baseLevel())
                : modelProviderService.getExecutionContext(found.getValue(), ModelInstanceType.EVALUATION,
                        EvaluationLevelUtils.baseLevel());
        // A new child context per call, built from the document's definition.
        Context context = moduleContext.getModelInstance().getContext(moduleContext.getContextId())
                .addNewChildContext(definition);
        DocumentContext document = new DocumentContext(definition, new ExecutionContextImpl(context, modelProviderService),
                parameters);
        // Parameters are converted to runtime values and set before the variables are initialized.
        for (String name : definition.getParameterNames()) {
            document.context.setVariableValue(name, GenericDocumentServiceBean.toRuntime(document.converter,
                    definition.getVariables().get(name).getType(), parameters.get(name)));
        }
        new VariableInitializator(modelProviderService).init(context, true);
        // Detail documents are checked in setRecord once their record is known; null types skip
        // the check entirely.
        if (types != null && definition.getType() != TypeOfDocument.DETAIL
                && !document.permitted(document.rights(), document.person(), true)) {
            throw denied(documentId);
        }
        return document;
    }

    /**
     * Marks the rollback first, so callers can throw the result at once.
     */
    private ErrorException denied(String documentId) {
        rollback();
        return new ErrorException("AccessDenied", "No right for document " + documentId);
    }

    /**
     * A document evaluated in its context.
     */
    private final class DocumentContext {

        private final FormItemDocument definition;
        private final ExecutionContext context;
        private final HashMap<String, Serializable> parameters;
        private final RuntimeToJavaConverter converter;
        private Person person;
        private boolean personLookedUp;

        DocumentContext(FormItemDocument definition, ExecutionContext context, HashMap<String, Serializable> parameters) {
            this.definition = definition;
            this.context = context;
            this.parameters = parameters;
            this.converter = new RuntimeToJavaConverter(modelProviderService, context.getModelInstance());
        }

        String name() {
            // The part after the first "::", e.g. "sales::Orders" gives "Orders".
            return definition.getDocumentId().substring(definition.getDocumentId().indexOf("::") + 2);
        }

        String title() throws ErrorException {
            return (String) interpret("title");
        }

        Object interpret(String feature) throws ErrorException {
            return interpret(definition.getExpression(feature));
        }

        Object interpret(Expression expression) throws ErrorException {
            return GenericDocumentServiceBean.closure(context, expression, definition.getDocumentId());
        }

        FormItemEvaluation form(String feature) throws ErrorException {
            return new FormItemEvaluation(interpret(feature), context, converter, orgTypeFactory, person());
        }

        /**
         * @return the current person, looked up once for the call
         */
        Person person() {
            // The flag also caches a null person, so a caller with no login is not looked up
            // twice.
            if (!personLookedUp) {
                person = currentPerson();
                personLookedUp = true;
            }
            return person;
        }

        /**
         * @return the form of the record with its handle
         */
        FormItemHandleAndValue row(RecordHolder record, String feature) throws ErrorException {
            // The context is shared by all rows; each row overwrites the iterator, so its form
            // reads that row's record.
            context.setVariableValue(definition.getIterator(), record);
            FormItemEvaluation form = form(feature);
            return new FormItemHandleAndValue(form.getFormItem(), form.getValues(), context.getHandle(record));
        }

        RecordHolder record(Handle handle) throws ErrorException {
            // A null handle and an unknown record both give RecordNotFound.
            RecordHolder record = handle == null ? null : (RecordHolder) context.getValueHolder(handle);
            if (record == null) {
                throw new ErrorException("RecordNotFound", "No record " + handle + " for document " + definition.getDocumentId());
            }
            return record;
        }

        /**
         * Sets the iterator of a create document to a new record of its data type, and that of a detail document to
         * the record of the handle, which its access rights must admit the current person to.
         */
        void setRecord(Handle handle) throws ErrorException {
            // Any other type, list or simple, leaves the iterator as it is.
            if (definition.getType() == TypeOfDocument.CREATE) {
                context.setVariableValue(definition.getIterator(), context.getNamespace().createRecord(definition.getDataType()));
            } else if (definition.getType() == TypeOfDocument.DETAIL) {
                context.setVariableValue(definition.getIterator(), record(handle));
                // Missing detail access rights admit the person.
                if (!permitted(DETAIL_ACCESS_RIGHTS, person(), true)) {
                    throw denied(definition.getDocumentId());
                }
            }
        }

        /**
         * @return the name of the rights expression of the document's type
         */
        String rights() {
            // DETAIL and any other type use the detail access rights.
            switch (definition.getType()) {
            case CREATE:
                return "createRights";
            case LIST:
                return "listAccessRights";
            case SIMPLE:
                return "simpleAccessRights";
            default:
                return DETAIL_ACCESS_RIGHTS;
            }
        }

        /**
         * The detail access rights admit the person when one of them has the person among its performers and, if it
         * has a query, the document's record in its result.
         *
         * @param otherwise whether a document with no such rights admits the person
         */
        boolean permitted(String rights, Person person, boolean otherwise) throws ErrorException {
            if (DETAIL_ACCESS_RIGHTS.equals(rights)) {
                // No detail access rights: the caller's default decides.
                if (definition.getDetailAccessRights().isEmpty()) {
                    return otherwise;
                }
                // With no record as iterator only the performers are checked and the query is
                // skipped.
                Object record = context.getVariableValue(definition.getIterator());
                for (Expression[] right : definition.getDetailAccessRights()) {
                    // right[0] holds the performers, right[1] an optional query whose records must
                    // include the document's record.
                    if (permitted(right[0], person, otherwise) && (right[1] == null || record == null
                            || handles((Collection<?>) interpret(right[1])).contains(context.getHandle((RecordHolder) record)))) {
                        return true;
                    }
                }
                return false;
            }
            return permitted(definition.getExpression(rights), person, otherwise);
        }

        private boolean permitted(Expression performers, Person person, boolean otherwise) throws ErrorException {
            // No rights expression: the caller's default decides, e.g. false for deleteRights.
            if (performers == null) {
                return otherwise;
            }
            // The expression must evaluate to a set of performers.
            return FormItemEvaluation.permits(orgTypeFactory.resolvePerformers((SetHolder) interpret(performers)), person);
        }

        private List<Handle> handles(Collection<?> records) {
            List<Handle> handles = new ArrayList<Handle>();
            for (Object record : records) {
                handles.add(context.getHandle((RecordHolder) record));
            }
            return handles;
        }
    }

    /**
     * Orders the records by the properties of the criteria, in their order.
     */
    private static void sort(List<Object> records, OrderingAndPagingCriteria criteria) {
        // Without an ordering the query's order is kept.
        if (criteria == null || criteria.getOrderBy() == null || criteria.getOrderBy().isEmpty()) {
            return;
        }
        final Map<String, Boolean> orderBy = criteria.getOrderBy();
        // Records equal on every key keep the query order, as Collections.sort is stable.
        Collections.sort(records, new Comparator<Object>() {
            @Override
            @SuppressWarnings({ "unchecked", "rawtypes" })
            public int compare(Object o1, Object o2) {
                for (Map.Entry<String, Boolean> order : orderBy.entrySet()) {
                    Comparable v1 = (Comparable) ((RecordHolder) o1).getProperty(order.getKey());
                    Comparable v2 = (Comparable) ((RecordHolder) o2).getProperty(order.getKey());
                    // Null sorts before any value when ascending and after it when descending.
                    int result = v1 == null ? (v2 == null ? 0 : -1) : (v2 == null ? 1 : v1.compareTo(v2));
                    if (result != 0) {
                        // Only false means descending; true or null keep ascending.
                        return Boolean.FALSE.equals(order.getValue()) ? -result : result;
                    }
                }
                return 0;
            }
        });
    }

    private List<DocumentInfo> infos(DocumentType infoType, TypeOfDocument type) {
        List<DocumentInfo> result = new ArrayList<DocumentInfo>();
        for (Documents documents : GenericDocumentServiceBean.latestDocumentModules(modelProviderService, null).keySet()) {
            for (FormItemDocument document : documents.getFormItemDocuments()) {
                // The info type can differ from the document type: simple documents are listed as
                // DETAIL.
                if (document.getType() == type) {
                    result.add(new DocumentInfo(infoType, document.getDocumentId(), null));
                }
            }
        }
        return result;
    }

    /**
     * Document parameters given as text, as {@link GenericDocumentServiceBean} takes them.
     */
    private static HashMap<String, Serializable> values(DocumentParameters parameters) {
        HashMap<String, Serializable> values = new HashMap<String, Serializable>();
        if (parameters != null) {
            for (DocumentParameters.Parameter parameter : parameters.getParameters()) {
                // The values stay text; open converts them to the parameter types.
                values.put(parameter.getName(), parameter.getValue());
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Serializable> parameters(Document document) {
        // No context state means no parameters.
        return document.getContextState() == null ? new HashMap<String, Serializable>()
                : (HashMap<String, Serializable>) Serialization.deserialize(document.getContextState());
    }

    private static Map<String, Serializable> sentValues(Document document) {
        return FormItemEvaluation.values(document.getFormItem());
    }

    /**
     * What the calls that only show a document changed (a new record of a create document) is not kept.
     */
    private void rollback() {
        // Only marks the transaction; the container rolls it back when the call ends.
        sessionContext.setRollbackOnly();
    }

    private Person currentPerson() {
        String login = securityManagerService.getPrincipalName();
        // No principal gives a null person.
        return login == null ? null : personService.getPersonByLogin(login);
    }

    private Map.Entry<FormItemDocument, Long> findDocument(String name) throws DocumentNotFoundException {
        // The module is chosen by the document name; the first module holding the document wins.
        for (Map.Entry<Documents, Long> documents : GenericDocumentServiceBean
                .latestDocumentModules(modelProviderService, GenericDocumentServiceBean.moduleName(name)).entrySet()) {
            FormItemDocument document = documents.getKey().getFormItemDocument(name);
            if (document != null) {
                return new AbstractMap.SimpleImmutableEntry<FormItemDocument, Long>(document, documents.getValue());
            }
        }
        throw new DocumentNotFoundException(name);
    }
}
