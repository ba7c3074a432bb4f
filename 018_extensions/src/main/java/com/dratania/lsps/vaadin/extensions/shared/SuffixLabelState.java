/*
 * Carries the suffix text and display mode from server to client, with the CSS class names the
 * client applies; overlay defaults to true.
 */
package com.dratania.lsps.vaadin.extensions.shared;

import com.vaadin.shared.AbstractComponentState;

public class SuffixLabelState extends AbstractComponentState
{
    private static final long serialVersionUID = 1L;

    public static final String SUFFIX_LABEL_APPEND_CSS_STYLE = "l-suffix-append";
    public static final String SUFFIX_LABEL_OVERLAY_CSS_STYLE = "l-suffix-overlay";

    public String suffixLabel;
    public boolean overlay = true;
}
