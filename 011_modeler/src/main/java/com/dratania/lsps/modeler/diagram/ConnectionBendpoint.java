/*
 * EMF object for one edge bendpoint, stored as two integer dimension pairs: a source pair and a
 * target pair.
 */
package com.dratania.lsps.modeler.diagram;

import org.eclipse.emf.ecore.EObject;

public interface ConnectionBendpoint extends EObject {

    int getSourceDimX();

    void setSourceDimX(int value);

    int getSourceDimY();

    void setSourceDimY(int value);

    int getTargetDimX();

    void setTargetDimX(int value);

    int getTargetDimY();

    void setTargetDimY(int value);
}
