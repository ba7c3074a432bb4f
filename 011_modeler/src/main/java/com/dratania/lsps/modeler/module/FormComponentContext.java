/*
 * Local namespace for a form that holds the form's enabled variables plus one variable for each UI
 * component with an ID. createLanguageElements walks the form's whole content tree and skips
 * disabled subtrees. It types each component by its full type name, resolved against the parent
 * context, and falls back to the "ui:UIComponent" type when that fails.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.util.ModelUtil;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class FormComponentContext extends LocalNamespaceContext {
	// holds reference to form used in creation of the context
	// so that when a new module namespace is created it
	// can also be created based on that form
	private FormDefinition form;

	public FormComponentContext(String namespace, NamespaceContext parentContext, FormDefinition form) {
		super(namespace, parentContext, form.getEnabledVariables());
		this.form = form;
	}

	@Override
	protected void createLanguageElements(AbstractNamespace languageModule) {
		super.createLanguageElements(languageModule);
		
		BasicModulePart modulePart = (BasicModulePart) languageModule;
		// eAllContents visits every descendant depth-first; prune skips the current node's
		// children, so a disabled container hides every component inside it.
		for (TreeIterator<EObject> it = form.eAllContents(); it.hasNext();) {
			EObject obj = it.next();
			if (ModelUtil.isDisabledObject(obj)) { // do not process disabled objects and their children
				it.prune();
				continue;
			}

			if (obj instanceof NfdAbstractUIComponent) {
				NfdAbstractUIComponent comp = (NfdAbstractUIComponent)obj;
				String id = comp.getComponentID();
				// Components with a null, empty or blank ID, or an ID that is not a valid
				// identifier, get no variable.
				if (id == null || id.trim().length() == 0)
					continue;
				if (!modulePart.validateIdentifier(id))
					continue;
				
				String typeName = comp.getComponentFullTypeName(getParent());
				Type type;
				try {
					// The name is resolved with no generic type list; a ValidationException falls
					// back to the generic UI component type.
					type = getTypeInternal(typeName, null);
				} catch (ValidationException e) {
					type = getTypeInternalSafe("ui:UIComponent");
				}
				try {
					VariableInfo varInfo = new VariableInfo(modulePart, id, type, false, true);
					varInfo.setData(comp);
					modulePart.addVariable(varInfo);
				} catch (IllegalArgumentException e) {}
			}
		}
	}
}
