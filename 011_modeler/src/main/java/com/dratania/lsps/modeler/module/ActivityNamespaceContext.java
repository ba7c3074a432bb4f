/*
 * Builds a local namespace for an activity that exposes the activity's loop iterator as a
 * variable. The iterator parameter is computed once in the constructor from the activity's loop
 * type and the parent context's language module. createLanguageElements then adds it on top of
 * whatever the superclass creates. A standard loop gets an Integer iterator. A multi-instance loop
 * takes the item type of its parsed forEach expression, falling back to Object.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.gbpmn.Activity;
import com.dratania.lsps.modeler.gbpmn.LoopType;

public class ActivityNamespaceContext extends LocalNamespaceContext {
	private final Activity activity;
	private final GoParameter iterator;

	public ActivityNamespaceContext(Activity activity, NamespaceContext parentContext) {
		super("", parentContext);
		this.activity = activity;
		// The iterator is derived here, during construction, so the parent's language module must
		// already be usable; later edits to the activity's iterator are not reflected in this
		// context.
		this.iterator = getIterator(activity, parentContext);
	}

	public Activity getActivity() {
		return activity;
	}

	public GoParameter getIterator() {
		return this.iterator;
	}

	@Override
	protected void createLanguageElements(AbstractNamespace languageModule) {
		super.createLanguageElements(languageModule);

		BasicModulePart modulePart = (BasicModulePart) languageModule;

		// No variable is added when the activity has no iterator or its name is not a valid
		// identifier; an IllegalArgumentException while adding is swallowed, so the variable is
		// just left out.
		if (iterator != null && modulePart.validateIdentifier(iterator.getName())) {
			Type itType = getTypeInternalSafe(iterator.getParameterType());
			try {
				VariableInfo varInfo = new VariableInfo(modulePart, iterator.getName(), itType, false, true);
				varInfo.setData(iterator);
				modulePart.addVariable(varInfo);
			} catch (IllegalArgumentException e) {}
		}
	}

	/**
	 * Returns null when the activity has no iterator name or its loop type is neither standard nor
	 * multi-instance.
	 */
	private static GoParameter getIterator(Activity activity, NamespaceContext parentContext) {
		if (activity.getIterator() != null) {
			if (LoopType.STANDARD_LITERAL.equals(activity.getLoopType())) {
				GoParameter iter = DatatypesFactory.eINSTANCE.createGoParameter();
				iter.setName(activity.getIterator());
				iter.setParameterType(SimpleType.INTEGER.getName());
				return iter;
			} else if (LoopType.MULTI_INSTANCE_LITERAL.equals(activity.getLoopType())) {
				GoParameter iter = DatatypesFactory.eINSTANCE.createGoParameter();
				iter.setName(activity.getIterator());
				// get type of elements of forEach attribute
				try {
					Parser parser = new Parser(parentContext.getLanguageModule());
					// The forEach text is parsed in the parent's language module with
					// collection-of-Object as the expected type. A null result or a
					// ValidationException both leave the iterator typed as Object.
					Expression forEach = parser.parse(activity.getForEach(), new CollectionType(SimpleType.OBJECT));
					if (forEach != null) {
						Type type = forEach.getType();
						// The iterator takes the element type of the collection, so a forEach
						// typed as a collection of Integer yields an Integer iterator.
						Type itemType = ((ContainerType) type).getItemType();
						iter.setParameterType(itemType.toString());
					} else {
						iter.setParameterType(SimpleType.OBJECT.toString());
					}
				} catch (ValidationException e) {
					iter.setParameterType(SimpleType.OBJECT.toString());
				}
				return iter;
			}
		}
		return null;
	}
}
