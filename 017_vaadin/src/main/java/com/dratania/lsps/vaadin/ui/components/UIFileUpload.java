/*
 * An upload component that turns each received file into a record in the screen's namespace and
 * writes it, as a one-element set, to the bound property. It is its own receiver and listener:
 * receiveUpload buffers the bytes, uploadStarted fires an action event, and uploadSucceeded or
 * uploadFailed start a transaction and fire a UIFileUploadEvent. Depending on uploadToMemory, the
 * file becomes an in-memory core::File record, or it is stored through the binary data service and
 * referenced by a core::BinaryHandle record. The static lock checks are shared with the download
 * classes.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.annotations.JavaScript;
import com.vaadin.data.Property;
import com.vaadin.server.AbstractJavaScriptExtension;
import com.vaadin.server.Extension;
import com.vaadin.server.VaadinSession;
import com.vaadin.ui.Upload;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.LspsProperty;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.ui.events.UIFileUploadEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJB;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UIFileUpload extends Upload implements UIComponentWithHints2, Property.Editor, Upload.StartedListener, Upload.SucceededListener, Upload.FailedListener, Upload.Receiver
{
	private static final long serialVersionUID = 1L;
	private static final Logger log=LoggerFactory.getLogger(UIFileUpload.class);
	private static final String FILE_MEMORY_TYPE="core::File";
	private static final String FILE_DB_TYPE="core::BinaryHandle";
  	/**
  	 * These injected services are used only when uploadToMemory is false, to store the bytes and
  	 * obtain the shared handle record.
  	 */
  	@EJB
	private BinaryDataServiceLocal binaryDataService;
	@EJB
	private SharedRecordTypeFactory sharedRecordTypeFactory;
	private final UIComponentData componentData;
	/**
	 * Holds the upload in progress: receiveUpload replaces it and a successful upload sets it to
	 * null. It is transient, so it is not serialized.
	 */
	protected transient ByteArrayOutputStream uploadedContent;
	protected final boolean uploadToMemory;
	private final boolean deleteTempData;
	/**
	 * Kept in this class, not in the base class; refresh must bind it before an upload succeeds,
	 * because setValue writes through it.
	 */
	private Property<?> dataSource;

	public UIFileUpload(UIComponentData componentData)
	{
	    this.componentData=componentData;
	    // The component registers itself for every upload callback and attaches the MIME filter
	    // extension that applyHint configures later.
	    setReceiver(this);
	    addStartedListener(this);
	    addSucceededListener(this);
	    addFailedListener(this);
	    new AcceptMimeExtension().extend(this);
	    Variant.RecordVariant r=Variant.definitionOf(componentData);
	    // Both flags default to false and stay fixed for the component's lifetime.
	    uploadToMemory=r.getPropertyValue(UIFieldNames.UPLOAD_TO_MEMORY).bool().or(false);
	    deleteTempData=r.getPropertyValue(UIFieldNames.DELETE_TEMP_DATA).bool().or(false);
	    UIComponents.afterCreate(this);
	}

	@Override
	public void refresh()
	{
	    checkVaadinLockHeld();
	    setPropertyDataSource(new LspsProperty(this));
	    UIComponents.applyInputCommonProperties(this);
	    RecordHolder definition=componentData.getComponentDefinition();
	    // The button caption changes only when the definition type declares the field; a null
	    // evaluated text falls back to the literal "Upload", which is not localized.
	    if (definition.getType().getField(UIFieldNames.BUTTON_TEXT)!=null)
	    {
	        String buttonText=Variant.definitionOf(componentData).getPropertyValue(UIFieldNames.BUTTON_TEXT).closure().inScope(componentData).call().string().valueOrNull();
	        setButtonCaption(buttonText==null?"Upload":componentData.getLocalizedString(buttonText,this));
	    }
	}

	@Override
	public boolean applyHint(String hintName, Variant<Object> parameter, Variant<Object> oldValue)
	{
	    checkVaadinLockHeld();
	    if ("file-upload-mime".equals(hintName))
	    {
	        // Every attached AcceptMimeExtension is updated, and this hint counts as handled even
	        // if none is attached; any other hint name returns false.
	        for (Extension extension : getExtensions())
	            if (extension instanceof AcceptMimeExtension)
	                ((AcceptMimeExtension)extension).setAcceptedMimeTypes(parameter.string().valueOrNull());
	        return true;
	    }
	    else
	        return false;
	}

	@Override
	public boolean unapplyHint(String hintName, Variant<Object> oldValue)
	{
	    // Passes oldValue.toNull() to applyHint as the parameter, so removal handles the same hint
	    // names as applying does.
	    return applyHint(hintName,oldValue.toNull(),oldValue);
	}

	@Override
	public void fireUIEvent(UIEvent event)
	{
	    checkVaadinLockHeld();
	    fireEvent(event);
	}

	@Override
	public UIComponentData getComponentData()
	{
	    return componentData;
	}

	@Override
	public OutputStream receiveUpload(String filename, String mimeType)
	{
		// Each upload is buffered fully in memory in both storage modes, because uploadSucceeded
		// copies the buffer with toByteArray.
		uploadedContent=new ByteArrayOutputStream();
		return uploadedContent;
	}

	@Override
	public void uploadStarted(StartedEvent event)
	{
		checkVaadinLockHeld();
		// Fired as the upload begins, before any bytes are received.
		UIComponents.fireAndProcess(new UIEvent(this,"ui::ActionEvent"));
	}

	public static void checkVaadinLockHeld()
	{
		String msg="Vaadin Session lock not held! This is a serious issue which may cause subtle threading issues.";
		// With assertions enabled, a missing lock raises an AssertionError. Otherwise it is only
		// logged, with a new exception to record the stack trace, and execution continues.
		assert isVaadinLockHeld():msg;
		if (!isVaadinLockHeld())
		{
			log.error(msg,new RuntimeException("stacktrace"));
		}
	}

	private static boolean isVaadinLockHeld() {
		return VaadinSession.getCurrent().hasLock();
	}

	public static void checkVaadinLockNotHeld()
    {
        String msg="Vaadin Session lock held where it is not supposed to be held! This may cause Vaadin to block until the download is finished.";
        // Used around downloads, where holding the lock could block the session until the file
        // finishes streaming.
        assert !isVaadinLockHeld() : msg;
        if (isVaadinLockHeld())
        {
            log.error(msg,new RuntimeException("stacktrace"));
        }
    }

	@Override
	public void uploadFailed(FailedEvent event)
	{
	    checkVaadinLockHeld();
	    LspsScreen screen=componentData.getScreen();
        screen.getContextHolder().getAppConnector().getTransactionAccessor().startTransaction();
	    String failure;
	    // The order matters: the no-stream event types are checked first, then the reason's
	    // message, then its class name. An IOException without a message therefore yields
	    // "java.io.IOException".
	    if (event instanceof NoInputStreamEvent)
	        failure="No input stream";
	    else if (event instanceof NoOutputStreamEvent)
	        failure="No output stream";
	    else if (event.getReason()!=null)
	    {
	        Exception reason=event.getReason();
	        if (reason.getMessage()!=null)
	            failure=reason.getMessage();
	        else
	            failure=reason.getClass().getName();
	    }
	    else
	        failure="Upload failed";
	    fireUIEvent(UIFileUploadEvent.failure(this,failure));
	}

	@Override
	public void uploadSucceeded(SucceededEvent event)
	{
	    checkVaadinLockHeld();
	    LspsScreen screen=componentData.getScreen();
        screen.getContextHolder().getAppConnector().getTransactionAccessor().startTransaction();
        Namespace namespace=screen.getScreenContext().getNamespace();
        String fileName = event.getFilename();
        String mimeType = event.getMIMEType();
		RecordHolder file;
        if (uploadToMemory)
        {
        	// Example: a 2048-byte upload gives size Decimal 2048, and content holds the same
        	// bytes as a binary holder.
        	Map<String,Object> values=new HashMap<>(4);
        	values.put(UIFieldNames.FILENAME, fileName);
        	values.put(UIFieldNames.MIME, mimeType);
			values.put(UIFieldNames.SIZE, Decimal.valueOf(uploadedContent.size()));
        	values.put(UIFieldNames.CONTENT, namespace.createBinaryHolder(uploadedContent.toByteArray()));
        	file = namespace.createRecord(FILE_MEMORY_TYPE, values);
            uploadedContent=null;
        }
        else
        {
        	// The bytes are stored as a blob with the file's name and MIME type, and the returned
        	// id keys the shared core::BinaryHandle record.
        	Blob uploadedFile = binaryDataService.createBlob(uploadedContent.toByteArray());
        	long binaryDataId = binaryDataService.addBinaryEntry(fileName, mimeType, uploadedFile);
			ModelInstance modelInstance = componentData.getComponentContext().getModelInstance();
			file = sharedRecordTypeFactory.getRecord(modelInstance, FILE_DB_TYPE, binaryDataId);
            uploadedContent=null;
            if (deleteTempData)
            	screen.addUploadedBinaryData(binaryDataId);
        }
        SetHolder uploadedFiles = namespace.createSet(Collections.singleton(file));
        // The success event fires before the property is written, so its handlers run while the
        // bound value still holds the previous set.
        fireUIEvent(UIFileUploadEvent.success(this, uploadedFiles));
        setValue(uploadedFiles);
	}

    private void setValue(SetHolder uploadedFiles)
    {
        checkVaadinLockHeld();
        getPropertyDataSource().setValue(uploadedFiles);
    }

	@Override
	public void setPropertyDataSource(Property newDataSource)
	{
		checkVaadinLockHeld();
		this.dataSource=newDataSource;
	}

	@Override
	public Property getPropertyDataSource()
	{
		return dataSource;
	}

    /**
     * The client side of the MIME filter comes from ui-extensions.js, and the public extend
     * overload restricts targets to UIFileUpload.
     */
    @JavaScript("ui-extensions.js")
    public static class AcceptMimeExtension extends AbstractJavaScriptExtension
    {
        private static final long serialVersionUID=1L;
        private String mimeTypes;

        public void extend(UIFileUpload target)
        {
            super.extend(target);
        }

        public void setAcceptedMimeTypes(String value)
        {
            mimeTypes=value;
            // Stores the value for the getter and passes it to the client-side update function.
            callFunction("update",mimeTypes);
        }

        public String getAcceptedMimeTypes()
        {
            return mimeTypes;
        }
    }

    @Override
    public String toString()
    {
        return UIComponents.toString(this);
    }
}
