/*
 * Local namespace for expressions in a constraint type, exposing the constraint's parameters as
 * variables. createLanguageElements takes the list from createParameters. It resolves each
 * parameter's type against the constraint's generic type list and adds one variable for each name
 * that passes identifier validation.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.impl.GoParameterImpl;
import com.dratania.lsps.modeler.validation.ConstraintType;
import com.dratania.lsps.modeler.validation.ConstraintTypeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConstraintTypeExpressionContext extends LocalNamespaceContext {
	
	private ConstraintType constraintType;

	public ConstraintTypeExpressionContext(ConstraintType constraintType, NamespaceContext parentContext) {
		super("", parentContext, Collections.emptyList());
		this.constraintType = constraintType;
	}

	@Override
	protected void createLanguageElements(AbstractNamespace languageModule) {
		super.createLanguageElements(languageModule);
		
		BasicModulePart modulePart = (BasicModulePart) languageModule;
		List<GoParameter> parameters = createParameters();
		
		for (GoParameter parameter : parameters) {
			// Names that fail identifier validation are skipped and get no variable.
			if (!modulePart.validateIdentifier(parameter.getName()))
				continue;
			
			Type type;
			try {
				// The generic type list is passed so that type names declared by the constraint
				// can be resolved; any ValidationException leaves the parameter typed as Object.
				type = getTypeInternal(parameter.getParameterType(), constraintType.getGenericTypeList());
			} catch (ValidationException e) {
				type =  SimpleType.OBJECT;
			}
			
			// Because duplicates are dropped here, list order matters: enabled parameters come
			// before the built-in ones added by createParameters.
			try {
				VariableInfo varInfo = new VariableInfo(modulePart, parameter.getName(), type, false, true);
				varInfo.setData(parameter);
				modulePart.addVariable(varInfo);
			} catch (IllegalArgumentException e) {
				// ignore: already added
			}
		}
	}

	/*
	 * Creates the list of parameters for a ConstraintType.
	 */ 
	private List<GoParameter> createParameters() {
			// Order is: enabled parameters, then the value, context and constraint-id parameters,
			// then, for COMPLEX constraints only, tags, record and property. Each built-in
			// parameter is added only when its name is non-null.
			List<GoParameter> list = new ArrayList<GoParameter>();
			list.addAll(constraintType.getEnabledParameters());
			if (constraintType.getValueParamName() != null) {
				String appliedTo = constraintType.getAppliedTo();
				// A null, empty or whitespace-only appliedTo such as "  " types the value
				// parameter as Object.
				if (appliedTo == null || appliedTo.trim().length() == 0) {
					appliedTo = SimpleType.OBJECT.toString();
				}
				list.add(new GoParameterImpl(constraintType.getValueParamName(), appliedTo));
			}
			if (constraintType.getContextParamName() != null) {
				list.add(new GoParameterImpl(constraintType.getContextParamName(), ConstraintType.CONTEXT_TYPE.toString()));
			}
			if (constraintType.getConstraintIdParamName() != null) {
				list.add(new GoParameterImpl(constraintType.getConstraintIdParamName(), ConstraintType.CONSTRAINT_TYPE.toString()));
			}

			// Only COMPLEX constraints get the tags, record and property parameters, with fixed
			// type names.
			if (constraintType.getType() == ConstraintTypeType.COMPLEX) {
				if (constraintType.getTagsParamName() != null)
					list.add(new GoParameterImpl(constraintType.getTagsParamName(), "Collection<core::Tag>")); 
				if (constraintType.getRecordParamName() != null)
					list.add(new GoParameterImpl(constraintType.getRecordParamName(), "Record")); 
				if (constraintType.getPropertyParamName() != null)
					list.add(new GoParameterImpl(constraintType.getPropertyParamName(), "Property")); 
			} 
		
		return list;
	}
}
