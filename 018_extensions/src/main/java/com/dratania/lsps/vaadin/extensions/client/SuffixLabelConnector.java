/*
 * Builds the browser-side suffix element for the server extension and keeps it beside the extended
 * widget's element. extend creates the div once and picks its CSS class from the overlay flag. The
 * attach handler inserts the div on attach and removes it on detach, and state changes copy the
 * label text into it.
 */
package com.dratania.lsps.vaadin.extensions.client;

import com.google.gwt.dom.client.Element;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;
import com.vaadin.client.ComponentConnector;
import com.vaadin.client.ServerConnector;
import com.vaadin.client.communication.StateChangeEvent;
import com.vaadin.client.extensions.AbstractExtensionConnector;
import com.vaadin.shared.ui.Connect;
import com.dratania.lsps.vaadin.extensions.SuffixLabel;
import com.dratania.lsps.vaadin.extensions.shared.SuffixLabelState;

@Connect(SuffixLabel.class)
public class SuffixLabelConnector extends AbstractExtensionConnector
                                 implements AttachEvent.Handler
{
    private static final long serialVersionUID = 1L;

    private Element suffix;
    private Element extendee;

    @Override
    protected void extend(ServerConnector target)
    {
        Widget widget = ((ComponentConnector) target).getWidget();
        widget.addAttachHandler(this);
        extendee = widget.getElement();
        suffix = DOM.createDiv();
        // The class is chosen only here, so a later change of overlay in the state does not switch
        // the div's class.
        if (getState().overlay)
            suffix.addClassName(SuffixLabelState.SUFFIX_LABEL_OVERLAY_CSS_STYLE);
        else
            suffix.addClassName(SuffixLabelState.SUFFIX_LABEL_APPEND_CSS_STYLE);
    }

    /**
     * Attach suffix label after TextField input element
     */
    @Override
    public void onAttachOrDetach(AttachEvent event)
    {
        if ( event.isAttached() )
        {
            // Inserted as the widget element's next sibling, which needs the element to already
            // have a parent when attached.
            extendee.getParentElement().insertAfter(suffix, extendee);
        }
        else
        {
            Element parentElement = extendee.getParentElement();
            if ( parentElement != null )
                parentElement.removeChild(suffix);
        }
    }

    @Override
    public SuffixLabelState getState()
    {
        return (SuffixLabelState) super.getState();
    }

    @Override
    public void onStateChanged(StateChangeEvent stateChangeEvent)
    {
        super.onStateChanged(stateChangeEvent);
        // Runs on every state change, so the displayed text follows the latest suffixLabel.
        suffix.setInnerText(getState().suffixLabel);
    }
}
