/*
 * Declares the iterator and index text properties shared by table components.
 */
package com.dratania.lsps.modeler.form;

public interface NfdAbstractTable extends NfdUIComponent {

    String getIterator();
    void setIterator(String iterator);

    String getIdx();
    void setIdx(String idx);
}
