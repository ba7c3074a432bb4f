/*
 * Stateless EJB behind web-service handling. It stores and looks up request-handler records that
 * tie an incoming request to a waiting task of a model instance, and forwards received requests to
 * that task asynchronously. It serves WSDL and XSD text from the newest upload of each matching
 * module. It also exposes model-instance variables as REST resources. Each REST operation loads
 * the owning model instance under a READ lock, finds the module instance and variable, and reads
 * or writes the variable through an execution context built on the module context; writes then
 * call marshallState so the changed state is stored.
 */
package com.dratania.lsps.wsserver;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.CommunicationService;
import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.dto.ModuleCriteria;
import com.dratania.lsps.engine.dto.RestResource;
import com.dratania.lsps.engine.dto.WsRequestHandler;
import com.dratania.lsps.engine.dto.WsRequestHandlerCriteria;
import com.dratania.lsps.engine.dto.WsRequestHandlerList;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.ejb.WsServiceLocal;
import com.dratania.lsps.engine.ejb.WsServiceRemote;
import com.dratania.lsps.engine.exception.RestException;
import com.dratania.lsps.engine.exception.WsRequestHandlerNotFoundException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.Variable;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.Wsdls;
import com.dratania.lsps.model.Xsds;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.stdlib.type.CoreTypeFactory;
import com.dratania.lsps.wsserver.dao.RestResourceDao;
import com.dratania.lsps.wsserver.dao.WsRequestHandlerDao;
import com.dratania.lsps.wsserver.task.WsRequestMessage;
import com.dratania.lsps.xml.util.XmlBuilder;
import com.dratania.lsps.xml.util.XmlParser;
import com.dratania.lsps.xml.util.XmlProcessingException;
import com.dratania.lsps.xml.util.XmlTypesConverter;
import com.dratania.lsps.xml.util.XmlTypesParser;
import com.dratania.lsps.xml.util.XsdUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.LockModeType;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * WS service to communicate with wsserver.
 */
@Stateless
@PermitAll
public class WsServiceBean extends SecureAndLoggingService implements WsServiceLocal, WsServiceRemote {
    /**
     * Data access for handler entities; findById supplies both the direct lookup and the checked
     * lookup used by the update methods.
     */
    @EJB
    private WsRequestHandlerDao dao;
    @EJB
    private RestResourceDao restResourceDao;
    /**
     * Delivers request messages to the waiting task without the caller blocking on its processing.
     */
    @EJB
    private CommunicationService communicationService;
    @EJB
    private ModelProviderService modelProviderService;
    @EJB
    private ModelManagementDao modelManagementDao;
    @EJB
    private SecurityManagerServiceLocal securityManagerService;
    @EJB
    private ModelInstanceDao modelInstanceDao;
    @EJB
    private BinaryDataServiceLocal binaryDataService;
    /**
     * Passed to every XmlParser so parsed XML can be turned into runtime values of the process
     * language.
     */
    @EJB
    private CoreTypeFactory coreTypeFactory;
    
    @Override
    @RightsAllowed({"Webservice:Read", "Webservice:Invoke"})
    public WsRequestHandlerList findWsRequestHandlers(WsRequestHandlerCriteria criteria) {
        // A null criteria is replaced by a default one, so the DAO never receives null.
        if (criteria == null) {
            criteria = new WsRequestHandlerCriteria();
        }
        return transformQueryResult(dao.findRequestHandlers(criteria));
    }

    @Override
    @RightsAllowed("Webservice:Read")
    public WsRequestHandler getWsRequestHandler(long id) {
        // A missing id yields null here, unlike the update methods, which throw
        // WsRequestHandlerNotFoundException through checkWsRequestHandler.
        com.dratania.lsps.wsserver.entity.WsRequestHandler handler = dao.findById(id);
        if (handler == null) {
            return null;
        }
        // Full copy including request, response and both header sets, whereas list results from
        // transformQueryResult carry null for all four.
        return new WsRequestHandler(handler.getId(), handler.getModelInstanceId(), handler.getTaskId(), 
            handler.getOperationURI(), handler.getServiceName(), handler.getCreated(), handler.getRequest(), 
            handler.getRequestHeaders(), handler.getRequestReceived(), handler.getResponse(), handler.getResponseHeaders(), 
            handler.getFinished(), handler.getTimedOut(), handler.getError(), handler.isTerminated());
    }

    @RightsAllowed("Webservice:Invoke")
    private WsRequestHandlerList transformQueryResult(QueryResult<Object[]> points) {
        List<WsRequestHandler> list = new LinkedList<WsRequestHandler>();
        for (Object[] point : points.getData()) {
            list.add(new WsRequestHandler((Long)point[0], (Long)point[1], (Long)point[2], (String)point[3], 
                (String)point[4], (Date)point[5], null, null, (Date)point[6], null, null, (Date)point[7], 
                (Boolean)point[8], (Boolean)point[9], (Boolean)point[10]));
        }
        // The total comes from the query result rather than from the size of the built list.
        return new WsRequestHandlerList(list, points.getTotal());
    }

    @RightsAllowed("Webservice:Invoke")
    public void sendRequest(long wsRequestHandlerId, String request, Document document, StringProperties requestHeaders) 
        throws WsRequestHandlerNotFoundException 
    {
        com.dratania.lsps.wsserver.entity.WsRequestHandler handler = checkWsRequestHandler(wsRequestHandlerId);
        handler.setRequestReceived(Calendar.getInstance().getTime());
        WsRequestMessage message = 
            new WsRequestMessage(null, Identifier.ofTask(handler.getModelInstanceId(), handler.getTaskId()), document, 
                request, securityManagerService.getPrincipalName(), requestHeaders.getMap());
        // Sent asynchronously, so this call returns before the task has handled the request.
        communicationService.sendAsync(message);
    }
    
    /**
     * Turns a missing handler into the checked WsRequestHandlerNotFoundException, so callers never
     * go on with a null entity.
     */
    private com.dratania.lsps.wsserver.entity.WsRequestHandler checkWsRequestHandler(long id) 
        throws WsRequestHandlerNotFoundException 
    {
        com.dratania.lsps.wsserver.entity.WsRequestHandler result = dao.findById(id);
        if (result == null) {
            throw new WsRequestHandlerNotFoundException(id);
        }
        return result;
    }

    @RightsAllowed("Webservice:Invoke")
    public void markTimedOut(long id) throws WsRequestHandlerNotFoundException {
        com.dratania.lsps.wsserver.entity.WsRequestHandler handler = checkWsRequestHandler(id);
        handler.setTimedOut(true);
        dao.persist(handler);
    }

    @RightsAllowed("Webservice:Invoke")
    public Long addWsRequestHandler(WsRequestHandler handler) {
        com.dratania.lsps.wsserver.entity.WsRequestHandler entity = 
            new com.dratania.lsps.wsserver.entity.WsRequestHandler(handler.getId(), handler.getModelInstanceId(), 
                handler.getTaskId(), handler.getOperationURI(), handler.getServiceName(), handler.getCreated(),
                handler.getRequest(), handler.getRequestReceived(), handler.getResponse(), handler.getFinished(),
                handler.getTimedOut(), handler.getError(), handler.getTerminated());
        dao.persist(entity);
        return entity.getId();
    }

    @Override
    @RightsAllowed("Webservice:Invoke")
    public String getWsdl(String moduleName, String wsdlName) {
        ModuleCriteria criteria = new ModuleCriteria();
        criteria.setIncludeImports(false);
        criteria.setNamePattern(moduleName);
        List<Module> modules = getLatestModules(modelManagementDao.getModules(criteria).getData());
        for (Module module : modules) {
            ProcessModel processModel = modelProviderService.getProcessModel(module.getHash());
            Wsdls wsdls = processModel.getModule(Wsdls.class);
            String wsdl = wsdls.getWsdl(wsdlName);
            if (wsdl != null) {
                return wsdl;
            }
        }
        return null;
    }

    @Override
    @RightsAllowed("Webservice:Invoke")
    public String getXsd(String moduleName, String name) {
        ModuleCriteria criteria = new ModuleCriteria();
        criteria.setIncludeImports(false);
        criteria.setNamePattern(moduleName);
        List<Module> modules = getLatestModules(modelManagementDao.getModules(criteria).getData());
        for (Module module : modules) {
            ProcessModel processModel = modelProviderService.getProcessModel(module.getHash());
            Xsds xsds = processModel.getModule(Xsds.class);
            String xsd = xsds.getXsd(name);
            if (xsd != null) {
                return xsd;
            }
        }
        return null;
    }
    
    private List<Module> getLatestModules(List<Module> modules) {
        // Keeps, for each module name, the module with the latest upload date. Example: uploads of
        // a module at t1 and then t2 with t1 < t2 leave only the t2 upload. With equal dates the
        // first one seen stays, because replacement needs compareTo < 0.
        Map<String, Module> latestModules = new HashMap<String, Module>();
        for (Module module : modules) {
            Module latestModule = latestModules.get(module.getName());
            if (latestModule == null || latestModule.getUploadDate().compareTo(module.getUploadDate()) < 0) {
                latestModules.put(module.getName(), module);
            }
        }
        List<Module> result = new ArrayList<Module>();
        // The result order follows HashMap iteration and is therefore unspecified.
        for (Module module : latestModules.values()) {
            result.add(module);
        }
        return result;
    }

    @Override
    @RightsAllowed("Webservice:Invoke")
    public RestResource getRestResource(String url) {
        com.dratania.lsps.wsserver.entity.RestResource restResource = restResourceDao.findByUrl(url);
        RestResource result = transformRestResource(restResource);
        result.setChildren(new ArrayList<RestResource>());
        for (com.dratania.lsps.wsserver.entity.RestResource child : restResource.getChildren()) {
            result.getChildren().add(transformRestResource(child));
        }
        return result;
    }
    
    /**
     * Copies only the identifying fields; the variable's value is not read here.
     */
    private RestResource transformRestResource(com.dratania.lsps.wsserver.entity.RestResource restResource) {
        RestResource res = new RestResource();
        res.setId(restResource.getId());
        res.setFullUrl(restResource.getFullUrl());
        res.setModelInstanceId(restResource.getModelInstanceId());
        res.setModuleName(restResource.getModuleName());
        res.setUrlFragment(restResource.getUrlFragment());
        res.setVariableName(restResource.getVariableName());
        return res;
    }
    
    private ModelInstanceEntity getModelInstanceAndLock(long id) {
        // JPA READ lock mode, an optimistic read lock, so the instance's version is checked when
        // the transaction commits. An unknown id throws an unchecked LspsRuntimeException, which
        // callers do not wrap in RestException.
        ModelInstanceEntity entity = modelInstanceDao.findById(id, LockModeType.READ);
        if (entity == null) {
            throw new LspsRuntimeException("Model instance " + id + " not found");
        }
        return entity;
    }
    
    @RightsAllowed("Webservice:Invoke")
    public void deleteRestResource(RestResource restResource) throws RestException {
        ModelInstanceEntity instanceEntity = getModelInstanceAndLock(restResource.getModelInstanceId());
        ModelInstance instance = instanceEntity.getModelInstance(modelProviderService);
        ModuleInstance moduleInstance = instance.getModuleInstance(restResource.getModuleName());
        Variable variable = moduleInstance.getContext().getVariableInstance(restResource.getVariableName());
        ExecutionContext context = new ExecutionContextImpl(moduleInstance.getContext(), modelProviderService);
        try {
            context.setVariableValue(variable.getName(), null);
            instanceEntity.marshallState();
        } catch (Exception e) {
            throw new RestException(e);
        }
    }

    @RightsAllowed("Webservice:Invoke")
    public String getRestResourceContent(RestResource restResource) throws RestException {
        ModelInstance instance = 
            getModelInstanceAndLock(restResource.getModelInstanceId()).getModelInstance(modelProviderService);
        ModuleInstance moduleInstance = instance.getModuleInstance(restResource.getModuleName());
        Variable variable = moduleInstance.getContext().getVariableInstance(restResource.getVariableName());
        ExecutionContext context = new ExecutionContextImpl(moduleInstance.getContext(), modelProviderService);
        // The element for the value is always created in this fixed namespace, and named after the
        // variable.
        String xmlNamespace = "http://namespace.example/test";
        String nodeName = variable.getName();
        String xsdType = null;
        Type varType = variable.getCompiledType(modelProviderService);
        Object varValue = context.getVariableValue(variable.getName());
        if (varValue != null) {
            varType = TypeHelper.typeForRuntimeObject(varValue);
            xsdType = XsdUtil.getDefaultXsdType(varType);
        }
        try {
            XmlBuilder builder = new XmlBuilder(new XmlTypesConverter(binaryDataService));
            Document doc = builder.createDocument();
            // Non-collection values are built directly under the document node.
            Node parent = doc;
            // create temporary wrapper element
            if (varType instanceof SetType || varType instanceof ListType || 
                varType instanceof CollectionType || varType instanceof MapType) 
            {
                String wrapperXmlNamespace = "http://namespace.example/test";
                String wrapperNodeName = "wrapper";
                parent = builder.createElement(doc, wrapperXmlNamespace, wrapperNodeName);
                doc.appendChild(parent);
                xsdType = null;
            }
            builder.createAndBuildElementBody(doc, parent, varType, varValue, xmlNamespace, nodeName, xsdType);
            // Returns the whole document as text; XML build failures are rethrown as
            // RestException.
            return builder.transformDocument(doc);
        } catch (XmlProcessingException e) {
            throw new RestException(e);
        }
    }

    @RightsAllowed("Webservice:Invoke")
    public void putRestResourceContent(RestResource restResource, String content) throws RestException {
        ModelInstanceEntity instanceEntity = getModelInstanceAndLock(restResource.getModelInstanceId());
        ModelInstance instance = instanceEntity.getModelInstance(modelProviderService);
        ModuleInstance moduleInstance = instance.getModuleInstance(restResource.getModuleName());
        Variable variable = moduleInstance.getContext().getVariableInstance(restResource.getVariableName());
        ExecutionContext context = new ExecutionContextImpl(moduleInstance.getContext(), modelProviderService);
        String xmlNamespace = "http://namespace.example/test";
        String nodeName = variable.getName();
        Type varType = variable.getCompiledType(modelProviderService);
        try {
            XmlParser parser = new XmlParser(context.getNamespace(), context.getModelInstance(), 
                new XmlTypesParser(binaryDataService), coreTypeFactory);
            Document doc = parser.parseDocument(content);
            Node parent = doc;
            if (!(varType instanceof ContainerType)) {
                throw new RestException("PUT method allowed only for collection resources");
            } else if (varType instanceof MapType) {
                // For maps the document's first child must hold a "key" element and a "value"
                // element, parsed with no namespace and the default XSD types of the key and item
                // types.
                Node root = doc.getFirstChild();
                Type keyType = ((MapType)varType).getIndexType();
                Object key = parser.parseObject(root, keyType, null, "key", XsdUtil.getDefaultXsdType(keyType));
                Type valueType = ((MapType)varType).getItemType();
                Object value = parser.parseObject(root, valueType, null, "value", XsdUtil.getDefaultXsdType(valueType));
                Map<Object, Object> newValue = new HashMap<Object, Object>();
                @SuppressWarnings("unchecked")
                Map<Object, Object> oldValue = (Map<Object, Object>)context.getVariableValue(variable.getName());
                if (oldValue != null) {
                    newValue.putAll(oldValue);
                }
                // An existing key has its value replaced. Example: old {k1→v1}, PUT k1→v2 gives
                // {k1→v2}.
                newValue.put(key, value);
                context.setVariableValue(variable.getName(), newValue);
            } else {
                Type itemType = ((ContainerType)varType).getItemType();
                String itemXsdType = XsdUtil.getDefaultXsdType(itemType);
                // For other containers one item is parsed from the document root, using the
                // variable name as the element name and the item type's default XSD type.
                Object object = parser.parseObject(parent, itemType, xmlNamespace, nodeName, itemXsdType);
                Collection<Object> newValue = new ArrayList<Object>();
                @SuppressWarnings("unchecked")
                Collection<Object> oldValue = (Collection<Object>)context.getVariableValue(variable.getName());
                if (oldValue != null) {
                    newValue.addAll(oldValue);
                }
                newValue.add(object);
                // The runtime value is rebuilt through the namespace as a set or a list, matching
                // the declared type.
                if (varType instanceof SetType) {
                    context.setVariableValue(variable.getName(), context.getNamespace().createSet(newValue));
                }
                if (varType instanceof ListType) {
                    context.setVariableValue(variable.getName(), context.getNamespace().createList(newValue));
                }
            }
            // Persists the modified instance state only after the variable has been updated; any
            // failure in parsing or storing is rethrown as RestException.
            instanceEntity.marshallState();            
        } catch (Exception e) {
            throw new RestException(e);
        }
    }

    @RightsAllowed("Webservice:Invoke")
    public void postRestResourceContent(RestResource restResource, String content) throws RestException {
        ModelInstanceEntity instanceEntity = getModelInstanceAndLock(restResource.getModelInstanceId());
        ModelInstance instance = instanceEntity.getModelInstance(modelProviderService);
        ModuleInstance moduleInstance = instance.getModuleInstance(restResource.getModuleName());
        Variable variable = moduleInstance.getContext().getVariableInstance(restResource.getVariableName());
        ExecutionContext context = new ExecutionContextImpl(moduleInstance.getContext(), modelProviderService);
        String xmlNamespace = "http://namespace.example/test";
        String nodeName = variable.getName();
        // Stays null, so the parser receives no explicit XSD type for the value.
        String xsdType = null;
        Type varType = variable.getCompiledType(modelProviderService);
        try {
            XmlParser parser = new XmlParser(context.getNamespace(), context.getModelInstance(), 
                new XmlTypesParser(binaryDataService), coreTypeFactory);
            Document doc = parser.parseDocument(content);
            Node parent = doc;
            // collections are wrapped, parse from inside the wrapper element
            if (varType instanceof SetType || varType instanceof ListType || 
                varType instanceof CollectionType || varType instanceof MapType) 
            {
                // Skips the wrapper root that getRestResourceContent puts around collection and
                // map values.
                parent = doc.getFirstChild();
            }
            Object object = parser.parseObject(parent, varType, xmlNamespace, nodeName, xsdType);
            // Sets the variable in place of the old value; marshallState then stores the state.
            context.setVariableValue(variable.getName(), object);
            instanceEntity.marshallState();            
        } catch (Exception e) {
            throw new RestException(e);
        }
    }

}
