package com.dratania.lsps.model;

/**
 * Represents a general event i.e. an atomic occurrence that has semantic
 * value during process execution (like starting point, end point, etc.).
 */
public class Event extends AbstractModelElement {

  /**
   * The model ID is stored separately, since Event is not an ExecutableModelElement.
   */
  private final String modelId;
  
  public String getModelId() {
    return modelId;
  }

  public Event(String name, String modelId) {
    super(name);
    this.modelId = modelId; 
  }

}
