/*
 * Hosts a custom Vaadin component instead of a component tree built from a model definition. On
 * render it finds the UI definition record, either by running the document's guiDefinition closure
 * or by reading the task's "uiDefinition" variable. It loads the class named by the record's
 * "uiClass" property and instantiates it with its no-argument constructor, requiring a
 * CustomUIWithContext. It then gives the instance a connector, injects it and returns its
 * component. The screen tracks uploaded binary data ids, deleted on cleanup, and handles of values
 * to retain, which it resolves through the context holder when garbage is collected. Most other
 * screen callbacks do nothing or return null or false.
 */
package com.dratania.lsps.vaadin;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.ui.Component;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.JavaReflectionCache;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentScope;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.events.UIApplicationEvent;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJB;

/**
 * Represents screen for CustomUIWithContext instances.
 */
public class CustomUIWithContextScreen extends AbstractScreen {

	private static final long serialVersionUID = 1L;

	private final LspsAppConnector appConnector;
	private final LspsFormConnector formConnector;
	private final LspsContextHolder contextHolder;
	/**
	 * Ids arrive through addUploadedBinaryData and are all passed to deleteForIds in cleanup,
	 * which the context holder calls from invalidate.
	 */
	private final List<Long> uploadedBinaryData = new ArrayList<Long>();
	/**
	 * Kept as a set, so registering the same handle twice stores it once and a single unregister
	 * removes it.
	 */
	private final Set<Handle> valuesToRetain = new HashSet<Handle>();
	/**
	 * Binary data service.
	 */
	@EJB
	private BinaryDataServiceLocal binaryDataService;

	/**
	 * Create new instance.
	 */
	public CustomUIWithContextScreen(LspsAppConnector appConnector, LspsFormConnector formConnector, LspsContextHolder contextHolder) {
		// Injection runs through the context holder's application connector, not the appConnector
		// argument, and fills binaryDataService, which cleanup needs.
		contextHolder.getAppConnector().getInjector().inject(this);
		this.appConnector = appConnector;
		this.formConnector = formConnector;
		this.contextHolder = contextHolder;
	}

	@Override
	public ContextWrapper getScreenContext() {
		return null;
	}

	private Component content;

	/**
	 * Creates custom component instance. See {@link CustomUIWithContext}.
	 */
	@Override
	public Component render() {
		// Each render builds a new custom UI instance and component; the latest one is kept in
		// content.
		content = createUIComponent();
		return content;
	}

	/**
	 * Creates custom component instance. See {@link CustomUIWithContext}.
	 */
	private Component createUIComponent() {
		ExecutionContext context = contextHolder.getExecutionContext();
		RecordHolder gui;
			// get gui definition from document/task record.
			if (context.getNamespace().containsVariable("_system_document_info")) {
				MapHolder map = (MapHolder) context.getVariableValue("_system_document_info");
				MapHolder params = (MapHolder) map.get("parameters");
				ClosureHolder guiDefinition = (ClosureHolder) map.get("guiDefinition");
				try {
					gui = (RecordHolder) guiDefinition.execute(new Object[]{});
					// store a copy of the document info map extended with the gui entry
					MapHolder mapHolder = addToMap(context, map, "gui", gui);
					context.setVariableValue("_system_document_info", mapHolder);
				} catch (ErrorException e) {
					// Closure errors are rethrown unchecked; LspsContextHolder.reloadContent
					// catches any exception and passes it to the form connector's error handler.
					throw new LspsRuntimeException("Excetion to execute expression for custom gui.", e);
				}
			} else {
				MapHolder params = (MapHolder) context.getVariableValue("parameters");
				// just get gui
				gui = (RecordHolder) context.getVariableValue("uiDefinition");
			}
		String guiClassName = (String) gui.getProperty("uiClass");
		Class<?> guiClass;
		try {
			guiClass = JavaReflectionCache.INSTANCE.getClass(guiClassName);
		} catch (ClassNotFoundException e) {
			throw new LspsRuntimeException("Class for custom gui not found.", e);
		}
		Object guiInstance;
		try {
			// Class.newInstance needs an accessible no-argument constructor; an exception thrown
			// by that constructor propagates unwrapped rather than as one of the caught
			// exceptions.
			guiInstance = guiClass.newInstance();
		} catch (InstantiationException e) {
			throw new LspsRuntimeException("Exception to instantiate custom gui. No-parameter constructor is required.", e);
		} catch (IllegalAccessException e) {
			throw new LspsRuntimeException("Exception to instantiate custom gui.", e);
		}
		// The type check comes after instantiation, so the constructor of a wrong class still runs
		// before this error is raised.
		if (!(guiInstance instanceof CustomUIWithContext)) {
			throw new LspsRuntimeException("Custom gui must be instance of CustomUIWithContext interface");
		}
		// set Vaadin LSPS connector
		((CustomUIWithContext) guiInstance).setConnector(new CustomUIWithContextConnector(appConnector, formConnector, contextHolder));
		appConnector.getInjector().inject(guiInstance);
		return ((CustomUIWithContext) guiInstance).getComponent();
	}

	private MapHolder addToMap(ExecutionContext context, Map<?, ?> map, Object key, Object value) {
		// The copy keeps the source map's key order and leaves the source map unchanged. Putting
		// an existing key replaces its value in place, while a new key is appended. For example,
		// {parameters, guiDefinition} becomes {parameters, guiDefinition, gui}.
		Map<Object, Object> result = new LinkedHashMap<Object, Object>(map);
		result.put(key, value);
		return context.getNamespace().createMap(result);
	}

	@Override
	public UIComponent createUIComponent(UIComponent parent, RecordHolder componentDefinition, UIComponentScope scope) {
		return null;
	}

	@Override
	public boolean triggerEventProcessing(UIEvent triggeringEvent) {
		return false;
	}

	@Override
	public void addUploadedBinaryData(long binaryDataId) {
		uploadedBinaryData.add(binaryDataId);
	}

	@Override
	public void markComponentAsInvalid(UIComponent component) {
		// not implemented
	}

	@Override
	public void markComponentAsValid(UIComponent component) {
		// not implemented
	}

	@Override
	public void registerUIComponent(UIComponent component) {
		// not implemented
	}

	@Override
	public void unregisterUIComponent(UIComponent component) {
		// not implemented
	}

	@Override
	public void addComponentToRefresh(UIComponent component) {
		// not implemented

	}

	@Override
	public void resume() {
		// not implemented
	}

	@Override
	public void cleanup() {
		binaryDataService.deleteForIds(uploadedBinaryData);
	}

	@Override
	public void fireApplicationEvent(UIApplicationEvent appEvent) {
		// not implemented

	}

	@Override
	public void registerValueToRetain(Handle handle) {
		// checkNotNull throws NullPointerException for a null handle before the set is touched.
		valuesToRetain.add(Preconditions.checkNotNull(handle));
	}

	@Override
	public void unregisterValueToRetain(Handle handle) {
		valuesToRetain.remove(Preconditions.checkNotNull(handle));
	}

	@Override
	public Set<ValueHolder> getValuesToRetain() {
		Set<ValueHolder> result = new HashSet<ValueHolder>();
		for (Handle handle : valuesToRetain) {
			// Every handle is resolved on each call through the context holder, which throws
			// IllegalStateException once the holder has been invalidated.
			result.add(contextHolder.getValueHolder(handle));
		}
		return result;
	}

	@Override
	public UIComponentScope getRootScope() {
		return null;
	}

	@Override
	public void fireBrowserWindowResizeEvent(Dimension dimension) {
		// not implemented

	}

	@Override
	public boolean isInvalid(UIComponent component) {
		return false;
	}

	@Override
	public LspsContextHolder getContextHolder() {
		return contextHolder;
	}

	@Override
	public void updateContextFor(UIComponentData componentData) {
		// A transaction is started before the component scope writes its values back into the
		// context.
		getContextHolder().getAppConnector().getTransactionAccessor().startTransaction();
		componentData.getScope().updateContext();		
	}

	/**
	 * Not implemented for CustomUIWithContext screen.
	 */
	@Override
	public UIComponent getTopmostComponent() {
		return null;
	}
}
