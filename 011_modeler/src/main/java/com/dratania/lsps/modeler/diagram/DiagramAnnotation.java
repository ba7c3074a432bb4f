/*
 * Node subtype that frames and textual annotations, including every hyperlink kind, extend.
 */
package com.dratania.lsps.modeler.diagram;

public interface DiagramAnnotation extends Node {}
