/*
 * Serializable record tying one element of a process instance to a fill color string and an
 * outline color string. Every field is fixed at construction except the subprocess instance id,
 * which is set afterwards through its setter and stays null until then.
 */
package com.dratania.lsps.visualization;

import java.io.Serializable;

/**
 * Data about element (process instance) at runtime.
 *
 */
public class ElementRuntimeData implements Serializable {
    
    /**
     * Fixed serialization version; keep it unchanged unless the serialized form becomes
     * incompatible, or stored instances will fail to deserialize.
     */
    private static final long serialVersionUID = -5534275320923149439L;
    
    private final long processInstanceId;
    private final String elementId;
    private final String fillColor;
    private final String outlineColor;
    /**
     * Boxed Long so that null can mean no subprocess instance; it is the only non-final field.
     */
    private Long subprocessInstanceId;

    public ElementRuntimeData(long processInstanceId, String elementId, String fillColor, String outlineColor) {
        super();
        this.processInstanceId = processInstanceId;
        this.elementId = elementId;
        this.fillColor = fillColor;
        this.outlineColor = outlineColor;
    }

    public long getProcessInstanceId() {
        return processInstanceId;
    }

    public Long getSubprocessInstanceId() {
        return subprocessInstanceId;
    }

    /**
     * Kept out of the constructor, so it is set after creation; passing null clears it again.
     */
    public void setSubprocessInstanceId(Long subprocessInstanceId) {
        this.subprocessInstanceId = subprocessInstanceId;
    }

    public String getElementId() {
        return elementId;
    }

    public String getFillColor() {
        return fillColor;
    }

    public String getOutlineColor() {
        return outlineColor;
    }
    
    @Override
    public String toString() {
        // Lists every field, including a subprocess instance id that is still null.
        StringBuilder builder = new StringBuilder();
        builder.append("ElementRuntimeData [processInstanceId=");
        builder.append(processInstanceId);
        builder.append(", elementId=");
        builder.append(elementId);
        builder.append(", fillColor=");
        builder.append(fillColor);
        builder.append(", outlineColor=");
        builder.append(outlineColor);
        builder.append(", subprocessInstanceId=");
        builder.append(subprocessInstanceId);
        builder.append("]");
        return builder.toString();
    }
}
