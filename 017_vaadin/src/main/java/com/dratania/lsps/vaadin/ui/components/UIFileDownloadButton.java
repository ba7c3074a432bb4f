/*
 * A button that downloads a file computed from the definition's content closure. refresh sets the
 * localized caption and description and builds a new UIFileResource. The first refresh attaches a
 * FileDownloader extension to the button, and later refreshes only swap its resource, so the
 * button never carries more than one downloader.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.server.FileDownloader;
import com.vaadin.ui.Button;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UIFileDownloadButton extends Button implements UIComponent
{
	private static final long serialVersionUID=1L;
	private final UIComponentData componentData;
	/**
	 * Null until the first refresh, then reused so that repeated refreshes do not stack
	 * extensions.
	 */
	private FileDownloader fileDownloader;

    public UIFileDownloadButton(UIComponentData componentData)
	{
    	this.componentData=Assert.checkNotNull(componentData);

		// The style is read as an enumeration constant without evaluating a closure. When the
		// definition leaves it unset it counts as "Link", so only an explicit other constant drops
		// the link styling.
		String style=Variant.definitionOf(componentData).getPropertyValue("style",true)
				.enumerationConstant().or("Link");
		if (style.equals("Link")) {
			addStyleName("link");
		}
		UIComponents.afterCreate(this);
    }

    @Override
    public void refresh()
    {
        String caption=Variant.definitionOf(this).getPropertyValue(UIFieldNames.TEXT).closure().inScope(this).call().string().valueOrNull();
        setCaption(componentData.getLocalizedString(caption,this));

        String description=Variant.definitionOf(this).getPropertyValue(UIFieldNames.HELP_TEXT).closure().inScope(this).call().string().valueOrNull();
        setDescription(componentData.getLocalizedString(description,this));

        Variant.ClosureVariant fileClosure = Variant.definitionOf(this).getPropertyValue(UIFieldNames.CONTENT).closure();
        UIFileResource resource = new UIFileResource(fileClosure, this, true, true);
        if (fileDownloader == null) {
            fileDownloader = new FileDownloader(resource);
            fileDownloader.extend(this);
        } else {
            fileDownloader.setFileDownloadResource(resource);
        }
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
