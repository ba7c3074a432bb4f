package com.dratania.lsps.modeler.form.util;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.form.FdCalendarFormItem;
import com.dratania.lsps.modeler.form.FdExtensionField;
import com.dratania.lsps.modeler.form.FdHiddenFormItem;
import com.dratania.lsps.modeler.form.FdIteratorRecordFormItem;
import com.dratania.lsps.modeler.form.FdTodoFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdUIComponent;
import com.dratania.lsps.modeler.form.PresentationHint;
import com.dratania.lsps.modeler.hints.Hint;
import com.dratania.lsps.modeler.hints.HintOption;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

	/**
	 * Validates the value of a presentation hint.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validatePresentationHint_Value(PresentationHint hint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.PRESENTATION_HINT__VALUE;
		FormDefinition form = getForm(hint);
		if (!form.isNewUI()) {			
			boolean v1 = validateRequiredExpression(hint, feature, SimpleType.STRING, diagnostics, context,
				"The presentation hint value is not specified");
			boolean v2 = validateLocalVarConflict(hint, hint.getValue(), diagnostics, new ValidationData(hint, feature));
			return v1 && v2;
		} else {
			if (hint.getOption() == null) {
				NamespaceContext nc = getNamespaceContext(null, null, context);
				NfdUIComponent component = (NfdUIComponent) hint.eContainer();
				
				Collection<ElementReference<Hint>> hints;
				try {
					hints = nc.getTop().findHints(hint.getKey(), component);
				} catch (AmbiguousNameException ex) {
					hints = Collections.emptyList();
				} catch (ValidationException ex) {
					hints = Collections.emptyList();
				}
				Type hintValueType = null;
				for (ElementReference<Hint> ref : hints) {

					Type t = getHintType(ref);
					if (hintValueType == null) {
						hintValueType = t;
					} else if (t == null || t.equals(hintValueType)) {
						//ok
					} else {
						//mismatch
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,"Ambigous hint type: "+hintValueType+", "+t, new ValidationData(hint)));
						}
						return false;
					}
				}
				
				if (hintValueType == null) {
					
					hintValueType = SimpleType.OBJECT;
				}
				
				return validateRequiredExpression(hint, feature, hintValueType, diagnostics, context,
						"Hint value is not specified");
				
			} else {
				return true;
			}
		}
	}

	private Type getHintType(ElementReference<Hint> ref) {
		try {
			return ref.getHomeContext()
					.getType(ref.getElement().getType());
		} catch (ValidationException ex) {
			return null;//cannot resolve type of the hint
		}
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validatePresentationHint_Option(PresentationHint hint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		FormDefinition form = getForm(hint);
		if (!form.isNewUI() || hint.getOption() == null) {
			return true;
		}
		try {
			
			NamespaceContext nc = getNamespaceContext(null, null, context);
			NfdUIComponent component = (NfdUIComponent) hint.eContainer();
			
			Collection<ElementReference<Hint>> hints = nc.getTop().findHints(hint.getKey(), component);
			HintOption hintOption = null;
			for (ElementReference<Hint> ref : hints) {
				Hint hintDef = ref.getElement();
				for (HintOption option : hintDef.getOptions()) {
					if (hint.getOption().equals(option.getLabel())) {
						if (hintOption != null) {
							//option is ambiguous
							if (diagnostics != null) {
								diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,"Ambiguous hint option label: "+hint.getOption(), new ValidationData(hint, FormPackage.Literals.PRESENTATION_HINT__OPTION)));
							}
							return false;
						}
						hintOption = option;
					}
				}
			}
			
			if (hintOption != null) {
				return true; //option is unique
			} else {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,"Undefined hint option label: "+hint.getOption(), new ValidationData(hint, FormPackage.Literals.PRESENTATION_HINT__OPTION)));
				}
				return false;//undefined option
			}
		} catch (ValidationException ex) {
			//hints cannot be resolved; not reported here
			return true;
		} catch (AmbiguousNameException ex) {
			//hint name is ambiguous; not reported here
			return true;
		}
	}


	/**
	 * Validates the TodoFormItem object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdTodoFormItem(FdTodoFormItem fdTodoFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdTodoFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdTodoFormItem, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the IteratorRecordFormItem object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdIteratorRecordFormItem(FdIteratorRecordFormItem fdIteratorRecordFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdIteratorRecordFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdIteratorRecordFormItem_Iterator(fdIteratorRecordFormItem, diagnostics, context);
		return result;
	}

    /**
     * Validates the Iterator of a FdIteratorRecordFormItem.
     * @param item item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdIteratorRecordFormItem_Iterator(FdIteratorRecordFormItem item, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_ITERATOR_RECORD_FORM_ITEM__ITERATOR;
    	ValidationData data = new ValidationData(item, feature);
        String iterator = item.getIterator();
        if (iterator == null || iterator.trim().length() == 0) {
            // required
        	if (diagnostics != null) {
        		diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The iterator is not specified", data));
        	}
        	return false;
        }        
        return validateUniqueIterator(iterator, item, diagnostics, data);
    }
	
	/**
	 * Validates the CalendarFormItem object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdCalendarFormItem(FdCalendarFormItem fdCalendarFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdCalendarFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_Id(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_Label(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_HelpText(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_Result(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_eventValues(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_toEvent(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_detailForm(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_createEvent(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_updateEvent(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_allowRemove(fdCalendarFormItem, diagnostics, context);
		return result;
	}

    /**
     * Validates the Id of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_Id(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__ID;
    	ValidationData data = new ValidationData(cal, feature);
        return validateUniqueId(cal.getId(), cal, diagnostics, data);
    }

    /**
     * Validates the Label of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_Label(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__LABEL;
    	String type = SimpleType.STRING.toString();
    	return validateOptionalExpression(cal, feature, type, diagnostics, context);
    }
    
    /**
     * Validates the HelpText of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_HelpText(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__HELP_TEXT;
    	String type = SimpleType.STRING.toString();
    	return validateOptionalExpression(cal, feature, type, diagnostics, context);
    }

    /**
     * Validates the Result of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_Result(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__RESULT;
    	ValidationData data = new ValidationData(cal, feature);
    	NamespaceContext ctx = getNamespaceContext(cal, feature, context);
    	ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
    	ExpressionValidationResult res = validator.validate(cal.getResult(), "Reference<human::CalendarResult>");
		if (res == ExpressionValidationResult.INVALID) return false;
		if (res == ExpressionValidationResult.VALID) return true;
    	//empty somewhere
		boolean hasID = cal.getId()!=null && cal.getId().trim().length()>0;
        if (!cal.isReadonlyApplied() && !hasID) {
            // readonly is not applied, ID is not specified, result is not specified
        	if (diagnostics != null) {
        		diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The result is not specified", data));
        	}
        	return false;
        }
        //readonly is applied or ID is specified, result is not specified
        return true;
    }

    /**
     * Validates the EventValues of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_eventValues(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__EVENT_VALUES;
    	boolean v1 = validateRequiredExpression(cal, feature, "{Date, Date : Set<Object>}", diagnostics, context, "Event Values are not specified");
    	boolean v2 = validateLocalVarConflict(cal, cal.getEventValues(), diagnostics, new ValidationData(cal, feature));
    	return v1 && v2;
    	
    }

    /**
     * Validates the ToEvent of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_toEvent(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__TO_EVENT;
    	return validateRequiredExpression(cal, feature, "{Null : human::CalendarEvent}", diagnostics, context, "To Event is not specified");
    }

    /**
     * Validates the DetailForm of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_detailForm(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__DETAIL_FORM;
    	return validateRequiredExpression(cal, feature, "{Null : human::FormItem}", diagnostics, context, "Detail Form is not specified");
    }
 
    /**
     * Validates the CreateEvent of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_createEvent(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__CREATE_EVENT;
    	return validateRequiredExpression(cal, feature, "{human::CalendarEvent : Object}", diagnostics, context, "Create Event is not specified");
    }

    /**
     * Validates the UpdateEvent of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_updateEvent(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__UPDATE_EVENT;
    	return validateRequiredExpression(cal, feature, "{human::CalendarEvent, Null : Object}", diagnostics, context, "Update Event is not specified");
    }

    /**
     * Validates the AllowRemove of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_allowRemove(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__ALLOW_REMOVE;
    	String type = SimpleType.BOOLEAN.toString();
    	return validateOptionalExpression(cal, feature, type, diagnostics, context);
    }	
	
	/**
	 * Validates the HiddenFormItem object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdHiddenFormItem(FdHiddenFormItem fdHiddenFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdHiddenFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdHiddenFormItem_Expression(fdHiddenFormItem, diagnostics, context);
		return result;
	}


    /**
     * Validates the Expression of a HiddenFormItem.
     * @param item item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdHiddenFormItem_Expression(FdHiddenFormItem item, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_HIDDEN_FORM_ITEM__EXPRESSION;
    	boolean v1 = validateRequiredExpression(item, feature, SimpleType.OBJECT.toString(), diagnostics, context, "Expression is not specified");
    	boolean v2 = validateLocalVarConflict(item, item.getExpression(), diagnostics, new ValidationData(item, feature));
    	return v1 && v2;
    }
	
	
	/**
	 * Validates the ExtensionField object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdExtensionField(FdExtensionField fdExtensionField, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(fdExtensionField, diagnostics, context);
	}
}
