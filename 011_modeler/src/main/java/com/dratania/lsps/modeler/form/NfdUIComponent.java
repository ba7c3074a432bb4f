package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;

/**
 * UI component model.
 *
 */
public interface NfdUIComponent extends NfdAbstractUIComponent {
  /**
   * Type text the additionalHints expression must evaluate to, a map from String to Object.
   */
  static final String ADDITIONAL_HINTS_TYPE = "Map<String, Object>";
  
  /**
   * Type text for the exclude filter, a predicate on a validation error; it is identical to the
   * include filter's type.
   */
  static final String EXCLUDE_VALIDATION_ERROR_TYPE = "{ui::ValidationError : Boolean}";
  
  /**
   * Type text for the include filter, a predicate on a validation error; keep it in step with the
   * exclude filter's type.
   */
  static final String INCLUDE_VALIDATION_ERROR_TYPE = "{ui::ValidationError : Boolean}";
  
  /**
   * Returns value of field {@code customComponent}.
   *
   */
  String getCustomComponent();
  
  /**
   * Sets value of field {@code customComponent}.
   *
   */
  void setCustomComponent(String value);
  
  /**
   * Returns value of field {@code visibleExpression}.
   *
   */
  String getVisibleExpression();
  
  /**
   * Sets value of field {@code visibleExpression}.
   *
   */
  void setVisibleExpression(String value);
  
  /**
   * Returns value of containment field {@code customFields}.
   *
   */
  EList<NfdCustomField> getCustomFields();
  
  /**
   * Returns value of containment field {@code hints}.
   *
   */
  EList<PresentationHint> getHints();
  
  /**
   * Returns value of field {@code additionalHints}.
   *
   */
  String getAdditionalHints();
  
  /**
   * Sets value of field {@code additionalHints}.
   *
   */
  void setAdditionalHints(String value);
  
  /**
   * Returns value of field {@code excludeValidationError}.
   *
   */
  String getExcludeValidationError();
  
  /**
   * Sets value of field {@code excludeValidationError}.
   *
   */
  void setExcludeValidationError(String value);
  
  /**
   * Returns value of field {@code includeValidationError}.
   *
   */
  String getIncludeValidationError();
  
  /**
   * Sets value of field {@code includeValidationError}.
   *
   */
  void setIncludeValidationError(String value);

  /**
   * Returns value of field {@code contextMenuStatic}.
   */
  String getContextMenuStatic();

  /**
   * Sets value of field {@code contextMenuStatic}.
   */
  void setContextMenuStatic(String value);

  /**
   * Returns value of field {@code contextMenuDynamic}.
   */
  String getContextMenuDynamic();

  /**
   * Sets value of field {@code contextMenuDynamic}.
   */
  void setContextMenuDynamic(String value);
  
  /**
   * Returns the presentation hint for given {@code kindIri} from
   * this UI component's {@link #getHints() presentation hints} value if it exists;
   * {@code null} otherwise.
   *
   */
  PresentationHint getHint(String kindIri);
  
  /**
   * Returns the custom field of given {@code name}
   * from this UI component's {@link #getCustomFields() custom fields} value if it exists;
   * {@code null} otherwise.
   *
   */
  NfdCustomField getCustomField(String name);
  
  /**
   * Returns {@code true} if this UI component
   * {@link NfdAbstractUIComponent#canHaveChildren() can have children} and has any;
   * {@code false} otherwise.
   *
   */
  boolean hasComponentChildren();
}
