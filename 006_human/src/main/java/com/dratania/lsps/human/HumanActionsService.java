package com.dratania.lsps.human;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.dto.ModelInstanceInfo;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;
import com.dratania.lsps.engine.exception.ModuleNotFoundException;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService
public interface HumanActionsService {

	/**
	 * Creates new Model Instance and may start interpretation.
	 * 
	 * @param moduleId
	 *            Module Id
	 * @param instanceVariables
	 *            Map of instance variables
	 * @param startNow
	 *            If true interpretation is started
	 *  
	 * @return Basic information about Model Instance
	 * @throws ModuleNotFoundException 
	 *             When Module is not found
	 */
	@RequestWrapper(className = "com.dratania.lsps.human.action.CreateModelInstance") 
	@ResponseWrapper(className = "com.dratania.lsps.human.action.CreateModelInstanceResponse")
	public @WebResult(name = "modelInstanceInfo") ModelInstanceInfo 
		createModelInstance(
			@WebParam(name = "modelId") long moduleId, 
			@WebParam(name = "properties") StringProperties instanceVariables,
			@WebParam(name = "synchronously") boolean startNow) throws ModuleNotFoundException;
																	
	/**
	 *
	 * @param modelInstanceId
	 *            ModelInstance Id
	 * @param synchronously
	 * 			  If true operation blocks
	 *
	 * @throws ModelInstanceNotFoundException
	 *             When ModelInstance is not found
	 * @throws InvalidModelInstanceStateException
	 *             When ModelInstance is not in INITIALIZED state
	 * @throws ErrorException
	 *             If any error occurs
	 */
	@RequestWrapper(className = "com.dratania.lsps.human.action.StartInterpretModelInstance") 
	@ResponseWrapper(className = "com.dratania.lsps.human.action.StartInterpretModelInstanceResponse")
	public void startInterpretModelInstance(
			@WebParam(name = "modelInstanceId") long modelInstanceId,
			@WebParam(name = "synchronously") boolean synchronously) 
			throws ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, ErrorException;

}
