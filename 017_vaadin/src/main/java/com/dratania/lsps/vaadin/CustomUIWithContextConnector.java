/*
 * Gives a custom UI object access to the form it runs in: dependency injection and transactions
 * through the application connector, and the execution context, parameters, closures, submission
 * and navigation through the context holder and form connector. Parameters and closures are read
 * from one of two places. If the namespace has a "_system_document_info" variable, they come from
 * that map: its "parameters" entry and the "closures" property of its "gui" record. Otherwise they
 * come from the "parameters" and "uiDefinition" variables. Each lookup reads the current execution
 * context, so it fails once the context holder is no longer valid.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.human.ejb.CustomUIServiceLocal;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordType;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJB;

public class CustomUIWithContextConnector {

	@EJB
	private CustomUIServiceLocal customUIServiceLocal;
	@EJB
	private ModelProviderClientService modelProviderService;
	private final LspsAppConnector appConnector;
	private final LspsFormConnector formConnector;
	private final LspsContextHolder contextHolder;

	public CustomUIWithContextConnector(LspsAppConnector appConnector, LspsFormConnector formConnector, LspsContextHolder contextHolder) {
		this.appConnector = appConnector;
		this.formConnector = formConnector;
		this.contextHolder = contextHolder;
		// Injects this object's own @EJB fields through the application connector's injector as
		// soon as the connector fields are set.
		appConnector.getInjector().inject(this);
	}

	/**
	 * Injects dependences.
	 */
	public void injectDependences(Object object) {
		appConnector.getInjector().inject(object);
	}

	/**
	 * Starts new exclusive transaction.
	 */
	public void startTransaction() {
		appConnector.getTransactionAccessor().startTransaction();
	}

	/**
	 * Closes last exclusive transaction.
	 */
	public void closeTransaction() {
		appConnector.getTransactionAccessor().closeTransaction();
	}

	/**
	 * Returns process instance execution context.
	 */
	public ExecutionContext getExecutionContext() {
		return contextHolder.getExecutionContext();
	}

	/**
	 * Returns document/task parameters.
	 */
	public MapHolder getParameters() {
		ExecutionContext context = getExecutionContext();
		// The document case is detected by the presence of "_system_document_info"; otherwise the
		// task variables are read directly.
		if (context.getNamespace().containsVariable("_system_document_info")) {
			MapHolder map = (MapHolder) context.getVariableValue("_system_document_info");
			return (MapHolder) map.get("parameters");
		} else {
			return (MapHolder) context.getVariableValue("parameters");
		}
	}

	/**
	 * Returns document/task parameter by given name.
	 */
	public Object getParameter(String name) {
		return getParameters().get(name);
	}

	/**
	 * Returns document/task closures.
	 */
	public MapHolder getClosures() {
		ExecutionContext context = getExecutionContext();
		if (context.getNamespace().containsVariable("_system_document_info")) {
			MapHolder map = (MapHolder) context.getVariableValue("_system_document_info");
			// CustomUIWithContextScreen adds the "gui" entry to this map when it renders. In the
			// document case the closures are therefore read from the record produced by the last
			// render.
			RecordHolder gui = (RecordHolder) map.get("gui");
			return(MapHolder) gui.getProperty("closures");
		} else {
			RecordHolder gui = (RecordHolder) context.getVariableValue("uiDefinition");
			return(MapHolder) gui.getProperty("closures");
		}
	}

	/**
	 * Returns document/task closure by given name.
	 */
	public ClosureHolder getClosure(String name) {
		// Casts whatever the closures map holds under the name, so a non-closure value fails here
		// with ClassCastException.
		return (ClosureHolder) getClosures().get(name);
	}

	/**
	 * Submit process instance execution.
	 */
	public void submit() throws LspsException {
		// Passes no screen navigation, so submitContext returns either the navigation produced by
		// submit or the null record variant; the result is discarded. The context holder is
		// invalidated afterwards, so later calls on this connector that need the context throw
		// IllegalStateException.
		contextHolder.submitContext(null);
	}

	/**
	 * Opens document by given document name.
	 */
	public void openDocument(String documentType, MapHolder parameters) {
		// Builds a human::DocumentNavigation record whose documentType is a human::DocumentType
		// record named documentType, with the given parameters wrapped as a namespace map. It then
		// hands that record to the form connector.
		Namespace namespace = contextHolder.getExecutionContext().getNamespace();

		RecordType docTypeType = namespace.resolveRecordType("human::DocumentType");
		RecordType docNavType = namespace.resolveRecordType("human::DocumentNavigation");

		Map<String, Object> values = new HashMap<String, Object>();
		values.put("name", documentType);
		RecordHolder docType = namespace.createNonSharedRecord(docTypeType, values);

		// A fresh map is used so the navigation record does not also receive the "name" key put
		// for the document type record.
		values = new HashMap<String, Object>();
		values.put("documentType", docType);
		values.put("parameters", namespace.createMap(parameters));
		RecordHolder navigation = namespace.createNonSharedRecord(docNavType, values);

		formConnector.navigate(navigation, true);
	}

}
