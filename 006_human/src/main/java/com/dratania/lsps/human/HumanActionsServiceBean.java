/*
 * Exposes human-facing process actions as a stateless bean that is also published as a web
 * service, delegating each call to the injected process service. Creating a model instance runs
 * the process service's create-and-start call and then finds the created instance's id in the
 * returned execution trace. That id is used for a second lookup that produces the returned info.
 * Starting interpretation is passed straight through.
 */
package com.dratania.lsps.human;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.CreateModelInstanceExecutionTraceElement;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.dto.ModelInstanceInfo;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;
import com.dratania.lsps.engine.exception.ModuleNotFoundException;
import com.dratania.lsps.human.ejb.HumanActionsServiceLocal;
import com.dratania.lsps.human.ejb.HumanActionsServiceRemote;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.jws.WebService;

/**
 * Human actions over the process service: the model instance is created synchronously, so its
 * info can be returned, and its interpretation starts at once when startNow is set.
 */
@Stateless
@PermitAll
@WebService(endpointInterface = "com.dratania.lsps.human.HumanActionsService", serviceName = "HumanActionsService")
public class HumanActionsServiceBean implements HumanActionsServiceLocal, HumanActionsServiceRemote {

    /**
     * Injected by the container; every method here depends on it, so the bean works only when
     * managed.
     */
    @EJB
    private ProcessServiceLocal processService;

    @Override
    public ModelInstanceInfo createModelInstance(long moduleId, StringProperties instanceVariables, boolean startNow)
            throws ModuleNotFoundException {
        ExecutionTrace trace = processService.createAndStartModelInstance(moduleId, instanceVariables, true, startNow);
        // The trace may hold several elements; only the first creation element is used to learn
        // the new instance id.
        CreateModelInstanceExecutionTraceElement created = (CreateModelInstanceExecutionTraceElement)
                trace.getFirstExecutionTraceElement(CreateModelInstanceExecutionTraceElement.class);
        // Returns null when the trace has no creation element; otherwise the info is read fresh
        // from the process service by id.
        return created == null ? null : processService.getModelInstanceInfo(created.getCreatedModelInstanceId());
    }

    @Override
    public void startInterpretModelInstance(long modelInstanceId, boolean synchronously)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException {
        // Any not-found, state or error exception from the process service reaches the caller
        // unchanged.
        processService.startInterpretModelInstance(modelInstanceId, synchronously);
    }
}
