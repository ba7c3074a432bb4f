/*
 * Extends the EMF XMI resource with the modeler's load and save behaviour. Loading reads the whole
 * input into memory and records the file's line delimiter before parsing with a custom SAX
 * handler. ModelerXMISaveImpl writes that delimiter back on save, so line endings survive a round
 * trip. Objects are identified by UUIDs, not by ID attributes. A deep copy is made by serializing
 * the resource and loading the bytes into a new instance. An arbitrary external-file object can be
 * attached to the resource.
 */
package com.dratania.lsps.modeler.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.XMLSave;
import org.eclipse.emf.ecore.xmi.impl.XMILoadImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.xml.sax.helpers.DefaultHandler;

public class ModelerXMIResourceImpl extends XMIResourceImpl implements ModelerXMIResource {

    /**
     * Held only for callers through the getter and setter; nothing in this class reads it.
     */
    private Object externalFile;
    /**
     * Set on each load; stays null until the first load or when the content has no line break.
     */
    private String lineDelimiter;

    public ModelerXMIResourceImpl() {
        super();
    }

    public ModelerXMIResourceImpl(URI uri) {
        super(uri);
    }

    @Override
    public ModelerXMIResource copyResource() {
        // the copy is made by saving the resource and loading the serialized contents into a new instance
        ModelerXMIResource newResource = createInstanceForCopy();
        // The round trip goes through the default save and load options set in init, so the copy
        // gets fresh parsing through the same custom handler.
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            save(output, null);
            byte[] contents = output.toByteArray();
            newResource.load(new ByteArrayInputStream(contents), null);
            return newResource;
        } catch (IOException e) {
            // Checked I/O failures are rethrown unchecked, so callers of copyResource need not
            // handle IOException.
            throw new RuntimeException(e);
        }        
    }

    /**
     * Called from
     * {@link #copyResource()}
     */
    protected ModelerXMIResource createInstanceForCopy() {
        // The copy shares this resource's URI but is not added to any resource set here.
        return new ModelerXMIResourceImpl(getURI());
    }

    @Override
    protected void init() {
        super.init();
        getDefaultLoadOptions().put(XMIResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
        getDefaultLoadOptions().put(XMIResource.OPTION_LAX_FEATURE_PROCESSING, Boolean.TRUE);
        // Unknown content is recorded in the extension map when loading. ModelerXMISaveImpl clears
        // that map before saving, so such content is not written back.
        getDefaultLoadOptions().put(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
        getDefaultLoadOptions().put(XMIResource.OPTION_RESOURCE_HANDLER, ModelerResourceHandler.INSTANCE);
        // Notifications are suppressed while objects are filled in during load.
        getDefaultLoadOptions().put(XMIResource.OPTION_DISABLE_NOTIFY, Boolean.TRUE);
        
        getDefaultSaveOptions().put(XMIResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
        getDefaultSaveOptions().put(XMLResource.OPTION_ESCAPE_USING_CDATA, Boolean.TRUE);
        getDefaultSaveOptions().put(XMIResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
        // A width of 1 makes EMF break lines wherever it may when saving.
        getDefaultSaveOptions().put(XMLResource.OPTION_LINE_WIDTH, 1);
        getDefaultSaveOptions().put(XMIResource.OPTION_RESOURCE_HANDLER, ModelerResourceHandler.INSTANCE);
    }

    protected boolean useUUIDs() {
        // True makes EMF identify objects by generated UUIDs; the migration save path in
        // ModelerXMISaveImpl replaces them with hierarchical IDs.
        return true;
    }

    protected boolean useIDAttributes() {
        return false;
    }

    @Override
    protected XMLLoad createXMLLoad() {
        // The anonymous subclass only swaps the SAX handler, handing it the resource, helper and
        // options fields inherited from the load implementation.
        return new XMILoadImpl(createXMLHelper()) {
            protected DefaultHandler makeDefaultHandler() {
                return new ModelerSAXXMIHandler(resource, helper, options);
            }
        };
    }

    protected XMLSave createXMLSave() {
        return new ModelerXMISaveImpl(createXMLHelper());
    }

    protected XMLHelper createXMLHelper() {
        return new ModelerXMIHelperImpl(this);
    }

    public Object getExternalFile() {
        return externalFile;
    }

    public void setExternalFile(Object externalFile) {
        this.externalFile = externalFile;
    }

    @Override
    public void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
        // The stream is fully buffered so its bytes can be scanned for line endings and then
        // parsed from a fresh ByteArrayInputStream.
        byte[] content = getContent(inputStream);
        lineDelimiter = getLineDelimiter(content);
        super.doLoad(new ByteArrayInputStream(content), options);
    }

    public String getLineDelimiter() {
        return lineDelimiter;
    }

    private String getLineDelimiter(byte[] content) throws UnsupportedEncodingException {
        String text = new String(content, "UTF-8");
        // CRLF must be tested first because text containing "\r\n" also contains "\n"; a file
        // using "\r\n" yields "\r\n", not "\n". The bytes are always decoded as UTF-8, whatever
        // encoding the XML declares.
        if (text.contains("\r\n")) {
            return "\r\n";
        } else if (text.contains("\n")) {
            return "\n";
        } else if (text.contains("\r")) {
            return "\r";
        } else {
            return null;
        }
    }

    private byte[] getContent(InputStream contents) throws IOException {
        InputStream stream = new BufferedInputStream(contents);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            for (int len; (len = stream.read(buf)) > 0;) {
                outputStream.write(buf, 0, len);
            }
            return outputStream.toByteArray();
        } finally {
            // A failure while closing is ignored, so the bytes already read are still returned;
            // the caller's stream is closed too.
            try { stream.close(); } catch (IOException e) {}
        } 
    }
}
