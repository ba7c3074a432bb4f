/*
 * Fixed set of element statuses, each pairing a display name with color strings for connectors,
 * fill, outline and text. findByStatusName maps a display name back to its constant.
 */
package com.dratania.lsps.visualization;

/**
 * Enum representing the status of the process element.
 *
 */
enum ElementStatus {
    /**
     * Each color is a string of three comma-separated components, and in every constant the
     * outline color and the text color are equal.
     */
    PROTOTYPE("Prototype", "65,65,65", "200,200,200", "65,65,65", "65,65,65"),
    PROPOSAL("Proposal", "174,56,0", "255,152,102", "174,56,0", "174,56,0"),
    NOT_CLEAR("Not Clear", "68,0,136", "176,98,255", "84,0,168", "84,0,168"),
    REJECTED("Rejected", "213,0,0", "255,111,111", "213,0,0", "213,0,0");

    private final String statusName;
    private final String connectorColor;
    private final String fillColor;
    private final String outlineColor;
    private final String textColor;

    private ElementStatus(String statusName, String connectorColor, String fillColor, String outlineColor, String textColor) {
        this.statusName = statusName;
        this.connectorColor = connectorColor;
        this.fillColor = fillColor;
        this.outlineColor = outlineColor;
        this.textColor = textColor;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getConnectorColor() {
        return connectorColor;
    }

    public String getFillColor() {
        return fillColor;
    }

    public String getOutlineColor() {
        return outlineColor;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * Linear scan using case-sensitive equals; "Not Clear" gives NOT_CLEAR, while "not clear", an
     * unknown name or null falls through and returns null.
     */
    public static ElementStatus findByStatusName(String statusName) {
        for (ElementStatus status : ElementStatus.values()) {
            if (status.getStatusName().equals(statusName)) {
                return status;
            }
        }
        return null;
    }

}
