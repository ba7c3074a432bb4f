/*
 * Common base for flow elements that throw events, passing construction through to FlowElement.
 */
package com.dratania.lsps.model;

import java.util.Map;

public abstract class EventThrower extends FlowElement {

    EventThrower(String modelId, String name, Map<String, String> metadata) {
        super(modelId, name, metadata);
    }
}
