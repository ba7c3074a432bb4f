/*
 * Page setup for printing a diagram: a page format given by name, landscape orientation, four
 * integer margins, and header and footer names. Diagram stores one as its custom printing
 * settings.
 */
package com.dratania.lsps.modeler.diagram;

import org.eclipse.emf.ecore.EObject;

public interface PrintingSettings extends EObject {

    String getPageFormatName();

    void setPageFormatName(String value);

    boolean isLandscape();

    void setLandscape(boolean value);

    int getLeftMargin();

    void setLeftMargin(int value);

    int getRightMargin();

    void setRightMargin(int value);

    int getTopMargin();

    void setTopMargin(int value);

    int getBottomMargin();

    void setBottomMargin(int value);

    String getPageHeaderName();

    void setPageHeaderName(String value);

    String getPageFooterName();

    void setPageFooterName(String value);
}
