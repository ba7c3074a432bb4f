/*
 * A stream resource whose file is produced, on each request, by evaluating a closure in a
 * component's scope. handleResourceDownload takes the Vaadin session lock, starts a transaction
 * and calls getStream. getStream evaluates the closure into a file record, installs a
 * UIFileStreamSource for it, and sets the content type and attachment header. The response body is
 * written only after the lock is released; the stream source fires a download event and returns
 * the record's binary content.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.server.DownloadStream;
import com.vaadin.server.StreamResource;
import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinResponse;
import com.vaadin.server.VaadinSession;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.IOException;
import java.io.InputStream;

public class UIFileResource extends StreamResource
{
	private static final long serialVersionUID = 1L;
	/**
	 * A placeholder that throws; getStream swaps in a real source before delegating to the base
	 * class, so this is reached only if the base class stream is used without going through this
	 * class.
	 */
	private static final StreamSource INVALID_STREAM_SOURCE = new InvalidStreamSource();

	private final Variant.ScopedClosureVariant closure;
	private final UIComponent component;
	private final boolean sendAsAttachment;
	private final boolean fireDownloadEvent;

	public UIFileResource(Variant.ClosureVariant closure, UIComponent uiComponent, boolean fireDownloadEvent, boolean forceSave)
	{
		// The base class needs a source and a name up front; the name stays "unknown-<current
		// millis>.dat" until a download supplies the real filename.
		super(INVALID_STREAM_SOURCE, "unknown-" + System.currentTimeMillis() + ".dat");
		closure.checkPresent();
		this.component=Preconditions.checkNotNull(uiComponent);
		this.closure=closure.inScope(component);
		this.fireDownloadEvent = fireDownloadEvent;
		// Callers pass this as forceSave; when true, the response carries an attachment
		// Content-Disposition.
		this.sendAsAttachment = forceSave;
	}

	@Override
	public DownloadStream getStream()
	{
		assert VaadinSession.getCurrent().hasLock();
		try
		{
			// An absent record returns null, and handleResourceDownload then reports that nothing
			// was served.
			Variant.RecordVariant file = closure.call().record();
			if (file.isAbsent())
				return null;
			setStreamSource(new UIFileStreamSource(file, component, fireDownloadEvent));
			DownloadStream stream = super.getStream();
			String mimetype = file.getPropertyValue(UIFieldNames.MIME).string().valueOrNull();
			if (mimetype != null)
				stream.setContentType(mimetype);
			if (sendAsAttachment)
			{
				if (stream != null)
				{
					String filename = file.getPropertyValue(UIFieldNames.FILENAME).string().valueOrNull();
					setFilename(filename);
					stream.setParameter("Content-Disposition", "attachment; filename=\"" + getFilename() + "\"");
				}
			}
			return stream;
		}
		finally
		{
			// clear the model loaded entities after the request processing has finished
			component.getComponentData().getComponentContext().getModelInstance().clearLoadedEntities();
		}
	}

	public boolean handleResourceDownload(VaadinRequest request, VaadinResponse response) throws IOException
	{
		UIFileUpload.checkVaadinLockNotHeld();
		DownloadStream stream;
		VaadinSession.getCurrent().lock();
		try
		{
			LspsScreen screen=component.getComponentData().getScreen();
			screen.getContextHolder().getAppConnector().getTransactionAccessor().startTransaction();
			// The transaction starts before getStream so that both the closure evaluation and the
			// download event run inside it.
			stream=getStream();
		}
		finally
		{
			VaadinSession.getCurrent().unlock();
		}
		// The response is written outside the lock so a long download does not hold the session;
		// true tells the caller the request was handled.
		if (stream!=null)
		{
			stream.writeResponse(request,response);
			return true;
		}
		else
			return false;
	}

	private static class UIFileStreamSource implements StreamSource
	{
		private static final long serialVersionUID = 1L;
		private final Variant.RecordVariant file;
		private final UIComponent component;
		private final boolean fireDownloadEvent;

		public UIFileStreamSource(Variant.RecordVariant file, UIComponent component, boolean fireDownloadEvent)
		{
			file.checkPresent();
			this.file = file;
		    this.component=Preconditions.checkNotNull(component);
			this.fireDownloadEvent = fireDownloadEvent;
		}

		@Override
		public InputStream getStream()
		{
			// super.getStream calls this from inside getStream, so the lock taken by
			// handleResourceDownload is still held here.
			UIFileUpload.checkVaadinLockHeld();
			if (fireDownloadEvent)
				UIComponents.fireAndProcess(new UIEvent(component, "ui::FileDownloadEvent"), false);
			// The "content" field is read directly and cast, so the file record must carry a
			// BinaryHolder there.
			BinaryHolder binaryHolder = (BinaryHolder)file.get().getProperty("content");
			return binaryHolder.getStream();
		}
	}

	private static class InvalidStreamSource implements StreamSource
	{
		private static final long serialVersionUID = 1L;

		@Override
		public InputStream getStream()
		{
			throw new IllegalStateException("Please use UIFileResource.handleResourceDownload() for handling UIFileResource-s");
		}
	}
}
