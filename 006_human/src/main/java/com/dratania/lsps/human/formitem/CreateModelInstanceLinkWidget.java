/*
 * Provides a read-only widget of type SimpleType.NULL that carries a model id and a map of string
 * properties, for a link that creates a model instance. WidgetValue is the serializable value
 * paired with it: display text plus the same kind of model id and properties.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.type.SimpleType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CreateModelInstanceLinkWidget extends FormWidget {
  private static final long serialVersionUID = 1L;
  
  private final long modelId;
  private final Map<String, String> properties;
  
  public CreateModelInstanceLinkWidget(String label, long modelId, Map<String, String> properties
      , Set<String> refreshItems, Map<String, ? extends Serializable> hints) {
    // The widget has no help text and is always read-only, whatever the caller intends.
    super(SimpleType.NULL, label, null, true, refreshItems, hints);
    this.modelId = modelId;
    // Copies the map, so later changes to the caller's map do not affect the widget; a null map
    // makes the HashMap constructor throw NullPointerException.
    this.properties = new HashMap<>(properties);
  }
  
  /**
   * Returns the primitive model id boxed as a Long, so the result is never null.
   */
  public Long getModelId() {
    return modelId;
  }
  
  public Map<String, String> getProperties() {
    return properties;
  }
  
  public static class WidgetValue implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private final String text;
    private final long modelId;
    private final Map<String, String> properties;
    
    public WidgetValue(String text, long modelId, Map<String, String> properties) {
      this.text = text;
      this.modelId = modelId;
      // Unlike the widget, stores the caller's map as given, without copying it.
      this.properties = properties;
    }
    
    public long getModelId() {
      return modelId;
    }
    
    public String getText() {
      return text;
    }
    
    public Map<String, String> getProperties() {
      return properties;
    }
    
  }
  
}
