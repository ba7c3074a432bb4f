/*
 * Calls a SOAP operation as an engine task in three phases. collectDataForExecution builds the
 * envelope text from the input parameter and the task metadata. It packs that text with the
 * endpoint, action, timeout, credentials and HTTP headers into a WsRequestObject.
 * processDataAsynchronously passes that object to a WebServiceCaller and returns its
 * WsResponseObject. processExecutionResult resolves the declared fault types, stores the response
 * headers and parses the reply into the output and SOAP header parameters. Failures in the first
 * and last phases go through handleError, which logs them and rethrows an ErrorException with a
 * code chosen by exception type.
 */
package com.dratania.lsps.wsclient.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.AbstractAsynchronousExecutionTask;
import com.dratania.lsps.engine.AsynchronousExecutionTask;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.WebServiceCaller;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.exception.SoapFaultException;
import com.dratania.lsps.engine.exception.WsCallException;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.stdlib.type.CoreTypeFactory;
import com.dratania.lsps.ws.util.ParamUtil;
import com.dratania.lsps.ws.util.WsSoapMessageBuilder;
import com.dratania.lsps.ws.util.WsSoapMessageParser;
import com.dratania.lsps.wsclient.WsRequestObject;
import com.dratania.lsps.wsclient.WsResponseObject;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Task that calls a SOAP web service operation, either synchronously or
 * asynchronously.
 */
@Stateless
@PermitAll
public class WsSoapCall extends AbstractAsynchronousExecutionTask implements
		AsynchronousExecutionTask {

	private static final Logger log = LoggerFactory.getLogger(WsSoapCall.class.getName());

	/**
	 * Error codes chosen by handleError according to the exception's class.
	 */
	private static final String WS_CALL_ERROR = "WsCallError";

	private static final String TIMEOUT_ERROR = "TimeoutError";

	private static final String UNKNOWN_HOST_ERROR = "UnknownHostError";

	private static final String INCORRECT_RESPONSE_ERROR = "IncorrectResponseError";

	/**
	 * Resolves the declared fault record types by model id and qualified name.
	 */
	@EJB
	private ModelProviderService modelProviderService;

	/**
	 * Handed to both the message builder and the parser.
	 */
	@EJB
	private BinaryDataServiceLocal binaryDataService;

	@EJB
	private CoreTypeFactory coreTypeFactory;

	/**
	 * The logXmlMessages parameter decides whether full request and response texts are logged at
	 * info level. It defaults to false when absent.
	 */
	private boolean logMessages(TaskContext context) throws ErrorException {
		Boolean logMessages = (Boolean) ParamUtil.getParameter("logXmlMessages", context);
		if (logMessages == null) {
			logMessages = false;
		}
		return logMessages;
	}

	/**
	 * Creates a new builder for each call, for the resolved input type. It is protected so a
	 * subclass can supply a different builder.
	 */
	protected WsSoapMessageBuilder getBuilder(TaskContext context) throws ErrorException {
		Map<String, String> metadata = context.getTask().getTaskInfo().getMetadata();
		Type type = getInputType(context);

		return new WsSoapMessageBuilder(metadata, type, "Input", false, binaryDataService);
	}

	@SuppressWarnings("unchecked")
	private Map<String, String> getRequestHeadersMap(TaskContext context) throws ErrorException {
		MapHolder requestHeaders =
				(MapHolder) ParamUtil.getParameter("requestHeaders", context);
		if (requestHeaders != null) {
			if (requestHeaders.getType().getIndexType() instanceof StringType
					&& requestHeaders.getType().getIndexType() instanceof StringType) {
				Map<String, String> map = new TreeMap<String, String>();
				for (Map.Entry<Object, Object> entry : requestHeaders.entrySet()) {
					map.put((String) entry.getKey(), (String) entry.getValue());
				}
				return map;
			} else {
				throw new IllegalStateException("The parameter requestHeaders is supposed to be "
						+ "of type Map<String,String>");
			}
		}
		return null;
	}

	/**
	 * Always throws. An ErrorException is rethrown unchanged. SocketTimeoutException becomes
	 * TimeoutError, UnknownHostException becomes UnknownHostError, IllegalArgumentException
	 * becomes IncorrectResponseError, and anything else becomes WsCallError. A non-null input
	 * means a response arrived, so its text is logged with the exception.
	 */
	private void handleError(TaskContext context, Exception exception, WsResponseObject input)
			throws ErrorException {
		// For a SOAP fault, the fault value is also stored in the error reference when the caller
		// bound one.
		if (exception instanceof SoapFaultException) {
			ReferenceHolder error = (ReferenceHolder) context.getParameter("error");
			if (error != null) {
				error.setValue(((SoapFaultException) exception).getSoapFault());
				if (input != null) {
					log.error(
						"Unable to parse web service response. Response content:\n"
								+ input.getResponse(), exception);
				} else {
					log.error("Unable to send web service request", exception);
				}
			}
		} else {
			if (input != null) {
				log.error(
					"Unable to parse web service response. Response content:\n"
							+ input.getResponse(), exception);
			} else {
				log.error("Unable to send web service request", exception);
			}
		}
		if (exception instanceof ErrorException) {
			throw (ErrorException) exception;
		}
		if (exception instanceof SocketTimeoutException) {
			throw new ErrorException(TIMEOUT_ERROR, exception);
		}
		if (exception instanceof UnknownHostException) {
			throw new ErrorException(UNKNOWN_HOST_ERROR, exception);
		}
		if (exception instanceof IllegalArgumentException) {
			throw new ErrorException(INCORRECT_RESPONSE_ERROR, exception);
		}
		throw new ErrorException(WS_CALL_ERROR, exception);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Serializable collectDataForExecution(TaskContext context) throws ErrorException {
		try {
			// A non-null endpointAddress parameter overrides the EndpointAddress stored in the
			// metadata.
			Map<String, String> metadata = context.getTask().getTaskInfo().getMetadata();
			String endpointAddress =
					(String) ParamUtil.getParameter("endpointAddress", context);
			endpointAddress =
					endpointAddress != null ? endpointAddress : metadata.get("EndpointAddress");
			String soapAction = metadata.get("SOAPAction");
			Object input = ParamUtil.getParameter("input", context);
			List<Object> soapHeaders =
					(List<Object>) ParamUtil.getParameter("requestSoapHeaders", context);
			Decimal timeoutDecimal = (Decimal) ParamUtil.getParameter("readTimeout", context);
			Integer readTimeout = timeoutDecimal == null ? null : timeoutDecimal.intValue();
			String login = (String) ParamUtil.getParameter("login", context);
			String password = (String) ParamUtil.getParameter("password", context);

			WsSoapMessageBuilder client = getBuilder(context);
			// The envelope is built here, as text, so the call phase only has to send a string.
			String request = client.buildMessage(input, soapHeaders, false);

			WsRequestObject requestObject = new WsRequestObject();
			requestObject.setEndpointAddress(endpointAddress);
			requestObject.setSoapAction(soapAction);
			requestObject.setRequest(request);
			// The context identifier is carried with the request as its reply identifier.
			requestObject.setReplyIdentifier(context.getIdentifier());
			requestObject.setReadTimeout(readTimeout);
			requestObject.setLogin(login);
			requestObject.setPassword(password);
			requestObject.setRequestHeaders(getRequestHeadersMap(context));

			if (logMessages(context)) {
				log.info("Sending web service request:\n" + request);
			}
			return requestObject;
		} catch (ErrorException e) {
			throw e;
		} catch (Exception e) {
			handleError(context, e, null);
		}
		return null;
	}

	/**
	 * Requires a declared input type. When it is a closure type, the closure's return type is used
	 * for building the message.
	 */
	protected Type getInputType(TaskContext context) throws ErrorException {
		Type type = context.getTask().getTaskInfo().getParameterType("input");
		Errors.checkParameterNotNull(type, "input");
		if (type instanceof ClosureType) {
			type = ((ClosureType) type).getReturnType();
		}
		return type;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void processExecutionResult(TaskContext context, Serializable data) throws ErrorException {
		// This check sits outside the try, so a wrong result type propagates as
		// IllegalArgumentException without going through handleError.
		if (!(data instanceof WsResponseObject)) {
			throw new IllegalArgumentException("Invalid type of response object:"
					+ data.getClass().getName());
		}

		WsResponseObject result = (WsResponseObject) data;

		try {
			HolderFactory factory = context.getNamespace();
			Map<String, String> metadata = context.getTask().getTaskInfo().getMetadata();
			// Faults holds comma-separated fault names. Each name is qualified with the task's
			// module name and resolved to a record type.
			String[] soapFaults = metadata.get("Faults").split(",");
			boolean oneWay = Boolean.parseBoolean(metadata.get("OneWay"));

			/*
			 * Resolve the record types of the declared SOAP faults.
			 */
			List<RecordType> soapFaultTypes = new LinkedList<RecordType>();
			// Fault types are resolved before the call error is checked, so a missing fault type
			// is reported even when the call itself failed.
			long modelId = context.getModelInstance().getModelId();
			for (String fault : soapFaults) {
				String faultQualifiedName =
						QID.create(context.getTask().getTaskInfo().getModuleName(), fault).getFullName();
				RecordType type = modelProviderService.resolveRecordType(modelId, faultQualifiedName);
				if (type == null) {
					throw new WsCallException("Cannot find RecordType for fault " + fault);
				}
				soapFaultTypes.add(type);
			}

			// The recorded exception is thrown inside the try, so handleError maps it. For
			// example, a SocketTimeoutException from the call becomes TimeoutError.
			if (result.getError() != null) {
				throw result.getError();
			}

			ReferenceHolder responseHeaders =
					(ReferenceHolder) context.getParameter("responseHeaders");
			if (responseHeaders != null) {
				responseHeaders.setValue(factory.createMap(result.getResponseHeaders()));
			}

			ListHolder responseSoapHeaders =
					(ListHolder) context.getParameter("responseSoapHeaders");

			if (logMessages(context)) {
				log.info("Received web service response:\n" + result.getResponse());
			}

			// A two-way operation parses the reply into the output reference. A one-way operation
			// with a null or empty reply stops without parsing. A non-empty one-way reply is still
			// given to the parser with the fault types and header list, but with no output target.
			if (!oneWay) {
				ReferenceHolder output = (ReferenceHolder) context.getParameter("output");
				WsSoapMessageParser parser =
						new WsSoapMessageParser(context, output.getType().getReferencedType(),
							soapFaultTypes, metadata, "Output", false, binaryDataService,
							coreTypeFactory);
				parser.parseMessage(result.getResponse(), output, responseSoapHeaders);
			} else if (result.getResponse() == null || result.getResponse().length() == 0) {
				return;
			} else {
				WsSoapMessageParser parser =
						new WsSoapMessageParser(context, null, soapFaultTypes, metadata, "Output",
							false, binaryDataService, coreTypeFactory);
				parser.parseMessage(result.getResponse(), null, responseSoapHeaders);
			}
		} catch (Exception e) {
			handleError(context, e, result);
		}
		return;
	}

	@Override
	public Serializable processDataAsynchronously(Serializable data) {
		if (!(data instanceof WsRequestObject)) {
			throw new IllegalArgumentException("Invalid type of response object:"
					+ data.getClass().getName());
		}

		WsRequestObject input = (WsRequestObject) data;
		return createWebServiceCaller().performCall(input);
	}

	/**
	 * A new caller is made for each call. The method is protected so a subclass can supply a
	 * different caller.
	 */
	protected WebServiceCaller createWebServiceCaller() {
		return new WebServiceCaller();
	}

	@Override
	public boolean executeAsynchronously(TaskContext context) throws ErrorException {
		// When isSynchronous is absent it counts as false, so the call runs asynchronously by
		// default.
		Boolean isSynchronous = (Boolean) ParamUtil.getParameter("isSynchronous", context);
		isSynchronous = isSynchronous == null ? Boolean.FALSE : isSynchronous;
		return !isSynchronous;
	}

	@Override
	public Class<? extends AbstractAsynchronousExecutionTask> getImplementationClass() {
		return WsSoapCall.class;
	}
}
