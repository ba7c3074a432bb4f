/*
 * Records failed service and agent invocations as rollback items, which ErrorHandlingServiceBean
 * later lists and resends. Each log call collects the model instance states carried by the first
 * ILspsException in the exception's cause chain and decodes them from Base64. It stores them
 * together with the serialized input, a caller name, a capped stack trace and the current time.
 * The class-level REQUIRES_NEW makes each item commit independently of the failing caller's
 * transaction.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.Base64;
import com.dratania.lsps.common.ErrorLoggerService;
import com.dratania.lsps.common.Exceptions;
import com.dratania.lsps.common.ILspsException;
import com.dratania.lsps.common.Serialization;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.engine.dao.RollbackItemDao;
import com.dratania.lsps.engine.state.ErrorModelInstanceState;
import com.dratania.lsps.engine.state.RollbackItem;
import com.dratania.lsps.engine.state.ServiceInvocation;
import com.dratania.lsps.engine.state.StateType;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

@Stateless
@PermitAll
@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
public class ErrorLoggerServiceBean implements ErrorLoggerService {

    @EJB
    private RollbackItemDao rollbackItemDao;
    @Resource
    private SessionContext sessionContext;
    @EJB
    private SecurityManagerServiceLocal securityManagerService;

    @Override
    public void logServiceInvocation(final Method method, final List<Object> parameters, final Exception exception) {

        List<ErrorModelInstanceState> modelInstanceStates = new ArrayList<>();
        // One state type from Settings is applied to every state in the item.
        // ErrorHandlingServiceBean later picks its marshaller by this type.
        StateType stateType = Settings.getStateType();
        Map<Long, String> errorStates = findErrorStates(exception);
        if (errorStates != null) {
            for (Entry<Long, String> entry : errorStates.entrySet()) {
                ErrorModelInstanceState errorModelInstanceState = new ErrorModelInstanceState(entry.getKey(), stateType,
                                                                                              Base64.decode(entry.getValue()));
                modelInstanceStates.add(errorModelInstanceState);
            }
        }

        // The declaring class name and method name stored here are what findService loads and
        // getMethod resolves on resend.
        rollbackItemDao.persist(new RollbackItem(
                        method.getDeclaringClass().getName(),
                        method.getName(),
                        sessionContext.getCallerPrincipal().getName(),
                        safeSerialize(new ServiceInvocation(method, parameters.toArray())),
                        getStacktrace(exception),
                        modelInstanceStates,
                        new Date()
                        ));
    }

    @Override
    public void logAgentInvocation(final long modelInstanceId, final Serializable input, final Exception exception) {
        
        List<ErrorModelInstanceState> modelInstanceStates = new ArrayList<>();
        StateType stateType = Settings.getStateType();
        Map<Long, String> errorStates = findErrorStates(exception);
        if (errorStates != null) {
            for(Entry<Long, String> entry : errorStates.entrySet()) {
                ErrorModelInstanceState errorModelInstanceState = new ErrorModelInstanceState(entry.getKey(), stateType, Base64.decode(entry.getValue()));
                modelInstanceStates.add(errorModelInstanceState);
            }
        }
                
        // Agent items take the principal name from the security manager's original principal, not
        // from the session caller.
        rollbackItemDao.persist(new RollbackItem(
                        modelInstanceId,
                        securityManagerService.getOriginalPrincipalName(),
                        safeSerialize(input),
                        getStacktrace(exception),
                        modelInstanceStates,
                        new Date()
                ));
    }

    /**
     * Walks the cause chain and returns a copy of the state map from the first ILspsException
     * whose map is non-null. It returns null when the chain ends or a throwable is its own cause.
     * Example: a RuntimeException caused by an ILspsException carrying {5 -> data} yields a new
     * map {5 -> data}.
     */
    private Map<Long, String> findErrorStates(final Throwable e) {
        if (e instanceof ILspsException) {
            Map<Long, String> modelInstanceStates = ((ILspsException) e).getModelInstanceStates();
            if(modelInstanceStates!= null) {
                return new HashMap<>(modelInstanceStates);
            }
        }

        if (e.getCause() == null || e.getCause() == e) {
            return null;
        }

        return findErrorStates(e.getCause());
    }

    private byte[] safeSerialize(final Serializable data) {
        try {
            final byte[] result = Serialization.serialize(data);
            // The cap is 1024 * 1024 = 1,048,576 bytes. A 2,000,000-byte result, or any
            // serialization failure, is stored as an empty array.
            return result.length <= 1024 * 1024 ? result : new byte[0];
        } catch (final Exception ex) {
            return new byte[0];
        }
    }

    private String getStacktrace(final Exception exception) {
        String res = Exceptions.getStacktrace(exception);
        // Traces longer than 128 * 1024 = 131,072 characters keep only their first 131,072
        // characters.
        if (res.length() > 128 * 1024) {
            return res.substring(0, 128 * 1024);
        }
        return res;
    }
}
