/*
 * Converts a ModelInstance to and from JAXB XML bytes, GZIP-compressed for ZIP1 and uncompressed
 * UTF-8 for PLAIN. One JAXBContext is built on first use and shared by every instance, while each
 * call makes its own Marshaller or Unmarshaller. Bytes must be read with the same StateType they
 * were written with.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.engine.state.xml.ModelInstance;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Writes a model instance state to bytes of the given state type and reads it back.
 */
public class StateMarshaller {

    /**
     * Static and lazily created, so the costly JAXB context is built once for all marshallers.
     */
    private static JAXBContext context;

    private final StateType type;

    public StateMarshaller(final StateType type) {
        this.type = type;
    }

    /**
     * Synchronized so that concurrent first calls build only one context.
     */
    private static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(ModelInstance.class);
        }
        return context;
    }

    public byte[] marshall(final ModelInstance modelInstance, final MarshallerConfig config)
            throws JAXBException, IOException {
        return marshall(modelInstance, false, config);
    }

    /**
     * @param formatted whether the XML is indented for reading.
     */
    public byte[] marshall(final ModelInstance modelInstance, final boolean formatted, final MarshallerConfig config)
            throws JAXBException, IOException {
        if (config.isCollectGarbage()) {
            // Garbage collection changes the given model instance itself before it is written.
            modelInstance.collectGarbage();
        }
        final Marshaller marshaller = getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, formatted);
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // For ZIP1 the XML passes through GZIP before reaching the byte buffer; for PLAIN it is
        // written to the buffer directly.
        final OutputStream out = type == StateType.ZIP1 ? new GZIPOutputStream(bytes) : bytes;
        marshaller.marshal(modelInstance, out);
        // Closing before toByteArray is needed for ZIP1: it writes the remaining compressed data
        // and the GZIP trailer, without which the bytes would be incomplete.
        out.close();
        return bytes.toByteArray();
    }

    public ModelInstance unmarshall(final byte[] data) throws JAXBException, IOException {
        InputStream in = new ByteArrayInputStream(data);
        // Wrapping in GZIPInputStream reads the GZIP header at once, so uncompressed data read as
        // ZIP1 fails here with an IOException.
        if (type == StateType.ZIP1) {
            in = new GZIPInputStream(in);
        }
        try {
            return (ModelInstance) getContext().createUnmarshaller().unmarshal(in);
        } finally {
            in.close();
        }
    }
}
