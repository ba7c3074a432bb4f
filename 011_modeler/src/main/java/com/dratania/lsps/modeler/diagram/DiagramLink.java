/*
 * Edge that adds a direction and a name of its own.
 */
package com.dratania.lsps.modeler.diagram;

public interface DiagramLink extends Edge {

    DirectionType getDirection();

    void setDirection(DirectionType value);

    String getName();

    void setName(String value);
}
