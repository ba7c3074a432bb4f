/*
 * View that joins a source view to a target view. It adds bendpoints, optional anchor objects, and
 * formatting: connector colour and width, text colour and font, line style and rounding.
 */
package com.dratania.lsps.modeler.diagram;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Edge extends View {

    /**
     * Covariant redeclaration of View.getDiagram, paired here with a setter so an edge's diagram
     * can be assigned directly.
     */
    @Override
    Diagram getDiagram();

    void setDiagram(Diagram value);

    View getSource();

    void setSource(View value);

    View getTarget();

    void setTarget(View value);

    EList<ConnectionBendpoint> getBendpoints();

    EObject getSourceAnchor();

    void setSourceAnchor(EObject value);

    EObject getTargetAnchor();

    void setTargetAnchor(EObject value);

    void connect(View source, View target);

    String getConnectorColor();

    void setConnectorColor(String value);

    int getConnectorWidth();

    void setConnectorWidth(int value);

    String getTextColor();

    void setTextColor(String value);

    String getTextFont();

    void setTextFont(String value);

    /**
     * This interface gives it no setter, unlike the other formatting properties.
     */
    boolean isVisualFormatAware();

    LineStyleType getLineStyle();

    void setLineStyle(LineStyleType value);

    boolean isRounding();

    void setRounding(boolean value);
}
