package com.dratania.lsps.human.task;

import com.dratania.lsps.human.UIImplementationType;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * User task whose todo is rendered by a custom Vaadin UI.
 */
@Stateless
@PermitAll
public class CustomUIUserTask extends UserTask implements TodoTask {

    @Override
    protected UIImplementationType getImplementationType() {
        // Fixed here rather than derived from the record type of a UI definition.
        return UIImplementationType.VAADIN_CUSTOM_UI;
    }
}
