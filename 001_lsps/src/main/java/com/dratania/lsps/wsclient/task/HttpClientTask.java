/*
 * Performs an HTTP request as an engine task in three phases. collectDataForExecution copies the
 * task parameters into a serializable HttpRequest. processDataAsynchronously sends that request
 * with Apache Commons HttpClient and stores the status, body, headers or any exception in an
 * HttpResponse. processExecutionResult writes that response into the bound reference parameters,
 * or raises an error. The two nested holders are the only data passed between phases, so
 * everything the call needs must be copied into HttpRequest first. executeAsynchronously returns
 * true unless the isSynchronous parameter is true.
 */
package com.dratania.lsps.wsclient.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.AbstractAsynchronousExecutionTask;
import com.dratania.lsps.engine.AsynchronousExecutionTask;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.ws.util.ParamUtil;

import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.DeleteMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.io.IOUtils;

/**
 * Task for calling methods over Http.
 */
@Stateless
@PermitAll
public class HttpClientTask extends AbstractAsynchronousExecutionTask implements
		AsynchronousExecutionTask {

	/**
	 * Error code raised by processExecutionResult when the call phase recorded an exception.
	 */
	private static final String HTTP_CALL_ERROR = "HttpCallError";

	@Override
	public Class<? extends AbstractAsynchronousExecutionTask> getImplementationClass() {
		return HttpClientTask.class;
	}

	@Override
	public Serializable collectDataForExecution(TaskContext context) throws ErrorException {
		// processDataAsynchronously receives only the returned object, not the context, so every
		// value it needs is copied into this holder here.
		HttpRequest requestData = new HttpRequest();
		// checkParameterNotNull rejects a missing url or httpMethod and otherwise returns the
		// value it was given.
		String endpointAddress =
				(String) Errors.checkParameterNotNull(ParamUtil.getParameter("url", context), "url");
		requestData.setEndpointAddress(endpointAddress);
		String httpMethod =
				(String) Errors.checkParameterNotNull(ParamUtil.getParameter("httpMethod", context),
					"httpMethod");
		// Upper-casing lets processDataAsynchronously compare against fixed constants, so "post"
		// and "Post" both select POST.
		requestData.setMethod(httpMethod.toUpperCase());
		String requestContentType = (String) ParamUtil.getParameter("requestContentType", context);
		requestData.setContentType(requestContentType);
		Object request = ParamUtil.getParameter("request", context);
		try {
			// Binary values are sent as their raw bytes. Anything else is turned into text and
			// encoded with the charset from requestContentType, or utf-8 when none is named. A
			// null request becomes the text "null" through String.valueOf.
			if (request instanceof BinaryHolder) {
				requestData.setPayload(((BinaryHolder) request).getData());
			} else {
				String charset = getCharsetFromContentType(requestContentType);
				if (charset == null) {
					charset = "utf-8";
				}
				requestData.setPayload(String.valueOf(request).getBytes(charset));
			}
		} catch (UnsupportedEncodingException e) {
			throw new ErrorException("Unable to create request", e);
		}
		Decimal timeoutDecimal = (Decimal) ParamUtil.getParameter("readTimeout", context);
		// Null leaves HttpClient's default read timeout in place; otherwise the value becomes the
		// socket read timeout in milliseconds.
		requestData.setSocketTimeout(timeoutDecimal == null ? null : timeoutDecimal.intValue());
		String login = (String) ParamUtil.getParameter("login", context);
		requestData.setLogin(login);
		String password = (String) ParamUtil.getParameter("password", context);
		requestData.setPassword(password);
		MapHolder requestHeaders = (MapHolder) ParamUtil.getParameter("requestHeaders", context);
		if (requestHeaders != null) {
			// The entries are copied into a plain HashMap, which is what the request holder stores
			// and carries to the call phase.
			HashMap<Object, Object> map = new HashMap<Object, Object>();
			map.putAll(requestHeaders);
			requestData.setHeaders(map);
		}
		return requestData;
	}

	/**
	 * Case-insensitive: matches "charset=" at a word boundary, skips spaces and an opening quote,
	 * then captures up to whitespace, a semicolon or a quote.
	 */
	private static final Pattern charsetPattern = Pattern
			.compile("(?i)\\bcharset=\\s*\"?([^\\s;\"]*)");

	/**
	 * Get the Charset from the <code>contentType</code> header, if present.
	 * 
	 * @param contentType
	 *            the content type
	 * @return the Charset found, or null if none found.
	 */
	static String getCharsetFromContentType(String contentType) {
		if (contentType == null) {
			return null;
		}

		// find takes the first match anywhere in the string. For example, text/xml;
		// Charset="iso-8859-1" captures iso-8859-1, which is returned as ISO-8859-1.
		Matcher m = charsetPattern.matcher(contentType);
		if (m.find()) {
			return m.group(1).trim().toUpperCase();
		}
		return null;
	}

	@Override
	public void processExecutionResult(TaskContext context, Serializable result)
			throws ErrorException {
		// The namespace is used to turn the plain header map into a language map value.
		HolderFactory factory = context.getNamespace();
		HttpResponse httpResponse = (HttpResponse) result;
		// An exception caught in the call phase is rethrown here under HttpCallError, and none of
		// the output parameters are written.
		if (httpResponse.getError() != null) {
			throw new ErrorException(HTTP_CALL_ERROR, httpResponse.getError());
		}
		// Each output is optional and is filled only when the caller bound a reference for it.
		ReferenceHolder responseHeaders =
				(ReferenceHolder) context.getParameter("responseHeaders");
		if (responseHeaders != null) {
			responseHeaders.setValue(factory.createMap(httpResponse.getHeaders()));
		}
		ReferenceHolder response = (ReferenceHolder) context.getParameter("response");
		if (response != null) {
			response.setValue(httpResponse.getPayload());
		}

		ReferenceHolder responseCode = (ReferenceHolder) context.getParameter("responseCode");
		if (responseCode != null) {
			// The integer status, such as 404, is stored as the Decimal 404.
			responseCode.setValue(Decimal.valueOf(httpResponse.getResponseCode()));
		}
	}

	@Override
	public Serializable processDataAsynchronously(Serializable data) {
		HttpRequest request = (HttpRequest) data;
		HttpResponse response = new HttpResponse();
		try {
			// A new client is created for each call, so no connection or credential state carries
			// over between calls.
			HttpClient client = new HttpClient();
			// Preemptive authentication sends the credentials with the first request instead of
			// waiting for a 401 challenge.
			client.getParams().setAuthenticationPreemptive(true);

			if (request.getSocketTimeout() != null) {
				client.getHttpConnectionManager().getParams()
						.setSoTimeout(request.getSocketTimeout());
			}

			HttpMethodBase method = null;
			// Only POST and PUT get a request body. For GET and DELETE the payload and content
			// type are ignored.
			if ("POST".equals(request.getMethod())) {
				PostMethod post = new PostMethod(request.getEndpointAddress());
				post.setRequestEntity(new ByteArrayRequestEntity(request.getPayload(), request
						.getContentType()));
				method = post;
			}
			if ("GET".equals(request.getMethod())) {
				GetMethod get = new GetMethod(request.getEndpointAddress());
				method = get;
			}
			if ("PUT".equals(request.getMethod())) {
				PutMethod put = new PutMethod(request.getEndpointAddress());
				put.setRequestEntity(new ByteArrayRequestEntity(request.getPayload(), request
						.getContentType()));
				method = put;

			}
			if ("DELETE".equals(request.getMethod())) {
				DeleteMethod delete = new DeleteMethod(request.getEndpointAddress());
				method = delete;
			}
			// Any other verb, such as PATCH, reaches this point. The catch below stores the
			// exception as the response error, so the task fails with HttpCallError.
			if (method == null) {
				throw new IllegalArgumentException("Http method '" + request.getMethod()
						+ "' is not supported. Supported http methods are : GET, POST, PUT, DELETE");
			}
			if (request.getHeaders() != null) {
				// Keys and values are turned into strings with String.valueOf, so non-text values
				// are sent in their string form.
				for (Map.Entry<Object, Object> entry : request.getHeaders().entrySet()) {
					method.addRequestHeader(String.valueOf(entry.getKey()),
						String.valueOf(entry.getValue()));
				}
			}
			if (request.getLogin() != null) {
				// AuthScope.ANY offers these credentials to any host, port and realm. The password
				// may be null.
				client.getState().setCredentials(
					AuthScope.ANY,
					new UsernamePasswordCredentials(request.getLogin(), request.getPassword()));
				method.setDoAuthentication(true);
			}
			// Non-2xx statuses are not errors here. They are reported through responseCode, and
			// only exceptions fail the task.
			int status = client.executeMethod(method);
			response.setResponseCode(status);
			InputStream body = method.getResponseBodyAsStream();
			// The body is decoded with the charset HttpClient reports for the response. A missing
			// body stream leaves the payload null.
			response.setPayload(body == null ? null : IOUtils.toString(body,
					method.getResponseCharSet()));
			response.setHeaders(getResponseHeadersMap(method));
		} catch (Exception e) {
			response.setError(e);
		}
		return response;
	}

	private Map<Object, Object> getResponseHeadersMap(HttpMethodBase method) {
		// The TreeMap orders header names by case-sensitive natural order. For a repeated header,
		// such as two Set-Cookie lines, only the first value is kept.
		Map<Object, Object> map = new TreeMap<Object, Object>();
		for (Header header : method.getResponseHeaders()) {
			if (!map.containsKey(header.getName())) {
				map.put(header.getName(), header.getValue());
			}
		}
		return map;
	}

	@Override
	public boolean executeAsynchronously(TaskContext context) throws ErrorException {
		// When isSynchronous is absent it counts as false, so the task runs asynchronously by
		// default.
		Boolean isSynchronous = (Boolean) ParamUtil.getParameter("isSynchronous", context);
		isSynchronous = isSynchronous == null ? Boolean.FALSE : isSynchronous;
		return !isSynchronous;
	}

	/**
	 * Acts as a data object for request information.
	 */
	private static class HttpRequest implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Upper-cased verb, compared exactly in processDataAsynchronously.
		 */
		private String method;

		private Map<Object, Object> headers;

		/**
		 * Body bytes, already encoded in collectDataForExecution.
		 */
		private byte[] payload;

		private String contentType;

		private String login;

		/**
		 * Sent only when login is non-null.
		 */
		private String password;

		private String endpointAddress;

		/**
		 * Null means no read timeout is set on the connection manager.
		 */
		private Integer socketTimeout;

		public Map<Object, Object> getHeaders() {
			return headers;
		}

		public void setHeaders(Map<Object, Object> headers) {
			this.headers = headers;
		}

		public byte[] getPayload() {
			return payload;
		}

		public void setPayload(byte[] request) {
			this.payload = request;
		}

		public String getLogin() {
			return login;
		}

		public void setLogin(String login) {
			this.login = login;
		}

		public String getPassword() {
			return password;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public String getEndpointAddress() {
			return endpointAddress;
		}

		public void setEndpointAddress(String endpointAddress) {
			this.endpointAddress = endpointAddress;
		}

		public Integer getSocketTimeout() {
			return socketTimeout;
		}

		public void setSocketTimeout(Integer socketTimeout) {
			this.socketTimeout = socketTimeout;
		}

		public String getContentType() {
			return contentType;
		}

		public void setContentType(String contentType) {
			this.contentType = contentType;
		}

		public String getMethod() {
			return method;
		}

		public void setMethod(String method) {
			this.method = method;
		}
	}

	/**
	 * Acts as a data object for response information.
	 */
	private static class HttpResponse implements Serializable {

		private static final long serialVersionUID = 1L;

		private Map<Object, Object> headers;

		/**
		 * Response body text, or null when there was no body stream.
		 */
		private String payload;

		/**
		 * Stays 0 when an exception happened before a status was received.
		 */
		private int responseCode;

		/**
		 * When set, processExecutionResult throws and ignores the other fields.
		 */
		private Exception error;

		public Map<Object, Object> getHeaders() {
			return headers;
		}

		public void setHeaders(Map<Object, Object> headers) {
			this.headers = headers;
		}

		public String getPayload() {
			return payload;
		}

		public void setPayload(String payload) {
			this.payload = payload;
		}

		public int getResponseCode() {
			return responseCode;
		}

		public void setResponseCode(int responseCode) {
			this.responseCode = responseCode;
		}

		public Exception getError() {
			return error;
		}

		public void setError(Exception error) {
			this.error = error;
		}
	}

}
