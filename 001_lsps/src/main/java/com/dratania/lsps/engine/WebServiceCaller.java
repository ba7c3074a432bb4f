package com.dratania.lsps.engine;

import com.dratania.lsps.wsclient.WsRequestObject;
import com.dratania.lsps.wsclient.WsResponseObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.io.IOUtils;

/**
 * Class used to call external web service. Internaly apache commons http client is used to perform HTTP call.
 */
public class WebServiceCaller {

	/**
	 * Creates and initializes apache commons http client
	 * @param request to web service
	 * @return fully properly initialized HTTP Client
	 */
    protected HttpClient createClient(WsRequestObject request) {
    	HttpClient client = new HttpClient();
	    // Preemptive authentication sends credentials with the first request instead of waiting
	    // for a 401 challenge.
	    client.getParams().setAuthenticationPreemptive(true);
	    //setup read timeout
	    if (request.getReadTimeout() != null) {
		    // Socket read timeout in milliseconds; with no timeout set the client default applies.
		    client.getHttpConnectionManager().getParams().setSoTimeout(request.getReadTimeout());
	    }

    	return client;
    }

    /**
     * Creates and initializes HttpClient method that should be executed
     * @param request request to external web service
     * @return created method instance
     * @throws UnsupportedEncodingException
     */
    protected HttpMethodBase getMethodToExecute(WsRequestObject request) throws UnsupportedEncodingException {
        // Always a POST, as SOAP over HTTP requires; the body is sent as UTF-8 text/xml.
        PostMethod post = new PostMethod(request.getEndpointAddress());
        //set SOAP XML as request
        post.setRequestEntity(new StringRequestEntity(request.getRequest(), "text/xml", "UTF-8"));
        //set SOAP related header
        post.setRequestHeader("SOAPAction", "\"" + request.getSoapAction() + "\"");
        //add all other headers from request
        if (request.getRequestHeaders() != null) {
	        for (Map.Entry<String, String> entry : request.getRequestHeaders().entrySet()) {
	        	// addRequestHeader appends, so a custom header named SOAPAction or Content-Type is
	        	// sent alongside the one already set.
	        	post.addRequestHeader(entry.getKey(), entry.getValue());
	        }
        }
	    return post;
    }

    /**
     * Execute HTTP request and ensures that respond is XML message.
     * @param client that executes HTTP request
     * @param method to execute
     * @param request request to external web service
     * @throws IOException
     */
    protected void executeMethod(HttpClient client, HttpMethodBase method, WsRequestObject request) throws IOException {
    	int status = client.executeMethod(method);
        //ensure that response is XML
        if (method.getResponseHeader("Content-Type") == null || !method.getResponseHeader("Content-Type").getValue().startsWith("text/xml"))
            throw new IllegalArgumentException("Unsupported response content type:" + method.getResponseHeader("Content-Type") + " Http response code:" + status);
    }

    /**
     * setup HTTP authentication if username is set
     * @param client HTTP client executing method
     * @param method to set up authentication for
     * @param request request to external web service
     */
    protected void setupAuthentication(HttpClient client, HttpMethodBase method, WsRequestObject request) {
	    if (request.getLogin() != null) {
	    	// AuthScope.ANY sends these credentials to whatever host or realm asks; a null
	    	// password is passed as given.
	    	client.getState().setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(request.getLogin(), request.getPassword()));
	    	method.setDoAuthentication(true);
	    }
    }

    /**
     * Performs HTTP request to external web service and returns it's respond as WsResponseObject.
     * @param request call to web service
     * @return Object containing returned soap message and headers. If call failed in any way, response contains exception.
     */
    public WsResponseObject performCall(WsRequestObject request) {
    	// Declared outside the try so processError can receive it; it is still null if creating
    	// the client or method failed.
    	HttpMethodBase method = null;

        try {
        	//create HTTP client
        	HttpClient client = createClient(request);

        	//create method to execute
			method = getMethodToExecute(request);

			setupAuthentication(client, method, request);

			//execute method
			executeMethod(client, method, request);

			//process HTTP response
			return processResponse(method);
        }
        catch (Exception error) {
            // Every failure, including the content type check, comes back as a response carrying
            // the error instead of being thrown.
            return processError(method, error);
        }
	}

    /**
     * Creates response object based on HTTP request error
     * @param method that caused exception
     * @param error that was thrown during HTTP call
     * @return response containing error occured
     */
	protected WsResponseObject processError(HttpMethodBase method, Exception error) {
	    WsResponseObject response = new WsResponseObject();
	    response.setError(error);

	    return response;
    }

	/**
	 * Creates response object based on HTTP respond information
	 */
	protected WsResponseObject processResponse(HttpMethodBase method) throws IOException {
	    WsResponseObject response = new WsResponseObject();
	    // Reads the body with the charset declared in the response, falling back to the client
	    // default when none is declared.
	    response.setResponse(IOUtils.toString(method.getResponseBodyAsStream(), method.getResponseCharSet()));
	    response.setResponseHeaders(getResponseHeadersMap(method));

	    return response;
    }

	/**
	 * Extract headers from HTTP response and put them into Map<key,value>
	 */
	protected Map<String, String> getResponseHeadersMap(HttpMethod method) {
	    // Headers sorted by name; for a repeated header only the first value is kept. Lookups are
	    // case-sensitive.
	    Map<String, String> map = new TreeMap<String, String>();
	    for (Header header : method.getResponseHeaders()) {
	    	if (!map.containsKey(header.getName()))
	    		map.put(header.getName(), header.getValue());
	    }

	    return map;
    }
}
