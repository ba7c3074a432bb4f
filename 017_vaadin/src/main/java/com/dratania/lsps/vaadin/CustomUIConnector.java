/*
 * Gives a custom UI access to its running context. It injects itself and other objects through the
 * app connector's injector, and forwards reference writes and external record lookups to the
 * custom UI service. It can also submit the holder's context or navigate to a document.
 * appConnector must not be null, because the constructor injects the EJB fields through it.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.ExternalTypeProvider;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.dto.ExternalRecord;
import com.dratania.lsps.engine.dto.Reference;
import com.dratania.lsps.human.custom.ReferenceAndValue;
import com.dratania.lsps.human.ejb.CustomUIServiceLocal;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJB;

public class CustomUIConnector {
	
	@EJB
	private CustomUIServiceLocal customUIServiceLocal;
	
	@EJB
	private ModelProviderClientService modelProviderService;
	
	private final LspsAppConnector appConnector;
	private final LspsFormConnector formConnector;
	private final LspsContextHolder contextHolder;
	
	public CustomUIConnector(LspsAppConnector appConnector, LspsFormConnector formConnector, LspsContextHolder contextHolder) {
		this.appConnector = appConnector;
		this.formConnector = formConnector;
		this.contextHolder = contextHolder;
		// Fills the two EJB fields, which every service call below depends on.
		appConnector.getInjector().inject(this);
	}
	
	public void injectDependences(Object object) {
		appConnector.getInjector().inject(object);
	}
	
	public void submit() throws LspsException {
		contextHolder.submitContext(null);
	}
	
	public <T> void setToReference(Reference<T> reference, T value) {
		customUIServiceLocal.setToReference(reference, value);
	}
	
	public void setToReferences(ReferenceAndValue ... referenceAndValue) {
		customUIServiceLocal.setToReferences(referenceAndValue);
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getExternalRecord(ExternalRecord<T> extRecord) {
		return customUIServiceLocal.getExternalRecord(extRecord);
	}
	
	public <T> List<T> getExternalRecords(List<ExternalRecord<T>> extRecords) {
		return customUIServiceLocal.getExternalRecords(extRecords);
	}
	
	public <T> Set<T> getExternalRecords(Set<ExternalRecord<T>> extRecords) {
		return customUIServiceLocal.getExternalRecords(extRecords);
	}
	
	public ExternalTypeProvider getExternalTypeProvider(String providerClassName) {
		return customUIServiceLocal.getExternalTypeProvider(providerClassName);
	}
	
	/**
	 * parameters: Map<String, Object> using java representation of runtime value. May be null.
	 */
	public void openDocument(String documentType, Map<String, Object> parameters) {
		// Builds a non-shared DocumentType record named documentType and a DocumentNavigation
		// record that holds it and the parameters. It then asks the form connector to navigate
		// there with the flag set to true.
		Namespace namespace = contextHolder.getExecutionContext().getNamespace();
		
		RecordType docTypeType = namespace.resolveRecordType("human::DocumentType");
		RecordType docNavType = namespace.resolveRecordType("human::DocumentNavigation");
		HashMap<String, Object> values = new HashMap<String, Object>();
		values.put("name", documentType);
		RecordHolder docType = namespace.createNonSharedRecord(docTypeType, values);
		
		MapHolder params;
		// Java parameters are converted to a runtime map from String to Object, while null becomes
		// an empty map.
		if (parameters != null) {
			RuntimeToJavaConverter runtimeToJavaConverter = new RuntimeToJavaConverter(modelProviderService,
				contextHolder.getExecutionContext().getModelInstance());
			params = (MapHolder)runtimeToJavaConverter.convertToRuntime(new MapType(SimpleType.STRING, SimpleType.OBJECT), parameters);
		} else {
			params = namespace.createMap(new HashMap<String, Object>());
		}
		
		values = new HashMap<String, Object>();
		values.put("documentType", docType);
		// The parameter map is passed through createMap once more before it is stored in the
		// navigation record.
		values.put("parameters", namespace.createMap(params));
		RecordHolder navigation = namespace.createNonSharedRecord(docNavType, values);
		
		formConnector.navigate(navigation, true);
	}
}
