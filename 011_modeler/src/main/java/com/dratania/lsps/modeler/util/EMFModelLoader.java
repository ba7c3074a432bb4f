/*
 * Builds an EMF resource from raw bytes under a given URI string; ArchiveModule uses it to read a
 * module's .module entry.
 */
package com.dratania.lsps.modeler.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Helper for loading EMF resources.
 */
public class EMFModelLoader {

    /**
     * The URI is set before load so the resource already carries it while reading; an IOException
     * from load reaches the caller.
     */
    public static Resource loadResource(String uri, byte[] bytes) throws IOException {
        final Resource resource = new ModelerXMIResourceImpl();
        resource.setURI(URI.createURI(uri));

        final InputStream inputStream = new ByteArrayInputStream(bytes);

        // force to record unknown elements otherwise exception is thrown.
        final Map<String, Boolean> options = Collections.singletonMap("RECORD_UNKNOWN_FEATURE", Boolean.TRUE);
        resource.load(inputStream, options);
        return resource;
    }
}
