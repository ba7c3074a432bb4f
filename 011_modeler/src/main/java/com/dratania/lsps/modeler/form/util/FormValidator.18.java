package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.CustomComponentType;
import com.dratania.lsps.modeler.form.CustomComponents;
import com.dratania.lsps.modeler.form.CustomPropertyDef;
import com.dratania.lsps.modeler.form.CustomPropertyEditStyle;
import com.dratania.lsps.modeler.form.FormFactory;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractComboBox;
import com.dratania.lsps.modeler.form.NfdFireApplicationEventAction;
import com.dratania.lsps.modeler.form.NfdLazyComboBox;
import com.dratania.lsps.modeler.form.NfdUIComponent;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
import com.dratania.lsps.modeler.util.ValidationData;

import java.text.MessageFormat;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * Validates the form model.
 */
public class FormValidator extends EObjectValidator {
	public boolean validateCustomComponentDef_DataType(CustomComponentDef customComponentDef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (customComponentDef.getType() != CustomComponentType.DATA_TYPE) {
			return true;
		}
		
		String dataType = customComponentDef.getDataType();
		ValidationData data = new ValidationData(customComponentDef, FormPackage.Literals.CUSTOM_COMPONENT_DEF__DATA_TYPE);
		
		if (dataType != null && dataType.trim().length() != 0) {
			NamespaceContext nc = getNamespaceContext(null, null, context);
			RecordType record;
			
			try {
				record = parseRecord(dataType, nc);
			} catch (ValidationException e) {
				// Not a record or not existing
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Data type is not valid: " + e.getMessage(), data));
				}
				
				return false;
			}
			
			// Custom components must inherit from ui::UIComponent
			if (!FormUtil.isUIComponent(record)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, 
						MessageFormat.format("Data type ''{0}'' must be a subclass of ui::UIComponent", record), data));
				}
				
				return false;
			}
			
			return true;
		} else {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Data type is not specified", data));
			}
			
			return false;
		}
	}
	
	public boolean validateCustomComponentDef_Expression(CustomComponentDef customComponentDef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (customComponentDef.getType() == CustomComponentType.EXPRESSION) {
			validateRequiredExpression(customComponentDef, FormPackage.Literals.CUSTOM_COMPONENT_DEF__EXPRESSION, "ui::UIComponent", diagnostics, context, "Expression is not specified");
		} 
		
		return true;
	}
	
	public boolean validateCustomPropertyDef(CustomPropertyDef customPropertyDef, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  if (!validate_NoCircularContainment(customPropertyDef, diagnostics, context)) return false;
	  boolean result = validate_EveryMultiplicityConforms(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_EveryDataValueConforms(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_EveryProxyResolves(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_UniqueID(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_EveryKeyUnique(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validateCustomPropertyDef_Name(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validateCustomPropertyDef_Type(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validateCustomPropertyDef_EditStyle(customPropertyDef, diagnostics, context);
	  return result;
	}
	
	public boolean validateCustomPropertyDef_Name(CustomPropertyDef property, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = property.getName();
		ValidationData data = new ValidationData(property, FormPackage.Literals.CUSTOM_PROPERTY_DEF__NAME);
		
		if (name == null || name.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Property name is not specified", data));
			}
			
			return false;
		}
		
		// The property name must not be duplicate within the same definition
		CustomComponentDef component = (CustomComponentDef) property.eContainer();
		int count = 0;
		
		for (CustomPropertyDef p : component.getProperties()) {
			if (name.equals(p.getName())) {
				count++;
			}
		}
		
		if (count > 1) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Duplicate property name: " + name, data));
			}
			
			return false;
		} else if (component.getType() == CustomComponentType.EXPRESSION) {
			return true;
		}
		
		NamespaceContext nc = getNamespaceContext(null, null, context);
		
		RecordType record;
		
		try {
			record = parseRecord(component.getDataType(), nc);
		} catch (ValidationException e) {
			// This situation was already reported
			return true;
		}
		
		// The property must be a field of the record
		if (record.getField(name) == null) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
					MessageFormat.format("Property ''{0}'' is not a field of {1}", name, record), data));
			}
			
			return false;
		}
		
		NfdUIComponent baseComponent = FormUtil.findBaseComponent(record);
		
		if (baseComponent == null) {
			return true;
		}
		
		RecordType baseType;
		
		try {
			baseType = parseRecord(baseComponent.getComponentFullTypeName(nc), nc);
		} catch (ValidationException e) {
			// This situation was already reported
			return true;
		}
		
		// The property must not be a field of the base record
		if (baseType.getField(name) != null) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
					MessageFormat.format("Property ''{0}'' is already managed by base component {1}", name, baseType), data));
			}
			
			return false;
		}
		
		return true;
	}
	
	public boolean validateCustomPropertyDef_Type(CustomPropertyDef property, DiagnosticChain diagnostics, Map<Object, Object> context) {
		CustomComponentDef component = (CustomComponentDef) property.eContainer();
		
		if (component.getType() == CustomComponentType.EXPRESSION) {
			EStructuralFeature feature = FormPackage.Literals.CUSTOM_PROPERTY_DEF__TYPE;
			ValidationData data = new ValidationData(property, feature);
			String type = property.getType();
			
			if (type == null || type.trim().length() == 0) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						"A type of property '" + property.getName() + "' is not specified.", data));
				}
				
				return false;
			} else {
				NamespaceContext nc = getNamespaceContext(property, feature, context);
				TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
				
				return validator.validate(type, null) != null;
			}
		}
		
		return true;
	}
	
	public boolean validateCustomPropertyDef_EditStyle(CustomPropertyDef property, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = property.getName();
		
		if (name == null || name.trim().length() == 0) {
			return true;
		}
		
		CustomComponentDef component = (CustomComponentDef) property.eContainer();
		NamespaceContext nc = getNamespaceContext(null, null, context);
		NfdUIComponent baseComponent;
		Type fieldType;
		
		if (component.getType() == CustomComponentType.EXPRESSION) {
			baseComponent = FormFactory.eINSTANCE.createNfdUIComponent(); // Expression-based components use a plain UI component as base
			
			try {
				fieldType = nc.getType(property.getType());
			} catch (ValidationException e) {
				// This situation was already reported
				return true;
			}
		} else {
			RecordType record;
			
			try {
				record = parseRecord(component.getDataType(), nc);
			} catch (ValidationException e) {
				// This situation was already reported
				return true;
			}
			
			// A property that is not a field of the record is reported by the name validation
			Field field = record.getField(name);
			
			if (field == null) {
				return true;
			}
			
			fieldType = field.getType();
			baseComponent = FormUtil.findBaseComponent(record);
		}
		
		if (baseComponent == null) {
			return true;
		}
		
		// Edit style must not be a component style if the base component has component children
		if (baseComponent.hasComponentChildren() && CustomPropertyEditStyle.isComponentStyle(property.getEditStyle())) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
					MessageFormat.format("Edit style {0} cannot be used for custom components that inherit from {1}", 
						property.getEditStyle(), baseComponent.getComponentFullTypeName(nc)), 
					new ValidationData(property, FormPackage.Literals.CUSTOM_PROPERTY_DEF__EDIT_STYLE)));
			}
			
			return false;
		}
		
		boolean valid;
		
		switch (property.getEditStyle()) {
			case COMPONENT_LIST: // Must be ui::UIComponent collection
				valid = FormUtil.isUIComponentCollection(fieldType); break;
			case COMPONENT: // Must be ui::UIComponent inheritor
				valid = FormUtil.isUIComponent(fieldType); break;
			case DYNAMIC_EXPRESSION: // Must be Closure without arguments
				valid = fieldType instanceof ClosureType && ((ClosureType) fieldType).getArgumentCount() == 0; break;
			default: // No constraints found
				valid = true;
		}
		
		if (!valid && diagnostics != null) {
			diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
				MessageFormat.format("Edit style {0} does not match the field type {1}", 
					property.getEditStyle(), fieldType), 
				new ValidationData(property, FormPackage.Literals.CUSTOM_PROPERTY_DEF__EDIT_STYLE)));
		}
		
		return valid;
	}
	
	public boolean validateCustomComponents(CustomComponents customComponents, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(customComponents, diagnostics, context);
	}
	
	public boolean validateNfdAbstractComboBox(NfdAbstractComboBox nfdAbstractComboBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdAbstractComboBox, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractText_Placeholder(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractComboBox_CreateNewOption(nfdAbstractComboBox, diagnostics, context);
		return result;
	}
	
	public boolean validateNfdAbstractComboBox_CreateNewOption(NfdAbstractComboBox component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component, FormPackage.Literals.NFD_ABSTRACT_COMBO_BOX__CREATE_NEW_OPTION, "{String:Object}", diagnostics, context);
	}
	
	public boolean validateNfdLazyComboBox(NfdLazyComboBox nfdLazyComboBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdLazyComboBox, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractText_Placeholder(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractComboBox_CreateNewOption(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdLazyComboBox_Formatter(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdLazyComboBox_Options(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdLazyComboBox_OptionsCount(nfdLazyComboBox, diagnostics, context);
		return result;
	}
	
	public boolean validateNfdLazyComboBox_Formatter(NfdLazyComboBox comboBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(comboBox, FormPackage.Literals.NFD_LAZY_COMBO_BOX__FORMATTER, "{Null:String}", diagnostics, context, "Formatter expression is not specified");
	}
	
	public boolean validateNfdLazyComboBox_Options(NfdLazyComboBox comboBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(comboBox, FormPackage.Literals.NFD_LAZY_COMBO_BOX__OPTIONS, "{String, Integer, Integer : List<Object>}", diagnostics, context, "Options expression is not specified");
	}
	
	public boolean validateNfdLazyComboBox_OptionsCount(NfdLazyComboBox comboBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(comboBox, FormPackage.Literals.NFD_LAZY_COMBO_BOX__OPTIONS_COUNT, "{String : Integer}", diagnostics, context, "Options count expression is not specified");
	}
	
	public boolean validateNfdFireApplicationEventAction(NfdFireApplicationEventAction nfdFireApplicationEventAction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdFireApplicationEventAction, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFireApplicationEventAction_Event(nfdFireApplicationEventAction, diagnostics, context);
		return result;
	}
	
	public boolean validateNfdFireApplicationEventAction_Event(NfdFireApplicationEventAction action, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(action, FormPackage.Literals.NFD_FIRE_APPLICATION_EVENT_ACTION__EVENT, "ui::ApplicationEvent", diagnostics, context, "Event is not specified");
	}
}
