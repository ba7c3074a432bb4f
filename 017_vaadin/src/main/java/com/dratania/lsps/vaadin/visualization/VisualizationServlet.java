/*
 * Serves GET requests by reflectively invoking the VisualizationServiceLocal method named by the
 * "method" parameter. Its arguments come from the comma-separated "params" parameter, converted to
 * the method's declared parameter types through a fixed converter map. The returned string is
 * written back as text/html. A failed invocation writes a JSON-like error string instead, and an
 * unknown method name writes an empty body.
 */
package com.dratania.lsps.vaadin.visualization;

import com.dratania.lsps.visualization.VisualizationServiceLocal;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJB;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet used for visualization. It will redirect to {@link VisualizationServiceLocal}.
 */
public class VisualizationServlet extends HttpServlet {
	private static final long serialVersionUID = 6446703678135752792L;
	private static final Logger LOG = LoggerFactory.getLogger(VisualizationServlet.class);

	@EJB
	private VisualizationServiceLocal service;
	
	/**
	 * Keyed by declared parameter type; wrapper and primitive long/int share converters, and the
	 * map is built once in the static block and then made unmodifiable.
	 */
	private static Map<Class<?>, Converter<?>> converters;
	
	static {
		Map<Class<?>, Converter<?>> converterInit = new HashMap<Class<?>, VisualizationServlet.Converter<?>>();
		
		converterInit.put(String.class, new StringConverter());
		converterInit.put(Long.class, new LongConverter());
		converterInit.put(long.class, new LongConverter());
		converterInit.put(Integer.class, new IntegerConverter());
		converterInit.put(int.class, new IntegerConverter());
		converterInit.put(Object.class, new ObjectConverter());
		
		converters = Collections.unmodifiableMap(converterInit);
	}
	
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		PrintWriter out = response.getWriter();

		try {
			// Stays empty when no method has the given name, so the client gets an empty text/html
			// body rather than an error.
			String diagram = "";
			final String methodName = request.getParameter("method");
			final String[] params = getParams(request.getParameter("params"));
			
			Method[] methods = VisualizationServiceLocal.class.getMethods();
			for (Method method : methods) {
				// Overloads are not told apart: the first match in getMethods order, which
				// reflection does not specify, is invoked and the loop stops.
				if(method.getName().equals(methodName)){
					// Conversion failures (too many values, unsupported type,
					// NumberFormatException) are thrown outside the inner try, so they leave doGet
					// after the finally closes the writer.
					Object[] objParams = adjustParams(params, method);
					
					try {
						// A non-String return, an arity mismatch or a null passed to a primitive
						// all fail inside this try and produce the error string below.
						diagram = (String)method.invoke(service, objParams);
					} catch (Exception e) {
						LOG.error("Error invoking method: " + methodName + ".", e);
						diagram = "{response: null, error: \"Error invoking method: " + methodName +  ".\"}";
					} 
					break;
						
				}
			}
			
			response.setContentType("text/html");
			out.write(diagram);
		} finally {
			out.flush();
			out.close();
		}
	}

	private Object[] adjustParams(String[] params, Method method) {
		Class<?>[] argTypes = method.getParameterTypes();
		int expectedLength = argTypes.length;
		if(params.length > expectedLength){
			throw new IllegalArgumentException("The length of parameter list is greater then method argument count.");
		}
		// Always sized to the method's arity, so missing trailing values stay null; e.g. "5,abc"
		// for (Long, String, Integer) gives {5L, "abc", null}.
		Object[] result = new Object[expectedLength];
		
		for(int i=0; i < params.length; i++) {
			String val = params[i];
			if(val != null){
				Converter<?> converter = converters.get(argTypes[i]);
				if(converter == null){
					throw new UnsupportedOperationException("Parameter conversion for the " +
							"operation '" + method.getDeclaringClass().getName() + "." + 
							method.getName() + "' is not supported.");
				}
				result[i] = converter.convert(val);
			}
		}
		
		return result;
	}

	private String[] getParams(String params) {
		// Null or empty input means zero arguments; split drops trailing empties, so "1,2," yields
		// two values while ",2" yields "" and "2".
		return params == null || params.isEmpty() ? new String[]{} : params.split(",");
	}
	
	private interface Converter<T>{
		T convert(String value);
	}
	
	private static class LongConverter implements Converter<Long>{

		@Override
		public Long convert(String value) {
			// The literal text "null" becomes a null Long, which only a wrapper parameter can
			// accept.
			return value != null && !"null".equals(value) ? Long.parseLong(value) : null;
		}
		
	}
	
	private static class IntegerConverter implements Converter<Integer>{

		@Override
		public Integer convert(String value) {
			return value != null && !"null".equals(value) ? Integer.parseInt(value) : null;
		}
		
	}
	
	private static class StringConverter implements Converter<String>{

		@Override
		public String convert(String value) {
			// String and Object parameters receive the raw text unchanged, including the word
			// "null".
			return value;
		}
		
	}
	
	private static class ObjectConverter implements Converter<Object>{
		
		@Override
		public Object convert(String value) {
			return value;
		}
		
	}
	
}
