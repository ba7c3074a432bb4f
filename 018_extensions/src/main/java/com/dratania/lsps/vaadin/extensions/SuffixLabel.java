package com.dratania.lsps.vaadin.extensions;

import com.vaadin.server.AbstractClientConnector;
import com.vaadin.server.AbstractExtension;
import com.dratania.lsps.vaadin.extensions.shared.SuffixLabelState;

/**
 * Adds suffix to a text field. Suffix can be displayed as overlay which closely mimics suffix behaviour. Or
 * as a regular html label which is displayed after the wrapped component. This require do formatting and positioning
 * of the appended label - components on both sides has to be rendered as inline-blocks. Moreover the width of the
 * component has to be changed
 *
 */
public class SuffixLabel extends AbstractExtension
{
    private static final long serialVersionUID = 1L;

    public static SuffixLabel appendToAsOverlay(AbstractClientConnector component)
    {
        SuffixLabel ext = new SuffixLabel();
        // Overlay must be set before extend so the client reads it when the connector first builds
        // the suffix element.
        ext.getState().overlay = true;
        ext.extend(component);
        return ext;
    }

    public static SuffixLabel appendTo(AbstractClientConnector component)
    {
        SuffixLabel ext = new SuffixLabel();
        // Set explicitly because the state defaults overlay to true; without this the label would
        // still render as an overlay.
        ext.getState().overlay = false;
        ext.extend(component);
        return ext;
    }

    @Override
    protected SuffixLabelState getState()
    {
        return (SuffixLabelState) super.getState();
    }

    /**
     * Passing null leaves the suffix element with no text on the client.
     */
    public void setSuffixLabel(String suffixLabel)
    {
        getState().suffixLabel = suffixLabel;
    }
}
