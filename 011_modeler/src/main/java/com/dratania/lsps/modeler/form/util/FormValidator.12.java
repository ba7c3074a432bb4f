package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.CustomComponentType;
import com.dratania.lsps.modeler.form.CustomPropertyDef;
import com.dratania.lsps.modeler.form.CustomPropertyEditStyle;
import com.dratania.lsps.modeler.form.FormFactory;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdButton;
import com.dratania.lsps.modeler.form.NfdCalendar;
import com.dratania.lsps.modeler.form.NfdCustomField;
import com.dratania.lsps.modeler.form.NfdExpression;
import com.dratania.lsps.modeler.form.NfdUIComponent;
import com.dratania.lsps.modeler.form.PresentationHint;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.AntlrExpressionHelper;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidationPreferences;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

    public boolean validateNfdUIComponent_CustomComponent(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        String customComponentName = component.getCustomComponent();
        if (customComponentName == null) {
            return true;
        }
        NamespaceContext nc = getNamespaceContext(null, null, context);
        ElementReference<CustomComponentDef> ref;
        try {
            ref = nc.getTop().findCustomComponent(customComponentName);
        } catch (AmbiguousNameException e) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(
                        Diagnostic.ERROR,
                        MessageFormat.format("A custom component name ''{0}'' is ambiguous", customComponentName),
                        new ValidationData(component, FormPackage.Literals.NFD_UI_COMPONENT__CUSTOM_COMPONENT)
                ));
            }
            return false;
        }

        if (ref == null) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(
                        Diagnostic.ERROR, MessageFormat.format("Custom component ''{0}'' not found",
                        customComponentName),
                        new ValidationData(component, FormPackage.Literals.NFD_UI_COMPONENT__CUSTOM_COMPONENT)
                    )
                );
            }

            return false;
        }

        CustomComponentDef componentDef = ref.getElement();
        RecordType recordType;
        NfdUIComponent baseComponent;
        RecordType baseType;

        if (componentDef.getType() == CustomComponentType.EXPRESSION) {
            recordType = null;
            baseComponent = FormFactory.eINSTANCE.createNfdUIComponent();
            try {
                baseType = parseRecord("ui::UIComponent", nc);
            } catch (ValidationException e) {
                return true;
            }
        } else {
            String customType = componentDef.getDataType();
            if (customType == null) {
                return true;
            }
            try {
                recordType = parseRecord(customType, nc);
            } catch (ValidationException e) {
                return true;
            }

            try {
                baseType = parseRecord(component.getComponentFullTypeName(nc), nc);
            } catch (ValidationException e) {
                return true;
            }

            baseComponent = FormUtil.findBaseComponent(recordType);
        }

        if (baseComponent != null && baseComponent.eClass() == component.eClass()) {
            List<CustomPropertyDef> props = componentDef.getProperties();
            boolean valid = true;

            for (CustomPropertyDef prop : props) {
                String fieldName = prop.getName();
                NfdCustomField field = component.getCustomField(fieldName);
                Type fieldType;

                if (componentDef.getType() == CustomComponentType.EXPRESSION) {
                    Type t = null;
                    try {
                        t = ref.getHomeContext().getType(prop.getType());
                    } catch (ValidationException ignored) {
                    }
                    fieldType = t;
                } else {
                    fieldType = FormUtil.getCustomFieldType(fieldName, recordType, baseType);
                }
                if (fieldType == null) {
                    continue;
                }

                switch (prop.getEditStyle()) {
                    case COMPONENT_LIST:
                        if (fieldType instanceof ContainerType) {
                            int count = 0;
                            Type itemType = ((ContainerType) fieldType).getItemType();

                            if (field != null) {
                                for (NfdAbstractUIComponent child : field.getComponentList()) {
                                    if (!child.isDisabled()) {
                                        count++;
                                        if (!validateComponentType(child, itemType, diagnostics, context)) {
                                            valid = false;
                                        }
                                    }
                                }
                            }

                            if (prop.isMandatory() && count == 0) {
                                if (diagnostics != null) {
                                    final ValidationData data;
                                    if (field != null) {
                                        data = new ValidationData(field,
                                                FormPackage.Literals.NFD_CUSTOM_FIELD__COMPONENT_LIST);
                                    } else {
                                        data = new ValidationData(component,
                                                FormPackage.Literals.NFD_UI_COMPONENT__CUSTOM_FIELDS);
                                    }

                                    diagnostics.add(new ModelerDiagnostic(
                                            Diagnostic.ERROR,
                                            "Property " + prop.getLabel() + " is mandatory",
                                            data));
                                }

                                valid = false;
                            }
                        }
                        break;

                    case COMPONENT:
                        NfdAbstractUIComponent child = null;
                        if (field != null) {
                            child = field.getComponent();
                        }

                        if (child != null && !child.isDisabled()) {
                            if (!validateComponentType(child, fieldType, diagnostics, context)) {
                                valid = false;
                            }
                        } else if (prop.isMandatory()) {
                            if (diagnostics != null) {
                                final ValidationData data;
                                if (field != null) {
                                    data = new ValidationData(field,
                                            FormPackage.Literals.NFD_CUSTOM_FIELD__COMPONENT);
                                } else {
                                    data = new ValidationData(component,
                                            FormPackage.Literals.NFD_UI_COMPONENT__CUSTOM_FIELDS);
                                }

                                diagnostics.add(new ModelerDiagnostic(
                                        Diagnostic.ERROR,
                                        "Property " + prop.getLabel() + " is mandatory",
                                        data));
                            }

                            valid = false;
                        }
                        break;

                    default:
                        boolean validate = true;
                        if (field != null) {
                            if (prop.getEditStyle() == CustomPropertyEditStyle.DYNAMIC_EXPRESSION) {
                                if (fieldType instanceof ClosureType) {
                                    ClosureType closureType = (ClosureType) fieldType;
                                    validate = validateCustomField(field, closureType.getReturnType(), prop, diagnostics, context);
                                }
                            } else {
                                validate = validateCustomField(field, fieldType, prop, diagnostics, context);
                            }
                        } else {
                            if (prop.isMandatory()) {
                                if (diagnostics != null) {
                                    ValidationData data = new ValidationData(component,
                                            FormPackage.Literals.NFD_UI_COMPONENT__CUSTOM_FIELDS);
                                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                                            "Property " + prop.getLabel() + " is mandatory", data));
                                }
                                validate = false;
                            }
                        }

                        if (!validate) {
                            valid = false;
                        }
                }
            }

            return valid;
        }

        if (diagnostics != null) {
            String message = MessageFormat.format(
                    "Custom component hierarchy problem: base component for {0} is not {1}",
                    componentDef.getName(), baseType);
            diagnostics
                    .add(new ModelerDiagnostic(
                            Diagnostic.ERROR,
                            message,
                            new ValidationData(component, FormPackage.Literals.NFD_UI_COMPONENT__CUSTOM_COMPONENT)));
        }

        return false;
    }

    public boolean validateNfdUIComponent_VisibleExpression(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        return ExpressionValidator.validateExpression(
                component,
                FormPackage.Literals.NFD_UI_COMPONENT__VISIBLE_EXPRESSION,
                diagnostics,
                context,
                false,
                null,
                false
            );
    }

    private boolean validateCustomField(NfdCustomField field, Type fieldType, CustomPropertyDef prop,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        boolean validate;

        if (prop.isMandatory()) {
            validate = validateRequiredExpression(field, FormPackage.Literals.NFD_CUSTOM_FIELD__EXPRESSION,
                    fieldType, diagnostics, context,
                    "Property " + prop.getLabel() + " is mandatory");
        } else {
            validate = validateOptionalExpression(field, FormPackage.Literals.NFD_CUSTOM_FIELD__EXPRESSION,
                    fieldType, diagnostics, context);
        }
        return validate;
    }

    public boolean validateNfdUIComponent_MaxTextSize(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        ValidationPreferences prefs = Helper.getValidationPreferences(context);
        int severity = prefs.getMissingMaxTextSizeSeverity();
        if (severity == Diagnostic.OK) {
            return true;
        }

        if (!FormUtil.MAX_TEXT_SIZE_COMPONENTS.contains(component.eClass())) {
            return true;
        }

        PresentationHint hint = component.getHint("max-text-size");
        if (hint == null && diagnostics != null) {
            diagnostics
                    .add(new ModelerDiagnostic(
                            severity,
                            "max-text-size hint is not specified",
                            new ValidationData(component)));
        }

        return true;
    }

    public boolean validateNfdUIComponent_AdditionalHints(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateOptionalExpression(component,
                FormPackage.Literals.NFD_UI_COMPONENT__ADDITIONAL_HINTS, "Map<String, Object>", diagnostics, context);
    }

    public boolean validateNfdUIComponent_ExcludeValidationError(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateOptionalExpression(component,
                FormPackage.Literals.NFD_UI_COMPONENT__EXCLUDE_VALIDATION_ERROR,
                "{ui::ValidationError : Boolean}", diagnostics, context);
    }

    public boolean validateNfdUIComponent_IncludeValidationError(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateOptionalExpression(component,
                FormPackage.Literals.NFD_UI_COMPONENT__INCLUDE_VALIDATION_ERROR,
                "{ui::ValidationError : Boolean}", diagnostics, context);
    }

    public boolean validateNfdUIComponent_ContextMenuStatic(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        return ExpressionValidator.validateExpression(
                component,
                FormPackage.Literals.NFD_UI_COMPONENT__CONTEXT_MENU_STATIC,
                diagnostics,
                context,
                false,
                null,
                false);
    }

    public boolean validateNfdUIComponent_ContextMenuDynamic(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        return ExpressionValidator.validateExpression(
                component,
                FormPackage.Literals.NFD_UI_COMPONENT__CONTEXT_MENU_DYNAMIC,
                diagnostics,
                context,
                false,
                null,
                false);
    }

    private boolean validateComponentType(NfdAbstractUIComponent component, Type itemType,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (component instanceof NfdExpression) {
            final NfdExpression expressionComponent = (NfdExpression) component;
            String expression = expressionComponent.getExpression();

            final NamespaceContext ctx = getNamespaceContext(
                    component,
                    FormPackage.Literals.NFD_EXPRESSION__EXPRESSION,
                    context);

            try {
                final Type uiComponentType = ctx.getType("ui::UIComponent");
                final AntlrExpressionTree tree = AntlrExpressionHelper.parse(expression, context);
                Expression parsed = new Parser(ctx.getLanguageModule()).parse(tree, uiComponentType);
                if (parsed == null || parsed.getType().assignableTo(itemType)) {
                    return true;
                }

                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(
                            Diagnostic.ERROR, "Component is not " + itemType, new ValidationData(component)));
                }

                return false;
            } catch (ValidationException e) {
                return true;
            }
        }

        final NamespaceContext ctx = getNamespaceContext(component, null, context);
        String componentType = component.getComponentFullTypeName(ctx);
        if (component instanceof NfdUIComponent) {
            final NfdUIComponent uiComponent = (NfdUIComponent) component;
            if (uiComponent.getCustomComponent() != null) {
                try {
                    final ElementReference<CustomComponentDef> ref = ctx.getTop()
                            .findCustomComponent(uiComponent.getCustomComponent());
                    if (ref != null) {
                        final CustomComponentDef componentDef = ref.getElement();
                        componentType = componentDef.getComponentType();
                    }
                } catch (AmbiguousNameException ignored) { }
            }
        }

        try {
            Type type = ctx.getType(componentType);
            if (type.assignableTo(itemType)) {
                return true;
            }

            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(
                        Diagnostic.ERROR, "Component is not " + itemType, new ValidationData(component)));
            }

            return false;
        } catch (ValidationException e) {
            return true;
        }
    }

    private RecordType parseRecord(String string, NamespaceContext nc) throws ValidationException {
        Type type = nc.getType(string);
        if (!(type instanceof RecordType)) {
            throw new ValidationException(type + " is not a record type");
        }
        return (RecordType) type;
    }

    public boolean validateNfdButton(NfdButton nfdButton, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        if (!validate_NoCircularContainment(nfdButton, diagnostics, context)) {
            return false;
        }
        boolean result = validate_EveryMultiplicityConforms(nfdButton, diagnostics, context);
        if (result || diagnostics != null) {
            result &= validate_EveryDataValueConforms(nfdButton, diagnostics,
                    context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryReferenceIsContained(nfdButton, diagnostics,
                    context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryBidirectionalReferenceIsPaired(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryProxyResolves(nfdButton, diagnostics,
                    context);
        }
        if (result || diagnostics != null) {
            result &= validate_UniqueID(nfdButton, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryKeyUnique(nfdButton, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryMapEntryUnique(nfdButton, diagnostics,
                    context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdAbstractUIComponent_ComponentID(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_CustomComponent(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_VisibleExpression(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_MaxTextSize(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_AdditionalHints(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_ExcludeValidationError(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_IncludeValidationError(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_ContextMenuStatic(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_ContextMenuDynamic(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdAbstractAction_Text(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdAbstractAction_HelpText(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdAbstractAction_DisabledExpression(nfdButton,
                    diagnostics, context);
        }
        return result;
    }

    public boolean validateNfdCalendar(NfdCalendar nfdCalendar,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validate_NoCircularContainment(nfdCalendar, diagnostics, context)) {
            return false;
        }
        boolean result = validate_EveryMultiplicityConforms(nfdCalendar, diagnostics, context);
        if (result || diagnostics != null) {
            result &= validate_EveryDataValueConforms(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryReferenceIsContained(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryBidirectionalReferenceIsPaired(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryProxyResolves(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_UniqueID(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryKeyUnique(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryMapEntryUnique(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdAbstractUIComponent_ComponentID(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_CustomComponent(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_VisibleExpression(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_MaxTextSize(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_AdditionalHints(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_ExcludeValidationError(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_IncludeValidationError(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_ContextMenuStatic(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_ContextMenuDynamic(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdCalendar_Data(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdCalendar_ToItem(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdCalendar_InitialDate(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdCalendar_ReadOnly(nfdCalendar, diagnostics, context);
        }
        return result;
    }

    public boolean validateNfdCalendar_Data(NfdCalendar component, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateRequiredExpression(component, FormPackage.Literals.NFD_CALENDAR__DATA,
                "{Date, Date : Set<Object>}", diagnostics, context, "Data expression is not specified");
    }

    public boolean validateNfdCalendar_ToItem(NfdCalendar calendar, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        return validateRequiredExpression(calendar, FormPackage.Literals.NFD_CALENDAR__TO_ITEM,
                "{Null : ui::CalendarItem}", diagnostics, context, "\"To item\" expression is not specified");
    }

    public boolean validateNfdCalendar_InitialDate(NfdCalendar component, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        return validateOptionalExpression(component, FormPackage.Literals.NFD_CALENDAR__INITIAL_DATE, SimpleType.DATE,
                diagnostics, context);
    }

    public boolean validateNfdCalendar_ReadOnly(NfdCalendar calendar, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        return validateOptionalExpression(calendar, FormPackage.Literals.NFD_CALENDAR__READ_ONLY, SimpleType.BOOLEAN,
                diagnostics, context);
    }

}
