/*
 * Lets users read, remove and retry rollback items that record failed service and agent calls, and
 * rebuilds the model instance states saved with them. Items are loaded through RollbackItemDao and
 * turned into RollbackInfo DTOs by the two convert methods. retryOperation stamps the resend date,
 * then calls resend through the bean's own business object so that resend runs in a new
 * transaction. resend either hands a deserialized CommunicationUnit back to the ProcessAgent, or
 * re-invokes the recorded service method by reflection on a component found through findService
 * and getAllInterfaces. A failed re-invocation is logged again through ErrorLoggerService.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorLoggerService;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.common.Serialization;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.comm.CommunicationUnit;
import com.dratania.lsps.engine.dao.ProcessLogDao;
import com.dratania.lsps.engine.dao.RollbackItemDao;
import com.dratania.lsps.engine.dto.ModelInstance;
import com.dratania.lsps.engine.dto.RollbackInfo;
import com.dratania.lsps.engine.dto.RollbackInfoCriteria;
import com.dratania.lsps.engine.dto.RollbackInfoList;
import com.dratania.lsps.engine.ejb.ErrorHandlingServiceLocal;
import com.dratania.lsps.engine.ejb.ErrorHandlingServiceRemote;
import com.dratania.lsps.engine.exception.ModelInstanceStateException;
import com.dratania.lsps.engine.exception.RollbackInfoNotFoundException;
import com.dratania.lsps.engine.state.ErrorModelInstanceMarshaller;
import com.dratania.lsps.engine.state.ErrorModelInstanceState;
import com.dratania.lsps.engine.state.RollbackItem;
import com.dratania.lsps.engine.state.ServiceInvocation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

@PermitAll
@Stateless
public class ErrorHandlingServiceBean extends SecureAndLoggingService implements ErrorHandlingServiceLocal, ErrorHandlingServiceRemote, ErrorHandlingResendServiceLocal {

    @EJB
    private RollbackItemDao rollbackItemDao;
    @EJB
    private ProcessAgent processAgent;
    @EJB
    private ProcessLogDao processLogDao;
    @EJB
    private ModelProviderService modelProviderService;
    @EJB
    private ErrorLoggerService errorLoggerService;
    /**
     * Used only to fetch this bean's own business object in retryOperation.
     */
    @Resource
    private SessionContext sessionContext;

    /**
     * No-argument constructor for the container, which injects the fields afterwards.
     */
    public ErrorHandlingServiceBean() {
        super();
    }

    /**
     * Creates the bean with the given rollback item DAO.
     * 
     * @param rollbackItemDao Rollback item DAO.
     */
    public ErrorHandlingServiceBean(final RollbackItemDao rollbackItemDao) {
        // Only the DAO is set here and the other fields stay null. An instance built this way can
        // therefore serve only getRollbackInfo, findRollbackInfos and removeRollbackInfo.
        this.rollbackItemDao = Assert.checkNotNull(rollbackItemDao, "rollbackItemDao");
    }

    @Override
    @RightsAllowed("Exception:Read")
    public RollbackInfo getRollbackInfo(final long id) {
        // If the DAO returns null for an unknown id, convert passes that null through. The caller
        // then gets null rather than a RollbackInfoNotFoundException.
        final RollbackItem item = rollbackItemDao.findById(id);

        return convert(item);
    }

    @Override
    @RightsAllowed("Exception:Read")
    public RollbackInfoList findRollbackInfos(RollbackInfoCriteria criteria) {

        // A null criteria is replaced by a freshly constructed one, so the DAO never receives
        // null.
        if (criteria == null) {
            criteria = new RollbackInfoCriteria();
        }

        final QueryResult<RollbackItem> result = rollbackItemDao.findByCriteria(criteria);
        // The list pairs the converted items with the total count reported by the query result.
        return new RollbackInfoList(convert(result.getData()), result.getTotal());
    }

    @Override
    @RightsAllowed("Exception:Remove")
    public void removeRollbackInfo(final long id) throws RollbackInfoNotFoundException {
        final RollbackItem item = rollbackItemDao.findById(id);
        if (item != null) {
            rollbackItemDao.remove(item);
        } else {
            throw new RollbackInfoNotFoundException(id);
        }
    }

    @Override
    @RightsAllowed("Exception:Resend")
    public boolean retryOperation(final long id) throws RollbackInfoNotFoundException {
        final RollbackItem item = rollbackItemDao.findById(id);
        if (item != null) {
            // The resend date is stamped before the attempt, so it is set whatever the outcome.
            item.setResendDate(new Date());
            boolean result = false;
            try {
                // Calling resend through the business object, rather than on this, lets the
                // container apply resend's REQUIRES_NEW attribute. A direct call would run inside
                // the current transaction.
                ErrorHandlingResendServiceLocal resendService = sessionContext.getBusinessObject(ErrorHandlingResendServiceLocal.class);
                result = resendService.resend(item);
            } catch (Exception ex) {
                result = false;
            }
            return result;
        } else {
            throw new RollbackInfoNotFoundException(id);
        }
    }

    @Override
    @RightsAllowed("Exception:Read")
    public ModelInstance getErrorModelInstance(long rollbackInfoId, long errorModelInstanceId) throws RollbackInfoNotFoundException, ModelInstanceStateException {
        // An unknown rollback item id is an error here, but an unknown model instance id is not.
        RollbackItem rollbackItem = rollbackItemDao.findById(rollbackInfoId);

        if (rollbackItem == null) {
            throw new RollbackInfoNotFoundException(rollbackInfoId);
        }
        com.dratania.lsps.engine.state.xml.ModelInstance modelInstance;
        // The first saved state whose id matches is decoded with the marshaller for that state's
        // own type, then converted to a DTO. Example: states for instances 7 and 9 with
        // errorModelInstanceId 9 decode the second state, while 8 falls through to return null.
        for (ErrorModelInstanceState state : rollbackItem.getModelInstanceStates()) {
            if (state.getModelInstanceId() == errorModelInstanceId) {
                try {
                    modelInstance = new ErrorModelInstanceMarshaller(state.getType(), processLogDao).getState(state.getData());
                    return new ModelInstanceDtoConverter(modelProviderService, processLogDao).convertModelInstance(modelInstance);
                } catch (Exception e) {
                    // Any failure while decoding or converting is wrapped, keeping the requested
                    // id in the message.
                    throw new ModelInstanceStateException("Error model instance state " + errorModelInstanceId, e);
                }
            }
        }
        return null;
    }

    /**
     * Runs in its own transaction, separate from the retryOperation caller.
     */
    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public boolean resend(RollbackItem item) {

        // Agent.
        if (item.getType() == RollbackInfo.Type.AGENT) {
            // Agent items store a serialized CommunicationUnit. Any other payload class is
            // rejected.
            final Object object = Serialization.deserialize(item.getInputData());

            if (object instanceof CommunicationUnit) {
                processAgent.handleCommUnitWithErrorHandling((CommunicationUnit) object);
                return true;
            } else {
                throw new IllegalArgumentException("Cannot resend item of type " + object.getClass());
            }
        }

        // Service. Try to re-invoke service.
        final byte[] inputData = item.getInputData();

        // Every non-agent item is treated as a serialized ServiceInvocation. A null result skips
        // to the final exception below.
        final ServiceInvocation serviceInvocation = (ServiceInvocation) Serialization.deserialize(inputData);

        if (serviceInvocation != null) {

            // findService returns null both when no component matches and when lookup fails, so
            // both cases end here.
            final Object service = findService(serviceInvocation.getService(), serviceInvocation.getMethod(), serviceInvocation.getParameterTypes());
            if (service == null) {
                throw new LspsRuntimeException("Unable to re-invoke service. Service class/bean not recognized.");
            }

            Method method = null;
            try {
                // getMethod is resolved on the component's runtime class, so only public methods,
                // including inherited ones, match.
                method = service.getClass().getMethod(serviceInvocation.getMethod(), serviceInvocation.getParameterTypes());
            } catch (final SecurityException ex) {
                throw new LspsRuntimeException("Unable to re-invoke service. Method of service not allowed.", ex);
            } catch (final NoSuchMethodException ex) {
                throw new LspsRuntimeException("Unable to re-invoke service. Method of service not recognized.", ex);
            }
            if (method == null) {
                throw new LspsRuntimeException("Unable to re-invoke service. Method of service not recognized.");
            }

            // Invoke service.
            try {
                // The return value of the re-invoked method is discarded, and success is reported
                // as true.
                method.invoke(service, serviceInvocation.getParameters());
            } catch (final IllegalArgumentException ex) {
                // ErrorLoggerServiceBean persists a new rollback item in its own transaction, so
                // that record survives the exception thrown next.
                errorLoggerService.logServiceInvocation(method, Arrays.asList(serviceInvocation.getParameters()), ex);
                throw new LspsRuntimeException("Unable to re-invoke service. Invocation of service failed.", ex);
            } catch (final IllegalAccessException ex) {
                errorLoggerService.logServiceInvocation(method, Arrays.asList(serviceInvocation.getParameters()), ex);
                throw new LspsRuntimeException("Unable to re-invoke service. Invocation of service failed.", ex);
            } catch (final InvocationTargetException ex) {
                // InvocationTargetException wraps an exception thrown by the service method
                // itself.
                errorLoggerService.logServiceInvocation(method, Arrays.asList(serviceInvocation.getParameters()), ex);
                throw new LspsRuntimeException("Unable to re-invoke service. Invocation of service failed.", ex);
            }

            return true;
        }

        throw new LspsRuntimeException("Unable to re-invoke service. Invocation data are missing (Probably parameters were too long.)");
    }

    /**
     * Loads the recorded class by name and gathers all interfaces of it and its superclasses. It
     * then asks the model provider for components of each interface and returns the first
     * component with a public method of that name and those parameter types. HashSet iteration
     * order decides which interface is tried first. Any exception outside the inner loop, such as
     * a class that cannot be loaded, yields null.
     */
    private Object findService(final String service, final String methodName, final Class<?>[] parameterTypes) {
        try {
            final Class<?> serviceClass = Class.forName(service);
            final Set<Class<?>> interfaces = new HashSet<Class<?>>();
            getAllInterfaces(serviceClass, interfaces);
            for (final Class<?> intf : interfaces) {
                final List<?> components = modelProviderService.getComponents(intf);
                if (components != null) {
                    for (Object component : components) {
                        try {
                            Method method = component.getClass().getMethod(methodName, parameterTypes);
                            if (method != null) {
                                return component;
                            }
                        } catch (final Exception ex) {
                            // method not found: accept the component only if it is the service class itself
                            if (serviceClass != component.getClass()) {
                                continue;
                            }
                            return component;
                        }
                    }
                }

            }
        } catch (final Exception ex) {
            return null;
        }
        return null;
    }

    /**
     * Adds every interface of the class, its superinterfaces and its superclasses to the set,
     * recursing until a null superclass. Example: C extends B implements I, where B implements J
     * and J extends K, collects {I, J, K}. The set absorbs duplicates.
     */
    private void getAllInterfaces(final Class<?> clazz, final Set<Class<?>> result) {
        if (clazz != null) {
            for (final Class<?> intf : clazz.getInterfaces()) {
                result.add(intf);
                getAllInterfaces(intf, result);
            }
            getAllInterfaces(clazz.getSuperclass(), result);
        }
    }

    /**
     * Keeps the input order, and an item that converts to null leaves a null entry.
     */
    private List<RollbackInfo> convert(Collection<RollbackItem> items) {
        List<RollbackInfo> result = new ArrayList<>();

        for (RollbackItem item : items) {
            result.add(convert(item));
        }

        return result;
    }

    private RollbackInfo convert(final RollbackItem item) {
        if (item == null) {
            return null;
        }

        // Collects the model instance ids of the saved error states, in the order the item returns
        // them. These ids are what getErrorModelInstance later accepts as errorModelInstanceId.
        ArrayList<Long> errorStatesIds = new ArrayList<>();
        for (ErrorModelInstanceState element : item.getModelInstanceStates()) {
            errorStatesIds.add(element.getModelInstanceId());
        }
        return new RollbackInfo(
                        item.getId(),
                        item.getType(),
                        item.getModelInstanceId(),
                        item.getService(),
                        item.getMethod(),
                        item.getPrincipalName(),
                        item.getStackTrace(),
                        item.getCreateDate(),
                        item.getResendDate(),
                        errorStatesIds
               );
    }

}
