/*
 * A diagram is itself a view that is also named and searchable. It adds a list of edges, lookup of
 * the view shown for a model object, a boxed and so possibly null zoom factor, optional custom
 * printing settings and an auto-layout flag.
 */
package com.dratania.lsps.modeler.diagram;

import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Diagram extends View, NamedElement, SearchableElement {
    /**
     * Interface constants are implicitly public static final, and this one is the search key for
     * diagrams.
     */
    String SEARCH_FOR = "diagram";

    EList<Edge> getConnections();

    View findView(EObject value);

    Float getDiagramZoom();

    void setDiagramZoom(Float value);

    /**
     * The use flag and the custom settings object are separate properties, so settings can stay
     * stored while the flag is off.
     */
    boolean isCustomPrintingSettingsByUse();

    void setCustomPrintingSettingsByUse(boolean value);

    PrintingSettings getCustomPrintingSettings();

    void setCustomPrintingSettings(PrintingSettings value);

    boolean isAutoLayout();

    void setAutoLayout(boolean value);
}
