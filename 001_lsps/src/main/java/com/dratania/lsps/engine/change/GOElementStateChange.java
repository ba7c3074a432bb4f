package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.GOElement;

/**
 * The state of a goal or a plan changed.
 */
public abstract class GOElementStateChange extends Change {

    public abstract GOElement getElement();

    /**
     * State strings let listeners treat goal and plan states alike.
     */
    public abstract String getOldStateString();

    public abstract String getNewStateString();
}
