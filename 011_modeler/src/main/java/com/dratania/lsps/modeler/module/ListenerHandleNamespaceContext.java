/*
 * Builds a nameless local namespace part that, after the variables added by LocalNamespaceContext,
 * declares one more variable. That variable is named by the event identifier and typed by the
 * listener's event type.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.form.NfdListenerType;

public class ListenerHandleNamespaceContext extends LocalNamespaceContext {

	private final String eventIdentifier;
	private final NfdListenerType listenerType;

	public ListenerHandleNamespaceContext(String eventIdentifier, NfdListenerType listenerType, NamespaceContext parentContext) {
		super("", parentContext);
		this.eventIdentifier = eventIdentifier;
		this.listenerType = listenerType;
	}
	
	@Override
	protected void createLanguageElements(AbstractNamespace namespace) {
		super.createLanguageElements(namespace);
		// The cast holds because LocalNamespaceContext.createBareLanguageModule always builds a
		// BasicModulePart.
		BasicModulePart part = (BasicModulePart) namespace;
		// No variable is added when the identifier fails validation, when listenerType is null, or
		// when the event type cannot be resolved.
		if (part.validateIdentifier(eventIdentifier)) {
			if (listenerType != null) {
				try {
					// A ValidationException from type resolution is swallowed, so a bad event type
					// leaves the event variable out without any report.
					Type eventType = getTypeInternal(listenerType.getEventType(), null);
					VariableInfo var = new VariableInfo(part, eventIdentifier, eventType, true, true);
					part.addVariable(var);
				} catch (ValidationException e) {}
			}
		}
	}

}
