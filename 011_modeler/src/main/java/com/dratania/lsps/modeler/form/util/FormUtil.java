/*
 * Static helpers for the form modeler that relate language types to the standard form components
 * and to database mappings. The type checks test whether a type, or a collection's item type, is
 * assignable to ui::UIComponent. findBaseComponent walks a record type's supertype chain and
 * matches each name against a freshly built list of prototype components.
 * getReferencedFieldMapping parses an expression and, when it references a string property of a
 * record, returns that property's database mapping.
 */
package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.PropertyExpression;
import com.dratania.lsps.lang.ast.ReferenceExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.form.FormFactory;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdSelectListType;
import com.dratania.lsps.modeler.form.NfdUIComponent;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.module.RecordTypeHierarchy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class FormUtil {

  public static final String UI_COMPONENT_TYPE = "ui::UIComponent";

  public static final String VALIDATION_ERROR_TYPE = "ui::ValidationError";

  public static final String UI_VALIDATION_ERROR_TYPE = "ui::UIValidationError";

  public static final String CREATE_VALIDATION_ERROR_FUNCTION = "ui::createValidationError";

  public static final List<EClass> MAX_TEXT_SIZE_COMPONENTS = Arrays.asList(
    FormPackage.Literals.NFD_TEXT_BOX,
    FormPackage.Literals.NFD_TEXT_AREA
  );

  public static boolean isUIComponentCollection(Type fieldType) {
    // Only collection, list and set types qualify, and the cast below relies on all three being
    // ContainerType.
    if (!(fieldType instanceof CollectionType) && !(fieldType instanceof ListType) && !(fieldType instanceof SetType)) {
      return false;
    }
    Type itemType = ((ContainerType) fieldType).getItemType();
    return isUIComponent(itemType);
  }

  public static boolean isUIComponent(Type itemType) {
    // A new ui::UIComponent record type is built on each call; because the test is assignability,
    // subtypes of UIComponent also match.
    return itemType.assignableTo(new RecordType("ui", "UIComponent"));
  }

  public static Type getCustomFieldType(String fieldName, RecordType recordType, RecordType baseType) {
    // Walks from recordType up through its supertypes and stops before baseType, so fields
    // declared in baseType or its ancestors are never found. Only the local fields of each level
    // are read, so the nearest declaration wins. The result is null if no level in that range
    // declares the field.
    for (RecordType type = recordType; type != null && !type.equals(baseType); type = type.getRecordSupertype()) {
      Field field = type.getLocalFields().get(fieldName);
      if (field != null) {
        return field.getType();
      }
    }
    return null;
  }

  public static NfdUIComponent findBaseComponent(RecordType customType) {
    RecordType recordType = customType;
    NfdUIComponent component = null;
    // The prototype list is rebuilt on every call.
    List<NfdUIComponent> components = getStandardComponents();
    // Tries the custom type itself first, then each supertype, and stops at the first level whose
    // name matches a prototype; the result is null once the chain ends without a match.
    while (component == null && recordType != null) {
      component = findComponent(recordType, components);
      recordType = recordType.getRecordSupertype();
    }
    return component;
  }

  private static NfdUIComponent findComponent(Type type, List<NfdUIComponent> components) {
    for (NfdUIComponent component : components) {
      // Matches the type's string form against the component's full type name, which is computed
      // here with a null argument.
      if (type.toString().equals(component.getComponentFullTypeName(null))) {
        return component;
      }
    }
    return null;
  }

  private static List<NfdUIComponent> getStandardComponents() {
    List<NfdUIComponent> components = new ArrayList<>();
    for (EClassifier eClassifier : FormPackage.eINSTANCE.getEClassifiers()) {
      if (eClassifier instanceof EClass) {
        EClass eClass = ((EClass) eClassifier);
        // Layout and select list are skipped here because they are added below as explicitly
        // configured instances.
        if (eClass == FormPackage.Literals.NFD_LAYOUT || eClass == FormPackage.Literals.NFD_SELECT_LIST) {
          continue;
        }
        if (eClass.isAbstract() || eClass.isInterface()) {
          continue;
        }
        // Every remaining concrete subclass of NfdUIComponent becomes a prototype with default
        // attribute values.
        if (FormPackage.Literals.NFD_UI_COMPONENT.isSuperTypeOf(eClass)) {
          components.add((NfdUIComponent) EcoreUtil.create(eClass));
        }
      }
    }
    components.add(FormFactory.eINSTANCE.createNfdLayout());
    // Layout is added twice, once with defaults and once with horizontal set to true. Select list
    // is added four times, once per NfdSelectListType. When two prototypes report the same full
    // type name, findComponent returns the earlier one in this list.
    components.add((NfdUIComponent) create(FormPackage.Literals.NFD_LAYOUT, FormPackage.Literals.NFD_LAYOUT__HORIZONTAL, true));
    components.add((NfdUIComponent) create(FormPackage.Literals.NFD_SELECT_LIST,FormPackage.Literals.NFD_SELECT_LIST__TYPE, NfdSelectListType.SINGLE_SELECT_LIST));
    components.add((NfdUIComponent) create(FormPackage.Literals.NFD_SELECT_LIST,FormPackage.Literals.NFD_SELECT_LIST__TYPE, NfdSelectListType.MULTI_SELECT_LIST));
    components.add((NfdUIComponent) create(FormPackage.Literals.NFD_SELECT_LIST,FormPackage.Literals.NFD_SELECT_LIST__TYPE, NfdSelectListType.CHECK_BOX_LIST));
    components.add((NfdUIComponent) create(FormPackage.Literals.NFD_SELECT_LIST,FormPackage.Literals.NFD_SELECT_LIST__TYPE, NfdSelectListType.RADIO_BUTTON_LIST));
    return components;
  }

  private static EObject create(EClass eClass, EAttribute attribute, Object value) {
    EFactory factory = eClass.getEPackage().getEFactoryInstance();
    EObject object = factory.create(eClass);
    // A null attribute yields an object with default values only.
    if (attribute != null) {
      object.eSet(attribute, value);
    }
    return object;
  }

  public static DbFieldMapping getReferencedFieldMapping(AntlrExpressionTree expressionTree,
    String expressionType, NamespaceContext ctx) {
    try {
      // Resolves the declared expression type first, because the parser checks the tree against it
      // within the context's language module.
      Type parsedType = ctx.getType(expressionType);
      NamespaceModel module = ctx.getLanguageModule();
      Parser parser = new Parser(module);
      Expression parsed = parser.parse(expressionTree, parsedType);
      if (parsed == null) {
        return null;
      }
      // Only a reference whose target is a property access, such as a reference to a record field,
      // can have a mapping; any other shape yields null.
      if (!(parsed instanceof ReferenceExpression)) {
        return null;
      }
      ReferenceExpression refExpr = (ReferenceExpression) parsed;
      if (!(refExpr.getExpression() instanceof PropertyExpression)) {
        return null;
      }
      PropertyExpression propExpr = (PropertyExpression) refExpr.getExpression();
      RecordType recordType = propExpr.getRecordType();
      String property = propExpr.getProperty();
      Field field = recordType.getField(property);
      // Properties that are not of string type yield null rather than a mapping.
      if (!(field.getType() instanceof StringType)) {
        return null;
      }
      // The record type's data is cast to GoRecordType to look up its hierarchy, and the mapping
      // is then found by property name.
      GoRecordType goRecordType = (GoRecordType) recordType.getData();
      RecordTypeHierarchy hierarchy = ctx.getRecordTypeHierarchy(goRecordType);
      return hierarchy.getDbMapping(property);
    } catch (ValidationException e) {
      return null;
    }
  }
}
