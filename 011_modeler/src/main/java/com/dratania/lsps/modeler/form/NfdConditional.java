/*
 * Component that wraps one child component together with a show property held as text.
 */
package com.dratania.lsps.modeler.form;

public interface NfdConditional extends NfdUIComponent {

    String getShow();
    void setShow(String show);

    NfdAbstractUIComponent getChild();
    void setChild(NfdAbstractUIComponent child);
}
