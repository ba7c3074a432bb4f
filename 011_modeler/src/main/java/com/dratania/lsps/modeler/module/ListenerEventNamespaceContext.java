/*
 * Local namespace for a listener that defines a single constant variable, named by the given
 * identifier and typed as "ui::Event".
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.Type;

public class ListenerEventNamespaceContext extends LocalNamespaceContext {
	
	private final String eventIdentifier;
	
	public ListenerEventNamespaceContext(String identifier, NamespaceContext parentContext) {
		super("", parentContext);
		this.eventIdentifier = identifier;
	}

	@Override
	protected void createLanguageElements(AbstractNamespace languageModule) {
		super.createLanguageElements(languageModule);
		BasicModulePart modulePart = (BasicModulePart) languageModule;
		// An invalid identifier adds nothing. If the event type cannot be resolved, the
		// ValidationException is swallowed and no variable is added either.
		if (modulePart.validateIdentifier(eventIdentifier)) {
			try {
				Type eventType = getTypeInternal("ui::Event", null);
				VariableInfo var = new VariableInfo(modulePart, eventIdentifier, eventType, true, true);
				modulePart.addVariable(var);
			} catch (ValidationException e) {
				// ignore - nothing to do here
			}
		}
		
	}

}
