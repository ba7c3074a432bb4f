/*
 * Screen that hosts a Java custom UI instead of modeled components. render reads the UI definition
 * and parameters from the context and loads the class named in the definition's uiClass property.
 * It creates that class through its no-argument constructor and gives the instance a new
 * connector, injection and the parameters converted to Java objects before returning its
 * component. The other screen operations are empty or return null, false or an empty set, since
 * this screen keeps no component tree.
 */
package com.dratania.lsps.vaadin;

import com.vaadin.ui.Component;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.JavaReflectionCache;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentScope;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.events.UIApplicationEvent;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.awt.Dimension;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CustomUIScreen extends AbstractScreen {
	private static final long serialVersionUID = 1L;
	
	private final LspsAppConnector appConnector;
	private final LspsFormConnector formConnector;
	private final LspsContextHolder contextHolder;
	
	/**
	 * Component from the latest render, replaced on each call.
	 */
	private Component content;
	
	public CustomUIScreen(LspsAppConnector appConnector, LspsFormConnector formConnector, LspsContextHolder contextHolder) {
		this.appConnector = appConnector;
		this.formConnector = formConnector;
		this.contextHolder = contextHolder;
	}
	
	@Override
	public void cleanup() {
	}

	@Override
	public void registerValueToRetain(Handle handle) {
	}

	@Override
	public void unregisterValueToRetain(Handle handle) {
	}

	@Override
	public Set<ValueHolder> getValuesToRetain() {
		// Returns a new empty set on every call.
		return new HashSet<ValueHolder>();
	}

	@Override
	public void fireBrowserWindowResizeEvent(Dimension dimension) {
	}

	@Override
	public ContextWrapper getScreenContext() {
		return null;
	}

	@Override
	public LspsContextHolder getContextHolder() {
		return null;
	}

	@Override
	public UIComponent createUIComponent(UIComponent parent,
			RecordHolder componentDefinition, UIComponentScope scope) {
		return null;
	}

	@Override
	public boolean triggerEventProcessing(UIEvent triggeringEvent) {
		return false;
	}

	@Override
	public void markComponentAsInvalid(UIComponent component) {
	}

	@Override
	public void markComponentAsValid(UIComponent component) {
	}

	@Override
	public void registerUIComponent(UIComponent component) {
	}

	@Override
	public void unregisterUIComponent(UIComponent component) {
	}

	@Override
	public void fireApplicationEvent(UIApplicationEvent appEvent) {
	}

	@Override
	public void addComponentToRefresh(UIComponent component) {
	}

	@Override
	public void updateContextFor(UIComponentData componentData) {
		getContextHolder().getAppConnector().getTransactionAccessor().startTransaction();
		componentData.getScope().updateContext();
	}

	@Override
	public UIComponentScope getRootScope() {
		return null;
	}

	@Override
	public boolean isInvalid(UIComponent component) {
		return false;
	}

	@Override
	public UIComponent getTopmostComponent() {
		return null;
	}
	
	@Override
	public Component render() {
		content = createUIComponent();
		return content;
	}

	private Component createUIComponent() {
		ExecutionContext context = contextHolder.getExecutionContext();
		MapHolder params;
		RecordHolder gui;
		
		// When the context has _system_document_info, the parameters and a closure come from that
		// map, and the closure is evaluated to get the UI definition record. Otherwise both are
		// read from the parameters and uiDefinition variables.
		if (context.getNamespace().containsVariable("_system_document_info")) {
			MapHolder map = (MapHolder)context.getVariableValue("_system_document_info");
			params = (MapHolder)map.get("parameters");
			ClosureHolder guiDefinition = (ClosureHolder)map.get("guiDefinition");
			try {
				gui = (RecordHolder)guiDefinition.execute();
			} catch (ErrorException e) {
				// Evaluation errors are rethrown as unchecked LspsRuntimeException.
				throw new LspsRuntimeException("Excetion to execute expression for custom gui.", e);
			}
		} else {
			params = (MapHolder) context.getVariableValue("parameters");
			gui = (RecordHolder)context.getVariableValue("uiDefinition");
		}
		Map<String, Object> parameters = createParameters(params);
		String guiClassName = (String)gui.getProperty("uiClass");
		
		Class<?> guiClass;
		try {
			// The class is resolved through the reflection cache, and a missing class becomes
			// LspsRuntimeException.
			guiClass = JavaReflectionCache.INSTANCE.getClass(guiClassName);
		} catch (ClassNotFoundException e) {
			throw new LspsRuntimeException("Class for custom gui not found.", e);
		}
		
		Object guiInstance;
		try {
			guiInstance = guiClass.newInstance();
		} catch (InstantiationException e) {
			throw new LspsRuntimeException("Exception to instantiate custom gui. No-parameter constructor is required.", e);
		} catch (IllegalAccessException e) {
			throw new LspsRuntimeException("Exception to instantiate custom gui.", e);
		}
		
		// The type check happens after instantiation, so a class of the wrong type is constructed
		// and then rejected.
		if (!(guiInstance instanceof CustomUI)) {
			throw new LspsRuntimeException("Custom gui must be instance of CustomGui interface");
		}
		
		((CustomUI)guiInstance).setConnector(new CustomUIConnector(appConnector, formConnector, contextHolder));
		// The order is connector, then injection, then parameters, then getComponent, so all three
		// are in place when the component is requested.
		appConnector.getInjector().inject(guiInstance);
		
		((CustomUI)guiInstance).setParameters(parameters);
		return ((CustomUI)guiInstance).getComponent();
	}

	private Map<String, Object> createParameters(MapHolder parameters) {
		Map<String, Object> result = new HashMap<String, Object>();
		// Keys are cast to String, and each value is converted according to its own runtime type.
		for(Map.Entry<Object,Object> param : parameters.entrySet()) {
			result.put((String)param.getKey(), convertToAPIObject(param.getValue()));
		}
		return result;
	}

	private Serializable convertToAPIObject(Object runtimeObject) {
		// The type is derived from the value itself, not from any declared map type.
		Type type = TypeHelper.typeForRuntimeObject(runtimeObject);
		return (Serializable)RuntimeToJavaConverter.convertToJava(true, type, null, runtimeObject);
	}

	@Override
	public void addUploadedBinaryData(long binaryDataId) {
	}

	@Override
	public void resume() {
	}
}
