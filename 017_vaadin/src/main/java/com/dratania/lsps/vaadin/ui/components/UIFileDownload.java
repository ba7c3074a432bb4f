/*
 * A deprecated link component that serves a file computed from the definition's content closure.
 * refresh evaluates the text and help-text closures into a localized caption and description, then
 * installs a fresh UIFileResource as the link target. When the browser requests that target,
 * handleConnectorRequest looks the resource up under the Vaadin session lock, releases the lock,
 * and lets the resource stream the file.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.server.ErrorHandler;
import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinResponse;
import com.vaadin.server.VaadinSession;
import com.vaadin.ui.Link;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.IOException;

@Deprecated
public class UIFileDownload extends Link implements UIComponent
{
	private static final long serialVersionUID=1L;
	private final UIComponentData componentData;

    public UIFileDownload(UIComponentData componentData)
	{
    	this.componentData=Assert.checkNotNull(componentData);
    	// Throws instead of handling, so connector errors reach the caller wrapped in a
    	// RuntimeException rather than being reported by the default handler.
    	setErrorHandler(new ErrorHandler()
        {
            @Override
            public void error(com.vaadin.server.ErrorEvent event)
            {
                throw new RuntimeException(event.getThrowable());
            }
        });
        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh()
    {
        String caption=Variant.definitionOf(this).getPropertyValue(UIFieldNames.TEXT).closure().inScope(this).call().string().valueOrNull();
        setCaption(componentData.getLocalizedString(caption,this));

        String description=Variant.definitionOf(this).getPropertyValue(UIFieldNames.HELP_TEXT).closure().inScope(this).call().string().valueOrNull();
        setDescription(componentData.getLocalizedString(description,this));

        Variant.ClosureVariant fileClosure=Variant.definitionOf(this).getPropertyValue(UIFieldNames.CONTENT).closure();
        // Each refresh creates a new resource, so the closure and its component scope are captured
        // again every time.
        setResource(new UIFileResource(fileClosure,this,true,true));
    }

    @Override
    public boolean handleConnectorRequest(VaadinRequest request, VaadinResponse response, String path) throws IOException
    {
    	// The session lock covers only the resource lookup and is released before streaming,
    	// because handleResourceDownload checks that the lock is free and then takes it itself.
    	UIFileUpload.checkVaadinLockNotHeld();
    	VaadinSession.getCurrent().lock();
    	UIFileResource resource;
    	try
    	{
	        // The split limit of 2 keeps only the first path segment as the lookup key:
	        // "x/report.pdf" gives "x".
	        String[] parts=path.split("/",2);
	        String filename=parts[0];
	        resource=(UIFileResource) getResource(filename);
    	}
    	finally
    	{
    		VaadinSession.getCurrent().unlock();
    	}
        return resource.handleResourceDownload(request,response);
    }

    @Override
    public void fireUIEvent(UIEvent event)
    {
        fireEvent(event);
    }

	@Override
	public UIComponentData getComponentData()
	{
		return componentData;
	}

	@Override
	public String toString()
	{
		return UIComponents.toString(this);
	}
}
